/*
 * Shows the coupons handed over by the launching screen and returns the one the user taps.
 * initData takes the parcelable list extra "couponBeen", shows it through CouponChoseAdapter, and
 * uses a placeholder background when it is empty. The click handler in setListener refuses coupons
 * whose getYesc() is 0 with a toast. Any other coupon is put in the result intent under "bean"
 * with RESULT_OK, and the screen closes.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CouponChoseAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.CloseHouseBean;

import java.util.ArrayList;

public class CouponChoseActivity extends BaseToolbarActivity {


    @BindView(R.id.lv_view)
    ListView lvView;
    private ArrayList<CloseHouseBean.CouponBean> couponBeen = new ArrayList<>();
    private CouponChoseAdapter couponAdapter;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @Override
    protected int getContentView() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.chose_coupon));
        // This replaces the empty list made at the field, so the adapter and the click handler
        // read the same list the caller sent.
        couponBeen = getIntent().getParcelableArrayListExtra("couponBeen");
        couponAdapter = new CouponChoseAdapter(couponBeen, mActivity);
        lvView.setAdapter(couponAdapter);
        if(couponBeen.isEmpty()){
            lvView.setBackgroundResource(R.mipmap.nullbeij);
        }
    }


    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               CloseHouseBean.CouponBean bean = couponBeen.get(position);
                // A value of 0 keeps the screen open so the user can pick another coupon.
                if( bean.getYesc()==0){
                    ShowToast(getString(R.string.this_coupon_cannot_use));
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("bean",bean);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
    }
}
