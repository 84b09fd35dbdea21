/*
 * Handles a successful address save for AddressAddAty: it shows a toast and then closes the
 * screen.
 */
package com.dranonex.ejl.ui;

import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.utils.ToastUtils;
import com.google.gson.JsonElement;

class AddressSavedCallback extends BaseActivity.ResultCallback {
	final AddressAddAty activity;
    AddressSavedCallback(AddressAddAty activity) {
        activity.super();
        this.activity = activity;
    }
    
	@Override
    public void onSuccess(JsonElement result) {
        // An addressId of 0 means the screen was adding a new address, so the toast reports an
        // addition. Any other id means an existing address was edited.
        if(activity.addressId == 0) {
            ToastUtils.showShort(activity.mContext, "新增成功");
        } else {
            ToastUtils.showShort(activity.mContext, "修改成功");
        }
        activity.finish();
    }
    
}
