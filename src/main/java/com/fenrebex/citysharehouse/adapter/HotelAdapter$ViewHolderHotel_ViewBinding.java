/*
 * Wires the ten views of a hotel row into the fields of a HotelAdapter.ViewHolderHotel, and clears
 * them again later. The constructor finds each view by id in the source and casts it to the type
 * of its field, with layoutFl taking the flow-layout library's TagFlowLayout type. unbind nulls
 * every field and drops the holder reference, so each instance can be unbound only once.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HotelAdapter$ViewHolderHotel_ViewBinding<T extends HotelAdapter.ViewHolderHotel>
    implements Unbinder{
    protected T target;

    public HotelAdapter$ViewHolderHotel_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup fails when its id is missing or the view has the wrong type, and the quoted
        // field name appears in the error. The fields are filled in this order, so an earlier
        // failure leaves the later fields unset.
        target.layoutFl = finder.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGrade = finder.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvComment = finder.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
        target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.img = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'img'", ImageView.class);
        target.texIntrc = finder.findRequiredViewAsType(source, R.id.tv_intro, "field 'texIntrc'", TextView.class);
        target.texSz = finder.findRequiredViewAsType(source, R.id.sz, "field 'texSz'", TextView.class);
        target.texFx = finder.findRequiredViewAsType(source, R.id.tv_fx, "field 'texFx'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeat unbind finds target already null, because the final step below cleared it.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        target.layoutFl = null;
        target.tvTitle = null;
        target.tvGrade = null;
        target.tvComment = null;
        target.tvDistance = null;
        target.tvPrice = null;
        target.img = null;
        target.texIntrc = null;
        target.texSz = null;
        target.texFx = null;
        this.target = null;
    }
}
