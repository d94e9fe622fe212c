/*
 * Carries five string fields of a broadcast entry and can travel through a Parcel, for example
 * inside a Bundle. The Parcel constructor and writeToParcel handle the five strings in one fixed
 * order, and CREATOR connects them for the system.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ZhiBoBean implements Parcelable {

    /**
     * broadcast_id : 1
     * broadcast_img : ssss
     * broadcast_name : ww
     * broadcast_user_phone : e
     * http_pullurl : sss
     */

    private String broadcast_id;
    private String broadcast_img;
    private String broadcast_name;
    private String broadcast_user_phone;
    private String http_pullurl;

    /**
     * Order must match writeToParcel, with broadcast_id first and http_pullurl last. One missing
     * or extra read shifts every later field.
     */
    protected ZhiBoBean(Parcel in) {
        broadcast_id = in.readString();
        broadcast_img = in.readString();
        broadcast_name = in.readString();
        broadcast_user_phone = in.readString();
        http_pullurl = in.readString();
    }

    /**
     * Required by the Parcelable contract. It rebuilds instances through the Parcel constructor
     * and allocates typed arrays.
     */
    public static final Creator<ZhiBoBean> CREATOR = new Creator<ZhiBoBean>() {
        @Override
        public ZhiBoBean createFromParcel(Parcel in) {
            return new ZhiBoBean(in);
        }

        @Override
        public ZhiBoBean[] newArray(int size) {
            return new ZhiBoBean[size];
        }
    };

    /**
     * Empty constructor for filling fields through the setters. Each field starts null.
     */
    public ZhiBoBean() {

    }

    /**
     * writeString and readString carry null values through unchanged, so unset fields survive a
     * round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.broadcast_id);
        dest.writeString(this.broadcast_img);
        dest.writeString(this.broadcast_name);
        dest.writeString(this.broadcast_user_phone);
        dest.writeString(this.http_pullurl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBroadcast_id() {
        return broadcast_id;
    }

    public void setBroadcast_id(String broadcast_id) {
        this.broadcast_id = broadcast_id;
    }

    public String getBroadcast_img() {
        return broadcast_img;
    }

    public void setBroadcast_img(String broadcast_img) {
        this.broadcast_img = broadcast_img;
    }

    public String getBroadcast_name() {
        return broadcast_name;
    }

    public void setBroadcast_name(String broadcast_name) {
        this.broadcast_name = broadcast_name;
    }

    public String getBroadcast_user_phone() {
        return broadcast_user_phone;
    }

    public void setBroadcast_user_phone(String broadcast_user_phone) {
        this.broadcast_user_phone = broadcast_user_phone;
    }

    public String getHttp_pullurl() {
        return http_pullurl;
    }

    public void setHttp_pullurl(String http_pullurl) {
        this.http_pullurl = http_pullurl;
    }
}
