/*
 * Pairs a phone number with a verification code as an Android Parcelable, flattened into and
 * rebuilt from a Parcel through CREATOR.
 */
package com.belravex.hitachit.tomoya.module_login.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 手机号与验证码的实体类
 */
public class VerifyCodeInfo implements Parcelable {

    private String phone;
    private String verifyCode;

    public VerifyCodeInfo() {
    }

    public VerifyCodeInfo(Parcel in) {
        // Reads phone first, then verifyCode, matching writeToParcel; reordering one side without
        // the other would swap the two values on rebuild.
        phone = in.readString();
        verifyCode = in.readString();
    }

    public static final Creator<VerifyCodeInfo> CREATOR = new Creator<VerifyCodeInfo>() {
        @Override
        public VerifyCodeInfo createFromParcel(Parcel in) {
            return new VerifyCodeInfo(in);
        }

        @Override
        public VerifyCodeInfo[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as the Parcelable contract
            // expects of newArray.
            return new VerifyCodeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(verifyCode);
    }

    public String getPhone() {
        return phone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
