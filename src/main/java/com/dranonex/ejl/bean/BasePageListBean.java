/*
 * Generic paging wrapper. page and totalPage tell whether more pages remain; for example, page 3
 * of 3 is the last.
 */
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

    public int getTotalPage() {
        return totalPage;
    }

    public JsonElement getList() {
        return list;
    }
}
