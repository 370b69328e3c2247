package com.belravex.hitachit.tomoya.library_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belravex.hitachit.tomoya.library_base.base_utils.DeviceHelper;
import com.belravex.hitachit.tomoya.library_base.bean.MyHouse;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.debug.DebugApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's start (DebugApplication, CommonModuleInit) makes the store MMkvHelper keeps the login in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DebugApplication.class)
public class MMkvHelperTest {

    @Test
    public void keepsTokenUserAndHouseUntilLogout() {
        UserInfo user = new UserInfo();
        user.userId = 42;
        user.userName = "13800138000";
        user.nickName = "Tom";
        MyHouse house = new MyHouse();
        house.setId(7);
        house.setHouseName("Home");
        MMkvHelper kv = MMkvHelper.getInstance();
        kv.saveToken("token-1");
        kv.saveUserInfo(user);
        kv.saveMyHouse(house);

        assertEquals("token-1", kv.getToken());
        assertEquals(42, kv.getUserInfo().getUserId());
        assertEquals("Tom", kv.getUserInfo().getNickName());
        assertEquals("Home", kv.getMyHouse().getHouseName());
        assertEquals(7, kv.getMyHouse().getId());
        // a box id is the user's id and the last 10 hex digits of its MD5 (a1d0c6e83f027327d8461063f4ac58a6)
        assertEquals("Box4263f4ac58a6", DeviceHelper.createBoxId());

        kv.logout();
        assertNull(kv.getToken());
        assertNull(kv.getUserInfo());
        assertEquals("Home", kv.getMyHouse().getHouseName());
    }
}
