package com.belravex.hitachit.smarthome.activity;

import android.content.Intent;

import com.belravex.hitachit.smarthome.R;
import com.belravex.hitachit.smarthome.databinding.ActivitySplashBinding;
import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.module_login.activity.LoginActivity;

/**
 * The app's launcher screen: opens the main screen for a saved user, the login screen otherwise.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding, BaseViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        super.initData();
        boolean loggedIn = MMkvHelper.getInstance().getUserInfo() != null;
        startActivity(new Intent(this, loggedIn ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
