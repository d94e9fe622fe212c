/*
 * Holds the store's catalogue list as plain get/set beans. StoreA wraps a list of catalogues, and
 * each catalogue carries its goods as StoreList.DataBean items, so a catalogue's goods have the
 * same shape as a page of goods.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's catalogues, each with its newest goods.
 */
public class StoreA {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One catalogue: its id and name, and its newest goods. */
    public static class DataBean {
        private String id;
        private String name;
        /**
         * This is an ArrayList rather than a List, and setGoods stores the list it is given, not a
         * copy.
         */
        private ArrayList<StoreList.DataBean> goods;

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

        public ArrayList<StoreList.DataBean> getGoods() {
            return goods;
        }

        public void setGoods(ArrayList<StoreList.DataBean> goods) {
            this.goods = goods;
        }
    }
}
