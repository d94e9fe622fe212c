/*
 * Models a response envelope of an integer code, an info string and a DataBean payload; every type
 * here implements java.io.Serializable, so the whole tree can be written with Java serialization.
 * DataBean holds the record's strings plus a nested MemberBean, an untyped coupon list and a list
 * of DayMoneyBean entries, each entry holding two strings. Serialization walks the graph from
 * HotelDetail down through data, member and both lists, so every object placed in those lists must
 * be serializable too. No type here converts or checks anything: values are stored and returned as
 * given.
 */
package com.fenrebex.citysharehouse.bean;

import java.io.Serializable;
import java.util.List;

public class HotelDetail implements Serializable {

    /**
     * A primitive int, so it reads 0 until it is set and is never null.
     */
    private int code;
    private String info;
    /**
     * The payload; it stays null until setData is called or a deserializer fills it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, because serializing HotelDetail also serializes this object through
     * data.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String cell_address;
        private String floor;
        private String house_num;
        private String price;
        private String hotel_home_id;
        private String type;
        private String state;
        private String house_type;
        /**
         * Held as a String, although toString prints it without the quotes the neighbouring fields
         * get.
         */
        private String total;
        private MemberBean member;
        private String community;
        private String hotel_home_name;
        private String check_time;
        private String end_time;
        private String diffdate;
        private String notice_of_occupancy;
        /**
         * The element type is left open; any objects stored here must be serializable for the
         * enclosing HotelDetail to serialize, and toString prints them through the list's own
         * toString.
         */
        private List<?> coupon;
        /**
         * Each entry pairs day_date with day_money; this list shares its name with DayMoneyBean's
         * inner field but holds the whole set of entries.
         */
        private List<DayMoneyBean> day_money;

        @Override
        public String toString() {
            // member and the day_money entries print through their own toString; MemberBean and
            // DayMoneyBean do not override it, so they appear as a class name plus a hash code.
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", cell_address='" + cell_address + '\'' +
                    ", floor='" + floor + '\'' +
                    ", house_num='" + house_num + '\'' +
                    ", price='" + price + '\'' +
                    ", hotel_home_id='" + hotel_home_id + '\'' +
                    ", type='" + type + '\'' +
                    ", state='" + state + '\'' +
                    ", house_type='" + house_type + '\'' +
                    ", total=" + total +
                    ", member=" + member +
                    ", community='" + community + '\'' +
                    ", hotel_home_name='" + hotel_home_name + '\'' +
                    ", check_time='" + check_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", diffdate='" + diffdate + '\'' +
                    ", notice_of_occupancy='" + notice_of_occupancy + '\'' +
                    ", coupon=" + coupon +
                    ", day_money=" + day_money +
                    '}';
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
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

        public String getDiffdate() {
            return diffdate;
        }

        public void setDiffdate(String diffdate) {
            this.diffdate = diffdate;
        }

        public String getNotice_of_occupancy() {
            return notice_of_occupancy;
        }

        public void setNotice_of_occupancy(String notice_of_occupancy) {
            this.notice_of_occupancy = notice_of_occupancy;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this object.
         */
        public List<?> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<?> coupon) {
            this.coupon = coupon;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this object;
         * the list is null until it is set.
         */
        public List<DayMoneyBean> getDay_money() {
            return day_money;
        }

        public void setDay_money(List<DayMoneyBean> day_money) {
            this.day_money = day_money;
        }

        /**
         * Holds two strings and must stay Serializable, because DataBean refers to it through
         * member.
         */
        public static class MemberBean implements Serializable {

            private String username;
            private String realname;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }
        }

        /**
         * One element of the day_money list, holding two strings; it is Serializable because the
         * enclosing list is serialized along with DataBean.
         */
        public static class DayMoneyBean implements Serializable {

            private String day_date;
            private String day_money;

            public String getDay_date() {
                return day_date;
            }

            public void setDay_date(String day_date) {
                this.day_date = day_date;
            }

            public String getDay_money() {
                return day_money;
            }

            public void setDay_money(String day_money) {
                this.day_money = day_money;
            }
        }
    }
}
