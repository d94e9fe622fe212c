/*
 * Holds a list of invoice header records, each made of four string fields behind plain accessors
 * that do no checks.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * The member's saved invoice headers: type "1" personal, else company.
 */
public class FaPiaoBean {

    /**
     * getData returns the stored list itself, so callers share it with this bean, and it stays
     * null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One invoice header.
     */
    public static class DataBean {

        /**
         * type is text, so any value but "1", including null, counts as company under that rule.
         */
        private String type;
        private String title;
        private String phone;
        private String address;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
