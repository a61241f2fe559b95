/*
 * Hides the navigation bar in sticky immersive mode and, once the listener is installed, hides it
 * again whenever the system bars come back.
 */
package com.app.util;

import android.view.View;

public class SystemUiHider {

    public static void hideSystemUi(View contentView) {
        // With IMMERSIVE_STICKY, a swipe shows the bar only briefly and leaves the hide flag set.
        contentView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void listenForSystemUiChange(final View contentView) {
        contentView.setOnSystemUiVisibilityChangeListener(
                visibility -> onSystemUiChanged(contentView, visibility)
        );
    }

    private static void onSystemUiChanged(View contentView, int visibility) {
        if (visibility == 0) { // 系统栏重新显示
            hideSystemUi(contentView); // 再次隐藏导览列
        }
    }
}
