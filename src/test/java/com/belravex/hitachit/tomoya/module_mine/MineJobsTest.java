/*
 * Drives the Mine tab's screens under Robolectric, end to end against the loopback ApiServer and,
 * for the box Wi-Fi setup, against TcpBox endpoints. Each test first registers and signs in a
 * phone number through LoginService, then stores the token, user and house in MMkvHelper. It then
 * builds a screen, clicks its views and follows each started intent with next(). Network answers
 * arrive asynchronously, so until() pumps the main looper and polls a condition, most often the
 * latest toast text, within a fixed budget. The tests share the singletons MMkvHelper,
 * NettyTcpClient and RetrofitHelper, so the TCP tests reset the client's netAp field and
 * disconnect before they end.
 */
package com.belravex.hitachit.tomoya.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.belravex.hitachit.tomoya.library_network.netty.tcp.NettyTcpClient;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.service.NettyTcpService;
import com.belravex.hitachit.tomoya.module_mine.activity.CfgNetWlanAc;
import com.belravex.hitachit.tomoya.module_mine.activity.WifiInfoListAc;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.ScanActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.api.ApiServer;
import standin.box.TcpBox;

/** The Mine tab's jobs through its real screens against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Started once for the whole class; sms(phone) returns the code the server issued to that
     * number, which the tests type in or check.
     */
    private static ApiServer server;
    /**
     * Built from the RetrofitHelper singleton for each test instance, and used for direct calls
     * that bypass the screens.
     */
    private final LoginService login = RetrofitHelper.getInstance().create(LoginService.class);

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = ApiServer.loopback();
    }

    /**
     * The userName and MD5-hashed passWord form is shared by register and login, so a password
     * stored at registration matches at sign-in.
     */
    private Map<String, Object> account(String phone, String password) {
        Map<String, Object> form = new HashMap<>();
        form.put("userName", phone);
        form.put("passWord", MD5.getMD5(password));
        return form;
    }

    private BaseResponse<UserAndHouse> signIn(String phone, String password) {
        // blockingFirst waits on the test thread for the first answer, so the caller gets the
        // parsed response synchronously.
        return login.login(3, account(phone, password)).blockingFirst();
    }

    /** Registers the phone and keeps the login as the login screen does. */
    private void loggedIn(String phone) {
        // Order matters: the code must be requested before the server can report it through
        // sms(phone), and it must be checked before register. Every account made here has the
        // password "secret12", which later tests sign in with.
        login.getVerificationCode(3, 1, phone).blockingFirst();
        login.checkVerifyCode(3, phone, server.sms(phone)).blockingFirst();
        login.register(3, account(phone, "secret12")).blockingFirst();
        BaseResponse<UserAndHouse> in = signIn(phone, "secret12");
        MMkvHelper.getInstance().saveToken(in.getToken());
        MMkvHelper.getInstance().saveUserInfo(in.getData().getUser());
        MMkvHelper.getInstance().saveMyHouse(in.getData().getUserHouse());
    }

    private static void idle() {
        // Advances the paused main looper's clock by 100 ms, running every task due within it,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper (the app's clock with it) until the network answer has been shown. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds, giving 300 × 100 ms = 30 s of looper time and at least 300 × 20 ms =
        // 6 s of real sleep before the test fails.
        for (int i = 0; i < 300; i++) {
            idle();
            // The condition is checked after idling, so an answer that is already posted ends the
            // wait without any sleep.
            if (done.getAsBoolean()) {
                return;
            }
            // The real sleep gives other threads time to post their results to the main looper
            // before the next round.
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private static void untilToast(Activity activity, int stringId) throws InterruptedException {
        // Only the latest toast counts, so the wait fails if another toast replaces the expected
        // one first.
        String text = activity.getString(stringId);
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity activity, int id) {
        // Throws if the id is absent (null view) or its view isn't a TextView; EditText passes
        // because it extends TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        // performClick returns true only when a click listener is set, so the assertion also
        // checks the view is wired.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    /** Opens the screen the last click started, as the system would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // taken only once; it returns null if nothing was started, and the getComponent call then
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Passing the recorded intent keeps its extras; setup() drives the screen through create,
        // start and resume.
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
        // Looks up the positive button in the activity's own decor view, so the test expects
        // DialogX to attach the dialog there.
        View ok = activity.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive);
        assertTrue(ok.performClick());
        idle();
    }

    @Test
    public void mineTabShowsTheUser() throws Exception {
        loggedIn("13700000101");
        // MainActivity is built only after the login is stored, so the Mine tab can read the saved
        // user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_mine);
        idle();

        // The expected mask keeps the first three and last four digits: 137 0000 0101 becomes
        // 137****0101.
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
        // With the one-character name "a", the save item is expected to stay disabled; the
        // three-character "Ann" below enables it.
        assertFalse(((androidx.appcompat.widget.Toolbar) modify.findViewById(R.id.toolbar)).getMenu().findItem(R.id.save).isEnabled());

        ((TextView) modify.findViewById(R.id.username_edit)).setText("Ann");
        assertTrue(shadowOf(modify).clickMenuItem(R.id.save));
        untilToast(modify, R.string.mine_nickname_changed);

        // The new name must be written to the stored user, and the screen must finish with
        // RESULT_OK for its caller.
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
        // The switch to the login screen may come after the toast, so it gets its own wait.
        until(() -> shadowOf(modify).peekNextStartedActivity() != null);

        Intent toLogin = shadowOf(modify).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // After a password change, the login intent carries the phone as userName and the stored
        // user is cleared; 1001 is the code expected when signing in with the new password.
        assertEquals("13700000103", toLogin.getStringExtra("userName"));
        assertNull(MMkvHelper.getInstance().getUserInfo());
        assertEquals(1001, signIn("13700000103", "better34").getCode());
    }

    @Test
    public void logOutReturnsToTheLoginScreen() throws Exception {
        loggedIn("13700000104");
        AccountInfoAc info = accountInfo();

        // On AccountInfoAc, a click on phone_text starts log-out behind a confirm dialog.
        click(info, R.id.phone_text);
        confirm(info);
        untilToast(info, R.string.mine_logged_out);

        Intent toLogin = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("13700000104", toLogin.getStringExtra("userName"));
        assertNull(MMkvHelper.getInstance().getUserInfo());
    }

    @Test
    public void deleteTheAccountReturnsToTheLoginScreen() throws Exception {
        loggedIn("13700000105");
        AccountInfoAc info = accountInfo();

        // A click on title_text starts account deletion; unlike log-out, the login intent then
        // carries no userName.
        click(info, R.id.title_text);
        confirm(info);
        untilToast(info, R.string.mine_logged_out);

        Intent toLogin = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertNull(toLogin.getStringExtra("userName"));
        assertNull(MMkvHelper.getInstance().getUserInfo());
    }

    @Test
    public void accountInfoAndAboutFromTheMineTab() throws Exception {
        loggedIn("13700000106");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_mine);
        idle();

        // From the Mine tab, menu_favorites opens AccountInfoAc and menu_coupons opens AboutAc.
        click(main, R.id.menu_favorites);
        AccountInfoAc info = next(main, AccountInfoAc.class);
        // The account screen shows the full, unmasked number.
        assertEquals("13700000106", text(info, R.id.account_text));
        // Takes MainActivity through pause and resume, as when coming back from the account
        // screen, before the next click on it.
        controller.pause().resume();

        click(main, R.id.menu_coupons);
        Activity about = next(main, com.belravex.hitachit.tomoya.module_mine.activity.AboutAc.class);
        assertEquals("V3.6", text(about, R.id.title_text));
    }

    @Test
    public void changeThePhoneNumberWithAnSmsCode() throws Exception {
        loggedIn("13700000107");
        AccountInfoAc info = accountInfo();
        click(info, R.id.layout_phone);
        Activity modify = next(info, com.belravex.hitachit.tomoya.module_mine.activity.ModifyAccountAc.class);

        ((TextView) modify.findViewById(R.id.phone_input)).setText("13700000117");
        // The count-down view requests a code for the number typed in phone_input.
        click(modify, R.id.count_down_text);
        untilToast(modify, R.string.mine_code_sent);
        ((TextView) modify.findViewById(R.id.code_input)).setText(server.sms("13700000117"));
        click(modify, R.id.submit_button);
        untilToast(modify, R.string.mine_phone_changed);

        // The stored user's userName becomes the new number once the change succeeds.
        assertEquals("13700000117", MMkvHelper.getInstance().getUserInfo().getUserName());
        assertTrue(modify.isFinishing());
    }

    @Test
    public void changeTheAvatarFromAPicture() throws Exception {
        loggedIn("13700000108");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is ignored because the directory may already exist.
        pictures.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            // Writes a 40×30 ARGB_8888 PNG; PNG is lossless, so the quality value 100 has no
            // effect.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AccountInfoAc info = accountInfo();
        click(info, R.id.layout_avatar);
        Activity modify = next(info, com.belravex.hitachit.tomoya.module_mine.activity.ModifyAvatarAc.class);

        click(modify, R.id.first_layout);
        ArrayList<View> picked = new ArrayList<>();
        // Collects views in the latest dialog whose content description contains "me.png"; get(0)
        // below throws if the picker shows none.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(picked, "me.png", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(picked.get(0).performClick());
        untilToast(modify, R.string.mine_avatar_changed);

        String icon = MMkvHelper.getInstance().getUserInfo().getIcon();
        // The stored icon must be non-empty and equal to the "avatar" extra the screen returns to
        // its caller.
        assertFalse(icon.isEmpty());
        assertEquals(icon, shadowOf(modify).getResultIntent().getStringExtra("avatar"));
    }

    /** The system Wi-Fi picker: the user joins the network named, and comes back. */
    private static void joinInThePicker(Activity from, String ssid) {
        // The connection info is set before the result is delivered, because the result carries no
        // data and the screen can only learn the joined SSID from WifiManager.
        android.net.wifi.WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID(ssid);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        Intent picker = shadowOf(from).getNextStartedActivity();
        // Checks that the screen asked for the system Wi-Fi picker before answering it with
        // RESULT_OK.
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, picker.getAction());
        shadowOf(from).receiveResult(picker, Activity.RESULT_OK, null);
        idle();
    }

    @Test
    public void setUpTheBoxWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The box offers two networks, "home" and "guest", and the list screen must show the
        // "home" row.
        TcpBox box = new TcpBox("box-ap",
                new String[]{"00:11:22:33:44:55", "2437", "-48", "[WPA2-PSK-CCMP][ESS]", "home"},
                new String[]{"66:77:88:99:aa:bb", "2412", "-71", "[ESS]", "guest"}).start(0);
        Activity cfg = openTheBoxConfig("13700000109", box);

        // On CfgNetWlanAc, a click on password_input starts NettyTcpService and opens the network
        // list; Robolectric only records a started service, so the test builds it from that intent
        // and runs create and startCommand itself.
        click(cfg, R.id.password_input);
        Robolectric.buildService(NettyTcpService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Activity list = next(cfg, WifiInfoListAc.class);
        RecyclerView wifis = list.findViewById(R.id.wifi_recycler);
        ArrayList<View> home = new ArrayList<>();
        // findViewsWithText appends to the same list on every round; the wait ends on the first
        // round that finds a match.
        until(() -> {
            wifis.findViewsWithText(home, "home", View.FIND_VIEWS_WITH_TEXT);
            return !home.isEmpty();
        });
        // Clicks the row view that contains the matched text, where the adapter's click listener
        // is expected to be.
        assertTrue(wifis.findContainingItemView(home.get(0)).performClick());
        idle();

        Activity chosen = next(list, CfgNetWlanAc.class);
        // The chosen SSID comes back filled into password_input on the new CfgNetWlanAc.
        assertEquals("home", text(chosen, R.id.password_input));
        ((TextView) chosen.findViewById(R.id.show_password_edit_text)).setText("homepass1");
        click(chosen, R.id.submit_button);
        // The box records the SSID and password the app sends it, which shows the configuration
        // reached the box.
        until(() -> box.getSsid() != null);
        assertEquals("home", box.getSsid());
        assertEquals("homepass1", box.getPassword());

        // After configuring, the app opens the Wi-Fi picker so the phone can rejoin "home"; only
        // then is the success toast expected.
        until(() -> shadowOf(chosen).peekNextStartedActivity() != null);
        joinInThePicker(chosen, "home");
        assertEquals(chosen.getString(R.string.mine_cfg_network_success), ShadowToast.getTextOfLatestToast());
        // Clears netAp and drops the link on the shared NettyTcpClient, so later tests start with
        // no link.
        NettyTcpClient.getInstance().netAp = null;
        NettyTcpClient.getInstance().disconnect();
        box.stop();
    }

    @Test
    public void setUpTheBoxWifiWithTheNetworkNameTypedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TcpBox box = new TcpBox("box-ap", new String[]{"00:11:22:33:44:55", "2437", "-48", "[WPA2-PSK-CCMP][ESS]", "home"}).start(0);
        Activity cfg = openTheBoxConfig("13700000111", box);
        // the link to the box starts with the page, before any list is opened
        Intent tcp = shadowOf(app).getAllStartedServices().stream()
                .filter(started -> NettyTcpService.class.getName().equals(started.getComponent().getClassName())).findFirst().orElse(null);
        assertNotNull(tcp);
        // Runs the recorded service start by hand, then waits for the client to report a link
        // before filling in the form.
        Robolectric.buildService(NettyTcpService.class, tcp).create().startCommand(0, 1);
        until(() -> NettyTcpClient.getInstance().getConnectStatus());
        ((TextView) cfg.findViewById(R.id.password_input)).setText("home");
        ((TextView) cfg.findViewById(R.id.show_password_edit_text)).setText("homepass1");
        click(cfg, R.id.submit_button);
        until(() -> box.getSsid() != null);
        assertEquals("home", box.getSsid());

        // a second box scanned next is linked afresh: the first box's link is not taken for it
        TcpBox other = new TcpBox("box-ap2", new String[]{"00:11:22:33:44:66", "2437", "-50", "[ESS]", "home"}).start(0);
        // Counts the service starts so far, so the next line can check that the second box brings
        // exactly one new start.
        long tcpStarts = tcpStarts(app);
        openTheBoxConfig("13700000112", other);
        // Right after its page opens, the second box's link must be down rather than reuse the
        // first box's link.
        assertFalse(NettyTcpClient.getInstance().getConnectStatus());
        assertEquals(tcpStarts + 1, tcpStarts(app));
        // the app ends the link: it stays ended
        NettyTcpClient.getInstance().disconnect();
        // One second of real time, then a looper pass, gives any reconnect attempt the chance to
        // show; the status must still be false.
        Thread.sleep(1000);
        idle();
        assertFalse(NettyTcpClient.getInstance().getConnectStatus());
        NettyTcpClient.getInstance().netAp = null;
        box.stop();
        other.stop();
    }

    private static long tcpStarts(Application app) {
        // getAllStartedServices keeps every recorded start, unlike getNextStartedService, so
        // repeated counts include the earlier starts.
        return shadowOf(app).getAllStartedServices().stream()
                .filter(started -> NettyTcpService.class.getName().equals(started.getComponent().getClassName())).count();
    }

    /** A user scans the box's label on the Mine tab and joins its hotspot in the system's picker: its config page opens. */
    private Activity openTheBoxConfig(String phone, TcpBox box) throws Exception {
        loggedIn(phone);
        Application app = RuntimeEnvironment.getApplication();
        // Sets up camera and fine-location permissions, an enabled GPS provider and an empty Wi-Fi
        // scan list before the flow starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        // The label is handed to MNScanManager before the scan page opens, so it must come before
        // the click below.
        MNScanManager.showToCamera(box.label());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_mine);
        idle();

        click(main, R.id.menu_address);
        // the scan page reads the box's label and closes
        ActivityController<ScanActivity> scanning = Robolectric.buildActivity(ScanActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Polls the scan page's isFinishing, then takes it to destroy before the confirm dialog is
        // looked up.
        until(scanning.get()::isFinishing);
        scanning.pause().stop().destroy();
        // the dialog shows on the screen that DialogX saw resumed last
        confirm(com.kongzue.dialogx.interfaces.BaseDialog.getTopActivity());
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The label is JSON; the network joined in the picker is the value of its "ssid" field.
        joinInThePicker(main, new com.google.gson.JsonParser().parse(box.label()).getAsJsonObject().get("ssid").getAsString());
        return next(main, CfgNetWlanAc.class);
    }

    @Test
    public void aNewPasswordNotRepeatedAlikeIsRefusedOnTheSpot() throws Exception {
        loggedIn("13700000110");
        // Built directly, with no intent, as the password screen needs none here.
        Activity modify = Robolectric.buildActivity(com.belravex.hitachit.tomoya.module_mine.activity.ModifyPsdAc.class).setup().get();

        ((TextView) modify.findViewById(R.id.confirm_password_edit)).setText("secret12");
        ((TextView) modify.findViewById(R.id.new_password_edit)).setText("better34");
        ((TextView) modify.findViewById(R.id.old_password_edit)).setText("better35");
        assertTrue(shadowOf(modify).clickMenuItem(R.id.save));
        idle();

        assertEquals(modify.getString(R.string.mine_password_mismatch), ShadowToast.getTextOfLatestToast());
        assertEquals(1001, signIn("13700000110", "secret12").getCode());
    }

    @Test
    public void aWrongSmsCodeLeavesThePhoneNumber() throws Exception {
        loggedIn("13700000111");
        Activity modify = Robolectric.buildActivity(com.belravex.hitachit.tomoya.module_mine.activity.ModifyAccountAc.class).setup().get();

        ((TextView) modify.findViewById(R.id.phone_input)).setText("13700000121");
        click(modify, R.id.count_down_text);
        untilToast(modify, R.string.mine_code_sent);
        String code = server.sms("13700000121");
        ((TextView) modify.findViewById(R.id.code_input)).setText(code.equals("000000") ? "111111" : "000000");
        click(modify, R.id.submit_button);
        // This toast is compared to literal text, not a string resource.
        until(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()));

        // After a wrong code, the stored number stays the old one and the screen stays open.
        assertEquals("13700000111", MMkvHelper.getInstance().getUserInfo().getUserName());
        assertFalse(modify.isFinishing());
    }

    @Test
    public void backFromTheLocationSettingsWithLocationAllowedOpensTheScanner() throws Exception {
        loggedIn("13700000112");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        // READ_PHONE_STATE is denied while camera and location are granted, and the scanner must
        // still open.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_mine);
        idle();

        // Calls the tab fragment's onActivityResult directly with request code 10500 and
        // RESULT_CANCELED; even though the result is cancelled, the scanner intent is expected
        // next.
        main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).onActivityResult(10500, Activity.RESULT_CANCELED, null);
        idle();

        ActivityController<ScanActivity> scanning = Robolectric.buildActivity(ScanActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TextView hint = scanning.get().findViewById(R.id.tv_scan_hint);
        assertEquals(main.getString(R.string.mine_scan_hint), hint.getText().toString());
        // Closes the scan page through MNScanManager and destroys it, so no scanner is left
        // running for later tests.
        MNScanManager.closeScanPage();
        scanning.pause().stop().destroy();
    }
}
