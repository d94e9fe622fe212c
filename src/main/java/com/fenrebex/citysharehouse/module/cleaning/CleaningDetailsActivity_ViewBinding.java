/*
 * Fills all seventeen view fields of a CleaningDetailsActivity by looking up each id in the
 * source. It keeps the target so that unbind() can null those fields again. The constructor must
 * run before the activity's initData() touches any of the views. After unbind(), the binding is
 * spent and cannot be unbound again.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fenrebex.citysharehouse.R;

public class CleaningDetailsActivity_ViewBinding<T extends CleaningDetailsActivity> implements Unbinder {
  protected T target;

  public CleaningDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // field name is only used in that error message.
    target.payMoney = finder.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.mStatus = finder.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.houseNum = finder.findRequiredViewAsType(source, R.id.house_num, "field 'houseNum'", TextView.class);
    target.cellName = finder.findRequiredViewAsType(source, R.id.cell_name, "field 'cellName'", TextView.class);
    target.cellAddress = finder.findRequiredViewAsType(source, R.id.cell_address, "field 'cellAddress'", TextView.class);
    target.llLookRoad = finder.findRequiredViewAsType(source, R.id.ll_look_road, "field 'llLookRoad'", LinearLayout.class);
    target.houseType = finder.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'", TextView.class);
    target.lookHouseType = finder.findRequiredViewAsType(source, R.id.look_house_type, "field 'lookHouseType'", LinearLayout.class);
    // llStatus is the row CleaningDetailsActivity hides when its "index" extra is "0".
    target.llStatus = finder.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.checkTime = finder.findRequiredViewAsType(source, R.id.check_time, "field 'checkTime'", TextView.class);
    target.houseEquip = finder.findRequiredViewAsType(source, R.id.house_equip, "field 'houseEquip'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phoneNum = finder.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    target.planeTime = finder.findRequiredViewAsType(source, R.id.plane_time, "field 'planeTime'", TextView.class);
    target.invoice = finder.findRequiredViewAsType(source, R.id.invoice, "field 'invoice'", TextView.class);
    target.orderNum = finder.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = finder.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The stored target is null only after an earlier unbind(), so this check stops a double
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payMoney = null;
    target.mStatus = null;
    target.houseNum = null;
    target.cellName = null;
    target.cellAddress = null;
    target.llLookRoad = null;
    target.houseType = null;
    target.lookHouseType = null;
    target.llStatus = null;
    target.checkTime = null;
    target.houseEquip = null;
    target.name = null;
    target.phoneNum = null;
    target.planeTime = null;
    target.invoice = null;
    target.orderNum = null;
    target.orderTime = null;

    // Dropping the target releases the activity and arms the check above for any later call.
    this.target = null;
  }
}
