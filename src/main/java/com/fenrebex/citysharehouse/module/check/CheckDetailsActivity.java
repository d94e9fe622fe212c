/*
 * Shows the full details of one rentable house and lets the user favourite it, book it, view its
 * photos and video, and navigate to it. The house id, a request-order string and a parcelled
 * search bean come from the launching intent; each onResume posts the request named by that order
 * string. Every request goes through postResponse with an integer tag, and getSuccess and getCode
 * branch on the same tags to parse the reply. A detail reply fills houseBean and the shared image
 * and facility lists, then setLocalData copies it into the views and map. Booking replies walk a
 * deposit and admittance check before opening the booking screen.
 */
package com.fenrebex.citysharehouse.module.check;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.example.city_list_library.activity.CityListActivity;
import com.loonggg.rvbanner.lib.RecyclerViewBanner;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CheckSingleDetailsConfigureAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.CloseHouseBean;
import com.fenrebex.citysharehouse.bean.HotelDetail;
import com.fenrebex.citysharehouse.bean.MonthTimeBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.community.CommunityActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelCommentActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelScreenActivity;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.module.login.RealNameAuthenticationActivity;
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyOrderActivity;
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity;
import com.fenrebex.citysharehouse.module.nearbystay.NearByStayActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.HouseDetailsActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.ReservationActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.SearchHousingActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.ZhiMaSearchActivity;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.GlideImageLoader;
import com.fenrebex.citysharehouse.utils.Utilssss;
import com.fenrebex.citysharehouse.view.DialogConfirmCancelInt;
import com.fenrebex.citysharehouse.view.DialogRealNameView;
import com.fenrebex.citysharehouse.view.NoScrollGridView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Besides the base activity's lifecycle hooks, it serves as the photo banner's click listener so a
 * tapped picture opens the full-screen viewer.
 */
