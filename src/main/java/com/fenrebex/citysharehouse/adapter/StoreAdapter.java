/*
 * Builds one row per catalogue: its name, a three-column grid filled by a StoreListAdapter over
 * that catalogue's goods, and a more link that opens StoreListActivity with the catalogue's id and
 * name.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.StoreA;
import com.fenrebex.citysharehouse.module.my.activity.StoreListActivity;

import java.util.ArrayList;

/**
 * The store's catalogues: name, its newest goods, and 更多 opening all its goods (StoreListActivity).
 */
public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {
    ArrayList<StoreA.DataBean> dataBeen;
    Context context;

    public StoreAdapter(ArrayList<StoreA.DataBean> dataBeen, Context context) {
        this.dataBeen = dataBeen;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size gives the row count.
        return dataBeen.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the more listener opens this bind's catalogue rather than a later one.
        final StoreA.DataBean bean = dataBeen.get(position);
        holder.name.setText(bean.getName());
        // The layout manager and the inner adapter are replaced on every bind, so a recycled row
        // never shows another catalogue's goods.
        holder.goods.setLayoutManager(new GridLayoutManager(context, 3));
        holder.goods.setAdapter(new StoreListAdapter(context, bean.getGoods()));
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, StoreListActivity.class).putExtra("id", bean.getId()).putExtra("name", bean.getName()));
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView more;
        RecyclerView goods;

        ViewHolder(View itemView) {
            // The three views are looked up once per holder; each bind only sets their content.
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.store_name);
            more = (TextView) itemView.findViewById(R.id.store_more);
            goods = (RecyclerView) itemView.findViewById(R.id.recycler);
        }
    }
}
