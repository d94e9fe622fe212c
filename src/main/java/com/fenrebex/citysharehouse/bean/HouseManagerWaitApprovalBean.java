/*
 * Flat parcelable record of five strings with getters and setters; it has the same fields and
 * parcel order as HouseManagerAlreadyApprovalBean. The parcel methods handle cont, phone,
 * community, cell_address and type in one shared sequence, so every field is kept through a Parcel
 * round trip.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseManagerWaitApprovalBean implements Parcelable {

    private String cont;
    private String phone;
    private String community;
    private String cell_address;
    private String type;

    /**
     * Reads positionally in the order writeToParcel uses; changing one side alone misaligns the
     * later fields.
     */
    protected HouseManagerWaitApprovalBean(Parcel in) {
        cont = in.readString();
        phone = in.readString();
        community = in.readString();
        cell_address = in.readString();
        type = in.readString();
    }

    /**
     * Leaves all five fields null.
     */
    public HouseManagerWaitApprovalBean() {
    }

    /**
     * Rebuilds instances from a Parcel; newArray returns an array of nulls of the requested size.
     */
    public static final Creator<HouseManagerWaitApprovalBean> CREATOR = new Creator<HouseManagerWaitApprovalBean>() {
        @Override
        public HouseManagerWaitApprovalBean createFromParcel(Parcel in) {
            return new HouseManagerWaitApprovalBean(in);
        }

        @Override
        public HouseManagerWaitApprovalBean[] newArray(int size) {
            return new HouseManagerWaitApprovalBean[size];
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
        // This order must match the reads in the Parcel constructor.
        dest.writeString(cont);
        dest.writeString(phone);
        dest.writeString(community);
        dest.writeString(cell_address);
        dest.writeString(type);
    }
}
