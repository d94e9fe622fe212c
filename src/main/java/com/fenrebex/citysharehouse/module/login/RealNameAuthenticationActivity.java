/*
 * Real-name check screen where the user's name and ID number are posted to Constantssss.BINZ_NO.
 * On success they are stored in a RealNameBean and sent to FaceAuthenticationActivity along with
 * the returned biz_no and mercahntID. Tapping a photo view asks for storage and camera permission
 * under request code 100 or 101. That same code flows through the permission callbacks and
 * initCamera to onActivityResult, which picks which image to fill. App.REAL_TYPE is the state
 * shared with RegisterActivity: the skip action sets it to "NOAUTO" and a successful check sets it
 * to "YESAUTO".
 */
package com.fenrebex.citysharehouse.module.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.RealNameBean;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 实名认证
 */
public class RealNameAuthenticationActivity extends BaseToolbarActivity {

    @BindView(R.id.real_name)
    EditText realName;
    @BindView(R.id.identify_num)
    EditText identifyNum;
    @BindView(R.id.photo_face)
    ImageView photoFace;
    @BindView(R.id.photo_back)
    ImageView photoBack;

    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.realname_pic)
    LinearLayout realname_pic;
    @BindView(R.id.realname_ps)
    TextView realname_ps;
    /**
     * onActivityResult compares against these fields, while showSelectPictureMenu and the
     * permission annotations use the literals 100 and 101, so the two must stay equal.
     */
    private int REQUEST_CODE_FACE = 100;
    private int REQUEST_CODE_BACK = 101;
    /**
     * Set only from the image picker result in onActivityResult.
     */
    private String facePath = "";
    private String backPath = "";

    /**
     * Filled with the trimmed name and ID in getSuccess and passed on as a Parcelable.
     */
    private RealNameBean realNameBean=new RealNameBean();
    @Override
    protected int getContentView() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    protected void initData() {
        // Only when App.RENAL_TYPE is "注册" does the toolbar get the right-hand "跳过" action handled
        // by RightOnClick.
        if(App.RENAL_TYPE.equals("注册"))
        {
            initToobar("实名认证","跳过",R.mipmap.youbiao);
        }else
        {
            initToobar("实名认证");
        }
        // The photo section is hidden, so in this state only name and ID number are needed, as the
        // hint text says.
        realname_pic.setVisibility(View.GONE);
        realname_ps.setText("请填写真实姓名和身份证号码，以便增加通过率");
    }
    @Override
    public void RightOnClick() {
        super.RightOnClick();
        // "NOAUTO" makes RegisterActivity send its own empty cert fields instead of reading a
        // bean, which this path does not pass.
        App.REAL_TYPE="NOAUTO";
        jumpToActivity(RegisterActivity.class, false);
    }

    @OnClick({R.id.photo_face, R.id.photo_back, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo_face:
                showSelectPictureMenu("face");
                break;
            case R.id.photo_back:
                showSelectPictureMenu("back");
                break;
            case R.id.bt_next:
                // Both inputs are checked only for being non-empty after trimming, name first; the
                // ID number's format is not checked here.
                if (TextUtils.isEmpty(realName.getText().toString().trim()))
                {
                    ShowToast("请输入姓名");
                }
                else if (TextUtils.isEmpty(identifyNum.getText().toString().trim()))
                {
                    ShowToast("请输入身份证号");
                }
                else
                {
                    showLoadingDialog();
                    initInternet();
                }


                break;
        }
    }

    //绑定身份证号码
    private void initInternet() {
        HttpParams httpParams=new HttpParams();
        httpParams.put("cert_name",realName.getText().toString().trim());
        httpParams.put("cert_no",identifyNum.getText().toString().trim());
        // The what value 1 comes back to getSuccess, which does not check it, so any successful
        // response here counts as a completed binding.
        postResponse(Constantssss.BINZ_NO, httpParams,1, true);
    }

    /**
     * 申请读写存储和相机权限
     */
    public void showSelectPictureMenu(String type) {
        // Any type other than "face" maps to 101, the back photo.
        int requestCode=type.equals("face")?100:101;
        PermissionGen.with(mActivity)
                .addRequestCode(requestCode)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request();
    }

    /**
     * PermissionGen calls the method whose annotation matches the request code once all three
     * permissions are granted or refused.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        initCamera(100);
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        ShowToast(getString(R.string.please_open_read_write_card_and_camare_permission));
    }

    @PermissionSuccess(requestCode = 101)
    public void doSomething1() {
        initCamera(101);
    }

    @PermissionFail(requestCode = 101)
    public void doFailSomething1() {
        ShowToast(getString(R.string.please_open_read_write_card_and_camare_permission));
    }

    private void initCamera(int requestCode)
    {
        ImgSelConfig config = new ImgSelConfig.Builder(mActivity, new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
            }
        })
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(Color.parseColor("#3F51B5"))
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#3F51B5"))
                // 返回图标ResId
                .backResId(R.mipmap.youbiao)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                //配置裁剪框的大小1,1表示1:1的比例
                .cropSize(1, 1, 200, 200)
                //是否需要裁剪
                .needCrop(true)
                .needCamera(true)
                .maxNum(1)
                .build();
        // Maps the permission code back to the face or back result code used by onActivityResult.
        ImgSelActivity.startActivity(mActivity, config,requestCode==100?REQUEST_CODE_FACE:REQUEST_CODE_BACK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing intent keeps the earlier path and image.
        if (resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");

            // Every OK result whose code is not REQUEST_CODE_FACE goes to the back image.
            if (requestCode == REQUEST_CODE_FACE) {
                //选择正面照
                facePath=pathList.get(0);
                Glide.with(mActivity).load(facePath).placeholder(R.mipmap.zhengmian).into(photoFace);
            } else {
                //选择反面照
                backPath=pathList.get(0);
                Glide.with(mActivity).load(backPath).placeholder(R.mipmap.beimian).into(photoBack);
            }

        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        // The keys "biz_no" and "mercahntID" are read exactly as spelled and passed on under the
        // same names.
        String biz_no=jsonObject.getString("biz_no");
        String mercahntID=jsonObject.getString("mercahntID");
        realNameBean.setRealName(realName.getText().toString().trim());
        realNameBean.setRealNum(identifyNum.getText().toString().trim());
        // "YESAUTO" tells RegisterActivity to take cert_name and cert_no from the bean.
        App.REAL_TYPE="YESAUTO";
        Bundle bundle=new Bundle();
        bundle.putString("biz_no",biz_no);
        bundle.putString("mercahntID",mercahntID);
        bundle.putParcelable("realNameBean", realNameBean);
        jumpToActivity(FaceAuthenticationActivity.class, bundle,true);

    }

    @Override
    protected void getCode(String code, String info, int num) {
        super.getCode(code, info, num);
        // Code "1" is treated as success and shows no toast. Any other code shows the server's
        // info text.
        if (!code.equals("1")) {
            ShowToast(info);
        }

    }
}
