package com.belravex.hitachit.tomoya.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belravex.hitachit.smarthome.R;
import com.belravex.hitachit.smarthome.activity.MainActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.MD5;
import com.belravex.hitachit.tomoya.library_base.bean.UserAndHouse;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_network.network.https.RetrofitHelper;
import com.belravex.hitachit.tomoya.module_login.activity.LoginActivity;
import com.belravex.hitachit.tomoya.module_login.api.LoginService;
import com.belravex.hitachit.tomoya.module_mine.activity.AccountInfoAc;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.api.ApiServer;

/** The Mine tab's jobs through its real screens against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private static ApiServer server;
    private final LoginService login = RetrofitHelper.getInstance().create(LoginService.class);

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = ApiServer.loopback();
    }

    private Map<String, Object> account(String phone, String password) {
        Map<String, Object> form = new HashMap<>();
        form.put("userName", phone);
        form.put("passWord", MD5.getMD5(password));
        return form;
    }

    private BaseResponse<UserAndHouse> signIn(String phone, String password) {
        return login.login(3, account(phone, password)).blockingFirst();
    }

    /** Registers the phone and keeps the login as the login screen does. */
    private void loggedIn(String phone) {
        login.getVerificationCode(3, 1, phone).blockingFirst();
        login.checkVerifyCode(3, phone, server.sms(phone)).blockingFirst();
        login.register(3, account(phone, "secret12")).blockingFirst();
        BaseResponse<UserAndHouse> in = signIn(phone, "secret12");
        MMkvHelper.getInstance().saveToken(in.getToken());
        MMkvHelper.getInstance().saveUserInfo(in.getData().getUser());
        MMkvHelper.getInstance().saveMyHouse(in.getData().getUserHouse());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper (the app's clock with it) until the network answer has been shown. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private static void untilToast(Activity activity, int stringId) throws InterruptedException {
        String text = activity.getString(stringId);
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    /** Opens the screen the last click started, as the system would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static AccountInfoAc accountInfo() {
        AccountInfoAc activity = Robolectric.buildActivity(AccountInfoAc.class).setup().get();
        idle();
        return activity;
    }

    /** Presses OK on the DialogX confirm dialog the screen shows. */
    private static void confirm(Activity activity) {
        View ok = activity.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive);
        assertTrue(ok.performClick());
        idle();
    }

    @Test
    public void mineTabShowsTheUser() throws Exception {
        loggedIn("13700000101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_mine);
        idle();

        assertEquals("137****0101", text(main, R.id.name_text));
        assertEquals("137****0101", text(main, R.id.phone_text));
        assertEquals("V3.6", text(main, R.id.level_text));
    }

    @Test
    public void changeTheNickname() throws Exception {
        loggedIn("13700000102");
        AccountInfoAc info = accountInfo();
        click(info, R.id.layout_nickname);
        Activity modify = next(info, com.belravex.hitachit.tomoya.module_mine.activity.ModifyNameAc.class);

        ((TextView) modify.findViewById(R.id.username_edit)).setText("a");
        assertFalse(((androidx.appcompat.widget.Toolbar) modify.findViewById(R.id.toolbar)).getMenu().findItem(R.id.save).isEnabled());

        ((TextView) modify.findViewById(R.id.username_edit)).setText("Ann");
        assertTrue(shadowOf(modify).clickMenuItem(R.id.save));
        untilToast(modify, R.string.mine_nickname_changed);

        assertEquals("Ann", MMkvHelper.getInstance().getUserInfo().getNickName());
        assertTrue(modify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
    }

    @Test
    public void changeThePasswordThenLogInWithIt() throws Exception {
        loggedIn("13700000103");
        AccountInfoAc info = accountInfo();
        click(info, R.id.layout_password);
        Activity modify = next(info, com.belravex.hitachit.tomoya.module_mine.activity.ModifyPsdAc.class);

        ((TextView) modify.findViewById(R.id.confirm_password_edit)).setText("secret12");
        ((TextView) modify.findViewById(R.id.new_password_edit)).setText("better34");
        ((TextView) modify.findViewById(R.id.old_password_edit)).setText("better34");
        assertTrue(shadowOf(modify).clickMenuItem(R.id.save));
        untilToast(modify, R.string.mine_password_changed);
        until(() -> shadowOf(modify).peekNextStartedActivity() != null);

        Intent toLogin = shadowOf(modify).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("13700000103", toLogin.getStringExtra("userName"));
        assertNull(MMkvHelper.getInstance().getUserInfo());
        assertEquals(1001, signIn("13700000103", "better34").getCode());
    }

    @Test
    public void logOutReturnsToTheLoginScreen() throws Exception {
        loggedIn("13700000104");
        AccountInfoAc info = accountInfo();

        click(info, R.id.phone_text);
        confirm(info);
        untilToast(info, R.string.mine_logged_out);

        Intent toLogin = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("13700000104", toLogin.getStringExtra("userName"));
        assertNull(MMkvHelper.getInstance().getUserInfo());
    }
}
