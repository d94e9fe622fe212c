/*
 * Wraps a list of evaluated orders so that a reply whose data member is an array can be mapped
 * onto one object. DataBean, the nested static type, holds each entry as twelve string fields with
 * plain getters and setters. Nothing here validates or converts values, so times and totals stay
 * as the text received.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * The member's evaluated orders (GET_ESTIMATE_LIST): data lists them.
 */
public class OrderBeans {

    /**
     * Stays null until setData is called, so a caller iterating it must handle null as well as an
     * empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given list reference itself, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * An evaluated order: the room, the stay, the total and the comment given.
     */
    public static class DataBean {

        /**
         * DataBean is static, so entries can be created on their own without an OrderBeans
         * instance, which is what a mapper building list items needs.
         */
        private String id;
        private String order_number;
        private String area_url;
        private String cell_address;
        private String hotel_home_name;
        private String house_type;
        private String measure;
        private String total;
        /**
         * check_time and end_time bound the stay and are kept as text; no ordering between them is
         * checked.
         */
        private String check_time;
        private String end_time;
        private String content;
        private String release_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getArea_url() {
            return area_url;
        }

        public void setArea_url(String area_url) {
            this.area_url = area_url;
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

        /**
         * Returned as received; any sum or formatting of the amount needs parsing by the caller.
         */
        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }
    }
}
