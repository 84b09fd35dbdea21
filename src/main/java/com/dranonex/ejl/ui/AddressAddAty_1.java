package com.dranonex.ejl.ui;

import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.utils.ToastUtils;
import com.google.gson.JsonElement;

class AddressAddAty_1 extends BaseActivity.ResultCallback {
	final AddressAddAty activity;
    AddressAddAty_1(AddressAddAty activity) {
        activity.super();
        this.activity = activity;
    }
    
	@Override
    public void onSuccess(JsonElement result) {
        ToastUtils.showShort(activity.mContext, "修改成功");
        activity.finish();
    }
    
}
