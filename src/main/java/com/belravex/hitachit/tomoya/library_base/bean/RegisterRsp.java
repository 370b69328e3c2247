/*
 * Pairs a user and a house as one Serializable value.
 */
package com.belravex.hitachit.tomoya.library_base.bean;

import java.io.Serializable;

public class RegisterRsp implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable while the class stays
     * compatible.
     */
    private static final long serialVersionUID = -5260676142223049893L;
    public UserInfo user;
    public UserHouse userHouse;

    public UserInfo getUser() {
        return user;
    }

    public UserHouse getUserHouse() {
        return userHouse;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public void setUserHouse(UserHouse userHouse) {
        this.userHouse = userHouse;
    }

    @Override
    public String toString() {
        return "RegisterRsp{" +
                "userHouse=" + userHouse +
                ", user=" + user +
                '}';
    }
}
