/*
 * Edits a user's live broadcast profile and starts streaming. initData checks runtime permissions
 * and registers a receiver for the stop-finished broadcast. It then fills publishParam with fixed
 * capture settings, posts the launching intent's appkey to load the profile, and sets up a
 * single-image picker. getSuccess stores the returned name, cover image and push URL and shows the
 * name and image. A click on ld_xg uploads the edited name and any picked image, and a click on
 * al_ks hands publishParam, with the loaded push URL, to LiveStreamingActivity.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.model.HttpParams;
import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.util.string.StringUtil;
import com.netease.vcloud.video.effect.VideoEffect;
import com.fenrebex.citysharehouse.Live.LiveStreamingActivity;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.classs.GlideImageLoader;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LiveDataActivity extends BaseToolbarActivity {
    private DateFormat formatter_file_name = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
    private boolean bPermission = false;//sdk所需的权限是否完备
    private final int WRITE_PERMISSION_REQ_CODE = 100;//动态获取读写权限的请求码
    /**
     * Request code for both ways of opening the picker; onActivityResult accepts images only when
     * they come back under this code.
     */
    private static final int IMAGE_PICKER = 1;
    @BindView(R.id.al_name)
    EditText edName;
    @BindView(R.id.al_ks)
    Button btnKs;
    @BindView(R.id.ld_img)
    ImageView imgTx;
    /**
     * Filled by getSuccess. broadcast_name is the baseline that httpphoto compares the edited name
     * against, and push_url is copied into publishParam on each al_ks click.
     */
    public String broadcast_name = "";
    public String broadcast_img = "";
    public String push_url = "";
    public String broadcast_user_phone = "";

    /**
     * Replaced by the picker's result in onActivityResult; httpphoto uploads only its first
     * element and treats an empty list as "no new image".
     */
    private ArrayList<ImageItem> imageList;

    protected int getContentView() {
        return R.layout.activity_live_data;
    }

    /**
     * On API 23 and above, collects whichever of the storage, camera, microphone and phone-state
     * permissions are not yet granted and requests them all in one call. It then returns false, so
     * the caller has to wait for onRequestPermissionsResult. Below API 23 it returns true at once.
     * Example: if only CAMERA is missing, the request holds one entry and the method returns
     * false.
     */
    private boolean checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), WRITE_PERMISSION_REQ_CODE);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_PERMISSION_REQ_CODE:
                for (int ret : grantResults) {
                    if (ret != PackageManager.PERMISSION_GRANTED)
                        return;
                }
                bPermission = true;
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        initToobar("直播");
        // The flag starts true only when nothing is missing; otherwise it is set later by the
        // permission callback or by a later al_ks click.
        bPermission = checkPublishPermission();
        // Registered here and unregistered in onDestroy; the two calls must stay paired, because
        // unregistering a receiver that was never registered throws.
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LiveStreamingStopFinished");
        this.registerReceiver(msgReceiver, intentFilter);
        // publishParam must exist before initButtons writes its fields and before any al_ks click
        // reads it.
        publishParam = new PublishParam();
        initButtons();
        // The profile request carries the appkey from the launching intent and uses request code
        // 1; getSuccess parses its reply.
        String appkey=getIntent().getStringExtra("appkey");
        HttpParams httpParams = new HttpParams();
        httpParams.put("appkey", appkey);
        post(Constantssss.BROADCASTINDEX, httpParams, 1, false);
        initImagePicker();
    }
    /**
     * Resets imageList and configures the ImagePicker instance: one image only, with a camera
     * option, cropped in an 800 by 800 rectangle and saved at 1000 by 1000.
     */
    private void initImagePicker() {


        imageList = new ArrayList<>();
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度
        imagePicker.setFocusHeight(800);  //裁剪框的高度
        //保存图片的大小
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }
    /**
     * Shows a toast and sends nothing when the trimmed name equals the loaded broadcast_name and
     * no image has been picked. Otherwise it posts the appkey, the trimmed name and the first
     * picked image as a file, under request code 11, the code getCode tests. Example: loaded name
     * "A", typed " A " and no pick: the name trims to "A" and no request is sent.
     */
    public void httpphoto(){
        if (edName.getText().toString().trim().equals(broadcast_name)&&imageList.isEmpty()){
            ShowToast("你没有修改任何资料");
        }else{
            HttpParams httpParams = new HttpParams();
            httpParams.put("appkey", getIntent().getStringExtra("appkey"));
            httpParams.put("broadcast_name", edName.getText().toString().trim());
            if (!imageList.isEmpty()) {
                httpParams.put("broadcast_img", new File(imageList.get(0).path));
            }
            post(Constantssss.UPDATE, httpParams, 11, false);
        }
    }

    @OnClick({R.id.ld_xg, R.id.al_ks, R.id.ld_img})
    public void onClick(final View v) {
        if (v.getId() == R.id.ld_xg) {
            httpphoto();
        }
        if (v.getId() == R.id.al_ks) {

            // Copied on every click, so the most recently loaded push_url is used; it stays empty
            // until the profile reply arrives.
            publishParam.pushUrl = push_url;
            // Without permissions, the click only asks for them again and returns; the user has to
            // click again after granting them.
            if (!bPermission) {
                Toast.makeText(getApplication(), "请先允许app所需要的权限", Toast.LENGTH_LONG).show();
                bPermission = checkPublishPermission();
                return;
            }
            // Streaming starts only when the push URL is non-empty and contains the expected
            // streaming host. publishParam travels as a Serializable extra, so every field of
            // PublishParam must stay serializable.
            if (!StringUtil.isEmpty(publishParam.pushUrl) && publishParam.pushUrl.contains(".live.126.net")) {
                Intent intent = new Intent(this, LiveStreamingActivity.class);
                intent.putExtra("data", publishParam);
                intent.putExtra("appkey", getIntent().getStringExtra("appkey"));
                Log.v("this", publishParam.pushUrl);
                startActivity(intent);
            } else {
                Toast.makeText(getApplication(), "请先设置正确的推流地址", Toast.LENGTH_LONG).show();
            }
        }
        if (v.getId() == R.id.ld_img) {
            // A dialog with a transparent background at the bottom of the screen, filled from
            // dialog_head after it is shown. Its camera and album buttons both open
            // ImageGridActivity for IMAGE_PICKER, and the camera button also asks the picker to
            // take a photo directly.
            AlertDialog.Builder builder = new AlertDialog.Builder(LiveDataActivity.this);
            final AlertDialog dialog = builder.create();
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setContentView(R.layout.dialog_head);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().findViewById(R.id.head_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.getWindow().findViewById(R.id.head_camera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LiveDataActivity.this, ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                    startActivityForResult(intent, IMAGE_PICKER);
                    dialog.dismiss();
                }
            });

            dialog.getWindow().findViewById(R.id.head_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LiveDataActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, IMAGE_PICKER);
                    dialog.dismiss();
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        this.unregisterReceiver(msgReceiver);
        msgReceiver = null;
        super.onDestroy();
    }

    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int finished = intent.getIntExtra("LiveStreamingStopFinished", 0);
            if (finished == 1) {
            }
        }
    }

    private MsgReceiver msgReceiver = null;
    /**
     * Capture settings sent to LiveStreamingActivity as one extra. initButtons assigns most of
     * these fields again, and sets uploadLog to false where the field declares true.
     */
    public static class PublishParam implements Serializable{
        public String pushUrl = null;
        public String recordPath;
        public lsMediaCapture.StreamType streamType = lsMediaCapture.StreamType.AV;
        public lsMediaCapture.FormatType formatType = lsMediaCapture.FormatType.RTMP;
        public lsMediaCapture.VideoQuality videoQuality = lsMediaCapture.VideoQuality.SUPER;
        public boolean isScale_16x9 = false;
        public boolean useFilter = true;
        public VideoEffect.FilterType filterType = VideoEffect.FilterType.clean;
        public boolean frontCamera = true;
        public boolean watermark = false;
        public boolean qosEnable = true;
        public int qosEncodeMode = 1;
        public boolean graffitiOn = false;
        public boolean uploadLog = true;
    }
    private PublishParam publishParam = null;

    /**
     * Looked up in initButtons and written by onActivityResult only when it is non-null, because
     * findViewById returns null if the layout has no such id.
     */
    private EditText editMainPushUrl = null;
    private RadioGroup filterGroup = null;
    private RadioGroup qosGroup = null;
    private TextView txtUsingFilter = null;
    private TextView txtWatermark = null;
    private TextView txtQos = null;
    private TextView txtGraffiti = null;
    private TextView txtFrontCamera = null;
    private TextView txtUpload = null;

    private Button mainStartBtn = null;
    private ImageView imageScan = null;

    private void switchTo(TextView text, boolean on) {
        text.setTag(Boolean.toString(on));
        if (on) {
            text.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.switch_on, 0);
        } else {
            text.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.switch_off, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v("this","resultCode:"+resultCode);
        if (resultCode==1004) {
            if (data != null && requestCode == IMAGE_PICKER) {
                imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (imageList.size()!=0){
                    Glide.with(this).load(imageList.get(0).path).asBitmap().into(imgTx);
                }else{
                    ShowToast("没有获取到数据");
                }


            }
        }
        if (data != null && data.getExtras() != null && !TextUtils.isEmpty(data.getExtras().getString("result"))) {
            String result = data.getExtras().getString("result");

            if (editMainPushUrl != null) {
                editMainPushUrl.setText(result);
            }

        }
    }

    /**
     * Sets publishParam to fixed capture settings: audio and video over RTMP at SUPER quality,
     * front camera, the clean filter switched on, and QoS enabled in encode mode 1. Watermark,
     * graffiti, 16:9 scaling and log upload are all turned off.
     */
    private void initButtons() {
        editMainPushUrl = (EditText) findViewById(R.id.main_push_url);
        publishParam.streamType = lsMediaCapture.StreamType.AV;
        publishParam.formatType = lsMediaCapture.FormatType.RTMP;
        publishParam.videoQuality = lsMediaCapture.VideoQuality.SUPER;
        publishParam.isScale_16x9 = false;
        publishParam.useFilter = true;
        publishParam.filterType = VideoEffect.FilterType.clean;
        publishParam.watermark = false;
        publishParam.frontCamera = true;
        publishParam.graffitiOn = false;
        publishParam.qosEnable = true;
        publishParam.uploadLog = false;
        publishParam.qosEncodeMode = 1;
    }
    @Override
    protected void getCode(String message, String data, int in) {
        super.getCode(message, data, in);
        if (in==11){
            ShowToast(data);
        }
    }

    @Override
    protected void getSuccess(String data, int resultCode) {
        super.getSuccess(data, resultCode);
        try {
            JSONObject usarobject = JSONObject.parseObject(data);
            broadcast_name = usarobject.getJSONObject("data").getString("broadcast_name");
            broadcast_img = usarobject.getJSONObject("data").getString("broadcast_img");
            push_url = usarobject.getJSONObject("data").getString("push_url");
            broadcast_user_phone = usarobject.getJSONObject("data").getString("broadcast_user_phone");
            Glide.with(LiveDataActivity.this).load(broadcast_img).into(imgTx);
            edName.setText(broadcast_name);
        } catch (Exception e) {
        }
    }
}
