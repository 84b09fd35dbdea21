/*
 * Receives the result of a WeChat share: the WeChat SDK opens this activity with an intent,
 * handleIntent decodes it and calls onReq or onResp on this handler. onResp shows a toast for
 * success, cancel or denied and then closes the activity. onNewIntent passes a new intent to the
 * same api object that onCreate built.
 */
package com.dranonex.ejl.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dranonex.ejl.api.ShareConfig;
import com.dranonex.ejl.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享结果回调，提示分享结果
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

    /**
     * Static, and replaced by each onCreate; onNewIntent uses the one created there.
     */
    public static IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check for this api object.
        api = WXAPIFactory.createWXAPI(this, ShareConfig.WECHAT_APP_ID, false);
        api.handleIntent(getIntent(), this);
    }


    /**
     * Requests from WeChat are ignored and do not finish the activity.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                ToastUtils.showShort(this, "分享成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showShort(this, "分享取消");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.showShort(this, "分享被拒绝");
                break;
            // Other result codes close the activity without a message.
            default:
                break;
        }
        // Finishes after every response so this empty screen does not stay open.
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls return this newest intent.
        this.setIntent(intent);
        api.handleIntent(intent, this);
    }

}
