/*
 * Runs the profile screens against StandInServer: first set-up after SMS verification, binding a
 * mobile for a WeChat login, and editing an existing profile with a picked and cropped avatar.
 * fillIn and pickBirthday drive UserInfoActivity the way a user does. forResult plays any screen
 * started for a result and hands that screen's result code and intent back. Outcomes are read from
 * later screens, toasts, stored preferences and the server's copy of the user.
 */
package com.melvora.ytky.activity;

import static com.melvora.ytky.AppHost.toast;
import static com.melvora.ytky.JobSteps.call;
import static com.melvora.ytky.JobSteps.newMobile;
import static com.melvora.ytky.JobSteps.register;
import static com.melvora.ytky.JobSteps.verify;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.app.util.PrefsUtil;
import com.melvora.ytky.AppHost;
import com.melvora.ytky.JobSteps;
import com.melvora.ytky.R;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.bean.UserInfoBean;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import api.ApiRequests;
import server.StandInServer;

/** A new user's set-up, binding a mobile, editing the profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {
    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
    }

    @Test
    public void aNewUserFillsInTheProfileChoosesLabelsAndIsWelcomedIntoTheMainScreen() {
        String mobile = newMobile();
        // Set-up is given the phone and a verifyToken that the server issued for it.
        UserInfoActivity info = (UserInfoActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("phone", mobile).putExtra("verifyToken", verify(mobile).getVerifyToken()).putExtra("action", 0));
        fillIn(info, "Newcomer", 2001, "中级");
        AppHost.press(info.binding.tvNext);

        LableSelectActivity labels = (LableSelectActivity) AppHost.next(info);
        // Pressing next with no label chosen only toasts, so two labels are tapped first.
        AppHost.press(labels.binding.nextText);
        assertEquals("选择你喜欢的话题标签", toast());
        AppHost.tapRow("旅行出游");
        AppHost.tapRow("职场工作");
        AppHost.press(labels.binding.nextText);
        // idle lets the label save answer before the welcome screen is read.
        AppHost.idle();

        WelcomeActivity welcome = (WelcomeActivity) AppHost.next(labels);
        assertTrue(Integer.parseInt(welcome.binding.tvCount.getText().toString()) > 0);
        AppHost.press(welcome.binding.llEnter);
        assertTrue(AppHost.next(welcome) instanceof MainActivity);
        UserInfoBean me = call(o -> ApiRequests.getMyUserDetail(o));
        assertEquals("Newcomer", me.getNickName());
        // The second sex choice is stored as gender 1, and pickBirthday's 20 May 2001 as
        // "2001-05-20".
        assertEquals(1, me.getGender());
        assertEquals("2001-05-20", me.getBirthday());
        assertEquals("中级", me.getLangLevelLabel());
    }

    @Test
    public void aWeChatUserBindsTheMobileOfAnAccountAndIsLoggedIn() {
        String mobile = newMobile();
        register(mobile, "Owner", 1);
        BindMobileActivity bind = startBind();
        bind.binding.etMobile.setText(mobile);
        AppHost.tap("发送");
        assertEquals("发送成功", toast());

        bind.binding.etVcode.setText(StandInServer.lastCode(mobile));
        AppHost.tap("绑定");
        assertTrue(AppHost.next(bind) instanceof MainActivity);
        assertFalse(PrefsUtil.getString(bind, "login_token").isEmpty());
        // Binding to a mobile that has an account logs into that account: the server reports its
        // nickname, not the WeChat nickname passed to the screen.
        assertEquals("Owner", JobSteps.<UserInfoBean>call(o -> ApiRequests.getMyUserDetail(o)).getNickName());
    }

    @Test
    public void bindingRefusesAnEmptyNumberOrCodeAndTheServerAWrongCode() {
        String mobile = newMobile();
        BindMobileActivity bind = startBind();
        // Send is refused before any mobile is typed, and bind before any code is typed, each with
        // its own toast.
        AppHost.tap("发送");
        assertEquals("请输入手机号", toast());
        bind.binding.etMobile.setText(mobile);
        AppHost.tap("绑定");
        assertEquals("请输入验证码", toast());

        AppHost.tap("发送");
        // Picks a code that cannot match: "1111" when the issued code happens to be "0000",
        // otherwise "0000".
        bind.binding.etVcode.setText(StandInServer.lastCode(mobile).equals("0000") ? "1111" : "0000");
        AppHost.tap("绑定");
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(bind).getNextStartedActivity());
    }

    @Test
    public void theProfileEditsAndThePickedCroppedAvatarAreStoredAndShownAfterARestart() throws Exception {
        // The stored login lets the launch in openProfileFromTheMeTab go straight from the splash
        // to MainActivity.
        MyApplication.getInstance().saveLoginBean(register(newMobile(), "Before", 1));
        UserInfoActivity info = openProfileFromTheMeTab();
        assertEquals("Before", info.binding.etNickName.getText().toString());
        fillIn(info, "After", 1999, "高级");

        // The picker row is later found by this photo file's name. The media and camera
        // permissions are granted before the avatar row is pressed.
        File photo = AppHost.takePicture();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
        AppHost.press(info.binding.rlHead);
        // The avatar row starts the picker for a result. The row with the photo's file name is
        // clicked in its ListView, and the done button then reads one of one picked.
        forResult(info, selector -> {
            View row = AppHost.viewWithText(photo.getName());
            ListView list = (ListView) row.getParent();
            list.performItemClick(row, list.getPositionForView(row), 0);
            AppHost.tap("完成(1/1)");
        });
        // The picker's result starts the crop screen for a result in turn, and that screen is
        // returned with no user action.
        forResult(info, crop -> { });
        String avatar = info.viewModel.avatarUrl.getValue();
        // The avatar URL begins with the stored qiniuDomain preference followed by
        // "Avatar/android-", and it is already set before save is pressed.
        assertTrue(avatar, avatar.startsWith(PrefsUtil.getString(info, "qiniuDomain") + "Avatar/android-"));
        AppHost.press(info.binding.tvSave);
        AppHost.idle();
        assertEquals("保存成功", toast());
        assertTrue(info.isFinishing());

        UserInfoActivity again = openProfileFromTheMeTab();
        // advance gives the reopened form time to load the saved profile before its fields are
        // read.
        AppHost.advance(500);
        assertEquals("After", again.binding.etNickName.getText().toString());
        assertEquals("女", again.binding.tvSex.getText().toString());
        assertEquals("1999-05-20", again.binding.tvBirthday.getText().toString());
        assertEquals("高级", again.binding.tvLanguageLevel.getText().toString());
        assertEquals(avatar, again.viewModel.avatarUrl.getValue());
        assertNotNull(again.binding.ivHead.getDrawable());
    }

    @Test
    public void theProfileFormAsksForNicknameBirthdayAndLevelAndRefusesAFutureBirthday() {
        UserInfoActivity info = (UserInfoActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("action", 0));
        AppHost.press(info.binding.tvNext);
        assertEquals("请输入昵称", toast());
        info.binding.etNickName.setText("Early");
        AppHost.press(info.binding.tvNext);
        assertEquals("请选择出生日期", toast());
        // A birthday in 2190 is after today, so it is refused and the field stays empty; 2000 is
        // then accepted.
        pickBirthday(info, 2190);
        assertEquals("生日不能大于今天", toast());
        assertEquals("", info.binding.tvBirthday.getText().toString());
        pickBirthday(info, 2000);
        AppHost.press(info.binding.tvNext);
        assertEquals("请选语言水平", toast());
        // With the level still missing, nothing is started.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    /** Starts the app (a login is stored; the statement is accepted on the first start), goes to the Me tab and opens the profile. */
    private static UserInfoActivity openProfileFromTheMeTab() {
        Activity splash = AppHost.launch();
        // The statement is shown only until it has been accepted once, so a second launch in the
        // same test skips the tap.
        if (AppHost.viewWithText("同意") != null) {
            AppHost.tap("同意");
        }
        AppHost.advance(1500);
        MainActivity main = (MainActivity) AppHost.next(splash);
        AppHost.press(main.binding.llTab4);
        AppHost.idle();
        AppHost.press(main.findViewById(R.id.iv_edit_userinfo));
        return (UserInfoActivity) AppHost.next(main);
    }

    /** Nickname, sex (the second choice), birthday (20 May of the year) and language level, as a user fills them in. */
    private static void fillIn(UserInfoActivity info, String nickname, int year, String level) {
        info.binding.etNickName.setText(nickname);
        AppHost.press(info.binding.rlSex);
        AppHost.tap("女");
        pickBirthday(info, year);
        AppHost.press(info.binding.rlLanguageLevel);
        // The level list opens as a screen for a result. Tapping a row and then its next button
        // returns the choice, which the form then shows.
        forResult(info, levels -> {
            AppHost.tapRow(level);
            AppHost.tap("下一步");
        });
        assertEquals(level, info.binding.tvLanguageLevel.getText().toString());
    }

    private static void pickBirthday(UserInfoActivity info, int year) {
        AppHost.press(info.binding.rlBirthday);
        // Sets the picker's date directly. GregorianCalendar months start at 0, so 4 is May, and
        // year 1999 gives 1999-05-20.
        info.birthdayPicker.setTime(new GregorianCalendar(year, 4, 20).getTime());
        AppHost.tap("确定");
    }

    /** Opens the bind screen as LoginActivity does for a WeChat user with no account yet. */
    private static BindMobileActivity startBind() {
        return (BindMobileActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class)
                .putExtra("verifyToken", "wx-verify").putExtra("unionId", "wx-union").putExtra("nickname", "Wei").putExtra("gender", 1));
    }

    /** Runs the screen the activity started for a result, as the user does, and hands its result back. */
    private static void forResult(Activity from, Consumer<Activity> user) {
        // startActivityForResult also puts the intent in the plain started queue. Draining it
        // keeps later next() and getNextStartedActivity checks from seeing this screen.
        shadowOf(from).getNextStartedActivity();
        // Each call handles only the next screen started for a result, so the picker and the crop
        // need one call each.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Activity screen = AppHost.start(started.intent);
        user.accept(screen);
        // The screen's setResult code and intent are delivered back through onActivityResult, and
        // idle runs what the activity does with them, such as starting the crop screen.
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppHost.idle();
    }
}
