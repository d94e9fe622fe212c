/*
 * Finds the activity's three views by id and stores them in its fields, and routes clicks on the
 * back arrow to onClick. The binding keeps the back arrow view so that unbind can remove its
 * listener after the activity's fields are nulled. Each binding may be unbound once.
 */
package com.fenrebex.citysharehouse.module.check;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {
  protected T target;

  private View icBackView;

  public VideoPlayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    // A view that is required but missing makes this lookup throw; the quoted text names the field
    // and method in that error.
    View view = finder.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onClick'");
    target.icBack = finder.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    // Kept here because unbind nulls target.icBack before it detaches the listener.
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSuperVideoPlayer = finder.findRequiredViewAsType(source, R.id.video_player_item_1, "field 'mSuperVideoPlayer'", JCVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.icBack = null;
    target.mSuperVideoPlayer = null;

    icBackView.setOnClickListener(null);
    icBackView = null;

    this.target = null;
  }
}
