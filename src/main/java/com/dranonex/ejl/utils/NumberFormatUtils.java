/*
 * Formats amounts held in fen (hundredths of a yuan) as yuan strings with two decimals, formats
 * second counts as hours and minutes, and does decimal division and multiplication through
 * BigDecimal, returning strings.
 */
package com.dranonex.ejl.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 格式化工具类
 */

public class NumberFormatUtils {

    public static String formatFen(long num) {
        String price;
        if (num == 0) {
            price = "0.00";
        } else {
            // Splits off the last two digits and prints them one at a time so 5 fen becomes "05":
            // 12345 gives 123.45 and 1205 gives 12.05.
            long remain = num % 100;
            long yuan = num / 100;
            price = yuan + "." + remain / 10 + remain % 10;
        }
        return price;
    }

    public static String formatYuan(long num) {
        return "\uffe5" + formatFen(num);
    }


    public static String formatIntegerYuan(Integer num) {
        String price;
        // A null amount gives "0" with no decimals, unlike formatFen's "0.00".
        if (num == null) {
            price = "0";
        } else {
            Integer remain = num % 100;
            Integer yuan = num / 100;
            price = yuan + "." + remain / 10 + remain % 10;
        }
        return price;
    }

    public static String formatDuration(Long duration) {
        String res = "";
        if (duration == null) return "立即关闭";
        // Hours come from whole 3600-second blocks and minutes from the rest; leftover seconds are
        // dropped, so 3725 gives 1时2分 and 59 gives 0时0分.
        res += (duration >= 3600 ? duration / 3600 : 0) + "时";
        res += (duration % 3600) / 60 + "分";
        return res;
    }

    public static String divide(double value1, double value2, int scale) {
        if (TextUtils.isEmpty(String.valueOf(value1))) {
            return "0.0";
        }
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Double.toString gives the decimal the double prints as, so 0.1 divides as 0.1; the
        // quotient is rounded half-up, e.g. divide(10, 3, 2) gives "3.33". A zero value2 throws
        // ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        double v = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        return String.valueOf(v);
    }

    public static  String  multiply(double money1, double money2 ) {
        BigDecimal first = new BigDecimal(Double.valueOf(money1));
        BigDecimal second = new BigDecimal(Double.valueOf(money2));
        // The product is rounded half-up to a whole number, e.g. multiply(1.5, 3) gives "5".
        return String.valueOf(first.multiply(second).setScale(0, BigDecimal.ROUND_HALF_UP)) ;
    }
}
