/*
 * Builds the home screen from three requests and the device location, and routes taps on it to
 * other screens. initData finds the views, attaches adapters over the three lists the fragment
 * owns, asks for banners (what 1) and articles (what 3), and starts the location client, whose
 * fixes request recommended houses (what 2). The three getSuccess overloads fill those lists. They
 * also handle the door and check-out replies, which use request codes 4, 7 and 8, the same numbers
 * as the grid positions that send them. Door taps run from loading the member's keys, to asking
 * the server for the door, to scanning for it, to opening DmsKeyListActivity; check-out comes back
 * through onActivityResult.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.dh.bluelock.libtest.common.KeyObject;
import com.lzy.okgo.model.HttpParams;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.ArticleAdapter;
import com.fenrebex.citysharehouse.adapter.HomeFunctionAdapter;
import com.fenrebex.citysharehouse.adapter.HomeRecommendListAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.Article;
import com.fenrebex.citysharehouse.bean.BannerBean;
import com.fenrebex.citysharehouse.bean.HomeTuiFangBean;
import com.fenrebex.citysharehouse.bean.MainRemoendHouseBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.community.CommunityActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelScreenActivity;
import com.fenrebex.citysharehouse.module.hotel.fragment.HotelScreenFragment;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.module.my.activity.CleaningActivity;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.module.my.activity.StoreActivity;
import com.fenrebex.citysharehouse.module.my.activity.VidoActivity;
import com.fenrebex.citysharehouse.module.my.activity.OpenLockXQ;
import com.fenrebex.citysharehouse.module.nearbystay.NearByStayActivity;
import com.fenrebex.citysharehouse.module.recruit.activiy.RecruitActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.ReservationActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.WebViewActivity;
import com.fenrebex.citysharehouse.module.tuifang.HomeTuiFangActivity;
import com.fenrebex.citysharehouse.module.staynavagation.DmsKeyListActivity;
import com.fenrebex.citysharehouse.module.staynavagation.DoorKeys;
import com.fenrebex.citysharehouse.module.staynavagation.StayNavagationActivity;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.GlideImageLoader;
import com.fenrebex.citysharehouse.view.MyListView;
import com.fenrebex.citysharehouse.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 首页: the banner, the grid of twelve functions, the recommended houses and the articles.
 */
public class HomeFragment extends BaseFragment {

    private Banner homeBanner;
    private NoScrollGridView homeFunction;
    private MyListView homeRecommend;
    private MyListView homeArticle;

