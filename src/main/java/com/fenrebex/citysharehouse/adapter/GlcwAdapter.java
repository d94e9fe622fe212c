/*
 * Feeds a RecyclerView with settlement entries, each row showing resident, consumed days, income,
 * check-in to end time and a settlement state. It reuses the layout_gldd row layout and also fills
 * the view with id a with a fixed label.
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
import com.fenrebex.citysharehouse.bean.GLCW;

import java.util.ArrayList;

public class GlcwAdapter extends RecyclerView.Adapter<GlcwAdapter.ViewHolder> {

    Context context;
    ArrayList<GLCW.DataBean.ListBean> dataBeen;

    public GlcwAdapter(Context context, ArrayList<GLCW.DataBean.ListBean> dataBeen) {
        this.context = context;

        this.dataBeen = dataBeen;
    }

    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so layout params come from the
        // RecyclerView while the RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_gldd, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.texRez.setText("入住人：" + dataBeen.get(position).getResident());
        // texRylx, which shows the house type in GLListAdapter's use of this layout, shows the day
        // count here.
        holder.texRylx.setText("消费天数：" + dataBeen.get(position).getRu_day());
        holder.texJg.setText("￥：" + dataBeen.get(position).getIncome_money());
        holder.texA.setText("状态：");
        holder.texTime.setText(dataBeen.get(position).getCheck_time() + "-" + dataBeen.get(position).getEnd_time());
        // Only put_state 1 (unsettled, red) and 2 (settled, green) set texZt.
        switch (dataBeen.get(position).getPut_state()) {


            case 1:
                holder.texZt.setText("未结算");
                holder.texZt.setTextColor(Color.parseColor("#ff0000"));
                break;
            case 2:
                holder.texZt.setText("结算");
                holder.texZt.setTextColor(Color.parseColor("#33bd85"));
                break;


        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gl_rzr)
        TextView texRez;
        @BindView(R.id.gl_rylx)
        TextView texRylx;
        @BindView(R.id.gl_zt)
        TextView texZt;
        @BindView(R.id.gl_jg)
        TextView texJg;
        @BindView(R.id.a)
        TextView texA;
        @BindView(R.id.time)
        TextView texTime;


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the six annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
