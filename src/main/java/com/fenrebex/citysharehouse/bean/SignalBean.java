package com.fenrebex.citysharehouse.bean;

/**
 * A selectable tag (comment tag or fault kind): its title and whether it is selected.
 */
public class SignalBean {

    private String title;
    /**
     * Starts false, so a new tag shows unselected until setSelect(true) is called.
     */
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