    /** The grid's positions whose screens need a member: the doors, check-in, stay, check-out, recruiting, cleaning. */
    private static final List<Integer> MEMBER_FUNCTIONS = Arrays.asList(1, 2, 4, 5, 7, 8, 10, 11);
    /** The request code of the check-out screen. */
    private static final int CHECK_OUT = 8;
    /** The request codes of the stay's doors: 开入户门 the room's lock, 开小区门 the gate's. */
    private static final int DOOR_ENTRANCE = 4, DOOR_GATE = 7;
    /**
     * Banner data in reply order. Its index matches the banner's image index, which the banner
     * click listener relies on.
     */
    private final List<BannerBean> banners = new ArrayList<>();
    /**
     * houses and articles are the very lists the adapters were built over. They are cleared and
     * refilled in place and the adapter is then notified, rather than the lists being replaced.
     */
    private final List<MainRemoendHouseBean> houses = new ArrayList<>();
    private final List<Article.DataBean> articles = new ArrayList<>();
    private HomeRecommendListAdapter recommendAdapter;
    private ArticleAdapter articleAdapter;
    /**
     * Created in initData and stopped in onDestroy. It is null until initData runs, which
     * onDestroy checks.
     */
    private LocationClient locationClient;

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        homeBanner = (Banner) rootView.findViewById(R.id.home_banner);
        homeFunction = (NoScrollGridView) rootView.findViewById(R.id.home_function);
        homeRecommend = (MyListView) rootView.findViewById(R.id.home_recommend);
        homeArticle = (MyListView) rootView.findViewById(R.id.home_article);
        // The grid adapter gets twelve entries, all null, one for each position 0 to 11 handled in
        // setListener.
        homeFunction.setAdapter(new HomeFunctionAdapter(Arrays.asList(new String[12]), mActivity));
        recommendAdapter = new HomeRecommendListAdapter(houses, mActivity);
        homeRecommend.setAdapter(recommendAdapter);
        articleAdapter = new ArticleAdapter(articles, mActivity);
        homeArticle.setAdapter(articleAdapter);
        // Banners and houses are requested through postResponse and handled in the JSONArray
        // overload. Articles go through post and are parsed from the raw reply in the String
        // overload.
        postResponse(Constantssss.index_banner, new HttpParams(), 1, false);
        post(Constantssss.ARTICLE, new HttpParams(), 3, false);
        locationClient = new LocationClient(mActivity.getApplicationContext());
        // Each received fix overwrites the app-wide App.LAT and App.LNG and sends a fresh
        // recommended-houses request, so the list is reloaded with every fix.
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                App.LAT = String.valueOf(location.getLatitude());
                App.LNG = String.valueOf(location.getLongitude());
                HttpParams params = new HttpParams();
                params.put("lat", App.LAT);
                params.put("lng", App.LNG);
                postResponse(Constantssss.INDEX, params, 2, false);
            }
        });
        // No houses are requested until the first fix arrives.
        locationClient.start();
    }

    @Override
    public void setListener() {
        homeFunction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The login check comes first, so a guest who taps any member position goes to
                // LoginActivity before any door, order or check-out request is made. Positions 0,
                // 3, 6 and 9 stay open to guests.
                if (MEMBER_FUNCTIONS.contains(position) && !AppManager.getInstance().judgeLogin(mActivity)) {
                    jumpToActivity(LoginActivity.class);
                    return;
                }
                switch (position) {
                    case 0:
                        jumpToActivity(HotelScreenActivity.class);
                        break;
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                        // All four door positions share openDoor, which tells them apart by
                        // position once the keys have loaded.
                        openDoor(position);
                        break;
                    case 3:
                        jumpToActivity(CommunityActivity.class);
                        break;
                    case 5:
                        // 续住: a stay is extended from its order, in the orders tab.
                        ((MainFargmentActivity) mActivity).showTab(1);
                        break;
                    case 6:
                        jumpToActivity(NearByStayActivity.class);
                        break;
                    case 8:
                        // 退房: the member's current stay, then the check-out screen for it.
                        HttpParams params = new HttpParams();
                        params.put("member_id", App.UID);
                        params.put("type", "1");
                        // The reply is handled in the String overload of getSuccess under what
                        // CHECK_OUT.
                        post(Constantssss.TUIFANGSHUJU, params, CHECK_OUT, false);
                        break;
                    case 9:
                        jumpToActivity(ReservationActivity.class);
                        break;
                    case 10:
                        jumpToActivity(RecruitActivity.class);
                        break;
                    case 11:
                        // 呼叫保洁 from the main screen: the cleaning pay screen books the current stay's cleaning.
                        App.CLEANTYPE = "main";
                        jumpToActivity(CleaningActivity.class);
                        break;
                }
            }
        });
        // The live list, the videos and the broadcaster's login, which no other screen opens.
        jumpOnClick(R.id.home_live, com.fenrebex.citysharehouse.module.my.activity.LiveActivity.class);
        // jumpOnClick looks up each id in rootView, so these ids must exist in fragment_home.
        jumpOnClick(R.id.home_video, VidoActivity.class);
        jumpOnClick(R.id.home_broadcaster, com.fenrebex.citysharehouse.module.login.LiveActivity.class);
        jumpOnClick(R.id.home_store, StoreActivity.class);
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes banners directly, which works because the images were added in
                // the same order in getSuccess. A banner with a hotel opens it as a type-1 house.
                // Failing that, its web_view opens with an empty title. With neither, the tap does
                // nothing.
                BannerBean banner = banners.get(position);
                if (!TextUtils.isEmpty(banner.getHotel())) {
                    openHouse("1", banner.getHotel());
                } else if (!TextUtils.isEmpty(banner.getWeb_view())) {
                    openWeb("", banner.getWeb_view());
                }
            }
        });
        homeRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's type and id come from the same houses list the adapter shows.
                openHouse(houses.get(position).getType(), houses.get(position).getId());
            }
        });
        homeArticle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The article's brief serves as the web screen's title.
                openWeb(articles.get(position).getArticle_brief(), articles.get(position).getWeb_view());
            }
        });
    }

    /** A hotel room (type 1) or a community house (type 2), for a stay from today to tomorrow, as the search lists open them. */
    private void openHouse(String type, String houseId) {
        SearchBean searchBean = new SearchBean();
        // Integer.parseInt throws NumberFormatException if type is not a number.
        searchBean.setType(Integer.parseInt(type));
        long now = System.currentTimeMillis();
        searchBean.setCheck_time(HotelScreenFragment.dateToStr(new Date(now)));
        // The end is now plus 24 × 3600 × 1000 = 86,400,000 ms, one day after check-in, and both
        // are formatted by dateToStr.
        searchBean.setEnd_time(HotelScreenFragment.dateToStr(new Date(now + 24 * 3600 * 1000L)));
        Bundle bundle = new Bundle();
        bundle.putString("detail", "detail");
        bundle.putParcelable("searchBean", searchBean);
        bundle.putString("HOUSE_ID", houseId);
        // Only type "1" opens the hotel details. Every other type, including "2", opens the check
        // details screen.
        jumpToActivity("1".equals(type) ? HotelDetailsActivity.class : CheckDetailsActivity.class, bundle);
    }

    /**
     * 开房间门 (OpenLockXQ) and 入住导航 (StayNavagationActivity) need the member's door keys first; 开入户门 and
     * 开小区门 then ask for the stay's door (room lock or gate) and open it in DmsKeyListActivity once a scan found it.
     */
    private void openDoor(final int position) {
        DoorKeys.load(mActivity, new DoorKeys.Loaded() {
            @Override
            public void onKeys(List<KeyObject> keys) {
                // If the fragment is no longer added when the keys arrive, the result is dropped,
                // since getString and jumpToActivity need an attached fragment.
                if (!isAdded()) {
                    return;
                }
                // With no keys, none of the four door actions runs.
                if (keys.isEmpty()) {
                    ShowToast(getString(R.string.lock_no_key));
                } else if (position == 1) {
                    jumpToActivity(OpenLockXQ.class);
                } else if (position == 2) {
                    jumpToActivity(StayNavagationActivity.class);
                } else {
                    HttpParams params = new HttpParams();
                    params.put("member_id", App.UID);
                    // Only positions 4 and 7 reach this branch. The request code records which
                    // door was asked for, and getSuccess(JSONObject, int) picks the reply's fields
                    // by it.
                    postResponse(Constantssss.OPENTHEDOOR, params, position == 4 ? DOOR_ENTRANCE : DOOR_GATE, true);
                }
            }
        });
    }

    /** The door's lock found nearby: DmsKeyListActivity opens it. */
    private void openKey(final String serviceid, final String houseKeyPassword) {
        DoorKeys.scan(mActivity, serviceid, new DoorKeys.Found() {
            @Override
            public void onScanned(KeyObject key) {
                // The same guard as in openDoor: a scan result that arrives after the fragment was
                // removed is ignored.
                if (!isAdded()) {
                    return;
                }
                // A null key means the scan did not find the lock for serviceid.
                if (key == null) {
                    ShowToast(getString(R.string.lock_not_found));
                } else {
                    // The lock's id and password are handed on so DmsKeyListActivity can open it.
                    startActivity(new Intent(mActivity, DmsKeyListActivity.class).putExtra("serviceid", serviceid).putExtra("houseKeyPassword", houseKeyPassword));
                }
            }
        });
    }

    private void openWeb(String title, String url) {
        startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        // A null array leaves the banner and houses as they were.
        if (data == null) {
            return;
        }
        if (what == 1) {
            List<String> images = new ArrayList<>();
            banners.clear();
            banners.addAll(data.toJavaList(BannerBean.class));
            for (BannerBean banner : banners) {
                images.add(banner.getImg());
            }
            // The banner restarts with the new image list each time a banner reply arrives.
            homeBanner.setImages(images, null).setImageLoader(new GlideImageLoader()).start();
        } else if (what == 2) {
            houses.clear();
            houses.addAll(data.toJavaList(MainRemoendHouseBean.class));
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /** The check-out screen hands back a red packet's page (result 102, "url"), which opens here. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a missing data intent are ignored. The page opens with the
        // service_coupon string as its title.
        if (requestCode == CHECK_OUT && resultCode == 102 && data != null) {
            openWeb(getString(R.string.service_coupon), data.getStringExtra("url"));
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the client ends further fixes and the house requests they would trigger.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void getSuccess(JSONObject data, int what) {
        super.getSuccess(data, what);
        if (what == DOOR_ENTRANCE) {
            // The entrance and the gate use different reply fields: serviceid with
            // house_key_password for the entrance, serviceid_d with house_key_password_d for the
            // gate.
            openKey(data.getString("serviceid"), data.getString("house_key_password"));
        } else if (what == DOOR_GATE) {
            openKey(data.getString("serviceid_d"), data.getString("house_key_password_d"));
        }
    }

    @Override
    protected void getSuccess(String s, int what) {
        super.getSuccess(s, what);
        // A code of "1" carries the stay, which goes to the check-out screen as a result request
        // so that onActivityResult gets its answer. Any other code shows the server's info.
        if (what == CHECK_OUT) {
            JSONObject reply = JSON.parseObject(s);
            if ("1".equals(reply.getString("code"))) {
                HomeTuiFangBean stay = reply.getObject("data", HomeTuiFangBean.class);
                startActivityForResult(new Intent(mActivity, HomeTuiFangActivity.class).putExtra("homeTuiFangBean", stay), CHECK_OUT);
            } else {
                ShowToast(reply.getString("info"));
            }
        }
        // Here door replies only report a code other than "1"; opening the lock starts from the
        // JSONObject overload.
        if (what == DOOR_ENTRANCE || what == DOOR_GATE) {
            JSONObject reply = JSON.parseObject(s);
            if (!"1".equals(reply.getString("code"))) {
                ShowToast(reply.getString("info"));
            }
        }
        if (what == 3) {
            Article article = JSON.parseObject(s, Article.class);
            // Without a data list, the articles stay as they were.
            if (article.getData() != null) {
                articles.clear();
                articles.addAll(article.getData());
                articleAdapter.notifyDataSetChanged();
            }
        }
    }

    private void jumpOnClick(int id, final Class<?> screen) {
        // findViewById returns null for an id that is not in rootView, so every id passed here
        // must be in the layout.
        rootView.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToActivity(screen);
            }
        });
    }
}
