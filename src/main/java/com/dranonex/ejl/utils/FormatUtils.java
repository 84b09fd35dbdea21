/*
 * Small string checks and conversions: a length-and-prefix mobile number test and a date reformat
 * from compact digits to the Chinese year-month-day form.
 */
package com.dranonex.ejl.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 格式化工具类
 */

public class FormatUtils {

    /**
     * 验证手机号是否合法
     */
    public static boolean isValidPhone(String phone) {
        // Checks length and first character only, e.g. 13800000000 passes and 23800000000 fails.
        return phone.length() == 11 && phone.startsWith("1");
    }

    /**
     * 日期格式化
     * @param time 20180101
     * @return 2018年01月01日
     */
    public static String formatDate(String time) {
        SimpleDateFormat beforeFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat afterFormat = new SimpleDateFormat("yyyy年MM月dd日");
        // Stays null when parsing fails, so callers get null rather than an exception for
        // unparseable input.
        String date = null;
        try {
            Date myDate = beforeFormat.parse(time);
            date = afterFormat.format(myDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
