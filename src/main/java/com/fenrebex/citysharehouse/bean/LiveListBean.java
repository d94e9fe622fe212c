/*
 * Models a list response: a numeric code, an info message and a list of DataBean groups. Each
 * group carries a type number, that type's display name, a "more" string and a list of
 * BroadcastListBean entries. Each entry holds an image, an id, a pull URL, a name and a user
 * phone, all as strings. The classes have only getters and setters and no parcel support, so an
 * instance can only be filled field by field through the setters.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

public class LiveListBean {

    private int code;
    private String info;
    /**
     * Stays null until setData is called. getData returns this same list object, not a copy, so a
     * caller that adds or removes items changes the bean's contents.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group of broadcasts sharing a type. broadcast_type is an int and defaults to 0 when
     * never set, so 0 cannot be told apart from a missing value.
     */
    public static class DataBean {

        private int broadcast_type;
        private String more;
        private String broadcast_type_name;
        /**
         * Returned by reference and null until set, so callers iterating it must check for null
         * first.
         */
        private List<BroadcastListBean> broadcast_list;

        public String getBroadcast_type_name() {
            return broadcast_type_name;
        }

        public void setBroadcast_type_name(String broadcast_type_name) {
            this.broadcast_type_name = broadcast_type_name;
        }

        public int getBroadcast_type() {
            return broadcast_type;
        }

        public void setBroadcast_type(int broadcast_type) {
            this.broadcast_type = broadcast_type;
        }

        public String getMore() {
            return more;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public List<BroadcastListBean> getBroadcast_list() {
            return broadcast_list;
        }

        public void setBroadcast_list(List<BroadcastListBean> broadcast_list) {
            this.broadcast_list = broadcast_list;
        }

        /**
         * A single broadcast entry made of five independent strings. Nothing here validates them,
         * so http_pullurl can be empty or malformed and must be checked by whatever consumes it.
         */
        public static class BroadcastListBean {
            /**
             * broadcast_img : String
             * broadcast_id : String
             * http_pullurl : String
             * broadcast_name : String
             * broadcast_user_phone : String
             */

            private String broadcast_img;
            private String broadcast_id;
            private String http_pullurl;
            private String broadcast_name;
            private String broadcast_user_phone;

            public String getBroadcast_img() {
                return broadcast_img;
            }

            public void setBroadcast_img(String broadcast_img) {
                this.broadcast_img = broadcast_img;
            }

            public String getBroadcast_id() {
                return broadcast_id;
            }

            public void setBroadcast_id(String broadcast_id) {
                this.broadcast_id = broadcast_id;
            }

            public String getHttp_pullurl() {
                return http_pullurl;
            }

            public void setHttp_pullurl(String http_pullurl) {
                this.http_pullurl = http_pullurl;
            }

            public String getBroadcast_name() {
                return broadcast_name;
            }

            public void setBroadcast_name(String broadcast_name) {
                this.broadcast_name = broadcast_name;
            }

            public String getBroadcast_user_phone() {
                return broadcast_user_phone;
            }

            public void setBroadcast_user_phone(String broadcast_user_phone) {
                this.broadcast_user_phone = broadcast_user_phone;
            }
        }
    }
}
