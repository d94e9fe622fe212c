package com.fenrebex.citysharehouse;

import android.os.Bundle;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.fenrebex.citysharehouse.baidu.clusterutil.clustering.Cluster;
import com.fenrebex.citysharehouse.baidu.clusterutil.clustering.view.MyItem;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.AvailabilityBean;
import com.fenrebex.citysharehouse.bean.MapBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.view.NearbyPop;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Map of the houses near the current position: hotels ("fragment_map_type" 1) or community
 * houses (2); 0 or none follows App.TYPE. "SEARCH_BEAN" gives the city and dates. A tapped marker opens
 * NearbyPop with the houses there.
 */
public class MapFragment extends BaseFragment {

    private MapView mapView;
    private BaiduMap baiduMap;
    private LocationClient client;
    private MyBdLocationListener locationListener;
    private int mapType;
    private SearchBean searchBean;
    //酒店
    private List<MapBean> mapBeanList = new ArrayList<>();
    //小区
    private List<AvailabilityBean> availabilityBeanList = new ArrayList<>();

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_map;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mapType = bundle.getInt("fragment_map_type", 0);
            searchBean = bundle.getParcelable("SEARCH_BEAN");
        }
        if (mapType == 0) {
            mapType = "2".equals(App.TYPE) ? 2 : 1;
            // NearbyPop reads the kind from App.TYPE: before any search the map shows hotels
            App.TYPE = String.valueOf(mapType);
        }
        mapView = (MapView) rootView.findViewById(R.id.map_view);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showHouses(marker.getPosition());
                return true;
            }
        });
        client = new LocationClient(mActivity.getApplicationContext());
        locationListener = new MyBdLocationListener();
        client.registerLocationListener(locationListener);
        client.start();
    }

    /**
     * 定位监听：显示当前位置，再查附近的房源
     */
    private class MyBdLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (mapView == null) {
                return;
            }
            App.LAT = String.valueOf(bdLocation.getLatitude());
            App.LNG = String.valueOf(bdLocation.getLongitude());
            MyLocationData locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                    .latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, 14));
            getNearby();
        }
    }

    //附近房源
    private void getNearby() {
        HttpParams params = new HttpParams();
        if (!App.UID.isEmpty()) {
            params.put("member_id", App.UID);
        }
        params.put("lat", App.LAT);
        params.put("lng", App.LNG);
        if (searchBean != null) {
            params.put("city", searchBean.getCode());
            params.put("check_time", searchBean.getCheck_time());
            params.put("end_time", searchBean.getEnd_time());
        }
        postResponse(mapType == 2 ? Constantssss.GET_XIAOQU_HOUSE : Constantssss.GET_NEARBY_HOUSE,
                params, mapType, false, true);
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        baiduMap.clear();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        if (what == 2) {
            availabilityBeanList.clear();
            if (data != null) {
                availabilityBeanList.addAll(JSON.parseArray(data.toString(), AvailabilityBean.class));
            }
            for (AvailabilityBean bean : availabilityBeanList) {
                baiduMap.addOverlay(new MarkerOptions().position(new LatLng(bean.getLat(), bean.getLng())).icon(bitmap));
            }
        } else {
            mapBeanList.clear();
            if (data != null) {
                mapBeanList.addAll(JSON.parseArray(data.toString(), MapBean.class));
            }
            for (MapBean bean : mapBeanList) {
                baiduMap.addOverlay(new MarkerOptions().position(new LatLng(bean.getLat(), bean.getLng())).icon(bitmap));
            }
        }
    }

    //标记处的房源：酒店每个 MapBean 一项，小区每个 AvailabilityBean 一项
    private void showHouses(LatLng position) {
        final List<MyItem> items = new ArrayList<>();
        if (mapType == 2) {
            for (AvailabilityBean bean : availabilityBeanList) {
                if (bean.getLat() == position.latitude && bean.getLng() == position.longitude) {
                    items.add(new MyItem(position, bean));
                }
            }
        } else {
            for (MapBean bean : mapBeanList) {
                if (bean.getLat() == position.latitude && bean.getLng() == position.longitude) {
                    items.add(new MyItem(position, bean));
                }
            }
        }
        if (searchBean == null) {
            searchBean = new SearchBean();
        }
        NearbyPop.Builder builder = new NearbyPop.Builder(mActivity, searchBean);
        builder.setCluster(new Cluster<MyItem>() {
            @Override
            public Collection<MyItem> getItems() {
                return items;
            }
        });
        builder.create().showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        client.unRegisterLocationListener(locationListener);
        client.stop();
        mapView.onDestroy();
        mapView = null;
        super.onDestroyView();
    }
}
