/*
 * A bottom calendar popup. The Builder holds the picked start and end, and create() inflates the
 * layout, builds one flat list of title, blank and day cells, and lays it on a seven-column grid.
 * Tapping an enabled day calls pick, which updates start and end, tells the listener and redraws
 * every cell. 完成 reports the nights and dismisses the popup, and dismissal undims the screen.
 * firstMonth, monthCount, isEnabled and pick are protected hooks that a subclass overrides to
 * change the range and picking rules. The listener must be set before the first tap, since pick
 * and 完成 call it without a check.
 */
package com.fenrebex.citysharehouse.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Bottom calendar popup that picks a stay: a tap sets check-in, a later day check-out, and 完成
 * reports the number of nights.
 */
public class DatePop extends PopupWindow {

    /**
     * Each create() call replaces pop, adapter and tvTitle, so these fields always refer to the
     * last popup built.
     */
    public static class Builder {

        public interface OnChangeDateListener {
            /**
             * date is yyyy-MM-dd; text is the label to show, e.g. "2024-03-09 入住".
             */
            void startDate(String date, String text);

            /**
             * date is yyyy-MM-dd, or "" when a new check-in cleared the check-out.
             */
            void endDate(String date, String text);

            /**
             * day is the number of nights, or "" without a check-out.
             */
            void finished(String day);
        }

        /** Months shown from the current one on. */
        private static final int MONTHS = 6;

        protected Activity activity;
        protected OnChangeDateListener listener;
        /**
         * Both are midnight Calendars taken from the day cells. In this class's pick, end is null
         * until a day later than start is tapped.
         */
        protected Calendar start, end;
        protected DateAdapter adapter;
        protected TextView tvTitle;
        /**
         * Fractions set by setHeight; they stay 0 until it is called.
         */
        private float height, width;
        private DatePop pop;
        private WindowManager.LayoutParams params;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public void setOnChangeDateListener(OnChangeDateListener listener) {
            this.listener = listener;
        }

        /**
         * Both values are fractions of the screen size; 0 (never set) means the full size.
         */
        public void setHeight(float height, float width) {
            this.height = height;
            this.width = width;
        }

