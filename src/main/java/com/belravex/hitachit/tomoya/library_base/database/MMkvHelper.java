/*
 * Wraps the default MMKV store in a single instance that is created on first use, and reads and
 * writes session data under fixed string keys. Each getter must use the same key as its setter,
 * e.g. saveToken and getToken both use LOGIN_TOKEN. logout removes only the user info and token
 * entries, so the house, version and flag entries stay stored.
 */
package com.belravex.hitachit.tomoya.library_base.database;

import com.belravex.hitachit.tomoya.library_base.base_utils.LogUtils;
import com.belravex.hitachit.tomoya.library_base.bean.MyHouse;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.bean.Version;
import com.tencent.mmkv.MMKV;

/**
 * MMKV 框架的工具类
 */
public class MMkvHelper {
    private static MMKV kv;

    private MMkvHelper() {
        // The store is opened when the holder class first loads, so MMKV must already be
        // initialised before the first getInstance call.
        kv = MMKV.defaultMMKV();
    }

    /**
     * 写成单例模式, 防止多处new对象
     */
    private static class MMkvHolder {
        private static final MMkvHelper instance = new MMkvHelper();
    }

    /**
     * 获取单例实现的获取方法
     *
     * @return 全局唯一的实例
     */
    public static MMkvHelper getInstance() {
        return MMkvHolder.instance;
    }

    public MyHouse getMyHouse() {
        // Returns null when nothing has been saved under this key.
        return kv.decodeParcelable("MY_HOUSE", MyHouse.class);
    }

    public String getToken() {
        return kv.decodeString("LOGIN_TOKEN");
    }

    /**
     * 获取用户信息
     *
     * @return UserInfo 用户信息实体
     */
    public UserInfo getUserInfo() {
        return kv.decodeParcelable("USER_INFO", UserInfo.class);
    }

    /**
     * 获取协议显示
     *
     * @return
     */
    public boolean getUserIsAgreed() {
        // Returns false until setUserIsAgreed has stored a value.
        return kv.decodeBool("userIsAgreed", false);
    }

    /**
     * 获取版本信息
     *
     * @return
     */
    public Version getVersionInfo() {
        return kv.decodeParcelable("VERSION_INFO", Version.class);
    }

    /**
     * 是否是第一次进入应用
     *
     * @return boolean 进入应用
     */
    public boolean isFirstEnterApp() {
        // Returns true until setIsFirstEnterApp stores a value, so a new install counts as a first
        // entry.
        return kv.decodeBool("isFirstEnterApp", true);
    }

    /**
     * 登出
     */
    public void logout() {
        LogUtils.i("logout");
        kv.remove("USER_INFO");
        kv.remove("LOGIN_TOKEN");
    }

    /**
     * 保存我的房屋信息
     *
     * @param myHouse
     */
    public void saveMyHouse(MyHouse myHouse) {
        kv.encode("MY_HOUSE", myHouse);
    }

    public void saveToken(String token) {
        kv.encode("LOGIN_TOKEN", token);
    }

    /**
     * 保存用户信息
     *
     * @param info
     */
    public void saveUserInfo(UserInfo info) {
        kv.encode("USER_INFO", info);
    }

    /**
     * 保存版本信息
     *
     * @param version
     */
    public void saveVersionInfo(Version version) {
        kv.encode("VERSION_INFO", version);
    }

    /**
     * 设置保存进入应用记录
     *
     * @param isFirst FirstEnterApp?
     */
    public void setIsFirstEnterApp(Boolean isFirst) {
        // Unboxing means a null argument throws NullPointerException; setUserIsAgreed behaves the
        // same way.
        kv.encode("isFirstEnterApp", isFirst.booleanValue());
    }

    /**
     * 设置保存协议显示状态
     *
     * @param isAgreed 协议状态
     */
    public void setUserIsAgreed(Boolean isAgreed) {
        kv.encode("userIsAgreed", isAgreed.booleanValue());
    }
}
