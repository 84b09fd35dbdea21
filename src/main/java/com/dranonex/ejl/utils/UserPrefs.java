/*
 * Stores user and app settings in three private SharedPreferences files and keeps a numbered
 * search history. The "user" file holds the level, access and refresh tokens, an int out-time, a
 * saved timestamp and two phone numbers; the "app" file holds the first-run and message flags; the
 * "data" file holds the history. History entries live under history_1 to history_N, with N stored
 * in history_Num, and getHistory rebuilds the list from those keys.
 */
package com.dranonex.ejl.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreference工具类
 */

public class UserPrefs {

    public static void setUserLevel(Context ctx, String userLevel) {
        // MODE_PRIVATE keeps the file readable only by this app.
        SharedPreferences share = ctx.getSharedPreferences("user", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putString("user_level", userLevel);
        // commit writes synchronously on the calling thread, so the value is on disk when the
        // setter returns.
        edit.commit();
    }

    public static String getUserLevel(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences("user", Activity.MODE_PRIVATE);
        // Returns "" when no level was saved.
        return share.getString("user_level", "");
    }

    public static void setFirstRun(Context ctx, boolean isFirst) {
        SharedPreferences share = ctx.getSharedPreferences("app", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putBoolean("app_IsFirst", isFirst);
        edit.commit();
    }

    public static boolean isFirstRun(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences("app", Activity.MODE_PRIVATE);
        // Defaults to true, so a fresh install counts as a first run until setFirstRun(ctx, false)
        // is called.
        return share.getBoolean("app_IsFirst", true);
    }

    public static void setHaveMsg(Context ctx, boolean haveMsg) {
        SharedPreferences share = ctx.getSharedPreferences("app", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putBoolean("app_haveMsg", haveMsg);
        edit.commit();
    }

    public static boolean haveMsg(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences("app", Activity.MODE_PRIVATE);
        // Also defaults to true when never set.
        return share.getBoolean("app_haveMsg", true);
    }
    public static void setToken(Context ctx, String token) {
        SharedPreferences share = ctx.getSharedPreferences("user", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putString("token", token);
        edit.commit();
    }

    public static String getToken(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences("user", Activity.MODE_PRIVATE);
        // null, not "", when no token is stored.
        return share.getString("token", null);
    }

    public static void setFreshToken(Context ctx, String freshtoken) {
        SharedPreferences share = ctx.getSharedPreferences("user", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putString("freshtoken", freshtoken);
        edit.commit();
    }
    public static void setOutTime(Context ctx, int outtime) {
        SharedPreferences share = ctx.getSharedPreferences("user", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putInt("outtime", outtime);
        edit.commit();
    }
    public static int getOutTime(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences("user", Activity.MODE_PRIVATE);
        return share.getInt("outtime", 0);
    }

    public static void saveTime(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences("user", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        // Stores the current wall-clock time in milliseconds since the epoch; getTime returns 0
        // before the first save.
        edit.putLong("time", System.currentTimeMillis());
        edit.commit();
    }
    public static long getTime(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences("user", Activity.MODE_PRIVATE);
        return share.getLong("time", 0);
    }
    public static String getFreshToken(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences("user", Activity.MODE_PRIVATE);
        // Unlike getToken, defaults to "" rather than null.
        return share.getString("freshtoken", "");
    }

    public static void setPhone(Context ctx, String phone) {
        SharedPreferences share = ctx.getSharedPreferences("user", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putString("phone", phone);
        edit.commit();
    }

    public static String getPhone(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences("user", Activity.MODE_PRIVATE);
        return share.getString("phone", null);
    }
    public static void setServePhone(Context ctx, String phone) {
        SharedPreferences share = ctx.getSharedPreferences("user", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putString("Servephone", phone);
        edit.commit();
    }

    public static String getServePhone(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences("user", Activity.MODE_PRIVATE);
        // null when unset; DialUtils then falls back to its placeholder number.
        return share.getString("Servephone", null);
    }

    /**
     * Description:添加记录
     */
    public static void addHistory(Context ctx, String histTxt) {
        // Duplicates are skipped: the text is appended only when no stored entry equals it.
        if (!containsHistory(ctx, histTxt)) {
            SharedPreferences share = ctx.getSharedPreferences("data", Activity.MODE_PRIVATE);
            SharedPreferences.Editor edit = share.edit();
            // The entry goes to the next index, so with history_Num 3 it is stored under history_4
            // and the count becomes 4; both writes go out in one commit.
            edit.putString("history_" + (getHistoryNum(ctx) + 1), histTxt);
            edit.putInt("history_Num", getHistoryNum(ctx) + 1);
            edit.commit();
        }
    }

    /**
     * 清空搜索记录
     */
    public static void clearHistory(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences("data", Activity.MODE_PRIVATE);
        // Clears every key in the data file, entries and count alike, so getHistory then returns
        // an empty list.
        share.edit().clear().commit();
    }

    /**
     * Description:是否存在历史记录
     */
    private static boolean containsHistory(Context ctx, String histTxt) {
        boolean contain = false;
        // Compares against each stored entry in order and stops at the first match; histTxt must
        // not be null, since equals is called on it.
        for (int i = 0; i < getHistoryNum(ctx); i++) {
            if (histTxt.equals(getHistory(ctx).get(i))) {
                contain = true;
                break;
            }
        }
        return contain;
    }

    public static List<String> getHistory(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences("data", Activity.MODE_PRIVATE);
        int num = getHistoryNum(ctx);
        List<String> history = new ArrayList<>();
        if (num != 0) {
            for (int i = 0; i < num; i++) {
                // Entries are read in insertion order, oldest first; a missing key reads as "".
                history.add(share.getString("history_" + (i + 1), ""));
            }
        }
        return history;
    }

    /**
     * Description:设置搜索记录数
     */
    private static void setHistoryNum(Context ctx, int num) {
        SharedPreferences share = ctx.getSharedPreferences("data", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        // Overwrites only the count; entries above the new count stay stored but getHistory no
        // longer reads them.
        edit.putInt("history_Num", num);
        edit.commit();
    }

    /**
     * Description:得到搜索记录数
     */
    private static int getHistoryNum(Context ctx) {
        SharedPreferences share = ctx.getSharedPreferences("data", Activity.MODE_PRIVATE);
        // 0 when nothing has been added or after clearHistory.
        return share.getInt("history_Num", 0);
    }
}
