/*
 * Holds one order page as a list of order entries, each with string fields, an int state and a
 * nested object carrying the house type. Nothing is computed or checked here.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.ArrayList;

/**
 * A page of a hotel room's orders (hotel management): data.list.
 */
public class GLDD {

    /**
     * Null until set, and reaching a house type takes
     * getData().getList().get(i).getHousing_info().getHouse_type(), where any link in that chain
     * may be null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The ArrayList passes through the setter and getter as the same instance, without
         * copying.
         */
        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        /** One order: who stays, the house type, the price, the dates and the state (1 unpaid, 2 paid, ...). */
        public static class ListBean {
            private String resident;
            /**
             * total is the order price as text, so any arithmetic on it needs parsing by the
             * caller.
             */
            private String total;
            private String check_time;
            private String end_time;
            /**
             * state is a primitive int, so an order that omits it reads as 0, which matches none
             * of the listed states.
             */
            private int state;
            private Housing_infoBean housing_info;

            public String getResident() {
                return resident;
            }

            public void setResident(String resident) {
                this.resident = resident;
            }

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

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public Housing_infoBean getHousing_info() {
                return housing_info;
            }

            public void setHousing_info(Housing_infoBean housing_info) {
                this.housing_info = housing_info;
            }

            /**
             * Holds only house_type, so that is the one value of the order's nested house that
             * this bean carries.
             */
            public static class Housing_infoBean {
                private String house_type;

                public String getHouse_type() {
                    return house_type;
                }

                public void setHouse_type(String house_type) {
                    this.house_type = house_type;
                }
            }
        }
    }
}
