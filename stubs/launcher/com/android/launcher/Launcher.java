// Stand-in for Android's launcher (the home screen), which a device would have and this machine
// has not: under Robolectric it starts the app's launcher activity as a tap on the app's icon
// would, starts each activity and service the app then asks for, and prints the text of the
// visible views of the screen it reaches. Run by `mvn -B -q test-compile exec:exec@start` (README).
package com.android.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.time.Duration;

import standin.api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // the stand-in API server on loopback, with the sample boxes, and the app's api.url set to it
        ApiServer.loopback().boxes.load(new FileReader("stubs/standin/box/boxes.json"));
        Application app = RuntimeEnvironment.getApplication();
        // the MQTT broker on loopback, and the device's part of the app's MQTT
        MqttHost.broker();
        MqttHost.serve(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (intent != null) {
            Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Starting " + activity.getName());
            Activity started = Robolectric.buildActivity(activity, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            if (screen == null || !started.isFinishing()) {
                screen = started;
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        // the services the app asked for (the MQTT service, for a logged-in user), as the system runs them
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            if (app.getPackageManager().resolveService(service, 0) == null) continue;
            System.out.println("Starting " + service.getComponent().getClassName());
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = TextUtils.isEmpty(text.getText()) ? text.getHint() : text.getText();
            if (!TextUtils.isEmpty(shown)) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
