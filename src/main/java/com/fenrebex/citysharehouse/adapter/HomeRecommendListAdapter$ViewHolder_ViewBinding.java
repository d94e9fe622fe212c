/*
 * Wires the six views of a recommendation row into the fields of a
 * HomeRecommendListAdapter.ViewHolder, and clears them again later. The constructor finds each
 * view in the source by its id and casts it to the type of its field. unbind then nulls those
 * fields and drops the holder reference, so each instance can be unbound only once.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class HomeRecommendListAdapter$ViewHolder_ViewBinding<T extends HomeRecommendListAdapter.ViewHolder>
    implements Unbinder{
    protected T target;

    public HomeRecommendListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is not in the source or the view has another
        // type, and the quoted field name appears in that error. Fields are filled in this fixed
        // order, so a failure leaves the later fields unset.
        target.ivAppliancesIcon = finder.findRequiredViewAsType(source, R.id.iv_appliances_icon, "field 'ivAppliancesIcon'", ImageView.class);
        target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.texPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'texPrice'", TextView.class);
        target.texDis = finder.findRequiredViewAsType(source, R.id.distance, "field 'texDis'", TextView.class);
        target.btnZt = finder.findRequiredViewAsType(source, R.id.rec_zt, "field 'btnZt'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null, because the last step below cleared it.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        target.ivAppliancesIcon = null;
        target.name = null;
        target.address = null;
        target.texPrice = null;
        target.texDis = null;
        target.btnZt = null;
        // Clearing the reference is what marks this binding as spent for the null check above.
        this.target = null;
    }
}
