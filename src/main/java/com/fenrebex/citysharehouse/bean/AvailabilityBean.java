/*
 * Carries one listing's values as a Parcelable so it can be passed between Android components. All
 * fields are Strings except lat and lng, which are floats. writeToParcel flattens all 23 fields
 * into a Parcel, and CREATOR rebuilds an instance by handing that Parcel to the protected
 * constructor, which reads the values back by position. Because Parcel values carry no names, the
 * two methods must agree on order and type field by field. The rest of the class is plain getters
 * and setters that store values unchecked.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
public class AvailabilityBean implements Parcelable {
    private String housing_name;

    private String apply_time;
    private String area_url;
    private String cell_address;
    private String community;
    private String conf;
    private String distance;
    private String house_type;
    private String id;
    private String label;
    private String measure;
    private String mon_price;
    private String price;
    private String qua_price;
    private String score;
    private String single;
    private String type;
    private String week_price;
    private String hotel_home_name;

    public String getHousing_name() {
        return housing_name;
    }

    public void setHousing_name(String housing_name) {
        this.housing_name = housing_name;
    }

    public String getHotel_home_name() {
        return hotel_home_name;
    }

    public void setHotel_home_name(String hotel_home_name) {
        this.hotel_home_name = hotel_home_name;
    }


    public String getFlicker() {
        return flicker;
    }

    public void setFlicker(String flicker) {
        this.flicker = flicker;
    }

    private String flicker;

    /**
     * Leaves every String null and lat and lng at 0.0f. writeString accepts null and readString
     * returns it, so a partly filled instance still round-trips.
     */
    public AvailabilityBean() {

    }


    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the flattened values, which holds because
        // every field is a String or a float.
        return 0;
    }

    /**
     * The order here is the wire format, and it is not declaration order: hotel_home_name sits
     * between single and type, and housing_name and flicker come after the two floats. A new field
     * must be written here and read in the constructor at the same position. For example, adding a
     * string after num here alone would make the constructor read that string's bytes as lat and
     * shift every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apply_time);
        dest.writeString(this.area_url);
        dest.writeString(this.cell_address);
        dest.writeString(this.community);
        dest.writeString(this.conf);
        dest.writeString(this.distance);
        dest.writeString(this.house_type);
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeString(this.measure);
        dest.writeString(this.mon_price);
        dest.writeString(this.price);
        dest.writeString(this.qua_price);
        dest.writeString(this.score);
        dest.writeString(this.single);
        dest.writeString(this.hotel_home_name);
        dest.writeString(this.type);
        dest.writeString(this.week_price);
        dest.writeString(this.num);
        // Floats keep about seven significant digits, so a value such as 116.397128 comes back
        // within about 0.000004 of it rather than exactly.
        dest.writeFloat(this.lat);
        dest.writeFloat(this.lng);
        dest.writeString(this.housing_name);
        dest.writeString(this.flicker);
    }

    // Must read fields in the same order writeToParcel writes them
    protected AvailabilityBean(Parcel in) {
        this.apply_time = in.readString();
        this.area_url = in.readString();
        this.cell_address = in.readString();
        this.community = in.readString();
        this.conf = in.readString();
        this.distance = in.readString();
        this.house_type = in.readString();
        this.id = in.readString();
        this.label = in.readString();
        this.measure = in.readString();
        this.mon_price = in.readString();
        this.price = in.readString();
        this.qua_price = in.readString();
        this.score = in.readString();
        this.single = in.readString();
        this.hotel_home_name = in.readString();
        this.type = in.readString();
        this.week_price = in.readString();
        this.num = in.readString();
        this.lat = in.readFloat();
        this.lng = in.readFloat();
        this.housing_name = in.readString();
        this.flicker = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparceling, so it
     * must keep that name and those modifiers.
     */
    public static final Creator<AvailabilityBean> CREATOR = new Creator<AvailabilityBean>() {
        @Override
        public AvailabilityBean createFromParcel(Parcel source) {
            return new AvailabilityBean(source);
        }

        @Override
        public AvailabilityBean[] newArray(int size) {
            // Returns an array of the requested length whose slots all start as null.
            return new AvailabilityBean[size];
        }
    };

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getArea_url() {
        return area_url;
    }

    public void setArea_url(String area_url) {
        this.area_url = area_url;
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

    public String getConf() {
        return conf;
    }

    public void setConf(String conf) {
        this.conf = conf;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getMon_price() {
        return mon_price;
    }

    public void setMon_price(String mon_price) {
        this.mon_price = mon_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQua_price() {
        return qua_price;
    }

    public void setQua_price(String qua_price) {
        this.qua_price = qua_price;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSingle() {
        return single;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWeek_price() {
        return week_price;
    }

    public void setWeek_price(String week_price) {
        this.week_price = week_price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * num is parceled as a string right after week_price. lat and lng are the only non-String
     * fields and default to 0.0f, so an unset value cannot be told apart from a real zero.
     */
    private String num;
    private float lat;
    private float lng;

    public float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public float getLng() {
        return lng;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }
}
