/*
 * Applies swipe style 2 to a SwipeToLoadLayout and gives it refresh header and load-more footer
 * views inflated from their layouts.
 */
package com.dranonex.ejl.utils;

import android.view.LayoutInflater;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranonex.ejl.R;

/**
 * SwipeToLoadLayout工具类
 */

public class SwipeLayoutUtils {

    public static void setupGoogleStyle(SwipeToLoadLayout swipeLoadLayout, LayoutInflater layoutInflater) {
        swipeLoadLayout.setSwipeStyle(2);
        // Inflated with the layout as parent but attachToRoot false, so layout params come from it
        // while the layout attaches the view itself.
        swipeLoadLayout.setRefreshHeaderView(layoutInflater.inflate(R.layout.layout_google_header, swipeLoadLayout, false));
        swipeLoadLayout.setLoadMoreFooterView(layoutInflater.inflate(R.layout.layout_google_footer, swipeLoadLayout, false));
    }
}
