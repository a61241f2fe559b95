/*
 * Swings ViewPager2 pages like windmill blades: each page turns in its own plane about the middle
 * of its bottom edge, 90 degrees per page of offset, so at position 0.5 it leans 45 degrees.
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
public class WindMillTransformer implements ViewPager2.PageTransformer {

    @SuppressLint("NewApi")
    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight());
        page.setRotation(position * 90f);
    }
}
