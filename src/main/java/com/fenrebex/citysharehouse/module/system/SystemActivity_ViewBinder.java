/*
 * Bind hook that passes a SystemActivity and its view source to SystemActivity_ViewBinding and
 * returns that object so the caller can unbind it later.
 */
package com.fenrebex.citysharehouse.module.system;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemActivity_ViewBinder implements ViewBinder<SystemActivity> {
    @Override
    public Unbinder bind(Finder finder, SystemActivity target, Object source) {
        return new SystemActivity_ViewBinding<>(target, finder, source);
    }
}
