/*
 * Zooms ViewPager2 pages out as they leave centre: any page at or below position 1 is scaled by
 * distance from centre, and pages further right are held at minScale.
 */
package com.melvora.ytky.view.viewPager2Transformer;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Viewpager2 翻页的动画
 * the Transform of the Viewpager2
 */
public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {

    private static final float minScale = 0.8f;
    private static final float maxScale = 1f;

    @SuppressLint("NewApi")
    @Override
    public void transformPage(View page, float position) {
        if (position <= 1f) {
            // At position 0.5 this gives 0.9; left of -1 the factor keeps falling, for example 0.6
            // at -2.
            float scaleFactor = minScale + (maxScale - minScale) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            if (position > 0) {
                // Nudges the page between 1.6 and 2 px toward centre depending on scale; a page
                // exactly at 0 keeps whatever translation it had.
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);
        } else {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }

}
