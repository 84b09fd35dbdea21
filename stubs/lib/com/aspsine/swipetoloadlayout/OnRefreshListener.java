package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's OnRefreshListener (the same listener as c).
 */
public interface OnRefreshListener extends c {
}
