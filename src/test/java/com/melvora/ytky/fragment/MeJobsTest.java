/*
 * Robolectric tests drive the Me tab and the feedback form against the server that AppHost points
 * the app at before each test. Each test first builds server state through JobSteps and direct
 * ApiRequests calls: users, published works, likes, collections and follows. It then starts
 * MainActivity for one login and presses its views. hostPlaysFor makes ShadowMediaPlayer give
 * every source a fixed length and collects each created player, so the newest is the last in
 * players. pickPictures goes through the image selector screen and hands its result back to the
 * main screen. feedback reads the server's stored list by reflection, so tests compare its size
 * before and after a send.
 */
package com.melvora.ytky.fragment;

import static com.melvora.ytky.AppHost.toast;
import static com.melvora.ytky.AppHost.waitFor;
import static com.melvora.ytky.JobSteps.call;
import static com.melvora.ytky.JobSteps.newUser;
import static com.melvora.ytky.JobSteps.publish;
import static com.melvora.ytky.JobSteps.startMain;
import static com.melvora.ytky.JobSteps.use;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.melvora.ytky.AppHost;
import com.melvora.ytky.JobSteps;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.MainActivity;
import com.melvora.ytky.activity.PictureReference_Activity;
import com.melvora.ytky.activity.WorksDetailActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.bean.FollowingBean;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.bean.UserLikeBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import api.ApiRequests;
import server.StandInServer;
import com.lxj.xpopup.impl.LoadingPopupView;

