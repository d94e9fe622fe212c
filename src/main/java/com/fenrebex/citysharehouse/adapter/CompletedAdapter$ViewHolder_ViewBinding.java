/*
 * Binds the ten view fields of a completed-order row holder to views found by id in the row's
 * layout, and nulls them again on unbind. The binding keeps the holder in target so unbind can
 * reach it. A second unbind is refused.
 */
package com.fenrebex.citysharehouse.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class CompletedAdapter$ViewHolder_ViewBinding<T extends CompletedAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required and type-checked, so a missing id or a view of the wrong class
     * fails during construction.
     */
    public CompletedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.mName = finder.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
        target.mStatus = finder.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
        target.mType = finder.findRequiredViewAsType(source, R.id.m_type, "field 'mType'", TextView.class);
        target.otherOrder = finder.findRequiredViewAsType(source, R.id.other_order, "field 'otherOrder'", TextView.class);
        target.totalMoney = finder.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
        target.mPay = finder.findRequiredViewAsType(source, R.id.m_pay, "field 'mPay'", TextView.class);
        target.breakfast = finder.findRequiredViewAsType(source, R.id.breakfast, "field 'breakfast'", TextView.class);
        target.llEstimate = finder.findRequiredViewAsType(source, R.id.ll_estimate, "field 'llEstimate'", LinearLayout.class);
        // The field texdelete is bound to the view with id delete. The quoted text names the
        // field, not the id.
        target.texdelete = finder.findRequiredViewAsType(source, R.id.delete, "field 'texdelete'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so this call throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.image = null;
        target.mName = null;
        target.mStatus = null;
        target.mType = null;
        target.otherOrder = null;
        target.totalMoney = null;
        target.mPay = null;
        target.breakfast = null;
        target.llEstimate = null;
        target.texdelete = null;
        this.target = null;
    }
}
