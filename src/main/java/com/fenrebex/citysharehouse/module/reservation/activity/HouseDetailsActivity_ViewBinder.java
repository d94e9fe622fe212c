/*
 * Gives ButterKnife a HouseDetailsActivity_ViewBinding for the target activity, which wires its
 * @BindView fields and @OnClick handlers from the given source.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * HouseDetailsActivity绑定
 */
public final class HouseDetailsActivity_ViewBinder implements ViewBinder<HouseDetailsActivity> {
    @Override
    public Unbinder bind(Finder finder, HouseDetailsActivity target, Object source) {
        return new HouseDetailsActivity_ViewBinding<>(target, finder, source);
    }
}
