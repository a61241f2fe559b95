/*
 * Depth-style ViewPager2 page animation: pages left of centre are shown as they are, and the page
 * coming from the right is held in place underneath, fading in and growing from minScale to full
 * size as it reaches the centre. Pages more than one width away are hidden by alpha 0.
 */
package com.melvora.ytky.view.viewPager2Transformer;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Viewpager2 翻页的动画
 * the Transform of the Viewpager2
 */
public class DepthPageTransformer implements ViewPager2.PageTransformer {

    private static final float minScale = 0.75f;

    @SuppressLint("NewApi")
    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1) {
            // (-Infinity,-1)
            // 离开页面
            page.setAlpha(0);
        } else if (position <= 0) {
            //[-1,0]
            // 即将要离开的页面,不做动画
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else if (position <= 1) {
            // (0,1]
            // 向左滑，左移即将进入的页面
            page.setAlpha(1 - position);
            // Offsets the page by exactly its slide distance so it appears fixed; at position 0.4
            // on a 1000 px page that is -400 px.
            page.setTranslationX(pageWidth * -position);
            // 缩放一定的比例0.75-1
            // Scale the page down (between minScale and 1)
            float scaleFactor = minScale
                    + (1 - minScale) * (1 - Math.abs(position));
            // At position 0.4 the factor is 0.75 + 0.25 * 0.6 = 0.9.
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        } else {
            // (1,+Infinity)
            // 离开页面
            page.setAlpha(0);
        }
    }
}
