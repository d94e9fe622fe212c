/*
 * Carries one room's detail between screens. JavaBean-style getters and setters hold the reply
 * fields. The Parcel constructor and writeToParcel copy every field, including the member and the
 * four nested lists, so the whole object survives an Intent. Each nested bean follows the same
 * pattern, writing and reading its own fields in one fixed order. A field added anywhere must be
 * added to both methods at the same position, or every later field reads the wrong value.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A room's detail reply (and the booking preview reply), passed to the order confirmation as
 * Parcelable extra "closeHouseBean". type "1" community house, else hotel; is_free "1" free;
 * fast "1" instant booking; collection 1 when collected; score "0" when not rated yet.
 */
public class CloseHouseBean implements Parcelable {

    private String id;
    private String type;
    private String cell_address;
    private String hotel_home_name;
    /**
     * The only int among the flags, so it travels with writeInt and readInt. A bean built without
     * setCollection holds 0.
     */
    private int collection;
    private String house_type;
    private String measure;
    private String single_type;
    /**
     * Prices are held as text, so they must be parsed before any arithmetic.
     */
    private String price;
    private String week_price;
    private String mon_price;
    private String qua_price;
    private String floor;
    private String house_num;
    private String is_free;
    private String deta_address;
    private String apply_time;
    private String num;
    private String score;
    private String housing_phone;
    private String hotel_phone;
    /**
     * If never set, the coordinates default to 0.0, which is a real point on the map and not an
     * empty value.
     */
    private double lat;
    private double lng;
    private String video;
    private String open;
    private String fast;
    private String check_time;
    private String end_time;
    private String diffdate;
    private String total;
    private String notice_of_occupancy;
    /**
     * May be null; writeParcelable and readParcelable carry a null member through unchanged.
     */
    private MemberBean member;
    /**
     * The lists may be null. writeTypedList marks a null list with a length of -1, and
     * createTypedArrayList turns that back into null.
     */
    private List<ImgBean> img;
    private List<FaciBean> faci;
    private List<ConfBean> conf;
    /**
     * Declared as ArrayList, so setCoupon accepts only an ArrayList, not any List.
     */
    private ArrayList<CouponBean> coupon;

