/*
 * Asks the user to confirm a phone call in a two-button dialog and, on confirm, opens the system
 * dialer with the number filled in. The number is the first argument or, when none is given, the
 * service phone stored in UserPrefs.
 */
package com.dranonex.ejl.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 拨打电话工具类
 */

public class DialUtils {

    /**
     * @param phone 不传则拨打服务电话
     */
    public static void call(final Context context, String... phone) {
        final String tell;
        if (phone.length==0) {
            tell = UserPrefs.getServePhone(context);
        } else {
            tell = phone[0];
        }
        // TextUtils.isEmpty is true for both null and "", so an unset service phone still shows
        // the fixed placeholder.
        String finalTell = TextUtils.isEmpty(tell)?"000-0000-0000":tell;
        DialogUtils.showDialog(context, "打电话", "是否拨打:" + finalTell, "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialPhone(context,finalTell);
                    }
                }, "取消", null);
    }

    private static void dialPhone(Context context, String phone) {
        Intent i = new Intent();
        // ACTION_DIAL only opens the dialer with the number; the user still places the call, so no
        // call permission is needed.
        i.setAction(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel://" + phone));
        context.startActivity(i);
    }
}
