// Stand-in for XPopup's BubbleAttachPopupView (not served here): an attached popup drawn as a
// speech bubble. The arrow settings only change its looks and are not drawn here.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class BubbleAttachPopupView extends AttachPopupView {
    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        return this;
    }

    public BubbleAttachPopupView setArrowPosition(int position) {
        return this;
    }
}
