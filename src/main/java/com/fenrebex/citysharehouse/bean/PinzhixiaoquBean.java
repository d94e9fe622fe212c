/*
 * Plain holder for one house listing as eleven string fields set and read through getters and
 * setters. Nothing here parses them, so conf keeps the raw JSON array text, and price and distance
 * stay as received.
 */
package com.fenrebex.citysharehouse.bean;

/**
 * A community house of the search lists: conf is the JSON array text of {"conf": ...} tags, single "1" marks a single room.
 */
public class PinzhixiaoquBean {

    private String id;
    private String cell_address;
    private String house_type;
    private String measure;
    private String price;
    /**
     * distance and price are text; sorting or comparing them numerically requires parsing, since
     * as text "10" sorts before "9".
     */
    private String distance;
    private String apply_time;
    private String area_url;
    /**
     * Kept unparsed: a reader must turn it into a list of objects with a conf key before showing
     * tags, and must allow for null when the reply omits it.
     */
    private String conf;
    private String single;
    private String flicker;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCell_address() {
        return cell_address;
    }

    public void setCell_address(String cell_address) {
        this.cell_address = cell_address;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getArea_url() {
        return area_url;
    }

    public void setArea_url(String area_url) {
        this.area_url = area_url;
    }

    public String getConf() {
        return conf;
    }

    public void setConf(String conf) {
        this.conf = conf;
    }

    public String getSingle() {
        return single;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    public String getFlicker() {
        return flicker;
    }

    public void setFlicker(String flicker) {
        this.flicker = flicker;
    }
}
