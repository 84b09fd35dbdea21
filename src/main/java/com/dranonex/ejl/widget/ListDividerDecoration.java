/*
 * Draws a 1 dp line in a fixed colour under every RecyclerView row, and can skip the first row as
 * a header. getItemOffsets reserves the line's height below each non-header item, and onDraw
 * paints a rectangle into that space across the parent's padded width.
 */
package com.dranonex.ejl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 列表分割线：每行下方一条1dp的浅灰线
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int DIVIDER_COLOR = 0xffe5e5e5;

    private Paint mPaint;
    private int mHeight;
    //第一行是头部时，头部下方不画线
    private boolean hasHeader;

    public ListDividerDecoration(Context context) {
        this(context, false);
    }

    public ListDividerDecoration(Context context, boolean hasHeader) {
        this.hasHeader = hasHeader;
        // 1 dp converted to pixels and truncated: 3 px at density 3.0, 1 px at density 1.5.
        mHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        mPaint = new Paint();
        mPaint.setColor(DIVIDER_COLOR);
    }

    private boolean isHeader(View view, RecyclerView parent) {
        // Decided by adapter position, so only the item at position 0 counts. A view with no
        // adapter position (-1) is never treated as the header.
        return hasHeader && parent.getChildAdapterPosition(view) == 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isHeader(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, mHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isHeader(child, parent)) {
                continue;
            }
            // The line starts at the child's bottom edge and is mHeight tall, which is the band
            // getItemOffsets leaves free.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
