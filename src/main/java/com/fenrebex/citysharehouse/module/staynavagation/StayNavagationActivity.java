/*
 * Shows a stay's room, dates and address from a server request, offers map navigation to it, and
 * opens its Bluetooth door lock. Each request code sent from initInternet has its own branch in
 * getSuccess: details fill the labels and saved fields, a face response starts
 * FaceAuthenticationActivity, and an open response calls open with a lock id and password.
 * Meanwhile a scan loop runs: mHandler starts a scan, the scan-end callback queues the next one,
 * and each found device goes to DmsKeyAdapter, which marks matching keys from App's key list as
 * nearby.
 */
package com.fenrebex.citysharehouse.module.staynavagation;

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
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//入住导航

public class StayNavagationActivity extends BaseToolbarActivity {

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
    @BindView(R.id.as_fjh)
    TextView texFjh;
    /**
     * Set from the details response and read by the open-door click. Before the first response all
     * four are empty, so the room-label check runs and the open request, not the face check, is
     * chosen.
     */
    private String info_auth_state = "",housing_type = "",single = "",order_number = "";
    /**
     * Holds the last OperateKeyActivity created by open; each matching key replaces it.
     */
    OperateKeyActivity keyActivity;

    @Override
    protected int getContentView() {
        return R.layout.activity_staynavagation;
    }

    @Override
    protected void initData() {
        // initHandler must run before initDatas, which queues the first scan message on mHandler.
        initHandler();
        // The adapter reads keyList.get(0) in its constructor when the key list from App is not
        // empty.
        adapter = new DmsKeyAdapter(this);
        initDatas();
        initToobar("入住导航");
        initInternet("details");
        initView();
    }

    private void initInternet(String type) {
        showLoadingDialog();
        HttpParams httpParams = new HttpParams();
        // member_id goes with every request; only the face request adds order_number, which stays
        // empty until a details response sets it.
        httpParams.put("member_id", App.UID);
        switch (type){
            case "details":
                postResponse(Constantssss.RUZHUDAOHANG, httpParams, 1, false);
                break;
            case "face":
                httpParams.put("order_number", order_number);
                postResponse(Constantssss.FACESHIBIE, httpParams, 2, false);
                break;
            case "open":
                postResponse(Constantssss.OPENTHEDOOR, httpParams, 3, false);
                break;
        }
    }

