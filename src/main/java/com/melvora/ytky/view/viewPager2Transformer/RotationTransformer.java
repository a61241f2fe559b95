/*
 * Rotates ViewPager2 pages about a vertical edge while they slide, the left neighbour hinged on
 * its left edge and the right neighbour on its right edge. Within one page of centre both the
 * angle and a dip in scale follow the square of the position. Pages further out are held at a full
 * 90 degree turn.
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
public class RotationTransformer implements ViewPager2.PageTransformer {

    private static final float maxRotation = 90f;
    private static final float minScale = 0.9f;

    @SuppressLint("NewApi")
    @Override
    public void transformPage(@NonNull View page, float position) {

        // Cancelling 80% of the slide leaves a fifth of the normal movement; at position 1 on a
        // 1000 px page the shift is -800 px.
        page.setTranslationX(-position * page.getWidth() * 0.8f);
        page.setPivotY(page.getHeight() / 2f);

        if (position < -1.0f) {
            // [-Infinity,-1)
            page.setRotationY(-maxRotation);
            page.setPivotX(0f);
        } else if (position <= 1.0f) {
            // [-1,1]
            float s = 0, p = 0;

            if (position < 0) {
                // [-1,0)
                s = position + 0.5f;
                // Scale is 1 at -1 and 0 and dips to minScale at -0.5; at -0.25, s is 0.25 and the
                // result is 0.9 + 0.1 * 4 * 0.0625 = 0.925.
                s = minScale + (1 - minScale) * 4 * s * s;
                page.setScaleX(s);
                page.setScaleY(s);

                p = position * position;
                // Angle grows with the square of the offset, so at -0.5 the page is turned 22.5
                // degrees.
                page.setRotationY(maxRotation * p);
                page.setPivotX(0);
            } else {
                // [0,1]
                s = position - 0.5f;// [-0.5,0.5]
                s = minScale + (1 - minScale) * 4 * s * s;
                page.setScaleX(s);
                page.setScaleY(s);

                // The negated square turns the right-hand page the other way; at 0.5 it is -22.5
                // degrees.
                p = -position * position;
                page.setRotationY(maxRotation * p);
                page.setPivotX(page.getWidth());

            }
        } else {
            // (1,+Infinity)
            page.setRotationY(maxRotation);
            page.setPivotX(page.getWidth());
        }
    }
}
