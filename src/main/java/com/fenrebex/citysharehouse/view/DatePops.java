package com.fenrebex.citysharehouse.view;

import android.app.Activity;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.Godate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stay extension calendar: check-in is fixed at the stay's current end, and only the dates the
 * order can be extended to can be picked as the new check-out.
 */
public class DatePops extends DatePop {

    public static class Builder extends DatePop.Builder {

        private final List<String> dates = new ArrayList<>();
        private final String day;

        /**
         * godates are the dates the stay can be extended to, day is the day of month of the current
         * end (e.g. "15") and endTime that end (yyyy-MM-dd).
         */
        public Builder(Activity activity, List<Godate.DataBean> godates, String day, String endTime) {
            super(activity);
            this.day = day;
            // Check-in is the current end and never moves, because pick is overridden.
            this.start = parse(endTime);
            for (Godate.DataBean bean : godates) {
                // Each date is parsed and formatted again so isEnabled can compare it as
                // yyyy-MM-dd text.
                dates.add(format(parse(bean.getDate())));
            }
        }

        @Override
        public DatePop create() {
            DatePop pop = super.create();
            // Runs after super.create, which is where tvTitle is found.
            tvTitle.setText(activity.getString(R.string.date_pops_title, day));
            return pop;
        }

        @Override
        protected Calendar firstMonth() {
            // start is set in the constructor, before create calls this.
            Calendar c = (Calendar) start.clone();
            c.set(Calendar.DAY_OF_MONTH, 1);
            return c;
        }

        /** From the month of the current end up to the month of the last extendable date. */
        @Override
        protected int monthCount() {
            Calendar last = start;
            for (String date : dates) {
                Calendar c = parse(date);
                if (c.after(last)) {
                    last = c;
                }
            }
            // MONTH counts from 0. A current end in November (10) and a last date in February (1)
            // of the next year give 1*12 + 1 - 10 + 1 = 4 months.
            return (last.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                    + last.get(Calendar.MONTH) - start.get(Calendar.MONTH) + 1;
        }

        @Override
        protected boolean isEnabled(Calendar day) {
            // Only the listed extension dates can be picked, whatever today is.
            return dates.contains(format(day));
        }

        /** Every pick is the new check-out. */
        @Override
        protected void pick(Calendar day) {
            // Each pick replaces the check-out; check-in stays fixed.
            end = day;
            listener.endDate(format(day), format(day) + " 离店");
            adapter.notifyDataSetChanged();
        }
    }
}
