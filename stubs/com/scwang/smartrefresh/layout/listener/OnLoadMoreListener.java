// Stand-in for SmartRefreshLayout's OnLoadMoreListener (not served here): called when the content,
// scrolled to its end, is dragged up or reaches its end with auto load-more on.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
