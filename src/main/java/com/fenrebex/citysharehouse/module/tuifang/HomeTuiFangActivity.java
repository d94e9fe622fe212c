/*
 * Check-out screen for one booked room. initData reads a HomeTuiFangBean from the launching intent
 * and fills the logo, title and size views from it. The button asks for confirmation, and only on
 * the positive choice posts the member id and order id to the check-out endpoint. On success the
 * activity finishes; when the response's coupon_code is "1" it first returns result code 102 with
 * the coupon URL. The right toolbar action opens the repair list. showDailog, showDialog and share
 * form a red-packet sharing chain that reuses the url field set in getSuccess.
 */
package com.fenrebex.citysharehouse.module.tuifang;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.HomeTuiFangBean;
import com.fenrebex.citysharehouse.module.guarantee.GuaranteeListActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class HomeTuiFangActivity extends BaseToolbarActivity {
    @BindView(R.id.hometuifang_logo)
    ImageView hometuifangLogo;
    @BindView(R.id.hometuifang_title)
    TextView hometuifangTitle;
    @BindView(R.id.hometuifang_size)
    TextView hometuifangSize;
    @BindView(R.id.hometuifang_bt)
    Button hometuifangBt;
    /**
     * Replaced in initData by the intent extra "homeTuiFangBean", so this default lasts only until
     * then.
     */
    private HomeTuiFangBean homeTuiFangBean = new HomeTuiFangBean();
    /**
     * Holds its initial value until a check-out response with coupon_code "1" fills it; share
     * builds its web link from this field.
     */
    String url = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_hometuifang;
    }

    @Override
    protected void initData() {
        initToobar("退房", "家电保修", R.mipmap.youbiao);
        // The caller must put a Parcelable under "homeTuiFangBean"; if the extra is absent, the
        // views keep their layout defaults.
        homeTuiFangBean = getIntent().getParcelableExtra("homeTuiFangBean");
        if (homeTuiFangBean != null) {
            Glide.with(mActivity).load(homeTuiFangBean.getArea_url()).asBitmap().into(hometuifangLogo);
            // For type "1", hotel name "H", house type "T" and number "301" give "H-T-301". Any
            // other type puts the community first and the floor before the number, giving
            // "C-H-F-301". getType must not be null because equals is called on it.
            hometuifangTitle.setText(homeTuiFangBean.getType().equals("1") ? (homeTuiFangBean.getHotel_home_name() + "-" + homeTuiFangBean.getHouse_type() + "-" + homeTuiFangBean.getHouse_num()) : (homeTuiFangBean.getCommunity() + "-" + homeTuiFangBean.getHotel_home_name() + "-" + homeTuiFangBean.getFloor() + "-" + homeTuiFangBean.getHouse_num()));
            // Type "1" shows only the area, e.g. "45㎡"; other types put the house type in front,
            // e.g. "T-45㎡".
            hometuifangSize.setText(homeTuiFangBean.getType().equals("1") ? (homeTuiFangBean.getMeasure() + "㎡") : (homeTuiFangBean.getHouse_type() + "-" + homeTuiFangBean.getMeasure() + "㎡"));
        }
    }

    /** Before checking out, a fault found in the stay is reported from the repair list. */
    @Override
    public void RightOnClick() {
        jumpToActivity(GuaranteeListActivity.class, false);
    }

    @OnClick(R.id.hometuifang_bt)
    public void onClick() {
        // A new builder and dialog are created on each press of the check-out button.
        final AlertDialog.Builder builder = new AlertDialog.Builder(HomeTuiFangActivity.this);
        builder.setTitle("请确认是否退房？");
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The check-out request starts only from the positive button; the negative
                        // button just dismisses the dialog.
                        initInternet();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void initInternet() {
        // Shows the loading dialog before the request is posted.
        showLoadingDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        // The order to check out is identified by the order id of the bean passed in the intent.
        httpParams.put("id", homeTuiFangBean.getOrder_id());
        postResponse(Constantssss.GERENTUIFANG, httpParams, 0, true);
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        // The response is expected to carry coupon_code. Any value other than "1" just finishes
        // the activity without setting a result.
        if (jsonObject.getString("coupon_code").equals("1")){
            url = jsonObject.getString("coupon_url");
            Intent intent = new Intent();
            intent.putExtra("url",url);
            // Result code 102 with extra "url" tells the launching screen that a coupon link came
            // back; that screen must check for 102 to receive it.
            setResult(102,intent);
            finish();
        }else {
            finish();
        }
    }

    @Override
    protected void getCode(String code, String info, int from) {
        super.getCode(code, info, from);
        // After the base handling, the info text that came with the returned code is shown as a
        // toast.
        ShowToast(info);
    }

    //退房成功的红包
    public void showDailog() {
        // Red-packet dialog built from layout_hongb, centred horizontally, which closes on a tap
        // outside it or on its close button.
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeTuiFangActivity.this);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        // ColorDrawable(0) is fully transparent, so no default dialog frame shows behind the
        // custom layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The content is swapped in after show(), once the dialog has set up its own window
        // content, so the custom layout replaces it.
        dialog.getWindow().setContentView(R.layout.layout_hongb);

        dialog.getWindow().findViewById(R.id.lh_fx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share button opens the platform picker on top of this dialog without
                // dismissing it.
                showDialog();
            }
        });

        dialog.getWindow().findViewById(R.id.lh_x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * The share callbacks only log the platform, plus the throwable on error; they change no
     * state.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("TAG++onStart", platform.toString());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("TAG+onResult", platform.toString());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("TAG+onError", platform.toString() + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("TAG+onCancel", platform.toString());
        }
    };

    private void share(SHARE_MEDIA media) {
        // The app logo serves as the shared thumbnail, compressed by scaling.
        UMImage image = new UMImage(this, R.mipmap.logo);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        // The shared link is the coupon URL saved in getSuccess.
        UMWeb web = new UMWeb(url);
        web.setThumb(image);
        web.setTitle("这是标题！！！！");
        web.setDescription("这是描述！！！！！！！！");
        String tt = "44444";
        if (!TextUtils.isEmpty(tt)) {
            if (!UMShareAPI.get(HomeTuiFangActivity.this).isInstall(HomeTuiFangActivity.this, media) && media != SHARE_MEDIA.SINA) {
            }
            // Sends the web page through the chosen platform and reports the outcome to
            // shareListener.
            new ShareAction(HomeTuiFangActivity.this).withMedia(web)
                    .setPlatform(media)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * Platform picker anchored to the bottom of the screen. Each platform button dismisses the
     * picker before calling share, so the picker is already gone when sharing starts.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeTuiFangActivity.this);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setContentView(R.layout.dialog_invitefriend);

        //取消
        dialog.getWindow().findViewById(R.id.invitefriend_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // These lookups use dialog.findViewById rather than the window; both search the content
        // view set above.
        dialog.findViewById(R.id.share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.WEIXIN);
            }
        });
        dialog.findViewById(R.id.share_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        dialog.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.QQ);
            }
        });
        dialog.findViewById(R.id.share_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (UMShareAPI.get(HomeTuiFangActivity.this).isInstall(HomeTuiFangActivity.this, SHARE_MEDIA.QQ) == false) {
                }
                // The QQ Zone button shares through QZONE.
                share(SHARE_MEDIA.QZONE);
            }
        });
    }
}
