/*
 * Shows a list of houses under a tab row and, from the first tab, a pop-up month calendar for
 * choosing a start and end day. initHotelTime fills datas with thirteen months of header and day
 * cells, and initDataPopupWindow hands that same list to a seven-column grid inside the pop-up.
 * The chosen range is kept only as two list positions, saved through spUtils in the "reserv" group
 * under "start" and "stop", with -1 meaning unset. The first tab resets both, grid taps rewrite
 * them and redraw the grid, and the host window is dimmed while the pop-up is open.
 */
package com.fenrebex.citysharehouse.module.reservation.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.HouseListAdapter;
import com.fenrebex.citysharehouse.adapter.ReservationAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.MonthTimeBean;
import com.fenrebex.citysharehouse.module.reservation.activity.HouseDetailsActivity;
import com.fenrebex.citysharehouse.utils.SPUtils;
import com.fenrebex.citysharehouse.utils.Utilssss;

import java.util.ArrayList;
import java.util.Calendar;

public class HouseListFragment extends BaseFragment {
    @BindView(R.id.layout_table)
    LinearLayout mainTable;
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    /**
     * Flat list behind the calendar grid: each month adds one style 1 header, then style 2 cells
     * where day 0 is blank padding and days 1 onward are real dates, so list positions rise with
     * date.
     */
    private ArrayList<MonthTimeBean> datas = new ArrayList<>();
    private PopupWindow  DatapopupWindow = null;
    private HouseListAdapter houseListAdapter;  @Override
    protected void initData() {
        // Each child of the tab row gets a listener holding its own index. initHotelTime runs
        // before initDataPopupWindow, so datas is already full when the grid adapter is built from
        // it. The refresh layout then gets a header and bottom view, and the house list is filled
        // from Utilssss.getListString(10).
        for (int i = 0; i < mainTable.getChildCount(); i++) {
            mainTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
initHotelTime();
initDataPopupWindow();
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        layoutRefreshLayout.setBottomView(loadingView);
        layoutRefreshLayout.setEnableLoadmore(false); // 是否启用加载功能
houseListAdapter=new HouseListAdapter(Utilssss.getListString(10),getActivity());
        lvView.setAdapter(houseListAdapter);
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_house_list;
    }
@Override
    public void setListener() {
        super.setListener();
        // Every row opens HouseDetailsActivity; the tapped position is not passed on.
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                jumpToActivity(HouseDetailsActivity.class);
            }
        });
    }

    /**
     * Click handler for one tab, created once per child with that child's index.
     */
    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Marks only the clicked tab as selected among the first four children, so mainTable
            // needs at least four children.
            mainTable.getChildAt(0).setSelected(index == 0);
            mainTable.getChildAt(1).setSelected(index == 1);
            mainTable.getChildAt(2).setSelected(index == 2);
            mainTable.getChildAt(3).setSelected(index == 3);
            // Only the first tab does more: it clears any saved range to -1 before dimming the
            // window and showing the calendar below the tab row.
            if(index == 0) {
                spUtils.put("reserv", "start", -1);
                spUtils.put("reserv", "stop", -1);
                backgroundAlpha(0.5f);
                DatapopupWindow.showAsDropDown(mainTable, 0, 0);
            }
        }
    }
    /**
     * Builds thirteen months in a row, starting with the current one. month starts as the
     * zero-based Calendar.MONTH and is raised by one before use, giving a one-based month, and
     * wraps from 12 to January of next year. Example: in March (MONTH 2) the loop yields March to
     * December, then January to March of the following year.
     */
    private void initHotelTime(){
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        for (int i = 0; i < 13; i++) {
            MonthTimeBean monthTimeEntity =new MonthTimeBean();
            // Within thirteen passes this branch runs at most once; it takes the year from the
            // current year plus one.
            if(month >= 12){
                year = c.get(Calendar.YEAR)+ 1;
                month = 1;
                monthTimeEntity.setYear(year);
                monthTimeEntity.setMonth(month);
            }else {
                month += 1;
                monthTimeEntity.setYear(year);
                monthTimeEntity.setMonth(month);
            }
            //给datas[months]添加月份标题
            monthTimeEntity.setStyle(1);
            datas.add(monthTimeEntity);
            // Calendar set to the first of this month. DAY_OF_WEEK runs from 1 for Sunday to 7 for
            // Saturday, so dayOfWeek - 1 blank cells put day 1 under its column in a Sunday-first
            // week. Example: a month starting on Wednesday (4) gets three blanks.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR,monthTimeEntity.getYear());
            calendar.set(Calendar.MONTH,monthTimeEntity.getMonth()-1);
            calendar.set(Calendar.DATE,1);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            //填空占位置
            for(int j=0;j<dayOfWeek-1;j++){
                MonthTimeBean timeBean=new MonthTimeBean();
                timeBean.setStyle(2);
                timeBean.setDay(0);
                timeBean.setYear(monthTimeEntity.getYear());
                timeBean.setMonth(monthTimeEntity.getMonth());
                timeBean.setMonthPosition(i);
                datas.add(timeBean);
            }
            //逐一计算出本月有多少天
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);
            for(int j=1;j<=calendar.get(Calendar.DATE);j++){
                MonthTimeBean timeBean=new MonthTimeBean();
                timeBean.setStyle(2);
                timeBean.setDay(j);
                timeBean.setYear(monthTimeEntity.getYear());
                timeBean.setMonth(monthTimeEntity.getMonth());
                timeBean.setMonthPosition(i);
                datas.add(timeBean);
            }
        }
    }
    /**
     * Builds the calendar pop-up once; every later first-tab click shows this same window. It is
     * full width with content height, and its adapter shares datas with this fragment.
     */
    private void initDataPopupWindow() {
        DatapopupWindow = new PopupWindow(getActivity());
        DatapopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        DatapopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_hotel_time, null);
        DatapopupWindow.setContentView(v);
        DatapopupWindow.setBackgroundDrawable(new BitmapDrawable());
        DatapopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        RecyclerView rcView = (RecyclerView)v.findViewById(R.id.rc_view);
        final ReservationAdapter reservationAdapter = new ReservationAdapter(getActivity(),datas);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 7, GridLayoutManager.VERTICAL, false);
        rcView.setLayoutManager(layoutManager);
        rcView.setAdapter(reservationAdapter);
        reservationAdapter.setOnItemClickListener(new ReservationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                /**
                 * 不同条件的点击情况
                 */
                if(datas.get(position).getStyle() == 2 && datas.get(position).getDay() != 0) {

                    if (((Integer) spUtils.get("reserv","start", -1)) == -1){
                        spUtils.put("reserv","start", position);
                        spUtils.put("reserv","stop", -1);
                    }else{
                        if (position > ((Integer) spUtils.get("reserv","start", -1))){
                            if (((Integer) spUtils.get("reserv","stop",-1)) == -1){
                                spUtils.put("reserv","stop", position);
                            }else{
                                spUtils.put("reserv","start", position);
                                spUtils.put("reserv","stop",-1);
                            }
                        }else {
                            spUtils.put("reserv","start", position);
                            spUtils.put("reserv","stop", -1);
                        }
                    }
                    // Redraws the whole grid so the adapter can show the new range.
                    reservationAdapter.notifyDataSetChanged();
                }
            }
        });
        // Both this button and layout_fanhui only dismiss; the dismiss listener restores full
        // alpha, and the saved start and stop stay as they are.
        v.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatapopupWindow.dismiss();
            }
        });
        v.findViewById(R.id.layout_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatapopupWindow.dismiss();
            }
        });
        // Replaces the background set earlier with a transparent color, and makes the pop-up
        // focusable with outside touches off.
        DatapopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        DatapopupWindow.setOutsideTouchable(false);
        DatapopupWindow.setFocusable(true);
    }
    /**
     * 改变背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the host window's alpha: 0.5 dims the screen behind the pop-up and 1 restores it.
        // getActivity() must be non-null, so call this only while the fragment is attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
}
