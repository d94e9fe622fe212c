/*
 * Builds the hotel search screen: it gathers a city, area, check-in and check-out dates, price
 * range and house type into one SearchBean, then hands that bean in a Bundle to a search or hotel
 * list screen. initData seeds defaults (a fixed city and code, zero prices, today and tomorrow),
 * wires the house-type tags and posts the house-type request, whose reply arrives in getSuccess
 * under code 12. Each picker popup and the city list result write straight into the shared
 * searchBean and the matching TextView. onClick checks the bean's dates, and the area when one is
 * shown, before leaving.
 */
package com.fenrebex.citysharehouse.module.hotel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.city_list_library.activity.CityListActivity;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.TagAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.AreaBean;
import com.fenrebex.citysharehouse.bean.FangxBean;
import com.fenrebex.citysharehouse.bean.HouseType;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.SearchHousingActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.TimeUtil;
import com.fenrebex.citysharehouse.view.AreaPopupWindow;
import com.fenrebex.citysharehouse.view.DatePop;
import com.fenrebex.citysharehouse.view.FlowRadioGroup;
import com.fenrebex.citysharehouse.view.FlowTagLayout;
import com.fenrebex.citysharehouse.view.OnTagSelectListener;
import com.fenrebex.citysharehouse.view.PricePop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class HotelScreenFragment extends BaseFragment {


    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.total_day)
    TextView tvTotalDay;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.hotel_type)
    FlowRadioGroup rbgHotel;

    /**
     * Sent as the "type" parameter of the house-type request in getdatas.
     */
    private final int type = 1;
    ArrayList<FangxBean.DataBean> dataBeen = new ArrayList<>();
    @BindView(R.id.tv_city)
    TextView tvCity;
    private List<HouseType> houseTypeList;
    @BindView(R.id.size_flow_layout)
    FlowTagLayout mSizeFlowTagLayout;

    /**
     * Shared search state: every picker callback writes into it, and onClick passes this same
     * instance on.
     */
    private SearchBean searchBean = new SearchBean();
    /**
     * Defaults used until a city is picked; code is also handed to the area popup and is replaced
     * in onActivityResult.
     */
    String city = "成都市";
    String code = "510100";
    private String TodayCalendar;
    private String TommoCalendar;


    @Override
    protected void initData() {
        chooseHotelType();
        tvCity.setText(city);

        searchBean.setCode(code);


        // Both prices start at "0", the same value choosePrice writes back when the upper bound is
        // left open.
        searchBean.setMaxPrice("0");
        searchBean.setMinPrice("0");

        // The tag adapter and the lists made in getdatas must exist before the reply reaches
        // getSuccess, which fills them.
        setFlowTagLayout();

        getdatas();


        // Dates are set last, so the bean starts with today and tomorrow as its default stay.
        getData();
    }

    /**
     * Fills the default one-night stay: today and the following day, both as yyyy-MM-dd, go into
     * the bean and into the two labels.
     */
    public void getData(){
        Date date = new Date();//取时间

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        date = calendar.getTime();
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
        TodayCalendar = formatter2.format(date);
        System.out.println(formatter2.format(date));


        // Calendar.add rolls over month and year ends, so the last day of a month is followed by
        // the first of the next.
        calendar.add(Calendar.DATE,1);//把日期往后增加一天.整数往后推,负数往前移动
        date=calendar.getTime(); //这个时间就是日期往后推一天的结果
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        TommoCalendar = formatter.format(date);


        searchBean.setCheck_time(TodayCalendar);
        searchBean.setEnd_time(TommoCalendar);

        tvCome.setText(TodayCalendar+" 入住");
        tvLeave.setText(TommoCalendar+ " 离店");
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_hotel_screen;
    }

    @OnClick({R.id.layout_time, R.id.tv_up, R.id.layout_city, R.id.layout_serach, R.id.layout_area, R.id.layout_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_time:
                chooseDate();
                break;
            case R.id.tv_up:
                // An empty area label means no area was picked, so the date-only search screen
                // opens; otherwise the area route is taken, which also needs both dates.
                if (tvArea.getText().toString().trim().equals("")) {
                    if (checkTime()) {
                        Intent intent = new Intent(getActivity(), SearchHousingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("SEARCH_BEAN", searchBean);
                        intent.putExtra("BUNDLE_SEARCH_BEAN", bundle);
                        jumpToActivity(intent);
                    }
                } else {
                    if (checkCityArea()) {
                        Intent intents = new Intent(getActivity(), HotelActivity.class);
                        Bundle bundles = new Bundle();
                        // Global flags are set before the jump: App.TYPE becomes "1", and br is
                        // "2" unless App.RRSERVATION is 1.
                        App.TYPE = "1";
                        searchBean.setBr("2");
                        if (App.RRSERVATION == 1) {
                            searchBean.setBr("1");
                        }
                        bundles.putParcelable("SEARCH_BEAN", searchBean);
                        intents.putExtra("BUNDLE_SEARCH_BEAN", bundles);
                        jumpToActivity(intents);
                    }
                }

                break;
            case R.id.layout_city:
                Log.e("==", "test2");
                // Request code 10 is matched in onActivityResult, which also expects result code
                // 11.
                Intent intent = new Intent(getActivity(), CityListActivity.class);
                intent.putExtra("LOCATION_CITY", App.CITY);
                startActivityForResult(intent, 10);
                break;
            case R.id.layout_serach:
                if(checkTime()){
                    Intent intent1 = new Intent(getActivity(), SearchHousingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("SEARCH_BEAN", searchBean);
                    intent1.putExtra("BUNDLE_SEARCH_BEAN", bundle);
                    jumpToActivity(intent1);
                }

                break;
            case R.id.layout_area:
                popupAreaWindow();
                break;
            case R.id.layout_price:
                choosePrice();
                break;
        }

    }

    /**
     * Also stamps type 1 on the bean, so every path through this check sends that type. Returns
     * false and shows a toast for the first missing date, check-in before check-out.
     */
    private boolean checkTime() {
        searchBean.setType(1);
        boolean flag = true;
        searchBean.setCheck_time(searchBean.getCheck_time());
        searchBean.setEnd_time(searchBean.getEnd_time());
        if (searchBean.getCheck_time() == null || searchBean.getCheck_time().isEmpty()) {
            flag = false;
            ShowToast(getString(R.string.please_choose_check_in_time));
        } else if (searchBean.getEnd_time() == null || searchBean.getEnd_time().isEmpty()) {
            flag = false;
            ShowToast(getString(R.string.please_choose_leave_time));
        }
        return flag;
    }

    /**
     * Resets next to 0, then needs a non-empty area label and both dates; with no area only the
     * area toast is shown and the dates are not checked.
     */
    public boolean checkCityArea() {
        searchBean.setNext(0);
        boolean flag = false;
        if (tvArea.getText() == null || tvArea.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_choose_area));
        } else {
            if (checkTime()) {
                flag = true;
            }
        }
        return flag;
    }


    private List<String> list;
    private List<String> lists;

    /**
     * Resets both tag lists before posting; member_id comes from App.UID and the reply comes back
     * to getSuccess under code 12.
     */
    public void getdatas() {
        list = new ArrayList();
        lists = new ArrayList();
        houseTypeList = new ArrayList<>();
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("member_id", App.UID);
        params.put("single", "");
        postResponse(Constantssss.GET_HOUSE_TYPE, params, 12, false);
    }

    private TagAdapter<String> mSizeTagAdapter;

    public void setFlowTagLayout() {
        mSizeTagAdapter = new TagAdapter<String>(getActivity());
        // Mode 1 is passed to the tag layout; the listener below still loops over every selected
        // index.
        mSizeFlowTagLayout.setTagCheckedMode(1);
        mSizeFlowTagLayout.setAdapter(mSizeTagAdapter);
        mSizeFlowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {

                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        // Selected positions index lists, which holds ids in the same order as the
                        // tag labels; with several selected, the last one in selectedList wins.
                        // This and the rbgHotel listener both write the same houseType field, so
                        // the latest pick from either one is kept.
                        searchBean.setHouseType(Integer.valueOf(lists.get(i)));
                    }
                }

            }
        });

    }


    @Override
    protected void getSuccess(String s, int what) {
        super.getSuccess(s, what);
        // Only the house-type reply is handled here; other codes go to the base class alone.
        if (what == 12) {
            try {
                // All three lists are cleared first, so a repeated reply does not pile up entries;
                // list and lists stay parallel, label and id at the same index.
                list.clear();
                lists.clear();
                dataBeen.clear();
                FangxBean fangxBean = JSON.parseObject(s, FangxBean.class);
                dataBeen.addAll(fangxBean.getData());
                for (int i = 0; i < dataBeen.size(); i++) {
                    list.add(dataBeen.get(i).getHouse_type());
                    lists.add(dataBeen.get(i).getId() + "");
                }
                // The tag layout is made visible only here, when at least one type came back.
                if (!list.isEmpty()) {
                    mSizeFlowTagLayout.setVisibility(View.VISIBLE);
                }
                mSizeTagAdapter.onlyAddAll(list);
            } catch (Exception e) {
                // Parse or null errors are printed and otherwise ignored, which can leave the
                // lists empty or partly filled.
                e.printStackTrace();
            }

        }
    }


    private String day;
    private String month;
    private String year;

    private String day1;

    /**
     * Formats a Date as yyyy-MM-dd with a new formatter on each call.
     */
    public static String dateToStr(Date dateDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(dateDate);
    }

    /**
     * Each callback gives a value for the bean and a separate text for the label, so the stored
     * value and the shown text can differ in format.
     */
    private void chooseDate() {
        DatePop.Builder builder = new DatePop.Builder(getActivity());
        builder.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {
            @Override
            public void startDate(String startDate, String date) {
                searchBean.setCheck_time(startDate);
                tvCome.setText(date);
            }

            @Override
            public void endDate(String endDate, String date) {
                searchBean.setEnd_time(endDate);
                tvLeave.setText(date);
            }

            @Override
            public void finished(String number) {
                // Only the end date is checked; when it is set, TimeUtil's difference between
                // check-in and check-out is appended to the total label.
                if (TextUtils.isEmpty(searchBean.getEnd_time())) {
                    ShowToast("请选择结束日期");
                } else {
                    tvTotalDay.setText("    共" + TimeUtil.getTimeDifference(searchBean.getCheck_time(), searchBean.getEnd_time()));
                }
            }
        });
        builder.setHeight(0.7f, 1.0f);
        builder.create().showAtLocation((View) rootView.findViewById(R.id.pop_content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The price popup reports positions, not amounts; each is stored as a string and shown with
     * "00" appended, so the label reads in hundreds.
     */
    private void choosePrice() {
        PricePop.Builder builder = new PricePop.Builder(getActivity());
        builder.setOnPriceChangeListener(new PricePop.Builder.OnPriceChangeListener() {
            @Override
            public void maxChange(int position, String text) {
                searchBean.setMaxPrice(position + "");
            }

            @Override
            public void minChange(int position, String text) {
                searchBean.setMinPrice(position + "");
            }

            @Override
            public void finishedChange() {
                // Example: min 2 and max 5 show 200—500; min 0 and max 5 show 0—500.
                if (searchBean.getMinPrice().equals("0")) {
                    tvPrice.setText("0" + "—" + searchBean.getMaxPrice() + "00");
                } else {
                    tvPrice.setText(searchBean.getMinPrice() + "00" + "—" + searchBean.getMaxPrice() + "00");
                }
                // A max of 0 or 6 replaces the label with an open upper bound and stores max as
                // "0"; for example, min 3 and max 6 show 300—不限 with max "0".
                if (searchBean.getMaxPrice().equals("0") || searchBean.getMaxPrice().equals("6")) {
                    tvPrice.setText(searchBean.getMinPrice() + "00" + "—不限");
                    searchBean.setMaxPrice("0");
                }
            }
        });
        builder.create().showAtLocation((View) rootView.findViewById(R.id.pop_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * The popup gets the current city code and the bean's city, which is set only after a pick in
     * onActivityResult.
     */
    private void popupAreaWindow() {
        AreaPopupWindow areaPopupWindow = new AreaPopupWindow(getActivity(), code, "BIG");
        areaPopupWindow.setHeight(0.5f, 1.0f);
        areaPopupWindow.showAtLocation(rootView.findViewById(R.id.pop_content), Gravity.BOTTOM, 0, 0, searchBean.getCity(), 1);
        areaPopupWindow.setOnChooseItemlistener(new AreaPopupWindow.OnChooseItemListener() {
            @Override
            public void chooseItem(AreaBean area, AreaBean km) {

                // Area and distance both come from the chosen pair; the label joins the two titles
                // with no separator.
                searchBean.setKm(km.getId());
                searchBean.setCommunity(area.getTitie());
                searchBean.setCommunitycode(area.getId());
                tvArea.setText(area.getTitie() + km.getTitie());
            }
        });
    }

    /**
     * Loads the radio group with type 1 and copies each picked HouseType id into the bean.
     */
    private void chooseHotelType() {
        rbgHotel.initData(1);
        rbgHotel.setOnHouseTypeItemListener(new FlowRadioGroup.OnClickHouseTypeItemListener() {
            @Override
            public void onItem(HouseType houseType) {
                searchBean.setHouseType(houseType.getId());
            }
        });
    }

    //选择城市回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the city list's reply (request 10, result 11) is handled; it replaces both city and
        // code, so later area popups use the new code.
        if (requestCode == 10 && resultCode == 11) {
            city = data.getStringExtra("CITY");
            code = data.getStringExtra("code");
            tvCity.setText(city);
            searchBean.setCity(city);
            searchBean.setCode(code);
        }
    }


}
