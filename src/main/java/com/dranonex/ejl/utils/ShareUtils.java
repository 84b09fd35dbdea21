/*
 * Sends a title, summary, target link and picture link to QQ, Qzone or WeChat. The QQ paths pack
 * these into a Bundle and hand it to a Tencent instance made on each call, and the caller's
 * IUiListener receives the outcome. The WeChat path reuses one IWXAPI kept in WxApiHolder and
 * stops with a toast when WeChat is not installed. Otherwise it builds a web-page message; when an
 * image link is given, it downloads a thumbnail on a worker thread and then sends the request from
 * the main thread.
 */
package com.dranonex.ejl.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dranonex.ejl.R;
import com.dranonex.ejl.api.ShareConfig;
import com.dranonex.ejl.wxapi.WxApiHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * 分享到QQ、QQ空间、微信好友、微信朋友圈
 */
public class ShareUtils {

    // Bundle keys of the QQ share API (QQShare / QzoneShare)
    private static final String KEY_TYPE = "req_type";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SUMMARY = "summary";
    private static final String KEY_TARGET_URL = "targetUrl";
    private static final String KEY_IMAGE_URL = "imageUrl";
    private static final String KEY_APP_NAME = "appName";
    // 图文分享
    private static final int TYPE_DEFAULT = 1;

    //微信缩略图边长
    private static final int THUMB_SIZE = 150;

    public static void shareToQQ(Activity activity, String title, String desc, String url, String imgUrl, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(KEY_TYPE, TYPE_DEFAULT);
        params.putString(KEY_TITLE, title);
        params.putString(KEY_SUMMARY, desc);
        params.putString(KEY_TARGET_URL, url);
        params.putString(KEY_IMAGE_URL, imgUrl);
        params.putString(KEY_APP_NAME, activity.getString(R.string.app_name));
        // A new Tencent instance is created on every call from the QQ app id, and the activity is
        // passed separately to launch the share.
        Tencent.createInstance(ShareConfig.QQ_APP_ID, activity.getApplicationContext()).shareToQQ(activity, params, listener);
    }

    public static void shareToQzone(Activity activity, String title, String desc, String url, String imgUrl, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(KEY_TYPE, TYPE_DEFAULT);
        params.putString(KEY_TITLE, title);
        params.putString(KEY_SUMMARY, desc);
        params.putString(KEY_TARGET_URL, url);
        ArrayList<String> images = new ArrayList<>();
        images.add(imgUrl);
        // Qzone takes the image under the same key as a list rather than a single string. Here the
        // list holds one entry, even when imgUrl is null.
        params.putStringArrayList(KEY_IMAGE_URL, images);
        Tencent.createInstance(ShareConfig.QQ_APP_ID, activity.getApplicationContext()).shareToQzone(activity, params, listener);
    }

    /**
     * @param timeline true: 朋友圈, false: 好友
     */
    public static void shareToWechat(Activity activity, String title, String desc, String url, final String imgUrl, boolean timeline) {
        if (WxApiHolder.wxApi == null) {
            // The API is created and registered only on first use and is then shared through the
            // static WxApiHolder.wxApi field, so later calls skip registration.
            WxApiHolder.wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), ShareConfig.WECHAT_APP_ID, true);
            WxApiHolder.wxApi.registerApp(ShareConfig.WECHAT_APP_ID);
        }
        final IWXAPI api = WxApiHolder.wxApi;
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(activity, "您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix gives each request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // With no image link the request is sent at once on the calling thread, without a
        // thumbnail.
        if (TextUtils.isEmpty(imgUrl)) {
            api.sendReq(req);
            return;
        }
        // The thumbnail is downloaded off the main thread; the share goes out without it if that fails.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(imgUrl).openStream();
                    Bitmap bmp = BitmapFactory.decodeStream(in);
                    in.close();
                    if (bmp != null) {
                        // The image is scaled to a fixed 150 x 150 square whatever its shape, so
                        // non-square images are stretched.
                        msg.setThumbImage(Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The send is posted to the main looper, so sendReq runs on the main thread even
                // though this code runs on the worker.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        api.sendReq(req);
                    }
                });
            }
        }).start();
    }
}
