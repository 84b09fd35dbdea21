package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's refresh listener under the name the code calls it by.
 */
public interface c {
    void onRefresh();
}
