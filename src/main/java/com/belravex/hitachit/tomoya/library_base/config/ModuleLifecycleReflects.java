/*
 * Lists the fully qualified IModuleInit class names that ModuleLifecycleConfig instantiates, in
 * the order given.
 */
package com.belravex.hitachit.tomoya.library_base.config;

/**
 * 生命周期反射
 */
@SuppressWarnings("all")
public class ModuleLifecycleReflects {
    public static String[] moduleClassNames;

    static {
        //每个module的IModuleInit实现类
        moduleClassNames = new String[]{
                "com.belravex.hitachit.tomoya.library_base.module.CommonModuleInit"
        };
    }
}
