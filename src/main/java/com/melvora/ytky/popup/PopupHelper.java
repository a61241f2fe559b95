/*
 * Shows a full-width popup pinned to the bottom of the screen and fades the host Activity's window
 * while the popup is open. Each show method builds a new PopupWindow around the given view, sets
 * its animation style and a dismiss listener, then calls showAtBottom, which displays it and
 * starts the dim animation. The dismiss listener runs the reverse animation. The context and the
 * most recent popup are the shared state.
 */
package com.melvora.ytky.popup;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.melvora.ytky.R;

/**
 * 从底部弹出的 PopupWindow，显示时让 activity 背景变暗
 */

public class PopupHelper {

    /**
     * Dimming works only when this is an Activity; other contexts still show the popup, just
     * without the fade.
     */
    private Context context;
    /**
     * Holds only the popup from the latest show call, so dismiss acts on that one alone; while
     * null, dismiss does nothing.
     */
    private PopupWindow popupWindow;

    public PopupHelper(Context context) {
        this.context = context;
    }

    /**
     * Shows only when the context is non-null and, if it is an Activity, not destroyed. The dim
     * animation runs whenever this check passes and the context is an Activity.
     */
    private void showAtBottom(View anchor) {
        if (context != null && (!(context instanceof Activity) || !((Activity) context).isDestroyed())) {
            if (popupWindow != null && !popupWindow.isShowing()) {
                popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
            animateWindowAlpha(true);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    // 弹窗显示或消失时, activity 的 background 亮度渐变
    public void animateWindowAlpha(final boolean dim) {
        // Only an Activity context has a window to dim; other contexts are skipped. Dimming
        // goes from 1 to 0.5 and undimming from 0.5 to 1, each over 400 ms.
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // Sets the dim-behind flag on the host window before the alpha animation starts.
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ValueAnimator valueAnimator;
        if (dim) {
            valueAnimator = ValueAnimator.ofFloat(1f, 0.5f);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0.5f, 1f);
        }
        valueAnimator.setDuration(400).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The animated value only affects the window once setAttributes is called, so the
                // params are reapplied on every frame.
                attributes.alpha = value;
                window.setAttributes(attributes);
            }
        });
        valueAnimator.start();
    }

    /**
     * 展示在最底部
     */
    public void showDefault(View anchor) {
        // The given view becomes the popup's content and is also the parent for showAtLocation; it
        // fills the width and wraps its height.
        popupWindow = new PopupWindow(anchor,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // A background is set (here fully transparent) so outside touches and back presses can
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 点击空白处可以取消 pop
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reverses the dim (0.5 back to 1) however the popup was closed, whether by
                // dismiss(), back, or an outside tap.
                animateWindowAlpha(false);
            }
        });
        showAtBottom(anchor);
    }

    /**
     * Same as showDefault, except the height is fixed to h pixels and taps outside do not close
     * the popup.
     */
    public void showWithHeight(View anchor, int h) {
        popupWindow = new PopupWindow(anchor,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // Overrides the WRAP_CONTENT height given to the constructor.
        popupWindow.setHeight(h);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                animateWindowAlpha(false);
            }
        });
        showAtBottom(anchor);
    }

}
