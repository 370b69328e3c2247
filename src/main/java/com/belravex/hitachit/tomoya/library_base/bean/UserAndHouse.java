/*
 * Groups a UserInfo with a MyHouse as one Serializable value; unlike RegisterRsp, its house
 * carries a product type.
 */
package com.belravex.hitachit.tomoya.library_base.bean;

import java.io.Serializable;

public class UserAndHouse implements Serializable {

    private static final long serialVersionUID = 536874142L;

    private UserInfo user;
    private MyHouse userHouse;

    public UserInfo getUser() {
        return user;
    }

    public MyHouse getUserHouse() {
        return userHouse;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public void setUserHouse(MyHouse userHouse) {
        this.userHouse = userHouse;
    }
}
