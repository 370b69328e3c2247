/*
 * Carries one phone number as an Android Parcelable, so it can be flattened into a Parcel and
 * rebuilt from one through CREATOR.
 */
package com.belravex.hitachit.tomoya.module_login.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 注册信息实体类
 */
public class RegisterInfo implements Parcelable {

    private String phone;

    public RegisterInfo() {
    }

    public RegisterInfo(Parcel in) {
        // Must read in the same order writeToParcel writes; a null phone written by writeString
        // comes back as null.
        phone = in.readString();
    }

    public static final Creator<RegisterInfo> CREATOR = new Creator<RegisterInfo>() {
        @Override
        public RegisterInfo createFromParcel(Parcel in) {
            return new RegisterInfo(in);
        }

        @Override
        public RegisterInfo[] newArray(int size) {
            return new RegisterInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Reports no special contents, since only a string is written.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
