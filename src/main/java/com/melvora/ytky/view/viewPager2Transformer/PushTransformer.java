/*
 * Pushes pages during ViewPager2 paging: each page moves at half the normal slide speed and is
 * squeezed horizontally as it leaves centre.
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
public class PushTransformer implements ViewPager2.PageTransformer {

    public PushTransformer() {
    }

    @SuppressLint("NewApi")
    @Override
    public void transformPage(@NonNull View page, float position) {

        // Cancels half the slide; at position 1 a 1000 px page is shifted back 500 px.
        page.setTranslationX(-position * page.getWidth() / 2f);
        final float absolutePosition = Math.abs(position);
        // Width shrinks linearly to 0 at one page away and stays 0 beyond; height is not changed.
        final float scale = absolutePosition > 1.0f ? 0f : 1.0f - absolutePosition;
        page.setScaleX(scale);

    }
}
