/*
 * Booking screen with back and next buttons; initData loads nothing, so the screen shows only its
 * layout. Back finishes the activity, and next opens OrderPayActivity through the base class's
 * jumpToActivity.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;

//酒店预约页面
public class HotelAppointmentActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @Override
    protected int getContentView() {
        return R.layout.activity_hotel_appointment;
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void initBase() {
        // stateColor is set before super.initBase() runs, so any use of it during base setup sees
        // lv_color; the toolbar flag is set afterwards.
        stateColor = R.color.lv_color;
        super.initBase();
        isShowToolBar = false;
    }
    @OnClick({R.id.layout_back, R.id.tv_next})
    public void onClick(View view) {
        // Both bound buttons share this handler; any other id falls through to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_next:
                jumpToActivity(OrderPayActivity.class,false);
            break;
            default:
                break;
        }

    }
}
