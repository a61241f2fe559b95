/*
 * Drives the works tab and a work's detail screen the way users would, on Robolectric, while
 * JobSteps calls the server directly to set up works, comments and users and to check what the
 * screens changed. Each test switches user with use() before acting or reading, so the same work
 * is seen once by its author and once by a listener. The helpers at the end wait on visible text:
 * await polls AppHost.runUntil until a view or a toast shows the text, and tapOn and rowOf build
 * on it. Popups are reached through top, which takes the last child added to the screen's decor
 * view, so send and close act on whichever popup opened last.
 */
package com.melvora.ytky.fragment;

import static com.melvora.ytky.AppHost.toast;
import static com.melvora.ytky.JobSteps.call;
import static com.melvora.ytky.JobSteps.newUser;
import static com.melvora.ytky.JobSteps.publish;
import static com.melvora.ytky.JobSteps.use;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melvora.ytky.AppHost;
import com.melvora.ytky.JobSteps;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.MsgNotificationActivity;
import com.melvora.ytky.activity.WorksDetailActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.MyWorkslistBean;
import com.melvora.ytky.bean.WorksApplyUpBean;
import com.melvora.ytky.bean.WorksCommentListBean;
import com.melvora.ytky.bean.WorksDeleteBean;
import com.melvora.ytky.bean.WorksDetailBean;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import api.ApiRequests;

