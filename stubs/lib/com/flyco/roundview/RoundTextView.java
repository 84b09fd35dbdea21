package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for FlycoRoundView's RoundTextView: a plain TextView (its look comes from the layout's
 * android:background).
 */
public class RoundTextView extends TextView {
    public RoundTextView(Context context) {
        super(context);
    }

    /**
     * Ignores the rv_ attributes the real view draws from.
     */
    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
