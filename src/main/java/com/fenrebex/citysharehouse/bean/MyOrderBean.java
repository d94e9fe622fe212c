/*
 * Holds one order as thirty-five string fields and moves it between screens through Android's
 * Parcel. writeToParcel writes each field with writeString, and the Parcel constructor reads them
 * back with readString in the same sequence. CREATOR hands that constructor to the framework when
 * the extra is unpacked. The no-argument constructor and the setters let a reply mapper or a
 * caller fill an instance field by field. Nothing here checks or converts a value, so codes,
 * times, coordinates and the deadline stay exactly as the text received, and any parsing happens
 * in the code that reads them.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order of the member's order lists (fastjson maps the server's keys by the setters),
 * passed to the detail screens as the Parcelable extra "myOrderBean". All values are strings:
 * state, notmi, type, fast, invoice, invoice_type, out_state* are codes such as "1"; del_time is
 * the pay deadline in milliseconds; not_member_id parses as an integer.
 */
public class MyOrderBean implements Parcelable {
    /**
     * Every field starts as null and may stay null when the reply lacks that key; writeString and
     * readString carry null through the parcel unchanged, so a null here is still null on the
     * receiving screen.
     */
    private String id;
    private String order_number;
    private String type;
    private String state;
    private String notmi;
    private String not_member_id;
    private String area_url;
    private String cell_address;
    private String deta_address;
    private String community;
    private String floor;
    private String house_num;
    private String hotel_home_name;
    private String house_type;
    private String measure;
    private String equip;
    private String total;
    private String fast;
    private String place_time;
    private String order_time;
    private String check_time;
    private String end_time;
    private String end_time_housing;
    /**
     * Text, not a number: a caller comparing it with System.currentTimeMillis must parse it to a
     * long first, and Long.parseLong throws NumberFormatException on null or non-digit text.
     */
    private String del_time;
    private String resident;
    private String phone;
    private String co_resident;
    private String invoice;
    private String invoice_type;
    private String out_state;
    private String out_state_info;
    private String out_state_info_type;
    private String housing_id;
    /**
     * lat and lng are kept as text; turning them into doubles is left to the reader, and
     * Double.parseDouble throws on null or malformed text.
     */
    private String lat;
    private String lng;

