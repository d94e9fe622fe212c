/*
 * Wires the nine views of a comment row into the fields of a HotelCommentAdapter.ViewHolder, and
 * clears them again later. The constructor finds each view by id in the source and casts it to its
 * field's type, with the image grid taking the app's NineGridTestLayout type. unbind nulls every
 * field and drops the holder reference, so each instance can be unbound only once.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.view.NineGridTestLayout;

public class HotelCommentAdapter$ViewHolder_ViewBinding<T extends HotelCommentAdapter.ViewHolder>
    implements Unbinder{
    protected T target;

    public HotelCommentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup fails when the id is absent or the view has another type, and the quoted
        // field name appears in the error. The order is fixed, so an early failure leaves the
        // later fields unset.
        target.layoutNineGrid = finder.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
        target.imgTx = finder.findRequiredViewAsType(source, R.id.com_img, "field 'imgTx'", ImageView.class);
        target.texName = finder.findRequiredViewAsType(source, R.id.com_name, "field 'texName'", TextView.class);
        target.texDate = finder.findRequiredViewAsType(source, R.id.com_date, "field 'texDate'", TextView.class);
        target.texRzDate = finder.findRequiredViewAsType(source, R.id.com_rz_date, "field 'texRzDate'", TextView.class);
        target.texFx = finder.findRequiredViewAsType(source, R.id.com_fx, "field 'texFx'", TextView.class);
        target.texCon = finder.findRequiredViewAsType(source, R.id.com_con, "field 'texCon'", TextView.class);
        target.latReply = finder.findRequiredViewAsType(source, R.id.ihc_reply, "field 'latReply'", LinearLayout.class);
        target.texCont = finder.findRequiredViewAsType(source, R.id.ihc_content, "field 'texCont'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeat unbind finds target already null, because the final step below cleared it.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        target.layoutNineGrid = null;
        target.imgTx = null;
        target.texName = null;
        target.texDate = null;
        target.texRzDate = null;
        target.texFx = null;
        target.texCon = null;
        target.latReply = null;
        target.texCont = null;
        this.target = null;
    }
}
