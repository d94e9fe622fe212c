/*
 * Holds a banner's img, id, hotel and web_view values as plain strings, with setters that store
 * them unchecked. All four stay null until set.
 */
package com.fenrebex.citysharehouse.bean;

public class BannerBean {
    private String img;
    private String hotel;

    public String getHotel() {
        return hotel;
    }

    public void setHotel(String hotel) {
        this.hotel = hotel;
    }

    public String getWeb_view() {
        return web_view;
    }

    public void setWeb_view(String web_view) {
        this.web_view = web_view;
    }

    private String web_view;

    /**
     * Lists img, id and web_view only; hotel is left out of the output.
     */
    @Override
    public String toString() {
        return "BannerBean{" +
                "img='" + img + '\'' +
                ", id='" + id + '\'' +
                ", web_view='" + web_view + '\'' +
                '}';
    }

    private String id;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
