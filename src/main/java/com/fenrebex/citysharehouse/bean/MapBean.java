/*
 * Holds one map marker: a name, a position and a list of rooms at that point, each room with its
 * own fields and a list of configuration tags. The position is stored as doubles, while every room
 * field is text, so price, distance, score and num all need parsing before any arithmetic or
 * sorting. The classes only store values, and no field is checked against or derived from another.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * A map point of the nearby map: a hotel (name, position) with its rooms in hotel.
 */
public class MapBean {

    /**
     * The point's name is separate from each room's hotel_home_name, and nothing keeps the two
     * equal.
     */
    private String hotel_home_name;
    /**
     * lat and lng are primitive doubles, so a point without them reads as 0.0, 0.0 rather than
     * null and cannot be told apart from a real point at that position.
     */
    private double lat;
    private double lng;
    /**
     * The getter returns the stored list itself, which is null until setHotel is called.
     */
    private List<HotelBean> hotel;

    public String getHotel_home_name() {
        return hotel_home_name;
    }

    public void setHotel_home_name(String hotel_home_name) {
        this.hotel_home_name = hotel_home_name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public List<HotelBean> getHotel() {
        return hotel;
    }

    public void setHotel(List<HotelBean> hotel) {
        this.hotel = hotel;
    }

    /**
     * A room of the point: type "2" community house, else hotel; flicker "1" marks a special price.
     */
    public static class HotelBean {

        private String id;
        /**
         * type and flicker are compared as text, so null or any value other than the marked ones
         * falls to the else case of the rules above.
         */
        private String type;
        private String hotel_home_name;
        private String house_type;
        private String measure;
        private String score;
        private String num;
        /**
         * distance is a string, so sorting rooms by it as text would put "10" before "9" unless it
         * is parsed first.
         */
        private String distance;
        private String price;
        private String area_url;
        private String flicker;
        private List<ConfBean> conf;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getArea_url() {
            return area_url;
        }

        public void setArea_url(String area_url) {
            this.area_url = area_url;
        }

        public String getFlicker() {
            return flicker;
        }

        public void setFlicker(String flicker) {
            this.flicker = flicker;
        }

        public List<ConfBean> getConf() {
            return conf;
        }

        public void setConf(List<ConfBean> conf) {
            this.conf = conf;
        }

        /**
         * A configuration tag.
         */
        public static class ConfBean {

            /**
             * Each tag is a one-string object, so the tag list is a list of ConfBean, not of
             * strings.
             */
            private String conf;

            public String getConf() {
                return conf;
            }

            public void setConf(String conf) {
                this.conf = conf;
            }
        }
    }
}
