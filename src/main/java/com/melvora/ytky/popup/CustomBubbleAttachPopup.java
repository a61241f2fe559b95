/*
 * Shows a bubble popup attached to an anchor, using the custom_bubble_attach_popup layout, with a
 * 20-unit arrow placed where the constructor says.
 */
package com.melvora.ytky.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvora.ytky.R;

import com.lxj.xpopup.core.BubbleAttachPopupView;

public class CustomBubbleAttachPopup extends BubbleAttachPopupView {

    int arrowPosition;

    public CustomBubbleAttachPopup(@NonNull Context context, int arrowPosition) {
        super(context);
        this.arrowPosition = arrowPosition;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setArrowWidth(20);
        // The position given to the constructor is applied here, so it takes effect when the popup
        // is created rather than when it is constructed.
        setArrowPosition(arrowPosition);
        TextView textView = findViewById(R.id.tv);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup;
    }
}
