/*
 * Holds one income page: a total and a list of entries, each keeping the stay's person, days,
 * money and dates. Nothing is computed here, and total is stored as given rather than summed from
 * the entries, so it need not equal their sum.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.ArrayList;

/**
 * A page of a hotel room's income (hotel management): data.list and the room's total income.
 */
public class GLCW {

    /**
     * Null until set, so getData().getList() needs a null check at both levels.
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
         * total is a string, so showing it as a number or adding to it needs parsing by the
         * caller.
         */
        private String total;
        /**
         * The field is declared as ArrayList, so the setter accepts only that class, and the
         * getter returns the same instance it was given.
         */
        private ArrayList<ListBean> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        /** One income entry: who stayed, how many days, the money and whether it is settled (put_state 1 no, 2 yes). */
        public static class ListBean {
            private String resident;
            private String ru_day;
            private String income_money;
            private String check_time;
            private String end_time;
            /**
             * put_state is a primitive int, so an entry without it reads as 0, which matches
             * neither 1 nor 2.
             */
            private int put_state;

            public String getResident() {
                return resident;
            }

            public void setResident(String resident) {
                this.resident = resident;
            }

            public String getRu_day() {
                return ru_day;
            }

            public void setRu_day(String ru_day) {
                this.ru_day = ru_day;
            }

            public String getIncome_money() {
                return income_money;
            }

            public void setIncome_money(String income_money) {
                this.income_money = income_money;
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

            public int getPut_state() {
                return put_state;
            }

            public void setPut_state(int put_state) {
                this.put_state = put_state;
            }
        }
    }
}
