/*
 * Becomes the process-wide default handler for uncaught exceptions the first time getInstance is
 * called, keeping whatever handler was installed before. When a thread dies from an exception, it
 * logs the error to file, finishes activities through AppManager and starts the splash activity in
 * a fresh task. Which branch runs depends on handleThrowable: one branch then hands the exception
 * to the saved default handler, and the other kills the process itself.
 */
package com.belravex.hitachit.tomoya.library_network.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.belravex.hitachit.tomoya.library_base.base_utils.LogUtils;
import com.belravex.hitachit.tomoya.library_base.manager.AppManager;

/***
 * 全局捕获异常类
 ***/
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /*系统默认的UncaughtException处理类 */
    private Thread.UncaughtExceptionHandler defaultHandler;
    @SuppressLint("StaticFieldLeak")
    /*CrashHandler实例*/
    private static CrashHandler instance;
    /*程序的Context对象*/
    private Context context;
    private String className = CrashHandler.class.getSimpleName();

    /**
     * 保证只有一个CrashHandler实例
     */
    private CrashHandler(Context context) {
        // The old default handler must be read before this instance replaces it; swapping the two
        // steps would leave defaultHandler pointing at this same object.
        this.context = context;
        /*获取系统默认的异常处理器*/
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        /*将该CrashHandler实例设置为默认异常处理器*/
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance(Context context) {
        // Once the instance exists, the context passed on later calls is ignored.
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler(context);
                }
            }
        }
        return instance;
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleThrowable(ex) && defaultHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            LogUtils.file("handleException: " + ex.getMessage() + " " + ex.getLocalizedMessage());
            AppManager.getInstance().finishActivity();
            Intent intent = new Intent();
            // The splash activity is named by a string; NEW_TASK is needed because context may not
            // be an Activity, and CLEAR_TASK drops the old stack.
            intent.setClassName(context.getPackageName(), "com.belravex.hitachit.smarthome.activity.SplashActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);

            defaultHandler.uncaughtException(thread, ex);
            LogUtils.e("" + ex);
        } else {
            //如果自己处理了异常，则不会弹出错误对话框，则需要手动退出app
            LogUtils.file("" + ex);
            AppManager.getInstance().finishActivity();
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), "com.belravex.hitachit.smarthome.activity.SplashActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            // The relaunch intent is sent first, then the current process ends.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Returns true for both null and non-null input; for a non-null throwable it also prints the
     * stack trace.
     */
    private boolean handleThrowable(Throwable ex) {
        if (ex == null) {
            return true;
        }
        ex.getLocalizedMessage();
        ex.printStackTrace();
        return true;
    }
}
