/*
 * The constructor pulls map_view and tv_address into the activity's fields and keeps the
 * navigation view in navigationView, because the activity has no field for it and unbind() must
 * still remove its listener. Taps go to the no-argument onClick() through Butter Knife's
 * debouncing listener.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.fenrebex.citysharehouse.R;

/**
 * Binds the map and the address of a MapPathActivity and wires its navigation button.
 */
public class MapPathActivity_ViewBinding<T extends MapPathActivity> implements Unbinder {
  protected T target;

  private View navigationView;

  public MapPathActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // A missing navigation view throws IllegalStateException naming onClick, so the layout must
    // contain it.
    view = finder.findRequiredView(source, R.id.navigation, "method 'onClick'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Repeat calls throw, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.tvAddress = null;

    navigationView.setOnClickListener(null);
    navigationView = null;

    this.target = null;
  }
}
