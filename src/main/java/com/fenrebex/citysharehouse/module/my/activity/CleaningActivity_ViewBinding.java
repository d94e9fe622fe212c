/*
 * Fills four fields of CleaningActivity from source when constructed and nulls them in unbind; no
 * click listener is set here, so this binding gives the call button no action.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

/**
 * Assigns CleaningActivity's views: the stay's picture, name and size, and the call button.
 */
public class CleaningActivity_ViewBinding<T extends CleaningActivity> implements Unbinder {
    protected T target;

    public CleaningActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws at once if its id is missing or the view has another type, naming the
        // field from the quoted text.
        target.img = finder.findRequiredViewAsType(source, R.id.hometuifang_logo, "field 'img'", ImageView.class);
        target.texName = finder.findRequiredViewAsType(source, R.id.ac_name, "field 'texName'", TextView.class);
        target.texFx = finder.findRequiredViewAsType(source, R.id.ac_fx, "field 'texFx'", TextView.class);
        target.button = finder.findRequiredViewAsType(source, R.id.hometuifang_bt, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind target is null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.img = null;
        target.texName = null;
        target.texFx = null;
        target.button = null;

        this.target = null;
    }
}
