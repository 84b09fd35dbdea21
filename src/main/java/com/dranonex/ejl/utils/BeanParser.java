/*
 * Turns server JSON into bean types with a new Gson per call: parseNetResult takes raw response
 * text, while the two page-list parsers take an already-parsed JsonElement.
 */
package com.dranonex.ejl.utils;

import com.dranonex.ejl.bean.BasePageListBean;
import com.dranonex.ejl.bean.DetailPageListBean;
import com.dranonex.ejl.bean.NetResultBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

/**
 * JSON解析类
 */

public class BeanParser {

    public static NetResultBean parseNetResult(String json) {
        // The anonymous TypeToken captures the target type for Gson.
        return new Gson().fromJson(json, new TypeToken<NetResultBean>() {}.getType());
    }

    public static BasePageListBean parseBasePageList(JsonElement element) {
        return new Gson().fromJson(element, new TypeToken<BasePageListBean>() {}.getType());
    }

    public static DetailPageListBean parseDetailPageList(JsonElement element) {
        return new Gson().fromJson(element, new TypeToken<DetailPageListBean>() {}.getType());
    }
}
