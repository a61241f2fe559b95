/*
 * Turns ViewPager2 pages like faces of a box: each page rotates 90 degrees per page of offset
 * about the vertical edge it shares with the centred page, and shrinks slightly halfway between
 * pages. Pages beyond one width are held at a full 90 degree turn.
 */
package com.melvora.ytky.view.viewPager2Transformer;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Viewpager2 翻页的动画
 * the Transform of the Viewpager2
 */
public class SquareBoxTransformer implements ViewPager2.PageTransformer {

    private static final float maxRotation = 90f;
    private static final float minScale = 0.9f;

    @SuppressLint("NewApi")
    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setPivotY(page.getHeight() / 2f);

        if (position < -1.0f) {
            // [-Infinity,-1)
            page.setRotationY(-maxRotation);
            // The right edge is the left page's hinge against the centred page, matching the pivot
            // used inside the range.
            page.setPivotX(page.getWidth());
        } else if (position <= 1.0f) {
            // [-1,1]
            float s = 0;
            // Angle is linear in position, so at -0.5 the page is turned -45 degrees.
            page.setRotationY(maxRotation * position);

            if (position < 0) {
                // [-1,0)
                s = position + 0.5f;
                // At -0.5, s is 0 and scale bottoms out at minScale 0.9; at -1 and 0 it is back to
                // 1.
                s = minScale + (1 - minScale) * 4 * s * s;
                page.setScaleX(s);
                page.setScaleY(s);

                page.setPivotX(page.getWidth());
            } else {
                // [0,1]
                s = position - 0.5f;// [-0.5,0.5]
                s = minScale + (1 - minScale) * 4 * s * s;
                page.setScaleX(s);
                page.setScaleY(s);

                // The right-hand page hinges on its left edge, the side that touches the centred
                // page.
                page.setPivotX(0);

            }
        } else {
            // (1,+Infinity)
            page.setRotationY(maxRotation);
            page.setPivotX(0);
        }
    }
}
