/*
 * Rotates a view in three phases over one run: from the start angle to the intermediate angle,
 * then to the end angle, then back to the start. applyTransformation picks the phase by
 * interpolated time and sets a rotation matrix about the pivot. The pivot comes from anchor values
 * and modes: updatePivot resolves absolute values first, and initialize resolves them again
 * against the view and parent sizes.
 */
package com.app.util;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ThreeStageRotateAnimation extends Animation {

    //开始角度
    private float fromDegrees;
    //第一次停顿角度
    private float pivotDegrees;
    //结束角度
    private float toDegrees;
    //旋转时的Pivot位置
    private float pivotX;
    //旋转时的Pivot位置
    private float pivotY;

    /**
     * Mode 0 is Animation.ABSOLUTE, which takes the anchor as a pixel value; initialize resolves
     * other modes with resolveSize.
     */
    private int xAnchorMode = 0;

    private int yAnchorMode = 0;

    private float xAnchor = 0.0f;

    private float yAnchor = 0.0f;

    /**
     * Without anchors, the pivot stays at the view's top-left corner (0,0).
     */
    public ThreeStageRotateAnimation(float fromDegrees, float pivotDegrees, float toDegrees) {
        super();
        this.fromDegrees = fromDegrees;
        this.pivotDegrees = pivotDegrees;
        this.toDegrees = toDegrees;
        pivotX = 0.0f;
        pivotY = 0.0f;

    }


    public ThreeStageRotateAnimation(float fromDegrees, float pivotDegrees, float toDegrees, float pivotX, float pivotY) {
        super();
        this.fromDegrees = fromDegrees;
        this.pivotDegrees = pivotDegrees;
        this.toDegrees = toDegrees;
        xAnchorMode = 0;
        yAnchorMode = 0;
        xAnchor = pivotX;
        yAnchor = pivotY;
        updatePivot();
    }

    public ThreeStageRotateAnimation(float fromDegrees, float pivotDegrees, float toDegrees, int xAnchorMode, float xAnchor, int yAnchorMode, float yAnchor) {
        super();
        this.fromDegrees = fromDegrees;
        this.pivotDegrees = pivotDegrees;
        this.toDegrees = toDegrees;
        this.xAnchor = xAnchor;
        this.xAnchorMode = xAnchorMode;
        this.yAnchor = yAnchor;
        this.yAnchorMode = yAnchorMode;
        updatePivot();
    }

    /**
     * Only absolute anchors can be resolved before sizes are known; other modes keep their current
     * pivot until initialize.
     */
    private void updatePivot() {

        if (xAnchorMode == 0) {
            pivotX = xAnchor;
        }

        if (yAnchorMode == 0) {
            pivotY = yAnchor;
        }
    }


    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // 从开始角度到第一次停顿角度占比例为 0 - 0.25f (在总时长内)
        //当 interpolatedTime <= 0.25f 时执行以下可以为变量赋值
        float degrees;
        // The phases take 25%, 50% and 25% of the time. Example: from 0, intermediate 30 and end
        // -30 give 30 at 0.25, 0 at 0.5, -30 at 0.75 and -15 at 0.875, ending back at 0.
        if (interpolatedTime <= 0.25f){
            //除以0.25f保证相对于时长总比例还是 0 - 1.0f;
            degrees = fromDegrees + (pivotDegrees- fromDegrees) * interpolatedTime / 0.25f;
            //当 interpolatedTime > 0.25f && interpolatedTime < 0.75f
        }else if (interpolatedTime > 0.25f  &&  interpolatedTime < 0.75f ){
            //除以0.5保证相对于时长总比例还是 0 - 1.0f;
            degrees = pivotDegrees + (toDegrees- pivotDegrees) * (interpolatedTime - 0.25f) / 0.5f;
        }else {
            //除以0.25保证相对于时长总比例还是 0 - 1.0f;
            degrees = toDegrees+ (fromDegrees- toDegrees) * (interpolatedTime - 0.75f) / 0.25f;
        }
        System.out.println("degrees="+degrees);
        float scale = getScaleFactor();
        // A (0,0) pivot rotates about the origin, the same as the call without a pivot.
        if (pivotX == 0.0f && pivotY == 0.0f) {
            t.getMatrix().setRotate(degrees);
        } else {
            // Scaling the pivot by getScaleFactor keeps it on the same point when the animation is
            // scaled.
            t.getMatrix().setRotate(degrees, pivotX * scale, pivotY * scale);
        }


    }


    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // resolveSize turns the anchor into pixels; for example, RELATIVE_TO_SELF 0.5 on a
        // 200-pixel-wide view gives 100.
        pivotX = resolveSize(xAnchorMode, xAnchor, width, parentWidth);
        pivotY = resolveSize(yAnchorMode, yAnchor, height, parentHeight);
    }


}
