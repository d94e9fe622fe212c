/*
 * Carries one video list reply. The outer bean holds the code and info strings and the page of
 * videos, and each nested DataBean holds one video's id, name, source, cover, publisher, text and
 * like fields. Every field is a String with a plain getter and setter, and nothing here checks or
 * converts values, so each field stays null until it is set.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

/**
 * The video list reply: code, info and one page of videos in data.
 */
public class VideoBean {

    /**
     * code is text, so a caller comparing it must compare strings, not ints.
     */
    private String code;
    private String info;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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
     * One video: v_top is its like count, is_top "1" when the member has liked it.
     */
    public static class DataBean {
        private String v_id;
        private String v_name;
        private String v_src;
        private String v_cover;
        private String v_publisher;
        private String v_content;
        /**
         * The like count is kept as text; showing a changed count means parsing it and writing it
         * back as a string.
         */
        private String v_top;
        /**
         * Being a String, the flag is read by comparing it with "1" by value; the field stays null
         * when it was never set.
         */
        private String is_top;

        public String getV_id() {
            return v_id;
        }

        public void setV_id(String v_id) {
            this.v_id = v_id;
        }

        public String getV_name() {
            return v_name;
        }

        public void setV_name(String v_name) {
            this.v_name = v_name;
        }

        public String getV_src() {
            return v_src;
        }

        public void setV_src(String v_src) {
            this.v_src = v_src;
        }

        public String getV_cover() {
            return v_cover;
        }

        public void setV_cover(String v_cover) {
            this.v_cover = v_cover;
        }

        public String getV_publisher() {
            return v_publisher;
        }

        public void setV_publisher(String v_publisher) {
            this.v_publisher = v_publisher;
        }

        public String getV_content() {
            return v_content;
        }

        public void setV_content(String v_content) {
            this.v_content = v_content;
        }

        public String getV_top() {
            return v_top;
        }

        public void setV_top(String v_top) {
            this.v_top = v_top;
        }

        public String getIs_top() {
            return is_top;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }
    }
}
