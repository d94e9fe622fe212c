/*
 * Shows one account-entry row per SelfDetailBean, reusing rows through a tagged ButterKnife
 * ViewHolder. Each row shows pay type and time, then either an order number or the entry title,
 * and the amount signed by the bean's state.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.SelfDetailBean;

import java.util.List;

public class DetailedAdapter extends MBaseAdapter<SelfDetailBean> {
    String index;
    public DetailedAdapter(List<SelfDetailBean> list, Activity mActivity, String index) {
        super(list, mActivity);
        this.index=index;
    }

    @Override
    public View getXView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_detailed,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder=(ViewHolder)view.getTag();
        }

        SelfDetailBean detailedBean = list.get(position);
        viewHolder.payType.setText(detailedBean.getPay_type());
        viewHolder.time.setText(detailedBean.getTime());
        try{
            // A null order number makes equals throw, and only then does the catch show the title
            // and color the amount. A literal "null" string leaves type and color as a recycled
            // row had them.
            if (!detailedBean.getOrder_number().equals("null")) {
                viewHolder.type.setText("订单编号："+detailedBean.getOrder_number());
            }
        }catch (Exception ex){
            // State "0" colors the amount orange #FF7420, and any other state colors it green
            // #40C28F.
            if ("0".equals(detailedBean.getState())){
                viewHolder.type.setText(detailedBean.getTitle());
                viewHolder.tvMoney.setTextColor(Color.parseColor("#FF7420"));
            }else {
                viewHolder.tvMoney.setTextColor(Color.parseColor("#40C28F"));
                viewHolder.type.setText(detailedBean.getTitle());
            }

        }
        // State "1" adds "+" and any other state adds "-". For example, total 50 with state "1"
        // shows "+50元". A null state throws here.
        viewHolder.tvMoney.setText(detailedBean.getState().equals("1")?"+"+detailedBean.getTotal()+"元":"-"+detailedBean.getTotal()+"元");


        return view;
    }


    class ViewHolder {
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.pay_type)
        TextView payType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
