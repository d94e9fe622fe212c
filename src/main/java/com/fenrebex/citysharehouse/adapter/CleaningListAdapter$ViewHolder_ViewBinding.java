/*
 * Fills every view field of a cleaning-list row holder from the row's layout when it is
 * constructed, and sets them all back to null on unbind. The binding keeps the holder in target
 * between those two calls.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class CleaningListAdapter$ViewHolder_ViewBinding<T extends CleaningListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public CleaningListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup uses findRequiredViewAsType, so if the layout lacks one of these ids, or has
        // a view of another type there, it fails here instead of leaving a null field.
        target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.totalMoney = finder.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
        target.tvNext = finder.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivIcon = null;
        target.address = null;
        target.type = null;
        target.totalMoney = null;
        target.tvNext = null;
        target.layoutContent = null;
        this.target = null;
    }
}
