package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask: no Alipay here, so every payment answers as cancelled by
 * the user (resultStatus 6001), unless a test has called setNextResult, whose string the next
 * pay() returns once.
 */
public class PayTask {
    public static final String USER_CANCELLED = "resultStatus={6001};memo={用户取消};result={}";
    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /** Test hook: the answer of the next pay() call only. */
    public static synchronized void setNextResult(String result) {
        nextResult = result;
    }

    /**
     * Returns at once, no payment screen; the real pay() blocks until Alipay finishes.
     */
    public String pay(String orderInfo) {
        synchronized (PayTask.class) {
            String result = nextResult != null ? nextResult : USER_CANCELLED;
            nextResult = null;
            return result;
        }
    }
}
