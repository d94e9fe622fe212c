/*
 * Holds one invoice record as ten string fields with plain getters and setters, and lets Android
 * pass it between components as a Parcelable. writeToParcel flattens the fields in a fixed order,
 * and CREATOR rebuilds an instance through the protected Parcel constructor, which reads them back
 * in that same order. The two methods must stay in step: each field sits at the same position on
 * both sides. toString gives a readable dump for logging.
 */
package com.fenrebex.citysharehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceListBean implements Parcelable {
    private String address;
    private String id;
    private String phone;
    private String title;
    private String type;
    private String duty;
    private String open_hu;
    private String bank_account;
    private String mail;
    private String credit_code;

    public String getCredit_code() {
        return credit_code;
    }

    public void setCredit_code(String credit_code) {
        this.credit_code = credit_code;
    }

    /**
     * Android's Parcelable contract looks up this public static CREATOR by name. createFromParcel
     * hands the Parcel to the protected constructor. newArray returns an array of the requested
     * size whose slots are all null.
     */
    public static final Creator<InvoiceListBean> CREATOR = new Creator<InvoiceListBean>() {
        @Override
        public InvoiceListBean createFromParcel(Parcel in) {
            return new InvoiceListBean(in);
        }

        @Override
        public InvoiceListBean[] newArray(int size) {
            return new InvoiceListBean[size];
        }
    };

    public InvoiceListBean() {
    }

    /**
     * Reads the ten strings in exactly the order writeToParcel writes them: address first, then
     * id, and so on down to credit_code. Adding, removing or reordering a field on only one side
     * shifts every later value. For example, dropping the phone read would put title's text into
     * phone.
     */
    protected InvoiceListBean(Parcel in) {
        address = in.readString();
        id = in.readString();
        phone = in.readString();
        title = in.readString();
        type = in.readString();
        duty = in.readString();
        open_hu = in.readString();
        bank_account = in.readString();
        mail = in.readString();
        credit_code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(id);
        dest.writeString(phone);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(duty);
        dest.writeString(open_hu);
        dest.writeString(bank_account);
        dest.writeString(mail);
        dest.writeString(credit_code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "InvoiceListBean{" +
                "address='" + address + '\'' +
                ", id='" + id + '\'' +
                ", phone='" + phone + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", duty='" + duty + '\'' +
                ", open_hu='" + open_hu + '\'' +
                ", bank_account='" + bank_account + '\'' +
                ", mail='" + mail + '\'' +
                '}';
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getOpen_hu() {
        return open_hu;
    }

    public void setOpen_hu(String open_hu) {
        this.open_hu = open_hu;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }
}
