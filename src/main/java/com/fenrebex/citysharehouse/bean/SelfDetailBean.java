/*
 * Plain holder for one wallet ledger entry as six string fields with getters and setters. Nothing
 * here applies the + or - that state selects, so total stays the text received.
 */
package com.fenrebex.citysharehouse.bean;

/**
 * An account entry of the wallet detail lists: state "1" income (+), else spending (-); order_number may be absent.
 */
public class SelfDetailBean {

    private String title;
    private String pay_type;
    /**
     * May stay null when the reply omits it, so check it before showing or using it.
     */
    private String order_number;
    private String state;
    private String total;
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Stored as given; applying the sign from state and any number formatting happen where the
     * entry is shown.
     */
    public void setTotal(String total) {
        this.total = total;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
