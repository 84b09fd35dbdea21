/*
 * Base for loading-animation drawables. Subclasses draw the frames and respond to pull progress
 * through setPercent. This class supplies a shared colour set, a running flag behind isRunning,
 * and main-thread scheduling for animation steps.
 */
package com.dranonex.ejl.widget;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

/**
 * 加载动画Drawable的基类：颜色、旋转状态和主线程调度
 */
public abstract class LoadingDrawable extends Drawable implements Animatable {
    private static final int[] COLORS = new int[]{0xfff54142, 0xff4285f4, 0xff34a853, 0xfffbbc05};

    private Context mContext;
    /**
     * Bound to the main looper at construction, so posted runnables run on the main thread
     * whichever thread posts them. removeCallbacks cancels the ones still pending.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean spinning;

    public LoadingDrawable(Context context) {
        mContext = context;
    }

    /**
     * 下拉进度，percent 0..1
     */
    public abstract void setPercent(float percent, boolean isUser);

    public int[] getColors() {
        // Returns the static array itself, which all instances share, so changing an entry changes
        // it for every drawable.
        return COLORS;
    }

    public void setSpinning(boolean spinning) {
        // isRunning only reports this flag, and nothing in this class sets it, so subclasses must
        // set it when they start and stop.
        this.spinning = spinning;
    }

    @Override
    public boolean isRunning() {
        return spinning;
    }

    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mHandler.postDelayed(runnable, delayMillis);
    }

    public void removeCallbacks(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }

    public float dpToPx(int dp) {
        // Unrounded pixels for dp at the context's display density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
