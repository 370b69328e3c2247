/*
 * Keeps one process-wide, ordered list of open activities, with the last one added counting as
 * current, and finishes them by position or by class. Every finish path goes through finish().
 * That method drops the activity from the list and calls finish() only if the activity is not
 * already finishing, so a later removeActivity for it finds nothing to remove.
 */
package com.belravex.hitachit.tomoya.library_base.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理: the stack of open activities, filled by BaseApplication.
 */
public class AppManager {

    private final List<Activity> activityStack = new ArrayList<>();
    public String accessKey;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return Holder.instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束当前Activity (the last one opened)
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            finish(activityStack.get(activityStack.size() - 1));
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy, since finish() removes from activityStack and would otherwise break the
        // loop with a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /**
     * 结束除指定类名以外的Activity
     */
    public void finishExceptActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finish(activity);
        }
    }

    private void finish(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * The holder class is loaded on the first getInstance call, which gives lazy, thread-safe
     * creation without locking.
     */
    private static class Holder {
        private static final AppManager instance = new AppManager();
    }
}
