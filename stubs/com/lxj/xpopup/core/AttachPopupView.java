// Stand-in for XPopup's AttachPopupView (not served here): a popup whose content sits under the
// view given to the builder's atView, offsetY below it, or above it when there is no room below.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

import android.view.View;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getChildAt(0);
        View anchor = popupInfo.atView;
        if (content == null || anchor == null) {
            return;
        }
        int[] self = new int[2], at = new int[2];
        getLocationInWindow(self);
        anchor.getLocationInWindow(at);
        int width = content.getMeasuredWidth(), height = content.getMeasuredHeight();
        int x = at[0] - self[0] + (anchor.getWidth() - width) / 2;
        x = Math.max(0, Math.min(x, getWidth() - width));
        int y = at[1] - self[1] + anchor.getHeight() + popupInfo.offsetY;
        if (y + height > getHeight()) {
            y = at[1] - self[1] - popupInfo.offsetY - height;
        }
        content.layout(x, y, x + width, y + height);
    }
}
