/*
 * Reports when the app as a whole moves to the foreground or background by counting started
 * activities through a lifecycle callback registered on the Application. register stores one
 * listener and installs the callback. The callback's onActivityStarted and onActivityStopped
 * update a shared count and a configuration-change flag, and call the listener on the 0-to-1 and
 * 1-to-0 transitions of the count.
 */
package com.app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppForegroundWatcher {
    private ForegroundListener listener;

    public interface ForegroundListener {
        void onForeground();
        void onBackground();
    }

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Counts activities that are started and not yet stopped. Going from 0 to 1 reports
        // foreground; going back to 0 reports background, unless an activity is being recreated
        // for a configuration change.
        private int startedCount = 0;
        private boolean changingConfigurations = false;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // No-op
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            if (startedCount == 1 && !changingConfigurations && listener != null) {
                listener.onForeground();
            }
            // Cleared after every start, so a flag left by a configuration change suppresses only
            // the one start that follows it.
            changingConfigurations = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // No-op
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // No-op
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            // Example: rotating the only visible activity stops it with the flag true, so the
            // count reaches 0 without onBackground; its replacement then starts at count 1 with
            // the flag still true, so there is no onForeground either.
            changingConfigurations = activity.isChangingConfigurations();
            if (startedCount == 0 && !changingConfigurations && listener != null) {
                listener.onBackground();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // No-op
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // No-op
        }
    };

    public void register(Application app, ForegroundListener listener) {
        // Only one listener is held; a second register call replaces the first.
        this.listener = listener;
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void unregister(Application app) {
        app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
