package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * Dates an order can be extended to (HOTELRENEW reply): data lists them.
 */
public class Godate {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One date (yyyy-MM-dd) the stay can be extended to.
     */
    public static class DataBean {

        /**
         * Fixed-width yyyy-MM-dd text, so comparing the strings puts the dates in order.
         */
        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