public class CheckDetailsActivity extends BaseToolbarActivity implements OnBannerListener {

    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.room_else)
    TextView roomElse;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.house_num)
    TextView houseNum;
    @BindView(R.id.floor)
    TextView floor;
    @BindView(R.id.m_status)
    TextView mStatus;
    @BindView(R.id.room_num)
    TextView roomNum;
    /**
     * Supplies check_time and end_time to both the detail and the booking requests, so it must be
     * present in the launching intent.
     */
    private SearchBean searchBean;
    @BindView(R.id.address_detail)
    TextView addressDetail;
    @BindView(R.id.more_info)
    TextView moreInfo;
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recy_banner_top)
    RecyclerViewBanner recyBannerTop;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ck_date)
    TextView texCkDe;
    @BindView(R.id.ck_ps)
    TextView texCkPs;
    @BindView(R.id.ck_dps)
    TextView texCkDps;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.ll_video)
    RelativeLayout llVideo;
    @BindView(R.id.sorollview)
    ScrollView scrollView;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.phone)
    TextView texPhone;
    private AlertDialog alertDialog;
    private BaiduMap baiduMap;
    private CheckSingleDetailsConfigureAdapter checkSingleDetailsConfigureAdapter;
    private ArrayList<MonthTimeBean> datas = new ArrayList<>();
    /**
     * Starts as an empty instance and is replaced whole by every detail reply; setLocalData and
     * the click handlers read it.
     */
    private CloseHouseBean houseBean = new CloseHouseBean();
    /**
     * Shared by the photo banner, the top recycler banner and its switch callback, and cleared and
     * refilled on each detail reply.
     */
    private ArrayList<CloseHouseBean.ImgBean> imgBeen = new ArrayList<>();
    /**
     * The facility adapter is built over this list in initData, so a detail reply clears and
     * refills it rather than reassigning it, then calls notifyDataSetChanged.
     */
    private ArrayList<CloseHouseBean.FaciBean> faciBeen = new ArrayList<>();
    /**
     * Taken from the last detail reply; the booking branch reads its deposit and admittance flags
     * and codeIsEight reads its auth flag.
     */
    private CloseHouseBean.MemberBean memberBean = new CloseHouseBean.MemberBean();
    /**
     * Sent as "id" in the detail, favourite and booking requests and handed to the review screen.
     */
    private String house_id = "";
    /**
     * The order string passed to initInternet on every resume, so it decides which request the
     * screen fires when it becomes visible.
     */
    private String detail = "";
    private LocationClient client = null;
    private BDLocationListener bdLocationListener = new MyBdLocationListener();
    private MapView map;
    /**
     * preCode and noticeTitle hold the code and message of the last reply routed to codeIsZero or
     * codeIsTwoThree.
     */
    private String preCode = "";
    private String noticeTitle = "";
    /**
     * Parsed from the booking reply, separate from houseBean, and forwarded with its name and
     * coupons to the booking screen.
     */
    private CloseHouseBean closeHouseBean;
    /**
     * The booking reply parsed as a second type and sent along as the "dataBean" extra.
     */
    public HotelDetail.DataBean dataBean = new HotelDetail.DataBean();


    @Override
    protected int getContentView() {
        return R.layout.activity_check_details;
    }

    @Override
    protected void initBase() {
        super.initBase();
        // Set after the super call so this value wins over anything the base sets there.
        isShowToolBar = false;
    }

    @Override
    protected void initData() {
        Log.v("this", "CheckDetailsActivity");
        // The scroll view is sent to its top, once by offset and once by focus direction, before
        // any content is loaded.
        scrollView.scrollTo(0, 0);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        // getStringExtra returns null when the extra is absent, so house_id and detail are only as
        // good as what the caller put in.
        house_id = getIntent().getStringExtra("HOUSE_ID");
        detail = getIntent().getStringExtra("detail");
        searchBean = getIntent().getParcelableExtra("searchBean");
        map = (MapView) findViewById(R.id.map);
        // The map view must be found before initMap, which reads its controller and starts
        // location.
        initMap();
        // The adapter starts over the still-empty facility list and fills only when the first
        // detail reply arrives.
        checkSingleDetailsConfigureAdapter = new CheckSingleDetailsConfigureAdapter(faciBeen, mActivity);
        grView.setAdapter(checkSingleDetailsConfigureAdapter);

    }

    /**
     * The listener is registered before start so the first fix reaches it; baiduMap is assigned
     * first because that listener writes to it.
     */
    private void initMap() {
        //        获取百度地图控制器
        baiduMap = map.getMap();
//        隐藏比例尺
        map.showScaleControl(false);
//        隐藏缩放按钮
        map.showZoomControls(false);
//        声明location对象
        client = new LocationClient(getApplicationContext());
//        注册监听
        client.registerLocationListener(bdLocationListener);
//        开启定位
        client.start();
    }

    @Override
    protected void onResume() {
        // Each return to the screen, for example after login, re-posts the request so the
        // favourite state and details are current.
        super.onResume();
        map.onResume();
        initInternet(detail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before the client stops so no fix is delivered to a destroyed
        // activity.
        if (client != null) {
            client.unRegisterLocationListener(bdLocationListener);
            client.stop();
        }
        //在activity执行onDestroy时调用mMapView.onDestroy()
        map.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时调用mMapView.onPause()
        map.onPause();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Copies houseBean into the views; it assumes a detail reply has just replaced houseBean and
     * refilled the lists.
     */
    private void setLocalData() {
        checkSingleDetailsConfigureAdapter.notifyDataSetChanged();
        setRecyBanner();
        // Type "1" shows the cell address as the title; any other type shows the hotel home name.
        name.setText(houseBean.getType().equals("1") ? houseBean.getCell_address() : houseBean.getHotel_home_name());
        // A collection value of 1 marks the heart selected; the favourite click reads this state
        // to choose add or remove.
        ivCollection.setSelected(houseBean.getCollection() == 1 ? true : false);
        // For house_type "2室" and measure "80" this reads "2室-80" followed by the m2 string.
        type.setText(houseBean.getHouse_type() + "-" + houseBean.getMeasure() + getString(R.string.m2));
        // Visibility is only switched on here, so the extra room line stays shown once any load
        // had a single type.
        if (!houseBean.getSingle_type().isEmpty()) {
            roomElse.setVisibility(View.VISIBLE);
            roomElse.setText(houseBean.getSingle_type());
        }
        tvMoney.setText(houseBean.getPrice() + "/天");
        tvContent.setText(houseBean.getWeek_price() + "/周、" + houseBean.getMon_price() + "/月、" + houseBean.getQua_price() + "/季");
        // Floor and room number are joined with no separator, so floor 3 and room 02 read "详细地址:
        // 302".
        houseNum.setText("详细地址: " + houseBean.getFloor() + houseBean.getHouse_num());
        floor.setText("楼层： " + houseBean.getFloor() + "层");//楼层
        // is_free "1" shows the free label; any other value shows the rented label.
        mStatus.setText("房屋状态： " + (houseBean.getIs_free().equals("1") ? "空闲" : "已出租") + "");//状态
        roomNum.setText("房间： " + houseBean.getHouse_num() + "号");//房间号
        addressDetail.setText(houseBean.getDeta_address());
        texCkDe.setText(houseBean.getApply_time() + "发布");
        texCkDps.setText(houseBean.getNum() + "分");
        texCkPs.setText(houseBean.getScore() + "份点评");
        // An empty phone shows the no-phone text; otherwise the number follows the label.
        texPhone.setText(houseBean.getHousing_phone().equals("") ? "联系电话：无" : "联系电话:" + houseBean.getHousing_phone());
        // Kept for the navigation dialog, where it becomes the destination name.
        address = houseBean.getDeta_address();
        // The first load centres the map on the house; the reload on each resume leaves it.
        if (lat.isEmpty()) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(houseBean.getLat(), houseBean.getLng()), 16));
        }
        // Stored as strings for the navigation URIs; once set, lat is non-empty and later reloads
        // skip the recentring above.
        lat = houseBean.getLat() + "";
        lng = houseBean.getLng() + "";
    }

    /**
     * The plain list of image URLs, also handed to the full-screen viewer in OnBannerClick.
     */
    List<String> stringList;

    /**
     * Rebuilds both banners from imgBeen; with 4 images the counter starts at "1/4", and with none
     * it reads "1/0".
     */
    private void setRecyBanner() {
        stringList = new ArrayList<>();
        for (int i = 0; i < imgBeen.size(); i++) {
            stringList.add(imgBeen.get(i).getImg());
        }
        // The URLs are copied into a fresh raw list so the banner gets its own list rather than
        // stringList.
        List list = Arrays.asList(stringList.toArray());
        images = new ArrayList<>(list);
        tvNumber.setText("1/" + images.size());
        // The counter view is handed to the banner together with the images.
        banner.setImages(images, tvNumber).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();
        recyBannerTop.setRvBannerData(imgBeen);
        // A new switch listener is set on each reload; it loads the picture at the shown position
        // and rewrites the counter.
        recyBannerTop.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
            @Override
            public void switchBanner(int position, AppCompatImageView bannerView) {
                Utilssss.setImag(mActivity, imgBeen.get(position).getImg(), bannerView);
                // Position is zero-based, so the third of five pictures reads "3/5" after the
                // publish text.
                tvNumber.setText(houseBean.getApply_time() + "天前发布" + "    " + (position + 1) + "/" + imgBeen.size());
            }
        });
    }

    List<?> images = new ArrayList<>();

    @Override
    public void OnBannerClick(int position) {
        // With 0-based position 1 of 6 images the counter reads "2/6".
        tvNumber.setText((position + 1) + "/" + imgBeen.size());
        // The cast holds because setRecyBanner always assigns an ArrayList; a click needs
        // setRecyBanner to have run so stringList is set.
        PictureConfig config = new PictureConfig
                .Builder()
                .setListData((ArrayList<String>) stringList)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)//long按时，是否需要"保存图片"的提示
                .build();
        ImagePagerActivity.startActivity(this, config);
    }

    /**
     * Butter Knife binds the listed view ids to this method; the switch dispatches by resource id,
     * and an id with no case does nothing.
     */
    @OnClick({2131755201, 2131755190, 2131755202, 2131755213, 2131755207, 2131755186, 2131755206, 2131755216,
            2131755187})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.ll_collection:
                // The state flips only in getSuccess after the server accepts, so a failed request
                // leaves the heart as it was.
                if (ivCollection.isSelected()) {
                    initInternet("del_collection");
                } else {
                    initInternet("collection");
                }
                break;
            case R.id.hotel_sy:
                // Finishes every open screen of these classes through ActivityUtil before handing
                // MainFargmentActivity to AppointActivity.
                ActivityUtil.finishActivity(HouseDetailsActivity.class);
                ActivityUtil.finishActivity(CheckDetailsActivity.class);
                ActivityUtil.finishActivity(MyOrderActivity.class);
                ActivityUtil.finishActivity(CommunityActivity.class);
                ActivityUtil.finishActivity(HotelDetailsActivity.class);
                ActivityUtil.finishActivity(HotelActivity.class);
                ActivityUtil.finishActivity(ReservationActivity.class);
                ActivityUtil.finishActivity(HeOrderDetailsActivity.class);
                ActivityUtil.finishActivity(OrderDetailsActivity.class);
                ActivityUtil.finishActivity(HotelScreenActivity.class);
                ActivityUtil.finishActivity(CityListActivity.class);
                ActivityUtil.finishActivity(SearchHousingActivity.class);
                ActivityUtil.finishActivity(NearByStayActivity.class);
                ActivityUtil.AppointActivity(MainFargmentActivity.class, MainFargmentActivity.class);
                break;
            case R.id.tv_appointment:
                initInternet("pre");
                break;
            // The review screen gets the house id under "id".
            case R.id.ck_dianp:
                Intent intent = new Intent(this, HotelCommentActivity.class);
                intent.putExtra("id", house_id);
                jumpToActivity(intent, false);
                break;
            case R.id.ll_video:
                // With no video URL a toast is shown and nothing opens.
                if (houseBean.getVideo().isEmpty()) {
                    ShowToast(getString(R.string.not_video));
                    return;
                }
                // Both entries in the "time" store are set to "0" before the player starts with
                // the video URL.
                spUtils.put("time", "stratTime", "0");
                spUtils.put("time", "time", "0");
                startActivity(new Intent(mActivity, VideoPlayActivity.class).putExtra("videoUrl", houseBean.getVideo()));
                break;
            case R.id.ruzhu_daohang:
                showDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with RESULT_OK reloads the details; other results are ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            initInternet("detail");
        }
    }

    /**
     * Shows the loading dialog, fills params for the named order and posts it with a tag: 1
     * detail, 0 add favourite, 3 remove favourite, 2 booking, 4 credit check.
     */
    private void initInternet(String order) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        switch (order) {
            case "detail":
                // member_id is optional here, so viewing needs no login, unlike favourites and
                // booking.
                if (!TextUtils.isEmpty(App.UID)) {
                    params.put("member_id", App.UID);
                }
                params.put("id", house_id);
                params.put("check_time", searchBean.getCheck_time());
                params.put("end_time", searchBean.getEnd_time());
                postResponse(Constantssss.HOUSE_DETAIL, params, 1, false);
                break;
            case "collection":  // 添加收藏
                if (!TextUtils.isEmpty(App.UID)) {
                    params.put("member_id", App.UID);
                    params.put("id", house_id);
                    postResponse(Constantssss.ADD_COLLECTION, params, 0, true);
                } else {
                    // Without a login the loading dialog is closed first, since no request will
                    // end it, and the login screen opens.
                    cancelLoadingDialog();
                    jumpToActivity(LoginActivity.class, false);
                }
                break;
            case "del_collection":  //删除收藏
                if (!TextUtils.isEmpty(App.UID)) {
                    params.put("member_id", App.UID);
                    params.put("id", house_id);
                    postResponse(Constantssss.DEL_COLLECTION, params, 3, true);
                } else {
                    cancelLoadingDialog();
                    jumpToActivity(LoginActivity.class, false);
                }
                break;
            case "pre":  //预定
                if (!TextUtils.isEmpty(App.UID)) {
                    params.put("member_id", App.UID);
                    // notmi is "2" when App.OUTTYPE equals the "帮人订房" label, otherwise "1".
                    if ("帮人订房".equals(App.OUTTYPE)) {
                        params.put("notmi", "2");
                    } else {
                        params.put("notmi", "1");
                    }
                    params.put("id", house_id);
                    params.put("check_time", searchBean.getCheck_time());
                    params.put("end_time", searchBean.getEnd_time());
                    postResponse(Constantssss.PREVIEW_ORDER, params, 2, true);
                } else {
                    cancelLoadingDialog();
                    jumpToActivity(LoginActivity.class, false);
                }
                break;
            case "zhima":
                // No login check here: this order comes only from the dialog in the booking
                // branch, which follows a booking request that required a login.
                params.put("member_id", App.UID);
                postResponse(Constantssss.ZHIMA, params, 4, false);
                break;
        }
    }

    @Override
    protected void codeIsTwoThree(String code, String meg) {
        super.codeIsTwoThree(code, meg);
        // codeIsTwoThree and codeIsZero both keep the code and message of the reply.
        preCode = code;
        noticeTitle = meg;
    }

    @Override
    protected void codeIsZero(String code, String meg) {
        super.codeIsZero(code, meg);
        preCode = code;
        noticeTitle = meg;
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int mRequestType) {
        super.getSuccess(jsonObject, mRequestType);
        if (mRequestType == 0) {  //添加收藏
            // Add and remove both flip the state: unselected, add succeeds, selected; selected,
            // remove succeeds, unselected.
            ivCollection.setSelected(ivCollection.isSelected() ? false : true);
        } else if (mRequestType == 3) {  //删除收藏
            ivCollection.setSelected(ivCollection.isSelected() ? false : true);
        } else if (mRequestType == 1) {
            // The whole house is replaced and the lists refilled in place before setLocalData
            // redraws.
            houseBean = JSON.parseObject(jsonObject.toString(), CloseHouseBean.class);
            memberBean = houseBean.getMember();
            imgBeen.clear();
            faciBeen.clear();
            imgBeen.addAll(houseBean.getImg());
            faciBeen.addAll(houseBean.getFaci());
            setLocalData();
        } else if (mRequestType == 2) {//预约下单
            // The same booking reply is parsed into two types; both go to the booking screen.
            dataBean = JSONObject.parseObject(jsonObject.toJSONString(), HotelDetail.DataBean.class);
            closeHouseBean = JSONObject.parseObject(jsonObject.toJSONString(), CloseHouseBean.class);
            // memberBean comes from the last detail reply. Deposits "0" with admittance "Y" books;
            // "B" offers the deposit dialog; any other admittance offers the credit check. Other
            // deposits book directly.
            if (memberBean.getDeposits().equals("0")) {
                if ("B".equals(memberBean.getIs_admittance()) || "Y".equals(memberBean.getIs_admittance())) {
                    if ("Y".equals(memberBean.getIs_admittance())) {
                        Intent intent = new Intent(this, HouseDetailsActivity.class);
                        intent.putExtra("closeHouseBean", closeHouseBean)
                                .putExtra("hotel_home_name", closeHouseBean.getHotel_home_name())
                                .putExtra("couponBeen", closeHouseBean.getCoupon())
                                .putExtra("starTimes", searchBean.getCheck_time())
                                .putExtra("dataBean",dataBean)
                                .putExtra("stopTimes", searchBean.getEnd_time());
                        startActivity(intent);
                    } else {
                        DialogRealNameView.getInstance().initRealNameDialog(mActivity, getString(R.string.new_user_need_money), new DialogConfirmCancelInt() {
                            @Override
                            public void clickConfirmBtn() {
                                HttpParams params = new HttpParams();
                                params.put("member_id", App.UID);
                                // Posts only the member id, with tag 11 and the post method rather
                                // than postResponse.
                                post(Constantssss.JIAOYAJIN, params, 11, false);
                            }

                            @Override
                            public void clickCancelBtn() {

                            }
                        });
                    }
                } else {
                    Log.v("this", "DialogRealNameView");
                    DialogRealNameView.getInstance().initRealNameDialog(mActivity, getString(R.string.zhima), new DialogConfirmCancelInt() {
                        @Override
                        public void clickConfirmBtn() {
                            initInternet("zhima");
                        }

                        @Override
                        public void clickCancelBtn() {
                        }
                    });
                }
            } else {
                Intent intent = new Intent(this, HouseDetailsActivity.class);
                intent.putExtra("closeHouseBean", closeHouseBean)
                        .putExtra("hotel_home_name", closeHouseBean.getHotel_home_name())
                        .putExtra("couponBeen", closeHouseBean.getCoupon())
                        .putExtra("starTimes", searchBean.getCheck_time())
                        .putExtra("dataBean",dataBean)
                        .putExtra("stopTimes", searchBean.getEnd_time());
                startActivity(intent);
            }
        } else if (mRequestType == 4) {  //芝麻认证
            // The credit-check page URL from the reply is passed on as "zhimaUrl".
            String url = jsonObject.getString("url");
            Bundle bundle = new Bundle();
            bundle.putString("zhimaUrl",url);
            jumpToActivity(ZhiMaSearchActivity.class, bundle, false);
        }
    }

    @Override
    protected void getCode(String code, String meg, int mRequestType) {
        super.getCode(code, meg, mRequestType);
        // For booking, any code other than "1" shows the server message.
        if (mRequestType == 2) {
            if (!code.equals("1")) {
                ShowToast(meg);
            }
        }

        if (mRequestType == 2) {
            // Code "7" re-posts the detail request under tag 2, so its reply runs the booking
            // branch of getSuccess and its deposit checks; no member_id is sent.
            if (code.equals("7")) {
                Log.v("this", "7未交押金");
                HttpParams params = new HttpParams();
                params.put("id", house_id);
                params.put("check_time", searchBean.getCheck_time());
                params.put("end_time", searchBean.getEnd_time());
                postResponse(Constantssss.HOUSE_DETAIL, params, 2, false);
            }
        }
    }

    /**
     * Filled by setLocalData; an empty lat means the map has not yet been centred on the house.
     */
    String address, lat = "", lng = "";

    public void showDialog() {
        AlertDialog.Builder builder_loca = new AlertDialog.Builder(this);
        final AlertDialog dialog_loca = builder_loca.create();
        // The content is set on the window after show(), so it replaces the default alert layout;
        // the window is made transparent and pinned to the bottom.
        dialog_loca.show();
        dialog_loca.setCanceledOnTouchOutside(true);
        dialog_loca.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog_loca.getWindow().setContentView(R.layout.dialog_map);
        dialog_loca.getWindow().setGravity(Gravity.BOTTOM);
        dialog_loca.findViewById(R.id.map_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_loca.dismiss();
            }
        });
        dialog_loca.getWindow().findViewById(R.id.map_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Origin is the user position from App.LAT and App.LNG, destination the house,
                // walking mode; before any detail load the destination parts are empty.
                intent.setData(Uri.parse("baidumap://map/direction? region =我的位置&origin=" + App.LAT + "," + App.LNG + "&destination=" + lat + "," + lng + "&mode=walking"));
                // The package is checked first so startActivity is only called when the client is
                // installed; otherwise a toast.
                if (isAppInstalled(CheckDetailsActivity.this, "com.baidu.BaiduMap")) {
                    startActivity(intent);
                } else {
                    ShowToast("没有安装百度地图客户端");
                }
                // The dialog closes in both cases.
                dialog_loca.dismiss();
            }
        });
        dialog_loca.getWindow().findViewById(R.id.map_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the second navigation app with dev "0" and style "2" only when its package
                // is installed.
                if (isAppInstalled(CheckDetailsActivity.this, "com.autonavi.minimap")) {
                    goToNaviActivity(mContext, "示例应用", address, lat, lng, "0", "2");
                } else {
                    ShowToast("没有安装高德地图客户端");
                }
                dialog_loca.dismiss();
            }
        });
    }

    private void goToNaviActivity(Context context, String sourceApplication, String poiname, String lat, String lon, String dev, String style) {
        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?")
                .append(sourceApplication);
        if (!TextUtils.isEmpty(poiname)) {
            stringBuffer.append("&poiname=").append(poiname);
        }
        stringBuffer
                .append("&dlat=").append(lat)
                .append("&dlon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style)
                .append("&t")
                .append("2");
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        // setPackage limits the intent to that one app, so no chooser appears.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /***
     * 判断应用是否已安装
     * @param pkgName 包名
     * @return
     */
    private boolean isAppInstalled(Context context, String pkgName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which is caught
            // and turned into false.
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null ? true : false;
    }

    @Override
    protected void codeIsEight(String code, String meg) {
        super.codeIsEight(code, meg);
        // Only an auth value of "0" shows the dialog; null or empty auth shows nothing.
        if (!TextUtils.isEmpty(memberBean.getAuth()) && memberBean.getAuth().equals("0")) {
            DialogRealNameView.getInstance().initRealNameDialog(mActivity, getString(R.string.you_not_real_name), new DialogConfirmCancelInt() {
                @Override
                public void clickConfirmBtn() {
                    // Confirming opens the real-name verification screen; cancelling does nothing.
                    jumpToActivity(RealNameAuthenticationActivity.class, false);
                }

                @Override
                public void clickCancelBtn() {

                }
            });
        }
    }

    /**
     * Each fix is pushed into the map's my-location layer; the camera is not moved, and only
     * latitude and longitude are set.
     */
    private class MyBdLocationListener implements BDLocationListener {
        //        声明我的位置对象
        private MyLocationData locData;

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            locData = new MyLocationData.Builder()
                    .latitude(bdLocation.getLatitude())//指定纬度
                    .longitude(bdLocation.getLongitude())//指定经度
                    .build();
            // baiduMap is non-null here because initMap assigns it before the client starts.
            baiduMap.setMyLocationData(locData);
        }
    }
}
