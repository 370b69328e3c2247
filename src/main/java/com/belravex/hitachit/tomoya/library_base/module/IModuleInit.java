package com.belravex.hitachit.tomoya.library_base.module;

import android.app.Application;

/**
 * 各module的初始化: ModuleLifecycleConfig calls onInitAhead first, then onInitLow.
 */
public interface IModuleInit {

    /**
     * onInitAhead holds work the other steps depend on; onInitLow holds what can follow.
     */
    void onInitAhead(Application application);

    void onInitLow(Application application);
}
