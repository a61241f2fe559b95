/*
 * Drives the settings screen, reached from the Me tab, against the configured server. The first
 * test writes a 3 KB file into the cache and clears it, compares the version shown on settings and
 * on about, and checks the intent the privacy agreement row sends. It then logs out and confirms
 * that the stored login and token are cleared and the login screen opens. The second test shows
 * that cancelling either confirmation dialog keeps the login, and then confirms log off. Both
 * tests use openSettings, and topWindowTap relies on the dialog being the last window AppHost
 * lists.
 */
package com.melvora.ytky.activity;

import static com.melvora.ytky.AppHost.toast;
import static com.melvora.ytky.AppHost.waitFor;
import static com.melvora.ytky.JobSteps.newUser;
import static com.melvora.ytky.JobSteps.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.util.PrefsUtil;
import com.melvora.ytky.AppHost;
import com.melvora.ytky.R;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.BaseWebActivity;
import com.melvora.ytky.bean.LoginBean;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings: the cache, the version, the agreements, log out and log off. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
    }

    @Test
    public void settingsClearTheCacheShowTheVersionAndAgreementsAndLogOut() throws Exception {
        LoginBean me = newUser("设置者");
        File cached = new File(MyApplication.getInstance().getCacheDir(), "pictures/one.jpg");
        cached.getParentFile().mkdirs();
        // 3 KB of data makes the cache size non-zero, so the text is not "0B" before the cache is
        // cleared.
        Files.write(cached.toPath(), new byte[3 * 1024]);
        SettingsActivity settings = openSettings(me);
        assertFalse("0B".contentEquals(settings.binding.tvCache.getText()));
        AppHost.press(settings.binding.rlCache);
        assertEquals("缓存已清除", toast());
        assertEquals("0B", settings.binding.tvCache.getText().toString());
        assertFalse(cached.exists());

        AppHost.press(settings.binding.rlAbout);
        About_Activity about = (About_Activity) AppHost.next(settings);
        // Both screens must show the same version string, and it has to start with "v1.".
        assertEquals(settings.binding.tvVersion.getText().toString(), about.binding.tvViersion.getText().toString());
        assertTrue(about.binding.tvViersion.getText().toString().startsWith("v1."));
        AppHost.press(settings.binding.rlUserAgreement2);
        Intent agreement = shadowOf(settings).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("隐私协议", agreement.getStringExtra("title"));
        // The url extra has to end with agreement/2, the page this row opens.
        assertTrue(agreement.getStringExtra("url").endsWith("web/agreement/2"));

        AppHost.press(settings.binding.tvSignOut);
        // Signing out first opens a confirmation dialog; tapping confirm there performs the
        // logout.
        topWindowTap(R.id.tv_confirm);
        // Logout finishes the screen asynchronously, so the test polls rather than asserting at
        // once.
        waitFor(settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(MyApplication.getInstance().getLoginBean());
        // After logout the stored token reads back as the empty string.
        assertEquals("", PrefsUtil.getString(settings, "login_token"));
    }

    @Test
    public void logOutAndLogOffAskFirstCancelKeepsTheLoginAndLogOffEndsAtLogin() {
        LoginBean me = newUser("犹豫者");
        SettingsActivity settings = openSettings(me);
        AppHost.press(settings.binding.tvSignOut);
        topWindowTap(R.id.tv_cancel);
        AppHost.press(settings.binding.tvLogOff);
        topWindowTap(R.id.tv_cancel);
        // Advancing 500 ms gives any logout or log-off work that the cancels failed to stop a
        // chance to run, so the checks below would catch it.
        AppHost.advance(500);
        assertFalse(settings.isFinishing());
        // The stored token still equals the one the user logged in with.
        assertEquals(me.getToken(), PrefsUtil.getString(settings, "login_token"));

        AppHost.press(settings.binding.tvLogOff);
        topWindowTap(R.id.tv_confirm);
        waitFor(settings::isFinishing);
        // The log-off toast states a 15-day delay before the account is removed.
        assertEquals("注销成功，您的账号将在15天后完成注销", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(MyApplication.getInstance().getLoginBean());
    }

    /** Opens the app and its settings from the Me tab's settings icon. */
    static SettingsActivity openSettings(LoginBean user) {
        MainActivity main = startMain(user);
        // Tab 4 is the Me tab, whose page holds the settings icon; idle lets that page attach
        // before the icon is looked up.
        AppHost.press(main.findViewById(R.id.ll_tab4));
        AppHost.idle();
        AppHost.press(main.findViewById(R.id.iv_settings));
        return (SettingsActivity) AppHost.next(main);
    }

    /** Taps the view with the id in the topmost window (a dialog). */
    static void topWindowTap(int id) {
        // The last entry of windows() is taken as the topmost, so the dialog must already be
        // attached when this runs.
        View top = AppHost.windows().get(AppHost.windows().size() - 1);
        AppHost.press(top.findViewById(id));
        AppHost.idle();
    }
}
