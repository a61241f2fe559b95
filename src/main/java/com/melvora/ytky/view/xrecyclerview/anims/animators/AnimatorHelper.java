package com.melvora.ytky.view.xrecyclerview.anims.animators;

import android.view.View;

/**
 * Puts a row view back to its resting look after an animation was cut short, so a recycled view
 * does not keep a half-finished fade, scale or slide.
 */
public class AnimatorHelper {

    public static void clear(View view) {
        view.animate().cancel();
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
    }
}
