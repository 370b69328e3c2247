package com.belravex.hitachit.tomoya.module_login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belravex.hitachit.smarthome.R;
import com.belravex.hitachit.tomoya.library_widget.widget.CanClearEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void showsTheUserNameItIsOpenedWithInThePhoneField() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("userName", "13800138000");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        CanClearEditText phone = activity.findViewById(R.id.phone_edit_text);
        assertEquals("13800138000", phone.getPhoneCode());
    }
}
