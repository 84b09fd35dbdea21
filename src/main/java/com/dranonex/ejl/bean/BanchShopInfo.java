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

    public void setTotalAgent(int totalAgent) {
        this.totalAgent = totalAgent;
    }

    public int getTotalVender() {
        return totalVender;
    }

    public void setTotalVender(int totalVender) {
        this.totalVender = totalVender;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<BranchShops> getList() {
        return list;
    }

    public void setList(List<BranchShops> list) {
        this.list = list;
    }
}
