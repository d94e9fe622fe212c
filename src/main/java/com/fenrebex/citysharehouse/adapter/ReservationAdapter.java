/*
 * Draws a booking calendar as a grid that mixes month titles and day cells, chosen by each item's
 * style. The chosen stay is marked by reading its start and stop positions from shared preferences
 * on every bind. Clicks go to the listener with the recycler view saved on attach and the current
 * adapter position.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.MonthTimeBean;
import com.fenrebex.citysharehouse.utils.SPUtils;

import java.util.ArrayList;

/**
 * Booking calendar grid: month titles (style 1) fill a row, day cells (style 2) mark the range whose
 * positions are kept under "reserv" start/stop (-1 = unset).
 */
public class ReservationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    private Context context;
    private ArrayList<MonthTimeBean> datas;
    /**
     * Set in onAttachedToRecyclerView and passed as the parent to item clicks; it stays null until
     * then.
     */
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    public ReservationAdapter(Context context, ArrayList<MonthTimeBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // is attached, so the layout manager must be set before setAdapter.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A month title takes the whole row, for example all 7 spans of a 7-column
                    // grid, while each day takes one span.
                    return datas.get(position).getStyle() == 1 ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The style doubles as the view type, so 1 gets the month layout and any other value gets
        // the day layout.
        return datas.get(position).getStyle();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_reservation_month : R.layout.item_reservation_day;
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(
                LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time so it stays correct after items move;
                // NO_POSITION, returned while the holder is bound to no item, is ignored.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(recyclerView, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonthTimeBean bean = datas.get(position);
        // Both layouts need a TextView as their root, because the whole item view is cast.
        TextView textView = (TextView) holder.itemView;
        if (bean.getStyle() == 1) {
            textView.setText(context.getString(R.string.time_month, bean.getYear(), bean.getMonth()));
            return;
        }
        // These are read on every bind so a changed selection shows once the grid is refreshed; -1
        // means not chosen yet.
        int start = (Integer) SPUtils.get("reserv", "start", -1);
        int stop = (Integer) SPUtils.get("reserv", "stop", -1);
        // Color and background are reset first because a recycled cell may have been a marked one.
        textView.setTextColor(ContextCompat.getColor(context, R.color.dake));
        textView.setBackgroundColor(Color.TRANSPARENT);
        if (bean.getDay() == 0) {
            textView.setText("");
        } else if (position == start) {
            textView.setText(bean.getDay() + "\n" + context.getString(R.string.time_check_in));
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else if (position == stop) {
            textView.setText(bean.getDay() + "\n" + context.getString(R.string.time_check_out));
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            textView.setText(String.valueOf(bean.getDay()));
            // Only days strictly between the two ends get the range color: with start 5 and stop
            // 9, that is positions 6, 7 and 8; while either end is -1, nothing is shaded.
            if (start != -1 && stop != -1 && position > start && position < stop) {
                textView.setBackgroundColor(ContextCompat.getColor(context, R.color.h1a_range));
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
