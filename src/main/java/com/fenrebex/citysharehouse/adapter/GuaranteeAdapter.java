package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;

import com.fenrebex.citysharehouse.bean.SignalBean;

import java.util.List;

/**
 * The appliance kinds of the repair screen, each drawn selected or not: the rating screen's tag grid.
 */
public class GuaranteeAdapter extends SignalBackAdapter {

    public GuaranteeAdapter(List<SignalBean> list, Activity mActivity) {
        // The arguments are passed in the opposite order, because SignalBackAdapter takes the
        // activity first.
        super(mActivity, list);
    }
}
