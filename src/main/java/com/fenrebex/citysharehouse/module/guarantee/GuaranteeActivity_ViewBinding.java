/*
 * Looks up each view that GuaranteeActivity marks with @BindView, stores it in the matching field,
 * and routes the three clickable views to onViewClicked. The constructor does all the wiring
 * against source through the Finder. unbind reverses it by nulling the target's fields and
 * detaching the listeners. Views that carry a listener are also kept in their own fields, so
 * unbind can still reach them after the target's references are cleared. unbind works once, and a
 * second call throws IllegalStateException.
 */
package com.fenrebex.citysharehouse.module.guarantee;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.view.NoScrollGridView;

public class GuaranteeActivity_ViewBinding<T extends GuaranteeActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the ll_found_bad, ll_self_bad and up_btn views so unbind can remove
   * their click listeners.
   */
  private View view2131755290;

  private View view2131755292;

  private View view2131755296;

  public GuaranteeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout mismatch fails at bind time.
    target.grView = finder.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    target.grImage = finder.findRequiredViewAsType(source, R.id.gr_image, "field 'grImage'", NoScrollGridView.class);
    target.ivFoundBad = finder.findRequiredViewAsType(source, R.id.iv_found_bad, "field 'ivFoundBad'", ImageView.class);
    // Looked up once and then cast, because the same view both fills llFoundBad and receives a
    // click listener.
    view = finder.findRequiredView(source, R.id.ll_found_bad, "field 'llFoundBad' and method 'onViewClicked'");
    target.llFoundBad = finder.castView(view, R.id.ll_found_bad, "field 'llFoundBad'", LinearLayout.class);
    view2131755290 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, which
    // damps rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelfBad = finder.findRequiredViewAsType(source, R.id.iv_self_bad, "field 'ivSelfBad'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_self_bad, "field 'llSelfBad' and method 'onViewClicked'");
    target.llSelfBad = finder.castView(view, R.id.ll_self_bad, "field 'llSelfBad'", LinearLayout.class);
    view2131755292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", EditText.class);
    target.houseType = finder.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'", TextView.class);
    view = finder.findRequiredView(source, R.id.up_btn, "field 'upBtn' and method 'onViewClicked'");
    target.upBtn = finder.castView(view, R.id.up_btn, "field 'upBtn'", Button.class);
    view2131755296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.grView = null;
    target.grImage = null;
    target.ivFoundBad = null;
    target.llFoundBad = null;
    target.ivSelfBad = null;
    target.llSelfBad = null;
    target.tvText = null;
    target.houseType = null;
    target.upBtn = null;

    // Listeners are detached through the kept views, because the target's fields are already null
    // at this point.
    view2131755290.setOnClickListener(null);
    view2131755290 = null;
    view2131755292.setOnClickListener(null);
    view2131755292 = null;
    view2131755296.setOnClickListener(null);
    view2131755296 = null;

    this.target = null;
  }
}
