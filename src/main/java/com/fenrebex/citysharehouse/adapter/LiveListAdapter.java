/*
 * Builds one row per broadcast type, each holding a two-column grid of that type's broadcasts. On
 * every bind the type's broadcast list is turned into ZhiBoBean items and a fresh ZhiBoAdapter is
 * set on the row's grid. The more link opens the type's list, and a click on a broadcast opens the
 * player with extras taken from that item.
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

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.LiveListBean;
import com.fenrebex.citysharehouse.bean.ZhiBoBean;
import com.fenrebex.citysharehouse.module.zhibo.NEVideoPlayerActivity;
import com.fenrebex.citysharehouse.module.zhibo.ZhiBoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per broadcast type: its name, a "more" link to that type's list (ZhiBoActivity) and its
 * broadcasts, each opening the player.
 */
public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<LiveListBean.DataBean> dataBeen;

    public LiveListAdapter(Context context, ArrayList<LiveListBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
    }

    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so that the click listeners below use this bind's group.
        final LiveListBean.DataBean group = dataBeen.get(position);
        holder.type.setText(group.getBroadcast_type_name());
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type id is passed as a String under broadcast_type.
                context.startActivity(new Intent(context, ZhiBoActivity.class)
                        .putExtra("broadcast_type", String.valueOf(group.getBroadcast_type())));
            }
        });
        // The list is written to JSON and parsed back as ZhiBoBean, so fields with matching names
        // carry over whatever the list's element type is; a null list gives an empty grid.
        final List<ZhiBoBean> broadcasts = group.getBroadcast_list() == null ? new ArrayList<ZhiBoBean>()
                : JSON.parseArray(JSON.toJSONString(group.getBroadcast_list()), ZhiBoBean.class);
        // A new inner adapter on every bind replaces the one a recycled row showed for another
        // type.
        ZhiBoAdapter adapter = new ZhiBoAdapter(R.layout.zhiboitem, broadcasts);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The index i comes from the inner adapter and indexes this bind's broadcasts, which
            // is the list that adapter shows.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The same extras as ZhiBoActivity hands the player.
                context.startActivity(new Intent(context, NEVideoPlayerActivity.class)
                        .putExtra("media_type", "livestream")
                        .putExtra("decode_type", "software")
                        .putExtra("videoPath", broadcasts.get(i).getHttp_pullurl())
                        .putExtra("phone", broadcasts.get(i).getBroadcast_user_phone()));
            }
        });
        holder.list.setAdapter(adapter);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        TextView more;
        RecyclerView list;

        ViewHolder(View view) {
            super(view);
            type = (TextView) view.findViewById(R.id.live_type);
            more = (TextView) view.findViewById(R.id.live_more);
            list = (RecyclerView) view.findViewById(R.id.live_rv);
            // The grid's layout manager is set once per holder; each bind only swaps the adapter.
            list.setLayoutManager(new GridLayoutManager(context, 2));
        }
    }
}
