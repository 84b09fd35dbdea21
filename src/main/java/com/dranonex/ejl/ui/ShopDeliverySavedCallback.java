/*
 * Success callback for AddressAddAty: it shows a toast and closes that screen.
 */
package com.dranonex.ejl.ui;

import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.utils.ToastUtils;
import com.google.gson.JsonElement;

class ShopDeliverySavedCallback extends BaseActivity.ResultCallback {
	final AddressAddAty activity;
    ShopDeliverySavedCallback(AddressAddAty activity) {
        // ResultCallback is an inner class of BaseActivity, so its constructor needs this
        // qualified call naming the enclosing activity.
        activity.super();
        this.activity = activity;
    }
    
	@Override
    public void onSuccess(JsonElement result) {
        ToastUtils.showShort(activity.mContext, "修改成功");
        activity.finish();
    }
    
}
