/*
 * Gives LoadSir the layout shown while a page loads; CommonModuleInit registers it at startup.
 */
package com.belravex.hitachit.tomoya.library_base.loadsir;

import com.belravex.hitachit.tomoya.library_base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 加载中页面
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.base_loading;
    }
}
