/*
 * Binds the profile screen's avatar, name, phone and real-name views to PersonalActivity fields,
 * and sends clicks on the three row layouts to its onClick with the clicked view. The constructor
 * fills the fields through the Finder, which fails at once if an id is missing. unbind may run
 * once; it nulls those fields and removes the listeners.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {

  protected T target;

  /**
   * Held only so unbind can remove the listener; the same view is also stored in
   * target.layoutIcon.
   */
  private View layoutIconView;

  private View layoutRealNameView;

  private View layoutNameView;

  public PersonalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = finder.findRequiredView(source, R.id.layout_icon, "field 'layoutIcon' and method 'onClick'");
    target.layoutIcon = finder.castView(view, R.id.layout_icon, "field 'layoutIcon'", RelativeLayout.class);
    layoutIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows call the same onClick, which switches on the view's id to pick the
        // avatar, name or real-name action.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_real_name, "field 'layoutRealName' and method 'onClick'");
    target.layoutRealName = finder.castView(view, R.id.layout_real_name, "field 'layoutRealName'", RelativeLayout.class);
    layoutRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onClick'");
    target.layoutName = finder.castView(view, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
    layoutNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second call, which would otherwise fail on the view fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.layoutIcon = null;
    target.layoutRealName = null;
    target.tvName = null;
    target.layoutName = null;
    target.tvPhone = null;
    target.type = null;
    target.ivRight = null;

    // Removing each listener releases the target that the anonymous listener captured, so the
    // views no longer keep the activity reachable.
    layoutIconView.setOnClickListener(null);
    layoutIconView = null;
    layoutRealNameView.setOnClickListener(null);
    layoutRealNameView = null;
    layoutNameView.setOnClickListener(null);
    layoutNameView = null;

    this.target = null;
  }
}
