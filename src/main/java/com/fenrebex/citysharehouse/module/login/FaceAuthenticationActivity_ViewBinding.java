/*
 * Binds the next button of FaceAuthenticationActivity to its btNext field and its click to
 * onClick, and unbind reverses both; a second unbind throws.
 */
package com.fenrebex.citysharehouse.module.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class FaceAuthenticationActivity_ViewBinding<T extends FaceAuthenticationActivity> implements Unbinder {
  protected T target;

  private View btNextView;

  public FaceAuthenticationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener, so the view is fetched once and then
    // cast.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onClick takes no argument and gets no view; this button is the only one this
        // binding hooks to it.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btNext = null;

    btNextView.setOnClickListener(null);
    btNextView = null;

    this.target = null;
  }
}
