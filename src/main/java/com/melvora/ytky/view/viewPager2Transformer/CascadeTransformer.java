/*
 * Animates ViewPager2 page changes so the page right of centre stays stacked under the current
 * one, fading and shrinking as it moves away, while the centred or left page is left at full size.
 * ViewPager2 calls transformPage for each attached page with its offset in page widths, and the
 * offset picks one of four ranges.
 */
package com.melvora.ytky.view.viewPager2Transformer;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Viewpager2 翻页的动画 the Transform of the Viewpager2
 */
public class CascadeTransformer implements ViewPager2.PageTransformer {

    private static final float minScale = 0.85f;

    @Override
    @SuppressLint("NewApi")
    public void transformPage(@NonNull View page, float position) {
        page.animate().setDuration(100).start();
        if (position < -1) {
            // [-Infinity,-1)
            page.setAlpha(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else if (position <= 0) {// 从 -1 到 0 the position trans [-1,0]
            page.setAlpha(1);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setTranslationZ(0);
            page.setTranslationX(0);
        } else if (position <= 1) {// 从 0 到 1 the position trans [0,1]
            page.setAlpha(1 - position);
            // Cancels the page's own slide, so the incoming page stays put behind the current page
            // instead of moving in from the right.
            page.setTranslationX(-position * page.getWidth());
            // Scale runs from 1 at position 0 down to minScale at 1; at 0.5 it is 0.85 + 0.15 *
            // 0.5 = 0.925.
            float scaleFactor = minScale + (1 - minScale) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            // Negative Z for positive positions draws the right-hand page beneath the page being
            // swiped away.
            page.setTranslationZ(-position);

        } else {
            // (1,+Infinity]
            page.setAlpha(0);
        }

    }


}
