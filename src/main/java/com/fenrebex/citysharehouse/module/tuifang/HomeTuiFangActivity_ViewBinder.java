/*
 * Bind hook that passes a HomeTuiFangActivity and its view source to
 * HomeTuiFangActivity_ViewBinding and returns that object for later unbinding.
 */
package com.fenrebex.citysharehouse.module.tuifang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeTuiFangActivity_ViewBinder implements ViewBinder<HomeTuiFangActivity> {
    @Override
    public Unbinder bind(Finder finder, HomeTuiFangActivity target, Object source) {
        return new HomeTuiFangActivity_ViewBinding<>(target, finder, source);
    }
}
