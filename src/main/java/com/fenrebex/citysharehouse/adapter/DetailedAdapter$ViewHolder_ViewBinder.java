/*
 * Hands ButterKnife a binding for an account-detail row holder by constructing
 * DetailedAdapter$ViewHolder_ViewBinding from the source.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailedAdapter$ViewHolder_ViewBinder implements ViewBinder<DetailedAdapter.ViewHolder> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, DetailedAdapter.ViewHolder target, Object source) {
        return new DetailedAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
