/*
 * Hands ButterKnife a binding for a cleaning-list row holder by constructing a
 * CleaningListAdapter$ViewHolder_ViewBinding, which looks up the holder's views in the given
 * source.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CleaningListAdapter$ViewHolder_ViewBinder implements ViewBinder<CleaningListAdapter.ViewHolder> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, CleaningListAdapter.ViewHolder target, Object source) {
        return new CleaningListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
