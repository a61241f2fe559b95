// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, served by no registry here): a
// pull-to-refresh layout around one content view. Dragging the content down from its top past a
// threshold calls the refresh listener; dragging it up from its end, or scrolling a RecyclerView to
// its end with auto load-more on, calls the load-more listener. finishRefresh and finishLoadMore
// end those states. A ClassicsHeader child, if the layout holds one, is shown above the content.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Lays out one content view shifted down or up by a vertical offset, with any ClassicsHeader child
 * placed just above it. onInterceptTouchEvent takes a drag once it passes the touch slop toward an
 * edge the content cannot scroll past. onTouchEvent then sets the offset to the finger's movement
 * times dragRate. Releasing past 60dp calls startRefresh or startLoadMore; at rate 0.5 that takes
 * a 120dp finger move. Each of those sets refreshing or loading and calls its listener, and does
 * not call it again until finishRefresh or finishLoadMore clears the flag.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private ClassicsHeader header;
    private View content;
    private boolean enableRefresh = true, enableLoadMore = true, enableAutoLoadMore = true;
    private boolean refreshing, loading;
    private float dragRate = 0.5f, downY;
    private int offset;
    private final int threshold, touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                header = (ClassicsHeader) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && enableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (header != null) {
            header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (content != null) {
            content.layout(0, offset, r - l, offset + b - t);
        }
        if (header != null) {
            header.layout(0, offset - header.getMeasuredHeight(), r - l, offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && enableRefresh && !refreshing && !content.canScrollVertically(-1)
                    || dy < -touchSlop && enableLoadMore && !loading && !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) ((ev.getY() - downY) * dragRate);
                setOffset(dy > 0 && enableRefresh || dy < 0 && enableLoadMore ? dy : 0);
                if (header != null && dy > 0) {
                    header.setState(dy >= threshold ? ClassicsHeader.RELEASE : ClassicsHeader.PULLING);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset >= threshold) {
                    startRefresh();
                } else if (offset <= -threshold) {
                    startLoadMore();
                }
                setOffset(refreshing && header != null ? header.getMeasuredHeight() : 0);
                return true;
        }
        return false;
    }

    /**
     * Each change jumps straight to the new offset through a fresh layout pass, with no animation,
     * unlike SmartRefreshLayout, whose content springs back animated.
     */
    private void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    private void startRefresh() {
        if (!enableRefresh || refreshing || refreshListener == null) {
            return;
        }
        refreshing = true;
        if (header != null) {
            header.setState(ClassicsHeader.REFRESHING);
        }
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!enableLoadMore || loading || loadMoreListener == null) {
            return;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** How far the content moves per pixel of finger movement. */
    @Override
    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing && header != null) {
            header.setState(ClassicsHeader.FINISHED);
        }
        refreshing = false;
        setOffset(0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }
}
