/*
 * Builds list rows for GuaranteeListBean items on top of MBaseAdapter and recycles row views
 * through a ViewHolder kept in the view's tag. Each row shows the cell address, the house type
 * with its measure, and the area image, all read through the bean's getDetails. Its tvNext view
 * opens GuaranteeActivity for that item with request code 101, so the result comes back to
 * mActivity's onActivityResult.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.GuaranteeListBean;
import com.fenrebex.citysharehouse.module.guarantee.GuaranteeActivity;

import java.util.List;

public class GuaranteeListAdapter extends MBaseAdapter<GuaranteeListBean> {
    public GuaranteeListAdapter(List<GuaranteeListBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Later calls read back the tag set here on first inflation, so a view that reaches the
        // else branch must have been created by this method.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_guarantee_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final GuaranteeListBean guaranteeListBean = list.get(position);
        // getDetails must not return null, since every field here and every extra in the click
        // handler is read through it.
        viewHolder.cellAddress.setText(guaranteeListBean.getDetails().getCell_address());
        // House type and measure are separated by a space, so a type X and a measure of 80 show as
        // X 80 followed by the m2 text.
        viewHolder.type.setText(guaranteeListBean.getDetails().getHouse_type() + " " + guaranteeListBean.getDetails().getMeasure() + mActivity.getString(R.string.m2));
        Glide.with(mActivity).load(guaranteeListBean.getDetails().getArea_url()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.banner_default).into(viewHolder.ivIcon);
        // A new listener is set on every call, so a recycled row opens the item now at this
        // position; the listener captures the final local guaranteeListBean.
        viewHolder.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras go under the keys id, type, cell_address and community, and the type
                // key carries getHouse_type. Request code 101 identifies this launch when the
                // result arrives.
                mActivity.startActivityForResult(new Intent(mActivity, GuaranteeActivity.class)
                        .putExtra("id",guaranteeListBean.getId())
                        .putExtra("type",guaranteeListBean.getDetails().getHouse_type())
                        .putExtra("cell_address",guaranteeListBean.getDetails().getCell_address())
                        .putExtra("community",guaranteeListBean.getDetails().getCommunity())
                        , 101);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.cell_address)
        TextView cellAddress;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.total_money)
        TextView totalMoney;
        @BindView(R.id.tv_next)
        TextView tvNext;
        @BindView(R.id.layout_content)
        LinearLayout layoutContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
