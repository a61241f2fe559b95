/*
 * Draws a ring progress indicator. setMax and setProgress store a value and invalidate, and onDraw
 * turns progress over max into a sweep angle on each draw. The paints and the bounds rectangle are
 * created once and reused, so drawing allocates nothing.
 */
package com.melvora.ytky.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melvora.ytky.R;

/**
 * Ring that fills clockwise from the top as a recording plays: a grey track with the played part
 * drawn over it in the main colour.
 */
public class CircleProgressBar extends View {

    /**
     * Default of 100 lets progress read as a percentage until setMax is called.
     */
    private int max = 100;
    private int progress;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2dp converted to pixels; at density 3 this gives a 6px stroke.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(getResources().getColor(R.color.lineColor));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(getResources().getColor(R.color.main_color));
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the oval is inset by half the stroke to keep the
        // ring's outer edge inside the view; for a 6px stroke the inset is 3px.
        float inset = trackPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, trackPaint);
        // -90 degrees starts the arc at twelve o'clock. The float 360f makes the sweep a float
        // product: progress 25 of max 100 gives 90 degrees.
        canvas.drawArc(bounds, -90, 360f * progress / max, false, progressPaint);
    }
}
