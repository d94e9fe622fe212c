/*
 * Wraps one page of goods as a list of item beans, each read and written through plain getters and
 * setters; StoreA reuses the item bean for each catalogue's goods.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * A page of goods of one catalogue (the store).
 */
public class StoreList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One goods item: its name, price and picture. */
    public static class DataBean {
        private String id;
        private String name;
        /**
         * The price is kept as text, not as a number, so any sum or comparison needs it parsed
         * first.
         */
        private String price;
        /**
         * img holds the picture reference as given; nothing in this class loads it.
         */
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
