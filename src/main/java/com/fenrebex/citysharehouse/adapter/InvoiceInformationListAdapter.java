/*
 * Shows saved invoice details as item_invoiceinformation_list rows, one per InvoiceListBean, with
 * title, phone, address and a type label. Rows reuse a ViewHolder kept in the view's tag. Clicks
 * on each row's m_change view are forwarded, together with the row view and its position, to the
 * AdapterViewClick set through cliBtn.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.InvoiceListBean;

import java.util.List;

public class InvoiceInformationListAdapter extends MBaseAdapter<InvoiceListBean> {

    public InvoiceInformationListAdapter(List<InvoiceListBean> listBeen, Activity mActivity) {
        super(listBeen, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_invoiceinformation_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        InvoiceListBean invoiceBean = list.get(position);
        viewHolder.mAddress.setText(invoiceBean.getAddress());
        viewHolder.mTop.setText(invoiceBean.getTitle());
        viewHolder.phoneNum.setText(invoiceBean.getPhone());
        // Type "1" shows "单位" and any other value shows "个人"; getType must not be null, since
        // equals is called on its result.
        viewHolder.type.setText(invoiceBean.getType().equals("1")?"单位":"个人");
        final View finalConvertView = convertView;
        // A new listener is set on every bind and replaces the one from the row's previous use, so
        // a recycled row reports its current position.
        viewHolder.mChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until cliBtn has registered a callback.
                if (viewClick != null) {
                    viewClick.clikButton(finalConvertView, position);
                }
            }
        });


        return convertView;
    }

    private AdapterViewClick viewClick;

    /**
     * Only one callback is held, so a later call replaces the earlier one.
     */
    public void cliBtn(AdapterViewClick adapterViewClick) {
        this.viewClick = adapterViewClick;
    }


    public interface AdapterViewClick {
        void clikButton(View v, int position);
    }

    class ViewHolder {
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.m_top)
        TextView mTop;
        @BindView(R.id.phone_num)
        TextView phoneNum;
        @BindView(R.id.m_address)
        TextView mAddress;
        @BindView(R.id.m_change)
        TextView mChange;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
