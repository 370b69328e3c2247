/*
 * Shows an About screen: a toolbar whose navigation button closes the screen, fixed status and
 * navigation bar colours, and a text line with the app's version name.
 */
package com.belravex.hitachit.tomoya.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.MDevice;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.module_mine.R;
import com.belravex.hitachit.tomoya.module_mine.databinding.AcAboutBinding;

public class AboutAc extends BaseActivity<AcAboutBinding, BaseViewModel> {

    //========启动器========

    public static void launch(Context context) {
        // No new-task flag is added, so the context passed in is expected to be an Activity.
        Intent intent = new Intent(context, AboutAc.class);
        context.startActivity(intent);
    }

    //========生命周期========

    @Override
    protected int getLayoutId() {
        return R.layout.a;
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .statusBarColor(R.color.e)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.c)
                .init();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // The title is cleared before setSupportActionBar so the action bar shows no default
        // title.
        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // The version name is prefixed with "V", so a version name of 1.2.0 shows as V1.2.0.
        mViewDataBinding.versionText.setText("V" + MDevice.getAppVersionName(mReference.get()));
    }
}
