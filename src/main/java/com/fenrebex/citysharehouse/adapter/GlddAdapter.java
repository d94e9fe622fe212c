/*
 * Shows a list of GLDD.DataBean.ListBean entries in a RecyclerView, one row per entry.
 * onCreateViewHolder inflates layout_gldd and the ViewHolder binds its four TextViews through
 * ButterKnife. onBindViewHolder then writes the resident, house type, total and a colored state
 * label for the entry at that position. The adapter keeps a reference to the caller's list, not a
 * copy, so changes to that list appear only after the caller notifies the adapter.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.GLDD;

import java.util.ArrayList;

public class GlddAdapter extends RecyclerView.Adapter<GlddAdapter.ViewHolder>  {
    Context context;
    ArrayList<GLDD.DataBean.ListBean> dataBeen;

    public GlddAdapter(Context context, ArrayList<GLDD.DataBean.ListBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, and a null list throws here.
        return dataBeen.size();
    }

    @Override
    public GlddAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params but leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_gldd, parent, false);
        GlddAdapter.ViewHolder holder = new GlddAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(GlddAdapter.ViewHolder holder, int position) {
        // Each getter result is appended after a fixed label, so a null value shows as the text
        // null. getHousing_info must not return null, or the second line throws.
        holder.texRez.setText("入住人："+dataBeen.get(position).getResident());
        holder.texRylx.setText("房源类型："+dataBeen.get(position).getHousing_info().getHouse_type());
        holder.texJg.setText("￥："+dataBeen.get(position).getTotal());
        // Only states 1, 2, 3, 4, 6, 7 and 8 have a label; any other value clears the text so
        // nothing from whatever row this recycled view showed before remains.
        switch (dataBeen.get(position).getState()){
            // State 1 is drawn in #ff0000, states 6 and 7 in #ff933f, and states 2, 3, 4 and 8 in
            // #33bd85. The color is set in every labelled case because a recycled view keeps the
            // color of the row it showed before.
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
    }

    /**
     * ButterKnife.bind fills the four TextViews from itemView in the constructor, so they are
     * ready before onBindViewHolder first runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gl_rzr)
        TextView texRez;
        @BindView(R.id.gl_rylx)
        TextView texRylx;
        @BindView(R.id.gl_zt)
        TextView texZt;
        @BindView(R.id.gl_jg)
        TextView texJg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