    /**
     * Leaves every field null; it has to be written out because declaring the Parcel constructor
     * removes the implicit default one, and code that fills the object through setters needs a
     * no-argument constructor.
     */
    public MyOrderBean() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected MyOrderBean(Parcel in) {
        // A Parcel stores values without names, so this sequence must match writeToParcel entry
        // for entry: inserting a field in one method only would shift every later value, for
        // example putting order_number's text into id and each following field one place off.
        id = in.readString();
        order_number = in.readString();
        type = in.readString();
        state = in.readString();
        notmi = in.readString();
        not_member_id = in.readString();
        area_url = in.readString();
        cell_address = in.readString();
        deta_address = in.readString();
        community = in.readString();
        floor = in.readString();
        house_num = in.readString();
        hotel_home_name = in.readString();
        house_type = in.readString();
        measure = in.readString();
        equip = in.readString();
        total = in.readString();
        fast = in.readString();
        place_time = in.readString();
        order_time = in.readString();
        check_time = in.readString();
        end_time = in.readString();
        end_time_housing = in.readString();
        del_time = in.readString();
        resident = in.readString();
        phone = in.readString();
        co_resident = in.readString();
        invoice = in.readString();
        invoice_type = in.readString();
        out_state = in.readString();
        out_state_info = in.readString();
        out_state_info_type = in.readString();
        housing_id = in.readString();
        lat = in.readString();
        lng = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means a writeString here and a readString at the same position in the
        // Parcel constructor.
        dest.writeString(id);
        dest.writeString(order_number);
        dest.writeString(type);
        dest.writeString(state);
        dest.writeString(notmi);
        dest.writeString(not_member_id);
        dest.writeString(area_url);
        dest.writeString(cell_address);
        dest.writeString(deta_address);
        dest.writeString(community);
        dest.writeString(floor);
        dest.writeString(house_num);
        dest.writeString(hotel_home_name);
        dest.writeString(house_type);
        dest.writeString(measure);
        dest.writeString(equip);
        dest.writeString(total);
        dest.writeString(fast);
        dest.writeString(place_time);
        dest.writeString(order_time);
        dest.writeString(check_time);
        dest.writeString(end_time);
        dest.writeString(end_time_housing);
        dest.writeString(del_time);
        dest.writeString(resident);
        dest.writeString(phone);
        dest.writeString(co_resident);
        dest.writeString(invoice);
        dest.writeString(invoice_type);
        dest.writeString(out_state);
        dest.writeString(out_state_info);
        dest.writeString(out_state_info_type);
        dest.writeString(housing_id);
        dest.writeString(lat);
        dest.writeString(lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this public static final field named CREATOR by reflection to rebuild
     * the object from an Intent extra; renaming it breaks unparceling.
     */
    public static final Creator<MyOrderBean> CREATOR = new Creator<MyOrderBean>() {
        @Override
        public MyOrderBean createFromParcel(Parcel in) {
            return new MyOrderBean(in);
        }

        @Override
        public MyOrderBean[] newArray(int size) {
            return new MyOrderBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNotmi() {
        return notmi;
    }

    public void setNotmi(String notmi) {
        this.notmi = notmi;
    }

    public String getNot_member_id() {
        return not_member_id;
    }

    /**
     * Stores the raw text; nothing here checks that it parses as an integer, so a later
     * Integer.parseInt throws on null or non-numeric values.
     */
    public void setNot_member_id(String not_member_id) {
        this.not_member_id = not_member_id;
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

    public String getDeta_address() {
        return deta_address;
    }

    public void setDeta_address(String deta_address) {
        this.deta_address = deta_address;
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

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getEquip() {
        return equip;
    }

    public void setEquip(String equip) {
        this.equip = equip;
    }

    public String getTotal() {
        return total;
    }

    /**
     * The amount stays text, so arithmetic on it needs parsing first; no decimal format is imposed
     * here.
     */
    public void setTotal(String total) {
        this.total = total;
    }

    public String getFast() {
        return fast;
    }

    public void setFast(String fast) {
        this.fast = fast;
    }

    public String getPlace_time() {
        return place_time;
    }

    public void setPlace_time(String place_time) {
        this.place_time = place_time;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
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

    public String getEnd_time_housing() {
        return end_time_housing;
    }

    public void setEnd_time_housing(String end_time_housing) {
        this.end_time_housing = end_time_housing;
    }

    public String getDel_time() {
        return del_time;
    }

    /**
     * Accepts any text; the millisecond form is not enforced here.
     */
    public void setDel_time(String del_time) {
        this.del_time = del_time;
    }

    public String getResident() {
        return resident;
    }

    public void setResident(String resident) {
        this.resident = resident;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCo_resident() {
        return co_resident;
    }

    public void setCo_resident(String co_resident) {
        this.co_resident = co_resident;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        // invoice and invoice_type are separate values; setting one does not clear or change the
        // other.
        this.invoice = invoice;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getOut_state() {
        return out_state;
    }

    /**
     * out_state and its two companion fields are stored independently, so nothing here keeps them
     * consistent with one another or with state.
     */
    public void setOut_state(String out_state) {
        this.out_state = out_state;
    }

    public String getOut_state_info() {
        return out_state_info;
    }

    public void setOut_state_info(String out_state_info) {
        this.out_state_info = out_state_info;
    }

    public String getOut_state_info_type() {
        return out_state_info_type;
    }

    public void setOut_state_info_type(String out_state_info_type) {
        this.out_state_info_type = out_state_info_type;
    }

    public String getHousing_id() {
        return housing_id;
    }

    public void setHousing_id(String housing_id) {
        this.housing_id = housing_id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
