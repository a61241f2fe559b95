/*
 * An AppBarLayout behavior that adjusts nested flings before passing them to the standard
 * behavior: it sets the consumed flag from the scrolling child's type and position, and raises
 * weak fling speeds to a fixed minimum. Pre-scroll events record whether the latest step had a
 * positive dy above a small threshold. When the nested scroll stops, that recorded step is
 * replayed as a fling, so the behavior still gets a fling even when the gesture ends without one.
 * The pending flag and velocity are shared by these three callbacks and depend on pre-scroll
 * events arriving before the stop.
 */
package com.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {
    private static final String CLASS_NAME = "com.melvora.ytky.util.FlingBehavior";
    private static final int DEFAULT_DIRECTION = 1;
    private static final float MAX_FLING_VELOCITY = 1500.0f;
    private static final float MIN_SCROLL_VELOCITY = 2.0f;
    boolean isFlingPending = false;
    float pendingFlingVelocity = 0.0f;

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, float velocityX, float velocityY, boolean consumed) {
        if (target instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) target;
            // On an upward fling over a RecyclerView, consumed is true only when the first
            // laid-out child is past adapter position 1; positions 0 and 1 count as near the top
            // and give false.
            if (velocityY < 0.0f) {
                consumed = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) > 1;
            }
        }
        if (target instanceof NestedScrollView) {
            if (velocityY > 0.0f) {
                consumed = true;
            }
        }
        // Slower flings are raised to MAX_FLING_VELOCITY, keeping their direction
        if (Math.abs(velocityY) < MAX_FLING_VELOCITY) {
            // A velocity of exactly zero is not negative, so it becomes +1500.
            velocityY = (velocityY < 0.0f ? -1 : 1) * MAX_FLING_VELOCITY;
        }
        return super.onNestedFling(coordinatorLayout, appBarLayout, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed);
        // dy is an int, so a step of 3 pixels or more is recorded, while 2 or less clears the
        // pending flag.
        if (dy > MIN_SCROLL_VELOCITY) {
            this.isFlingPending = true;
            this.pendingFlingVelocity = dy;
            return;
        }
        this.isFlingPending = false;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target) {
        super.onStopNestedScroll(coordinatorLayout, appBarLayout, target);
        if (this.isFlingPending) {
            // The replay goes through this class's onNestedFling, which raises the recorded dy to
            // at least 1500; because dy is positive, consumed stays true.
            onNestedFling(coordinatorLayout, appBarLayout, target, 0.0f, this.pendingFlingVelocity, true);
        }
    }

    public FlingBehavior() {
    }

    /**
     * This two-argument constructor lets the behavior be created from layout XML.
     */
    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
