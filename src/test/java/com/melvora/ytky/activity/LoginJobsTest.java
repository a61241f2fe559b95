/*
 * Drives the login screens against StandInServer, which the @Before step points the app at before
 * each test. The helpers chain the way a user goes: openLogin passes the splash statement,
 * openPhoneForm switches to the SMS form, sendCode types the mobile, ticks the terms and sends,
 * and enterCode types the code that StandInServer.lastCode reports for that mobile. Each test then
 * checks which screen was started next, what was toasted, or what the server now returns.
 */
package com.melvora.ytky.activity;

import static com.melvora.ytky.AppHost.toast;
import static com.melvora.ytky.JobSteps.call;
import static com.melvora.ytky.JobSteps.newMobile;
import static com.melvora.ytky.JobSteps.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.util.PrefsUtil;
import com.melvora.ytky.AppHost;
import com.melvora.ytky.R;
import com.melvora.ytky.bean.UserInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiRequests;
import server.StandInServer;

/** Logging in by SMS code; one-click and WeChat login, which end in their failure branches here. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
    }

    @Test
    public void aNewUserLogsInByCodeAndGoesOnToSetUp() {
        String mobile = newMobile();
        InputCodeActivity input = sendCode(openPhoneForm(), mobile);
        // The hint masks the middle four digits: for 13712345678 the expected text ends in
        // "137****5678", built from the first three and the last four characters.
        assertTrue(AppHost.visibleTexts(input).contains("验证码已发送至 " + mobile.substring(0, 3) + "****" + mobile.substring(7)));

        enterCode(input, StandInServer.lastCode(mobile));

        // A mobile with no account goes on to UserInfoActivity, which carries the phone into
        // set-up, and the code screen finishes so Back does not return to it.
        Activity setUp = AppHost.next(input);
        assertTrue(setUp instanceof UserInfoActivity);
        assertEquals(mobile, ((UserInfoActivity) setUp).viewModel.getPhone());
        assertTrue(AppHost.visibleTexts(setUp).contains("下一步"));
        assertTrue(input.isFinishing());
    }

    @Test
    public void aKnownUserLogsInToTheMainScreenAndTheLoginIsSentWithLaterRequests() {
        String mobile = newMobile();
        // register gives this mobile an account first, so the same code login takes the known-user
        // path to MainActivity.
        register(mobile, "Known", 1);
        InputCodeActivity input = sendCode(openPhoneForm(), mobile);

        enterCode(input, StandInServer.lastCode(mobile));

        assertTrue(AppHost.next(input) instanceof MainActivity);
        // The stored login_token is what later requests carry, so the profile call can return the
        // nickname given at registration.
        assertFalse(PrefsUtil.getString(input, "login_token").isEmpty());
        UserInfoBean me = call(o -> ApiRequests.getMyUserDetail(o));
        assertEquals("Known", me.getNickName());
    }

    @Test
    public void oneClickAndWeChatLoginEndInTheirFailureBranchesAndSmsLoginStillWorks() {
        LoginActivity login = openLogin();
        // With the terms unticked, one-click login only toasts and the one-click panel stays up.
        AppHost.tap("登录");
        assertEquals("请仔细阅读协议并勾选", toast());
        assertEquals(View.VISIBLE, login.binding.llOne.getVisibility());
        AppHost.press(login.binding.rlCheck);
        // Once the terms are ticked, one-click login falls into its failure branch, which swaps
        // the one-click panel for the phone form.
        AppHost.tap("登录");
        assertEquals(View.GONE, login.binding.llOne.getVisibility());
        assertEquals(View.VISIBLE, login.binding.llTwo.getVisibility());

        AppHost.press(login.binding.tvWechatLogin);
        // With no WeChat client installed, confirming the prompt only toasts and starts no screen.
        AppHost.tap("确定");
        assertEquals("请安装微信客户端", toast());
        assertNull(shadowOf(login).getNextStartedActivity());

        String mobile = newMobile();
        InputCodeActivity input = sendCode(login, mobile);
        enterCode(input, StandInServer.lastCode(mobile));
        assertTrue(AppHost.next(input) instanceof UserInfoActivity);
    }

    @Test
    public void theCodeIsSentOnlyWithTheTermsTickedAndAnElevenDigitMobileTheServerAccepts() {
        LoginActivity login = openPhoneForm();
        // An empty mobile is ignored without a toast, while an eleven-digit one is checked against
        // the terms box before anything is sent.
        AppHost.press(login.binding.sendCodeText);
        assertNull(toast());
        login.binding.etMobile.setText("13700000000");
        AppHost.press(login.binding.sendCodeText);
        assertEquals("请仔细阅读协议并勾选", toast());

        // rlCheck2 is the terms box on the phone form. With it ticked, the length is checked next,
        // and the last refusal is read only after idle, once the send-code request has answered.
        AppHost.press(login.binding.rlCheck2);
        login.binding.etMobile.setText("1370000");
        AppHost.press(login.binding.sendCodeText);
        assertEquals("请输入11位手机号", toast());
        login.binding.etMobile.setText("23700000000");
        AppHost.press(login.binding.sendCodeText);
        AppHost.idle();
        assertEquals("请输入正确的手机号", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() {
        String mobile = newMobile();
        InputCodeActivity input = sendCode(openPhoneForm(), mobile);
        String code = StandInServer.lastCode(mobile);

        // Picks a code that cannot match: "1111" when the issued code happens to be "0000",
        // otherwise "0000".
        enterCode(input, code.equals("0000") ? "1111" : "0000");

        assertEquals("验证码错误", toast());
        // After the refusal the user stays on the code screen: nothing is started and the screen
        // does not finish.
        assertNull(shadowOf(input).getNextStartedActivity());
        assertFalse(input.isFinishing());
    }

    /** Starts the app, accepts the permission statement and follows it to the login screen. */
    static LoginActivity openLogin() {
        Activity splash = AppHost.launch();
        AppHost.tap("同意");
        // Moves the looper clock 1500 ms forward so the splash's delayed step runs and starts the
        // next screen.
        AppHost.advance(1500);
        return (LoginActivity) AppHost.next(splash);
    }

    /** Opens the login screen and switches from one-click login to the phone form, as a user does. */
    static LoginActivity openPhoneForm() {
        LoginActivity login = openLogin();
        AppHost.tap("其他方式登录");
        assertEquals(View.VISIBLE, login.binding.llTwo.getVisibility());
        return login;
    }

    /** On the login screen: the mobile typed, the terms ticked, the code sent. */
    static InputCodeActivity sendCode(LoginActivity login, String mobile) {
        login.binding.etMobile.setText(mobile);
        AppHost.press(login.binding.rlCheck2);
        AppHost.press(login.binding.sendCodeText);
        // Runs the send-code request and its reply, so the code screen has been started before
        // next() reads it.
        AppHost.idle();
        return (InputCodeActivity) AppHost.next(login);
    }

    /**
     * No button is pressed: setting the text is enough for the code screen to submit, and idle
     * lets the verify request answer.
     */
    static void enterCode(InputCodeActivity input, String code) {
        ((TextView) input.findViewById(R.id.et_code)).setText(code);
        AppHost.idle();
    }
}