        public DatePop create() {
            View v = View.inflate(activity, R.layout.dialog_date, null);
            pop = new DatePop();
            pop.setContentView(v);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // For example, a width fraction of 0.5 on a 1080-pixel-wide screen gives 540 pixels,
            // and an unset 0 gives the full 1080.
            pop.setWidth((int) (dm.widthPixels * (width == 0 ? 1f : width)));
            pop.setHeight((int) (dm.heightPixels * (height == 0 ? 1f : height)));

            tvTitle = (TextView) v.findViewById(R.id.tv_title);
            RecyclerView rcView = (RecyclerView) v.findViewById(R.id.rc_view);
            adapter = new DateAdapter(buildCells(firstMonth(), monthCount()));
            GridLayoutManager manager = new GridLayoutManager(activity, 7);
            // Blank and day cells take one of the seven columns each, so each week sits on its own
            // row.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A month title takes the whole row.
                    return adapter.cells.get(position).title != null ? 7 : 1;
                }
            });
            rcView.setLayoutManager(manager);
            rcView.setAdapter(adapter);
            v.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // nights rounds the difference, so check-in 2024-03-09 and check-out
                    // 2024-03-11 report "2".
                    listener.finished(end == null ? "" : String.valueOf(nights(start, end)));
                    pop.dismiss();
                }
            });
            setBackground();
            return pop;
        }

        private void setBackground() {
            params = activity.getWindow().getAttributes();
            // Dims the whole screen behind the popup while it is shown; the dismiss listener below
            // sets the alpha back to 1.
            params.alpha = 0.7f;
            activity.getWindow().setAttributes(params);
            pop.setAnimationStyle(R.style.take_area_anim);
            // A focusable popup that also takes outside touches closes on a tap outside it or on
            // back, and either way it runs the dismiss listener.
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params = activity.getWindow().getAttributes();
                    params.alpha = 1f;
                    activity.getWindow().setAttributes(params);
                }
            });
        }

        /** First day of the first month shown. */
        protected Calendar firstMonth() {
            Calendar c = today();
            // Keeps today's midnight time and moves to the 1st, so the grid starts with the
            // current month.
            c.set(Calendar.DAY_OF_MONTH, 1);
            return c;
        }

        protected int monthCount() {
            return MONTHS;
        }

        /** Days before today can't be picked. */
        protected boolean isEnabled(Calendar day) {
            // Cells and today() are both at midnight, so today itself can still be picked.
            return !day.before(today());
        }

        /**
         * A tap on or before check-in, or after a full range, starts over with a new check-in.
         */
        protected void pick(Calendar day) {
            // A trace with start 03-09 and no end: tapping 03-07 makes 03-07 the new check-in,
            // then tapping 03-12 sets the check-out, then tapping 03-14 starts over with check-in
            // 03-14 and no end.
            if (start == null || end != null || !day.after(start)) {
                start = day;
                end = null;
                listener.startDate(format(day), format(day) + " 入住");
                listener.endDate("", activity.getString(R.string.please_choose_leave_time));
            } else {
                end = day;
                listener.endDate(format(day), format(day) + " 离店");
            }
            // A full redraw is needed because a new pick can move the highlight of every cell in
            // the range.
            adapter.notifyDataSetChanged();
        }

        /**
         * For each month: a title cell, blanks for the weekdays before the 1st (weeks start on
         * Sunday), then one cell per day.
         */
        private List<Cell> buildCells(Calendar first, int months) {
            List<Cell> cells = new ArrayList<>();
            // Works on a copy, so the Calendar passed in stays unchanged.
            Calendar month = (Calendar) first.clone();
            for (int i = 0; i < months; i++) {
                cells.add(new Cell(null, month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月"));
                // DAY_OF_WEEK counts Sunday as 1, so a month whose 1st is a Wednesday (4) gets 3
                // blank cells.
                for (int x = 1; x < month.get(Calendar.DAY_OF_WEEK); x++) {
                    cells.add(new Cell(null, null));
                }
                int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                for (int d = 1; d <= days; d++) {
                    // Each day gets its own clone, so each cell keeps a separate midnight date
                    // that equals() can match against start and end.
                    Calendar day = (Calendar) month.clone();
                    day.set(Calendar.DAY_OF_MONTH, d);
                    cells.add(new Cell(day, null));
                }
                // month is always on the 1st, so adding a month never clips to a shorter month's
                // end.
                month.add(Calendar.MONTH, 1);
            }
            return cells;
        }

        protected static Calendar today() {
            // Clears the time of day so that dates compare by day only.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            return c;
        }

        protected static String format(Calendar day) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
        }

        /** A yyyy-MM-dd date at midnight, or null when it doesn't parse. */
        protected static Calendar parse(String date) {
            try {
                // today() only supplies a Calendar instance; setTime replaces its whole time with
                // the parsed date, which has no time fields and so is at midnight.
                Calendar c = today();
                c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
                return c;
            } catch (ParseException e) {
                return null;
            }
        }

        private static long nights(Calendar from, Calendar to) {
            // Rounding absorbs a daylight-saving shift: a 23-hour gap still counts as 1 night.
            return Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000.0);
        }

        /** A month title (title set), a blank (both null) or a day (date set). */
        static class Cell {
            final Calendar date;
            final String title;

            Cell(Calendar date, String title) {
                this.date = date;
                this.title = title;
            }
        }

        class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            final List<Cell> cells;

            DateAdapter(List<Cell> cells) {
                this.cells = cells;
            }

            @Override
            public int getItemCount() {
                return cells.size();
            }

            @Override
            public int getItemViewType(int position) {
                // Type 0 is a month title; type 1 covers both blanks and days, which share the day
                // layout.
                return cells.get(position).title != null ? 0 : 1;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The title layout's root is a TextView itself, which onBindViewHolder relies on
                // when it sets the title text.
                View view = LayoutInflater.from(activity).inflate(viewType == 0 ? R.layout.item_date_month : R.layout.item_date_day, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final Cell cell = cells.get(position);
                // Title holders are bound by their own view type, so they never reach the day
                // handling below.
                if (cell.title != null) {
                    ((TextView) holder.itemView).setText(cell.title);
                    return;
                }
                TextView tvDay = (TextView) holder.itemView.findViewById(R.id.tv_day);
                TextView tvLabel = (TextView) holder.itemView.findViewById(R.id.tv_label);
                // Holders are recycled, so the listener, background and label are reset first.
                // Without this, a blank reusing a selected day's view would keep its colour and
                // stay clickable.
                holder.itemView.setOnClickListener(null);
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                tvLabel.setText("");
                if (cell.date == null) {
                    tvDay.setText("");
                    return;
                }
                tvDay.setText(String.valueOf(cell.date.get(Calendar.DAY_OF_MONTH)));
                int textColor = activity.getResources().getColor(R.color.dake);
                // The check-in and check-out are tested before the enabled check, so they stay
                // highlighted even on days that can't be picked.
                if (cell.date.equals(start) || cell.date.equals(end)) {
                    holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.lv_color));
                    textColor = Color.WHITE;
                    tvLabel.setText(cell.date.equals(start) ? "入住" : "离店");
                } else if (end != null && cell.date.after(start) && cell.date.before(end)) {
                    holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.date_range));
                } else if (!isEnabled(cell.date)) {
                    textColor = activity.getResources().getColor(R.color.date_disabled);
                }
                tvDay.setTextColor(textColor);
                tvLabel.setTextColor(textColor);
                // Only enabled days get a click listener; blank cells and disabled days stay
                // inert.
                if (isEnabled(cell.date)) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pick(cell.date);
                        }
                    });
                }
            }
        }
    }
}
