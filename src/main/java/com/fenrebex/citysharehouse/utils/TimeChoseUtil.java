/*
 * Builds a flat list of month headers and day cells for the current month and the twelve after it,
 * then shows that list in a bottom dialog as a seven-column grid where the user taps a start day
 * and an end day. initHotelTime must run before getChoseTime, because it sets the activity, the
 * list and the SPUtils store that the dialog uses. The chosen range is kept only as two list
 * positions under the "reserv" keys "start" and "stop" in SPUtils. getChoseTime resets both to -1,
 * the tap handler moves them, and the complete button turns them into year-month-day strings for
 * the TimeChoseData callback.
 */
package com.fenrebex.citysharehouse.utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.ReservationAdapter;
import com.fenrebex.citysharehouse.bean.MonthTimeBean;

import java.util.ArrayList;
import java.util.Calendar;

public class TimeChoseUtil {
    private Activity mContext;
    private static TimeChoseUtil instance = null;

    /**
     * Creates the shared instance lazily; the same object, with its list and activity, is returned
     * until clearUtil drops the reference.
     */
    public static TimeChoseUtil getInstance() {
        if (instance == null) {
            instance = new TimeChoseUtil();
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * Only clears the static reference, so the next getInstance builds a new object; callers still
     * holding the old one keep using it.
     */
    public void clearUtil() {
        instance = null;
    }

    public void initHotelTime(Activity activity) {
        this.mContext = activity;
        datas = new ArrayList<>();
        spUtils = new SPUtils(activity);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the increment below turns it into the one-based current
        // month on the first pass.
        int month = c.get(Calendar.MONTH);
        // Thirteen passes: the current month plus the next twelve. Example: starting in month 11,
        // the passes give 11, 12, then the wrap sets month 1 of the next year.
        for (int i = 0; i < 13; i++) {
            MonthTimeBean monthTimeEntity = new MonthTimeBean();
            // Reached only right after month 12; year is set to the current year plus one, which
            // holds because thirteen months wrap at most once.
            if (month >= 12) {
                month = 1;
                year = c.get(Calendar.YEAR) + 1;
                monthTimeEntity.setYear(year);
                monthTimeEntity.setMonth(month);
            } else {
                month++;
                monthTimeEntity.setYear(year);
                monthTimeEntity.setMonth(month);
            }
            // Style 1 marks the month header entry; the blank and day entries below use style 2.
            monthTimeEntity.setStyle(1);
            datas.add(monthTimeEntity);

            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, monthTimeEntity.getYear());
            calendar.set(Calendar.MONTH, monthTimeEntity.getMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so dayOfWeek - 1 blank cells
            // push day 1 under its weekday column. Example: a month starting on Wednesday (4) gets
            // three blanks.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            for (int x = 0; x < dayOfWeek - 1; x++) {
                MonthTimeBean timeBean = new MonthTimeBean();
                timeBean.setStyle(2);
                // Day 0 marks a blank filler cell, which the tap handler ignores.
                timeBean.setDay(0);
                timeBean.setYear(monthTimeEntity.getYear());
                timeBean.setMonth(monthTimeEntity.getMonth());
                timeBean.setMonthPosition(i);
                datas.add(timeBean);
            }
            // Moving to the first of the next month and back one day lands on this month's last
            // day, so the loop emits 28 to 31 day cells. A 30-day month starting on Wednesday thus
            // adds 1 header, 3 blanks and 30 days, 34 entries.
            calendar.add(Calendar.MONTH, +1);
            calendar.add(Calendar.DATE, -1);
            for (int j = 1; j <= calendar.get(Calendar.DAY_OF_MONTH); j++) {
                MonthTimeBean timeBean = new MonthTimeBean();
                timeBean.setStyle(2);
                timeBean.setDay(j);
                timeBean.setYear(monthTimeEntity.getYear());
                timeBean.setMonth(monthTimeEntity.getMonth());
                timeBean.setMonthPosition(i);
                datas.add(timeBean);
            }
        }
    }
    
    private AlertDialog alertDialog;
    private ArrayList<MonthTimeBean> datas;
    private SPUtils spUtils;

    public void getChoseTime(final TimeChoseData choseData) {
        // Resetting both positions to -1 keeps an earlier selection from carrying into a new
        // dialog.
        spUtils.put("reserv", "start", -1);
        spUtils.put("reserv", "stop", -1);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        alertDialog = builder.create();
        // The dialog is shown before its content exists; window.setContentView at the end replaces
        // its default view.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View v = View.inflate(mContext, R.layout.dialog_hotel_time, null);
        RecyclerView rcView = (RecyclerView) v.findViewById(R.id.rc_view);
        final ReservationAdapter reservationAdapter = new ReservationAdapter(mContext, datas);
        // Seven columns, one per weekday, matching the blank-cell padding built in initHotelTime.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 7, LinearLayoutManager.VERTICAL, false);
        rcView.setLayoutManager(layoutManager);
        rcView.setAdapter(reservationAdapter);

        reservationAdapter.setOnItemClickListener(new ReservationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Only style 2 entries react to taps, so month headers are skipped. Blank filler
                // cells (day 0) are skipped as well.
                if (datas.get(position).getStyle() == 2 && datas.get(position).getDay() != 0) {
                    // No start yet: this tap becomes the start and any end is cleared.
                    if ((int) spUtils.get("reserv", "start", -1) == -1) {
                        spUtils.put("reserv", "start", position);
                        //结束恢复
                        spUtils.put("reserv", "stop", -1);
                    } else {
                        // Trace of taps at positions 40, 45, 50, 30: 40 sets start; 45 is later,
                        // so it sets stop; 50 is later but a stop exists, so it restarts with
                        // start 50; 30 is not later, so start becomes 30 and stop is cleared. A
                        // set stop is therefore always greater than start.
                        if (position > (int) spUtils.get("reserv", "start", -1)) {
                            if ((int) spUtils.get("reserv", "stop", -1) == -1) {
                                spUtils.put("reserv", "stop", position);
                            } else {
                                spUtils.put("reserv", "start", position);
                                //结束恢复
                                spUtils.put("reserv", "stop", -1);
                            }
                        } else {
                            //恢复
                            spUtils.put("reserv", "start", position);
                            //结束恢复
                            spUtils.put("reserv", "stop", -1);
                        }
                    }
                    // Redraws the whole grid so the new start and stop are reflected.
                    reservationAdapter.notifyDataSetChanged();
                }
            }
        });
        v.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startTime = "";
                String stopTime = "";
                // Because stop is always past start, the start cell is met first and the loop
                // breaks at the stop cell. The strings are unpadded, so month 3 day 5 ends in
                // "-3-5".
                for (int j = 0; j < datas.size(); j++) {
                    if ((int) spUtils.get("reserv", "start", -1) == j) {
                        startTime = datas.get(j).getYear() + "-" + datas.get(j).getMonth() + "-" + datas.get(j).getDay();
                        L.e("startTime==" + startTime);
                    } else if ((int) spUtils.get("reserv", "stop", -1) == j) {
                        stopTime = datas.get(j).getYear() + "-" + datas.get(j).getMonth() + "-" + datas.get(j).getDay();
                        L.e("stopTime==" + stopTime);
                        break;
                    }
                }
                // A position still at -1 leaves its string empty; the dialog then stays open with
                // a toast, so the callback only receives a complete range.
                if (startTime.isEmpty() | stopTime.isEmpty()) {
                    ToastUtil.show(mContext, mContext.getString(R.string.please_chose_start_end_time));
                    return;
                }
                choseData.choseTimeLong(startTime, stopTime);
                alertDialog.dismiss();
            }
        });

        v.findViewById(R.id.layout_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setCanceledOnTouchOutside(true);
        final WindowManager windowManager = mContext.getWindowManager();
        // AlertDialog sets this flag when its own content has no text input; clearing it lets the
        // soft keyboard appear for views in the replaced content.
        alertDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        final Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lParams = window.getAttributes();
        // Full display width makes the bottom-gravity dialog span the screen edge to edge.
        lParams.width = (display.getWidth()); // 设置宽度
        window.setAttributes(lParams);
        window.setContentView(v);

    }
}
