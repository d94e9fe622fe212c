/*
 * Binds FeedbackActivity's five view fields from source and sends clicks on tv_next, through a
 * debouncing listener, to onViewClicked. unbind nulls the fields and removes that listener, using
 * the tvNextView reference kept for this purpose.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View tvNextView;

  public FeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.gridView = finder.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.contextPersonal = finder.findRequiredViewAsType(source, R.id.context_personal, "field 'contextPersonal'", EditText.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // One lookup serves both the tvNext field and the click wiring; the message names both, so a
    // missing id reports which bindings needed it.
    View view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Quick repeat clicks are ignored, so a double tap sends the feedback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.gridView = null;
    target.contextPersonal = null;
    target.phone = null;
    target.tvNext = null;

    // Removing the listener breaks the link from the view back to the activity held by the
    // anonymous class.
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
