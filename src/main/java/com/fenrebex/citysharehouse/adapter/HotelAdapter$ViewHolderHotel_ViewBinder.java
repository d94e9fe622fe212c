/*
 * Supplies the binding entry point for a hotel row holder. bind passes its arguments to a new
 * HotelAdapter$ViewHolderHotel_ViewBinding and returns it as the Unbinder.
 */
package com.fenrebex.citysharehouse.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotelAdapter$ViewHolderHotel_ViewBinder
    implements ViewBinder<HotelAdapter.ViewHolderHotel> {
    @Override
    public Unbinder bind(Finder finder, HotelAdapter.ViewHolderHotel target, Object source) {
        return new HotelAdapter$ViewHolderHotel_ViewBinding<>(target, finder, source);
    }
}
