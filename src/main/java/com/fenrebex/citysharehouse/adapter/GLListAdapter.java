/*
 * Adapts a list of order entries for a ListView. Each row shows resident, house type, total,
 * check-in to end time and a colored state label. Rows are recycled through a holder whose five
 * TextViews ButterKnife binds.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.GLDD;

import java.util.ArrayList;

public class GLListAdapter extends BaseAdapter {
    Context context;
    ArrayList<GLDD.DataBean.ListBean> dataBeen;

    public GLListAdapter(Context context, ArrayList<GLDD.DataBean.ListBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
    }

    @Override
    public int getCount() {
        // Row count follows the list passed to the constructor; the adapter keeps that same
        // reference.
        return dataBeen.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, and only when there is no recycled view to reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_gldd, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }


        holder.texRez.setText("入住人：" + dataBeen.get(position).getResident());
        holder.texRylx.setText("房源类型：" + dataBeen.get(position).getHousing_info().getHouse_type());
        // The total is appended after "￥：" as returned, with no number formatting.
        holder.texJg.setText("￥：" + dataBeen.get(position).getTotal());
        holder.texTime.setText(dataBeen.get(position).getCheck_time() + "-" + dataBeen.get(position).getEnd_time());
        // States 5 and other unlisted codes clear texZt, so a recycled row does not keep the last
        // row's text.
        switch (dataBeen.get(position).getState()) {
            // State 1 shows unpaid in red. States 2 (paid), 3 (completed), 4 (reviewed) and 8
            // (cancelled) show in green. States 6 (awaiting checkout) and 7 (awaiting
            // cancellation) show in orange.
            case 1:
                holder.texZt.setText("未付款");
                holder.texZt.setTextColor(Color.parseColor("#ff0000"));

                break;
            case 2:

                holder.texZt.setText("已付款");
                holder.texZt.setTextColor(Color.parseColor("#33bd85"));

                break;


            case 3:
                holder.texZt.setText("已完成");
                holder.texZt.setTextColor(Color.parseColor("#33bd85"));
                break;
            case 4:

                holder.texZt.setText("已评论");
                holder.texZt.setTextColor(Color.parseColor("#33bd85"));

                break;
            case 6:

                holder.texZt.setText("待退房");
                holder.texZt.setTextColor(Color.parseColor("#ff933f"));
                break;
            case 7:
                holder.texZt.setText("待退订");
                holder.texZt.setTextColor(Color.parseColor("#ff933f"));
                break;
            case 8:
                holder.texZt.setText("已退订");
                holder.texZt.setTextColor(Color.parseColor("#33bd85"));
                break;
            default:
                holder.texZt.setText("");
                break;


        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.gl_rzr)
        TextView texRez;
        @BindView(R.id.gl_rylx)
        TextView texRylx;
        @BindView(R.id.gl_zt)
        TextView texZt;
        @BindView(R.id.gl_jg)
        TextView texJg;
        @BindView(R.id.time)
        TextView texTime;

        /**
         * ButterKnife fills the five annotated fields from the row view; a missing id throws
         * during binding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
