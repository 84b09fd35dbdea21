/*
 * Draws a stroked arc turning around the centre of its bounds, used as a loading spinner.
 * setPercent maps a progress value from 0 to 1 to the arc's sweep, alpha and rotation, while start
 * posts a runnable that turns the arc and grows its sweep every 16 ms, moving to the next colour
 * each full turn. stop removes that runnable and resets the angles, and draw rebuilds the path
 * from the current fields on each frame.
 */
package com.dranonex.ejl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * 旋转的进度圆弧
 */
public class SpinnerDrawable extends LoadingDrawable {
    private static final int STROKE_WIDTH_DP = 3;
    /**
     * Android arc angles run clockwise from 3 o'clock, so 270 starts the arc at the top.
     */
    private static final int START_ANGLE = 270;
    private static final int FULL_CIRCLE_DEGREES = 360;

    private Paint mPaint;
    private RectF arcBounds = new RectF();
    //绘制路径
    private Path mPath;

    private float rotation;
    private float sweepAngle;
    private int mColorIndex;
    private int mAlpha;

    /**
     * 初始化画笔
     */
    public SpinnerDrawable(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dpToPx(STROKE_WIDTH_DP));
        mPath = new Path();
        // White until setPercent or the animation picks a colour from getColors.
        mPaint.setColor(0xffffffff);
    }

    @Override
    public void setPercent(float percent, boolean isUser) {
        // Values above 1 are clamped; for 0.5 the sweep is 179.999, the alpha 127 and the rotation
        // 180, and at 1 the sweep is 359.999 rather than a full 360.
        if (percent >= 1) {
            percent = 1;
        }
        int[] colors = this.getColors();
        mPaint.setColor(colors[0]);
        sweepAngle = percent * FULL_CIRCLE_DEGREES - 0.001f;
        mAlpha = (int) (255 * percent);
        rotation = FULL_CIRCLE_DEGREES * percent;
        invalidateSelf();
    }

    /**
     * 旋转动画，每转一圈切换一次颜色
     */
    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            // When not running the runnable does not post itself again, which ends the loop.
            if (isRunning()) {
                final int[] colors = getColors();
                final int colorsLen = colors.length;
                // 5 degrees per 16 ms tick makes a full turn 72 ticks, about 1.15 s when posts run
                // on time.
                final float increment = 5f;
                rotation = rotation + increment;
                if (rotation >= FULL_CIRCLE_DEGREES) {
                    rotation = 0;
                    mColorIndex++;
                    // Wraps so the colours repeat in order.
                    if (mColorIndex >= colorsLen) {
                        mColorIndex = 0;
                    }
                    mPaint.setColor(colors[mColorIndex]);
                }
                // The sweep follows the rotation, so the arc grows from nothing to a full circle
                // during each turn and starts again from 0.
                sweepAngle = rotation;
                invalidateSelf();
                postDelayed(this, 16);
            }
        }
    };

    @Override
    public void start() {
        setSpinning(true);
        post(animationRunnable);
    }

    @Override
    public void stop() {
        setSpinning(false);
        // Removing the pending runnable stops the ticks; zeroed angles make the next start begin
        // from the top, while the colour index is kept.
        removeCallbacks(animationRunnable);
        sweepAngle = 0;
        rotation = 0;
    }

    @Override
    public void setAlpha(int alpha) {
        // Applied at each draw; setPercent overwrites it.
        mAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the rotation from touching anything drawn on the canvas after
        // this.
        canvas.save();
        // The arc is inset by the stroke width inside a square of min(width, height) centred in the
        // bounds, and turns around that centre. For example, bounds 100x80 at 3dp and density 2
        // give 16 to 84 across and 6 to 74 down.
        canvas.rotate(rotation, getBounds().exactCenterX(), getBounds().exactCenterY());
        mPath.reset();
        float size = Math.min(getBounds().width(), getBounds().height());
        float left = getBounds().exactCenterX() - size / 2 + dpToPx(STROKE_WIDTH_DP);
        float top = getBounds().exactCenterY() - size / 2 + dpToPx(STROKE_WIDTH_DP);
        float right = left + size - 2 * dpToPx(STROKE_WIDTH_DP);
        float bottom = top + size - 2 * dpToPx(STROKE_WIDTH_DP);
        arcBounds.set(left, top, right, bottom);
        // forceMoveTo true starts the arc as a new contour, and the path was reset just above so
        // only this frame's arc is drawn.
        mPath.arcTo(arcBounds, START_ANGLE, sweepAngle, true);

        // Set after any setColor, because setColor also replaces the paint's alpha.
        mPaint.setAlpha(mAlpha);

        canvas.drawPath(mPath, mPaint);
        canvas.restore();
    }
}