    /**
     * Destination name for the Gaode route, taken from hotel_home_name in the details response;
     * null until then.
     */
    String address;
    /**
     * Bottom-anchored map chooser. Each choice checks that its map app is installed and closes the
     * dialog whether or not the check passes.
     */
    public void showDialog(){
        AlertDialog.Builder builder_loca = new AlertDialog.Builder(this);
        final AlertDialog dialog_loca = builder_loca.create();
        dialog_loca.show();
        dialog_loca.setCanceledOnTouchOutside(true);
        dialog_loca.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout is set on the window after show(), and the listeners below look up the
        // dialog_map buttons in that layout.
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
                // Walking route from App.LAT/App.LNG to the stay's lat/lng. Before a details
                // response the destination parts are empty strings.
                intent.setData(Uri.parse("baidumap://map/direction?" +
                        " region =我的位置&origin="+ App.LAT +"," + App.LNG +
                        "&destination="+lat+","+lng+"&mode=walking"));
                if (isAppInstalled(StayNavagationActivity.this,"com.baidu.BaiduMap")){
                    startActivity(intent);
                }else {
                    ShowToast("没有安装百度地图客户端");
                }
                dialog_loca.dismiss();
            }
        });
        dialog_loca.getWindow().findViewById(R.id.map_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAppInstalled(StayNavagationActivity.this,"com.autonavi.minimap")) {
                    // Passes the stay name as poiname with dev "0" and style "2"; goToNaviActivity
                    // builds the URI from them.
                    goToNaviActivity(mContext, "DemoStay", address, lat, lng, "0", "2");
                }else {
                    ShowToast("没有安装高德地图客户端");
                }
                dialog_loca.dismiss();
            }
        });
    }

    private void goToNaviActivity(Context context, String sourceApplication, String poiname, String lat, String lon, String dev, String style) {
        StringBuffer stringBuffer = (new StringBuffer("amapuri://route/plan/?")).append(sourceApplication);
        if(!TextUtils.isEmpty(poiname)) {
            stringBuffer.append("&poiname=").append(poiname);
        }

        stringBuffer.append("&dlat=").append(lat).append("&dlon=").append(lon).append("&dev=").append(dev).append("&style=").append(style).append("&t").append("2");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * NameNotFoundException leaves packageInfo null, so the result is true only when
     * getPackageInfo finds the package.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo = null;

        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo == null?false:true;
    }

    /**
     * Destination coordinates as strings from housing_info; empty until the details response
     * arrives.
     */
    String lat = "",lng = "";
    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        if (jsonObject != null) {
            if (what == 1){
                // Any exception inside ends this block silently, so every label and field after
                // the failing read keeps its previous value.
                try {
                    // This check reads housing_type and single as the previous response left them,
                    // because both are reassigned only below. On the first response both are
                    // empty, so the house_key_info branch runs.
                    if (housing_type.equals("2") || single.equals("1")){
                        texFjh.setText("房间号:"+jsonObject.getJSONObject("housing_info").getString("floor")+"-"+jsonObject.getJSONObject("housing_info").getString("house_num"));
                    }else {
                        try {
                            // A missing house_key_info is ignored, and the room label keeps its
                            // current text.
                            texFjh.setText("房间号:"+jsonObject.getJSONObject("house_key_info").getString("house_num"));
                        }catch (Exception e){

                        }
                    }
                    housing_type = jsonObject.getString("housing_type").toString();
                    single = jsonObject.getString("single").toString();
                    ruzhuFangjian.setText(jsonObject.getJSONObject("housing_info").getString("hotel_home_name")+"-"+jsonObject.getJSONObject("housing_info").getString("house_type"));
                    ruzhuTime.setText("入驻："+jsonObject.getString("check_time")+"  退房："+jsonObject.getString("end_time")+" "+jsonObject.getString("diffdate"));
                    ruzhuDizhi.setText(jsonObject.getJSONObject("housing_info").getString("deta_address"));
                    info_auth_state = jsonObject.getString("info_auth_state");
                    // The face request sends this order_number later.
                    order_number = jsonObject.getString("order_number");
                    address = jsonObject.getJSONObject("housing_info").getString("hotel_home_name");
                    lat = jsonObject.getJSONObject("housing_info").getString("lat");
                    lng = jsonObject.getJSONObject("housing_info").getString("lng");
                }catch (Exception e){

                }
            }else if (what == 2){
                String biz_no = jsonObject.getString("biz_no");
                String mercahntID = jsonObject.getString("mercahntID");
                Bundle bundle = new Bundle();
                bundle.putString("biz_no",biz_no);
                bundle.putString("mercahntID",mercahntID);
                bundle.putString("order_number",order_number);
                App.RENAL_TYPE = "入住导航";
                jumpToActivity(FaceAuthenticationActivity.class,bundle,false);
            }else if (what == 3){
                // The open response carries the lock id to match in App's key list and the
                // password to store on that key.
                String serviceid = jsonObject.getString("serviceid");
                String house_key_password = jsonObject.getString("house_key_password");
                open(serviceid, house_key_password);
            }
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Details are requested again each time the activity starts, so the labels and saved
        // fields refresh when it becomes visible again.
        initInternet("details");
    }

    @Override
    protected void codeIsFour() {
        super.codeIsFour();
        finish();
    }

    /**
     * The key of the lock whose id is serviceid is opened. No match means nothing happens and no
     * message is shown.
     */
    public void open (String serviceid, String houseKeyPassword){
        // The loop does not stop at the first match. Every key with this lock id gets the password
        // and its own open call.
        List<KeyObject> keyList = App.getKeyList();
        for (int i = 0; i < keyList.size(); i++) {
            KeyObject keyObj = keyList.get(i);
            if (keyObj.getKEYLOCKID().equals(serviceid)) {
                Log.v("this","open"+keyObj.getKEY_ID()+"-"+keyObj.getKEYLOCKNAME());
                // The password is written into the shared KeyObject itself, so it stays on that
                // key in App's list after this call.
                keyObj.setKEYLOCKPASSWORD(houseKeyPassword);

                App.setOperateKey(keyObj);
                keyActivity = new OperateKeyActivity(StayNavagationActivity.this);
                keyActivity.onOpen();
                App.LOCK= 1;
            }
        }
    }

    /**
     * Lock library instance from bleLockInit in initDatas; it handles the mode, the scans and
     * callback registration.
     */
    private BlueLockPubImp blueLockPub;
    private Handler mHandler;
    private BlueLockPubCB blueLockCallBack;
    /**
     * Created in initData. onPause and onResume call it, so it must exist before the first pause.
     */
    private DmsKeyAdapter adapter;

    /**
     * The callback object is only created here; onResume registers it, so scan results arrive only
     * after the first resume.
     */
    private void initDatas() {
        blueLockPub = BlueLockPub.bleLockInit(getApplicationContext());
        mHandler.sendEmptyMessageDelayed(MST_WHAT_START_SCAN_DEVICE, 500);
        blueLockCallBack = new BlueLockPubCB();
        blueLockPub.setLockMode(2, null, false);
    }

    /**
     * Message id for starting a scan. initDatas, onResume and scanDeviceEndCallBack queue it, and
     * onPause removes it.
     */
    private final int MST_WHAT_START_SCAN_DEVICE = 1;


    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MST_WHAT_START_SCAN_DEVICE:
                        // Exceptions from scanDevice are swallowed. A new scan is queued only by
                        // onResume or by the scan-end callback.
                        try {
                            blueLockPub.scanDevice(10000);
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

    @Override
    protected void onDestroy() {
        // The stop is tried in both onStop and onDestroy. Exceptions are ignored so destruction
        // still reaches super.onDestroy.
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
        // Pausing unregisters the scan callback and cancels both pending messages, so no results
        // or merges arrive while paused. A scan already running is not stopped here.
        blueLockPub.removeResultCallBack(blueLockCallBack);
        mHandler.removeMessages(MST_WHAT_START_SCAN_DEVICE);
        adapter.stopUpdateView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The restart message removed in onPause is queued again here, so scanning resumes.
        adapter.startUpdateView();
        blueLockPub.addResultCallBack(blueLockCallBack);
        mHandler.removeMessages(MST_WHAT_START_SCAN_DEVICE);
        mHandler.sendEmptyMessageDelayed(MST_WHAT_START_SCAN_DEVICE, 500);
        super.onResume();
    }

    /**
     * The default adapter is read once, when the activity object is created.
     */
    BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
    @OnClick({R.id.ruzhu_daohang, R.id.ruzhu_kaimen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ruzhu_daohang:
                showDialog();
                break;
            case R.id.ruzhu_kaimen:
                if (blueadapter.isEnabled()){
                    // For stays where housing_type is not "2" and single is not "1", a room label
                    // equal to the toast text stops the flow before any request is made.
                    if (!housing_type.equals("2") && !single.equals("1")){
                        if (texFjh.getText().toString().equals("请到酒店前台办理入住")){
                            ShowToast("请到酒店前台办理入住");
                            return;
                        }
                    }
                    // info_auth_state "1" sends the flow through the face check first. Any other
                    // value, including the empty one before the details response, requests the
                    // door open directly.
                    if ("1".equals(info_auth_state)){
                        initInternet("face");
                    }else {
                        initInternet("open");
                    }
                }else {
                    ShowToast("请确保您的已经打开打开蓝牙");
                }
                break;
        }
    }

    /**
     * Registered in onResume and removed in onPause. Only scan results and scan end are handled;
     * the connect and open-close callbacks do nothing.
     */
    public class BlueLockPubCB extends BlueLockPubCallBackBase {
        @Override
        public void scanDeviceCallBack(final LEDevice ledevice, int status,
                                       int rssi) {
            Log.e(TAG, ledevice.toString());
            // addDevice runs through runOnUiThread, and exceptions from it are logged, not thrown.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        adapter.addDevice(ledevice);
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }
            });
        }

        @Override
        public void scanDeviceEndCallBack(int status) {
            // Queues the next scan 500 ms after each scan ends; removing first keeps at most one
            // start pending.
            mHandler.removeMessages(MST_WHAT_START_SCAN_DEVICE);
            mHandler.sendEmptyMessageDelayed(MST_WHAT_START_SCAN_DEVICE, 500);
        }

        @Override
        public void connectingDeviceCallBack(int status) {
        }

        @Override
        public void connectDeviceCallBack(int status, int connectionState) {
        }

        @Override
        public void disconnectDeviceCallBack(int status, int connectionState) {

        }

        @Override
        public void openCloseDeviceCallBack(int status, int operation, String... deviceIds) {

        }
    }

    /**
     * Tracks scanned devices for this screen. addDevice marks matching keys as nearby and queues
     * other new devices in tempList, and a timer merges tempList into list every DELAY_TIME ms.
     */
    public class DmsKeyAdapter {

        private Context mContext;
        /**
         * Devices merged so far, unique by device address.
         */
        private List<LEDevice> list;
        /**
         * New devices waiting for the next merge; the same address can appear more than once.
         */
        private List<LEDevice> tempList;
        /**
         * Same value as the outer MST_WHAT_START_SCAN_DEVICE, but it goes to this class's own
         * mHandler, so the two never meet.
         */
        private final int MSG_WHAT_UPDATE_DEVICE_VIEW = 1;
        /**
         * App's key list, read once in the constructor. The nearby flags and RSSI values are
         * written into its KeyObjects.
         */
        private List<KeyObject> keyList;
        /**
         * Every RSSI reading per device id; shown code never removes any.
         */
        private Map<String, List<Integer>> deviceIdMapRssi;
        private final int DELAY_TIME = 1000;
        private Handler mHandler;

        public DmsKeyAdapter(Context context) {
            this.mContext = context;
            this.list = new ArrayList<LEDevice>();
            this.tempList = new ArrayList<LEDevice>();
            this.keyList = App.getKeyList();
            this.deviceIdMapRssi = new HashMap<String, List<Integer>>();
            for (int i = 0;i<keyList.size();i++){
                Log.v("THISs",keyList.get(i).getKEYLOCKNAME());
            }
            if (!keyList.isEmpty() && keyList.get(0).isNearBy()==true){
                Log.v("this","在线");
            }else {
                Log.v("this","不在线");
            }
            initHandler();
        }

        /**
         * Each merge reschedules itself through startUpdateView, so after the call at the end it
         * repeats every DELAY_TIME ms until stopUpdateView removes it.
         */
        private void initHandler() {
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_WHAT_UPDATE_DEVICE_VIEW:
                            // tempList is copied and cleared first. Each copied entry then updates
                            // the RSSI of the list entry with the same address, or is appended.
                            // Example: list holds A and tempList holds A, B, B; after the merge
                            // list is A, B with the newest RSSI values and tempList is empty.
                            List<LEDevice> tmpList = new ArrayList<LEDevice>();
                            tmpList.addAll(tempList);
                            tempList.clear();
                            for (int i = 0; i < tmpList.size(); i++) {
                                boolean isInclude = false;
                                for (int j = 0; j < list.size(); j++) {
                                    if (list.get(j).getDeviceAddr()
                                            .equals(tmpList.get(i).getDeviceAddr())) {
                                        list.get(j).setRssi(tmpList.get(i).getRssi());
                                        isInclude = true;
                                        break;
                                    }
                                }
                                if (!isInclude) {
                                    list.add(tmpList.get(i));
                                }
                            }
                            startUpdateView();
                            break;
                    }
                }
            };
            startUpdateView();
        }

        /**
         * Every reading goes into the RSSI history first. A device already in list only gets its
         * RSSI updated. One whose address matches a key's lock MAC updates that key and is never
         * added to list. Anything else waits in tempList.
         */
        public void addDevice(LEDevice device) {
            Log.v("this","addDevice");
            addDeviceRssi(device.getDeviceId(), device.getRssi());
            for (int i = 0; i < list.size(); i++) {
                if (device.getDeviceAddr().equals(list.get(i).getDeviceAddr())) {
                    list.get(i).setRssi(device.getRssi());
                    return;
                }
            }
            for (int i = 0; i < keyList.size();i++){
                Log.e("this",device.getDeviceAddr()+"_"+ keyList.get(i).getKEYLOCKMAC());
                if (device.getDeviceAddr().equals(keyList.get(i).getKEYLOCKMAC())){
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
                // A list is created the first time an id is seen.
                rssiList = Collections.synchronizedList(new ArrayList<Integer>());
                deviceIdMapRssi.put(deviceId, rssiList);
            }
            rssiList.add(rssi);
        }

        /**
         * Integer mean of the stored readings; 0 for an unknown id or an empty list. Example: -60,
         * -70 and -75 sum to -205, and -205 / 3 truncates toward zero to -68.
         */
        public int getAverageRssi(String deviceId) {
            List<Integer> rssiList = deviceIdMapRssi.get(deviceId);
            if (rssiList == null) {
                return 0;
            } else {
                int result = 0;
                if (rssiList.size() > 0) {
                    for (int i = 0; i < rssiList.size(); i++) {
                        result += rssiList.get(i);
                    }
                    result = result / rssiList.size();
                }
                return result;
            }
        }

        public void stopUpdateView() {
            mHandler.removeMessages(MSG_WHAT_UPDATE_DEVICE_VIEW);
        }

        public void startUpdateView() {
            // Removing first keeps at most one merge pending, and the next merge runs DELAY_TIME
            // (1000 ms) after this call.
            mHandler.removeMessages(MSG_WHAT_UPDATE_DEVICE_VIEW);
            mHandler.sendEmptyMessageDelayed(MSG_WHAT_UPDATE_DEVICE_VIEW, DELAY_TIME);
        }

    }

}
