/*
 * Robolectric tests that SplashActivity routes by the login saved in MMkvHelper: LoginActivity
 * when no user is saved, MainActivity when one is. Each test takes the intent the splash started,
 * launches the target with it and checks a view there.
 */
package com.belravex.hitachit.smarthome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belravex.hitachit.smarthome.R;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.module_login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent startSplash() {
        // setup() runs create, start and resume, and by the end the splash must already have
        // finished itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        // Returns null if the splash started nothing, which makes the callers fail on
        // getComponent().
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void opensTheLoginScreenWhenNobodyIsLoggedIn() {
        // Clears any user a previous test saved, so the splash sees nobody logged in.
        MMkvHelper.getInstance().logout();

        Intent next = startSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Runs the main looper's queued work so the login layout has settled before isShown() is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.findViewById(R.id.login_button).isShown());
    }

    @Test
    public void opensTheMainScreenForASavedUser() {
        UserInfo user = new UserInfo();
        // Only the user name is set, and this test relies on that alone being enough for the
        // splash to go to the main screen.
        user.userName = "13800138000";
        MMkvHelper.getInstance().saveUserInfo(user);

        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_navigation).getVisibility());
    }
}