/** The Me tab (profile, my works, collections, growth) and feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MeJobsTest {

    @Before
    public void pointAtServer() throws Exception {
        // Runs before every test, so the app's requests in that test reach the server AppHost has
        // set up.
        AppHost.pointAppAtServer();
    }

    @Test
    public void meTabShowsProfileWorksCollectionsGrowthAndPlaysOpensAndDeletesAWork() {
        LoginBean me = newUser("小明"), other = newUser("小红");
        use(other);
        // publish returns the new work's id, kept to be liked later; use switches which login the
        // following calls are made with.
        int theirs = publish(3, "theirs");
        use(me);
        publish(1, "mine-1");
        int second = publish(2, "mine-2");
        // As the first user: likes the other user's work and collects topic 4.
        call((BaseObserver<UserLikeBean> o) -> ApiRequests.likeUser("" + theirs, "1", o));
        call((BaseObserver<TopicCollectBean> o) -> ApiRequests.collectTopic("4", o));
        use(other);
        // Back as the other user: this call on the first user's id, and the like of their second
        // work, are what the profile later shows as 1 fan and 1 like; the first user follows no
        // one, hence the 0.
        call((BaseObserver<FollowingBean> o) -> ApiRequests.getFollowing("" + me.getUserId(), o));
        call((BaseObserver<UserLikeBean> o) -> ApiRequests.likeUser("" + second, "1", o));

        MainActivity main = startMain(me);
        AppHost.press(main.findViewById(R.id.ll_tab4));
        AppHost.idle();
        List<String> texts = AppHost.visibleTexts(main);
        // The shown user number is the id plus 100000, so user id 7 appears as 100007.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小明", "用户编号：" + (100000 + me.getUserId()))));
        assertEquals("1", text(main, R.id.tv_fansCount));
        assertEquals("0", text(main, R.id.tv_followCount));
        assertEquals("1", text(main, R.id.tv_likeCount));
        assertTrue(texts.containsAll(Arrays.asList("What did you have for breakfast?", "Describe your favourite room.")));

        // Every source reports 12 s and is prepared without delay, and each new player is added to
        // players, so its last element is the player that the following press makes.
        hostPlaysFor(12000);
        View play = AppHost.inRow(main.getWindow().getDecorView(), "What did you have for breakfast?", R.id.iv_play);
        AppHost.press(play); // the host prepares the player, and the app starts it
        // The play button's tag tells the state: "1" while playing and "2" once paused.
        assertEquals("1", play.getTag());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        AppHost.press(play);
        assertEquals("2", play.getTag());
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.get(players.size() - 1).getState());

        AppHost.tapRow(" 吃灰收藏");
        AppHost.advance(1000);
        assertTrue(AppHost.visibleTexts(main).contains("Tell us about a trip you enjoyed."));
        AppHost.tap("话题");
        AppHost.advance(1000);
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("How do you ask for directions?"));
        AppHost.tapRow(" 成长轨迹");
        AppHost.advance(1000);
        assertEquals("2", text(main, R.id.tv1_1));

        AppHost.tapRow(" 我的作品");
        AppHost.advance(1000);
        AppHost.tapRow("Describe your favourite room.");
        Intent open = shadowOf(main).getNextStartedActivity();
        // The list row opens the detail screen with the work's id passed as a string extra.
        assertEquals("" + second, open.getStringExtra("worksId"));
        // the detail screen covers the main screen (which stops) until it returns its result
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(main);
        host.callActivityOnStop(main);
        WorksDetailActivity detail = (WorksDetailActivity) AppHost.start(open);
        AppHost.press(detail.findViewById(R.id.iv_delete));
        AppHost.tap("确认");
        // The confirmed delete finishes the detail screen once its request completes, so the loop
        // waits for that rather than a fixed time.
        waitFor(detail::isFinishing);
        // Delivers the detail screen's result intent to the main screen with result code 201, as
        // if the detail had returned it. The main screen then drops the deleted work from its
        // list.
        shadowOf(main).receiveResult(open, 201, shadowOf(detail).getResultIntent());
        // Restart, start and resume in this order bring the stopped main screen back to the
        // foreground after it has received the result.
        host.callActivityOnRestart(main);
        host.callActivityOnStart(main);
        host.callActivityOnResume(main);
        AppHost.advance(500);
        assertFalse(AppHost.visibleTexts(main).contains("Describe your favourite room."));
        assertTrue(AppHost.visibleTexts(main).contains("What did you have for breakfast?"));
    }

    @Test
    public void feedbackSendsTheTypeTextAndPickedImages() throws Exception {
        MainActivity main = startMain(newUser("反馈者"));
        AppHost.press(main.findViewById(R.id.ll_tab4));
        AppHost.idle();
        AppHost.tapRow(" 我要反馈");
        AppHost.advance(1000);
        AppHost.press(main.findViewById(R.id.rl_select_type));
        AppHost.idle();
        // Picking this type makes the send carry problem "2", as checked below.
        AppHost.tap("使用问题");
        ((TextView) main.findViewById(R.id.et_content)).setText("播放没有声音");

        pickPictures(main, 2);
        AppHost.press(tile(main, 1));
        Activity viewer = AppHost.next(main);
        assertTrue(viewer instanceof PictureReference_Activity);
        assertEquals("2/2", text(viewer, R.id.tv_table));
        viewer.finish();
        AppHost.press(main.findViewById(R.id.tv_confirm));
        waitFor(() -> "提交成功".equals(toast()));
        // The newest stored entry is the one this send added, since only one send happens in this
        // test.
        JSONObject sent = feedback().get(feedback().size() - 1);
        assertEquals("2", sent.getString("problem"));
        assertEquals("播放没有声音", sent.getString("problemDesc"));
        // Both pictures from pickPictures travel in the send's picture list.
        assertEquals(2, sent.getJSONArray("problemPicList").size());
        assertEquals("", text(main, R.id.et_content)); // the form is reset
        assertNoLoadingPopupAndTakesATap(main);
    }

    @Test
    public void feedbackRefusesAFourthImageAndAnEmptyText() throws Exception {
        LoginBean me = newUser("反馈者");
        MainActivity main = startMain(me);
        AppHost.press(main.findViewById(R.id.ll_tab4));
        AppHost.idle();
        AppHost.tapRow(" 我要反馈");
        AppHost.advance(1000);
        pickPictures(main, 3);
        // After three pictures the grid holds three picture tiles and the plus tile at position 3;
        // pressing the plus tile is refused.
        AppHost.press(tile(main, 3));
        assertEquals("图片超过最大张数", toast());
        // Three pictures plus the plus tile: the refused pick added nothing.
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.gv)).getChildCount());

        // The count is taken first, because the server's list is shared by every test and only its
        // growth tells whether this screen sent.
        int sent = feedback().size();
        AppHost.press(main.findViewById(R.id.tv_confirm));
        // With no text the press sends nothing, so after 500 ms the stored count is unchanged.
        AppHost.advance(500);
        assertEquals(sent, feedback().size());

        // the user logs in on another phone, so the server refuses this login's send
        ((TextView) main.findViewById(R.id.et_content)).setText("播放没有声音");
        // Logging in again with the same mobile leaves this screen's login out of date.
        JobSteps.verify(me.getMobile());
        AppHost.press(main.findViewById(R.id.tv_confirm));
        waitFor(() -> "账号已在其他设备登录".equals(toast()));
        assertEquals(sent, feedback().size());
        assertNoLoadingPopupAndTakesATap(main);
    }

    // ---------- what the user sees and does ----------

    /**
     * No "加载中" popup is left in the screen's windows, and the screen takes a tap: its type row
     * opens the type list (a popup left over the screen would take the touch).
     */
    static void assertNoLoadingPopupAndTakesATap(MainActivity main) {
        // Idles first, so a dismissal the app has already posted has run before the windows are
        // checked.
        AppHost.idle();
        // Every window of the screen is searched, including popups and dialogs, since a loading
        // popup lives in its own window.
        for (View window : AppHost.windows(main)) {
            assertFalse("a loading popup is left over the screen", holdsLoadingPopup(window));
        }
        AppHost.press(main.findViewById(R.id.rl_select_type));
        // The type list shows "功能建议" only if the press reached the screen; picking it must then
        // show in the label.
        assertTrue("the tap did not reach the screen", AppHost.viewWithText("功能建议") != null);
        AppHost.tap("功能建议");
        assertEquals("功能建议", text(main, R.id.tv_label));
    }

    static boolean holdsLoadingPopup(View view) {
        // A depth-first walk of the view tree that stops at the first LoadingPopupView it meets.
        if (view instanceof LoadingPopupView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsLoadingPopup(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The picture (or plus) tile at the position in the feedback's image grid. */
    static View tile(MainActivity main, int position) {
        // Each grid child is one tile, and its iv view is what takes the press.
        return ((ViewGroup) main.findViewById(R.id.gv)).getChildAt(position).findViewById(R.id.iv);
    }

    /**
     * Static and only ever added to, so it holds players from earlier tests too; code reads only
     * the last element.
     */
    static final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** The host's media player decodes nothing: every source plays for the given length. */
    static void hostPlaysFor(int millis) {
        // The 0 is the preparation delay, so each prepare completes at once with the given
        // duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Puts pictures on the phone, taps the plus tile, ticks them in the image selector and returns. */
    static void pickPictures(MainActivity main, int count) throws Exception {
        // Granting image reading first lets the selector list the pictures without asking for
        // permission.
        shadowOf(MyApplication.getInstance()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        for (int i = 0; i < count; i++) {
            // Each call adds one picture to the phone's storage for the selector to list.
            AppHost.takePicture();
        }
        ViewGroup grid = main.findViewById(R.id.gv);
        // The plus tile is always the grid's last child, after any pictures already picked.
        AppHost.press(tile(main, grid.getChildCount() - 1));
        AppHost.idle();
        // The press only queues the selector's intent; AppHost.start then actually runs that
        // screen.
        Intent pick = shadowOf(main).getNextStartedActivity();
        Activity selector = AppHost.start(pick);
        for (int i = 0; i < count; i++) {
            // The list is reached by position: the second child of the first view in the
            // selector's content.
            ListView list = (ListView) ((ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
            // Clicks item i, so the first count pictures are the ones ticked.
            list.performItemClick(list.getChildAt(i), i, i);
        }
        // The done button's label shows the ticked count and the max_select_count extra, for
        // example "完成(2/3)" for two ticked out of a maximum of 3.
        AppHost.tap("完成(" + count + "/" + pick.getIntExtra("max_select_count", 0) + ")");
        // Hands the selector's result intent back to the main screen as RESULT_OK, then idles so
        // the grid redraws with the new tiles.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        AppHost.idle();
    }

    /** What the server stored of the feedback sent (it has no request that reads it back). */
    @SuppressWarnings("unchecked")
    static List<JSONObject> feedback() throws Exception {
        // The field is static, so get(null) reads it without a server instance; setAccessible
        // opens the private field.
        java.lang.reflect.Field stored = StandInServer.class.getDeclaredField("feedback");
        stored.setAccessible(true);
        return (List<JSONObject>) stored.get(null);
    }
}
