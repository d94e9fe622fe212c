package com.fenrebex.citysharehouse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.TextureMapView;

/**
 * Binds NavigationActivity's title and map and wires its back and navigation buttons.
 */
public class NavigationActivity_ViewBinding<T extends NavigationActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View navigationView;

  public NavigationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.mMapView = finder.findRequiredViewAsType(source, R.id.mTexturemap, "field 'mMapView'", TextureMapView.class);
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.navigation, "method 'onClick'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mMapView = null;

    backView.setOnClickListener(null);
    backView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;

    this.target = null;
  }
}
