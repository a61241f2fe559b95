package com.melvora.ytky.view.xrecyclerview.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root view of layout_hrecyclerview_refresh_header, the classic pull-to-refresh header layout of
 * the list kit.
 */
public class ClassicRefreshHeaderView extends FrameLayout {

    public ClassicRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
