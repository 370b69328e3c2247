/*
 * Gives LoadSir the layout for a page with no data; CommonModuleInit registers it at startup.
 */
package com.belravex.hitachit.tomoya.library_base.loadsir;

import com.belravex.hitachit.tomoya.library_base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 空数据页面
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.base_empty;
    }
}
