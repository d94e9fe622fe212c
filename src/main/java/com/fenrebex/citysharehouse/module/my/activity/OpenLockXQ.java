/*
 * Runs the check-in screen for the member's current order and opens the room's Bluetooth lock. It
 * loads room, dates, address and coordinates, and it offers navigation in an installed map app.
 * The open buttons need Bluetooth to be on. Then, depending on info_auth_state, they either
 * request face verification and move to FaceAuthenticationActivity, or request door credentials
 * and pass them to open. Meanwhile a scan loop restarts 500 ms after each scan ends, and
 * DmsKeyAdapter receives every device found. onResume and onPause attach and detach the scan
 * callback and the adapter's timer.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dh.bluelock.imp.BlueLockPubCallBackBase;
import com.dh.bluelock.imp.BlueLockPubImp;
import com.dh.bluelock.libtest.common.KeyObject;
import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.pub.BlueLockPub;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.login.FaceAuthenticationActivity;
import com.fenrebex.citysharehouse.module.staynavagation.OperateKeyActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenLockXQ extends BaseToolbarActivity {
    @BindView(R.id.ruzhu_fangjian)
    TextView ruzhuFangjian;
    @BindView(R.id.ruzhu_time)
    TextView ruzhuTime;
    @BindView(R.id.ruzhu_dizhi)
    TextView ruzhuDizhi;
    @BindView(R.id.ruzhu_daohang)
    Button ruzhuDaohang;
    @BindView(R.id.ruzhu_kaimen)
    Button ruzhuKaimen;
    @BindView(R.id.ruzhu_kaimens)
    Button ruzhuKaimens;
    /**
     * Comes from the details response. When it equals "1", both open buttons take the
     * face-verification path instead of asking for door credentials.
     */
    private String info_auth_state = "";
    /**
     * Filled from the details response and sent with the face request and in the bundle to
     * FaceAuthenticationActivity; it stays empty until details arrive.
     */
    private String order_number = "";
    @BindView(R.id.as_fjh)
    TextView texFjh;
    private final int MST_WHAT_START_SCAN_DEVICE = 1;
    private BlueLockPubImp blueLockPub;
    private Handler mHandler;
    private BlueLockPubCB blueLockCallBack;
    private DmsKeyAdapter adapter;
    /**
     * Set to 1 by the ruzhu_kaimens button. The next door-credential response then reads the
     * fields ending in _d and resets it to 0.
     */
    private int lock=0;
    /**
     * Destination coordinates and hotel name for navigation. Only a successful details response
     * sets them, so until then the map links carry empty coordinates and a null name.
     */
    String lat="";
    String lng="";
    String address;

    @Override
    protected int getContentView() {
        return R.layout.activity_open_lock_xq;
    }

    @Override
    protected void initData() {
        // initHandler must run before initDatas, because initDatas posts to mHandler. The adapter
        // is also created before initDatas, since scan results are forwarded to it.
        initHandler();
        adapter = new DmsKeyAdapter(this);
        initDatas();
        initToobar("入住导航");
        initInternet("details");
        initView();
    }

    /**
     * Each call shows the loading dialog and posts member_id. The request code passed to
     * postResponse (1 details, 2 face, 3 open) is what getSuccess branches on. Any other code
     * shows the dialog and posts nothing.
     */
    private void initInternet(String code) {
        showLoadingDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        switch (code) {
            case "details":
                postResponse(Constantssss.RUZHUDAOHANG, httpParams, 1, false);
                break;
            case "face":
                httpParams.put("order_number", order_number);
                postResponse(Constantssss.FACESHIBIE, httpParams, 2, false);
                break;
            case "open":
                // Before asking for door credentials, a new adapter re-reads App's key list.
                // initDatas then reinitialises the lock library and queues a fresh scan 500 ms
                // later.
                adapter = new DmsKeyAdapter(this);
                initDatas();
                postResponse(Constantssss.OPENTHEDOOR, httpParams, 3, false);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        if (jsonObject != null) {
            if (what == 1) {
                // Fields are assigned in order inside one try. If housing_info is absent or any
                // lookup throws, the remaining assignments are skipped silently, so
                // info_auth_state and order_number keep their earlier values when an earlier line
                // fails.
                try {
                    ruzhuFangjian.setText(jsonObject.getJSONObject("housing_info").getString("hotel_home_name") + "-" + jsonObject.getJSONObject("housing_info").getString("house_type"));
                    ruzhuTime.setText("入驻：" + jsonObject.getString("check_time") + "  退房：" + jsonObject.getString("end_time") + " " + jsonObject.getString("diffdate"));
                    ruzhuDizhi.setText(jsonObject.getJSONObject("housing_info").getString("deta_address"));
                    info_auth_state = jsonObject.getString("info_auth_state");
                    order_number = jsonObject.getString("order_number");
                    address =jsonObject.getJSONObject("housing_info").getString("hotel_home_name");
                    texFjh .setText("房间号:" + jsonObject.getJSONObject("housing_info").getString("floor") + "-" + jsonObject.getJSONObject("housing_info").getString("house_num"));
                    lat =jsonObject.getJSONObject("housing_info").getString("lat");
                    lng = jsonObject.getJSONObject("housing_info").getString("lng");
                } catch (Exception e) {

                }
            } else if (what == 2) {
                String biz_no = jsonObject.getString("biz_no");
                String mercahntID = jsonObject.getString("mercahntID");
                Bundle bundle = new Bundle();
                bundle.putString("biz_no", biz_no);
                bundle.putString("mercahntID", mercahntID);
                bundle.putString("order_number", order_number);
                // Sets App.RENAL_TYPE to this screen's title before the jump. The bundle carries
                // the two verification ids from the response plus the current order number.
                App.RENAL_TYPE = "入住导航";
                jumpToActivity(FaceAuthenticationActivity.class, bundle, false);
            } else if(what==3){
                // lock decides which credential pair is used. At 1 (set by ruzhu_kaimens),
                // serviceid_d and house_key_password_d are used and the flag is cleared; otherwise
                // the plain serviceid and house_key_password are used.
                if(lock==1){
                    lock=0;
                    String serviceid = jsonObject.getString("serviceid_d");
                    String house_key_password = jsonObject.getString("house_key_password_d");
                    open(serviceid, house_key_password,"C0:77:AC:ED:72:2A");

                }else {
                    String serviceid = jsonObject.getString("serviceid");
                    String house_key_password = jsonObject.getString("house_key_password");
                    open(serviceid, house_key_password,"");
                }

            }
        }
    }

    @Override
    protected void codeIsFour() {
        super.codeIsFour();
        finish();
    }

    @OnClick({R.id.ruzhu_daohang, R.id.ruzhu_kaimen,R.id.ruzhu_kaimens})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ruzhu_daohang:
                showDialog();
                break;
            case R.id.ruzhu_kaimen:
                // Both open buttons stop here with a toast while Bluetooth is off, and no request
                // is sent.
                if (!blueadapter.isEnabled()) {
                    ShowToast("请确保您的已经打开打开蓝牙");
                    return;
                }
                if ("1".equals(info_auth_state)) {
                    initInternet("face");
                } else {
                    initInternet("open");
                }
                break;
            case R.id.ruzhu_kaimens:
                // Same flow as ruzhu_kaimen, except that lock becomes 1 so the credential response
                // uses the _d pair.
                lock=1;
                if (!blueadapter.isEnabled()) {
                    ShowToast("请确保您的已经打开打开蓝牙");
                    return;
                }
                if ("1".equals(info_auth_state)) {
                    initInternet("face");
                } else {
                    initInternet("open");
                }
                break;
        }
    }

    BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();


    /**
     * The key of the lock whose id is serviceid is opened; no match does nothing. KEYLOCKMAC is not
     * used in the body.
     */
    public void open(String serviceid, String houseKeyPassword,String KEYLOCKMAC) {
        List<KeyObject> keyList = App.getKeyList();
        // The loop runs over the whole list without stopping, so every key whose id equals
        // serviceid is opened in turn.
        for (int i = 0; i < keyList.size(); i++) {
            if (keyList.get(i).getKEYLOCKID().equals(serviceid)) {
                KeyObject keyObj = keyList.get(i);
                Log.v("thiss", "open" + "-" + keyObj.getKEYLOCKNAME() + "-" + keyObj.getKEYLOCKMAC() + "-" + keyObj.getKEYLOCKTYPE() + "");
                // The key's name is overwritten with serviceid and its password with the server's
                // value. It is then made App's operate key before OperateKeyActivity acts on it.
                keyObj.setKEYLOCKNAME(serviceid);
                keyObj.setKEYLOCKPASSWORD(houseKeyPassword);
                App.setOperateKey(keyObj);
                OperateKeyActivity keyActivity = new OperateKeyActivity(this);
                keyActivity.onOpen();
                App.LOCK=1;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Details are fetched again each time the screen becomes visible, so coming back from face
        // verification reloads info_auth_state and the order data.
        initInternet("details");
    }

    private void initDatas() {
        // Gets the lock library instance, queues the first scan 500 ms later, creates the result
        // callback and sets lock mode 2. The callback is attached to the library only in onResume.
        blueLockPub = BlueLockPub.bleLockInit(getApplicationContext());
        mHandler.sendEmptyMessageDelayed(MST_WHAT_START_SCAN_DEVICE, 500);
        blueLockCallBack = new BlueLockPubCB();
        blueLockPub.setLockMode(2, null, false);
    }

    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MST_WHAT_START_SCAN_DEVICE:
                        try {
                            // scanDevice is given 10 * 1000 as its argument, and any exception is
                            // swallowed. The next start is queued only by scanDeviceEndCallBack or
                            // by another initDatas.
                            blueLockPub.scanDevice(10 * 1000);
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        };
    }

    @Override
    protected void codeIsFuEr(String code, String info) {
        super.codeIsFuEr(code, info);
        ShowToast(info);
    }

    @Override
    protected void codeIsEight(String code, String info) {
        super.codeIsEight(code, info);
        ShowToast(info);
        finish();
    }

    public class BlueLockPubCB extends BlueLockPubCallBackBase {

        @Override
        public void connectDeviceCallBack(int status, int connectionState) {
        }

        @Override
        public void disconnectDeviceCallBack(int status, int connectionState) {
        }

        @Override
        public void connectingDeviceCallBack(int status) {
        }

        @Override
        public void scanDeviceCallBack(final LEDevice device, int status, int rssi) {
            Log.e(TAG, device.toString());
            // Goes through runOnUiThread so that addDevice runs on the UI thread. If the adapter
            // throws, the error is logged and that reading is dropped.
            runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        adapter.addDevice(device);
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }
            });
        }

        @Override
        public void scanDeviceEndCallBack(int status) {
            // Removing any queued start before sending a new one keeps at most one pending. This
            // forms a loop: a scan ends, 500 ms pass, the next scan starts.
            mHandler.removeMessages(MST_WHAT_START_SCAN_DEVICE);
            mHandler.sendEmptyMessageDelayed(MST_WHAT_START_SCAN_DEVICE, 500);
        }


        @Override
        public void openCloseDeviceCallBack(int status, int operation, String... deviceIds) {
        }

    }

    /**
     * Tracks devices found by the scan. A device whose address matches a stored key's MAC marks
     * that key nearby. Other devices wait in tempList and are merged into list once every
     * DELAY_TIME ms by the adapter's own Handler. Every signal reading is also kept per device id
     * in deviceIdMapRssi.
     */
    public class DmsKeyAdapter {
        private final int DELAY_TIME = 1000;
        private final int MSG_WHAT_UPDATE_DEVICE_VIEW = 1;
        private Context mContext;
        private List<LEDevice> list;
        private List<LEDevice> tempList;
        private List<KeyObject> keyList;
        private Map<String, List<Integer>> deviceIdMapRssi;
        private Handler mHandler;

        public DmsKeyAdapter(Context c) {
            super();
            mContext = c;
            list = new ArrayList<LEDevice>();
            tempList = new ArrayList<LEDevice>();
            keyList = App.getKeyList();
            deviceIdMapRssi = new HashMap<String, List<Integer>>();
            for (int i = 0; i < keyList.size(); i++) {
                Log.v("THISs", keyList.get(i).getKEYLOCKNAME() + "");
            }
            // Logs whether the first key is nearby; an empty key list is logged as offline.
            if (!keyList.isEmpty() && keyList.get(0).isNearBy()) {
                Log.v("this", "在线");
            } else {
                Log.v("this", "不在线");
            }
            initHandler();
        }

        private void initHandler() {
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_WHAT_UPDATE_DEVICE_VIEW:
                            // Works on a copy and empties tempList up front. Each copied device
                            // updates the RSSI of the list entry with the same address, or is
                            // appended if there is none. For example, list A(-70) with tempList
                            // A(-60), B(-80) becomes A(-60), B(-80).
                            List<LEDevice> tmpList = new ArrayList<LEDevice>();
                            tmpList.addAll(tempList);
                            tempList.clear();
                            for (int i = 0; i < tmpList.size(); i++) {
                                boolean isInclude = false;
                                for (int j = 0; j < list.size(); j++) {
                                    if (list.get(j).getDeviceAddr().equals(tmpList.get(i).getDeviceAddr())) {
                                        list.get(j).setRssi(tmpList.get(i).getRssi());
                                        isInclude = true;
                                        break;
                                    }
                                }
                                if (!isInclude) {
                                    list.add(tmpList.get(i));
                                }
                            }
                            // Reschedules itself, so the merge repeats every DELAY_TIME ms until
                            // stopUpdateView removes the pending message.
                            startUpdateView();
                            break;
                    }
                }
            };
            startUpdateView();
        }

        /**
         * The reading is always recorded first. A device already in list only has its RSSI
         * refreshed. One that matches a key's MAC sets that key's RSSI and nearby flag and is
         * never buffered. Anything else goes to tempList, possibly several times before a merge,
         * which folds repeats into one entry.
         */
        public void addDevice(LEDevice device) {
            Log.v("this", "addDevice");
            addDeviceRssi(device.getDeviceId(), device.getRssi());
            for (int i = 0; i < list.size(); i++) {
                if (device.getDeviceAddr().equals(list.get(i).getDeviceAddr())) {
                    list.get(i).setRssi(device.getRssi());
                    return;
                }
            }
            for (int i = 0; i < keyList.size(); i++) {
                Log.e("this", device.getDeviceAddr() + "_" + keyList.get(i).getKEYLOCKMAC());
                if (device.getDeviceAddr().equals(keyList.get(i).getKEYLOCKMAC())) {
                    keyList.get(i).setRssi(device.getRssi());
                    keyList.get(i).setNearBy(true);
                    return;
                }
            }
            tempList.add(device);
        }

        public void addDeviceRssi(String deviceId, int rssi) {
            List<Integer> rssiList = deviceIdMapRssi.get(deviceId);
            if (rssiList == null) {
                rssiList = Collections.synchronizedList(new ArrayList<Integer>());
                deviceIdMapRssi.put(deviceId, rssiList);
            }
            rssiList.add(rssi);
        }

        /**
         * Integer mean of the stored readings, truncated toward zero: -70 and -75 sum to -145, and
         * -145 / 2 gives -72. An unknown id or an empty history returns 0.
         */
        public int getAverageRssi(String deviceId) {
            List<Integer> rssiList = deviceIdMapRssi.get(deviceId);
            if (rssiList == null) {
                return 0;
            }
            int rssi = 0;
            if (rssiList.size() > 0) {
                for (int i = 0; i < rssiList.size(); i++) {
                    rssi += rssiList.get(i);
                }
                rssi = rssi / rssiList.size();
            }
            return rssi;
        }


        public void stopUpdateView() {
            mHandler.removeMessages(MSG_WHAT_UPDATE_DEVICE_VIEW);
        }

        public void startUpdateView() {
            // Removing before sending keeps a single pending merge, so repeated calls restart the
            // one-second delay instead of stacking ticks.
            mHandler.removeMessages(MSG_WHAT_UPDATE_DEVICE_VIEW);
            mHandler.sendEmptyMessageDelayed(MSG_WHAT_UPDATE_DEVICE_VIEW, DELAY_TIME);
        }
    }


    @Override
    protected void onDestroy() {
        // Stopping the scan is attempted here and again in onStop, and any exception from the
        // library is ignored.
        try {
            blueLockPub.stopScanDevice();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            blueLockPub.stopScanDevice();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        // Reverses onResume: the scan callback is detached, any queued scan start is dropped and
        // the adapter's merge timer stops.
        blueLockPub.removeResultCallBack(blueLockCallBack);
        mHandler.removeMessages(MST_WHAT_START_SCAN_DEVICE);
        adapter.stopUpdateView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Restarts the merge timer and attaches the scan callback. Scanning itself is started by
        // initDatas or scanDeviceEndCallBack.
        adapter.startUpdateView();
        blueLockPub.addResultCallBack(blueLockCallBack);
        super.onResume();
    }

    /**
     * Bottom dialog with two map choices. Each choice checks that its app is installed, shows a
     * toast if it is not, and dismisses the dialog either way.
     */
    public void showDialog() {
        AlertDialog.Builder builder_loca = new AlertDialog.Builder(this);
        final AlertDialog dialog_loca = builder_loca.create();
        dialog_loca.show();
        dialog_loca.setCanceledOnTouchOutside(true);
        dialog_loca.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
               // Baidu Map direction link from App.LAT,App.LNG to this room's lat,lng in walking
               // mode. It is built on each tap, so it uses the coordinates current at that moment.
               intent.setData(Uri.parse("baidumap://map/direction? region =我的位置"+
                "&origin="
                + App.LAT+","+App.LNG+
                "&destination=" + lat+","+lng+
                "&mode=walking"));
                if (isAppInstalled(OpenLockXQ.this, "com.baidu.BaiduMap")) {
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
                if(isAppInstalled(OpenLockXQ.this,"com.autonavi.minimap")){
                    // Amap route request to the room's coordinates, with the hotel name as
                    // poiname, dev "0" and style "2".
                    goToNaviActivity(mContext,"东道客", address,lat,lng, "0", "2");

                }else {
                    ShowToast( "没有安装高德地图客户端");
                }
                dialog_loca.dismiss();
            }
        });
    }

    private void goToNaviActivity(Context context, String sourceApplication, String poiname, String lat,
                                  String lon, String dev, String style) {
        // Builds an amapuri route-plan query from sourceApplication, then poiname only when
        // TextUtils.isEmpty is false for it (null counts as empty), then dlat, dlon, dev and style
        // from the arguments.
        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?").append("sourceApplication=").append(sourceApplication);
        if (!TextUtils.isEmpty(poiname))
            stringBuffer.append("&poiname=").append(poiname);
        stringBuffer.append("&dlat=").append(lat)
                .append("&dlon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style)
                .append("&t").append("2");

        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        // setPackage limits the VIEW intent to Amap, and startActivity throws if that app is
        // absent. That is why the caller checks isAppInstalled first.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception is caught and turned into false.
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
}
