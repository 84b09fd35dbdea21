/*
 * Holds the ad position used as a query condition, set once in the constructor.
 */
package com.dranonex.ejl.bean;

// 广告查询条件 (comm/advertisement_list)
public class MapDataBean {

    private int position;

    public MapDataBean(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
