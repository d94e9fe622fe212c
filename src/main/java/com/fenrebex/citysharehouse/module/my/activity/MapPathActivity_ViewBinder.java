/*
 * Creates the MapPathActivity_ViewBinding through which Butter Knife attaches views to a
 * MapPathActivity and later detaches them.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapPathActivity_ViewBinder implements ViewBinder<MapPathActivity> {
  @Override
  public Unbinder bind(Finder finder, MapPathActivity target, Object source) {
    return new MapPathActivity_ViewBinding<>(target, finder, source);
  }
}
