/*
 * Builds and starts View animations: most methods return a configured Animation for the caller to
 * attach, while zoomIn, zoomOut, bounceScale and blink start one on the given view themselves. The
 * overloads of createFade, createFadeIn, createFadeOut, createRotate, createScaleIn and
 * createPulse fill a missing duration with DEFAULT_DURATION and a missing listener with null, then
 * delegate to createAlpha, the full createRotate, createScaleIn or createPulse. No state is kept;
 * each call makes new animation objects.
 */
package com.app.util;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {
    /**
     * Milliseconds used by every overload that takes no duration.
     */
    public static final long DEFAULT_DURATION = 400;
    /**
     * A translation offset in pixels, used by the TranslateAnimations below.
     */
    static final float DEFAULT_OFFSET = 1.0f;

    /**
     * The four-float constructor takes absolute pixel deltas: X goes from 1.5 to 1.0 px and Y
     * stays at 1 px, so the view shifts 0.5 px left over the duration.
     */
    public static TranslateAnimation slideInFromRight(long duration) {
        TranslateAnimation slideIn =
                new TranslateAnimation(1.5f,
                        DEFAULT_OFFSET,
                        DEFAULT_OFFSET,
                        DEFAULT_OFFSET);
        slideIn.setDuration(duration);
        return slideIn;
    }

    /**
     * Same values as slideInFromRight, returned as a separate instance so the two never share
     * state.
     */
    public static TranslateAnimation slideInFromRightAlt(long duration) {
        TranslateAnimation anim =
                new TranslateAnimation(1.5f,
                        DEFAULT_OFFSET,
                        DEFAULT_OFFSET,
                        DEFAULT_OFFSET);
        anim.setDuration(duration);
        return anim;
    }

    /**
     * Grows the view to 110% about its centre over 500 ms; fillAfter on both the scale and the set
     * keeps it enlarged afterwards. clearAnimation first drops any running animation so this one
     * starts from normal size.
     */
    public static void zoomIn(View view) {
        AnimationSet as = new AnimationSet(true);
        ScaleAnimation scale = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(500);
        scale.setFillAfter(true);

        as.addAnimation(scale);
        as.setFillAfter(true);
        view.clearAnimation();
        view.startAnimation(as);
    }


    @SuppressLint("NewApi")
    public static void bounceScale(View view,boolean isZoomIn) {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "scaleX", new float[]{isZoomIn?0.4f:1.0f, isZoomIn?1.0f:0.2f});
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "scaleY", new float[]{!isZoomIn?1.0f:0.4f, !isZoomIn?0.2f:1.0f});
        anim1.setDuration(100);
        anim2.setDuration(100);
        anim1.start();
        anim2.start();
    }

    /**
     * Reverses zoomIn, 110% back to 100% over 500 ms; it does not clear first, since
     * startAnimation replaces any running animation.
     */
    public static void zoomOut(View view){
        AnimationSet as = new AnimationSet(true);
        ScaleAnimation sa=new ScaleAnimation(1.1f, 1.0f, 1.1f, 1f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        sa.setDuration(500);
        sa.setFillAfter(true);
        as.addAnimation(sa);
        as.setFillAfter(true);
        view.startAnimation(as);

    }

    /**
     * X stays at 1 px while Y goes from 1 px to 0, so the view moves 1 px up.
     */
    public static TranslateAnimation slideOutUp(long duration) {
        TranslateAnimation slideOut =
                new TranslateAnimation(DEFAULT_OFFSET,
                        DEFAULT_OFFSET,
                        DEFAULT_OFFSET,
                        0.0f);
        slideOut.setDuration(duration);
        return slideOut;
    }

    /**
     * Fades 0 to 1 over 1200 ms and back again forever at a constant rate; it stops only through
     * cancelAnimation or another startAnimation on the view.
     */
    public static void blink(View view) {
        Animation anim = createAlpha(0, 1, 1200, null);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(anim);
    }

    /**
     * A null listener is skipped, so the animation keeps having none.
     */
    public static  AlphaAnimation createAlpha(float from,float to,long duration,Animation.AnimationListener animationListener) {
        AlphaAnimation ap = new AlphaAnimation(from, to);
        ap.setDuration(duration);
        if(animationListener!=null){
            ap.setAnimationListener(animationListener);
        }
        return ap;
    }



    /**
     * Pivot types and values are passed straight through, so RELATIVE_TO_SELF with 0.5 turns about
     * the view's centre.
     */
    public static  RotateAnimation createRotate(float from,float to,int fromXType,float fromXValue,int fromYType, float fromYValue,long duration,Animation.AnimationListener animationListener){
        RotateAnimation rotateAnimation = new RotateAnimation(from, to, fromXType, fromXValue, fromYType, fromYValue);
        rotateAnimation.setDuration(duration);
        if(animationListener!=null){
            rotateAnimation.setAnimationListener(animationListener);
        }
        return rotateAnimation;
    }

    // 脉搏闪动
    public static  ScaleAnimation createPulse(long duration,Animation.AnimationListener animationListener){
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setAnimationListener(animationListener);
        return scaleAnimation;
    }

    public static  ScaleAnimation createScaleIn(long duration,Animation.AnimationListener animationListener) {
        // This constructor takes the pivot in pixels, so the view grows from zero size about the
        // point 1 px right and 1 px down from its top-left.
        ScaleAnimation sa = new ScaleAnimation(0, 1, 0, 1, 1, 1);
        sa.setDuration(duration);
        sa.setAnimationListener(animationListener);
        return sa;
    }

    public static void cancelAnimation(View view) {
        view.clearAnimation();
    }

    public static  AlphaAnimation createFade(float from,float to){
        return createAlpha(from, to, DEFAULT_DURATION, null);
    }

    public static  AlphaAnimation createFade(float from,float to,long duration){
        return createAlpha(from, to, duration, null);
    }

    public static  AlphaAnimation createFade(float from,float to,Animation.AnimationListener animationListener){
        return createAlpha(from, to, DEFAULT_DURATION, animationListener);
    }

    public static  ScaleAnimation createScaleIn(long duration){
        return createScaleIn(duration, null);
    }

    public static  ScaleAnimation createScaleIn(Animation.AnimationListener animationListener){
        return createScaleIn(DEFAULT_DURATION, animationListener);
    }

    public static  AlphaAnimation createFadeOut() {
        return createAlpha(1, 0, DEFAULT_DURATION, null);
    }

    public static AlphaAnimation createFadeOut(final long duration){
        return createAlpha(1, 0, duration, null);
    }

    public static AlphaAnimation createFadeOut(final long duration, Animation.AnimationListener animationListener){
        return createAlpha(1, 0, duration, animationListener);
    }

    public static AlphaAnimation createFadeOut(Animation.AnimationListener animationListener){
        return createAlpha(1, 0, DEFAULT_DURATION, animationListener);
    }

    public static  ScaleAnimation createPulse(long duration){
        return createPulse(duration, null);
    }

    public static  ScaleAnimation createPulse(Animation.AnimationListener animationListener){
        return createPulse(DEFAULT_DURATION, animationListener);
    }

    /**
     * One turn from 0 to 359 degrees about the view's centre, with no repeat.
     */
    public static RotateAnimation createRotate(){
       return createRotate(0.0F,359F,Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F,DEFAULT_DURATION,null);
    }

    public static RotateAnimation createRotate(long duration){
        return createRotate(0.0F,359F,Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F,duration,null);
    }

    public static RotateAnimation createRotate(long duration, Animation.AnimationListener animationListener){
        return createRotate(0.0F,359F,Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F,duration,animationListener);
    }

    public static RotateAnimation createRotate(Animation.AnimationListener animationListener){
        return createRotate(0.0F,359F,Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F,DEFAULT_DURATION,animationListener);
    }

    public static AlphaAnimation createFadeIn() {
        return createAlpha(0,1,DEFAULT_DURATION, null);
    }

    public static AlphaAnimation createFadeIn(final long duration) {
        return createAlpha(0,1,duration, null);
    }

    public static AlphaAnimation createFadeIn(final long duration, Animation.AnimationListener animationListener) {
        return createAlpha(0,1,duration, animationListener);
    }
    public static AlphaAnimation createFadeIn(Animation.AnimationListener animationListener) {
        return createAlpha(0,1,DEFAULT_DURATION, animationListener);
    }
}
