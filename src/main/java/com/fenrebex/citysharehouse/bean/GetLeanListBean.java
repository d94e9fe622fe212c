/*
 * Holds one list entry made of two strings and a nested DetailsBean record, and both the outer and
 * nested types can pass through an Android Parcel. The outer writeToParcel sends only cleaning and
 * then id, and the Parcel constructor reads them back in that same order. So details is not part
 * of the outer parcel and is null on any copy rebuilt from one. DetailsBean writes and reads its
 * 23 strings in one fixed sequence of its own, so it can be parcelled on its own. The rest is
 * plain getters, setters and toString.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GetLeanListBean implements Parcelable {

    /**
     * Kept as raw text with no parsing; a null value is written and read back as null.
     */
    private String cleaning;
    /**
     * Neither constructor assigns this, so it is set only through setDetails or by whatever fills
     * the bean; the parcel path leaves it null.
     */
    private DetailsBean details;
    private String id;

    /**
     * Reads cleaning and then id, the exact order writeToParcel writes them; Parcel reads are
     * positional, so swapping either side would put each value in the other field without any
     * error.
     */
    protected GetLeanListBean(Parcel in) {
        cleaning = in.readString();
        id = in.readString();
    }

    /**
     * Leaves every field null, for code that fills the bean through setters.
     */
    public GetLeanListBean() {
    }

    /**
     * Lets the framework rebuild instances when it reads one from a Parcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<GetLeanListBean> CREATOR = new Creator<GetLeanListBean>() {
        @Override
        public GetLeanListBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which restores only cleaning and id.
            return new GetLeanListBean(in);
        }

        @Override
        public GetLeanListBean[] newArray(int size) {
            return new GetLeanListBean[size];
        }
    };

    @Override
    public String toString() {
        // details prints through DetailsBean.toString, or as null when it is unset.
        return "GetLeanListBean{" +
                "cleaning='" + cleaning + '\'' +
                ", details=" + details +
                ", id='" + id + '\'' +
                '}';
    }

    public String getCleaning() {
        return cleaning;
    }

    public void setCleaning(String cleaning) {
        this.cleaning = cleaning;
    }

    /**
     * Can return null, for example on an unparcelled copy, so callers should check before reading
     * the nested fields.
     */
    public DetailsBean getDetails() {
        return details;
    }

    public void setDetails(DetailsBean details) {
        this.details = details;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flagged in the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these two strings are written; when adding a field, keep this list and the reads in
        // the Parcel constructor in step.
        dest.writeString(cleaning);
        dest.writeString(id);
    }

    /**
     * Standalone parcelable record of 23 strings; each value is a String, stored and returned as
     * given, with no conversion or checking here.
     */
    public static class DetailsBean implements Parcelable {

        /**
         * Fields are declared in the same sequence the parcel methods use, which makes the two
         * lists easy to check against each other.
         */
        private String check_time;
        private String deta_address;
        private String diffdate;
        private String end_time;
        private String equip;
        private String floor;
        private String house_num;
        private String housing_id;
        private String lat;
        private String lng;
        private String number;
        private String order_number;
        private String order_time;
        private String phone;
        private String resident;
        private String total;
        private String area_url;
        private String cell_address;
        private String community;
        private String fast;
        private String house_type;
        private String measure;
        private String type;

        @Override
        public String toString() {
            // Wraps each value in single quotes, so an unset field shows as 'null'.
            return "DetailsBean{" +
                    "check_time='" + check_time + '\'' +
                    ", deta_address='" + deta_address + '\'' +
                    ", diffdate='" + diffdate + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", equip='" + equip + '\'' +
                    ", floor='" + floor + '\'' +
                    ", house_num='" + house_num + '\'' +
                    ", housing_id='" + housing_id + '\'' +
                    ", lat='" + lat + '\'' +
                    ", lng='" + lng + '\'' +
                    ", number='" + number + '\'' +
                    ", order_number='" + order_number + '\'' +
                    ", order_time='" + order_time + '\'' +
                    ", phone='" + phone + '\'' +
                    ", resident='" + resident + '\'' +
                    ", total='" + total + '\'' +
                    ", area_url='" + area_url + '\'' +
                    ", cell_address='" + cell_address + '\'' +
                    ", community='" + community + '\'' +
                    ", fast='" + fast + '\'' +
                    ", house_type='" + house_type + '\'' +
                    ", measure='" + measure + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }

        /**
         * Reads the 23 strings positionally in the sequence writeToParcel uses; adding, removing
         * or moving one read without the matching write shifts every later field.
         */
        protected DetailsBean(Parcel in) {
            check_time = in.readString();
            deta_address = in.readString();
            diffdate = in.readString();
            end_time = in.readString();
            equip = in.readString();
            floor = in.readString();
            house_num = in.readString();
            housing_id = in.readString();
            lat = in.readString();
            lng = in.readString();
            number = in.readString();
            order_number = in.readString();
            order_time = in.readString();
            phone = in.readString();
            resident = in.readString();
            total = in.readString();
            area_url = in.readString();
            cell_address = in.readString();
            community = in.readString();
            fast = in.readString();
            house_type = in.readString();
            measure = in.readString();
            type = in.readString();
        }

        /**
         * Leaves all fields null.
         */
        public DetailsBean() {
        }

        /**
         * Lets DetailsBean be read from a Parcel on its own, because the outer class never writes
         * it into its parcel.
         */
        public static final Creator<DetailsBean> CREATOR = new Creator<DetailsBean>() {
            @Override
            public DetailsBean createFromParcel(Parcel in) {
                return new DetailsBean(in);
            }

            @Override
            public DetailsBean[] newArray(int size) {
                return new DetailsBean[size];
            }
        };

        /**
         * The accessors do no validation; any string or null is stored and returned unchanged.
         */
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

        public String getFast() {
            return fast;
        }

        public void setFast(String fast) {
            this.fast = fast;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getDeta_address() {
            return deta_address;
        }

        public void setDeta_address(String deta_address) {
            this.deta_address = deta_address;
        }

        public String getDiffdate() {
            return diffdate;
        }

        public void setDiffdate(String diffdate) {
            this.diffdate = diffdate;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getEquip() {
            return equip;
        }

        public void setEquip(String equip) {
            this.equip = equip;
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

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getResident() {
            return resident;
        }

        public void setResident(String resident) {
            this.resident = resident;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        @Override
        public int describeContents() {
            // Zero: no file descriptors in the written contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the same order the Parcel constructor reads them; if the write list and
            // the read list differ, every value after the first difference is misaligned.
            dest.writeString(check_time);
            dest.writeString(deta_address);
            dest.writeString(diffdate);
            dest.writeString(end_time);
            dest.writeString(equip);
            dest.writeString(floor);
            dest.writeString(house_num);
            dest.writeString(housing_id);
            dest.writeString(lat);
            dest.writeString(lng);
            dest.writeString(number);
            dest.writeString(order_number);
            dest.writeString(order_time);
            dest.writeString(phone);
            dest.writeString(resident);
            dest.writeString(total);
            dest.writeString(area_url);
            dest.writeString(cell_address);
            dest.writeString(community);
            dest.writeString(fast);
            dest.writeString(house_type);
            dest.writeString(measure);
            dest.writeString(type);
        }
    }
}
