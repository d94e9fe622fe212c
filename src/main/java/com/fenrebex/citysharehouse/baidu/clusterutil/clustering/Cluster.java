package com.fenrebex.citysharehouse.baidu.clusterutil.clustering;

import java.util.Collection;

/**
 * A group of map items shown as one marker.
 */
public interface Cluster<T> {

    /**
     * The items merged into this one marker.
     */
    Collection<T> getItems();
}
