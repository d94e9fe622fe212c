/*
 * Pairs a display name with a drawable resource id.
 */
package com.sensetime.stmobile.STEffect;

public class ObjectItem {

    public String name;
    public int drawableID;

    public ObjectItem(String name, int drawableID){
        this.name = name;
        this.drawableID = drawableID;
    }
}
