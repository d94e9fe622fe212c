/*
 * Drives one door-lock open with the key held by App, using DMSPub, and reports success to the
 * server. It is a plain class that holds a host Activity for context and toasts. The constructor
 * sets up the lock library and registers this object as DMSPub's result callback; onOpen checks
 * that the key is near before asking DMSPub to open, and onOpenLockResult handles the outcome. A
 * result of 0 unregisters the callback and posts the member ID to OPENCALLBACK. The success reply
 * and a -6 result show a toast only while App.LOCK is 1, and each raises it so that message
 * appears once.
 */
package com.fenrebex.citysharehouse.module.staynavagation;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.dh.bluelock.imp.BlueLockPubImp;
import com.dh.bluelock.libtest.common.DMSCallBack;
import com.dh.bluelock.libtest.common.DMSPub;
import com.dh.bluelock.libtest.common.KeyObject;
import com.dh.bluelock.pub.BlueLockPub;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OperateKeyActivity  implements DMSCallBack {
    Activity activity;
    public int retryCount = 0;
    public int openAttemptCount=0;

    private final String TAG = OperateKeyActivity.class.getName();
    private KeyObject operateKeyObj;
    private DMSPub dmsPub;

    private boolean hasScannedDaHaoLock;
    private BlueLockPubImp blueLockPub;
    /**
     * All setup happens in the constructor, so creating an instance registers it with DMSPub at
     * once; onPause must be called to unregister it.
     */
    public OperateKeyActivity(Activity activity){        this.activity=activity;

    initData();}

      private void initData() {
        blueLockPub = BlueLockPub.bleLockInit(activity.getApplicationContext());
            // 设置模式
            blueLockPub.setLockMode(2, null, false);


        // The key is read once here and onOpen uses it directly, so App.getOperateKey must return
        // a key before onOpen is called.
        operateKeyObj = App.getOperateKey();

        dmsPub = DMSPub.instance(activity);
        dmsPub.addResultCallBack(this);
    }

    /**
     * Undoes the registration made in initData.
     */
    public void onPause() {
        dmsPub.removeResultCallBack(this);
    }

    @Override
    public void onDMSKeyListCallBack(int result, List keyList) {
        Log.v("this", "onDMSKeyListCallBack:"+result);
    }

    @Override
    public void netWorkResult(int result) {
        Log.v("this", "netWorkResult:"+result);
    }

    @Override
    public void onTokenCallBack(int result, String token) {
        Log.v("this", "onTokenCallBack:"+result+"  :"+token);
    }

    private void showToast(String toastTxt) {
        Toast.makeText(activity, toastTxt, Toast.LENGTH_LONG).show();
    }


    /**
     * Refuses with a toast when the key is not nearby; otherwise hands the key to DMSPub.openLock,
     * whose outcome arrives in onOpenLockResult.
     */
    public void onOpen(){
        if (!operateKeyObj.isNearBy()) {
            showToast("请靠近设备,并检查是否点亮门锁");
            return;
        }
        else {
            DMSPub dmsPub = DMSPub.instance(activity);
            Log.e("thiss",operateKeyObj.getKEYLOCKNAME());
            dmsPub.openLock(operateKeyObj);
        }
    }
    @Override
    public void onOpenLockResult(int result, int operation, String deviceId) {

        Log.e(TAG, " =============openCloseDeviceCallBack result: "+result);
        Log.v("this",App.LOCK+"");
        if(null!=deviceId) {
            Log.e(TAG, " ============device Id: " + deviceId);
        }
        Log.v("this",operation+"");



        if( result ==0){//open success
            // Unregistering first stops later lock results from reaching this object after a
            // success; the report uses request code 1.
            dmsPub.removeResultCallBack(this);
            HttpParams params = new HttpParams();
            params.put("member_id", App.UID, new boolean[0]);
            post(Constantssss.OPENCALLBACK,params,1,false);


        }
        else if(11 == result){
            // The other listed codes each map to a toast, -9 choosing its message by
            // hasScannedDaHaoLock; codes not listed show nothing.
            showToast("未注册");
        }else if( -9 == result){
            if (  hasScannedDaHaoLock)
                showToast("您走错门了！");
            else
                showToast("没有扫描到门禁设备！");
        }

        else if( -6==result && App.LOCK == 1){ //timeout
            // Raising App.LOCK past 1 keeps both this timeout toast and the success toast from
            // showing again until App.LOCK is 1 again.
            App.LOCK++;
            showToast("开门超时请查看是否点亮门锁！");


        }

    }


    /**
     * Posts the parameters with OkGo, tagged with this object, and parses the reply as JSON; a
     * code of "1" shows the success toast under the same App.LOCK guard as the timeout.
     */
    public void post(String url, HttpParams httpParams, final int what, boolean b, boolean... isLoadMore){
        Log.v("this",url+"?"+httpParams.toString()+" ,what=="+what);
        OkGo.post(url)//
                .tag(this)//
                .params(httpParams)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try{
                            Log.v("this",what+"--"+s);

                            // A reply that is not JSON, or has no code field, throws inside the
                            // try and is dropped without a message; failed requests get only the
                            // base onError handling.
                            JSONObject jsonObject = JSONObject.parseObject(s);
                            if(jsonObject.getString("code").equals("1")&&App.LOCK == 1){
                                showToast("开锁成功");
                                    App.LOCK++;
                                return; }


                        }catch (Exception E){

                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });

    }

    /**
     * Returns true on the first network found in the CONNECTED state. From API 21 it walks
     * getAllNetworks; below that it uses getAllNetworkInfo with null checks. When none is
     * connected it shows the connect_failuer_toast string and returns false.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= 21) {
            Network[] networks = connectivity.getAllNetworks();
            for (Network mNetwork : networks) {
                NetworkInfo networkInfo = connectivity.getNetworkInfo(mNetwork);
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            if (connectivity != null) {
                @SuppressWarnings("deprecation")
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            Log.d("Network",
                                    "NETWORKNAME: " + anInfo.getTypeName());
                            return true;
                        }
                    }
                }
            }
        }
        Toast.makeText(activity, activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
        return false;
    }
}
