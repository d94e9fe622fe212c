/*
 * Renders order rows for a list screen whose tab is given by index. getXView reuses rows through a
 * tagged ButterKnife ViewHolder. It sets the image, name, type, price and badges from the
 * MyOrderBean, then decides which controls show from both index and the bean's notmi flag. Taps on
 * the estimate area or the delete button go to the CallBack that was set through clickBtn, along
 * with the row position.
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

public class CompletedAdapter extends MBaseAdapter<MyOrderBean> {
    /**
     * Tab code fixed for the adapter's lifetime. "2" shows the pay button and "3" hides delete. It
     * is compared with equals on every row, so it must not be null.
     */
    private String index;

    public CompletedAdapter(List<MyOrderBean> list, Activity mActivity, String index) {
        super(list, mActivity);
        this.index = index;
    }

    @Override
    public View getXView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.accomplish_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MyOrderBean myOrderBean = list.get(position);
        Glide.with(mActivity).load(myOrderBean.getArea_url()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.banner_default).into(viewHolder.image);
        // Pay starts hidden so a recycled row cannot keep an earlier row's state. The index "2"
        // checks below show it again.
        viewHolder.mPay.setVisibility(View.GONE);

        if (index.equals("2")){
            viewHolder.mPay.setVisibility(View.VISIBLE);
        }
        if (index.equals("3")) {
            viewHolder.texdelete.setVisibility(View.GONE);
        }
        viewHolder.mName.setText(myOrderBean.getCell_address() + "-" + myOrderBean.getHouse_type());
        viewHolder.mType.setText(myOrderBean.getHouse_type() + myOrderBean.getMeasure() + "m²");

        // A notmi of "2" shows the other-order badge, hides the estimate area and, under index
        // "2", hides pay. getNotmi and getFast must not be null here.
        viewHolder.otherOrder.setVisibility(myOrderBean.getNotmi().equals("2") ? View.VISIBLE : View.GONE);
        viewHolder.totalMoney.setText("￥" + myOrderBean.getTotal());
        viewHolder.breakfast.setVisibility(myOrderBean.getFast().equals("1") ? View.VISIBLE : View.GONE);

        View finalConvertView = view;
        viewHolder.llEstimate.setVisibility(index.equals("3")?View.GONE:View.VISIBLE);
        // Estimate area shown unless notmi is "2". The index "2" block below then forces it
        // visible.
        viewHolder.llEstimate.setVisibility(myOrderBean.getNotmi().equals("2")?View.GONE:View.VISIBLE);

        if (index.equals("2")){
            viewHolder.mPay.setVisibility(View.VISIBLE);
            viewHolder.llEstimate.setVisibility(View.VISIBLE);
            viewHolder.mPay.setVisibility(myOrderBean.getNotmi().equals("2")?View.GONE:View.VISIBLE);
        }
        // Picks one of four labels from the two out-state fields. For example, type "1" with info
        // "2" gives 已退订, and type "2" with info "1" gives 退房中. If either field is null, equals
        // throws, and the empty catch leaves mStatus as the layout or a recycled row left it.
        try {
            if (myOrderBean.getOut_state_info_type().equals("1")) {
                if (myOrderBean.getOut_state_info().equals("1")) {
                    viewHolder.mStatus.setText("退预定");
                } else viewHolder.mStatus.setText("已退订");
            } else {
                if (myOrderBean.getOut_state_info().equals("1")) {
                    viewHolder.mStatus.setText("退房中");
                } else viewHolder.mStatus.setText("已退房");
            }
        } catch (Exception e) {
        }


        // Estimate taps send the whole row view, while delete taps send the delete view itself.
        // The callback can tell the two apart by the view it receives. The position is the one
        // captured at bind time.
        viewHolder.llEstimate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.send(finalConvertView, position);
                }
            }
        });
        viewHolder.texdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.send(v, position);
                }
            }
        });
        return view;
    }

    /**
     * Stays null until clickBtn is called. Until then both click handlers do nothing.
     */
    private CallBack callBack;

    public void clickBtn(CallBack callBack) {
        this.callBack = callBack;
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
        @BindView(R.id.other_order)
        TextView otherOrder;
        @BindView(R.id.total_money)
        TextView totalMoney;
        @BindView(R.id.m_pay)
        TextView mPay;
        @BindView(R.id.breakfast)
        TextView breakfast;
        @BindView(R.id.ll_estimate)
        LinearLayout llEstimate;
        @BindView(R.id.delete)
        TextView texdelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
