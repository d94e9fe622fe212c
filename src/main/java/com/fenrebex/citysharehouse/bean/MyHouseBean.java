/*
 * Holds one house entry as six string fields plus an isSelcter flag. It can cross Android
 * component boundaries as a Parcelable. writeToParcel and the protected Parcel constructor move
 * only the six strings, in matching order, and CREATOR ties the constructor to Android's
 * unparceling. The flag lives only in memory, with a getter and setter, and toString prints all
 * seven values.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyHouseBean implements Parcelable {
    private String hotel_home_id;
    private String floor;
    private String id;
    private String type;
    private String community;
    private String hotel_home_name;
    /**
     * Not written to or read from the parcel, so an instance rebuilt from a Parcel always starts
     * with isSelcter false. A true value set before parceling does not survive the trip.
     */
    private boolean isSelcter;

    @Override
    public String toString() {
        return "MyHouseBean{" +
                "hotel_home_id='" + hotel_home_id + '\'' +
                ", floor='" + floor + '\'' +
                ", id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", community='" + community + '\'' +
                ", hotel_home_name='" + hotel_home_name + '\'' +
                ", isSelcter=" + isSelcter +
                '}';
    }

    public boolean isSelcter() {
        return isSelcter;
    }

    public void setSelcter(boolean selcter) {
        isSelcter = selcter;
    }

    /**
     * Reads hotel_home_id, floor, id, type, community and hotel_home_name in the order
     * writeToParcel writes them. isSelcter is left at its default false here.
     */
    protected MyHouseBean(Parcel in) {
        hotel_home_id = in.readString();
        floor = in.readString();
        id = in.readString();
        type = in.readString();
        community = in.readString();
        hotel_home_name = in.readString();
    }

    /**
     * The public static CREATOR that the Parcelable contract requires. newArray's slots start
     * null.
     */
    public static final Creator<MyHouseBean> CREATOR = new Creator<MyHouseBean>() {
        @Override
        public MyHouseBean createFromParcel(Parcel in) {
            return new MyHouseBean(in);
        }

        @Override
        public MyHouseBean[] newArray(int size) {
            return new MyHouseBean[size];
        }
    };

    public MyHouseBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hotel_home_id);
        dest.writeString(floor);
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(community);
        dest.writeString(hotel_home_name);
    }

    public String getHotel_home_id() {
        return hotel_home_id;
    }

    public void setHotel_home_id(String hotel_home_id) {
        this.hotel_home_id = hotel_home_id;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getHotel_home_name() {
        return hotel_home_name;
    }

    public void setHotel_home_name(String hotel_home_name) {
        this.hotel_home_name = hotel_home_name;
    }
}
