// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (not served here): both callbacks in
// one.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
