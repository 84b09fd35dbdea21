/*
 * Version check result: a service phone, the server's version code and the app download URL.
 */
package com.dranonex.ejl.bean;

// comm/version_check 返回
public class AppUpdateBean {

    private String servicePhone;
    /**
     * An int; when unset it reads as 0.
     */
    private int versionCode;
    private String appUrl;

    public String getServicePhone() {
        return servicePhone;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
