package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * House types of the hotel screens (GET_HOUSE_TYPE reply): data holds id and house_type.
 */
public class FangxBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One house type.
     */
    public static class DataBean {

        /**
         * The id is kept as a string here, while HouseTBean reads the same reply's id as an int.
         */
        private String id;
        private String house_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }
    }
}