/** The works tab (rank list) and a work's detail screen with its comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // tall enough that the rank list lays out every row
public class WorksJobsTest {

    /**
     * Runs before each test, so every test meets the same media length; the tests advance the
     * clock 13 s, past that 12 s length, to see playback end.
     */
    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
        // The device plays every recording for 12 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12000, 0));
    }

    @Test
    public void worksTabListsRankedWorksAndPlaysLikesFollowsAndVotes() {
        LoginBean author = newUser("作者"), fan = newUser("听众");
        use(author);
        int first = publish(1, "16 first"), second = publish(3, "16 second");
        // The first work goes through the rank request by API, while the second goes through the
        // detail screen's apply button, which must then show the pending-review notice.
        JobSteps.<WorksApplyUpBean>call(o -> ApiRequests.getWorksRank("" + first, o));
        detail(second, 0);
        tapOn("申请上榜");
        tapOn("确定");
        await("上榜申请审核中");

        worksTab(fan);
        assertNotNull(rowOf("16 first"));
        View row = rowOf("16 second");
        // The play icon's tag is "1" while playing and "0" once the 12 s recording has run out
        // after the 13 s advance.
        AppHost.press(row.findViewById(R.id.iv_play));
        assertEquals("1", row.findViewById(R.id.iv_play).getTag());
        AppHost.advance(13000);
        assertEquals("0", row.findViewById(R.id.iv_play).getTag());
        AppHost.press(row.findViewById(R.id.ll_like));
        AppHost.press(row.findViewById(R.id.tv_follow));
        await("已关注");
        AppHost.press(row.findViewById(R.id.ll_vote));
        tapOn("发音标准");
        await("已投票(1)");
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_likeCount)).getText().toString());

        // The server is read directly to confirm that the like, the vote and the follow made on
        // the list row were stored, not only drawn.
        WorksDetailBean seen = call(o -> ApiRequests.getWorksDetail("" + second, o));
        assertTrue(seen.isIsLike());
        assertEquals(1, seen.getLikeCount());
        assertEquals(1, seen.getVoteCount());
        assertEquals(2, seen.getFollowStatus());
    }

    @Test
    public void workDetailPlaysLikesCollectsFollowsSharesAndDeletesAnOwnWork() {
        LoginBean author = newUser("作者"), fan = newUser("听众");
        use(author);
        int work = publish(1, "first");
        use(fan);
        // Position 0 is the list position the screen would hand back; only the author's delete
        // below checks it.
        Activity screen = detail(work, 0);
        AppHost.press(screen.findViewById(R.id.iv_play));
        assertEquals("1", screen.findViewById(R.id.iv_play).getTag());
        AppHost.advance(13000);
        assertEquals("0", screen.findViewById(R.id.iv_play).getTag());
        tapOn("喜欢");
        AppHost.press(screen.findViewById(R.id.iv_collect));
        tapOn("关注");
        await("关注成功");
        AppHost.press(screen.findViewById(R.id.iv_share));
        tapOn("微信");
        assertEquals("WEIXIN 不可用", toast());
        WorksDetailBean seen = call(o -> ApiRequests.getWorksDetail("" + work, o));
        assertTrue(seen.isIsLike() && seen.isCollect());
        assertEquals(2, seen.getFollowStatus());

        use(author);
        // Position 3 is passed so that the delete's result (code 201) can be seen to echo the same
        // position back to the list.
        Activity mine = detail(work, 3);
        AppHost.press(mine.findViewById(R.id.iv_delete));
        tapOn("确认");
        AppHost.waitFor(mine::isFinishing);
        assertEquals(201, shadowOf(mine).getResultCode());
        assertEquals(3, shadowOf(mine).getResultIntent().getIntExtra("position", -1));
        MyWorkslistBean left = call(o -> ApiRequests.getUserWorksList("" + author.getUserId(), 20, 0, o));
        assertTrue(left.getWorksList().isEmpty());
    }

    @Test
    public void commentsAndCorrectionsPageOpenRepliesAndReachTheAuthor() {
        LoginBean author = newUser("作者"), fan = newUser("听众");
        use(author);
        int work = publish(4, "ask");
        use(fan);
        // Twenty-one comments are posted through the API before the screen opens, so the popup
        // starts with more comments than the 21 rows it lists at first.
        for (int i = 0; i < 21; i++) {
            String text = "c" + i;
            JobSteps.<WorksCommentListBean.RecordsBean>call(o -> ApiRequests.postWorksComment("" + work, "1", text, o));
        }
        Activity screen = detail(work, 0);
        AppHost.press(screen.findViewById(R.id.ll_comment));
        await("21 条评论");
        send(screen, R.id.tv_text, R.id.et_text, "Nice work", R.id.iv_send);
        await("Nice work");
        assertEquals("评论成功", toast());
        close(screen);
        AppHost.press(screen.findViewById(R.id.ll_correct));
        await("0 条订正");
        send(screen, R.id.tv_text1, R.id.et_text1, "Say ask", R.id.tv_send);
        await("Say ask");
        assertEquals("订正成功", toast());
        close(screen);

        use(author);
        Activity mine = detail(work, 0);
        AppHost.press(mine.findViewById(R.id.ll_comment));
        await("22 条评论");
        tapOn("回复");
        // Bar 0 skips the input-bar tap, because tapping "回复" has already opened the reply input.
        send(mine, 0, R.id.et_text, "Thanks", R.id.iv_send);
        await("Thanks");
        assertEquals("回复成功", toast());
        close(mine);
        AppHost.press(mine.findViewById(R.id.ll_comment));
        tapOn("展开1条回复");
        await("Thanks");
        RecyclerView list = top(mine).findViewById(R.id.recycler);
        assertEquals(21, list.getAdapter().getItemCount());
        // A very large scroll reaches the end of the list, which makes it load more rows; the
        // count goes from 21 to 23.
        list.scrollBy(0, 100000);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() >= 23);
        assertEquals(23, list.getAdapter().getItemCount());
        close(mine);
        AppHost.press(mine.findViewById(R.id.ll_correct));
        tapOn("回复");
        send(mine, 0, R.id.et_text, "Got it", R.id.iv_send);
        await("Got it");
        close(mine);

        // The correction the listener posted must reach the author's message list with its text.
        Activity messages = AppHost.start(new Intent(MyApplication.getInstance(), MsgNotificationActivity.class));
        await("Say ask");
        assertTrue(AppHost.visibleTexts(messages).containsAll(Arrays.asList("订正了你的作品", "Say ask")));
    }

    @Test
    public void aVoteOnOnesOwnWorkIsRefusedAndASecondTapWithdrawsAVote() {
        LoginBean author = newUser("作者"), fan = newUser("听众");
        use(author);
        int work = publish(6, "16 mine");
        JobSteps.<WorksApplyUpBean>call(o -> ApiRequests.getWorksRank("" + work, o));
        detail(work, 0);
        // Voting on one's own work is refused both on the detail screen and on the works tab row,
        // and the server's count stays 0.
        tapOn("投票");
        tapOn("发音标准");
        assertEquals("无法投票自己的作品", toast());
        worksTab(author);
        AppHost.press(rowOf("16 mine").findViewById(R.id.ll_vote));
        tapOn("表达地道");
        assertEquals("无法投票自己的作品", toast());
        WorksDetailBean seen = call(o -> ApiRequests.getWorksDetail("" + work, o));
        assertEquals(0, seen.getVoteCount());

        Activity main = worksTab(fan);
        tapOn("16 mine");
        // Tapping the row starts another screen; its pager is moved to page 1, and the clock is
        // advanced so the page settles before its vote button is tapped.
        Activity topic = AppHost.next(main);
        ((ViewPager) topic.findViewById(R.id.vp)).setCurrentItem(1);
        AppHost.advance(1000);
        tapOn("投票");
        tapOn("内容有趣");
        await("投票(1)");
        assertEquals("投票成功", toast());
        // A second tap on the same choice withdraws the vote, so the server's count is back to 0.
        tapOn("内容有趣");
        await("已取消投票");
        assertEquals("已取消投票", toast());
        seen = call(o -> ApiRequests.getWorksDetail("" + work, o));
        assertEquals(0, seen.getVoteCount());
    }

    @Test
    public void aBlankCommentIsRefusedAndADeletedWorkLeavesTheRankListAndShowsAsDeleted() {
        LoginBean author = newUser("作者"), fan = newUser("听众");
        use(author);
        int work = publish(5, "16 gone");
        JobSteps.<WorksApplyUpBean>call(o -> ApiRequests.getWorksRank("" + work, o));
        Activity mine = detail(work, 0);
        AppHost.press(mine.findViewById(R.id.iv_delete));
        // Cancelling the delete prompt keeps the detail screen open.
        tapOn("取消");
        assertFalse(mine.isFinishing());

        use(fan);
        Activity screen = detail(work, 0);
        AppHost.press(screen.findViewById(R.id.ll_comment));
        await("0 条评论");
        send(screen, R.id.tv_text, R.id.et_text, "   ", R.id.iv_send);
        // The blank text is still in the input, so nothing was sent; the back key then closes the
        // input popup.
        assertEquals("   ", ((EditText) top(screen).findViewById(R.id.et_text)).getText().toString());
        top(screen).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.idle();
        assertNotNull(AppHost.viewWithText("暂无评论,赶紧去发一条吧~"));
        close(screen);

        worksTab(fan);
        View row = rowOf("16 gone");
        // The row's list and its count are taken while the work still exists, so the drop after
        // the deletion can be measured.
        RecyclerView list = (RecyclerView) row.getParent();
        int listed = list.getAdapter().getItemCount();
        use(author);
        // The author deletes the work through the API while the listener's list still shows it;
        // pressing the row's comment button then meets the server's deleted answer, and the row
        // leaves the list.
        JobSteps.<WorksDeleteBean>call(o -> ApiRequests.deleteUserWorks("" + work, o));
        use(fan);
        AppHost.press(row.findViewById(R.id.ll_comment));
        await("该作品已删除");
        assertEquals(listed - 1, list.getAdapter().getItemCount());
        Activity gone = detail(work, 0);
        await("该作品已删除");
        assertTrue(AppHost.visibleTexts(gone).contains("该作品已删除"));
        assertFalse(AppHost.visibleTexts(gone).contains("16 gone"));
    }

    // ---------- what a user does ----------

    /** Starts the app with the user's login and opens the works tab. */
    static Activity worksTab(LoginBean user) {
        Activity main = JobSteps.startMain(user);
        // ll_tab3 is the works tab's button in the main screen.
        AppHost.press(main.findViewById(R.id.ll_tab3));
        AppHost.idle();
        return main;
    }

    /** Opens a work's detail screen as the lists do. */
    static Activity detail(int worksId, int position) {
        // The work id goes in as a string and the position as an int.
        Activity screen = AppHost.start(new Intent(MyApplication.getInstance(), WorksDetailActivity.class)
                .putExtra("worksId", "" + worksId).putExtra("position", position));
        // Returns only once the screen's title shows, so callers can press its views at once.
        await("作品详情");
        return screen;
    }

    /** Taps the input bar of the popup on top (if any), types into the send popup and taps send. */
    static void send(Activity screen, int bar, int input, String text, int sendButton) {
        // A bar id of 0 means the input is already open and needs no tap.
        if (bar != 0) {
            AppHost.press(top(screen).findViewById(bar));
            AppHost.idle();
        }
        ((EditText) top(screen).findViewById(input)).setText(text);
        AppHost.press(top(screen).findViewById(sendButton));
        AppHost.idle();
    }

    /** Closes the popup on top with its close icon. */
    static void close(Activity screen) {
        AppHost.press(top(screen).findViewById(R.id.iv_colse));
        AppHost.idle();
    }

    /** The popup shown last over the screen. */
    static View top(Activity screen) {
        // Popups are added to the decor view after its content, so its last child is the one shown
        // last.
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    /** Waits for answers until the text shows (on screen or in a toast); fails if it never does. */
    static void await(String text) {
        // runUntil returns false if the text never shows, which fails the test with the text
        // named.
        assertTrue("never shown: " + text, AppHost.runUntil(() -> AppHost.viewWithText(text) != null || text.equals(toast())));
    }

    /** Taps the text once it shows. */
    static void tapOn(String text) {
        await(text);
        AppHost.tap(text);
    }

    /** The list row that shows the text. */
    static View rowOf(String text) {
        await(text);
        View view = AppHost.viewWithText(text);
        // Climbs from the view with the text up to the RecyclerView's direct child, which is the
        // whole row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
