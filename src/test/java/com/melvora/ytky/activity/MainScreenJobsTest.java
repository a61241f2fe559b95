package com.melvora.ytky.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvora.ytky.AppHost;
import com.melvora.ytky.R;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.BaseWebActivity;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import api.ApiEndpoints;
import api.ApiRequests;
import server.StandInServer;

/** Jobs 7, 9 and 10: the main screen, the guide article and web screens, asking a question. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    static int mobiles = (int) (System.currentTimeMillis() % 10000000);

    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
    }

    /** Runs one of the app's requests and waits for its answer. */
    public static <T> T call(Consumer<BaseObserver> request) {
        Object[] out = new Object[1];
        request.accept(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object t, int code, String message) {
                out[0] = t == null ? "" : t;
            }

            @Override
            public void onFailure(Throwable e, int code, String message) {
                out[0] = new AssertionError(code + " " + message);
            }
        });
        waitUntil(() -> out[0] != null);
        if (out[0] instanceof AssertionError) {
            throw (AssertionError) out[0];
        }
        return (T) out[0];
    }

    public static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppHost.idle();
        }
        AppHost.idle();
    }

    /** Gives the requests a screen sent time to be answered. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            AppHost.idle();
        }
    }

    /** Registers a new user with the given topic labels and stores the login, as the app does. */
    public static LoginBean logIn(Integer... labels) {
        String mobile = String.format("136%08d", mobiles++);
        call(o -> ApiRequests.sendSms(mobile, "1", o));
        call(o -> ApiRequests.login(mobile + ":" + StandInServer.lastCode(mobile), 3, o));
        JSONObject user = new JSONObject();
        user.put("mobile", mobile);
        user.put("nickname", "u" + mobile.substring(7));
        user.put("classifyList", Arrays.asList(labels));
        LoginBean login = call(o -> ApiRequests.register(user, o));
        MyApplication.getInstance().saveLoginBean(login);
        return login;
    }

    public static Intent mainIntent() {
        return new Intent(MyApplication.getInstance(), MainActivity.class);
    }

    static void installedVersion(int versionCode) {
        MyApplication app = MyApplication.getInstance();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    @Test
    public void theMainScreenOffersTheNewerVersionBindsThePushAliasAndMakesEachTabOnce() {
        AppHost.launch();
        AppHost.tap("同意");
        AppHost.advance(1500);
        LoginBean login = logIn();
        installedVersion(0); // older than the server's current version, 1 ("1.0.0")
        Activity splash = AppHost.launch();
        AppHost.advance(1500);
        MainActivity main = (MainActivity) AppHost.next(splash);
        waitUntil(() -> AppHost.viewWithText("1.0.0") != null);

        assertNotNull(AppHost.viewWithText("1.0.0"));
        assertEquals("dev_" + login.getUserId(), main.getSharedPreferences("push", 0).getString("user", null));
        AppHost.tap("首页");
        AppHost.tap("练习");
        AppHost.tap("首页");
        assertSame(main.binding.flContent, main.fragment1.getView().getParent());
        assertFalse(main.fragment1.isHidden());
        assertTrue(main.fragment2.isHidden());
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void theVersionCheckRunsOnlyWhenAskedAndOnlyForANewerVersion() {
        logIn();
        AppHost.start(mainIntent().putExtra("cheekVersion", true));
        settle();
        assertNull(AppHost.viewWithText("1.0.0"));
        installedVersion(0);
        AppHost.start(mainIntent());
        settle();
        assertNull(AppHost.viewWithText("1.0.0"));
    }

    @Test
    public void aLinkToAWorkOpensItsDetail() {
        logIn();
        Uri link = Uri.parse("https://share.example/works?join_type=1&worksId=42");
        Activity main = AppHost.start(mainIntent().setAction(Intent.ACTION_VIEW).setData(link));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WorksDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("worksId"));
    }

    @Test
    public void theGuideArticleLoadsAndItsCommentsArePostedAndListed() {
        logIn();
        KitArticleDetailActivity screen = (KitArticleDetailActivity) AppHost.start(
                new Intent(MyApplication.getInstance(), KitArticleDetailActivity.class).putExtra("articleId", "2"));
        waitUntil(() -> screen.viewModel.articleDetail.getValue() != null);
        assertNotNull(screen.viewModel.articleDetail.getValue());
        assertNull(AppHost.viewWithText("加载失败"));

        // The screen itself calls neither of these and shows nothing of the article: code as given.
        screen.viewModel.submitComment("2", "Short and useful.", null);
        waitUntil(() -> Boolean.FALSE.equals(screen.viewModel.loadingVisible.getValue()));
        screen.viewModel.loadComments("2", 1, 20, null);
        waitUntil(() -> screen.viewModel.comments.getValue() != null);
        assertEquals(1, screen.viewModel.comments.getValue().size());
    }

    @Test
    public void anUnknownGuideArticleShowsTheErrorView() {
        logIn();
        AppHost.start(new Intent(MyApplication.getInstance(), KitArticleDetailActivity.class).putExtra("articleId", "999"));
        waitUntil(() -> AppHost.viewWithText("加载失败") != null);
        assertNotNull(AppHost.viewWithText("重试"));
    }

    @Test
    public void theAgreementLinkOpensTheServersPageInTheWebScreen() throws Exception {
        Activity splash = AppHost.launch();
        AppHost.tap("《用户协议》");
        BaseWebActivity web = (BaseWebActivity) AppHost.next(splash);

        assertTrue(AppHost.visibleTexts(web).contains("用户协议"));
        String url = shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl();
        assertEquals(ApiEndpoints.BASE_URL + "web/agreement/1", url);
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("用户协议"));
    }

    @Test
    public void aQuestionFromTheBannerIsSentAndAnEmptyOneRefused() {
        logIn();
        MainActivity main = (MainActivity) AppHost.start(mainIntent());
        AppHost.tap("首页");
        waitUntil(() -> main.fragment1.getView().findViewById(R.id.iv) != null);
        main.fragment1.getView().findViewById(R.id.iv).performClick();
        Activity ask = AppHost.next(main);
        assertTrue(ask instanceof SubmitAnswerActivity);

        AppHost.tap("确定");
        assertEquals("请输入你的问题", toast());
        assertNull(shadowOf(ask).getNextStartedActivity());
        ((EditText) ask.findViewById(R.id.et_content)).setText("How do I practise every day?");
        AppHost.tap("确定");
        waitUntil(() -> shadowOf(ask).peekNextStartedActivity() != null);
        Activity done = AppHost.next(ask);
        assertTrue(done instanceof AnswerSubmitSuccessActivity);
        done.findViewById(R.id.tv_cancel).performClick();
        assertTrue(ask.isFinishing() && done.isFinishing());
    }
}
