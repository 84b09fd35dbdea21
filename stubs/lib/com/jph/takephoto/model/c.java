package com.jph.takephoto.model;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

/**
 * Stand-in for takephoto's TContextWrap, under the name the code calls it by: the Activity or
 * support Fragment that starts the pickers and asks for permissions, so results come back to it.
 * d(Fragment) and i(Activity) are of(...).
 */
public class c {
    private final Activity activity;
    private final Fragment fragment;

    private c(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static c d(Fragment fragment) {
        return new c(null, fragment);
    }

    public static c i(Activity activity) {
        return new c(activity, null);
    }

    public Activity getActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        if (fragment != null) {
            fragment.requestPermissions(permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
