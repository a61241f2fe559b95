package com.melvora.ytky;

import static com.melvora.ytky.AppHost.waitFor;
import static com.melvora.ytky.JobSteps.newUser;
import static com.melvora.ytky.JobSteps.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.melvora.ytky.activity.ForeignersSayDetialActivity;
import com.melvora.ytky.base.ErshuBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A screen's loading view, an empty list's view, a failed request's error view and its retry. */
@RunWith(RobolectricTestRunner.class)
public class LoadViewsTest {

    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
    }

    @Test
    public void anEmptyListShowsTheEmptyView() {
        // A user registered just now follows nobody, so the follow list loads empty.
        Activity main = startMain(newUser("空空"));
        AppHost.press(main.findViewById(R.id.ll_tab4));
        AppHost.idle();
        AppHost.press(main.findViewById(R.id.ll_follow));
        Activity follow = AppHost.next(main);

        waitFor(() -> AppHost.visibleTexts(follow).contains("暂无数据"));
        // No retry text means the empty view is shown, not the error view.
        assertNull(AppHost.viewWithText("重试"));
    }

    @Test
    public void aFailedRequestShowsTheErrorViewWhoseRetryLoadsAgain() {
        Activity main = startMain(newUser("出错"));
        Activity article = AppHost.start(new Intent(main, ForeignersSayDetialActivity.class).putExtra("articleId", "0"));
        waitFor(() -> AppHost.visibleTexts(article).contains("加载失败"));

        List<List<String>> shown = new ArrayList<>();
        ((ErshuBaseActivity<?>) article).viewModel.loadingState.observeForever(s -> shown.add(AppHost.visibleTexts(article)));
        ((ErshuBaseActivity<?>) article).viewModel.errorState.observeForever(s -> shown.add(AppHost.visibleTexts(article)));
        // observeForever hands each new observer the current value at once, so those first
        // snapshots are dropped before the retry is tapped.
        shown.clear();
        AppHost.tap("重试");
        waitFor(() -> shown.size() == 2);

        // The first snapshot, taken at the loading change, must show the loading text with the
        // earlier error text already gone.
        assertEquals(true, shown.get(0).contains("加载中..") && !shown.get(0).contains("加载失败"));
        assertEquals(true, shown.get(1).contains("加载失败"));
    }
}
