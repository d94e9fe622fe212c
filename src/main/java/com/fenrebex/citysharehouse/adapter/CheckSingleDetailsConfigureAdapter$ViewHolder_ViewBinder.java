package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Links CheckSingleDetailsConfigureAdapter.ViewHolder to its binding class for ButterKnife.bind.
 */
public final class CheckSingleDetailsConfigureAdapter$ViewHolder_ViewBinder
    implements ViewBinder<CheckSingleDetailsConfigureAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, CheckSingleDetailsConfigureAdapter.ViewHolder target, Object source) {
        return new CheckSingleDetailsConfigureAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
