/*
 * Finds the list and refresh views in the given source, stores them in a SystemActivity's fields,
 * and clears them again on unbind. Both lookups use findRequiredViewAsType, so a layout missing
 * either id or holding the wrong view type fails when binding, not later.
 */
package com.fenrebex.citysharehouse.module.system;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;

public class SystemActivity_ViewBinding<T extends SystemActivity> implements Unbinder {
    protected T target;

    public SystemActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.lvView = finder.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
        target.layoutRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a second call throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvView = null;
        target.layoutRefreshLayout = null;

        this.target = null;
    }
}
