/*
 * Bundles the filter state of a hotel or community search so one screen can pass it to another
 * inside an Intent. writeToParcel writes thirteen strings and three ints in a fixed mix, and the
 * Parcel constructor reads them with the matching readString or readInt in the same order.
 * Swapping a read type or the order would misread every later field. On a fresh instance the int
 * fields are 0 and the string fields are null.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Search conditions of the hotel / community screens, passed between them as a Parcelable
 * ("SEARCH_BEAN" / "searchBean"). type 1 hotel, 2 community; br "1" hotel entry, "2" community
 * entry; prices are steps of 100 as strings ("0" = no bound); types is the area key type.
 */
public class SearchBean implements Parcelable {

    private String br;
    private String city;
    private String code;
    private String community;
    private String communitycode;
    private String content;
    private String check_time;
    private String end_time;
    /**
     * An int, so an unset value is 0 rather than null; callers cannot tell unset from an explicit
     * 0.
     */
    private int houseType;
    private String km;
    /**
     * Held as text in steps of 100: a 300 ceiling is "300". Compare only after parsing, because as
     * text "1000" sorts before "300".
     */
    private String maxPrice;
    private String minPrice;
    private int next;
    private String sorting;
    /**
     * Defaults to 0, which is neither 1 (hotel) nor 2 (community), until a screen sets it.
     */
    private int type;
    private String types;

    /**
     * Starts with every string null and every int 0; screens fill it through setters before
     * parceling.
     */
    public SearchBean() {
    }

    /**
     * The three readInt calls sit at the ninth, thirteenth and fifteenth positions, matching
     * writeInt in writeToParcel; reading an int where a string was written corrupts the rest of
     * the stream.
     */
    protected SearchBean(Parcel in) {
        br = in.readString();
        city = in.readString();
        code = in.readString();
        community = in.readString();
        communitycode = in.readString();
        content = in.readString();
        check_time = in.readString();
        end_time = in.readString();
        houseType = in.readInt();
        km = in.readString();
        maxPrice = in.readString();
        minPrice = in.readString();
        next = in.readInt();
        sorting = in.readString();
        type = in.readInt();
        types = in.readString();
    }

    public static final Creator<SearchBean> CREATOR = new Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel in) {
            return new SearchBean(in);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(br);
        dest.writeString(city);
        dest.writeString(code);
        dest.writeString(community);
        dest.writeString(communitycode);
        dest.writeString(content);
        dest.writeString(check_time);
        dest.writeString(end_time);
        dest.writeInt(houseType);
        dest.writeString(km);
        dest.writeString(maxPrice);
        dest.writeString(minPrice);
        dest.writeInt(next);
        dest.writeString(sorting);
        dest.writeInt(type);
        dest.writeString(types);
    }

    @Override
    public int describeContents() {
        // 0 because the object holds only strings and ints, no file descriptors.
        return 0;
    }

    public String getBr() {
        return br;
    }

    public void setBr(String br) {
        this.br = br;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCommunitycode() {
        return communitycode;
    }

    public void setCommunitycode(String communitycode) {
        this.communitycode = communitycode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public String getSorting() {
        return sorting;
    }

    public void setSorting(String sorting) {
        this.sorting = sorting;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
