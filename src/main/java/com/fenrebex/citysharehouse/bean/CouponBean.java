/*
 * Stores one coupon's fields as strings behind plain getters and setters, with no validation or
 * conversion.
 */
package com.fenrebex.citysharehouse.bean;

/**
 * A coupon of the member (COUPON_MANAGE reply): money off once an order reaches full, valid from
 * start_time to end_time; state "0" unused, "1" used.
 */
public class CouponBean {
    private String id;
    private String title;
    /**
     * money and full are text, so comparing an order total with full or subtracting money needs
     * parsing by the caller, and nothing checks that money is below full.
     */
    private String money;
    private String full;
    private String start_time;
    private String end_time;
    /**
     * state is a string, so tests compare text such as "0" rather than numbers, and an unset state
     * is null.
     */
    private String state;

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

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
