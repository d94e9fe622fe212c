/*
 * Supplies the binding entry point for a comment row holder. bind passes its arguments to a new
 * HotelCommentAdapter$ViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotelCommentAdapter$ViewHolder_ViewBinder
    implements ViewBinder<HotelCommentAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, HotelCommentAdapter.ViewHolder target, Object source) {
        return new HotelCommentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
