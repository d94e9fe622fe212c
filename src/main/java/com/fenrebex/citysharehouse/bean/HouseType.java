package com.fenrebex.citysharehouse.bean;

/**
 * A house type choice (id and name) of the house type radio group.
 */
public class HouseType {

    /**
     * The id is an int, as in HouseTBean.DataBean.
     */
    private int id;
    private String house_type;

    /**
     * Leaves id 0 and house_type null.
     */
    public HouseType() {
    }

    public HouseType(int id, String house_type) {
        this.id = id;
        this.house_type = house_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }
}
