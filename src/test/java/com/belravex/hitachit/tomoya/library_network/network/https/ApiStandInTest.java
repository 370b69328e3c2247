package com.belravex.hitachit.tomoya.library_network.network.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belravex.hitachit.tomoya.library_base.base_utils.MD5;
import com.belravex.hitachit.tomoya.library_base.bean.RegisterRsp;
import com.belravex.hitachit.tomoya.library_base.bean.UserAndHouse;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_db.bean.AllConfigResp;
import com.belravex.hitachit.tomoya.library_db.bean.BoxInfoResp;
import com.belravex.hitachit.tomoya.library_network.api.TcpApiService;
import com.belravex.hitachit.tomoya.module_controller.api.ControllerService;
import com.belravex.hitachit.tomoya.module_login.api.LoginService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import standin.api.ApiServer;

/** The app's Retrofit services against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class ApiStandInTest {

    private static final String BOX = "[{\"barCode\":\"6930000000024\",\"boxId\":\"BXT7\",\"authCode\":\"A7\",\"name\":\"Hall\","
            + "\"devices\":[{\"devId\":\"d1\",\"name\":\"Lamp\",\"type\":1030,\"extattr\":[{\"name\":\"sw\",\"value\":\"0\"}]}],"
            + "\"scenes\":[{\"sceneId\":\"scene_1\",\"sceneName\":\"Evening\",\"devices\":[{\"devId\":\"d1\",\"attr\":[{\"name\":\"sw\",\"value\":\"1\"}]}]}]}]";
    private static ApiServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = ApiServer.loopback();
        if (server.boxes.byId("BXT7") == null) server.boxes.load(new StringReader(BOX));
    }

    private final LoginService login = RetrofitHelper.getInstance().create(LoginService.class);

    private Map<String, Object> account(String phone, String password) {
        Map<String, Object> form = new HashMap<>();
        form.put("userName", phone);
        form.put("passWord", MD5.getMD5(password));
        return form;
    }

    /** Registers a phone as AccountRegisterFg and AccountSetPasswordFg do: code, check, password. */
    private BaseResponse<RegisterRsp> register(String phone, String password) {
        assertEquals(1001, login.getVerificationCode(3, 1, phone).blockingFirst().getCode());
        assertEquals(1001, login.checkVerifyCode(3, phone, server.sms(phone)).blockingFirst().getCode());
        return login.register(3, account(phone, password)).blockingFirst();
    }

    private String token(String phone) {
        register(phone, "secret12");
        return login.login(3, account(phone, "secret12")).blockingFirst().getToken();
    }

    @Test
    public void registerThenLoginGetsTokenAndHouse() {
        BaseResponse<RegisterRsp> registered = register("13900000001", "secret12");
        assertEquals(1001, registered.getCode());

        BaseResponse<UserAndHouse> in = login.login(3, account("13900000001", "secret12")).blockingFirst();
        assertEquals(1001, in.getCode());
        assertFalse(in.getToken().isEmpty());
        assertEquals("13900000001", in.getData().getUser().getUserName());
        assertEquals(registered.getData().userHouse.id, in.getData().getUserHouse().getId());
        assertEquals(registered.getData().userHouse.houseName, in.getData().getUserHouse().getHouseName());
    }

    @Test
    public void wrongPasswordIsRefused() {
        register("13900000002", "secret12");
        BaseResponse<UserAndHouse> in = login.login(3, account("13900000002", "secret13")).blockingFirst();
        // on NetHelperObserver's success path, where AccountLoginFg shows the refusal
        assertTrue(in.isSuccess());
        assertEquals(1002, in.getCode());
        assertNull(in.getToken());
    }

    @Test
    public void userConfigHoldsTheUsersBoxDevicesAndScenes() throws Exception {
        String token = token("13900000003");
        ControllerService controller = RetrofitHelper.getInstance().create(ControllerService.class);
        BaseResponse<BoxInfoResp> scanned = controller.getAllDataInfo(3, token, "6930000000024").blockingFirst();
        Map<String, Object> form = new HashMap<>();
        form.put("boxId", scanned.getData().getBoxinfo().getBoxId());
        form.put("boxName", "Hall box");
        assertEquals(1001, controller.addUserBoxInfo(3, token, form).blockingFirst().getCode());

        BaseResponse<AllConfigResp> config = UserRetrofitHelper.getInstance().create(TcpApiService.class)
                .getUserConfig(3, token).execute().body();
        assertEquals(1001, config.getCode());
        AllConfigResp all = config.getData();
        assertEquals("BXT7", all.getBoxinfo().get(0).getBoxId());
        assertEquals("Hall box", all.getUserboxinfo().get(0).getBoxName());
        assertEquals("A7", all.getUserboxinfo().get(0).getAuthCode());
        assertEquals("d1", all.getDevices().get(0).getDevId());
        assertEquals("sw", all.getDevices().get(0).getExtattr().get(0).getName());
        assertEquals("scene_1", all.getScenes().get(0).getSceneId());
        assertEquals("d1", all.getScenedevices().get(0).getDevId());
        assertEquals("1", all.getScenedevices().get(0).getAttr().get(0).getValue());
    }
}
