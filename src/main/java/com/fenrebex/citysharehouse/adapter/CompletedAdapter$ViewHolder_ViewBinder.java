/*
 * Hands ButterKnife a binding for a completed-order row holder by constructing a
 * CompletedAdapter$ViewHolder_ViewBinding from the source.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompletedAdapter$ViewHolder_ViewBinder implements ViewBinder<CompletedAdapter.ViewHolder> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, CompletedAdapter.ViewHolder target, Object source) {
        return new CompletedAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
