/*
 * Shows a map centred on a fixed destination marker and the user's live position and heading, and
 * offers a popup that hands driving navigation to the Baidu Map or Gaode map app. initData
 * registers on EventBus, configures the my-location layer, places the marker and starts an
 * OrientationListener. Each heading callback stores the value in pointX, which is read when the
 * next BDLocation event arrives on the main thread to draw the location arrow. While the popup is
 * open the window is dimmed through the shared params field, and dismissing the popup restores it.
 * onDestroy stops the listener, disables the location layer and unregisters from EventBus.
 */
package com.fenrebex.citysharehouse;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.OrientationListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 百度地图导航
 */

public class NavigationActivity extends BaseToolbarActivity {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.mTexturemap)
    TextureMapView mMapView;
    private String title = "示例酒店";
    private BaiduMap mBaiduMap;
    /**
     * The destination coordinates feed the marker, the initial camera move and both navigation
     * URIs.
     */
    private Double destLat = 30.702736; //目标点
    private Double destLong = 104.033733;
    private OrientationListener listener;
    /**
     * Holds the latest heading from OrientationListener, and stays 0 until its first callback.
     */
    private float pointX = 0f;

    @Override
    protected int getContentView() {
        return R.layout.activity_map_navigation;
    }

    @Override
    protected void initData() {
        // Events are delivered only after this registration; onDestroy unregisters the same
        // mActivity object.
        EventBus.getDefault().register(mActivity);
        // Removal by index depends on the child order inside TextureMapView.
        mMapView.removeViewAt(1);//去掉放大缩小

        mMapView.showZoomControls(false);
        //地图实例化
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // FOLLOWING mode keeps the map following the user's location, and true enables the
        // direction arrow. The last two ints are the accuracy circle fill and stroke colours, both
        // given the same value.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, BitmapDescriptorFactory.fromResource(R.mipmap.icon_current_loaction), 4521984, 4521984);
        mBaiduMap.setMyLocationConfiguration(configuration);
        // Despite its name, currentLocation places the destination marker and animates the camera
        // to it.
        currentLocation();

        //测绘位置变换
        listener = new OrientationListener(mContext);
        listener.setOnOrientationListener(new OrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                // The heading is only stored here; it is applied to the map when the next location
                // event arrives.
                pointX = x;
                Log.e("devlog------", x + ":::::::");
            }
        });
        listener.start();
    }

    @Override
    protected void initBase() {
        isShowToolBar = false;
        super.initBase();
    }

    /**
     * ButterKnife routes clicks on both ids to this one method, which switches on the clicked
     * view's id.
     */
    @OnClick({R.id.back, R.id.navigation})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.back:
                finish();
                break;
            // 一键导航
            case R.id.navigation:
                popMapChoose();
                break;
            default:
                break;
        }
    }

    /**
     * 地图初始化
     */
    private void currentLocation() {
        // Clearing first removes earlier overlays, so repeated calls do not stack markers.
        mBaiduMap.clear();

        // 创建Marker的显示参数图标
        //终点坐标转为地理坐标
        LatLng mCurrentLatLng = new LatLng(destLat, destLong);
        OverlayOptions options = new MarkerOptions().position(mCurrentLatLng).icon(createMarker()).zIndex(5);
        mBaiduMap.addOverlay(options);

        //把所标记的传到屏幕中间
        moveMap(mCurrentLatLng);
    }

    /**
     * 移动到屏幕中央
     *
     * @param latLng
     */
    private void moveMap(LatLng latLng) {
        MapStatus.Builder builder = new MapStatus.Builder();
        // The camera animates to the given point at zoom level 15.
        builder.target(latLng).zoom(15);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 设置地图标注的信息
     */
    private BitmapDescriptor createMarker() {
        View view = View.inflate(mContext, R.layout.icon_view, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText("示例酒店");
        TextView address = (TextView) view.findViewById(R.id.detail_address);
        address.setText("示例区样板路1号");
        // With UNSPECIFIED specs the view takes its natural size, and laying it out at that size
        // gives fromView a non-empty view to render into the marker bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * Shared between popMapChoose and its dismiss listener, which both reload it from the window
     * before changing alpha.
     */
    WindowManager.LayoutParams params;

    /**
     * 弹出地图选择的界面
     */
    private void popMapChoose() {
        final PopupWindow popupWindow = new PopupWindow();
        View view = View.inflate(mContext, R.layout.pop_map_choose, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.take_area_anim);
        popupWindow.setOutsideTouchable(true);
        params = mActivity.getWindow().getAttributes();
        //设置背景颜色变暗，颜色越小越暗
        params.alpha = 0.7f;
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        mActivity.getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色变亮
                params = mActivity.getWindow().getAttributes();
                params.alpha = 1f;
                mActivity.getWindow().setAttributes(params);
            }
        });
        view.findViewById(R.id.baidu_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The installed-package list is scanned on every click.
                if (isAvilible(mContext, "com.baidu.BaiduMap")) {
                    StringBuilder uri = new StringBuilder();
                    // Origin comes from App.LAT and App.LNG and destination from destLat and
                    // destLong, with driving mode and App.CITY as region. Intent.getIntent turns
                    // the trailing "#Intent;scheme=bdapp;package=...;end" part into the intent's
                    // scheme and target package.
                    uri.append("intent://map/direction?")
                            .append("origin=latlng:").append(App.LAT).append(",").append(App.LNG).append("|name:").append("家")
                            .append("&").append("destination=latlng:").append(destLat).append(",").append(destLong).append("|name:").append("茶店子")
                            .append("&").append("mode=").append("driving")
                            .append("&").append("region=")
                            .append(App.CITY)
                            .append("&").append("src=")
                            .append(getResources().getString(R.string.app_name))
                            .append("#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    Intent it = null;
                    try {
                        it = Intent.getIntent(uri.toString());
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    mActivity.startActivity(it);
                } else {
                    ShowToast("此手机尚未安装百度地图");
                }
            }
        });
        view.findViewById(R.id.gaode_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAvilible(mContext, "com.autonavi.minimap")) {
                    Intent intentmap = null;

                    try {
                        StringBuffer sb = new StringBuffer();
                        // The URI carries the destination latitude and longitude and fixed names
                        // for source and place.
                        sb.append("androidamap://navi?sourceApplication=")
                                .append("家").append("&")
                                .append("poiname=").append("茶店子").append("&")
                                .append("lat=").append(destLat).append("&")
                                .append("lon=").append(destLong).append("&")
                                .append("dev=0");
                        intentmap = Intent.getIntent(sb.toString());
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    mActivity.startActivity(intentmap);
                } else {
                    ShowToast("你尚未安装高德地图");
                }
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // Focusable and outside-touchable, together with a non-null background, let touches
        // outside the popup dismiss it, which runs the listener that restores brightness.
        popupWindow.setFocusable(true);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The popup is anchored to the window of the R.id.pop view, centred horizontally and
        // offset 30 pixels from the bottom.
        popupWindow.showAtLocation((View) findViewById(R.id.pop), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 30);
    }

    /**
     * 检查是否安装了对应的app
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Flags 0 ask for the basic PackageInfo only. A null list leaves packageNames empty, so
        // the result is false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);
    }

    /**
     * MAIN delivery means the map is updated on the UI thread. Accuracy comes from the fix's
     * radius and direction from the last stored pointX.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BDLocation location) {
        Log.e("devlog-end--", location.getLatitude() + ":" + location.getLongitude());
        MyLocationData data = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(pointX)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        mBaiduMap.setMyLocationData(data);
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy(): the sensor listener is stopped, the location
        // layer is turned off and EventBus registration is removed.
        listener.stop();
        mBaiduMap.setMyLocationEnabled(false);
        EventBus.getDefault().unregister(mActivity);
        super.onDestroy();
    }
}
