package com.melvora.ytky.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.util.PrefsUtil;
import com.melvora.ytky.AppHost;
import com.melvora.ytky.R;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.SmsSendBean;
import com.melvora.ytky.bean.UserInfoBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiRequests;
import server.StandInServer;

/** Job 25: the membership screen, and payments that end unpaid. Its helpers serve the other job-25-28 tests. */
@RunWith(RobolectricTestRunner.class)
public class MembershipJobTest {

    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
    }

    @Test
    public void bothPaymentsEndUnpaidAndTheUserStaysANonMember() {
        LoginBean me = newUser("小会");
        Activity main = openMainAs(me);
        main.findViewById(R.id.ll_tab4).performClick();
        AppHost.idle();
        main.findViewById(R.id.tv_openmenber).performClick();
        Activity member = AppHost.next(main);
        assertTrue(AppHost.visibleTexts(member).containsAll(Arrays.asList("小会", "18", "月度会员", "128", "年度会员")));
        assertEquals(View.VISIBLE, member.findViewById(R.id.tv_member_tag).getVisibility());

        AppHost.tap("确定");
        assertEquals("请仔细阅读协议并勾选", toast());
        member.findViewById(R.id.rl_check).performClick();
        AppHost.tap("确定");
        AppHost.tap("支付");
        assertEquals("请安装微信客户端", toast());
        member.findViewById(R.id.ll_zhifubao).performClick();
        List<Boolean> popupShown = new ArrayList<>();
        ((OpenMemberActivity) member).viewModel.loadingVisible.observeForever(v -> popupShown.add(AppHost.visibleTexts(member).contains("加载中")));
        AppHost.tap("支付");
        waitFor(() -> "支付失败".equals(toast()));

        assertTrue(popupShown.get(0));
        assertFalse(AppHost.visibleTexts(member).contains("加载中"));
        assertFalse(member.isFinishing());
        assertEquals(0, MembershipJobTest.<UserInfoBean>call(ApiRequests::getMyUserDetail).getMemberLevel());
    }

    // ---------- helpers for the job 25-28 tests ----------

    static int seq;

    /** Registers a new user the way the app does: SMS code, login, register. */
    public static LoginBean newUser(String nickname) {
        String mobile = "136" + String.format("%08d", (System.nanoTime() / 1000 + seq++) % 100000000);
        call((BaseObserver<SmsSendBean> o) -> ApiRequests.sendSms(mobile, "1", o));
        LoginBean verify = call(o -> ApiRequests.login(mobile + ":" + StandInServer.lastCode(mobile), 3, o));
        JSONObject p = new JSONObject();
        p.put("mobile", mobile);
        p.put("nickname", nickname);
        p.put("birthday", "2000-01-01");
        p.put("gender", "0");
        p.put("langLevelId", 2);
        p.put("verifyToken", verify.getVerifyToken());
        p.put("classifyList", new JSONArray(Arrays.asList(1, 2)));
        return call(o -> ApiRequests.register(p, o));
    }

    /** Starts the app with the user's login stored, as after an earlier login; answers the main screen. */
    public static Activity openMainAs(LoginBean user) {
        PrefsUtil.putBoolean2(MyApplication.getInstance(), "isfirst_PermissionStatement", true);
        MyApplication.getInstance().saveLoginBean(user);
        Activity splash = AppHost.launch();
        AppHost.advance(1500);
        return AppHost.next(splash);
    }

    /** Runs one request of ApiRequests with the stored login and answers its data (fails on a refusal). */
    public static <T> T call(Consumer<BaseObserver<T>> request) {
        Object[] result = new Object[2];
        request.accept(new BaseObserver<T>() {
            @Override
            public void onSuccess(T t, int code, String message) {
                result[0] = t;
                result[1] = "ok";
            }

            @Override
            public void onFailure(Throwable e, int code, String message) {
                result[1] = code + " " + message;
            }
        });
        waitFor(() -> result[1] != null);
        assertEquals("ok", result[1]);
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    /** Lets the app run until the condition holds (answers come from other threads). */
    public static void waitFor(Supplier<Boolean> condition) {
        for (int i = 0; i < 300 && !condition.get(); i++) {
            AppHost.idle();
        }
        assertTrue(condition.get());
    }

    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Makes the device's task list name the screen being started, or back on top, as Android's does (the host keeps none). */
    public static void keepTaskListInStep() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                onActivityResumed(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                task.topActivity = activity.getComponentName();
                shadowOf(manager).setTasks(Collections.singletonList(task));
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
