/*
 * Exercises the app's Retrofit clients and view models end to end against an ApiServer on the
 * loopback address. One server is started for the whole class and seeded with a single box. Each
 * test registers its own phone number through LoginViewModel, logs in, and then calls the
 * controller and user services either directly or through HomeViewModel. Answers that arrive
 * through LiveData are read with await, which keeps idling the main looper until a value appears.
 * The second test checks what the app does when the server reports the token as expired: it clears
 * the saved session, turns MQTT off and returns to the login screen.
 */
package com.belravex.hitachit.tomoya.library_network.network.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.belravex.hitachit.smarthome.R;

import com.belravex.hitachit.tomoya.library_base.bean.UserAndHouse;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_db.bean.AllConfigResp;
import com.belravex.hitachit.tomoya.library_db.bean.BoxInfoResp;
import com.belravex.hitachit.tomoya.library_network.api.TcpApiService;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_widget.widget.CanClearEditText;
import com.belravex.hitachit.tomoya.module_controller.api.ControllerService;
import com.belravex.hitachit.tomoya.module_home.viewmodel.HomeViewModel;
import com.belravex.hitachit.tomoya.module_login.activity.LoginActivity;
import com.belravex.hitachit.tomoya.module_login.viewmodel.LoginViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import standin.api.ApiServer;

/** The app's Retrofit callers against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class ApiStandInTest {

    /**
     * One box holding one device and one scene that sets that device's sw attribute to 1; the
     * user-config test checks that these values come back.
     */
    private static final String BOX = "[{\"barCode\":\"6930000000024\",\"boxId\":\"BXT7\",\"authCode\":\"A7\",\"name\":\"Hall\","
            + "\"devices\":[{\"devId\":\"d1\",\"name\":\"Lamp\",\"type\":1030,\"extattr\":[{\"name\":\"sw\",\"value\":\"0\"}]}],"
            + "\"scenes\":[{\"sceneId\":\"scene_1\",\"sceneName\":\"Evening\",\"devices\":[{\"devId\":\"d1\",\"attr\":[{\"name\":\"sw\",\"value\":\"1\"}]}]}]}]";
    /**
     * Static, so a single server serves the whole class; each test registers a different phone
     * number on it.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = ApiServer.loopback();
        // Loads BOX only when the server holds no box BXT7, so a second start does not load it
        // again.
        if (server.boxes.byId("BXT7") == null) server.boxes.load(new StringReader(BOX));
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final LoginViewModel login = new LoginViewModel(app);

    /** Runs the main looper until the answer has come back through IoMainScheduler. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // The value is checked once before any idling, so a value that is already present returns
        // at once.
        T got = value.get();
        // Runs at most 1000 rounds of a 5 ms sleep plus a looper idle, about five seconds; if the
        // value is still null, null is returned and the caller's assertion or dereference fails.
        for (int i = 0; i < 1000 && got == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
            got = value.get();
        }
        return got;
    }

    private static <T> T await(LiveData<T> live) throws InterruptedException {
        return await(live::getValue);
    }

    /** Registers a phone as AccountRegisterFg and AccountSetPasswordFg do: code, check, password. */
    private void register(String phone, String password) throws InterruptedException {
        login.getVerificationCode(1, phone);
        // Waits for the view model to post 1001 for the code request before the code is used.
        assertEquals(1001, (int) await(login.verificationCodeStatus));
        // server.sms reads the verification code that the server issued to this phone.
        login.checkVerifyCode(null, phone, server.sms(phone));
        assertEquals(1001, (int) await(login.verifyCodeStatus));
        login.register(phone, password);
        // Only waits for an answer; the register result itself is not checked here.
        await(login.registerResult);
    }

    private BaseResponse<UserAndHouse> logIn(String phone, String password) throws InterruptedException {
        // Clearing the old value first makes await wait for this login's answer instead of
        // returning an earlier one.
        login.loginResult.setValue(null);
        login.login(phone, password);
        return await(login.loginResult);
    }

    @Test
    public void userConfigHoldsTheUsersBoxDevicesAndScenes() throws Exception {
        register("13900000003", "secret12");
        String token = logIn("13900000003", "secret12").getToken();
        // Calls the service directly with the token, without the screens that would normally make
        // these calls.
        ControllerService controller = RetrofitHelper.getInstance().create(ControllerService.class);
        BaseResponse<BoxInfoResp> scanned = controller.getAllDataInfo(3, token, "6930000000024").blockingFirst();
        Map<String, Object> form = new HashMap<>();
        // The box id comes from the lookup by the box's barcode, so the add only goes through if
        // that lookup found BXT7.
        form.put("boxId", scanned.getData().getBoxinfo().getBoxId());
        form.put("boxName", "Hall box");
        assertEquals(1001, controller.addUserBoxInfo(3, token, form).blockingFirst().getCode());

        // Read through UserRetrofitHelper rather than RetrofitHelper; execute runs the call
        // synchronously on this thread.
        BaseResponse<AllConfigResp> config = UserRetrofitHelper.getInstance().create(TcpApiService.class)
                .getUserConfig(3, token).execute().body();
        assertEquals(1001, config.getCode());
        AllConfigResp all = config.getData();
        assertEquals("BXT7", all.getBoxinfo().get(0).getBoxId());
        // The user's box carries the name given at add time and the auth code from BOX.
        assertEquals("Hall box", all.getUserboxinfo().get(0).getBoxName());
        assertEquals("A7", all.getUserboxinfo().get(0).getAuthCode());
        assertEquals("d1", all.getDevices().get(0).getDevId());
        assertEquals("sw", all.getDevices().get(0).getExtattr().get(0).getName());
        assertEquals("scene_1", all.getScenes().get(0).getSceneId());
        assertEquals("d1", all.getScenedevices().get(0).getDevId());
        assertEquals("1", all.getScenedevices().get(0).getAttr().get(0).getValue());
    }

    @Test
    public void expiredTokenReturnsToTheLoginScreen() throws Exception {
        register("13900000004", "secret12");
        BaseResponse<UserAndHouse> in = logIn("13900000004", "secret12");
        MMkvHelper.getInstance().saveToken(in.getToken());
        MMkvHelper.getInstance().saveUserInfo(in.getData().getUser());
        // Set to true here so that the assertion below shows the expiry handling turned it off.
        MqttManager.getInstance().enabled = true;
        // From this point the server treats this token as expired.
        server.expire(in.getToken());

        HomeViewModel home = new HomeViewModel(app);
        // The rename only serves as a request that meets the expired token.
        home.changeHouseName(in.getData().getUserHouse().getId(), "Flat");
        // getNextStartedActivity returns null until the expiry handling has started its activity,
        // so this waits for that intent.
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());

        // The rename never yields data, and the saved token and user are both gone.
        assertNull(home.dataResult.getValue());
        assertNull(MMkvHelper.getInstance().getToken());
        assertNull(MMkvHelper.getInstance().getUserInfo());
        assertFalse(MqttManager.getInstance().enabled);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Opening the login screen with that intent checks that its phone field is filled with the
        // phone that was logged in.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13900000004", ((CanClearEditText) screen.findViewById(R.id.phone_edit_text)).getPhoneCode());
    }
}
