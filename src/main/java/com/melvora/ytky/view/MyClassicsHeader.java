package com.melvora.ytky.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Refresh header whose screen sets its own texts for the pulling, release, refreshing and finished
 * states (textPulling...) and turns the last-refresh time off (setEnableLastTime).
 */
public class MyClassicsHeader extends ClassicsHeader {

    public MyClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
