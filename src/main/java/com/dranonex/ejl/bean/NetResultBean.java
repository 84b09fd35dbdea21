/*
 * Common response envelope. errcode and errmsg describe the result, and data stays a raw
 * JsonElement for the caller to parse into a concrete bean.
 */
package com.dranonex.ejl.bean;

import com.google.gson.JsonElement;

// 接口返回: {"errcode":int,"errmsg":String,"data":JsonElement}
public class NetResultBean {

    /**
     * An int, so a code absent from the JSON reads as 0.
     */
    private int errcode;
    private String errmsg;
    private JsonElement data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public JsonElement getData() {
        return data;
    }
}
