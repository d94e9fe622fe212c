/*
 * Holds one housing record and a list of order records, each kept as a nested Parcelable bean with
 * plain getters and setters. Each nested bean writes its string fields to a Parcel in a fixed
 * order, and its protected Parcel constructor reads them back in that same order. Its static
 * CREATOR lets the system rebuild single instances and typed arrays when unparcelling.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TodayMingXiBean implements Parcelable {

    /**
     * Single housing record. It stays null until setHousing is called.
     */
    private HousingBean housing;


    protected TodayMingXiBean(Parcel in) {
    }

    /**
     * Parcelable requires a public static field named exactly CREATOR. The system calls
     * createFromParcel to rebuild an instance and newArray to allocate a typed array when
     * unparcelling.
     */
    public static final Creator<TodayMingXiBean> CREATOR = new Creator<TodayMingXiBean>() {
        @Override
        public TodayMingXiBean createFromParcel(Parcel in) {
            return new TodayMingXiBean(in);
        }

        @Override
        public TodayMingXiBean[] newArray(int size) {
            return new TodayMingXiBean[size];
        }
    };

    public HousingBean getHousing() {
        return housing;
    }

    public void setHousing(HousingBean housing) {
        this.housing = housing;
    }


    /**
     * The setter stores the caller's list itself, not a copy, and the getter returns that same
     * list. Changes made through either reference are therefore shared.
     */
    private List<OrderBean> order;

    public List<OrderBean> getOrder() {
        return order;
    }

    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only content this bitmask
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Housing entry made of nine string fields. Any of them may be null, since Parcel strings
     * carry null through.
     */
    public static class HousingBean implements Parcelable {

        private String deta_address;
        private String state;
        private String house_type;
        private String id;
        private String hotel_home_id;
        private String type;
        private String community;

        /**
         * Reads the nine strings in exactly the order writeToParcel writes them. Parcel entries
         * carry no names, so a change of order on one side shifts every later field. For example,
         * swapping the first two reads would put state into deta_address.
         */
        protected HousingBean(Parcel in) {
            deta_address = in.readString();
            state = in.readString();
            house_type = in.readString();
            id = in.readString();
            hotel_home_id = in.readString();
            type = in.readString();
            community = in.readString();
            hotel_home_name = in.readString();
            area_url = in.readString();
        }

        /**
         * No-argument constructor for building an instance through the setters. Every field starts
         * null.
         */
        public HousingBean() {

        }

        /**
         * Same CREATOR contract as the outer class, producing HousingBean instances and arrays.
         */
        public static final Creator<HousingBean> CREATOR = new Creator<HousingBean>() {
            @Override
            public HousingBean createFromParcel(Parcel in) {
                return new HousingBean(in);
            }

            @Override
            public HousingBean[] newArray(int size) {
                return new HousingBean[size];
            }
        };

        public String getDeta_address() {
            return deta_address;
        }

        public void setDeta_address(String deta_address) {
            this.deta_address = deta_address;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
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

        public String getHotel_home_id() {
            return hotel_home_id;
        }

        public void setHotel_home_id(String hotel_home_id) {
            this.hotel_home_id = hotel_home_id;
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

        /**
         * Declared below the accessors, but these are the eighth and ninth parcel entries, after
         * community.
         */
        private String hotel_home_name;
        private String area_url;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the constructor's read order. Adding a field means appending it at
         * the same position in both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.deta_address);
            dest.writeString(this.state);
            dest.writeString(this.house_type);
            dest.writeString(this.id);
            dest.writeString(this.hotel_home_id);
            dest.writeString(this.type);
            dest.writeString(this.community);
            dest.writeString(this.hotel_home_name);
            dest.writeString(this.area_url);
        }
    }

    /**
     * Order record whose times, total and house type are all kept as strings.
     */
    public static class OrderBean implements Parcelable {

        private String payment_time;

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

        private String check_time;
        private String end_time;


        /**
         * Reads payment_time, total and house_type in the order writeToParcel writes them.
         */
        protected OrderBean(Parcel in) {
            payment_time = in.readString();
            total = in.readString();
            house_type = in.readString();
        }

        /**
         * Same CREATOR contract, producing OrderBean instances and arrays.
         */
        public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
            @Override
            public OrderBean createFromParcel(Parcel in) {
                return new OrderBean(in);
            }

            @Override
            public OrderBean[] newArray(int size) {
                return new OrderBean[size];
            }
        };

        /**
         * No-argument constructor for filling fields through the setters. Each field starts null.
         */
        public OrderBean() {

        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        /**
         * Like hotel_home_name above, these sit below the accessors, yet they are the second and
         * third parcel entries.
         */
        private String total;
        private String house_type;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes payment_time, total and house_type in that order. Any change here needs the
         * matching change in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.payment_time);
            dest.writeString(this.total);
            dest.writeString(this.house_type);
        }
    }
}
