/*
 * A house record of id, user id and name that can be passed in a Parcel; it matches MyHouse except
 * for the product type.
 */
package com.belravex.hitachit.tomoya.library_base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserHouse implements Parcelable {

    /**
     * id has no getter or setter here, so callers read and write the public field directly.
     */
    public int id;
    public int userId;
    public String houseName;

    public UserHouse() {
    }

    /**
     * Reads id, userId and houseName in the order writeToParcel writes them.
     */
    public UserHouse(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        houseName = in.readString();
    }

    public static final Creator<UserHouse> CREATOR = new Creator<UserHouse>() {
        @Override
        public UserHouse createFromParcel(Parcel in) {
            return new UserHouse(in);
        }

        @Override
        public UserHouse[] newArray(int size) {
            return new UserHouse[size];
        }
    };

    public String getHouseName() {
        return houseName;
    }

    public int getUserId() {
        return userId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "UserHouse{" +
                "id=" + id +
                ", userId=" + userId +
                ", houseName='" + houseName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(houseName);
    }
}
