/*
 * Shows short or long toasts through one shared Toast, so a new message replaces the text of the
 * one on screen instead of queueing another.
 */
package com.dranonex.ejl.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * toast工具类
 */

public class ToastUtils {

    private static Toast toast;

    public static void showShort(Context context, String msg) {
        // The Toast is built once, so its context and duration come from the first call; later
        // calls only change the text.
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void showLong(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
