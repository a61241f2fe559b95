package com.melvora.ytky.activity;

import static com.melvora.ytky.AppHost.toast;
import static com.melvora.ytky.AppHost.waitFor;
import static com.melvora.ytky.JobSteps.call;
import static com.melvora.ytky.JobSteps.newUser;
import static com.melvora.ytky.JobSteps.publish;
import static com.melvora.ytky.JobSteps.use;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.app.util.PrefsUtil;
import com.melvora.ytky.AppHost;
import com.melvora.ytky.JobSteps;
import com.melvora.ytky.R;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.bean.DeskMsgListBean;
import com.melvora.ytky.bean.DeskStatusBean;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.WorksCommentListBean;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiRequests;
import server.StandInServer;

/** The desk mate, with two users taking turns on one device and the one stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DeskMateJobTest {

    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
    }

    @Test
    public void twoMatesArePairedSeeWhatTheOtherDidAndFinishTheRound() throws Exception {
        LoginBean a = newUser("甲"), b = newUser("乙");
        use(a);
        Activity rule = fromPracticeTab();
        assertTrue(rule instanceof DeskRuleActivity);
        // The rule screen stores the rule text in preferences under ruleContent, which is read
        // back here.
        assertTrue(PrefsUtil.getString(rule, "ruleContent").contains("每轮同桌打卡"));
        AppHost.tap("开始匹配");
        // The first apply asks for confirmation; continuing leads to the waiting screen, which
        // shows the applicant's own nickname.
        Activity waitA = opens(() -> AppHost.tap("继续匹配"));
        assertTrue(waitA instanceof StartClockInActivity);
        assertTrue(AppHost.visibleTexts(waitA).contains("甲"));

        use(b);
        fromPracticeTab();
        assertTrue(opens(() -> AppHost.tap("开始匹配")) instanceof StartClockInActivity);

        // A's waiting screen finds the mate on its next poll.
        use(a);
        // Moving the clock on lets the waiting screen's timer fire; opens then answers the detail
        // screen it starts.
        Activity detailA = opens(() -> AppHost.advance(5100));
        waitFor(() -> AppHost.viewWithText("留言板") != null);
        List<String> seenByA = AppHost.visibleTexts(detailA);
        // Before publishing anything, A is three works short and no work of the mate can be
        // corrected yet.
        assertTrue(seenByA.containsAll(Arrays.asList("乙", "甲", "差3个作品达标", "暂无可订正内容")));
        leaveMessage(detailA, "你好，同桌");
        assertEquals("留言成功", toast());
        int a1 = publish(1, "a1");

        use(b);
        Activity detailB = fromPracticeTab();
        waitFor(() -> AppHost.viewWithText("你好，同桌") != null);
        assertTrue(AppHost.visibleTexts(detailB).containsAll(Arrays.asList("1个作品可订正", "去订正")));
        // The right-hand entry opens a dialog, which cancel closes again.
        AppHost.press(detailB.findViewById(R.id.ll_right));
        AppHost.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppHost.tap("取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        leaveMessage(detailB, "收到");
        review(a1);
        publish(2, "b1");
        publish(3, "b2");
        publish(4, "b3");

        use(a);
        // A publishes a second work before opening the desk: three short at zero works and one
        // short at two shows the standard is three works, and B's three works are now open to
        // correction.
        int a2 = publish(2, "a2");
        Activity detailA2 = fromPracticeTab();
        waitFor(() -> AppHost.viewWithText("收到") != null);
        // Enlarging the board and letting it settle puts both messages in view, the older above
        // the newer.
        AppHost.press(detailA2.findViewById(R.id.iv_scale));
        AppHost.advance(600);
        List<String> board = AppHost.visibleTexts(detailA2);
        assertTrue(board.indexOf("你好，同桌") >= 0 && board.indexOf("你好，同桌") < board.indexOf("收到"));
        assertTrue(board.containsAll(Arrays.asList("3个作品可订正", "差1个作品达标")));

        use(b);
        review(a2);
        // B reviews a2, then the round is ended for the desk both users share.
        roundEnds(b);

        // A fell short: the result, then the locked desk.
        use(a);
        Activity completeA = fromPracticeTab();
        assertTrue(completeA instanceof DeskCompleteActivity);
        assertTrue(AppHost.visibleTexts(completeA).containsAll(Arrays.asList("未达标，补齐后才能再次匹配", "达标，获得7天光环")));
        // Dismissing the result opens the desk detail screen, which then shows the lock message
        // naming the missing works.
        assertTrue(opens(() -> AppHost.tap("我知道了")) instanceof DeskDetailActivity);
        waitFor(() -> AppHost.viewWithText("你上一轮还差1个作品未发布，2个作品未订正，需要补上后才能解锁哦") != null);

        // B reached the standard and applies again, then cancels the wait.
        use(b);
        fromPracticeTab();
        Activity waitB = opens(() -> AppHost.tap("再次匹配"));
        assertTrue(waitB instanceof StartClockInActivity);
        AppHost.tap("取消匹配");
        waitFor(waitB::isFinishing);
        assertEquals("取消成功", toast());
        // Status 0 is what the server answers once the wait is cancelled, as after declining in
        // the next test.
        assertEquals(0, status().getStatus());
    }

    @Test
    public void applyingAsksFirstAndTheWaitCanBeCancelledOnlyUntilAMateArrives() {
        LoginBean c = newUser("丙"), d = newUser("丁");
        use(c);
        Activity rule = fromPracticeTab();
        AppHost.tap("开始匹配");
        // Declining starts no screen, so opens answers null; the first-time flag stays false and
        // the user is not applying.
        assertNull(opens(() -> AppHost.tap("还没准备好")));
        assertFalse(PrefsUtil.getBoolean(rule, "isDeskfirst", false));
        assertEquals(0, status().getStatus());

        AppHost.tap("开始匹配");
        Activity wait = opens(() -> AppHost.tap("继续匹配"));
        AppHost.tap("取消匹配");
        waitFor(wait::isFinishing);
        assertEquals("取消成功", toast());
        assertEquals(0, status().getStatus());

        // Waiting again from the practice tab; a mate arrives before the cancel does.
        JobSteps.<Object>call(o -> ApiRequests.applyDesk(o));
        Activity waitAgain = fromPracticeTab();
        assertTrue(waitAgain instanceof StartClockInActivity);
        use(d);
        // D applies while C waits, so the server pairs them before C taps cancel.
        JobSteps.<Object>call(o -> ApiRequests.applyDesk(o));
        use(c);
        AppHost.tap("取消匹配");
        // The cancel is refused because a mate has arrived; the waiting screen stays open and its
        // next poll opens the detail screen.
        waitFor(() -> "当前没有在匹配".equals(toast()));
        assertFalse(waitAgain.isFinishing());
        assertTrue(opens(() -> AppHost.advance(5100)) instanceof DeskDetailActivity);
    }

    @Test
    public void anEmptyMessageIsNotSentAndABlankOneIsRefused() {
        LoginBean e = newUser("戊"), f = newUser("己");
        use(f);
        JobSteps.<Object>call(o -> ApiRequests.applyDesk(o));
        use(e);
        JobSteps.<Object>call(o -> ApiRequests.applyDesk(o));
        Activity detail = fromPracticeTab();
        waitFor(() -> AppHost.viewWithText("留言板") != null);

        // Sending with an empty field raises no toast, so nothing was sent; whitespace only is
        // rejected with a prompt.
        AppHost.press(detail.findViewById(R.id.iv_send));
        AppHost.idle();
        assertNull(toast());
        leaveMessage(detail, "   ");
        assertEquals("请输入留言", toast());
        String deskNo = JobSteps.<com.melvora.ytky.bean.DeskDetailBean>call(o -> ApiRequests.getDeskMate(o)).getDeskNo();
        // The server's message list for the desk stays empty and the screen's tip view stays
        // visible.
        assertEquals(0, JobSteps.<DeskMsgListBean>call(o -> ApiRequests.getDeskMsgList(deskNo, 1, 500, o)).getTotal());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tip).getVisibility());
    }

    /** Opens the practice tab's desk entry, which starts the screen that the desk status names. */
    static Activity fromPracticeTab() {
        Activity main = AppHost.start(new Intent(MyApplication.getInstance(), MainActivity.class));
        return opens(() -> AppHost.press(main.findViewById(R.id.rl_clockin)));
    }

    /** Does the action and follows the screen it starts, if any (the host keeps one queue for the app). */
    static Activity opens(Runnable action) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains intents queued by earlier steps so the one read after the action is the one it
        // started.
        while (app.getNextStartedActivity() != null) {
            // screens started earlier and not followed
        }
        action.run();
        // Runs the app until an intent is queued; when the action starts nothing, next is null and
        // so is the answer.
        AppHost.runUntil(() -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        return next == null ? null : AppHost.start(next);
    }

    /** Types into the desk's message popup and taps send, as a person would. */
    static void leaveMessage(Activity detail, String text) {
        // Clearing toasts first makes the wait below end on the toast this send raises, not an
        // older one.
        ShadowToast.reset();
        ((EditText) detail.findViewById(R.id.et_text)).setText(text);
        AppHost.press(detail.findViewById(R.id.iv_send));
        waitFor(() -> toast() != null);
    }

    /** The round's days run out on the server's clock. */
    @SuppressWarnings("unchecked")
    static void roundEnds(LoginBean user) throws Exception {
        // Reads the server's private static desks list and sets end to now on every desk whose
        // users include this user, so the round is over by the server's clock.
        Field desks = StandInServer.class.getDeclaredField("desks");
        desks.setAccessible(true);
        for (JSONObject desk : (List<JSONObject>) desks.get(null)) {
            if (desk.getJSONArray("users").contains(user.getUserId())) {
                desk.put("end", System.currentTimeMillis());
            }
        }
    }

    static void review(int worksId) {
        // Reviews the work as the stored login through the API; a refused request fails the test
        // inside JobSteps.call.
        JobSteps.<WorksCommentListBean.RecordsBean>call(o -> ApiRequests.reviewWorks("" + worksId, "p", "v", o));
    }

    static DeskStatusBean status() {
        // The stored login's desk status; the tests read 0 after declining or cancelling.
        return JobSteps.<DeskStatusBean>call(o -> ApiRequests.getDeskStatus(o));
    }
}
