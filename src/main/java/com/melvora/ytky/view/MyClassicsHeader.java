package com.melvora.ytky.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Refresh header whose screen sets its own texts for the pulling (t), release (u), refreshing (w)
 * and finished (x) states, and turns the last-refresh time on or off with I.
 */
public class MyClassicsHeader extends ClassicsHeader {

    public String t;
    public String u;
    public String w;
    public String x;

    public MyClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyClassicsHeader I(boolean enabled) {
        setEnableLastTime(enabled);
        return this;
    }

    @Override
    public void setState(int state) {
        // The parent constructor shows the first state before the screen has set any text.
        if (t != null) {
            textPulling = t;
            textRelease = u;
            textRefreshing = w;
            textFinish = x;
        }
        super.setState(state);
    }
}
