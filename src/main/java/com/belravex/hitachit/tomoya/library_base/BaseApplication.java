/*
 * Stores the application instance in a static field when onCreate runs, and registers lifecycle
 * callbacks so that AppManager gets each activity when it is created and drops it when it is
 * destroyed. The other lifecycle events are left empty.
 */
package com.belravex.hitachit.tomoya.library_base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.belravex.hitachit.tomoya.library_base.manager.AppManager;

/**
 * 基础Application: the app-wide Context (getInstance) and the activity stack AppManager keeps.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Paired with the removal in onActivityDestroyed, so AppManager's list holds only
                // activities that have not yet been destroyed.
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getInstance().removeActivity(activity);
            }
        });
    }
}
