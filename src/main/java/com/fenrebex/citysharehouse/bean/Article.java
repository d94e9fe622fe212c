/*
 * Holds a paged list of articles as plain mutable values. An Article carries a numeric code, an
 * info string, a page count and a list of DataBean entries, and each entry carries its own list of
 * ArticleLabelBean labels. The classes only store and return what their setters are given, and
 * none of them validates, copies or derives anything. Unset object fields therefore read back as
 * null and unset numbers as 0.
 */
package com.fenrebex.citysharehouse.bean;

import java.util.List;

public class Article {

    /**
     * Like pages, defaults to 0 until set. Neither value is range-checked, so a negative or zero
     * pages count passes through unchanged.
     */
    private int code;
    private String info;
    private int pages;

    /**
     * Null until setData runs, so code that walks getData() has to allow for null as well as for
     * an empty list.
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

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the very list passed in rather than a copy, so later additions to that list by the
     * caller show up through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so entries can be built without an enclosing Article. Every value, distance and
     * creat_time included, is kept as a String, so any numeric or time handling happens in the
     * caller.
     */
    public static class DataBean {
        private String article_id;
        private String article_brief;
        private String publisher;
        private String article_img;
        private String creat_time;
        private String web_view;
        /**
         * 文章来源（原文）
         */
        private String text_src;

        /**
         * 文章类别
         */
        private String text_type;

        public String getText_type() {
            return text_type;
        }

        public void setText_type(String text_type) {
            this.text_type = text_type;
        }

        public String getText_src() {
            return text_src;
        }

        public void setText_src(String text_src) {
            this.text_src = text_src;
        }

        private String distance;

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getArticle_brief() {
            return article_brief;
        }

        public void setArticle_brief(String article_brief) {
            this.article_brief = article_brief;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getArticle_img() {
            return article_img;
        }

        public void setArticle_img(String article_img) {
            this.article_img = article_img;
        }

        public String getCreat_time() {
            return creat_time;
        }

        public void setCreat_time(String creat_time) {
            this.creat_time = creat_time;
        }

        public String getWeb_view() {
            return web_view;
        }

        public void setWeb_view(String web_view) {
            this.web_view = web_view;
        }

        public List<ArticleLabelBean> getArticle_label() {
            return article_label;
        }

        public void setArticle_label(List<ArticleLabelBean> article_label) {
            this.article_label = article_label;
        }

        /**
         * Null until set. Each label holds an article_id of its own, and nothing here checks that
         * it matches the article_id of the entry holding it.
         */
        private List<ArticleLabelBean> article_label;

        public static class ArticleLabelBean {
            private String article_id;

            private String article_label_id;
            private String article_label;



            public String getArticle_label_id() {
                return article_label_id;
            }

            public void setArticle_label_id(String article_label_id) {
                this.article_label_id = article_label_id;
            }

            public String getArticle_label() {
                return article_label;
            }

            public void setArticle_label(String article_label) {
                this.article_label = article_label;
            }

            public String getArticle_id() {
                return article_id;
            }

            public void setArticle_id(String article_id) {
                this.article_id = article_id;
            }
        }
    }
}
