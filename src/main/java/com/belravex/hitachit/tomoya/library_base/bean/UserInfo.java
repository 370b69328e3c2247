/*
 * Carries the signed-in user's id, names and icon between screens as a Parcelable and into storage
 * as a Serializable. writeToParcel and the Parcel constructor move the four fields in one fixed
 * order, and CREATOR relies on that order to rebuild the object.
 */
package com.belravex.hitachit.tomoya.library_base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The signed-in user, as the server sends it; kept by MMkvHelper.
 */
public class UserInfo implements Parcelable, Serializable {

    public long userId;
    public String userName;
    public String nickName;
    public String icon;

    public UserInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes: the long id, then user name, nick name and
     * icon. Reordering either side would shift each string into the wrong field.
     */
    public UserInfo(Parcel in) {
        userId = in.readLong();
        userName = in.readString();
        nickName = in.readString();
        icon = in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(userName);
        dest.writeString(nickName);
        dest.writeString(icon);
    }
}
