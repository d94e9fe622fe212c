/*
 * Fills each goods cell of a store grid from the item at its position: the picture loaded with
 * Glide, the name, and the price after a yuan sign.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.StoreList;

import java.util.ArrayList;

/**
 * Goods cells of the store: picture, name and price.
 */
public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.ViewHolder> {
    Context context;
    ArrayList<StoreList.DataBean> dataBeen;

    public StoreListAdapter(Context context, ArrayList<StoreList.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size gives the cell count.
        return dataBeen.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(dataBeen.get(position).getImg()).into(holder.img);
        holder.name.setText(dataBeen.get(position).getName());
        // The price gets a yuan sign in front, so 9.9 reads ￥9.9.
        holder.price.setText("￥" + dataBeen.get(position).getPrice());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView price;

        ViewHolder(View itemView) {
            // The views are found once per holder and reused across binds.
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.store_goods_img);
            name = (TextView) itemView.findViewById(R.id.store_goods_name);
            price = (TextView) itemView.findViewById(R.id.store_goods_price);
        }
    }
}
