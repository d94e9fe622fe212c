/*
 * Builds a community housing search from the user's choices and opens the matching result screen.
 * A single SearchBean collects every choice: city from a picker activity, stay dates from a date
 * pop-up, a price range, an area, and a house type from either a radio group or a tag list loaded
 * from the server. initData resets the prices, wires both house-type controls, fills today and
 * tomorrow as default dates and requests the type list. getSuccess turns that reply into two
 * index-aligned lists, and the tag listener uses them to map a tapped tag to its id. The search
 * button validates the bean and routes by whether an area was chosen.
 */
package com.fenrebex.citysharehouse.module.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.fenrebex.citysharehouse.bean.HouseTBean;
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

public class CommunityFragment extends BaseFragment {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.total_day)
    TextView tvTotalDay;
    @BindView(R.id.house_type)
    FlowRadioGroup rbgHouse;
    private SearchBean searchBean = new SearchBean();
    private String TodayCalendar, TommoCalendar, day1, year, month, day;
    private Activity mActivity;
    /**
     * One constant used as the radio group's data kind and as the search type written by
     * checkTime; getFX sends the literal 2 separately.
     */
    private final int type = 2;
    ArrayList<HouseTBean.DataBean> dataBeens = new ArrayList<>();
    /**
     * list holds house-type names for the tags and lists holds their ids as strings at the same
     * index, so a tag position picks its id from lists.
     */
    private List<String> list, lists;
    @BindView(R.id.size_flow_layout)
    FlowTagLayout mSizeFlowTagLayout;
    private TagAdapter<String> mSizeTagAdapter;
    /**
     * Default city name and area code; the code is what popupAreaWindow loads areas for, and
     * onActivityResult overwrites both.
     */
    String city = "成都市";
    String code = "510100";

    @Override
    protected void initData() {
        list = new ArrayList<>();
        lists = new ArrayList<>();
        mActivity = getActivity();
        // Both prices start as "0", which choosePrice treats as no lower bound and as an unlimited
        // upper bound.
        searchBean.setMaxPrice("0");
        searchBean.setMinPrice("0");
        setFlowTagLayout();
        chooseHouseType();
        tvCity.setText(city);
        getData();
        getFX();
    }

    public void setFlowTagLayout() {
        mSizeTagAdapter = new TagAdapter<String>(getActivity());
        mSizeFlowTagLayout.setTagCheckedMode(1);
        mSizeFlowTagLayout.setAdapter(mSizeTagAdapter);
        mSizeFlowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        // Each selected index sets the house type in turn, so with several tags
                        // selected the last one wins; the id string is parsed back to an int.
                        searchBean.setHouseType(Integer.valueOf(lists.get(i)));
                    }
                }
            }
        });
    }

    /**
     * Sets the default stay to one night, checked in today and out tomorrow, in yyyy-MM-dd form
     * for both the bean and the two labels.
     */
    public void getData() {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        date = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        TodayCalendar = formatter.format(date);
        // Calendar.add rolls over month and year ends, so the last day of a month yields the first
        // of the next.
        calendar.add(Calendar.DATE, 1);//日期加1
        date = calendar.getTime();
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        TommoCalendar = formatter.format(date);
        searchBean.setCheck_time(TodayCalendar);
        searchBean.setEnd_time(TommoCalendar);
        tvCome.setText(TodayCalendar + " 入住");
        tvLeave.setText(TommoCalendar + " 离店");
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_reservation;
    }

    @OnClick({R.id.layout_area, R.id.layout_serach, R.id.layout_time, R.id.tv_up, R.id.layout_city, R.id.layout_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_time:
                chooseDate();
                break;
            // An empty area label sends the search to SearchHousingActivity and needs only dates;
            // a chosen area sends it to HotelActivity and also needs the community set by
            // popupAreaWindow.
            case R.id.tv_up:
                if (tvArea.getText().toString().trim().equals("")) {
                    if (checkTime()) {
                        Intent intent = new Intent(getActivity(), SearchHousingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("SEARCH_BEAN", searchBean);
                        intent.putExtra("BUNDLE_SEARCH_BEAN", bundle);
                        jumpToActivity(intent);
                    }
                } else {
                    if (checkData()) {
                        // Both br and the global App.TYPE are set to "2" only on this area route;
                        // the other route leaves them as they were.
                        searchBean.setBr("2");
                        Intent intents = new Intent(mActivity, HotelActivity.class);
                        Bundle bundles = new Bundle();
                        bundles.putParcelable("SEARCH_BEAN", searchBean);
                        App.TYPE = "2";
                        intents.putExtra("BUNDLE_SEARCH_BEAN", bundles);
                        jumpToActivity(intents);
                    }
                }
                break;
            case R.id.layout_serach:
                if (checkTime()) {
                    Intent intent = new Intent(mActivity, SearchHousingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("SEARCH_BEAN", searchBean);
                    intent.putExtra("BUNDLE_SEARCH_BEAN", bundle);
                    jumpToActivity(intent);
                }
                break;
            case R.id.layout_city:
                Intent intent = new Intent(mActivity, CityListActivity.class);
                intent.putExtra("LOCATION_CITY", App.CITY);
                // Request code 10 is matched in onActivityResult, which only accepts result code
                // 11 from the city list.
                startActivityForResult(intent, 10);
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
     * Requests the house-type list for type 2 and the current member; the reply arrives in
     * getSuccess.
     */
    public void getFX() {
        HttpParams params = new HttpParams();
        params.put("type", 2);
        params.put("member_id", App.UID);
        params.put("single", "");
        postResponse(Constantssss.GET_HOUSE_TYPE, params, 10, false);
    }

    @Override
    protected void getSuccess(String s, int what) {
        super.getSuccess(s, what);
        try {
            HouseTBean dataBean = JSON.parseObject(s, HouseTBean.class);
            // The three lists are cleared and rebuilt together so that tag positions and ids stay
            // aligned.
            list.clear();
            lists.clear();
            dataBeens.clear();
            dataBeens.addAll(dataBean.getData());
            for (int i = 0; i < dataBeens.size(); i++) {
                list.add(dataBeens.get(i).getHouse_type());
                lists.add("" + dataBeens.get(i).getId());
            }
            // The tag layout is made visible only when at least one type came back; an empty reply
            // leaves its visibility unchanged.
            if (!list.isEmpty()) {
                mSizeFlowTagLayout.setVisibility(View.VISIBLE);
            }

            mSizeTagAdapter.onlyAddAll(list);
        } catch (Exception e) {

        }
    }

    private void chooseDate() {
        DatePop.Builder builder = new DatePop.Builder(mActivity);
        builder.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {
            @Override
            public void startDate(String startDate, String date) {
                // Start and end are stored in the bean as the pop-up's first argument, while the
                // labels show its second, display form.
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
                // With no end date the user gets a toast; otherwise the label shows the night
                // count TimeUtil derives from the two stored dates.
                if (TextUtils.isEmpty(searchBean.getEnd_time())) {
                    ShowToast("请选择结束日期");
                } else {
                    //判断两个日期为几天
                    tvTotalDay.setText("    共" + TimeUtil.getTimeDifference(searchBean.getCheck_time(), searchBean.getEnd_time()));
                }
            }
        });
        builder.setHeight(0.7f, 1.0f);
        builder.create().showAtLocation((View) rootView.findViewById(R.id.pop_content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Stores the pop-up's slider positions as strings, where each step is worth one hundred, and
     * writes the range label when the user finishes.
     */
    private void choosePrice() {
        PricePop.Builder builder = new PricePop.Builder(getActivity());
        builder.setOnPriceChangeListener(new PricePop.Builder.OnPriceChangeListener() {
            @Override
            public void maxChange(int position, String textMark) {
                searchBean.setMaxPrice("" + position);
            }

            @Override
            public void minChange(int position, String textMark) {
                searchBean.setMinPrice("" + position);
            }

            @Override
            public void finishedChange() {
                // The label appends "00" to each position, so min 2 and max 4 reads "200—400", and
                // min 0 with max 4 reads "0—400".
                if (searchBean.getMinPrice().equals("0")) {
                    tvPrice.setText("0—" + searchBean.getMaxPrice() + "00");
                } else {

                    tvPrice.setText(searchBean.getMinPrice() + "00—" + searchBean.getMaxPrice() + "00");
                }
                // Max 0 or 6 means no upper limit: min 2 with max 6 reads "200—不限", and the bean's
                // max is stored as "0" so the search sends no cap.
                if (searchBean.getMaxPrice().equals("0") || searchBean.getMaxPrice().equals("6")) {
                    //只要+号就走这里
                    tvPrice.setText(searchBean.getMinPrice() + "00—不限");
                    searchBean.setMaxPrice("0");
                }
            }
        });
        builder.create().showAtLocation((View) rootView.findViewById(R.id.pop_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Lists the areas of the current city code and, on a pick, stores the community id and name in
     * the bean.
     */
    private void popupAreaWindow() {
        AreaPopupWindow areaPopWindow = new AreaPopupWindow(mActivity, code,
                "BIG");
        areaPopWindow.setHeight(0.5f, 1.0f);
        areaPopWindow.hideNeighborhood(1);
        areaPopWindow.showAtLocation(rootView.findViewById(R.id.pop_content), Gravity.BOTTOM, 0, 0, searchBean.getCity(), 1);
        // The listener is attached after the window is shown.
        areaPopWindow.setOnChooseItemlistener(new AreaPopupWindow.OnChooseItemListener() {
            @Override
            public void chooseItem(AreaBean name, AreaBean km) {
                searchBean.setCommunitycode(name.getId());
                searchBean.setCommunity(name.getTitie());
                // The label joins both titles; once it is non-empty, tv_up takes the HotelActivity
                // route.
                tvArea.setText(name.getTitie() + km.getTitie());
            }
        });
    }


    private void chooseHouseType() {
        rbgHouse.initData(type);
        rbgHouse.setOnHouseTypeItemListener(new FlowRadioGroup.OnClickHouseTypeItemListener() {
            @Override
            public void onItem(HouseType houseType) {
                // This group and the tag layout both write houseType, so whichever the user
                // touched last decides the search.
                searchBean.setHouseType(houseType.getId());
            }
        });
    }

    /**
     * Checks that both dates are present, showing a toast for the first one missing, and sets the
     * search type as a side effect even when the check fails.
     */
    private boolean checkTime() {
        boolean check = false;
        searchBean.setType(type);
        searchBean.setCheck_time(searchBean.getCheck_time());
        searchBean.setEnd_time(searchBean.getEnd_time());
        if (searchBean.getCheck_time() == null || searchBean.getCheck_time().isEmpty()) {
            ShowToast(getString(R.string.please_choose_check_in_time));
        } else if (searchBean.getEnd_time() == null || searchBean.getEnd_time().isEmpty()) {
            ShowToast(getString(R.string.please_choose_leave_time));
        } else {
            check = true;
        }
        return check;
    }

    /**
     * Resets the next field to 0 on every call, then requires a community before checking dates,
     * so a missing area is reported ahead of missing dates.
     */
    public boolean checkData() {
        boolean check = false;
        searchBean.setNext(0);
        if (searchBean.getCommunity() == null || searchBean.getCommunity().isEmpty()) {
            ShowToast(getString(R.string.please_choose_area));
        } else if (checkTime()) {
            check = true;
        }
        return check;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the city picker's reply is handled. It assumes data is non-null and carries CITY
        // and code extras, and the new code becomes the one the next area pop-up loads.
        if (requestCode == 10 && resultCode == 11) {
            city = data.getStringExtra("CITY");
            code = data.getStringExtra("code");
            tvCity.setText(city);
            searchBean.setCity(city);
            searchBean.setCode(code);
        }
    }
}
