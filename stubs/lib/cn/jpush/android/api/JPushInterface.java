package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's JPushInterface: there is no push service here, so setAlias keeps the alias
 * in the app's preferences and answers the callback with code 0.
 */
public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        if (callback != null) {
            // Answers at once here; real JPush calls back asynchronously.
            callback.gotResult(0, alias, null);
        }
    }
}
