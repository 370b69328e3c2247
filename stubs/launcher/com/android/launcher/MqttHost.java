// Stand-in for the device's part in the app's MQTT: on a phone, Paho's MqttService runs in the
// app's process and binds to MqttAndroidClient, and the user grants the phone permission that
// MqttManager asks for before it connects; the broker is Debian's mosquitto on loopback.
package com.android.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.Socket;

public class MqttHost {

    /** Paho's MqttService running and bindable (Robolectric binds a service only to a binder it is handed), the permission granted. */
    public static void serve(Application app) {
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), service.onBind(new Intent()));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Starts mosquitto with .ci/mosquitto.conf (127.0.0.1:61613, the app's mqtt.url) unless it runs already. */
    public static void broker() throws IOException, InterruptedException {
        try (Socket running = new Socket("127.0.0.1", 61613)) {
            return;
        } catch (IOException notRunning) {
            new ProcessBuilder("mosquitto", "-c", ".ci/mosquitto.conf", "-d").inheritIO().start().waitFor();
        }
    }
}
