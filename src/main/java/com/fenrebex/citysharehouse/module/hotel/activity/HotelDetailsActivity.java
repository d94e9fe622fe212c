/*
 * Shows one rental room's details from the server, marks the room on a Baidu map and lets the user
 * collect it, book it, browse its photos, play its video or open an external map app to navigate
 * there. initData reads the intent extras and starts location tracking, and each onResume then
 * calls initInternet with the "detail" extra. Every post carries a request number, and getSuccess,
 * getCode and the code hooks use it to route the reply. Reply 1 fills houseBean, memberBean and
 * the image and facility lists, and setLocalData renders them. Reply 2, the booking preview, reads
 * memberBean to choose between the booking screen, a deposit prompt and a credit check.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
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
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.check.VideoPlayActivity;
import com.fenrebex.citysharehouse.module.community.CommunityActivity;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.module.login.RealNameAuthenticationActivity;
import com.fenrebex.citysharehouse.module.my.activity.DepositActivity;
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
import com.fenrebex.citysharehouse.view.DialogConfirmCancelInt;
import com.fenrebex.citysharehouse.view.DialogRealNameView;
import com.fenrebex.citysharehouse.view.NoScrollGridView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements OnBannerListener so taps on the photo banner arrive in OnBannerClick.
 */
public class HotelDetailsActivity extends BaseToolbarActivity implements OnBannerListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.jiudian_name)
    TextView jiudianName;
    @BindView(R.id.jiudian_shoucang)
    ImageView jiudianShoucang;
    @BindView(R.id.jiudian_daxiao)
    TextView jiudianDaxiao;
    @BindView(R.id.jiudina_dizhi)
    TextView jiudinaDizhi;
    @BindView(R.id.kaiye)
    TextView kaiye;
    @BindView(R.id.jiudian_jiage)
    TextView jiudianJiage;
    @BindView(R.id.jiudian_fangjian)
    TextView jiudianFangjian;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.jiudian_louceng)
    TextView jiudianLouceng;
    @BindView(R.id.jiudian_zhuangtai)
    TextView jiudianZhuangtai;
    @BindView(R.id.jiudian_fen)
    TextView jiudianFen;
    @BindView(R.id.jiudina_dianpin)
    TextView jiudinaDianpin;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.jiudian_num)
    TextView texPhone;
    @BindView(R.id.layout_review)
    LinearLayout layoutReview;
    @BindView(R.id.sorollview)
    ScrollView scrollView;
    @BindView(R.id.recy_banner_top)
    RecyclerViewBanner recyBannerTop;
    @BindView(R.id.layout_fl)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.jiudian_video)
    RelativeLayout jiudianVideo;
    @BindView(R.id.jiudina_bianhao)
    TextView jiudinaBianhao;
    /**
     * Built on faciBeen itself, so the facility grid follows that list as it is cleared and
     * refilled in place.
     */
    private CheckSingleDetailsConfigureAdapter checkSingleDetailsConfigureAdapter;
    private String house_id;
    /**
     * Holds an empty bean until reply 1 replaces it; the video, map and detail code all read it.
     */
    private CloseHouseBean houseBean = new CloseHouseBean();
    private ArrayList<CloseHouseBean.ImgBean> imgBeen = new ArrayList<>();
    private ArrayList<CloseHouseBean.FaciBean> faciBeen = new ArrayList<>();
    /**
     * Set from reply 1 and read by the booking-preview branch and by codeIsEight; until then it is
     * an empty bean.
     */
    private CloseHouseBean.MemberBean memberBean = new CloseHouseBean.MemberBean();
    /**
     * Filled from reply 2 and passed whole to the booking screen.
     */
    private CloseHouseBean closeHouseBean = new CloseHouseBean();
    public HotelDetail.DataBean dataBean = new HotelDetail.DataBean();
    private MapView jiudian_map;
    private LocationClient client = null;
    private BDLocationListener bdLocationListener = new MyBdLocationListener();
    private BaiduMap baiduMap;
    /**
     * Keeps the last code and message passed to codeIsZero or codeIsTwoThree.
     */
    private String preCode = "";
    private String noticeTitle = "";
    private SearchBean searchBean;
    /**
     * Selects which initInternet branch runs on every resume.
     */
    private String detail;
    private ArrayList<CloseHouseBean.CouponBean> coupon;
    List<String> stringList;



    @Override
    protected int getContentView() {
        return R.layout.activity_hotel_details;
    }

    @Override
    protected void initData() {
        Log.v("this", "HotelDetailsActivity");
        // Both calls bring the scroll view back to the top when the screen opens.
        scrollView.scrollTo(0, 0);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        jiudian_map = (MapView) findViewById(R.id.jiudian_map);
        initMap();
        house_id = getIntent().getStringExtra("HOUSE_ID");
        detail = getIntent().getStringExtra("detail");
        // The extra can be absent, in which case flicker is null and the equals call below throws;
        // the catch then shows the same "no" label as "0".
        flicker = getIntent().getStringExtra("flicker");
        searchBean = getIntent().getParcelableExtra("searchBean");
        // The adapter takes the list object that later replies refill, so it never needs to be
        // rebuilt.
        checkSingleDetailsConfigureAdapter = new CheckSingleDetailsConfigureAdapter(faciBeen, mActivity);
        grView.setAdapter(checkSingleDetailsConfigureAdapter);

        // Any flicker value other than "0" shows the "yes" label.
        Log.v("this","searchBean"+flicker);
        try {
            if (flicker.equals("0")) {
                jiudinaBianhao.setText("闪住: 否");
            } else {
                jiudinaBianhao.setText("闪住: 是");
            }
        } catch (Exception e) {
            jiudinaBianhao.setText("闪住: 否");
        }
    }

    /**
     * The location client is registered and started here and stopped in onDestroy. The
     * fixes it delivers drive MyBdLocationListener.
     */
    private void initMap() {
        baiduMap = jiudian_map.getMap();
        jiudian_map.showScaleControl(false);
        jiudian_map.showZoomControls(false);

        client = new LocationClient(getApplicationContext());
        client.registerLocationListener(bdLocationListener);
        client.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is given each lifecycle event in turn: resume here, pause in onPause and
        // destroy in onDestroy.
        jiudian_map.onResume();
        // This runs on every resume, so coming back from login or booking reloads the room and its
        // collection state.
        initInternet(detail);
    }

    @Override
    protected void onPause() {
        super.onPause();
        jiudian_map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed and the client stopped before the map is destroyed, so no late
        // fix reaches baiduMap through MyBdLocationListener.
        client.unRegisterLocationListener(bdLocationListener);
        client.stop();
        jiudian_map.onDestroy();
    }

    /**
     * post请求
     *
     * @param detail
     */
    private void initInternet(String detail) {
        showLoadingDialog();
        HttpParams httpParams = new HttpParams();
        switch (detail) {
            case "detail":
                // member_id is sent only when logged in, so anonymous users can still load the
                // details.
                if (!TextUtils.isEmpty(App.UID)) {
                    httpParams.put("member_id", App.UID);
                }
                httpParams.put("id", house_id);
                httpParams.put("check_time", searchBean.getCheck_time());//开始时间
                httpParams.put("end_time", searchBean.getEnd_time());//结束时间
                postResponse(Constantssss.HOUSE_DETAIL, httpParams, 1, false);
                break;
            case "pre":
                if (!TextUtils.isEmpty(App.UID)) {
                    httpParams.put("member_id", App.UID);
                    // notmi is "2" when App.OUTTYPE equals the book-for-others label and "1"
                    // otherwise.
                    if ("帮人订房".equals(App.OUTTYPE)) {
                        httpParams.put("notmi", "2");
                    } else {
                        httpParams.put("notmi", "1");

                    }
                    httpParams.put("id", house_id);
                    httpParams.put("check_time", searchBean.getCheck_time());//开始时间
                    httpParams.put("end_time", searchBean.getEnd_time());//结束时间
                    postResponse(Constantssss.PREVIEW_ORDER, httpParams, 2, false);
                } else {
                    cancelLoadingDialog();
                    jumpToActivity(LoginActivity.class, false);
                }
                break;
            case "collection":
                if (!TextUtils.isEmpty(App.UID)) {
                    httpParams.put("member_id", App.UID);
                    httpParams.put("id", house_id);
                    postResponse(Constantssss.ADD_COLLECTION, httpParams, 0, true);
                } else {
                    cancelLoadingDialog();
                    jumpToActivity(LoginActivity.class, false);
                }
                break;
            case "del_collection":
                if (!TextUtils.isEmpty(App.UID)) {
                    httpParams.put("member_id", App.UID);
                    httpParams.put("id", house_id);
                    postResponse(Constantssss.DEL_COLLECTION, httpParams, 3, true);
                } else {
                    cancelLoadingDialog();
                    jumpToActivity(LoginActivity.class, false);
                }
                break;
            case "zhima":
                // Reached only from the dialog shown after a preview reply, and the preview branch
                // already required a logged-in user.
                httpParams.put("member_id", App.UID);
                postResponse(Constantssss.ZHIMA, httpParams, 4, false);
                break;
        }
    }

    @Override
    protected void initBase() {
        super.initBase();
        // Cleared after the base setup, so the layout's own back and home views act as the header.
        isShowToolBar = false;
    }

    /**
     * 设置顶部图片轮播
     */
    private void setRecyBanner() {
        // Builds the photo URL list, which OnBannerClick also hands to the full-screen viewer, so
        // the two keep the same order.
        stringList = new ArrayList<>();
        for (int i = 0; i < imgBeen.size(); i++) {
            stringList.add(imgBeen.get(i).getImg());
        }
        List list = Arrays.asList(stringList.toArray());
        images = new ArrayList(list);
        // The counter starts on the first photo; with 3 images it reads "1/3".
        tvNumber.setText("1/" + images.size());
        banner.setImages(images, tvNumber)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    @Override
    public void OnBannerClick(int position) {
        // position counts from 0 and the int addition runs before the string join, so a tap on
        // position 2 of 4 shows 3 + "/4", that is "3/4".
        tvNumber.setText(position + 1 + "/" + imgBeen.size());
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) stringList)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .build();
        ImagePagerActivity.startActivity(HotelDetailsActivity.this, config);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.layout_back, R.id.hotel_sy, R.id.jiudian_shoucang, R.id.tv_appointment, R.id.ruzhu_daohang,
            R.id.layout_review, R.id.jiudian_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jiudian_video:

                // An empty video string shows a toast and stops here.
                if (houseBean.getVideo().isEmpty()) {
                    ShowToast(getString(R.string.not_video));
                    return;
                }
                // Both values under the "time" store are reset to "0" before the player opens.
                spUtils.put("time", "stratTime", "0");
                spUtils.put("time", "time", "0");
                startActivity(new Intent(mActivity, VideoPlayActivity.class)
                        .putExtra("videoUrl", houseBean.getVideo()));
                break;
            case R.id.layout_back:
                finish();
                break;
            case R.id.hotel_sy:

                // Closes every listed screen that ActivityUtil tracks, this one included, before
                // handing over to MainFargmentActivity.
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
            case R.id.jiudian_shoucang:
                // The star's selected state is the collection state. It flips only when the
                // request-0 or request-3 reply succeeds, so a failed post leaves the icon as it
                // was.
                if (jiudianShoucang.isSelected()) {
                    initInternet("del_collection");
                } else {
                    initInternet("collection");
                }
                break;
            case R.id.tv_appointment:
                // Login is checked here as well as inside initInternet, so a logged-out tap goes
                // straight to login with no loading dialog.
                if (TextUtils.isEmpty(App.UID)) {
                    jumpToActivity(LoginActivity.class, false);
                } else {
                    initInternet("pre");
                }
                break;
            case R.id.ruzhu_daohang:
                showDialog();
                break;
            case R.id.layout_review:
                Intent mainIntent = new Intent(this, HotelCommentActivity.class);
                mainIntent.putExtra("id", house_id);
                jumpToActivity(mainIntent, false);
                break;

        }
    }

    @Override
    protected void codeIsTwoThree(String code, String info) {
        super.codeIsTwoThree(code, info);
        preCode = code;
        noticeTitle = info;
    }

    /**
     * 导航
     */
    public void showDialog() {
        // A dialog pinned to the bottom offering two map apps. The window content is set after
        // show(), which replaces the content the dialog built when shown.
        final AlertDialog.Builder builder_loca = new AlertDialog.Builder(this);
        final AlertDialog dialog_loca = builder_loca.create();
        dialog_loca.show();
        dialog_loca.setCanceledOnTouchOutside(true);
        // Colour 0 is fully transparent, so only the dialog_map layout's own background shows.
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
                // The origin is the app-wide App.LAT and App.LNG, and the destination is the lat
                // and lng fields written by setLocalData. Both fields are empty strings until the
                // details load.
                intent.setData(Uri
                        .parse("baidumap://map/direction? region =我的位置&origin=" + App.LAT + "," + App.LNG + "&destination=" + lat + "," + lng + "&mode=walking"));
                // The package is checked before startActivity, so a missing app gives a toast
                // instead of a launch with no handler.
                if (isAppInstalled(HotelDetailsActivity.this, "com.baidu.BaiduMap")) {
                    startActivity(intent);
                } else {
                    ShowToast("没有安装百度地图客户端");
                }
                dialog_loca.dismiss();
            }
        });
        dialog_loca.getWindow().findViewById(R.id.map_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAppInstalled(HotelDetailsActivity.this, "com.autonavi.minimap")) {
                    // Passes the room's address as the place name, with dev "0" and style "2" as
                    // fixed route options.
                    goToNaviActivity(mContext, "示例应用", address, lat, lng, "0", "2");
                } else {
                    ShowToast("没有安装高德地图客户端");
                }
                dialog_loca.dismiss();
            }
        });
    }

    /**
     * Builds a route-plan URI and pins the intent to the com.autonavi.minimap package. The place
     * name is added only when it is non-empty. For example, lat "30.5", lon "114.3" and an empty
     * name give ...sourceApplication=X&dlat=30.5&dlon=114.3&dev=0&style=2&t=2.
     */
    private void goToNaviActivity(Context context, String sourceApplication, String poiname, String lat, String lon, String dev, String style) {
        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?sourceApplication=").append(sourceApplication);
        if (!TextUtils.isEmpty(poiname)) {
            stringBuffer.append("&poiname=").append(poiname);
        }
        stringBuffer.append("&dlat=").append(lat).append("&dlon=").append(lon).append("&dev=").append(dev).append("&style=").append(style).append("&t=").append("2");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is the only path to false.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void codeIsZero(String code, String info) {
        super.codeIsZero(code, info);
        preCode = code;
        noticeTitle = info;
    }

    @Override
    protected void getSuccess(JSONObject resultObject, int request) {
        super.getSuccess(resultObject, request);
        Log.v("this", "getSuccess");

        // Routes JSON replies by the request number that initInternet or getCode attached.
        switch (request) {
            case 0:
                // Request 0 adds a collection, so on success the star turns on.
                jiudianShoucang.setSelected(!jiudianShoucang.isSelected());
                break;
            case 1:
                // The lists are cleared before refilling, so repeated resumes replace the photos
                // and facilities rather than appending duplicates.
                houseBean = JSON.parseObject(resultObject.toString(), CloseHouseBean.class);
                memberBean = houseBean.getMember();
                imgBeen.clear();
                faciBeen.clear();
                imgBeen.addAll(houseBean.getImg());
                faciBeen.addAll(houseBean.getFaci());
                setLocalData();
                break;
            case 2:
                // The same preview reply is parsed into two bean types, and both are passed to the
                // booking screen.
                dataBean = JSONObject.parseObject(resultObject.toJSONString(), HotelDetail.DataBean.class);
                closeHouseBean = JSONObject.parseObject(resultObject.toJSONString(), CloseHouseBean.class);
                coupon = closeHouseBean.getCoupon();

                // Decides using memberBean from reply 1. When deposits is not "0", the booking
                // screen opens directly. When deposits is "0", is_admittance "Y" opens the booking
                // screen, "B" offers the deposit prompt, and any other value offers the credit
                // check.
                if (memberBean.getDeposits().equals("0")) {
                    if ("B".equals(memberBean.getIs_admittance()) || "Y".equals(memberBean.getIs_admittance())) {
                        if ("Y".equals(memberBean.getIs_admittance())) {
                            Intent confirm1Intent = new Intent(this, HouseDetailsActivity.class);
                            confirm1Intent.putExtra("closeHouseBean", closeHouseBean)
                                    .putExtra("hotel_home_name", closeHouseBean.getHotel_home_name())
                                    .putExtra("couponBeen", closeHouseBean.getCoupon())
                                    .putExtra("starTimes", searchBean.getCheck_time())
                                    .putExtra("dataBean", dataBean)
                                    .putExtra("stopTimes", searchBean.getEnd_time());
                            startActivity(confirm1Intent);
                        } else {
                            DialogRealNameView.getInstance().initRealNameDialog(mActivity, getString(R.string.new_user_need_money), new DialogConfirmCancelInt() {
                                @Override
                                public void clickConfirmBtn() {
                                    HttpParams httpParams = new HttpParams();
                                    httpParams.put("member_id", App.UID);
                                    // Uses post rather than postResponse with tag 11, so the reply
                                    // arrives as a raw string in the String overload of
                                    // getSuccess.
                                    post(Constantssss.JIAOYAJIN, httpParams, 11, false);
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
                    Intent confirm1Intent = new Intent(this, HouseDetailsActivity.class);
                    confirm1Intent.putExtra("closeHouseBean", closeHouseBean)
                            .putExtra("hotel_home_name", closeHouseBean.getHotel_home_name())
                            .putExtra("couponBeen", closeHouseBean.getCoupon())
                            .putExtra("starTimes", searchBean.getCheck_time())
                            .putExtra("dataBean", dataBean)
                            .putExtra("stopTimes", searchBean.getEnd_time());
                    startActivity(confirm1Intent);
                }
                break;
            case 3:
                jiudianShoucang.setSelected(!jiudianShoucang.isSelected());
                break;
            case 4:
                // The credit-check reply's url goes to ZhiMaSearchActivity under "zhimaUrl".
                String url = resultObject.getString("url");
                Bundle bundle = new Bundle();
                bundle.putString("zhimaUrl", url);
                jumpToActivity(ZhiMaSearchActivity.class, bundle, false);
                break;

        }
    }

    @Override
    protected void getSuccess(String resultObject, int request) {
        super.getSuccess(resultObject, request);
        if (request == 11) {
            JSONObject orderObject = JSONObject.parseObject(resultObject);
            if (orderObject.getString("code").equals("1")) {
                String order_number = orderObject.getJSONObject("data").getString("order_number");
                String total = orderObject.getJSONObject("data").getString("total");
                Bundle bundle = new Bundle();
                bundle.putString("order_number", order_number);
                bundle.putString("total", total);
                jumpToActivity(DepositActivity.class, bundle, false);
            }
        }
    }

    /**
     * Holds the latest location fix, which is overwritten on each callback.
     */
    private MyLocationData locData;//声明坐标

    List<?> images = new ArrayList<>();

    /**
     * 自定义定位监听
     */
    private class MyBdLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            locData = new MyLocationData.Builder().latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
        }
    }

    /**
     * Reads houseBean, so it is useful only after reply 1. It animates to the room at zoom 16 and
     * adds one marker.
     */
    private void showHouseMarker() {
        LatLng ll = new LatLng(houseBean.getLat(), houseBean.getLng());
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 16);
        baiduMap.animateMapStatus(u);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        OverlayOptions option = new MarkerOptions().position(ll).icon(bitmap);
        baiduMap.addOverlay(option);
    }

    @Override
    protected void getCode(String code, String info, int request) {
        super.getCode(code, info, request);
        // Any booking-preview code other than "1" shows the server's message.
        if (request == 2 && !code.equals("1")) {
            ShowToast(info);
        }
        // For code "7" the details are posted again, without member_id and under tag 2, so that
        // reply goes through the booking-preview branch of getSuccess.
        if (request == 2 && code.equals("7")) {
            Log.v("this", "7未交押金");
            HttpParams httpParams = new HttpParams();
            httpParams.put("id", house_id);
            httpParams.put("check_time", searchBean.getCheck_time());//开始时间
            httpParams.put("end_time", searchBean.getEnd_time());//结束时间
            postResponse(Constantssss.HOUSE_DETAIL, httpParams, 2, false);
        }

    }

    /**
     * lat stays empty until the first setLocalData, which is what the marker check there relies
     * on.
     */
    String flicker = "";
    String lat = "";
    String lng = "";
    String address;

    /**
     * 本地填充数据
     */
    private void setLocalData() {
        // faciBeen has just been refilled, so the grid is told to redraw.
        checkSingleDetailsConfigureAdapter.notifyDataSetChanged();
        setRecyBanner();
        jiudianName.setText(houseBean.getHotel_home_name() + "-" + houseBean.getHouse_type());
        jiudianShoucang.setSelected(houseBean.getCollection() == 1);
        jiudianDaxiao.setText(houseBean.getMeasure() + getString(R.string.m2));
        jiudianJiage.setText("￥" + houseBean.getPrice());
        jiudianLouceng.setText("房型： " + houseBean.getHouse_type());
        // An empty phone string shows the "none" text instead of a number.
        texPhone.setText(houseBean.getHotel_phone().equals("") ? "联系电话：无" : "联系电话：" + houseBean.getHotel_phone());
        // is_free "1" shows vacant, and any other value shows rented.
        jiudianZhuangtai.setText("房屋状态： " + (houseBean.getIs_free().equals("1") ? "空闲" : "已出租") + "");
        kaiye.setText("酒店开业时间：" + houseBean.getOpen() + "开业");
        jiudianFen.setText(houseBean.getScore() + "分");
        jiudinaDianpin.setText(houseBean.getNum() + "点评");
        // A score of "0" is overwritten with "5分", while "4.5" stays as "4.5分".
        if (houseBean.getScore().equals("0")) {
            jiudianFen.setText("5分");
        }
        jiudinaDizhi.setText(houseBean.getDeta_address());
        // The first load marks the house; the reload on each resume keeps that marker.
        if (lat.isEmpty()) {
            showHouseMarker();
        }
        // Stored as strings by concatenation for the navigation URIs, and the now non-empty lat
        // also stops later reloads from adding another marker.
        lat = houseBean.getLat() + "";
        lng = houseBean.getLng() + "";
        address = houseBean.getDeta_address();
        // The summary line shows only the first configuration entry, while the tag layout below
        // shows all of them.
        tvContent.setText(houseBean.getConf().get(0).getConf());
        //房屋配置
        tagFlowLayout.setAdapter(new TagAdapter(houseBean.getConf()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // Each configuration entry becomes a small 12sp text tag on the xiangq_bk
                // background.
                TextView tv = new TextView(mActivity);
                tv.setTextSize(12);
                tv.setText(houseBean.getConf().get(position).getConf());
                tv.setPadding(3, 0, 3, 0);
                int textColor = mActivity.getResources().getColor(R.color.text_color);
                tv.setTextColor(textColor);
                tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.xiangq_bk));
                return tv;
            }
        });
        // fast "1" shows breakfast included, and any other value shows none.
        if (houseBean.getFast().equals("1")) {
            jiudianFangjian.setText("早餐：有");
        } else {
            jiudianFangjian.setText("早餐：无");
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    protected void codeIsEight(String code, String info) {
        super.codeIsEight(code, info);
        if (!TextUtils.isEmpty(memberBean.getAuth()) && memberBean.getAuth().equals("0")) {
            DialogRealNameView.getInstance().initRealNameDialog(mActivity, getString(R.string.you_not_real_name), new DialogConfirmCancelInt() {
                @Override
                public void clickConfirmBtn() {
                    jumpToActivity(RealNameAuthenticationActivity.class, false);
                }

                @Override
                public void clickCancelBtn() {

                }
            });
        }
    }
}
