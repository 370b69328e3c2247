/*
 * Carries the offered version code and name as a Parcelable, written and then read back through
 * CREATOR in one fixed order.
 */
package com.belravex.hitachit.tomoya.library_base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app version the server offers; kept by MMkvHelper.
 */
public class Version implements Parcelable {

    public int versionCode;
    public String versionName;

    public Version() {
    }

    /**
     * Must read the int code before the name, in the order writeToParcel writes them, or the
     * Parcel is misread.
     */
    public Version(Parcel in) {
        versionCode = in.readInt();
        versionName = in.readString();
    }

    public static final Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel in) {
            return new Version(in);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(versionCode);
        dest.writeString(versionName);
    }
}
