package com.melvora.ytky;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvora.ytky.activity.MainActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.PublishTopicWorksBean;
import com.melvora.ytky.bean.SmsSendBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.util.Arrays;
import java.util.function.Consumer;

import api.ApiRequests;
import server.StandInServer;

/**
 * What users do for the job tests, through the app's own request classes (api/ApiRequests) and
 * screens: register, log in, publish, start the app. The stand-in server lives for the whole run,
 * so every user gets a mobile of its own.
 */
public final class JobSteps {
    private static int seq;

    private JobSteps() {
    }

    /** A mobile no other user of this run has. */
    public static String newMobile() {
        return "138" + String.format("%08d", (System.nanoTime() / 1000 + seq++) % 100000000);
    }

    /** Checks the mobile by SMS code, as InputCodeActivity does; answers the login that carries the verify token. */
    public static LoginBean verify(String mobile) {
        JobSteps.<SmsSendBean>call(o -> ApiRequests.sendSms(mobile, "1", o));
        return call(o -> ApiRequests.login(mobile + ":" + StandInServer.lastCode(mobile), 3, o));
    }

    /** Registers a new user the way the app does (SMS code, login, register) with the topic labels chosen; answers the login. */
    public static LoginBean register(String mobile, String nickname, Integer... labels) {
        JSONObject form = new JSONObject();
        form.put("mobile", mobile);
        form.put("verifyToken", verify(mobile).getVerifyToken());
        form.put("nickname", nickname);
        form.put("birthday", "2000-01-01");
        form.put("gender", "0");
        form.put("langLevelId", 2);
        form.put("classifyList", new JSONArray(Arrays.asList((Object[]) labels)));
        return call(o -> ApiRequests.register(form, o));
    }

    /** Registers a new user with a mobile of its own and the topic labels 1 and 2. */
    public static LoginBean newUser(String nickname) {
        return register(newMobile(), nickname, 1, 2);
    }

    /** Makes the user the stored login, as the login screens do. */
    public static void use(LoginBean user) {
        MyApplication.getInstance().clearLoginInfo();
        AppHost.idle();
        MyApplication.getInstance().saveLoginBean(user);
    }

    /** Runs one request of ApiRequests with the stored login and answers its data; a refusal fails the test. */
    public static <T> T call(Consumer<BaseObserver<T>> request) {
        Object[] answer = new Object[2];
        request.accept(new BaseObserver<T>() {
            @Override
            public void onSuccess(T t, int code, String message) {
                answer[0] = t;
                answer[1] = "ok";
            }

            @Override
            public void onFailure(Throwable e, int code, String message) {
                answer[1] = code + " " + message;
            }
        });
        AppHost.waitFor(() -> answer[1] != null);
        assertEquals("ok", answer[1]);
        @SuppressWarnings("unchecked") T t = (T) answer[0];
        return t;
    }

    /** Opens the app from its launcher with the user's login stored, accepting the statement if asked; answers the main screen. */
    public static MainActivity startMain(LoginBean user) {
        use(user);
        Activity splash = AppHost.launch();
        if (AppHost.viewWithText("同意") != null) {
            AppHost.tap("同意");
        }
        AppHost.advance(1500);
        MainActivity main = (MainActivity) AppHost.next(splash);
        AppHost.advance(500);
        return main;
    }

    /** Publishes a work of the stored login on a topic, with the body PublishWorksActivity sends; answers its id. */
    public static int publish(int topicId, String title) {
        JSONObject works = new JSONObject();
        works.put("topicId", topicId);
        works.put("voiceUrl", "http://127.0.0.1/file/" + title + ".amr");
        works.put("title", title);
        works.put("voiceLen", 12);
        works.put("practiceLen", 60);
        return JobSteps.<PublishTopicWorksBean>call(o -> ApiRequests.publishTopicWorks(works, o)).getWorksId();
    }
}
