/*
 * Models a response with a numeric code, an info message and one DataBean payload. The payload
 * carries check and end times, a diffdate, housing and key ids, a housing type, an order number
 * and an auth state, all as unparsed strings. It also nests a HouseKeyInfoBean with a house number
 * and a HousingInfoBean with names, addresses and coordinates. Access is only through getters and
 * setters, and any nested object may be null until its setter is called. Callers therefore walk
 * data, then house_key_info or housing_info, with null checks at each level.
 */
package com.fenrebex.citysharehouse.bean;

public class Lockbean {

    /**
     * An int that defaults to 0 when never set; this class gives it no meaning of its own.
     */
    private int code;
    private String info;
    /**
     * Null until setData runs, so getData().getX() calls need a null check on the payload first.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The single payload of the response. Every scalar field is a String, so any date arithmetic
     * or numeric comparison on check_time, end_time or diffdate has to parse them in the caller.
     * An empty or null value makes that parsing fail there, not here.
     */
    public static class DataBean {

        private String check_time;
        private String end_time;
        private String diffdate;
        private String housing_id;
        private String house_key_id;
        private String housing_type;
        private String order_number;
        /**
         * A nested object rather than a string, so it is null whenever it was never set. Reaching
         * the house number takes two null checks: data, then house_key_info.
         */
        private HouseKeyInfoBean house_key_info;
        private String info_auth_state;
        /**
         * Nested location and name details for the housing. It is null until set, like
         * house_key_info.
         */
        private HousingInfoBean housing_info;

        public HouseKeyInfoBean getHouse_key_info() {
            return house_key_info;
        }

        public void setHouse_key_info(HouseKeyInfoBean house_key_info) {
            this.house_key_info = house_key_info;
        }

        public String getInfo_auth_state() {
            return info_auth_state;
        }

        public void setInfo_auth_state(String info_auth_state) {
            this.info_auth_state = info_auth_state;
        }

        public HousingInfoBean getHousing_info() {
            return housing_info;
        }

        public void setHousing_info(HousingInfoBean housing_info) {
            this.housing_info = housing_info;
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

        public String getDiffdate() {
            return diffdate;
        }

        public void setDiffdate(String diffdate) {
            this.diffdate = diffdate;
        }

        public String getHousing_id() {
            return housing_id;
        }

        public void setHousing_id(String housing_id) {
            this.housing_id = housing_id;
        }

        public String getHouse_key_id() {
            return house_key_id;
        }

        public void setHouse_key_id(String house_key_id) {
            this.house_key_id = house_key_id;
        }

        public String getHousing_type() {
            return housing_type;
        }

        public void setHousing_type(String housing_type) {
            this.housing_type = housing_type;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }



        /**
         * Wraps a single house number string. The field's Javadoc records its value type.
         */
        public static class HouseKeyInfoBean {
            /**
             * house_num : String
             */

            private String house_num;

            public String getHouse_num() {
                return house_num;
            }

            public void setHouse_num(String house_num) {
                this.house_num = house_num;
            }
        }

        /**
         * Names, unit and detailed address, house type, home id, community and coordinates. The
         * existing field Javadoc lists each one's type.
         */
        public static class HousingInfoBean {
            /**
             * hotel_home_name : String
             * cell_address : String  单元
             * house_type : String
             * hotel_home_id : String
             * community : String
             * deta_address : String  详细地址
             * lat : String
             * lng : String
             */

            private String hotel_home_name;
            private String cell_address;
            private String house_type;
            private String hotel_home_id;
            private String community;
            private String deta_address;
            /**
             * Latitude and longitude are kept as strings. A map or distance routine must convert
             * them with something like Double.parseDouble, which throws on null or non-numeric
             * text, so validate before converting.
             */
            private String lat;
            private String lng;

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getDeta_address() {
                return deta_address;
            }

            public void setDeta_address(String deta_address) {
                this.deta_address = deta_address;
            }

            public String getHouse_type() {
                return house_type;
            }

            public void setHouse_type(String house_type) {
                this.house_type = house_type;
            }

            public String getHotel_home_id() {
                return hotel_home_id;
            }

            public void setHotel_home_id(String hotel_home_id) {
                this.hotel_home_id = hotel_home_id;
            }

            public String getCommunity() {
                return community;
            }

            public void setCommunity(String community) {
                this.community = community;
            }

            public String getHotel_home_name() {
                return hotel_home_name;
            }

            public void setHotel_home_name(String hotel_home_name) {
                this.hotel_home_name = hotel_home_name;
            }

            public String getCell_address() {
                return cell_address;
            }

            public void setCell_address(String cell_address) {
                this.cell_address = cell_address;
            }
        }
    }
}
