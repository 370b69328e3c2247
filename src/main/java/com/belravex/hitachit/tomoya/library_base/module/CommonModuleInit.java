/*
 * Sets up, once at startup, the key-value storage, crash handling, local database, dialogs and
 * LoadSir pages that the other modules rely on. All of it happens in onInitAhead, and onInitLow
 * does nothing.
 */
package com.belravex.hitachit.tomoya.library_base.module;

import android.app.Application;

import com.belravex.hitachit.tomoya.library_base.loadsir.EmptyCallback;
import com.belravex.hitachit.tomoya.library_base.loadsir.ErrorCallback;
import com.belravex.hitachit.tomoya.library_base.loadsir.LoadingCallback;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_network.service.CrashHandler;
import com.kingja.loadsir.core.LoadSir;
import com.kongzue.dialogx.DialogX;
import com.tencent.mmkv.MMKV;

/**
 * 基础库的初始化, named in ModuleLifecycleReflects: the libraries the whole app uses.
 */
public class CommonModuleInit implements IModuleInit {

    @Override
    public void onInitAhead(Application application) {
        MMKV.initialize(application);
        // The returned handler is not kept; the call is made for the setup getInstance performs.
        CrashHandler.getInstance(application);
        DbHelper.getInstance().init(application, "smarthome.db");
        DialogX.init(application);
        // Registers the three page callbacks globally, so any LoadSir service can switch to them.
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .commit();
    }

    @Override
    public void onInitLow(Application application) {
    }
}
