/*
 * Builds AlertDialogs in the R.style.dialog theme for confirm, list and custom-view prompts. All
 * three methods share one static dialog field: each call first dismisses and drops the dialog held
 * there, so a new dialog replaces the previous one. showDialog and showListDialog show their
 * dialog at once, while showViewDialog returns it unshown for the caller to show.
 */
package com.dranonex.ejl.utils;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.dranonex.ejl.R;

/**
 * 对话框工具类
 */

public class DialogUtils {

    /**
     * Last dialog built by any method here, kept so the next call can dismiss it.
     */
    private static AlertDialog dialog;
    private static AlertDialog.Builder builder;

    /**
     * 两个按钮的dialog
     */
    public static void showDialog(Context mContext, String title, String msg, String okText,
                                  OnClickListener okInterface,
                                  String cancelText, OnClickListener cancelListener) {
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
        builder = new AlertDialog.Builder(mContext,
                R.style.dialog);
        // With empty or null cancel text the dialog gets only the OK button.
        if (!TextUtils.isEmpty(cancelText))
            builder.setPositiveButton(cancelText, cancelListener);
        dialog = builder.setTitle(title)
                .setMessage(msg).setNegativeButton(okText, okInterface)
                .create();
        dialog.show();
    }

    /**
     * 列表dialog
     */
    public static void showListDialog(Context mContext, String title,
                                      String item[], OnClickListener listener) {
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
        builder = new AlertDialog.Builder(mContext, R.style.dialog);
        // Tapping an item calls listener with that item's index as which; the extra button closes
        // the dialog with no listener.
        dialog = builder.setTitle(title).setItems(item, listener)
                .setPositiveButton("取消", null).create();
        dialog.show();
    }

    public static AlertDialog showViewDialog(Context mContext, String title,
                                             View v, OnClickListener okListener, OnClickListener cancleListener) {
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
        builder = new AlertDialog.Builder(mContext, R.style.dialog);
        // Each button is added only when its listener is given, so two null listeners give a
        // dialog with no buttons.
        if (okListener != null)
            builder.setNegativeButton("确定", okListener);
        if (cancleListener != null)
            builder.setPositiveButton("取消", cancleListener);
        dialog = builder.setTitle(title).setView(v).create();
        return dialog;
    }
}
