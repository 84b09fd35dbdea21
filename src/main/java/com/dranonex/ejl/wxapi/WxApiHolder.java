/*
 * A mutable static slot that starts null, so callers must assign it before reading it.
 */
package com.dranonex.ejl.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Holds the one IWXAPI instance that the pay screens create and the WeChat share reuses.
 */
public class WxApiHolder {
    public static IWXAPI wxApi;
}
