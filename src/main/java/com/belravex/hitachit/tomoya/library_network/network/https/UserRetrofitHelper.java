/*
 * Keeps its own lazily built singleton, separate from RetrofitHelper's; the inherited constructor
 * gives it a Retrofit of its own with the same base URL and factories.
 */
package com.belravex.hitachit.tomoya.library_network.network.https;

/**
 * @desc  用户配置同步（getUserConfig）用的第二个 Retrofit 实例
 */
public class UserRetrofitHelper extends RetrofitHelper {

    private static UserRetrofitHelper instance;

    public static synchronized UserRetrofitHelper getInstance() {
        if (instance == null) {
            instance = new UserRetrofitHelper();
        }
        return instance;
    }
}
