/*
 * RecyclerView adapter that shows a list of video entries, each with a name, a like count, a
 * publisher and a cover image loaded through Glide. Tapping a row opens PlayActivity and passes
 * that entry's source URL, name, cover, top flag, content and id as intent extras. The list and
 * Context come from the constructor and are used directly, with no copy.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.VideoBean;
import com.fenrebex.citysharehouse.module.my.activity.PlayActivity;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    ArrayList<VideoBean.DataBean> dataBeen;
    Context context;

    /**
     * The list is kept by reference, so changes to it show up only after the caller notifies the
     * adapter.
     */
    public VideoAdapter(ArrayList<VideoBean.DataBean> dataBeen, Context context) {
        this.dataBeen = dataBeen;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the layout params come from the
        // RecyclerView while leaving attaching to it.
        View view= LayoutInflater.from(context).inflate(R.layout.void_item,parent,false);
        return new VideoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoAdapter.ViewHolder holder, final int position) {
        holder.texMz.setText(dataBeen.get(position).getV_name());
        // The like count is appended to a fixed label, so a count of 12 shows as the label
        // followed by 12.
        holder.texDz.setText("点赞："+dataBeen.get(position).getV_top());
        holder.texFbz.setText(dataBeen.get(position).getV_publisher());
        Glide.with(context).load(dataBeen.get(position).getV_cover()).into(holder.imgYl);
        // The listener captures the position passed to this bind and reads that row from dataBeen
        // when clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,PlayActivity.class)
                        .putExtra("videoUrl",dataBeen.get(position).getV_src())
                        .putExtra("v_name",dataBeen.get(position).getV_name())
                        .putExtra("imgUrl",dataBeen.get(position).getV_cover())
                        .putExtra("is_top",dataBeen.get(position).getIs_top())
                        .putExtra("v_content",dataBeen.get(position).getV_content())
                        .putExtra("v_id",dataBeen.get(position).getV_id()));
            }
        });
    }

    /**
     * The four view fields are filled by the generated ViewBinding when ButterKnife.bind runs in
     * the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vo_mz)
        TextView texMz;
        @BindView(R.id.vo_dz)
        TextView texDz;
        @BindView(R.id.vo_yl)
        ImageView imgYl;
        @BindView(R.id.vo_fbz)
        TextView texFbz;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
