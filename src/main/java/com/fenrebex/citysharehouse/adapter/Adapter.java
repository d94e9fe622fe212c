package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.MyCollectionBean;

import java.util.List;

/**
 * The collected houses of MyCollectionActivity: picture, name, type, address and price, with a
 * delete button; taps go to the context, which is the IonSlidingViewClickListener.
 */
public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

    private final Context context;
    private final List<MyCollectionBean> list;
    private final IonSlidingViewClickListener listener;

    public Adapter(Context context, List<MyCollectionBean> list) {
        this.context = context;
        this.list = list;
        this.listener = (IonSlidingViewClickListener) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MyCollectionBean bean = list.get(position);
        Glide.with(context).load(bean.getArea_url()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
        holder.name.setText(bean.getHotel_home_name() + "-" + bean.getHouse_type());
        holder.address.setText(bean.getCell_address());
        holder.price.setText("￥" + bean.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getLayoutPosition());
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteBtnCilck(v, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** What the list's owner does on a tap on a row and on its delete button. */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView address;
        TextView price;
        TextView delete;

        ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            name = (TextView) view.findViewById(R.id.name);
            address = (TextView) view.findViewById(R.id.address);
            price = (TextView) view.findViewById(R.id.price);
            delete = (TextView) view.findViewById(R.id.tv_delete);
        }
    }
}
