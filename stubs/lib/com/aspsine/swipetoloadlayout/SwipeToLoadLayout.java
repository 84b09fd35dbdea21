package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for SwipeToLoadLayout: a FrameLayout around one list (the child with id swipe_target,
 * or else the first child). Pulling down while the list is at its top refreshes, pulling up while
 * it is at its end loads more; setRefreshing(true) / setLoadingMore(true) do the same from code.
 * The header and footer views are shown over the list while the matching state is on.
 */
public class SwipeToLoadLayout extends FrameLayout {
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private View headerView;
    private View footerView;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Turning it on shows the header and calls the refresh listener. */
    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        show(headerView, refreshing);
        if (start && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** Turning it on shows the footer and calls the load-more listener. */
    public void setLoadingMore(boolean loadingMore) {
        boolean start = loadingMore && !this.loadingMore;
        this.loadingMore = loadingMore;
        show(footerView, loadingMore);
        if (start && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /** The header and footer always sit over the list, so the style changes nothing here. */
    public void setSwipeStyle(int style) {
    }

    public void setRefreshHeaderView(View header) {
        headerView = replace(headerView, header, Gravity.TOP, refreshing);
    }

    public void setLoadMoreFooterView(View footer) {
        footerView = replace(footerView, footer, Gravity.BOTTOM, loadingMore);
    }

    private View replace(View old, View view, int gravity, boolean shown) {
        if (old != null) {
            removeView(old);
        }
        LayoutParams lp = view.getLayoutParams() instanceof LayoutParams ? (LayoutParams) view.getLayoutParams()
                : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = gravity;
        addView(view, lp);
        show(view, shown);
        return view;
    }

    private void show(View view, boolean shown) {
        if (view != null) {
            // Header and footer only appear and vanish here; the real layout slides them in with
            // the list as the finger drags.
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private View target() {
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        View target = id != 0 ? findViewById(id) : null;
        return target != null ? target : getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View target = target();
                if (!refreshing && !loadingMore && target != null
                        && ((dy > touchSlop && !target.canScrollVertically(-1))
                        || (dy < -touchSlop && !target.canScrollVertically(1)))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                dragging = dragging || Math.abs(dy) > touchSlop;
                return true;
            case MotionEvent.ACTION_UP:
                // Any drag past the touch slop triggers here, while the real layout needs the pull
                // to pass its trigger offset and otherwise springs back.
                if (dragging) {
                    dragging = false;
                    if (ev.getY() - downY > 0) {
                        setRefreshing(true);
                    } else {
                        setLoadingMore(true);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