    /**
     * A no-argument constructor for building the bean field by field through the setters.
     */
    public CloseHouseBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel keeps no names, so
     * swapping price and week_price here would quietly swap their values.
     */
    protected CloseHouseBean(Parcel in) {
        id = in.readString();
        type = in.readString();
        cell_address = in.readString();
        hotel_home_name = in.readString();
        // readInt matches the writeInt below; reading this slot with readString would shift every
        // later field.
        collection = in.readInt();
        house_type = in.readString();
        measure = in.readString();
        single_type = in.readString();
        price = in.readString();
        week_price = in.readString();
        mon_price = in.readString();
        qua_price = in.readString();
        floor = in.readString();
        house_num = in.readString();
        is_free = in.readString();
        deta_address = in.readString();
        apply_time = in.readString();
        num = in.readString();
        score = in.readString();
        housing_phone = in.readString();
        hotel_phone = in.readString();
        // lat then lng, matching the two writeDouble calls.
        lat = in.readDouble();
        lng = in.readDouble();
        video = in.readString();
        open = in.readString();
        fast = in.readString();
        check_time = in.readString();
        end_time = in.readString();
        diffdate = in.readString();
        total = in.readString();
        notice_of_occupancy = in.readString();
        // The class loader lets the Parcel find MemberBean when it rebuilds the member.
        member = in.readParcelable(MemberBean.class.getClassLoader());
        // Each list is rebuilt with its nested CREATOR, matching a writeTypedList call in
        // writeToParcel.
        img = in.createTypedArrayList(ImgBean.CREATOR);
        faci = in.createTypedArrayList(FaciBean.CREATOR);
        conf = in.createTypedArrayList(ConfBean.CREATOR);
        coupon = in.createTypedArrayList(CouponBean.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild the bean from an Intent extra.
     */
    public static final Creator<CloseHouseBean> CREATOR = new Creator<CloseHouseBean>() {
        @Override
        public CloseHouseBean createFromParcel(Parcel in) {
            return new CloseHouseBean(in);
        }

        @Override
        public CloseHouseBean[] newArray(int size) {
            // Returns an array of nulls for the Parcel to fill.
            return new CloseHouseBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor: id first, coupon list last.
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(cell_address);
        dest.writeString(hotel_home_name);
        dest.writeInt(collection);
        dest.writeString(house_type);
        dest.writeString(measure);
        dest.writeString(single_type);
        dest.writeString(price);
        dest.writeString(week_price);
        dest.writeString(mon_price);
        dest.writeString(qua_price);
        dest.writeString(floor);
        dest.writeString(house_num);
        dest.writeString(is_free);
        dest.writeString(deta_address);
        dest.writeString(apply_time);
        dest.writeString(num);
        dest.writeString(score);
        dest.writeString(housing_phone);
        dest.writeString(hotel_phone);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(video);
        dest.writeString(open);
        dest.writeString(fast);
        dest.writeString(check_time);
        dest.writeString(end_time);
        dest.writeString(diffdate);
        dest.writeString(total);
        dest.writeString(notice_of_occupancy);
        // The flags are passed on, so the member is written under the same write flags.
        dest.writeParcelable(member, flags);
        dest.writeTypedList(img);
        dest.writeTypedList(faci);
        dest.writeTypedList(conf);
        dest.writeTypedList(coupon);
    }

    @Override
    public int describeContents() {
        // 0, because none of the fields hold a file descriptor.
        return 0;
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

    public String getCell_address() {
        return cell_address;
    }

    public void setCell_address(String cell_address) {
        this.cell_address = cell_address;
    }

    public String getHotel_home_name() {
        return hotel_home_name;
    }

    public void setHotel_home_name(String hotel_home_name) {
        this.hotel_home_name = hotel_home_name;
    }

    public int getCollection() {
        return collection;
    }

    /**
     * Changes only this instance; a copy rebuilt from a Parcel is a separate object.
     */
    public void setCollection(int collection) {
        this.collection = collection;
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

    public String getSingle_type() {
        return single_type;
    }

    public void setSingle_type(String single_type) {
        this.single_type = single_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWeek_price() {
        return week_price;
    }

    public void setWeek_price(String week_price) {
        this.week_price = week_price;
    }

    public String getMon_price() {
        return mon_price;
    }

    public void setMon_price(String mon_price) {
        this.mon_price = mon_price;
    }

    public String getQua_price() {
        return qua_price;
    }

    public void setQua_price(String qua_price) {
        this.qua_price = qua_price;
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

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getDeta_address() {
        return deta_address;
    }

    public void setDeta_address(String deta_address) {
        this.deta_address = deta_address;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getHousing_phone() {
        return housing_phone;
    }

    public void setHousing_phone(String housing_phone) {
        this.housing_phone = housing_phone;
    }

    public String getHotel_phone() {
        return hotel_phone;
    }

    public void setHotel_phone(String hotel_phone) {
        this.hotel_phone = hotel_phone;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getFast() {
        return fast;
    }

    public void setFast(String fast) {
        this.fast = fast;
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getNotice_of_occupancy() {
        return notice_of_occupancy;
    }

    public void setNotice_of_occupancy(String notice_of_occupancy) {
        this.notice_of_occupancy = notice_of_occupancy;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    public List<FaciBean> getFaci() {
        return faci;
    }

    public void setFaci(List<FaciBean> faci) {
        this.faci = faci;
    }

    public List<ConfBean> getConf() {
        return conf;
    }

    public void setConf(List<ConfBean> conf) {
        this.conf = conf;
    }

    public ArrayList<CouponBean> getCoupon() {
        return coupon;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setCoupon(ArrayList<CouponBean> coupon) {
        this.coupon = coupon;
    }

    /**
     * The viewing member: deposits "0" = no deposit paid, is_admittance "Y"/"B"/other, auth "0" = not authenticated.
     */
    public static class MemberBean implements Parcelable {

        /**
         * All five are text and are parceled in declaration order.
         */
        private String deposits;
        private String is_admittance;
        private String auth;
        private String username;
        private String realname;

        public MemberBean() {
        }

        /**
         * Must read in the same order as writeToParcel: deposits, is_admittance, auth, username,
         * realname.
         */
        protected MemberBean(Parcel in) {
            deposits = in.readString();
            is_admittance = in.readString();
            auth = in.readString();
            username = in.readString();
            realname = in.readString();
        }

        /**
         * Reached by readParcelable in the outer Parcel constructor, through the class loader
         * passed there.
         */
        public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
            @Override
            public MemberBean createFromParcel(Parcel in) {
                return new MemberBean(in);
            }

            @Override
            public MemberBean[] newArray(int size) {
                return new MemberBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(deposits);
            dest.writeString(is_admittance);
            dest.writeString(auth);
            dest.writeString(username);
            dest.writeString(realname);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDeposits() {
            return deposits;
        }

        public void setDeposits(String deposits) {
            this.deposits = deposits;
        }

        public String getIs_admittance() {
            return is_admittance;
        }

        public void setIs_admittance(String is_admittance) {
            this.is_admittance = is_admittance;
        }

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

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
     * A room picture url.
     */
    public static class ImgBean implements Parcelable {

        /**
         * A single text field, so each picture takes one string in the Parcel.
         */
        private String img;

        public ImgBean() {
        }

        protected ImgBean(Parcel in) {
            img = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild the img list.
         */
        public static final Creator<ImgBean> CREATOR = new Creator<ImgBean>() {
            @Override
            public ImgBean createFromParcel(Parcel in) {
                return new ImgBean(in);
            }

            @Override
            public ImgBean[] newArray(int size) {
                return new ImgBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(img);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * A facility of the room: name and icon url.
     */
    public static class FaciBean implements Parcelable {

        private String title;
        private String img;

        public FaciBean() {
        }

        /**
         * title before img, matching writeToParcel; swapping them would exchange the name and the
         * icon.
         */
        protected FaciBean(Parcel in) {
            title = in.readString();
            img = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild the faci list.
         */
        public static final Creator<FaciBean> CREATOR = new Creator<FaciBean>() {
            @Override
            public FaciBean createFromParcel(Parcel in) {
                return new FaciBean(in);
            }

            @Override
            public FaciBean[] newArray(int size) {
                return new FaciBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(img);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * A configuration tag.
     */
    public static class ConfBean implements Parcelable {

        private String conf;

        public ConfBean() {
        }

        protected ConfBean(Parcel in) {
            conf = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild the conf list.
         */
        public static final Creator<ConfBean> CREATOR = new Creator<ConfBean>() {
            @Override
            public ConfBean createFromParcel(Parcel in) {
                return new ConfBean(in);
            }

            @Override
            public ConfBean[] newArray(int size) {
                return new ConfBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(conf);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getConf() {
            return conf;
        }

        public void setConf(String conf) {
            this.conf = conf;
        }
    }

    /**
     * A coupon usable for the booking: money is the discount, yesc 0 when it can't be used.
     */
    public static class CouponBean implements Parcelable {

        /**
         * id, title and money are text; yesc is an int.
         */
        private String id;
        private String title;
        private String money;
        private int yesc;

        public CouponBean() {
        }

        /**
         * The order id, title, money, yesc mirrors writeToParcel, and yesc must be read with
         * readInt to match its writeInt.
         */
        protected CouponBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            money = in.readString();
            yesc = in.readInt();
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild the coupon list.
         */
        public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
            @Override
            public CouponBean createFromParcel(Parcel in) {
                return new CouponBean(in);
            }

            @Override
            public CouponBean[] newArray(int size) {
                return new CouponBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(money);
            dest.writeInt(yesc);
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * A bean built without setYesc holds 0, the same value as a coupon that can't be used.
         */
        public int getYesc() {
            return yesc;
        }

        public void setYesc(int yesc) {
            this.yesc = yesc;
        }
    }
}
