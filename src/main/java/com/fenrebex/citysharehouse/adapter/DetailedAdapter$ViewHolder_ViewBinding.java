/*
 * Binds the four text fields of an account-detail row holder to views found by id, and nulls them
 * on unbind. Because target is kept between those calls, the holder stays reachable until unbind.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class DetailedAdapter$ViewHolder_ViewBinding<T extends DetailedAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public DetailedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.payType = finder.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T target = this.target;
        // A null target means bindings were already cleared, so a repeated unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.type = null;
        target.tvMoney = null;
        target.time = null;
        target.payType = null;
        this.target = null;
    }
}
