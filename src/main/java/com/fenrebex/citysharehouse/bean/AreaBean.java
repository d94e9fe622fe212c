package com.fenrebex.citysharehouse.bean;

/**
 * An area / landmark / distance item of the area popup: id (code), titie (title) and the key type.
 */
public class AreaBean {

    /**
     * All three fields are text and stay null until they are set.
     */
    private String id;
    private String titie;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitie() {
        return titie;
    }

    public void setTitie(String titie) {
        this.titie = titie;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
