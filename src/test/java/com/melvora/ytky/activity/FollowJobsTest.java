/*
 * Tests following through the follow list screen and another user's page, with users switched as
 * the stored login on one device. Relationships are set up with direct API calls before the app is
 * started, and each test checks both the button labels shown and the lists the server keeps, read
 * back through names. The follow screen keeps its two pages in the adapter's fragmentCache, where
 * 0 holds followings and 1 holds fans, as the assertions read them.
 */
package com.melvora.ytky.activity;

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

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvora.ytky.AppHost;
import com.melvora.ytky.R;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.bean.FollowBean;
import com.melvora.ytky.bean.FollowingBean;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.bean.UserLikeBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import api.ApiRequests;

/** Followings and followers, follow and unfollow; another user's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FollowJobsTest {

    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
    }

    @Test
    public void fansListFollowsBackAndUnfollowsAndTheServerKeepsIt() {
        LoginBean me = newUser("阿明"), fan1 = newUser("粉丝甲"), fan2 = newUser("粉丝乙");
        follow(fan1, me);
        follow(fan2, me);
        follow(me, fan1);
        FollowActivity follows = openFans(me, "粉丝乙");
        View fans = follows.adapter.fragmentCache.get(1).getView();
        // Opened from the fans entry, the pager starts on the fans page.
        assertEquals(1, follows.binding.viewPager.getCurrentItem());
        assertEquals("已互粉", button(fans, "粉丝甲").getText().toString());
        assertEquals("回关", button(fans, "粉丝乙").getText().toString());
        // The followings page marks the same mutual user the same way.
        assertEquals("已互粉", button(follows.adapter.fragmentCache.get(0).getView(), "粉丝甲").getText().toString());

        // Following fan two back turns its button mutual; pressing on mutual fan one unfollows and
        // turns it back to follow-back.
        AppHost.press(button(fans, "粉丝乙"));
        waitFor(() -> "已互粉".equals(button(fans, "粉丝乙").getText().toString()));
        AppHost.press(button(fans, "粉丝甲"));
        waitFor(() -> "回关".equals(button(fans, "粉丝甲").getText().toString()));
        assertEquals(List.of("粉丝乙"), names(me, "0"));
        assertEquals(List.of("粉丝乙", "粉丝甲"), names(me, "1"));
    }

    @Test
    public void anotherUsersPageShowsTheirWorksCollectionsAndGrowthAndFollowsThem() {
        LoginBean me = newUser("访客"), star = newUser("达人");
        use(me);
        // me publishes one work, which star then likes; star also publishes two works, collects
        // topic 4 and follows me.
        int mine = publish(3, "mine");
        use(star);
        publish(1, "star-1");
        publish(2, "star-2");
        call((BaseObserver<UserLikeBean> o) -> ApiRequests.likeUser("" + mine, "1", o));
        call((BaseObserver<TopicCollectBean> o) -> ApiRequests.collectTopic("4", o));
        follow(star, me);
        FollowActivity follows = openFans(me, "达人");
        View fans = follows.adapter.fragmentCache.get(1).getView();
        // Tapping the star's avatar in its fans row opens their page.
        AppHost.press(inRow(fans, "达人", R.id.iv_head));
        OthersMainPageActivity page = (OthersMainPageActivity) AppHost.next(follows);
        waitFor(() -> "达人".contentEquals(page.binding.tvName.getText()));

        List<String> texts = AppHost.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("What did you have for breakfast?", "Describe your favourite room.")));
        // The tab is found by its text, which includes the leading space.
        AppHost.tapRow(" 吃灰收藏");
        assertTrue(AppHost.visibleTexts(page).contains("Tell us about a trip you enjoyed."));
        AppHost.advance(1000);
        AppHost.press(page.findViewById(R.id.tv_subject_collect));
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(page).contains("How do you ask for directions?"));
        AppHost.tapRow(" 成长轨迹");
        waitFor(() -> "2".contentEquals(((TextView) page.findViewById(R.id.tv1_1)).getText()));

        assertEquals("回关", page.binding.tvFollow.getText().toString());
        AppHost.press(page.binding.tvFollow);
        waitFor(() -> "已互粉".contentEquals(page.binding.tvFollow.getText()));
        assertEquals(List.of("达人"), names(me, "0"));
    }

    @Test
    public void followingOneselfIsRefusedAndTheButtonStays() {
        LoginBean me = newUser("自己");
        use(me);
        OthersMainPageActivity page = (OthersMainPageActivity) AppHost.start(new Intent(MyApplication.getInstance(), OthersMainPageActivity.class)
                .putExtra("userId", "" + me.getUserId()));
        // The own page shows the plain follow label; pressing it raises the server's refusal toast
        // and changes neither the button nor the followings list.
        waitFor(() -> "关注".contentEquals(page.binding.tvFollow.getText()));
        AppHost.press(page.binding.tvFollow);
        waitFor(() -> "不能关注自己".equals(toast()));
        assertEquals("关注", page.binding.tvFollow.getText().toString());
        assertEquals(List.of(), names(me, "0"));
    }

    /** Starts the app as the user and opens the fans list from the Me tab, until the fan shows in it. */
    static FollowActivity openFans(LoginBean user, String fan) {
        // Goes through the Me tab to the fans entry, then waits on the fans page until the fan's
        // row has loaded.
        MainActivity main = startMain(user);
        AppHost.press(main.findViewById(R.id.ll_tab4));
        AppHost.idle();
        AppHost.press(main.findViewById(R.id.ll_fans));
        FollowActivity follows = (FollowActivity) AppHost.next(main);
        waitFor(() -> AppHost.findText(follows.adapter.fragmentCache.get(1).getView(), fan) != null);
        return follows;
    }

    /** The follower follows (or, if already following, unfollows) the other user, as the follow buttons do. */
    static void follow(LoginBean follower, LoginBean other) {
        // The request runs as the stored login, so the follower is made that login first.
        use(follower);
        call((BaseObserver<FollowingBean> o) -> ApiRequests.getFollowing("" + other.getUserId(), o));
    }

    /** The names in the user's list as the server keeps it: "0" followings, "1" fans, newest first. */
    static List<String> names(LoginBean user, String type) {
        // Reads the list for the user's id from the server, so it reflects the server's record
        // rather than the screen.
        FollowBean list = call(o -> ApiRequests.getFollowList("" + user.getUserId(), 20, 0, type, o));
        List<String> names = new ArrayList<>();
        for (FollowBean.FollowListBean item : list.getFollowList()) {
            names.add(item.getNickName());
        }
        return names;
    }

    static TextView button(View list, String name) {
        // Finds the follow button in the row that shows the name.
        return (TextView) inRow(list, name, R.id.tv_follow);
    }
}
