/*
 * initData reads the target coordinates and address from the intent, shows the address, drops a
 * marker there and zooms the map to it; lat, lng and address stay in fields for the navigation
 * tap. onClick builds one navigation intent, trying the Baidu app first and AutoNavi only when
 * Baidu is absent, with the origin taken from App.LAT, App.LNG and App.CITY. The MapView is driven
 * through the activity's resume, pause and destroy callbacks.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

import java.net.URISyntaxException;

/**
 * The way to an order's house: its place ("lat", "lng", "address" extras) on the map, and a button
 * that hands the route from the current position to the Baidu or AutoNavi map app.
 */
public class MapPathActivity extends BaseToolbarActivity {

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    private double lat;
    private double lng;
    private String address;

    @Override
    protected int getContentView() {
        return R.layout.activity_map_path;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.map_path));
        // The "lat" and "lng" extras must be present decimal strings: a missing one makes
        // parseDouble throw NullPointerException, and bad text a NumberFormatException.
        lat = Double.parseDouble(getIntent().getStringExtra("lat"));
        lng = Double.parseDouble(getIntent().getStringExtra("lng"));
        address = getIntent().getStringExtra("address");
        tvAddress.setText(address);

        LatLng latLng = new LatLng(lat, lng);
        BaiduMap baiduMap = mapView.getMap();
        // zIndex 5 stacks the marker over overlays with a lower index; the camera then animates to
        // the same point at zoom level 16.
        baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)).zIndex(5));
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 16));
    }

    @OnClick(R.id.navigation)
    public void onClick() {
        Intent intent = null;
        if (isInstalled("com.baidu.BaiduMap")) {
            // The URI carries origin and destination as latlng pairs with names, driving mode and
            // the city, and is parsed as an intent: URI so the package and scheme after #Intent
            // apply. If parsing fails, the intent stays null and the not-installed toast follows,
            // without trying AutoNavi.
            try {
                intent = Intent.parseUri("intent://map/direction?origin=latlng:" + App.LAT + "," + App.LNG + "|name:我的位置"
                        + "&destination=latlng:" + lat + "," + lng + "|name:" + address
                        + "&mode=driving&region=" + App.CITY + "&src=" + getString(R.string.app_name)
                        + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else if (isInstalled("com.autonavi.minimap")) {
            // AutoNavi gets only the destination, and setPackage pins the intent to that app.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=" + getString(R.string.app_name)
                    + "&poiname=" + address + "&lat=" + lat + "&lon=" + lng + "&dev=0")).setPackage("com.autonavi.minimap");
        }
        if (intent == null) {
            ShowToast(getString(R.string.map_not_installed));
        } else {
            startActivity(intent);
        }
    }

    /**
     * Asks the package manager for the package; NameNotFoundException means it is not installed.
     */
    private boolean isInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed first, ahead of the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }
}
