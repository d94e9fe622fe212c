/*
 * RecyclerView adapter with one row per day-price bean, showing its price and date.
 * onCreateViewHolder inflates hotel_detail_item and lets MyHolder look up the two text views once.
 * onBindViewHolder then only sets their text from the bean at that position.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.HotelDetail;

import java.util.ArrayList;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.MyHolder> {


    ArrayList<HotelDetail.DataBean.DayMoneyBean> dayMoneyBeen;
    Context context;

    public DetailAdapter(ArrayList<HotelDetail.DataBean.DayMoneyBean> dayMoneyBeen,  Context context) {
        super();
        this.dayMoneyBeen = dayMoneyBeen;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor is stored as is. A null list makes this throw.
        return dayMoneyBeen.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives correct layout params while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_detail_item, parent, false);
        MyHolder viewHolder = new MyHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Both values are set as text directly, so the bean's getters must return strings rather
        // than resource ids.
        holder.texPrice.setText(dayMoneyBeen.get(position).getDay_money());
        holder.texDate.setText(dayMoneyBeen.get(position).getDay_date());
    }


    class MyHolder extends RecyclerView.ViewHolder {

        TextView texDate;
        TextView texPrice;


        public MyHolder(View itemView) {
            super(itemView);
            texDate = (TextView) itemView.findViewById(R.id.date);
            texPrice = (TextView) itemView.findViewById(R.id.price);
        }
    }
}
