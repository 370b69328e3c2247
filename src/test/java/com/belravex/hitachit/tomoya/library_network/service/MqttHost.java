package com.belravex.hitachit.tomoya.library_network.service;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;

/**
 * The host's part of MQTT under Robolectric, as a device gives it: Paho's MqttService running
 * and bindable (Robolectric binds a service only to a binder it is handed), and the phone
 * permission the user grants, which MqttManager asks for before it connects.
 */
public class MqttHost {

    public static void serve(Application app) {
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), service.onBind(new Intent()));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }
}
