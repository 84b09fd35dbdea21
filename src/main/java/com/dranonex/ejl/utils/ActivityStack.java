/*
 * Keeps a process-wide stack of Activity objects so code without a screen reference can find the
 * top live screen, finish one screen, or finish every screen and end the process. The list is
 * static and is created by the first push, while the singleton only gives access to it. finishAll
 * finishes every entry and empties the list before exitApp kills the process.
 */
package com.dranonex.ejl.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * activity管理工具类
 *
 */
public class ActivityStack {

    private static Stack<Activity> activities;
    private static ActivityStack instance;

    private ActivityStack() {
    }

    /**
     * Creates the one instance on first call; it holds no state of its own, since the list is
     * static.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    // 添加指定的Activity到堆栈中
    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<Activity>();
        }
        activities.add(activity);
    }

    // The activity pushed last that is not finishing, or null: the screen that HttpClient's requests belong to.
    public Activity currentActivity() {
        // Scanning from the top makes the newest live screen win; a never-created stack starts the
        // index at -1 and skips the loop.
        for (int i = activities == null ? -1 : activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    // 结束指定的Activity
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed before finishing so currentActivity can no longer return it.
            activities.remove(activity);
            activity.finish();
        }
    }

    // 关闭所有Activity
    public void finishAll() {
        // Entries are not removed inside the loop, so the cached size and the indices stay valid
        // until the single clear at the end.
        for (int i = 0, size = activities.size(); i < size; i++) {
            if (activities.get(i) != null) {
                Activity a = activities.get(i);
                if (!a.isFinishing()) {
                    a.finish();
                }
            }
        }
        activities.clear();
    }

    public void exitApp(Context context) {
        try {
            finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
        }
    }
}
