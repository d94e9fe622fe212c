/*
 * Runs the ZMCertification face check using a business number and merchant id passed in the
 * intent, then acts on the result according to the global App.RENAL_TYPE mode. In the "注册" mode a
 * passed check forwards the RealNameBean to RegisterActivity. In the "入住导航" mode it posts the
 * order number to FACESHIBIESUCCESS, and in any other mode it posts the bean's name and number to
 * REALNAMESUCCESS. The activity registers itself as the listener before each start and clears it
 * in onFinish. The request codes 1 and 2 sent by initInternet decide in getSuccess which screens
 * close.
 */
package com.fenrebex.citysharehouse.module.login;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.RealNameBean;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;
import com.zmxy.ZMCertification;
import com.zmxy.ZMCertificationListener;

public class FaceAuthenticationActivity extends BaseToolbarActivity implements ZMCertificationListener {

    @BindView(R.id.bt_next)
    Button btNext;
    private String biz_no;
    private String mercahntID;
    private ZMCertification zmCertification;
    private String order_number;
    private RealNameBean realNameBean = new RealNameBean();

    @Override
    protected int getContentView() {
        return R.layout.activity_face_authentication;
    }

    @Override
    protected void initData() {
        initToobar("实名认证");
        // Both extras are read once here and reused for every retry started by onClick.
        biz_no = getIntent().getStringExtra("biz_no");
        mercahntID = getIntent().getStringExtra("mercahntID");
        // order_number is read only in the "入住导航" mode, which is also the only mode whose request
        // sends it.
        if (App.RENAL_TYPE.equals("入住导航")){
            order_number =getIntent().getStringExtra("order_number");
        }
        // Replaces the initial empty bean with the one the previous screen passed; it supplies the
        // name and number sent in the personal request and the bundle for RegisterActivity.
        realNameBean =getIntent().getParcelableExtra("realNameBean");
        zmCertification = ZMCertification.getInstance();
        zmCertification.setZMCertificationListener(this);
    }


    @OnClick(R.id.bt_next)
    public void onClick() {
        // Set again on each click because onFinish clears the listener, so a retry after a cancel
        // or failure would otherwise report nowhere.
        zmCertification.setZMCertificationListener(this);
        zmCertification.startCertification(this, biz_no, mercahntID, null);
    }

    @Override
    public void onFinish(boolean isCanceled, boolean isPassed, int errorCode) {
        // Detached as soon as a result arrives; onClick reattaches it before the next attempt.
        zmCertification.setZMCertificationListener(null);
        // A cancel or a failed check only logs the error code and leaves the user on this screen
        // to try again.
        if (isCanceled){
            L.e("cancel : 芝麻验证失败，原因是："+errorCode);
        }else {
            if (isPassed){
                L.e("complete : 芝麻验证成功，原因是："+errorCode);
                if (App.RENAL_TYPE.equals("注册")){
                    Bundle bundle =new Bundle();
                    bundle.putParcelable("realNameBean",realNameBean);
                    jumpToActivity(RegisterActivity.class,bundle,true);
                }else if (App.RENAL_TYPE.equals("入住导航")){
                    initInternet("stav");

                }else {
                    initInternet("personal");
                }
            }else {
                L.e("complete : 芝麻验证失败，原因是："+errorCode);
            }
        }

    }

    /**
     * member_id is added for every type, but a type other than the two cases below builds the
     * params and sends nothing.
     */
    private void initInternet(String type) {
        HttpParams httpParams =new HttpParams();
        httpParams.put("member_id",App.UID,new boolean[0]);
        switch (type){
            case "stav":
                httpParams.put("order_number",order_number,new boolean[0]);
                postResponse(Constantssss.FACESHIBIESUCCESS,httpParams,1,false);
                break;
            case "personal":
                httpParams.put("cert_no",realNameBean.getRealNum(),new boolean[0]);
                httpParams.put("cert_name",realNameBean.getRealName(),new boolean[0]);
                postResponse(Constantssss.REALNAMESUCCESS,httpParams,2,false);
                break;
        }

    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        Log.v("this",""+what);
        // Code 1 (the order check) closes only this screen; code 2 (personal verification) also
        // closes RealNameAuthenticationActivity so the user goes back past it.
        if (what==1){
            finish();
        }else if (what==2){
            ActivityUtil.finishActivity(RealNameAuthenticationActivity.class);
            finish();
        }
    }
}
