package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's load-more listener under the name the code calls it by;
 * dW() is onLoadMore().
 */
public interface b {
    void dW();
}
