/*
 * Butter Knife binding for LiveDataActivity: it fills the edName, btnKs and imgTx fields and sends
 * taps on al_ks, ld_img and ld_xg to the one onClick(View), which tells them apart by the view it
 * is passed. The three clicked views are kept in fields of this binding, because ld_xg has no
 * activity field and unbind() still has to reach each one to remove its listener.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class LiveDataActivity_ViewBinding<T extends LiveDataActivity> implements Unbinder {
  protected T target;

  private View alKsView;

  private View ldImgView;

  private View ldXgView;

  public LiveDataActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.edName = finder.findRequiredViewAsType(source, R.id.al_name, "field 'edName'", EditText.class);
    // Each view is fetched as a plain View first, so the same object serves as the typed field and
    // as the listener's host.
    view = finder.findRequiredView(source, R.id.al_ks, "field 'btnKs' and method 'onClick'");
    target.btnKs = finder.castView(view, R.id.al_ks, "field 'btnKs'", Button.class);
    alKsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ld_img, "field 'imgTx' and method 'onClick'");
    target.imgTx = finder.castView(view, R.id.ld_img, "field 'imgTx'", ImageView.class);
    ldImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ld_xg only carries a click handler; the activity keeps no reference to it.
    view = finder.findRequiredView(source, R.id.ld_xg, "method 'onClick'");
    ldXgView = view;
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

    target.edName = null;
    target.btnKs = null;
    target.imgTx = null;

    // Each listener is removed before its view reference is dropped, since nothing else here
    // reaches those views afterwards.
    alKsView.setOnClickListener(null);
    alKsView = null;
    ldImgView.setOnClickListener(null);
    ldImgView = null;
    ldXgView.setOnClickListener(null);
    ldXgView = null;

    this.target = null;
  }
}
