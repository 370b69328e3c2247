/*
 * Starts modules by reflection: for each class name in ModuleLifecycleReflects it loads the class,
 * creates it with the no-arg constructor and calls an IModuleInit hook. initModuleAhead calls
 * onInitAhead and initModuleLow calls onInitLow, and the application calls them in that order.
 * Each pass builds new instances, so the two hooks run on different objects.
 */
package com.belravex.hitachit.tomoya.library_base.config;

import android.app.Application;

import androidx.annotation.Nullable;

import com.belravex.hitachit.tomoya.library_base.module.IModuleInit;

/**
 * 整个apk全局只有1个ModuleLifecycleConfig单例类对象
 */
@SuppressWarnings("all")
public class ModuleLifecycleConfig {
    /**
     * 构造器，必须写成private
     */
    private ModuleLifecycleConfig() {
    }

    /**
     * 单例变量
     *
     * @return ModuleConfig
     */
    public static ModuleLifecycleConfig getInstance() {
        return SingleHolder.instance;
    }

    /**
     * 通过反射创建各module中的IModuleInit实现类,
     * 实现在application启动时配置需要提早初始化的各module的事件 --- 最先执行
     *
     * @param app
     */
    public void initModuleAhead(@Nullable Application app) {
        for (String moduleInitClassName : ModuleLifecycleReflects.moduleClassNames) {
            try {
                Class<?> clazz = Class.forName(moduleInitClassName);
                // newInstance needs an accessible no-arg constructor, and the cast throws
                // ClassCastException if the class does not implement IModuleInit; that exception
                // is not caught here.
                Object object = clazz.newInstance();
                ((IModuleInit) object).onInitAhead(app);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                // A load or creation failure is printed and skipped, so the remaining modules are
                // still initialised.
                e.printStackTrace();
            }
        }
    }

    /**
     * 通过反射创建各module中的IModuleInit实现类,
     * 实现在application启动时配置各module的事件 --- 最后执行
     *
     * @param app
     */
    public void initModuleLow(@io.reactivex.annotations.Nullable Application app) {
        // Same pass as initModuleAhead but calling onInitLow; each class is loaded and
        // instantiated again here.
        for (String moduleInitClassName : ModuleLifecycleReflects.moduleClassNames) {
            try {
                Class<?> clazz = Class.forName(moduleInitClassName);
                Object object = clazz.newInstance();
                ((IModuleInit) object).onInitLow(app);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 单例模式
     */
    private static class SingleHolder {
        private static ModuleLifecycleConfig instance = new ModuleLifecycleConfig();
    }
}
