/*
 * Shows a paged, filterable list of hotel rooms (search type 1) or residential-complex listings
 * (other types), driven by a SearchBean passed in the fragment arguments. The four tabs of the
 * filter bar open pop-ups for dates, area, and room type, price or sort. Each confirmed pick
 * writes into searchBean, resets paging to 1, clears the active list and calls internet().
 * internet() turns searchBean into request parameters and posts them with request code 0; results
 * are appended in getSuccess(int, JSONArray). The room-type choices are fetched once with code 12
 * and parsed in getSuccess(String, int). Pull-down refresh restarts paging and pull-up advances
 * it.
 */
package com.fenrebex.citysharehouse.module.hotel.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.HotelAdapter;
import com.fenrebex.citysharehouse.adapter.HouseAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.AreaBean;
import com.fenrebex.citysharehouse.bean.AvailabilityBean;
import com.fenrebex.citysharehouse.bean.FangxBean;
import com.fenrebex.citysharehouse.bean.HouseType;
import com.fenrebex.citysharehouse.bean.PinzhixiaoquBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.view.AreaPopupWindow;
import com.fenrebex.citysharehouse.view.DatePop;
import com.fenrebex.citysharehouse.view.HouseSortPop;
import com.fenrebex.citysharehouse.view.HouseTypePop;
import com.fenrebex.citysharehouse.view.PricePop;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表
 */

public class HotelListFragment extends BaseFragment {

