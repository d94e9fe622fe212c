/*
 * Fills HomeTuiFangActivity's four view fields from a source, sends clicks on the check-out button
 * to its onClick, and reverses both on unbind. A missing id or a wrong view type fails during
 * construction.
 */
package com.fenrebex.citysharehouse.module.tuifang;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class HomeTuiFangActivity_ViewBinding<T extends HomeTuiFangActivity> implements Unbinder {
    protected T target;

    private View hometuifangBtView;

    public HomeTuiFangActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.hometuifangLogo = finder.findRequiredViewAsType(source, R.id.hometuifang_logo, "field 'hometuifangLogo'", ImageView.class);
        target.hometuifangTitle = finder.findRequiredViewAsType(source, R.id.hometuifang_title, "field 'hometuifangTitle'", TextView.class);
        target.hometuifangSize = finder.findRequiredViewAsType(source, R.id.hometuifang_size, "field 'hometuifangSize'", TextView.class);
        View view;
        // The button is looked up once as a plain View so the same reference can be cast into the
        // field and also kept for removing its listener later.
        view = finder.findRequiredView(source, R.id.hometuifang_bt, "field 'hometuifangBt' and method 'onClick'");
        target.hometuifangBt = finder.castView(view, R.id.hometuifang_bt, "field 'hometuifangBt'", Button.class);
        hometuifangBtView = view;
        // DebouncingOnClickListener ignores rapid repeated taps, so a double tap opens one
        // confirmation dialog instead of two.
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
        // target is nulled at the end of the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.hometuifangLogo = null;
        target.hometuifangTitle = null;
        target.hometuifangSize = null;
        target.hometuifangBt = null;

        // Removing the listener through the kept view stops the button from holding the listener,
        // which refers to the activity, after unbind.
        hometuifangBtView.setOnClickListener(null);
        hometuifangBtView = null;

        this.target = null;
    }
}
