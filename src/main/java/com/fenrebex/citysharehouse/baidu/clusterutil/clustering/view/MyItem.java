/*
 * Ties a map position to the record that marker stands for. Each constructor fills the position
 * and exactly one of the two beans, leaving the other null, so a caller tells the kind apart by
 * which getter returns non-null.
 */
package com.fenrebex.citysharehouse.baidu.clusterutil.clustering.view;

import com.baidu.mapapi.model.LatLng;
import com.fenrebex.citysharehouse.bean.AvailabilityBean;
import com.fenrebex.citysharehouse.bean.MapBean;

/**
 * A map item at a position: a hotel point (MapBean, App.TYPE "1") or a community house
 * (AvailabilityBean, App.TYPE "2").
 */
public class MyItem {

    private final LatLng mPosition;
    /**
     * Null when the item was built with an AvailabilityBean.
     */
    private MapBean bean;
    /**
     * Null when the item was built with a MapBean.
     */
    private AvailabilityBean availabilityBean;

    public MyItem(LatLng latLng, MapBean bean) {
        this.mPosition = latLng;
        this.bean = bean;
    }

    public MyItem(LatLng latLng, AvailabilityBean availabilityBean) {
        this.mPosition = latLng;
        this.availabilityBean = availabilityBean;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public MapBean getBean() {
        return bean;
    }

    public AvailabilityBean getAvailabilityBean() {
        return availabilityBean;
    }
}
