/*
 * Checks how the app responds when the server invalidates a session. In the first test, the same
 * user logs in from a second device id over raw HTTP. A request from the Me tab then brings up the
 * other-device dialog, whose re-login button clears the token and opens login. In the second test,
 * main starts with an altered token; the expired-login dialog's exit button clears the login and
 * finishes without opening a screen, and a fresh launch then reaches login without the dialog.
 * send builds its URLs on the baseUrl stored in setup.
 */
package com.melvora.ytky.base;

import static com.melvora.ytky.AppHost.waitFor;
import static com.melvora.ytky.JobSteps.newUser;
import static com.melvora.ytky.JobSteps.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.app.util.ActivityStack;
import com.app.util.PrefsUtil;
import com.melvora.ytky.AppHost;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.LoginActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.bean.LoginBean;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The server says the login expired, or that another device logged in. */
@RunWith(RobolectricTestRunner.class)
public class SessionEventsTest {
    String baseUrl;

    @Before
    public void pointAtServer() throws Exception {
        baseUrl = AppHost.pointAppAtServer();
        // Clearing the shared activity stack keeps earlier screens from receiving the session
        // dialog.
        ActivityStack.activities.clear();
    }

    @Test
    public void anotherDeviceLoggingInShowsTheDialogAndReLoginOpensLogin() throws Exception {
        LoginBean me = newUser("两台");
        Activity main = startMain(me);
        loginOnAnotherPhone(me.getMobile());

        // Opening the Me tab sends a request with the old token, which the server no longer
        // accepts after the second login.
        AppHost.press(main.findViewById(R.id.ll_tab4));
        waitFor(() -> AppHost.viewWithText("该账号已在其他设备登录") != null);
        AppHost.tap("重新登录");

        assertTrue(main.isFinishing());
        assertEquals("", PrefsUtil.getString(main, "login_token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredLoginShowsTheDialogAndExitClearsItAndCloses() {
        LoginBean me = newUser("过期");
        // Prefixing the token gives a value the server did not issue, so the first request made
        // from main is rejected.
        me.setToken("expired-" + me.getToken());
        Activity main = startMain(me);
        waitFor(() -> AppHost.viewWithText("登录已过期，请重新登录") != null);
        AppHost.tap("退出");

        assertTrue(main.isFinishing());
        // Exit opens no other screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(MyApplication.getInstance().getLoginBean());
        Activity splash = AppHost.launch();
        AppHost.advance(1500);
        Activity login = AppHost.next(splash);
        assertTrue(login instanceof LoginActivity);
        // The new login screen carries no leftover expired-login dialog.
        assertFalse(AppHost.visibleTexts(login).contains("登录已过期，请重新登录"));
    }

    /** The same user logs in on another phone, which the server then holds as the only login. */
    void loginOnAnotherPhone(String mobile) throws IOException {
        // Requests a code for this mobile; lastCode then reads back the code the server stored for
        // it.
        send("GET", "sms/send?phone=" + mobile + "&bizType=1", null);
        // Type 3 logs in with "mobile:code" as its token.
        send("POST", "user/login", "{\"type\":3,\"token\":\"" + mobile + ":" + StandInServer.lastCode(mobile) + "\"}");
    }

    void send(String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        c.setRequestMethod(method);
        // An empty access token and a device id unlike the app's make this login come from a
        // different device.
        c.setRequestProperty("Authentication", "{\"accessToken\":\"\",\"deviceId\":\"another-phone\"}");
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the whole response completes the request; an error status makes getInputStream
        // throw IOException, which fails the test.
        c.getInputStream().readAllBytes();
    }
}
