package com.dranonex.ejl.bean;

import com.google.gson.JsonElement;

// 分页列表: list 由调用者按类型解析
public class BasePageListBean {

    private int page;
    private int totalPage;
    private JsonElement list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public JsonElement getList() {
        return list;
    }

    public void setList(JsonElement list) {
        this.list = list;
    }
}
