/*
 * Checks the main screen and the screens it leads to, logged in against StandInServer. logIn
 * registers a fresh user and makes it the current login. mainIntent and installedVersion control
 * how MainActivity starts and which version the package manager reports, and together they decide
 * whether the update dialog appears. Results are read from visible texts, started intents, stored
 * preferences and, for the agreement page, a direct HTTP fetch of the same URL.
 */
package com.melvora.ytky.activity;

import static com.melvora.ytky.AppHost.toast;
import static com.melvora.ytky.AppHost.waitFor;
import static com.melvora.ytky.JobSteps.newMobile;
import static com.melvora.ytky.JobSteps.register;
import static com.melvora.ytky.JobSteps.use;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import com.melvora.ytky.AppHost;
import com.melvora.ytky.R;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.BaseWebActivity;
import com.melvora.ytky.bean.LoginBean;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiEndpoints;

/** The main screen, the guide article and web screens, asking a question. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
    }

    /** Registers a new user with no topic labels (every topic is theirs) and stores the login. */
    static LoginBean logIn() {
        LoginBean login = register(newMobile(), "主屏");
        // use makes the returned login current both for the app and for later direct API calls.
        use(login);
        return login;
    }

    static Intent mainIntent() {
        return new Intent(MyApplication.getInstance(), MainActivity.class);
    }

    static void installedVersion(int versionCode) {
        MyApplication app = MyApplication.getInstance();
        // Writes the version code straight into Robolectric's package info for the app, and the
        // version check compares the server's version against that value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
    }

    @Test
    public void theMainScreenOffersTheNewerVersionBindsThePushAliasAndMakesEachTabOnce() {
        // This first launch only accepts the statement. The login is stored afterwards, so the
        // second launch goes from the splash straight to MainActivity.
        AppHost.launch();
        AppHost.tap("同意");
        AppHost.advance(1500);
        LoginBean login = logIn();
        installedVersion(0); // older than the server's current version, 1 ("1.0.0")
        Activity splash = AppHost.launch();
        AppHost.advance(1500);
        MainActivity main = (MainActivity) AppHost.next(splash);
        // The update dialog shows the server's version name once the check's request has answered,
        // so the test waits for it.
        waitFor(() -> AppHost.viewWithText("1.0.0") != null);

        assertNotNull(AppHost.viewWithText("1.0.0"));
        // The push alias stored for the login is "dev_" followed by the user id, for example dev_7
        // for user 7.
        assertEquals("dev_" + login.getUserId(), main.getSharedPreferences("push", Context.MODE_PRIVATE).getString("user", null));
        AppHost.tap("首页");
        AppHost.tap("练习");
        AppHost.tap("首页");
        // Going back to Home reuses the first fragment: it is still inside flContent and only
        // shown again while Practice is hidden. Only two fragments exist after visiting two tabs.
        assertSame(main.binding.flContent, main.fragment1.getView().getParent());
        assertFalse(main.fragment1.isHidden());
        assertTrue(main.fragment2.isHidden());
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void theVersionCheckRunsOnlyWhenAskedAndOnlyForANewerVersion() {
        logIn();
        // The cheekVersion extra alone shows no dialog while the installed version is not older.
        // An older version alone shows none without the extra.
        AppHost.start(mainIntent().putExtra("cheekVersion", true));
        AppHost.advance(500);
        assertNull(AppHost.viewWithText("1.0.0"));
        installedVersion(0);
        AppHost.start(mainIntent());
        AppHost.advance(500);
        assertNull(AppHost.viewWithText("1.0.0"));
    }

    @Test
    public void aLinkToAWorkOpensItsDetail() {
        logIn();
        Uri link = Uri.parse("https://share.example/works?join_type=1&worksId=42");
        // A VIEW intent carrying a works link is handled as MainActivity starts: the worksId query
        // value, 42 here, is passed to WorksDetailActivity as a string extra.
        Activity main = AppHost.start(mainIntent().setAction(Intent.ACTION_VIEW).setData(link));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WorksDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("worksId"));
    }

    @Test
    public void theGuideArticleShowsItsCommentsAndPostsNewOnesButNotABlankOne() {
        logIn();
        Activity screen = AppHost.start(
                new Intent(MyApplication.getInstance(), KitArticleDetailActivity.class).putExtra("articleId", "2"));
        waitFor(() -> AppHost.viewWithText("Recording yourself") != null);
        assertNotNull(AppHost.viewWithText("Listen to your own recordings."));

        EditText input = screen.findViewById(R.id.et_content);
        // Sending while the box is empty only toasts. After a real send the box is cleared, and
        // the second comment then appears alongside the first, signed with this user's nickname.
        AppHost.tap("发送");
        assertEquals("请输入评论内容", toast());
        input.setText("Short and useful.");
        AppHost.tap("发送");
        waitFor(() -> AppHost.viewWithText("Short and useful.") != null);
        assertEquals("", input.getText().toString());
        input.setText("I record every evening.");
        AppHost.tap("发送");
        waitFor(() -> AppHost.viewWithText("I record every evening.") != null);
        assertNotNull(AppHost.viewWithText("Short and useful."));
        assertNotNull(AppHost.viewWithText("主屏"));
        assertNotNull(AppHost.viewWithText("Recording yourself"));
    }

    @Test
    public void anUnknownGuideArticleShowsTheErrorView() {
        logIn();
        // The server has no article 999, so the screen swaps in its error view with a retry
        // button.
        AppHost.start(new Intent(MyApplication.getInstance(), KitArticleDetailActivity.class).putExtra("articleId", "999"));
        waitFor(() -> AppHost.viewWithText("加载失败") != null);
        assertNotNull(AppHost.viewWithText("重试"));
    }

    @Test
    public void theAgreementLinkOpensTheServersPageInTheWebScreen() throws Exception {
        Activity splash = AppHost.launch();
        AppHost.tap("《用户协议》");
        BaseWebActivity web = (BaseWebActivity) AppHost.next(splash);

        assertTrue(AppHost.visibleTexts(web).contains("用户协议"));
        String url = shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl();
        // The web screen loads agreement page 1 from the same base URL the API uses.
        assertEquals(ApiEndpoints.BASE_URL + "web/agreement/1", url);
        // Fetching the URL with a plain OkHttp client shows that the server really serves a page
        // with that title, which the WebView shadow's loaded URL alone cannot show.
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("用户协议"));
    }

    @Test
    public void aQuestionFromTheBannerIsSentAndAnEmptyOneRefused() {
        logIn();
        MainActivity main = (MainActivity) AppHost.start(mainIntent());
        AppHost.tap("首页");
        // The banner image exists only once the Home fragment has laid it out, so the test waits
        // for it before pressing.
        waitFor(() -> main.fragment1.getView().findViewById(R.id.iv) != null);
        AppHost.press(main.fragment1.getView().findViewById(R.id.iv));
        Activity ask = AppHost.next(main);
        assertTrue(ask instanceof SubmitAnswerActivity);

        AppHost.tap("确定");
        assertEquals("请输入你的问题", toast());
        assertNull(shadowOf(ask).getNextStartedActivity());
        ((EditText) ask.findViewById(R.id.et_content)).setText("How do I practise every day?");
        AppHost.tap("确定");
        // peek leaves the started intent queued, so AppHost.next can still take it.
        waitFor(() -> shadowOf(ask).peekNextStartedActivity() != null);
        Activity done = AppHost.next(ask);
        assertTrue(done instanceof AnswerSubmitSuccessActivity);
        // Cancel on the success screen closes it together with the question screen.
        AppHost.press(done.findViewById(R.id.tv_cancel));
        assertTrue(ask.isFinishing() && done.isFinishing());
    }
}
