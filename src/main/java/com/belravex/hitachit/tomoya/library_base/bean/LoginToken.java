/*
 * Wraps one token string so it can be passed in a Parcel.
 */
package com.belravex.hitachit.tomoya.library_base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginToken implements Parcelable {

    private String token;

    public LoginToken(String token) {
        this.token = token;
    }

    /**
     * Reads the single string that writeToParcel writes.
     */
    public LoginToken(Parcel in) {
        this.token = in.readString();
    }

    /**
     * Android uses this creator to rebuild a LoginToken from a Parcel.
     */
    public static final Creator<LoginToken> CREATOR = new Creator<LoginToken>() {
        @Override
        public LoginToken createFromParcel(Parcel in) {
            return new LoginToken(in);
        }

        @Override
        public LoginToken[] newArray(int size) {
            return new LoginToken[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }
}
