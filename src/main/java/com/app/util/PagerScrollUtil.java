/*
 * Scrolls a ViewPager2 to a target page over a given duration by driving a fake drag from a
 * ValueAnimator. The animator counts pixels from 0 to the page difference times the pager width.
 * Each frame drags by the change since the last frame, and the start and end callbacks begin and
 * finish the fake drag.
 */
package com.app.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class PagerScrollUtil{
    public static void smoothScrollToPage(ViewPager2 viewPager, int targetPosition, long duration) {
        int currentPage = viewPager.getCurrentItem();
        int totalPages = targetPosition - currentPage;
        // Example: from page 1 to page 3 on a 1080-pixel pager, 2 pages give 2160 pixels. A target
        // before the current page gives a negative distance and scrolls back.
        int scrollDistance = totalPages * viewPager.getWidth();

        ValueAnimator animator = ValueAnimator.ofInt(0, scrollDistance);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Each scroll keeps its own offset, so a scroll that starts while another runs
            // doesn't upset the other's deltas.
            private int lastDragOffset;

            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int dragOffset = (int) animation.getAnimatedValue();

                float dragOffsetDelta = dragOffset - lastDragOffset;
                // The negative sign drags content backward for a positive distance, moving toward
                // higher page indexes.
                viewPager.fakeDragBy(-dragOffsetDelta);
                lastDragOffset = dragOffset;
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                viewPager.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // cancel() also triggers onAnimationEnd, so the drag is finished here in that case
                // too.
                viewPager.endFakeDrag();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });

        //设置插值器
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
    }
}
