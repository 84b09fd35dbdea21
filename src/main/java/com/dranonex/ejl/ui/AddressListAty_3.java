package com.dranonex.ejl.ui;

import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.AddressBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

class AddressListAty_3 extends BaseActivity.ResultCallback {
	final AddressListAty activity;
    AddressListAty_3(AddressListAty activity) {
        activity.super();
        this.activity = activity;
    }
    
	@Override
    public void onSuccess(JsonElement result) {
        Gson gson = new Gson();
        List<AddressBean> lists = (List)gson.fromJson(result, (new AddressListAty_3_1(this)).getType());
        activity.adapter.clear();
        activity.adapter.addAll(lists);
        activity.adapter.notifyDataSetChanged();
    }
    
}
