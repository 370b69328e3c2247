/*
 * Application for running in debug mode: after the base set-up it runs both module init passes and
 * then sets the DialogX global style, theme and pop-tip rule.
 */
package com.belravex.hitachit.tomoya.library_base.debug;

import com.belravex.hitachit.tomoya.library_base.BaseApplication;
import com.belravex.hitachit.tomoya.library_base.config.ModuleLifecycleConfig;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.R;
import com.kongzue.dialogx.interfaces.DialogXStyle;
import com.kongzue.dialogx.style.MIUIStyle;
import com.kongzue.dialogx.style.MaterialStyle;

/**
 * 调试模式的Application
 */
@SuppressWarnings("all")
public class DebugApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * 初始化所有子模块
         */
        ModuleLifecycleConfig.getInstance().initModuleAhead(this);
        // Runs after initModuleAhead, so every module finishes its early hook before any late hook
        // runs.
        ModuleLifecycleConfig.getInstance().initModuleLow(this);
        /**
         * dialog
         */
        init();
    }

    public void init() {
        // Material style with pop tips aligned to the bottom, using the library's default enter
        // and exit animations and one of two layouts chosen by whether the theme is light.
        DialogX.globalStyle = new MaterialStyle() {
            @Override
            public DialogXStyle.PopTipSettings popTipSettings() {
                return new DialogXStyle.PopTipSettings() {
                    @Override
                    public int enterAnimResId(boolean lightTheme) {
                        return R.anim.anim_dialogx_default_enter;
                    }

                    @Override
                    public int layout(boolean lightTheme) {
                        return lightTheme ?
                                com.belravex.hitachit.tomoya.library_base.R.layout.d :
                                com.belravex.hitachit.tomoya.library_base.R.layout.e;
                    }

                    @Override
                    public DialogXStyle.PopTipSettings.ALIGN align() {
                        return DialogXStyle.PopTipSettings.ALIGN.BOTTOM;
                    }

                    @Override
                    public int exitAnimResId(boolean lightTheme) {
                        return R.anim.anim_dialogx_default_exit;
                    }
                };
            }
        };

        // Replaces the style assigned just above, so the MIUI style is the one in effect after
        // init returns.
        DialogX.globalStyle = MIUIStyle.style();
        DialogX.globalTheme = DialogX.THEME.AUTO;

        // Lets several pop tips be shown at once instead of one at a time.
        DialogX.onlyOnePopTip = false;
    }
}
