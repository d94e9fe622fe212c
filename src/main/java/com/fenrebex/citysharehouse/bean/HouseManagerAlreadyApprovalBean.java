/*
 * Flat parcelable record of five strings with getters and setters. writeToParcel and the Parcel
 * constructor handle cont, phone, community, cell_address and type in that one order, so all five
 * fields survive a round trip through an Android Parcel.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseManagerAlreadyApprovalBean implements Parcelable {

    private String cont;
    private String phone;
    private String community;
    private String cell_address;
    private String type;

    /**
     * Reads positionally in writeToParcel's order; changing either side alone shifts every later
     * field.
     */
    protected HouseManagerAlreadyApprovalBean(Parcel in) {
        cont = in.readString();
        phone = in.readString();
        community = in.readString();
        cell_address = in.readString();
        type = in.readString();
    }

    /**
     * Leaves all five fields null, for filling through setters.
     */
    public HouseManagerAlreadyApprovalBean() {
    }

    /**
     * Rebuilds instances when the framework reads one from a Parcel; newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<HouseManagerAlreadyApprovalBean> CREATOR = new Creator<HouseManagerAlreadyApprovalBean>() {
        @Override
        public HouseManagerAlreadyApprovalBean createFromParcel(Parcel in) {
            return new HouseManagerAlreadyApprovalBean(in);
        }

        @Override
        public HouseManagerAlreadyApprovalBean[] newArray(int size) {
            return new HouseManagerAlreadyApprovalBean[size];
        }
    };

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCell_address() {
        return cell_address;
    }

    public void setCell_address(String cell_address) {
        this.cell_address = cell_address;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the one the Parcel constructor relies on; keep both in step.
        dest.writeString(cont);
        dest.writeString(phone);
        dest.writeString(community);
        dest.writeString(cell_address);
        dest.writeString(type);
    }
}
