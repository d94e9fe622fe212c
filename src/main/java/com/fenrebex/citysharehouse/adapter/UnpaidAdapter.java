/*
 * Shows unpaid orders as list rows and reports their cancel and pay taps. getXView takes the row's
 * holder from the view tag and loads the area image through Glide with a placeholder. It then
 * fills the name, type and size, the total and the flag labels from the MyOrderBean at that
 * position. Both buttons pass the tapped view and the position to the CallBack set by clickBtn, so
 * the receiver tells them apart by the view.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.MyOrderBean;

import java.util.List;

public class UnpaidAdapter extends MBaseAdapter<MyOrderBean> {
    public UnpaidAdapter(List<MyOrderBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_unpaid, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final MyOrderBean myOrderBean = list.get(position);

        Glide.with(mActivity).load(myOrderBean.getArea_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.banner_default)
                .into(viewHolder.image);
        // For example, address A with type B gives "A-B", and type B with measure 30 reads "B30m²"
        // in the type view.
        viewHolder.mName.setText(myOrderBean.getCell_address()+"-"+myOrderBean.getHouse_type());
        viewHolder.mType.setText(myOrderBean.getHouse_type() + myOrderBean.getMeasure() + "m²");
        // notmi "1" hides the other-order label but keeps its space; fast "1" shows the breakfast
        // label and any other value removes it.
        viewHolder.otherOrder.setVisibility(myOrderBean.getNotmi().equals("1")?View.INVISIBLE:View.VISIBLE);

        viewHolder.totalMoney.setText("￥" + myOrderBean.getTotal());
        viewHolder.breakfast.setVisibility(myOrderBean.getFast().equals("1") ? View.VISIBLE: View.GONE);

        // Set on every bind so a recycled row reports its current position; nothing is sent while
        // callBack is null.
        viewHolder.texQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.send(v, position);
                }
            }
        });
        // The tap target is the whole pay layout rather than the mPay text alone.
        viewHolder.llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.send(v, position);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.m_name)
        TextView mName;
        @BindView(R.id.m_status)
        TextView mStatus;
        @BindView(R.id.m_type)
        TextView mType;
        @BindView(R.id.breakfast)
        TextView breakfast;
        @BindView(R.id.other_order)
        TextView otherOrder;
        @BindView(R.id.total_money)
        TextView totalMoney;
        @BindView(R.id.m_pay)
        TextView mPay;
        @BindView(R.id.ll_pay)
        LinearLayout llPay;
        @BindView(R.id.quxai)
        TextView texQx;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private CallBack callBack;

    public void clickBtn(CallBack callBack) {
        this.callBack = callBack;
    }
}
