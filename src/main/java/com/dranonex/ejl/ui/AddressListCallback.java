/*
 * Handles the address list response for AddressListAty. It parses the JSON array into AddressBean
 * objects and swaps them into the activity's adapter.
 */
package com.dranonex.ejl.ui;

import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.AddressBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

class AddressListCallback extends BaseActivity.ResultCallback {
	final AddressListAty activity;
    AddressListCallback(AddressListAty activity) {
        // Qualified superclass constructor call: ResultCallback is an inner class of BaseActivity,
        // so this instance is tied to the given activity.
        activity.super();
        this.activity = activity;
    }
    
	@Override
    public void onSuccess(JsonElement result) {
        Gson gson = new Gson();
        List<AddressBean> lists = gson.fromJson(result, (new AddressListType(this)).getType());
        // Clearing before adding makes each response replace the shown rows instead of appending
        // to them.
        activity.adapter.clear();
        activity.adapter.addAll(lists);
        activity.adapter.notifyDataSetChanged();
    }
    
}
