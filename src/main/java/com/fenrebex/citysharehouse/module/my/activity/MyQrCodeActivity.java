/*
 * Shows the member's QR code and lets them share an invite link. initData requests the QR data for
 * App.UID. getSuccess loads the returned image into the ImageView and keeps the returned link in
 * url. The toolbar's right button opens a bottom dialog, and each of its platform buttons calls
 * share. share wraps url in a Umeng web card with a logo thumbnail, a fixed title and a fixed
 * description, then hands it to ShareAction with a listener that only logs each outcome.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class MyQrCodeActivity extends BaseToolbarActivity {

    private ImageView code;
    String urls = "";
    /**
     * Link to share. It starts empty and only getSuccess sets it, so a share started before the
     * response arrives sends an empty link.
     */
    String url = "";


    @Override
    protected int getContentView() {
        return R.layout.activity_myqrcode;
    }

    @Override
    protected void initData() {
        initToobar("我的二维码", "分享", R.mipmap.youbiao);
        code = (ImageView) findViewById(R.id.code);
        initInternet();
    }

    private void initInternet() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        // The 0 is the request code that comes back as what in getSuccess. This screen makes only
        // this one request, so getSuccess never checks it.
        postResponse(Constantssss.MYQRCODE, httpParams, 0, false);

    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        showDialog();
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        // The image address is the Constantssss.image prefix joined with the qr_code path from the
        // response, and asBitmap loads it as a still bitmap.
        Glide.with(mActivity).load(Constantssss.image + jsonObject.getString("qr_code")).asBitmap().into(code);
        url = jsonObject.getString("url");
        Log.v("this", url);

    }

    /**
     * Only logs the platform on start, result, error and cancel; none of these callbacks changes
     * what the screen shows.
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

    private void share(SHARE_MEDIA shareMedia) {
        UMImage image = new UMImage(mActivity, R.mipmap.logo);//资源文件
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb(url);
        web.setThumb(image);  //缩略图
        web.setTitle("客字在手，住房不愁！");//标题
        web.setDescription("超越鞋城，pig in sky的低价，你值得拥有 ");//描述
        if (!TextUtils.isEmpty("44444")) {
            if (!UMShareAPI.get(mActivity).isInstall(mActivity, shareMedia) && shareMedia != SHARE_MEDIA.SINA) {
            }
            // Builds and sends the share on the given platform with the web card, and progress and
            // outcome are reported to shareListener.
            new ShareAction(mActivity)
                    .withMedia(web)
                    .setPlatform(shareMedia)
                    .setCallback(shareListener)
                    .share();
        }

    }


    public void showDialog() {
        Log.v("this", "showDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // show() runs before setContentView so the dialog has built its own content first. The
        // custom layout then replaces that content, and every button is looked up only after that.
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setContentView(R.layout.dialog_invitefriend);
        dialog.getWindow().findViewById(R.id.invitefriend_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each platform button dismisses the dialog before calling share, so the dialog is
                // already closed when sharing starts.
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
                if (!UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.QQ)) {
                }
                share(SHARE_MEDIA.QZONE);
            }
        });
    }

}