    /**
     * Filter bar whose children are the tabs; TabHostClickListener and the date and area callbacks
     * reach children 0 to 3 by index, so it must hold at least four.
     */
    @BindView(R.id.layout_table)
    LinearLayout mainTable;
    /**
     * Recreated by every showDialog call; the tag click handler dismisses it, so tags can only be
     * clicked after showDialog has run.
     */
    private PopupWindow mPopWindow;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.lv_view)
    ListView lvView;
    //列表
    private MBaseAdapter adapter;
    //民宿
    private List<AvailabilityBean> availabilityBeanList = new ArrayList<>();
    //小区
    private List<PinzhixiaoquBean> pinzhixiaoquBeanList = new ArrayList<>();
    //传递进来的搜索内容
    private SearchBean searchBean = new SearchBean();
    //刷新
    public String isRefresh = "onRefresh";
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.house_type)
    TextView tvHouseType;
    //类型
    private int houseType;
    /**
     * Filled by the date pop callbacks and kept between openings; an empty string means that end
     * of the stay has not been chosen yet.
     */
    public String startDates = "", endDates = "";
    /**
     * Inflated once in getdata and reused as the content of every PopupWindow that showDialog
     * builds.
     */
    View contentView;
    TagFlowLayout layoutTag;
    private List<HouseType> houseTypeList;
    /**
     * Room-type names shown as tags; lists holds their ids as strings, and both are parallel to
     * dataBeen by index.
     */
    private List<String> list;
    private List<String> lists;
    /**
     * Room types from the last code-12 response; a tag's click position indexes straight into this
     * list.
     */
    ArrayList<FangxBean.DataBean> dataBeen = new ArrayList<>();
    int mWidthPixels, mHeightPixels;

    /**
     * Requires arguments carrying a "SEARCH_BEAN" parcelable; without one searchBean is null and
     * reading its type throws.
     */
    @Override
    protected void initData() {
        //接受传递过来的数据
        searchBean = getArguments().getParcelable("SEARCH_BEAN");
        //获取类型
        houseType = searchBean.getType();
        for (int i = 0; i < mainTable.getChildCount(); i++) {
            mainTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        // For type 1, tab 2 is room type and tab 3 is sort; otherwise tab 2 is price and tab 3
        // opens the room-type dialog. The adapter is bound to whichever list matches the type, and
        // only that list is ever filled.
        if (houseType == 1) {
            tvHouseType.setText("房型");
            tvSort.setText("排序");
            adapter = new HotelAdapter(availabilityBeanList, getActivity());
        } else {
            tvHouseType.setText("价格");
            tvSort.setText("厅室");
            adapter = new HouseAdapter(pinzhixiaoquBeanList, getActivity());
        }
        lvView.setAdapter(adapter);
        // Page 1, area key type "3" (neither "1" nor "2", so no km or landmark is sent for type 1)
        // and sort "0" (no sort parameter) for the first request.
        searchBean.setNext(1);
        searchBean.setTypes("3");
        searchBean.setSorting("0");
        internet();
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        layoutRefreshLayout.setBottomView(loadingView);
        layoutRefreshLayout.setEnableLoadmore(true);
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉刷新
                searchBean.setNext(1);
                // Clears only the list for the current type before reloading page 1, so the
                // refreshed page replaces the old rows instead of adding to them.
                if (searchBean.getType() == 1) {
                    availabilityBeanList.clear();
                } else {
                    pinzhixiaoquBeanList.clear();
                }
                internet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //上拉加载
                int page = searchBean.getNext();
                searchBean.setNext(++page);
                upLoadMore();
                internet();
            }
        });
        // Fetches room types separately from the listing request; the answer arrives with request
        // code 12.
        getdata();
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_house_list;
    }

    @Override
    public void setListener() {
        super.setListener();
        // The try swallows any exception from the flicker lookup, which always reads the hotel
        // list, so for non-hotel types the bundle may lack "flicker". Type 1 opens hotel details,
        // type 2 opens complex details, and any other type opens nothing.
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                try {
                    bundle.putString("detail", "detail");
                    bundle.putParcelable("searchBean", searchBean);
                    bundle.putString("flicker", availabilityBeanList.get(position).getFlicker());
                } catch (Exception e) {
                }
                if (searchBean.getType() == 1) {
                    bundle.putString("HOUSE_ID", availabilityBeanList.get(position).getId());
                    jumpToActivity(HotelDetailsActivity.class, bundle);
                } else if (searchBean.getType() == 2) {
                    bundle.putString("HOUSE_ID", pinzhixiaoquBeanList.get(position).getId());
                    jumpToActivity(CheckDetailsActivity.class, bundle);
                }
            }
        });
    }

    //房型弹出框
    public void showDialog() {
        // A new focusable window wraps the shared contentView from getdata, so getdata must have
        // run first. It is anchored below the filter bar, and the dismiss listener undoes the 0.5
        // dimming.
        mPopWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        mPopWindow.showAsDropDown(mainTable);
        backgroundAlpha(0.5f);
        mPopWindow.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Changes the alpha of the whole activity window, not just the list.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    //popupwindow消失监听
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    //日期弹出窗口
    private void chooseDate() {
        //创建时间选择弹窗的参数构造器
        DatePop.Builder builder = new DatePop.Builder(mContext);
        builder.setHeight(0.7f, 1.0f);
        //时间改变监听
        builder.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {
            @Override
            public void startDate(String startDate, String date) {
                startDates = startDate;
            }

            @Override
            public void endDate(String endDate, String date) {
                endDates = endDate;
            }

            @Override
            public void finished(String number) {
                // Both ends must have been picked; otherwise only a toast is shown and nothing
                // reloads.
                if (!endDates.equals("") && !startDates.equals("")) {
                    searchBean.setCheck_time(startDates);
                    searchBean.setEnd_time(endDates);
                    TextView textView = (TextView) mainTable.getChildAt(0).findViewById(R.id.time);
                    textView.setTextSize(12);
                    String come = searchBean.getCheck_time();
                    // Drops the first five characters of each date for a compact two-line tab
                    // label; a string shorter than five characters would throw here.
                    come = come.substring(5, come.length());
                    String leave = searchBean.getEnd_time();
                    leave = leave.substring(5, leave.length());
                    textView.setText("住" + come + "\n离" + leave);
                    searchBean.setNext(1);
                    if (searchBean.getType() == 1) {
                        availabilityBeanList.clear();
                    } else {
                        pinzhixiaoquBeanList.clear();
                    }
                    internet();
                } else {
                    ShowToast("你未选择时间");
                }

            }
        });
        builder.create().showAsDropDown(mainTable);
    }

    //排序
    private void chooseHouseSort() {
        HouseSortPop houseSortPop = new HouseSortPop(mContext);
        houseSortPop.setOnchooseListener2(new HouseSortPop.OnChooseItemListener2() {
            @Override
            public void item(int position, String word) {
                // The pop position becomes the sort code as text, for example position 2 gives
                // "2". Position 0 gives "0", which makes internet() send no sort parameter.
                searchBean.setSorting(position + "");
                tvSort.setText(word);
                searchBean.setNext(1);
                if (searchBean.getType() == 1) {
                    availabilityBeanList.clear();
                } else {
                    pinzhixiaoquBeanList.clear();
                }
                internet();
                houseSortPop.dismiss();
            }
        });
        houseSortPop.showAsDropDown(mainTable);
    }

    //获取房型
    public void getdata() {
        // Inflates the tag pop view and resets the name, id and type lists before posting; the
        // response comes back under request code 12.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fangx_layout, null);
        layoutTag = (TagFlowLayout) contentView.findViewById(R.id.layout_fl);
        list = new ArrayList<>();
        lists = new ArrayList<>();
        houseTypeList = new ArrayList<>();
        HttpParams params = new HttpParams();
        params.put("type", houseType);
        params.put("member_id", App.UID);
        params.put("single", "");
        postResponse(Constantssss.GET_HOUSE_TYPE, params, 12, false);
    }

    @Override
    protected void getSuccess(String s, int what) {
        super.getSuccess(s, what);
        // Handles every non-zero code as a room-type response; parse failures are only printed,
        // and the previous tags stay in place.
        if (what != 0) {
            Log.v("this", s);
            try {
                list.clear();
                lists.clear();
                dataBeen.clear();
                FangxBean fangxBean = JSON.parseObject(s, FangxBean.class);
                dataBeen.addAll(fangxBean.getData());
                for (int i = 0; i < dataBeen.size(); i++) {
                    list.add(dataBeen.get(i).getHouse_type());
                    lists.add(dataBeen.get(i).getId() + "");
                }
                // Replaces the tag adapter with the freshly parsed names.
                setData((String[]) list.toArray(new String[list.size()]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //设置房型
    public void setData(final String[] s) {
        // Builds each tag as a plain TextView showing s[i].
        layoutTag.setAdapter(new TagAdapter(s) {
            @Override
            public View getView(FlowLayout parent, int i, Object o) {
                TextView view = new TextView(getActivity());
                view.setTextSize(13);
                view.setText(s[i]);
                view.setTextColor(getActivity().getResources().getColor(R.color.editcolor));
                view.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.fangx));
                return view;
            }
        });

        layoutTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tags live in contentView, which is only shown through mPopWindow, so closing it
                // ends the selection.
                mPopWindow.dismiss();
                // The label that gets updated follows App.TYPE, not houseType.
                if (App.TYPE.equals("1")) {
                    tvHouseType.setText(dataBeen.get(position).getHouse_type());
                } else {
                    tvSort.setText(dataBeen.get(position).getHouse_type());
                }
                // The room-type id is parsed into an int for the request; this throws if the id is
                // not numeric.
                searchBean.setHouseType(Integer.valueOf(dataBeen.get(position).getId()));
                searchBean.setNext(1);
                if (searchBean.getType() == 1) {
                    availabilityBeanList.clear();
                } else {
                    pinzhixiaoquBeanList.clear();
                }
                internet();
                return false;
            }
        });

    }

    //选择房型
    private void chooseHouseType() {
        HouseTypePop.Builder builder = new HouseTypePop.Builder(getActivity());
        //传递类型
        builder.setType(houseType);
        //创建房屋类型弹窗点击事件监听
        builder.setOnHouseTypeItemListener(new HouseTypePop.OnClickHouseTypeItemListener() {
            @Override
            public void onItem(HouseType houseType) {
                tvSort.setText(houseType.getHouse_type());
                searchBean.setHouseType(houseType.getId());
                builder.create().dismiss();
                searchBean.setNext(1);
                if (searchBean.getType() == 1) {
                    availabilityBeanList.clear();
                } else {
                    pinzhixiaoquBeanList.clear();
                }
                internet();
            }
        });
        builder.create().showAsDropDown(mainTable);
    }

    private void popupAreaWindow() {
        // Opens on the current community code; the choice callback is registered after showing,
        // and it only fires on a later pick.
        AreaPopupWindow areaPopWindow = new AreaPopupWindow(mContext, searchBean.getCommunitycode(), "SMALL");
        areaPopWindow.setHeight(0.5f, 1.0f);
        areaPopWindow.showAsDropDown(mainTable, searchBean.getCity(), 0);


        areaPopWindow.setOnChooseItemlistener(new AreaPopupWindow.OnChooseItemListener() {
            @Override
            public void chooseItem(AreaBean name, AreaBean km) {
                Log.v("this", "chooseItem" + km.getId() + "-" + name.getId());
                TextView textView = (TextView) mainTable.getChildAt(1).findViewById(R.id.tv_area);
                textView.setText(name.getTitie() + km.getTitie());
                // The chosen entry's id goes into km, and its type ("1" or "2") decides whether
                // internet() sends it as km or landmark for hotels. The tab label joins both
                // titles.
                searchBean.setKm(name.getId());
                searchBean.setCommunity(name.getTitie());
                searchBean.setTypes(name.getType());
                searchBean.setNext(1);
                if (searchBean.getType() == 1) {
                    availabilityBeanList.clear();
                } else {
                    pinzhixiaoquBeanList.clear();
                }
                internet();
            }
        });

    }

    //点击Tab事件
    class TabHostClickListener implements View.OnClickListener {

        /**
         * The tab position, fixed when the listener is created in initData.
         */
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {

            // Marks only the tapped tab as selected.
            mainTable.getChildAt(0).setSelected(index == 0);
            mainTable.getChildAt(1).setSelected(index == 1);
            mainTable.getChildAt(2).setSelected(index == 2);
            mainTable.getChildAt(3).setSelected(index == 3);

            switch (index) {
                case 0:
                    chooseDate();
                    break;
                case 1:
                    popupAreaWindow();
                    break;
                // Tabs 2 and 3 swap roles by type, which matches the labels set in initData.
                case 2:
                    if (houseType == 1) {
                        showDialog();
                    } else {
                        choosePrice();
                    }
                    break;
                case 3:
                    if (houseType == 1) {
                        chooseHouseSort();
                    } else {
                        showDialog();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    //价格选择
    private void choosePrice() {
        // Slider positions are stored as strings and stand for hundreds, because "00" is appended
        // when displaying or sending them.
        PricePop.Builder builder = new PricePop.Builder(getActivity());

        builder.setOnPriceChangeListener(new PricePop.Builder.OnPriceChangeListener() {
            @Override
            public void maxChange(int position, String textMark) {
                searchBean.setMaxPrice(position + "");

            }

            @Override
            public void minChange(int position, String textMark) {
                searchBean.setMinPrice(position + "");
            }

            @Override
            public void finishedChange() {
                //用于拼接显示最终价格
                tvHouseType.setTextSize(13);
                // Examples: min 0 and max 6 show 不限; min 0 and max 3 show "0-300"; min 2 and max 4
                // show "200-400". The next check then overrides any max of 6 or 0 to 不限, so min 2
                // and max 6 also shows 不限.
                if (searchBean.getMinPrice().equals("0") && searchBean.getMaxPrice().equals("6")) {
                    tvHouseType.setText("不限");
                } else if (searchBean.getMinPrice().equals("0")) {
                    tvHouseType.setText(searchBean.getMinPrice() + "-" + searchBean.getMaxPrice() + "00");
                } else {
                    tvHouseType.setText(searchBean.getMinPrice() + "00-" + searchBean.getMaxPrice() + "00");
                }
                if (searchBean.getMaxPrice().equals("6") || searchBean.getMaxPrice().equals("0")) {
                    tvHouseType.setText("不限");
                }
                searchBean.setNext(1);
                if (searchBean.getType() == 1) {
                    availabilityBeanList.clear();
                } else {
                    pinzhixiaoquBeanList.clear();
                }
                internet();
            }
        });

        builder.create().showAsDropDown(mainTable);

    }

    //网络请求
    private void internet() {
        try {
            Log.v("this", searchBean.getMaxPrice() + "--" + searchBean.getMinPrice());
            HttpParams params = new HttpParams();
            // member_id is only sent when a user id is present.
            if (!App.UID.isEmpty()) {
                params.put("member_id", App.UID);
            }
            if (searchBean.getType() == 1) {
                //如果key类型是1就提交地区
                if (searchBean.getTypes().equals("1")) {
                    params.put("km", searchBean.getKm());
                }
                //如果类型是2就提交商圈
                if (searchBean.getTypes().equals("2")) {
                    params.put("landmark", searchBean.getKm());
                }
                if (!searchBean.getSorting().equals("0")) {
                    //排序
                    params.put("sort", searchBean.getSorting());
                }
                // Worked cases: min "0" and max "3" send max 300 and min 0; min "2" and max "4"
                // send 400 and 200. A max of "6" or "0" then overwrites max_price with "0", and
                // min "2" still sends 200.
                if (!searchBean.getMaxPrice().equals("0") && searchBean.getMinPrice().equals("0")) {
                    params.put("max_price", searchBean.getMaxPrice() + "00");
                    params.put("min_price", searchBean.getMinPrice());
                }
                if (!searchBean.getMinPrice().equals("0") && !searchBean.getMaxPrice().equals("0")) {
                    params.put("max_price", searchBean.getMaxPrice() + "00");
                    params.put("min_price", searchBean.getMinPrice() + "00");
                }
                if (searchBean.getMaxPrice().equals("0") || searchBean.getMaxPrice().equals("6")) {
                    params.put("max_price", "0");
                    if (searchBean.getMinPrice().equals("0")) {
                        params.put("min_price", searchBean.getMinPrice());
                    } else {
                        params.put("min_price", searchBean.getMinPrice() + "00");
                    }
                }

                // City, community, stay dates, page, location, search type and room type are sent
                // on every hotel request.
                params.put("city", searchBean.getCode());
                params.put("community", searchBean.getCommunitycode());
                params.put("check_time", searchBean.getCheck_time());
                params.put("end_time", searchBean.getEnd_time());
                params.put("next", searchBean.getNext());
                params.put("lat", App.LAT);
                params.put("lng", App.LNG);
                params.put("type", searchBean.getType());
                params.put("house_type", searchBean.getHouseType());
                showLoadingDialog();
                postResponse(Constantssss.CONDITION_QUERY, params, 0, false);
            } else {
                if (!searchBean.getMaxPrice().equals("0") && searchBean.getMinPrice().equals("0")) {
                    params.put("max_price", searchBean.getMaxPrice() + "00");
                    params.put("min_price", searchBean.getMinPrice());
                }
                if (!searchBean.getMinPrice().equals("0") && !searchBean.getMaxPrice().equals("0")) {
                    params.put("max_price", searchBean.getMaxPrice() + "00");
                    params.put("min_price", searchBean.getMinPrice() + "00");
                }
                if (searchBean.getMaxPrice().equals("0") || searchBean.getMaxPrice().equals("6")) {
                    params.put("max_price", "0");
                    if (searchBean.getMinPrice().equals("0")) {
                        params.put("min_price", searchBean.getMinPrice());
                    } else {
                        params.put("min_price", searchBean.getMinPrice() + "00");
                    }
                }

                params.put("landmark", searchBean.getKm());
                params.put("check_time", searchBean.getCheck_time());
                params.put("end_time", searchBean.getEnd_time());
                params.put("city", searchBean.getCode());
                params.put("community", searchBean.getCommunitycode());
                params.put("lat", App.LAT);
                params.put("lng", App.LNG);
                params.put("next", searchBean.getNext());
                params.put("type", searchBean.getType());
                params.put("house_type", searchBean.getHouseType());
                showLoadingDialog();
                postResponse(Constantssss.CONDITION_XIAOQU, params, 0, false);

            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        if (what != 12) {
            lvView.setBackgroundResource(R.color.bg);
            if (searchBean.getType() == 1) {
                judgeClearList(availabilityBeanList);
                availabilityBeanList.addAll(JSON.parseArray(data.toString(), AvailabilityBean.class));
                // An empty result after appending swaps in a placeholder background.
                if (availabilityBeanList.isEmpty()) {
                    lvView.setBackgroundResource(R.mipmap.nullbeij);
                }
            } else {
                judgeClearList(pinzhixiaoquBeanList);
                pinzhixiaoquBeanList.addAll(JSON.parseArray(data.toString(), PinzhixiaoquBean.class));
                if (pinzhixiaoquBeanList.isEmpty()) {
                    lvView.setBackgroundResource(R.mipmap.nullbeij);
                }
            }
            adapter.notifyDataSetChanged();
            // Both spinners are stopped regardless of which gesture started the request.
            layoutRefreshLayout.finishRefreshing();
            layoutRefreshLayout.finishLoadmore();
        }
    }


}
