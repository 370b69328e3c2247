/*
 * Carries a box id and a token between Android components as a Parcelable.
 */
package com.belravex.hitachit.tomoya.library_base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BoxInfoReqest implements Parcelable {
    //box_id
    private String boxId;
    private String token;

    public BoxInfoReqest() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, boxId then token. Changing one order
     * without the other swaps the two values.
     */
    public BoxInfoReqest(Parcel in) {
        boxId = in.readString();
        token = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel and allocate typed arrays.
     */
    public static final Creator<BoxInfoReqest> CREATOR = new Creator<BoxInfoReqest>() {
        @Override
        public BoxInfoReqest createFromParcel(Parcel in) {
            return new BoxInfoReqest(in);
        }

        @Override
        public BoxInfoReqest[] newArray(int size) {
            return new BoxInfoReqest[size];
        }
    };

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(boxId);
        dest.writeString(token);
    }
}
