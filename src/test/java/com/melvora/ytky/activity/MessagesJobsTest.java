/*
 * Builds messages on StandInServer by switching the current login between several new users, then
 * opens MsgNotificationActivity as the author and checks its three pages: comments, likes and
 * founder messages. comment and the like calls act as whichever user use set last, so the order of
 * the setup calls decides who did what. Each page is read from the pager adapter's cached
 * fragment, and replies and likes are confirmed by logging in as the other user and asking the
 * server.
 */
package com.melvora.ytky.activity;

import static com.melvora.ytky.AppHost.findText;
import static com.melvora.ytky.AppHost.inRow;
import static com.melvora.ytky.AppHost.toast;
import static com.melvora.ytky.AppHost.waitFor;
import static com.melvora.ytky.JobSteps.call;
import static com.melvora.ytky.JobSteps.newUser;
import static com.melvora.ytky.JobSteps.publish;
import static com.melvora.ytky.JobSteps.startMain;
import static com.melvora.ytky.JobSteps.use;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.melvora.ytky.AppHost;
import com.melvora.ytky.R;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.MsgCommentListBean;
import com.melvora.ytky.bean.MsgLikeListBean;
import com.melvora.ytky.bean.UserLikeBean;
import com.melvora.ytky.bean.WorksCommentListBean;
import com.melvora.ytky.retrofit.BaseObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import api.ApiRequests;

/** Messages about what other users did: comments (reply, like), likes, founder messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MessagesJobsTest {

    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
    }

    @Test
    public void messagesShowTheUnreadCountsCommentsToReplyAndLikeLikesAndFounderMessages() {
        LoginBean me = newUser("作者"), fan = newUser("听众"), critic = newUser("评委");
        use(me);
        int works = publish(1, "works-1");
        // Creating a topic as the author is what supplies the founder message awaited on the third
        // page.
        call((BaseObserver<Object> o) -> ApiRequests.createTopic("周末去哪儿", o));
        comment(fan, "" + works, "1", "说得真好");
        comment(critic, "" + works, "1", "发音很棒");
        // comment leaves the critic as the current login, so this like comes from the critic.
        call((BaseObserver<UserLikeBean> o) -> ApiRequests.likeUser("" + works, "1", o));

        MainActivity main = startMain(me);
        AppHost.press(main.findViewById(R.id.iv_msg));
        MsgNotificationActivity messages = (MsgNotificationActivity) AppHost.next(main);
        waitFor(() -> findText(page(messages, 0), "说得真好") != null);
        // The unread badges count two comments, one like and one founder message.
        assertEquals("2", messages.binding.tvPoint1.getText().toString());
        assertEquals("1", messages.binding.tvPoint2.getText().toString());
        assertEquals("1", messages.binding.tvPoint3.getText().toString());
        assertTrue(findText(page(messages, 0), "发音很棒") != null);

        AppHost.press(inRow(page(messages, 0), "说得真好", R.id.ll_reply));
        AppHost.idle();
        ((TextView) AppHost.windows().get(AppHost.windows().size() - 1).findViewById(R.id.et_text)).setText("谢谢你");
        AppHost.press(AppHost.windows().get(AppHost.windows().size() - 1).findViewById(R.id.iv_send));
        waitFor(() -> "回复成功".equals(toast()));
        AppHost.press(inRow(page(messages, 0), "发音很棒", R.id.ll_like));
        // Liking a comment changes its count label to the liked text without waiting for any
        // request.
        assertEquals("已点赞", ((TextView) inRow(page(messages, 0), "发音很棒", R.id.tv_like_num)).getText().toString());

        AppHost.press(messages.binding.llMsg2);
        waitFor(() -> findText(page(messages, 1), "评委") != null);
        AppHost.press(messages.binding.llMsg3);
        waitFor(() -> findText(page(messages, 2), "周末去哪儿") != null);

        use(fan);
        MsgCommentListBean toFan = call(o -> ApiRequests.getMsgCommentList(20, 0, o));
        // The fan receives the reply as a comment message, and the critic receives a like message
        // from the author.
        assertEquals("谢谢你", toFan.getMsgList().get(0).getContent());
        use(critic);
        MsgLikeListBean toCritic = call(o -> ApiRequests.getMsgLikeList(20, 0, o));
        assertEquals("作者", toCritic.getMsgList().get(0).getNickname());
    }

    @Test
    public void onlyTheListsReadLoseTheirUnreadCountsAndAnEmptyReplyIsNotSent() {
        LoginBean me = newUser("作者"), fan = newUser("听众");
        use(me);
        int works = publish(2, "works-2");
        comment(fan, "" + works, "1", "好听");
        // This like comes from the fan, whom comment left as the current login.
        call((BaseObserver<UserLikeBean> o) -> ApiRequests.likeUser("" + works, "1", o));
        MainActivity main = startMain(me);
        AppHost.press(main.findViewById(R.id.iv_msg));
        MsgNotificationActivity messages = (MsgNotificationActivity) AppHost.next(main);
        waitFor(() -> findText(page(messages, 0), "好听") != null);
        AppHost.press(inRow(page(messages, 0), "好听", R.id.ll_reply));
        AppHost.idle();
        // Send is pressed with the box still empty; the fan's empty comment list at the end shows
        // that nothing was sent.
        AppHost.press(AppHost.windows().get(AppHost.windows().size() - 1).findViewById(R.id.iv_send));
        messages.finish();

        AppHost.press(main.findViewById(R.id.iv_msg));
        MsgNotificationActivity again = (MsgNotificationActivity) AppHost.next(main);
        // On reopening, the comments list, shown on the first visit, has lost its badge, while the
        // never-opened likes list keeps its badge.
        waitFor(() -> again.binding.tvPoint2.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.binding.tvPoint1.getVisibility());
        assertEquals(View.GONE, again.binding.tvPoint3.getVisibility());
        use(fan);
        assertEquals(0, call((BaseObserver<MsgCommentListBean> o) -> ApiRequests.getMsgCommentList(20, 0, o)).getMsgList().size());
    }

    static void comment(LoginBean user, String bizId, String bizType, String text) {
        // Leaves user as the current login, and callers rely on this for the like that follows.
        use(user);
        call((BaseObserver<WorksCommentListBean.RecordsBean> o) -> ApiRequests.postWorksComment(bizId, bizType, text, o));
    }

    static View page(MsgNotificationActivity messages, int index) {
        // Views come from the adapter's cached fragment for the tab index: 0 to 2 for comments,
        // likes and founder messages.
        return messages.pagerAdapter.fragmentCache.get(index).getView();
    }
}
