/*
 * A scrollable tab bar tied to a ViewPager. setViewPager builds one TextView tab per adapter page
 * and listens for page changes. Tapping a tab sets the pager's current item, and the pager's
 * onPageSelected then calls selectTab, which recolours the tabs, scrolls the chosen one toward the
 * centre and records currentPosition. onDraw then paints the underline beneath the tab at
 * currentPosition.
 */
package com.dranonex.ejl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager的标签栏：每页一个标签（标题取自适配器的getPageTitle），
 * 点击标签切换页面，当前页的标签高亮并带下划线
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private static final int TEXT_COLOR = 0xff666666;
    private static final int SELECTED_TEXT_COLOR = 0xfff54142;
    private static final int INDICATOR_COLOR = 0xfff54142;
    private static final int TEXT_SIZE_SP = 14;
    private static final int INDICATOR_HEIGHT_DP = 2;
    private static final int TAB_PADDING_DP = 12;

    private LinearLayout tabsContainer;
    private ViewPager pager;
    private int currentPosition;
    private Paint indicatorPaint;
    private int indicatorHeight;
    private int tabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // fillViewport stretches the tab row to at least the strip's width when the tabs alone are
        // narrower.
        setFillViewport(true);
        // Containers skip onDraw by default; without this call the underline would never be
        // painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        indicatorHeight = dpToPx(INDICATOR_HEIGHT_DP);
        tabPadding = dpToPx(TAB_PADDING_DP);
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(INDICATOR_COLOR);
    }

    /**
     * The pager must already have an adapter, since buildTabs reads it straight away and fails on
     * null.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        buildTabs();
    }

    // One tab per page of the pager's adapter, which must be set first.
    private void buildTabs() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        // The initial page fires no onPageSelected, so the current tab is marked here.
        selectTab(pager.getCurrentItem());
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is not changed here; it follows when the pager reports the new page.
                pager.setCurrentItem(position);
            }
        });
        // Tabs share the width equally.
        tabsContainer.addView(tab, position, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void selectTab(int position) {
        currentPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_TEXT_COLOR : TEXT_COLOR);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so that the tab's centre meets the strip's centre. A 180 px tab at left 720
            // in a 1080 px strip targets 720 - (1080 - 180) / 2 = 270, and HorizontalScrollView
            // clamps the target into its scroll range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Redraws so the underline moves to the newly selected tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null when there are no tabs or the position is past the last tab, in which case no
        // underline is drawn.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        int height = getHeight();
        // Tab coordinates are relative to the tab row, which lines up with this view's scrolled
        // content, so the underline stays under its tab as the strip scrolls. It spans the tab's
        // full width along the bottom edge.
        canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, indicatorPaint);
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
