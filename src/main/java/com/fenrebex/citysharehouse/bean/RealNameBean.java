/*
 * Carries a name and an ID number between screens as a Parcelable. writeToParcel writes realName
 * then realNum, and the Parcel constructor reads them back in that order, so the two must stay in
 * step. CREATOR lets the framework rebuild the object from an Intent extra.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The name and ID number that real-name authentication checked, carried on to the face check and
 * to registration.
 */
public class RealNameBean implements Parcelable {

    /**
     * Both stay null until set, and a null survives the parcel round trip as null.
     */
    private String realName;
    private String realNum;

    public RealNameBean() {
    }

    protected RealNameBean(Parcel in) {
        realName = in.readString();
        realNum = in.readString();
    }

    public static final Creator<RealNameBean> CREATOR = new Creator<RealNameBean>() {
        @Override
        public RealNameBean createFromParcel(Parcel in) {
            return new RealNameBean(in);
        }

        @Override
        public RealNameBean[] newArray(int size) {
            return new RealNameBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realName);
        dest.writeString(realNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealNum() {
        return realNum;
    }

    public void setRealNum(String realNum) {
        this.realNum = realNum;
    }
}
