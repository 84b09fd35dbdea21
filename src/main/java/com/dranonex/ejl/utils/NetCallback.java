package com.dranonex.ejl.utils;

import com.dranonex.ejl.bean.NetResultBean;

/**
 * 网络请求回调
 */

public abstract class NetCallback {

    /**
     * 请求开始
     */
    public void start() {
    }

    /**
     * 请求完成，返回结果
     */
    public void onResult(NetResultBean bean) {
    }

    /**
     * 请求失败
     */
    public void onError(int errorCode) {
    }

    /**
     * 请求结束
     */
    public void onFinish() {
    }
}
