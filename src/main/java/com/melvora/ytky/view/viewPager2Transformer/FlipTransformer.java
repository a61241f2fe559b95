/*
 * Flips ViewPager2 pages about their vertical centre line: each page is pinned in place, turned
 * 180 degrees per page of offset and shrunk as it leaves centre. It is shown only while within
 * half a page of centre.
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
public class FlipTransformer implements ViewPager2.PageTransformer {

    @SuppressLint("NewApi")
    @Override
    public void transformPage(@NonNull View page, float position) {

        page.setTranslationX(-page.getWidth() * position);
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        // At position 0.5 the page is edge-on at 90 degrees, which is where the visibility check
        // below starts hiding it.
        page.setRotationY(180f * position);

        if (position > -0.5f && position < 0.5f) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }

        final float absolutePosition = Math.abs(position);

        // Scale falls linearly from 1 at centre to 0 at one page away and stays 0 beyond that.
        final float scale = absolutePosition > 1.0f ? 0f : 1.0f - absolutePosition;

        page.setScaleX(scale);
        page.setScaleY(scale);

    }
}
