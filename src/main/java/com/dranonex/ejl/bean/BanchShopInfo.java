/*
 * One page of branch shops with agent and vender totals. Here page is a String, unlike the int
 * page in the other list beans.
 */
package com.dranonex.ejl.bean;

import java.util.List;

// 分店 (shop/branch_shops)
public class BanchShopInfo {

    private int totalAgent;
    private int totalVender;
    private String page;
    private List<BranchShops> list;

    public int getTotalAgent() {
        return totalAgent;
    }

    public int getTotalVender() {
        return totalVender;
    }

    public String getPage() {
        return page;
    }

    public List<BranchShops> getList() {
        return list;
    }
}
