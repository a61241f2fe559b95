package com.melvora.ytky.view.xrecyclerview.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of layout_hrecyclerview_refresh_header: the frame that holds HRecyclerView's classic
 * pull-to-refresh header.
 */
public class ClassicRefreshHeaderView extends FrameLayout {

    public ClassicRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
