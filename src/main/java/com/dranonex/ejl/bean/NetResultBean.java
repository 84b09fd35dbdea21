package com.dranonex.ejl.bean;

import com.google.gson.JsonElement;

// 接口返回: {"errcode":int,"errmsg":String,"data":JsonElement}
public class NetResultBean {

    private int errcode;
    private String errmsg;
    private JsonElement data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
