/*
 * Supplies the binding entry point for a recommendation-list row holder. bind passes the finder,
 * holder and source view to a new HomeRecommendListAdapter$ViewHolder_ViewBinding, which does the
 * view lookups and is returned as the Unbinder.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRecommendListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<HomeRecommendListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, HomeRecommendListAdapter.ViewHolder target, Object source) {
        return new HomeRecommendListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
