package com.belravex.hitachit.smarthome.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.belravex.hitachit.smarthome.R;
import com.belravex.hitachit.smarthome.databinding.ActivitySplashBinding;
import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_network.service.MqttJobService;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.module_login.activity.LoginActivity;

/**
 * The app's launcher screen: opens the main screen for a saved user, the login screen otherwise.
 * For a saved user it also starts the MQTT service, as AccountLoginFg does after a login.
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
        // The service starts only for a saved user holding READ_PHONE_STATE, and only while no
        // reconnect is under way. Setting reconnecting afterwards keeps a second launch from
        // starting it again.
        if (loggedIn && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && !MqttManager.getInstance().reconnecting) {
            ContextCompat.startForegroundService(this, new Intent(this, MqttJobService.class));
            MqttManager.getInstance().reconnecting = true;
        }
        startActivity(new Intent(this, loggedIn ? MainActivity.class : LoginActivity.class));
        // Finishing keeps the splash screen out of the back stack.
        finish();
    }
}
