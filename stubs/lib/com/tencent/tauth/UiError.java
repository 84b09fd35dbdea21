package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's UiError: the reason a share failed.
 */
public class UiError {
    public String errorMessage;
}
