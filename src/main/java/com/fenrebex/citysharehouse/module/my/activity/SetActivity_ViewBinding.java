/*
 * Connects SetActivity's settings rows to their layout views and to one shared click handler. The
 * constructor looks up each id in source, stores the typed view in the activity's field and, for
 * every clickable row and the exit button, attaches a listener that forwards the click to
 * target.onClick. unbind() reverses this: it nulls the activity's fields, removes each listener
 * through the views this binding kept, and clears target so that a second call fails instead of
 * running again.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind(). A null value here marks the binding
   * as already released.
   */
  protected T target;

  /**
   * This and the following View fields hold the clickable views themselves. The exit button has no
   * field in the activity, and unbind() must still reach every listener.
   */
  private View layoutSetPhoneView;

  private View layoutSetPasswordView;

  private View layoutCommonView;

  private View layoutFeedbackView;

  private View layoutAboutView;

  private View layoutPhoneView;

  private View btExitView;

  public SetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field and method in that error. Every required id must therefore exist in the layout
    // this binding is used with.
    view = finder.findRequiredView(source, R.id.layout_set_phone, "field 'layoutSetPhone' and method 'onClick'");
    // castView checks the found view against RelativeLayout before it is stored in the activity.
    target.layoutSetPhone = finder.castView(view, R.id.layout_set_phone, "field 'layoutSetPhone'", RelativeLayout.class);
    layoutSetPhoneView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. Every row shares the same onClick, which has to tell the rows apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_set_password, "field 'layoutSetPassword' and method 'onClick'");
    target.layoutSetPassword = finder.castView(view, R.id.layout_set_password, "field 'layoutSetPassword'", RelativeLayout.class);
    layoutSetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_common, "field 'layoutCommon' and method 'onClick'");
    target.layoutCommon = finder.castView(view, R.id.layout_common, "field 'layoutCommon'", RelativeLayout.class);
    layoutCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_feedback, "field 'layoutFeedback' and method 'onClick'");
    target.layoutFeedback = finder.castView(view, R.id.layout_feedback, "field 'layoutFeedback'", RelativeLayout.class);
    layoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_about, "field 'layoutAbout' and method 'onClick'");
    target.layoutAbout = finder.castView(view, R.id.layout_about, "field 'layoutAbout'", RelativeLayout.class);
    layoutAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two phone text views are bound for display only. They get no click listener and so no
    // kept view.
    target.texPhone = finder.findRequiredViewAsType(source, R.id.phone, "field 'texPhone'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onClick'");
    target.layoutPhone = finder.castView(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    layoutPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exit button is bound only for its click, so no activity field is set and unbind() has no
    // field to null for it.
    view = finder.findRequiredView(source, R.id.bt_exit, "method 'onClick'");
    btExitView = view;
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
    // Guards against a second unbind(), since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutSetPhone = null;
    target.layoutSetPassword = null;
    target.layoutCommon = null;
    target.layoutFeedback = null;
    target.layoutAbout = null;
    target.texPhone = null;
    target.tvPhone = null;
    target.layoutPhone = null;

    // Removing each listener drops the reference to the activity that the anonymous listener holds
    // through the view.
    layoutSetPhoneView.setOnClickListener(null);
    layoutSetPhoneView = null;
    layoutSetPasswordView.setOnClickListener(null);
    layoutSetPasswordView = null;
    layoutCommonView.setOnClickListener(null);
    layoutCommonView = null;
    layoutFeedbackView.setOnClickListener(null);
    layoutFeedbackView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
    layoutPhoneView.setOnClickListener(null);
    layoutPhoneView = null;
    btExitView.setOnClickListener(null);
    btExitView = null;

    this.target = null;
  }
}
