/*
 * Holds one list entry with id, repair and a nested DetailsBean of nine strings. The outer class
 * can pass through an Android Parcel: writeToParcel sends only id and then repair, and the Parcel
 * constructor reads them back in that order. DetailsBean implements neither Parcelable nor
 * Serializable, so details is never carried and is null on a rebuilt copy. The rest is getters,
 * setters and toString.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GuaranteeListBean implements Parcelable {

    private String id;
    private String repair;
    /**
     * Set only through setDetails, because neither constructor assigns it.
     */
    private DetailsBean details;


    /**
     * Reads id and then repair, matching writeToParcel; the reads are positional, so both lists
     * must change together.
     */
    protected GuaranteeListBean(Parcel in) {
        id = in.readString();
        repair = in.readString();

    }

    /**
     * Leaves id, repair and details null.
     */
    public GuaranteeListBean() {
    }

    /**
     * Lets the framework rebuild instances from a Parcel; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Creator<GuaranteeListBean> CREATOR = new Creator<GuaranteeListBean>() {
        @Override
        public GuaranteeListBean createFromParcel(Parcel in) {
            return new GuaranteeListBean(in);
        }

        @Override
        public GuaranteeListBean[] newArray(int size) {
            return new GuaranteeListBean[size];
        }
    };

    @Override
    public String toString() {
        // details prints through DetailsBean.toString, or as null when it is unset.
        return "GuaranteeListBean{" +
                "id='" + id + '\'' +
                ", repair='" + repair + '\'' +
                ", details=" + details +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRepair() {
        return repair;
    }

    public void setRepair(String repair) {
        this.repair = repair;
    }

    public DetailsBean getDetails() {
        return details;
    }

    public void setDetails(DetailsBean details) {
        this.details = details;
    }

    /**
     * Plain holder with no parcel support of its own; each value is kept as a String and stored
     * exactly as given.
     */
    public static class DetailsBean {

        private String cell_address;
        private String measure;
        private String house_type;
        private String area_url;
        private String community;
        private String type;
        private String fast;
        private String place_time;
        private String state;

        @Override
        public String toString() {
            // Wraps each value in single quotes, so an unset field shows as 'null'.
            return "DetailsBean{" +
                    "cell_address='" + cell_address + '\'' +
                    ", measure='" + measure + '\'' +
                    ", house_type='" + house_type + '\'' +
                    ", area_url='" + area_url + '\'' +
                    ", community='" + community + '\'' +
                    ", type='" + type + '\'' +
                    ", fast='" + fast + '\'' +
                    ", place_time='" + place_time + '\'' +
                    ", state='" + state + '\'' +
                    '}';
        }

        public String getCell_address() {
            return cell_address;
        }

        public void setCell_address(String cell_address) {
            this.cell_address = cell_address;
        }

        public String getMeasure() {
            return measure;
        }

        public void setMeasure(String measure) {
            this.measure = measure;
        }

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public String getArea_url() {
            return area_url;
        }

        public void setArea_url(String area_url) {
            this.area_url = area_url;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }


    @Override
    public int describeContents() {
        // Zero: no file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these two strings go into the parcel; details is skipped, so the reader sees it as
        // null.
        dest.writeString(id);
        dest.writeString(repair);
    }
}
