// Stand-in for SmartRefreshLayout's ClassicsHeader (not served here): the text header shown above
// the content while it is pulled down, one text per state, with the time of the last refresh.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends TextView {
    public static final int PULLING = 0, RELEASE = 1, REFRESHING = 2, FINISHED = 3;

    public String textPulling = "下拉刷新";
    public String textRelease = "松开刷新";
    public String textRefreshing = "正在刷新";
    public String textFinish = "刷新完成";
    private boolean enableLastTime = true;
    private Date lastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setState(PULLING);
    }

    public ClassicsHeader setEnableLastTime(boolean enabled) {
        enableLastTime = enabled;
        return this;
    }

    /** Called by SmartRefreshLayout as the pull goes on; FINISHED stamps the last refresh time. */
    public void setState(int state) {
        if (state == FINISHED) {
            lastTime = new Date();
        }
        String text = new String[]{textPulling, textRelease, textRefreshing, textFinish}[state];
        if (enableLastTime && lastTime != null) {
            text += "\n上次更新 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(lastTime);
        }
        setText(text);
    }
}
