/*
 * Connects RealNameAuthenticationActivity's fields and click handling to its layout: each view is
 * looked up by id and cast to the field's type, and clicks on the face photo, back photo and next
 * button are all sent to onViewClicked. The constructor has to run before the activity reads any
 * bound field. unbind reverses every step and may be called only once.
 */
package com.fenrebex.citysharehouse.module.login;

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

public class RealNameAuthenticationActivity_ViewBinding<T extends RealNameAuthenticationActivity> implements Unbinder {
  protected T target;

  private View photoFaceView;
  private View photoBackView;
  private View btNextView;

  public RealNameAuthenticationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the layout has no view
    // with that id or the view has the wrong type.
    target.realName = finder.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.identifyNum = finder.findRequiredViewAsType(source, R.id.identify_num, "field 'identifyNum'", EditText.class);
    View view;
    // The raw view is kept in photoFaceView so that unbind can remove the listener later; the same
    // is done for the back photo and next button.
    view = finder.findRequiredView(source, R.id.photo_face, "field 'photoFace' and method 'onViewClicked'");
    target.photoFace = finder.castView(view, R.id.photo_face, "field 'photoFace'", ImageView.class);
    photoFaceView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one already being handled,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_back, "field 'photoBack' and method 'onViewClicked'");
    target.photoBack = finder.castView(view, R.id.photo_back, "field 'photoBack'", ImageView.class);
    photoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.realname_pic = finder.findRequiredViewAsType(source, R.id.realname_pic, "field 'realname_pic'", LinearLayout.class);
    target.realname_ps = finder.findRequiredViewAsType(source, R.id.realname_ps, "field 'realname_ps'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of failing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.realName = null;
    target.identifyNum = null;
    target.photoFace = null;
    target.photoBack = null;
    target.btNext = null;
    target.realname_pic = null;
    target.realname_ps = null;

    // Clearing each listener removes the anonymous listener that holds the target, so the views no
    // longer point back to the activity after unbinding.
    photoFaceView.setOnClickListener(null);
    photoFaceView = null;
    photoBackView.setOnClickListener(null);
    photoBackView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;

    this.target = null;
  }
}
