/*
 * Holds a house record of id, owning user id, name and product type, and moves it through a
 * Parcel. toString renders all four fields.
 */
package com.belravex.hitachit.tomoya.library_base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyHouse implements Parcelable {

    public int id;
    public int userId;
    public String houseName;
    public int productType;

    public MyHouse() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, userId, houseName, productType. Parcel
     * values are positional, so a reorder on one side shifts every later value.
     */
    public MyHouse(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        houseName = in.readString();
        productType = in.readInt();
    }

    /**
     * Creator that Android calls to rebuild a MyHouse from a Parcel or to allocate an array of
     * them.
     */
    public static final Creator<MyHouse> CREATOR = new Creator<MyHouse>() {
        @Override
        public MyHouse createFromParcel(Parcel in) {
            return new MyHouse(in);
        }

        @Override
        public MyHouse[] newArray(int size) {
            return new MyHouse[size];
        }
    };

    public String getHouseName() {
        return houseName;
    }

    public int getId() {
        return id;
    }

    public int getProductType() {
        return productType;
    }

    public int getUserId() {
        return userId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in the same order as the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(houseName);
        dest.writeInt(productType);
    }

    @Override
    public String toString() {
        return "MyHouse{" +
                "id=" + id +
                ", userId=" + userId +
                ", houseName='" + houseName + '\'' +
                ", productType=" + productType +
                '}';
    }
}
