/*
 * Lists nearby Bluetooth lock devices found by a repeating scan and, when the list adapter reports
 * a successful open through doSuccess, reports it to the server and closes. A Handler message
 * starts each scan, and the end-of-scan callback queues the next one half a second later. Scanning
 * therefore loops until onPause drops the queued message and the result callback; onResume adds
 * the callback back. The serviceid and houseKeyPassword extras from the launching intent go to
 * DmsKeyAdapter, and a success reply to the report finishes the activity.
 */
package com.fenrebex.citysharehouse.module.staynavagation;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.dh.bluelock.imp.BlueLockPubCallBackBase;
import com.dh.bluelock.imp.BlueLockPubImp;
import com.dh.bluelock.libtest.common.DMSCallBack;
import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.pub.BlueLockPub;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.DmsKeyAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;
import com.fenrebex.citysharehouse.utils.ToastUtil;

import java.util.List;

public class DmsKeyListActivity extends BaseToolbarActivity implements DMSCallBack,DmsKeyAdapter.OpenCallBack{
    private final String TAG = "==" + DmsKeyListActivity.class.getSimpleName();
    private ListView deviceListView;
    private DmsKeyAdapter adapter;
    private Handler mHandler;
    private BlueLockPubImp blueLockPub;
    private BlueLockPubCB blueLockCallBack;
    private final int MST_WHAT_START_SCAN_DEVICE = 1;
    public   String serviceid="";
    public  String houseKeyPassword="";
    @Override
    protected int getContentView() {
        return R.layout.dms_key_list;
    }
    /**
     * Main-thread handler whose only handled message starts a scan, passing 10 * 1000 = 10000 as
     * its length.
     */
    private void initHandler() {
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MST_WHAT_START_SCAN_DEVICE:
                        blueLockPub.scanDevice(10 * 1000);
                        break;

                    default:
                        break;
                }
            }
        };
    }
    @Override
    protected void initView() {
        // getStringExtra gives null when an extra is absent, and these values go straight to the
        // adapter.
        serviceid=getIntent().getStringExtra("serviceid");
        houseKeyPassword=getIntent().getStringExtra("houseKeyPassword");
        // initHandler must come first, because initData posts the first scan message through
        // mHandler.
        initHandler();
        initData();
        deviceListView = (ListView) findViewById(R.id.deviceListView);
        adapter = new DmsKeyAdapter(this,this,serviceid,houseKeyPassword);
        adapter.setOpenCallBack(this);
        deviceListView.setAdapter(adapter);
    }
    @Override
    public void initData() {
        // The first scan is delayed by 500 ms; the result callback object is made here but only
        // attached in onResume.
        blueLockPub = BlueLockPub.bleLockInit(getApplicationContext());
        mHandler.sendEmptyMessageDelayed(MST_WHAT_START_SCAN_DEVICE, 500);
        blueLockCallBack = new BlueLockPubCB();

        // 设置模式
        blueLockPub.setLockMode(2, null, false);
    }
    @Override
    protected void onDestroy() {
        blueLockPub.stopScanDevice();
        super.onDestroy();
    }

    /**
     * Activity叫小机停止工作,和其他界面的强调一样，这个stop可能来自，
     * (1)这个界面跳转到其他界面,home,最近的app
     * (2)直接finish()
     */
    @Override
    protected void onStop() {
        super.onStop();
        blueLockPub.stopScanDevice();
    }
    @Override
    protected void onPause() {
        // 解注册callback
        blueLockPub.removeResultCallBack(blueLockCallBack);

        // 停止扫描
        mHandler.removeMessages(MST_WHAT_START_SCAN_DEVICE);
        // Adapter view updates stop along with the scan and are restarted in onResume.
        adapter.stopUpdateView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        adapter.startUpdateView();
        // 注册callback
        blueLockPub.addResultCallBack(blueLockCallBack);
        super.onResume();
    }
    /**
     * Receives lock-library events; found devices are added to the list on the UI thread, and an
     * adapter exception is logged instead of being thrown on.
     */
    class BlueLockPubCB extends BlueLockPubCallBackBase{
        @Override
        public void scanDeviceCallBack(LEDevice ledevice, int status, int rssi) {
            Log.e(TAG,ledevice.toString());
            // 通过runOnUiThread(new Runnable()可以避免方法出问题
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        adapter.addDevice(ledevice);
                    }catch(Exception e){
                        Log.e(TAG,e.toString());
                    }

                }
            });
        }

        @Override
        public void scanDeviceEndCallBack(int status) {
            // 为了循环扫描，结束扫描后0.5s，重启扫描
            mHandler.removeMessages(MST_WHAT_START_SCAN_DEVICE);
            mHandler.sendEmptyMessageDelayed(MST_WHAT_START_SCAN_DEVICE, 500);
        }
        /**
         * The connection-state callbacks only show a short message naming the event.
         */
        @Override
        public void connectDeviceCallBack(int status, int connectionState) {
            ToastUtil.show(mContext,"onConnectDevice");
        }
        @Override
        public void disconnectDeviceCallBack(int status, int connectionState) {
            ToastUtil.show(mContext,"onDisconnectDevice");
        }
        @Override
        public void connectingDeviceCallBack(int status){
            ToastUtil.show(mContext,"onConnectingDevice");
        }
        @Override
        public void openCloseDeviceCallBack(int status, int operation,String... deviceIds) {
        }
    }
    /**
     * Called by the adapter through OpenCallBack; sends the member ID from App.UID to OPENCALLBACK
     * with request code 0.
     */
    @Override
    public void doSuccess() {
        //调用自己服务器接口
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID, new boolean[0]);
        postResponse(Constantssss.OPENCALLBACK,params,0,true);
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        finish();
    }

    @Override
    public void onTokenCallBack(int result, String token) {

    }

    @Override
    public void onDMSKeyListCallBack(int result, List keyList) {

    }

    @Override
    public void onOpenLockResult(int result, int operation, String deviceId) {
        L.e("==i-----"+result+"-----"+operation+"------"+deviceId);
    }

    @Override
    public void netWorkResult(int result) {

    }
}
