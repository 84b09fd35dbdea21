package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for JPush's TagAliasCallback: the answer to setAlias (code 0 = done).
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
