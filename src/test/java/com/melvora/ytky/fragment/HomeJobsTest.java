/*
 * Robolectric tests drive the app's home and practice tabs against the server that AppHost points
 * the app at before each test. Each test registers a fresh user through mainScreen, starts
 * MainActivity with that login, then taps views and checks fragment state or started intents.
 * Because the lists load asynchronously, the tests wait with waitFor before asserting. mainScreen
 * must run before practice reads the activity's fragments. pull sends synthetic touches and then
 * idles, so the refresh layout's listeners have run when it returns.
 */
package com.melvora.ytky.fragment;

import static com.melvora.ytky.AppHost.toast;
import static com.melvora.ytky.AppHost.waitFor;
import static com.melvora.ytky.JobSteps.call;
import static com.melvora.ytky.JobSteps.newMobile;
import static com.melvora.ytky.JobSteps.register;
import static com.melvora.ytky.JobSteps.use;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvora.ytky.AppHost;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.MainActivity;
import com.melvora.ytky.activity.TopicCategoryActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.bean.MyCollectlistBean;
import com.melvora.ytky.bean.TopicSiftBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiRequests;

/** The home tab's banners and guides, and the picked, hot and category topic lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void pointAtServer() throws Exception {
        // Runs before every test, so every request the app makes in that test goes to the server
        // AppHost has set up.
        AppHost.pointAppAtServer();
    }

    /** Registers a new user with the topic labels (none: every topic) and opens the main screen with that login. */
    static MainActivity mainScreen(Integer... labels) {
        // The "首页" argument and the optional topic labels go with the registration, and use makes
        // the new login the one later calls and the started activity see.
        use(register(newMobile(), "首页", labels));
        MainActivity main = (MainActivity) AppHost.start(new Intent(MyApplication.getInstance(), MainActivity.class));
        // Lets 500 ms of scheduled work run, so the main screen's first loads have started before
        // a test inspects it.
        AppHost.advance(500);
        return main;
    }

    static Fragment2 practice(MainActivity main) {
        // The practice fragment is taken as the first one the fragment manager holds; the home
        // tab's Fragment1 is read at index 1 only after its tab has been tapped.
        return (Fragment2) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** Drags a refresh layout by dy: down from its top refreshes, up from its bottom loads more. */
    static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        // The touch starts centred horizontally, 10 px below the top for a downward drag and 10 px
        // above the bottom for an upward one.
        float x = layout.getWidth() / 2f, y = dy > 0 ? 10 : layout.getHeight() - 10;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The y offset is dy * min(i, 2) / 2. For dy = 300 starting at y = 10, the events land
            // at 10, 160, 310 and 310: a half move, then the full move, then release there, with
            // event times 10 ms apart.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], x, y + dy * Math.min(i, 2) / 2f, 0));
        }
        // Runs what the gesture posted, such as the refresh or load-more callback, before the
        // caller goes on.
        AppHost.idle();
    }

    @Test
    public void theHomeTabShowsBannersTabsAndGuidesAndOpeningAGuideCountsARead() {
        MainActivity main = mainScreen();
        AppHost.tap("首页");
        waitFor(() -> AppHost.viewWithText("Recording yourself") != null);
        Fragment1 home = (Fragment1) main.getSupportFragmentManager().getFragments().get(1);

        // Two indicator dots are expected, one for each banner page.
        assertEquals(2, home.binding.llPoint.getChildCount());
        AppHost.advance(5000);
        // After 5 s of scheduled time the banner's own timer has moved it from item 0 to item 1.
        assertEquals(1, home.binding.vpBanner.getCurrentItem());
        assertNotNull(AppHost.viewWithText(" 实用表达"));
        View row = (View) AppHost.viewWithText("Recording yourself").getParent();
        // The count is read before the article is opened, so that after the reload the row can be
        // checked against reads + 1.
        int reads = Integer.parseInt(((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        AppHost.tap("Recording yourself");
        // The tap starts a web screen rather than opening the article in place;
        // getNextStartedActivity takes that intent off the queue.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("https://guide.example/articles/2", web.getStringExtra("url"));

        // Pulling the first guide page down from the top reloads its list, and the row then shows
        // the read count as it stands after the opening.
        pull(((HomeGuideFragment) home.pagerAdapter.getItem(0)).binding.refreshLayout, 300);
        waitFor(() -> ((TextView) row.findViewById(R.id.tv_count)).getText().toString().equals("" + (reads + 1)));
        assertEquals("" + (reads + 1), ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void aTopicIsCollectedEverywhereTheHotListLoadsMoreAndACategoryOpens() {
        MainActivity main = mainScreen();
        Fragment2 practice = practice(main);
        DefaultSubjectFragment picks = (DefaultSubjectFragment) practice.pagerAdapter.getItem(0);
        HotSubjectFragment hot = (HotSubjectFragment) practice.pagerAdapter.getItem(1);
        waitFor(() -> picks.topics.size() > 0 && hot.topics.size() > 0);
        TopicSiftBean first = picks.topics.get(0);

        AppHost.press(picks.binding.recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_collect));
        waitFor(first::isIsCollect);
        assertTrue(hot.topics.stream().anyMatch(t -> t.getId() == first.getId() && t.isIsCollect()));
        MyCollectlistBean mine = call(o -> ApiRequests.getUserCollectList(
                "" + MyApplication.getInstance().getLoginBean().getUserId(), 20, 0, "1", o));
        assertEquals(first.getId(), mine.getCollectList().get(0).getTopicId());

        hot.viewModel.pageSize = 4; // the server holds fewer topics than a page of 20
        pull(hot.binding.refreshLayout, 300);
        waitFor(() -> hot.topics.size() == 4);
        pull(hot.binding.refreshLayout, -300);
        waitFor(() -> hot.topics.size() > 4);
        assertEquals(hot.topics.size(), hot.topics.stream().map(t -> t.getId()).distinct().count());

        practice.binding.pager.setCurrentItem(2);
        AppHost.advance(1000);
        waitFor(() -> AppHost.viewWithText("日常生活") != null);
        AppHost.tap("日常生活");
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicCategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("1", category.getStringExtra("categoryId"));
    }

    @Test
    public void anEmptyTopicListFillsWithACreatedTopicAndABlankOneIsRefused() {
        MainActivity main = mainScreen(5);
        DefaultSubjectFragment picks = (DefaultSubjectFragment) practice(main).pagerAdapter.getItem(0);
        waitFor(() -> AppHost.viewWithText("刷新") != null);

        AppHost.tap("发布");
        AppHost.tap("确定");
        assertEquals("请输入你要贡献的内容", toast());
        String title = "Talking about money " + SystemClock.uptimeMillis();
        ((EditText) ((View) AppHost.viewWithText("确定").getParent()).findViewById(R.id.et_text)).setText(title);
        AppHost.tap("确定");
        waitFor(() -> "提交成功".equals(toast()));
        AppHost.tap("刷新");
        waitFor(() -> picks.topics.size() == 1);
        assertEquals(title, picks.topics.get(0).getTitleZh());
    }

    @Test
    public void aGuideTabWithNoArticlesShowsTheEmptyView() {
        MainActivity main = mainScreen();
        AppHost.tap("首页");
        waitFor(() -> AppHost.viewWithText(" 考试口语") != null);
        AppHost.tap(" 考试口语");
        waitFor(() -> AppHost.viewWithText("暂无数据~") != null);
        assertNotNull(AppHost.viewWithText("暂无数据~"));
    }
}
