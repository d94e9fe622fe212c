/*
 * Carries the ten fields needed to show and pay one order across an Activity boundary.
 * writeToParcel writes them as strings in a fixed sequence, and the protected Parcel constructor
 * reads them back in that same sequence. CREATOR exposes that constructor to the framework.
 * Because it can also be filled through setters, a caller may build one from another order object
 * field by field before placing it in an Intent. No value is parsed here.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The order to pay, parsed from the reply that created it (or built from a MyOrderBean) and
 * passed to OrderPayActivity and SetPaymentPasswordActivity as the Parcelable extra "payOrderBean".
 * boo is "1" for a booking; check_time and end_time are the stay shown on the pay screen.
 */
public class PayOrderBean implements Parcelable {
    /**
     * order_number and total are text; total is not parsed or rounded here, so the pay screen
     * shows whatever string was set.
     */
    private String order_number;
    private String total;
    private String cell_address;
    private String community;
    private String floor;
    private String house_num;
    private String hotel_home_name;
    private String check_time;
    private String end_time;
    private String boo;

    /**
     * Leaves all ten fields null; needed because the Parcel constructor removes the implicit
     * default one, and setter-based copying starts from an empty object.
     */
    public PayOrderBean() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected PayOrderBean(Parcel in) {
        // Reads must follow the write sequence exactly, since a Parcel has no field names; moving
        // boo ahead of end_time in one method only would swap their values on the receiving
        // screen.
        order_number = in.readString();
        total = in.readString();
        cell_address = in.readString();
        community = in.readString();
        floor = in.readString();
        house_num = in.readString();
        hotel_home_name = in.readString();
        check_time = in.readString();
        end_time = in.readString();
        boo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_number);
        dest.writeString(total);
        dest.writeString(cell_address);
        dest.writeString(community);
        dest.writeString(floor);
        dest.writeString(house_num);
        dest.writeString(hotel_home_name);
        dest.writeString(check_time);
        dest.writeString(end_time);
        dest.writeString(boo);
    }

    @Override
    public int describeContents() {
        // 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    /**
     * The framework finds this public static final CREATOR by reflection when the extra is read
     * back; without it getParcelableExtra cannot rebuild the object.
     */
    public static final Creator<PayOrderBean> CREATOR = new Creator<PayOrderBean>() {
        @Override
        public PayOrderBean createFromParcel(Parcel in) {
            return new PayOrderBean(in);
        }

        @Override
        public PayOrderBean[] newArray(int size) {
            return new PayOrderBean[size];
        }
    };

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCell_address() {
        return cell_address;
    }

    public void setCell_address(String cell_address) {
        this.cell_address = cell_address;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getHouse_num() {
        return house_num;
    }

    public void setHouse_num(String house_num) {
        this.house_num = house_num;
    }

    public String getHotel_home_name() {
        return hotel_home_name;
    }

    public void setHotel_home_name(String hotel_home_name) {
        this.hotel_home_name = hotel_home_name;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getBoo() {
        return boo;
    }

    public void setBoo(String boo) {
        this.boo = boo;
    }
}
