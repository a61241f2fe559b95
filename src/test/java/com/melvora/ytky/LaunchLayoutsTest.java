/*
 * Inflates the launch page layout and the permission statement dialog through their generated view
 * bindings under the app theme, and checks that the binding fields, findViewById with R ids and
 * the resource names behind those ids all line up.
 */
package com.melvora.ytky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.melvora.ytky.databinding.ActivityLaunchPageBinding;
import com.melvora.ytky.databinding.DialogPermissionStatementBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The launch screen and the permission statement inflate from the built resources through R.java's ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LaunchLayoutsTest {

    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Hyly));
    }

    @Test
    public void launchScreenAndPermissionStatementInflateThroughGivenIds() {
        ActivityLaunchPageBinding launch = ActivityLaunchPageBinding.inflate(inflater());
        assertNotNull(launch.contentLayout);
        assertEquals("com.melvora.ytky:layout/activity_launch_page",
                launch.getRoot().getResources().getResourceName(R.layout.activity_launch_page));

        DialogPermissionStatementBinding statement = DialogPermissionStatementBinding.inflate(inflater());
        TextView confirm = statement.getRoot().findViewById(R.id.tv_confirm);
        // The view found by R.id.tv_confirm must be the very object the binding holds as
        // confirmText, so the binding and R agree on the id.
        assertEquals(confirm, statement.confirmText);
        assertEquals("com.melvora.ytky:id/tv_confirm", confirm.getResources().getResourceName(R.id.tv_confirm));
        assertNotNull(statement.cancelText);
        assertNotNull(statement.titleText);
    }
}
