/*
 * Launches the app from its splash screen and checks its three routes. Accepting the permission
 * statement stores the flag, creates the upload manager and opens login. A stored flag together
 * with a stored token skips the statement and opens the main screen with the version-check extra.
 * Declining finishes the splash without storing the flag, so the statement shows again on the next
 * launch.
 */
package com.melvora.ytky.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.util.PrefsUtil;
import com.melvora.ytky.AppHost;
import com.melvora.ytky.application.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch screen, its permission statement and where it routes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
    }

    @Test
    public void acceptingTheStatementStoresItStartsTheSdksAndOpensLogin() {
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashActivity);
        // The upload manager stays null until the statement is accepted, so setting up the SDK
        // waits for consent.
        assertNull(MyApplication.getInstance().uploadManager);

        AppHost.tap("同意");
        // The splash routes after a delay; advancing 1500 ms lets it start the next screen.
        AppHost.advance(1500);

        assertTrue(PrefsUtil.getBoolean(splash, "isfirst_PermissionStatement", false));
        assertNotNull(MyApplication.getInstance().uploadManager);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aStoredLoginGoesStraightToTheMainScreenWithTheVersionCheck() {
        // Writing both preferences before launch sets the app up for a returning, logged-in user.
        PrefsUtil.putBoolean(MyApplication.getInstance(), "isfirst_PermissionStatement", true);
        PrefsUtil.putString(MyApplication.getInstance(), "login_token", "stored-token");

        Activity splash = AppHost.launch();
        // No accept button on screen means the statement was skipped.
        assertNull(AppHost.viewWithText("同意"));
        AppHost.advance(1500);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The extra name is spelled "cheekVersion", exactly as the app reads it.
        assertTrue(next.getBooleanExtra("cheekVersion", false));
    }

    @Test
    public void decliningClosesTheScreenAndTheStatementReturnsNextTime() {
        Activity splash = AppHost.launch();
        AppHost.tap("不同意");

        assertTrue(splash.isFinishing());
        // Declining starts no other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(PrefsUtil.getBoolean(splash, "isfirst_PermissionStatement", false));
        // A second launch within the same test shows the statement again, because nothing was
        // stored.
        AppHost.launch();
        assertNotNull(AppHost.viewWithText("同意"));
    }
}
