/*
 * Describes one listed house as nine string fields, covering id, addresses, image, house and
 * listing type, price, distance and home name, and lets Android pass it between components as a
 * Parcelable. writeToParcel and the protected Parcel constructor mirror each other field for
 * field, and CREATOR connects the constructor to Android's unparceling. Getters and setters give
 * plain access with no validation; price and distance stay text, and callers convert them.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MainRemoendHouseBean implements Parcelable {
    private String id;
    private String cell_address;
    private String deta_address;
    private String img;
    private String house_type;
    private String type;
    private String price;
    private String distance;
    private String hotel_home_name;

    public String getHotel_home_name() {
        return hotel_home_name;
    }

    public void setHotel_home_name(String hotel_home_name) {
        this.hotel_home_name = hotel_home_name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    @Override
    public String toString() {
        return "MainRemoendHouseBean{" +
                "id='" + id + '\'' +
                ", cell_address='" + cell_address + '\'' +
                ", deta_address='" + deta_address + '\'' +
                ", img='" + img + '\'' +
                ", house_type='" + house_type + '\'' +
                '}';
    }

    /**
     * Required by the Parcelable contract under this exact public static name. newArray returns an
     * array whose slots are all null.
     */
    public static final Creator<MainRemoendHouseBean> CREATOR = new Creator<MainRemoendHouseBean>() {
        @Override
        public MainRemoendHouseBean createFromParcel(Parcel in) {
            return new MainRemoendHouseBean(in);
        }

        @Override
        public MainRemoendHouseBean[] newArray(int size) {
            return new MainRemoendHouseBean[size];
        }
    };

    public MainRemoendHouseBean() {
    }

    /**
     * The reads follow writeToParcel's order: id, cell_address, deta_address, img, house_type,
     * type, price, distance, hotel_home_name. Parcel values are positional, so swapping two reads,
     * such as price and distance, silently exchanges their contents.
     */
    protected MainRemoendHouseBean(Parcel in) {
        id = in.readString();
        cell_address = in.readString();
        deta_address = in.readString();
        img = in.readString();
        house_type = in.readString();
        type = in.readString();
        price = in.readString();
        distance = in.readString();
        hotel_home_name = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(cell_address);
        dest.writeString(deta_address);
        dest.writeString(img);
        dest.writeString(house_type);
        dest.writeString(type);
        dest.writeString(price);
        dest.writeString(distance);
        dest.writeString(hotel_home_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCell_address() {
        return cell_address;
    }

    public void setCell_address(String cell_address) {
        this.cell_address = cell_address;
    }

    public String getDeta_address() {
        return deta_address;
    }

    public void setDeta_address(String deta_address) {
        this.deta_address = deta_address;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
