/*
 * Shows and edits the signed-in user's profile (avatar, nickname, phone and real-name status),
 * read from static fields on App. On start it draws the cached values and requests fresh ones as
 * request 2, and each success writes the server fields back into App, saves them through
 * AppManager and redraws. The nickname is edited in a dialog and posted as request 0. A new avatar
 * comes from the camera or the gallery, each gated by a PermissionGen request code, and passes
 * through CutPictureActivity before its cropped file is uploaded as request 1, after which the
 * profile is fetched again. nameContent, imagePath and TMP_PATH carry values between these
 * asynchronous steps.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.CutPictureActivity;
import com.fenrebex.citysharehouse.module.login.RealNameAuthenticationActivity;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.GlideCircleTransform;
import com.fenrebex.citysharehouse.view.SelectDialog;

import java.io.File;
import java.util.Random;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class PersonalActivity extends BaseToolbarActivity {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.layout_icon)
    RelativeLayout layoutIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_name)
    RelativeLayout layoutName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * choiceInput reuses this field for each nickname dialog; the save and cancel listeners
     * dismiss whichever dialog it holds when they run.
     */
    private AlertDialog picDialogImage;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.layout_real_name)
    RelativeLayout layoutRealName;

    @Override
    protected int getContentView() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initData() {
        initToobar("个人资料");
        // The request starts before the cached values are drawn, so the screen shows App's current
        // data at once and getSuccess redraws it when request 2 returns.
        initInternet("allData");
        setSelfInfo();
    }

    /**
     * 给个人资料数据赋值
     */
    private void setSelfInfo() {
        // The placeholder shows while App.IMG loads, and GlideCircleTransform is applied after
        // centerCrop.
        Glide.with(mContext)
                .load(App.IMG)
                .placeholder(R.mipmap.ic_y_icon)
                .centerCrop()
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .into(ivIcon);
        tvName.setText(App.NICKNAME);
        tvPhone.setText(App.PHONE);
    }

    @OnClick({R.id.layout_icon, R.id.layout_name, R.id.layout_real_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_icon://点击头像
                showSelectPictureMenu();
                break;
            case R.id.layout_name://名称输入
                choiceInput();
                break;
            case R.id.layout_real_name:
                // This is set on every tap of the row, before the check, even when no screen
                // opens.
                App.RENAL_TYPE = "个人资料";
                // "1" is the value that getSuccess treats as already identified, where it hides
                // the arrow and disables this row; App.AUTH must be non-null here or equals
                // throws.
                if (!App.AUTH.equals("1")) {
                    jumpToActivity(RealNameAuthenticationActivity.class, false);
                }
                break;
        }
    }

    private void choiceInput() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        picDialogImage = builder.create();
        picDialogImage.show();
        Window window = picDialogImage.getWindow();
        window.setGravity(Gravity.CENTER);
        View v = View.inflate(this, R.layout.eject_input_layout, null);
        TextView title = (TextView) v.findViewById(R.id.tv_title);
        final EditText edContent = (EditText) v.findViewById(R.id.ed_content);
        // The field starts with the name currently on screen.
        edContent.setText(tvName.getText().toString());
        title.setText("请输入昵称,最长为11个字符");
        edContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() { // 取消

            @Override
            public void onClick(View v) {
                picDialogImage.dismiss();

            }
        });

        v.findViewById(R.id.tv_determine).setOnClickListener(new View.OnClickListener() { // 保存


            @Override
            public void onClick(View v) {
                if (edContent.getText().toString().equals("")) {
                    ShowToast("输入的内容不能为空");

                } else {
                    // nameContent must be set before initInternet reads it, and getSuccess case 0
                    // reads it again to update the screen, so it must not change until that
                    // response arrives.
                    nameContent = edContent.getText().toString().trim();
                    initInternet("changeName");
                    picDialogImage.dismiss();
                }

            }
        });
        picDialogImage.setCanceledOnTouchOutside(true);
        WindowManager windowManager = getWindowManager();

        // AlertDialog windows can carry FLAG_ALT_FOCUSABLE_IM, which stops the soft keyboard from
        // opening for an EditText; clearing it lets the keyboard appear for edContent.
        picDialogImage.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lParams = window.getAttributes();
        // Stretches the dialog to the full display width in pixels.
        lParams.width = display.getWidth();
        window.setAttributes(lParams);
        // The custom view replaces the window content only now, after show() has created the
        // window, and the click listeners set above come with it.
        window.setContentView(v);
    }


    //上传昵称
    private String nameContent = "";
    /**
     * Request code for the crop screen, used by both the gallery path and the camera path.
     */
    private int FLAG_MODIFY_FINISH = 200;
    /**
     * Set from the crop result; the upload reads it, and getSuccess case 1 reads it to show the
     * new picture locally.
     */
    private String imagePath = "";//图片

    public void showSelectPictureMenu() {
        new SelectDialog(mContext)
                .builder()
                .setCancelable(true)
                .setTitle(getString(R.string.please_chose_doing))
                .setCanceledOnTouchOutside(true)
                .addSelectItem(getString(R.string.camera), SelectDialog.SelectItemColor.Green, new SelectDialog.OnSelectItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PermissionGen.with(PersonalActivity.this).addRequestCode(100)
                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request();

                    }
                })
                .addSelectItem(getString(R.string.album), SelectDialog.SelectItemColor.Green, new SelectDialog.OnSelectItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PermissionGen.with(PersonalActivity.this).addRequestCode(101)
                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request();

                    }
                }).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three request codes drive the avatar flow: 201 (gallery pick) and 203 (camera) both lead
        // to CutPictureActivity under 200, and the result of that screen triggers the upload.
        if (requestCode == FLAG_CHOOSE_IMG && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                // A URI with an authority is resolved through the content resolver to the file
                // path in its DATA column; a URI without one has its path used directly.
                if (!TextUtils.isEmpty(uri.getAuthority())) {
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (null == cursor) {
                        ShowToast(getString(R.string.image_not_fund));
                        return;
                    }
                    // An empty cursor, or one without the DATA column, ends the flow with a toast;
                    // the cursor is closed on every exit once it is open.
                    if (!cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                        cursor.close();
                        ShowToast(getString(R.string.image_not_fund));
                        return;
                    }
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    Log.v("this", path);
                    cursor.close();
                    Intent intent = new Intent(this, CutPictureActivity.class);
                    // The gallery path sends index "0" to the crop screen, while the camera path
                    // through startCropImageActivity sends no index.
                    intent.putExtra("index", "0");
                    intent.putExtra("path", path);
                    startActivityForResult(intent, FLAG_MODIFY_FINISH);
                } else {
                    Log.v("this", "else：" + uri.getPath());
                    Intent intent = new Intent(this, CutPictureActivity.class);
                    intent.putExtra("index", "0");
                    intent.putExtra("path", uri.getPath());
                    startActivityForResult(intent, FLAG_MODIFY_FINISH);
                }
            }
        } else if (requestCode == FLAG_MODIFY_FINISH && resultCode == RESULT_OK) {
            if (data != null) {
                String path = data.getStringExtra("path");
                imagePath = path;
                // initInternet wraps this stored path in a File for the upload.
                initInternet("changeImage");
            }
        } else if (requestCode == CAMERA_WITH_DATA && resultCode == RESULT_OK) {
            // The camera's result intent is not read: the photo was written to the URI passed as
            // EXTRA_OUTPUT, so its path is rebuilt from TMP_PATH, which must still hold the name
            // startCamera generated.
            startCropImageActivity(Environment.getExternalStorageDirectory() + "/" + TMP_PATH + ".jpg");
        }
    }

    private int CAMERA_WITH_DATA = 203;
    private int FLAG_CHOOSE_IMG = 201;
    /**
     * startCamera replaces this with a random 10-character name.
     */
    private String TMP_PATH = "img.jpg"; //随即变换
    private int mIdentification = 2;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving TMP_PATH lets the camera result rebuild the right path if the activity is
        // recreated while the camera app is in front.
        outState.putString("TMP_PATH", TMP_PATH);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The current value is only a fallback for a bundle that lacks the key.
        TMP_PATH = savedInstanceState.getString("TMP_PATH", TMP_PATH);
    }


    private void startCropImageActivity(String path) {
        Log.v("this", path);
        Intent intent = new Intent(this, CutPictureActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, FLAG_MODIFY_FINISH);
    }

    private void startAlbum() {
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        /* 取得相片后返回本画面 */
        startActivityForResult(intent, FLAG_CHOOSE_IMG);
    }

    //随机字符串的产生
    public final static String SOURCES = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";

    /**
     * Picks each character on its own from characters using rng.nextInt; for SOURCES (62
     * characters) index 0 gives 'A' and index 61 gives '0'. A length of 0 gives an empty string,
     * and an empty characters string makes nextInt throw.
     */
    public String generateString(Random rng, String characters, int length) {
        char[] text = new char[length];
        for (int i = 0; i < length; i++) {
            text[i] = characters.charAt(rng.nextInt(characters.length()));
        }
        return new String(text);
    }

    private void startCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A fresh name is drawn for each capture and kept in the field, so onActivityResult can
        // rebuild the same path.
        TMP_PATH = generateString(new Random(), SOURCES, 10);
        ContentValues contentValues = new ContentValues(2);
        String pathName = Environment.getExternalStorageDirectory().getPath() + "/" + TMP_PATH + ".jpg";//获取照片的路径
        contentValues.put(MediaStore.Images.Media.DATA, pathName);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Registering the file in MediaStore first gives a content URI for the camera app to write
        // to, with its DATA column pointing at pathName.
        Uri mPhotoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues);
        // 将保存照片的URI传递给Intent
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
        startActivityForResult(intent, CAMERA_WITH_DATA);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // PermissionGen then calls the method annotated with the matching request code:
        // doSomething or doSomething1 when access is granted, and the fail variants when it is
        // denied.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        startCamera();
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        // 权限失败提示;

        ShowToast(getString(R.string.please_open_read_write_card_and_camare_permission));

    }


    @PermissionSuccess(requestCode = 101)
    public void doSomething1() {
        startAlbum();
    }

    @PermissionFail(requestCode = 101)
    public void doFailSomething1() {
        // 权限失败提示;

        ShowToast(getString(R.string.please_open_read_write_card_permission));

    }

    /**
     * Shows the loading dialog, then posts member_id plus the fields for the given flag; the
     * number passed (0, 1 or 2) comes back as what in getSuccess to tell the responses apart.
     */
    private void initInternet(String flag) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (flag) {
            case "changeName":
                params.put("nickname", nameContent);
                postResponse(Constantssss.CHANGE_NAME, params, 0, true);
                break;
            case "changeImage":
                // The image goes as a File built from the cropped path, not as a path string.
                params.put("img", new File(imagePath));
                postResponse(Constantssss.CHANGE_HEAD, params, 1, true);
                break;
            case "allData":
                postResponse(Constantssss.GET_SELF_INFO, params, 2, false);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        switch (what) {
            case 0:

                // This uses nameContent rather than server data, so the field must still hold the
                // value that was posted.
                tvName.setText(nameContent);
                App.NICKNAME = nameContent;
                AppManager.getInstance().savaData(mContext);
                break;
            case 1:
                // Shows the local cropped file at once, then fetches the profile again so App.IMG
                // takes the server's value for the new avatar.
                Glide.with(mContext)
                        .load(imagePath)
                        .placeholder(R.mipmap.ic_y_icon)
                        .centerCrop()
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                        .into(ivIcon);
                initInternet("allData");
                break;
            case 2:
                // A null body leaves App and the screen unchanged.
                if (jsonObject != null) {
                    App.IMG = jsonObject.getString("img");
                    App.NICKNAME = jsonObject.getString("nickname");
                    App.PHONE = jsonObject.getString("username");
                    App.AUTH = jsonObject.getString("auth");
                    // Only the "1" state changes the views; any other value leaves the row as laid
                    // out and still tappable.
                    if (App.AUTH.equals("1")) {
                        ivRight.setVisibility(View.GONE);
                        type.setText(getString(R.string.already_identification));
                        layoutRealName.setEnabled(false);
                    }
                    // Saving before redrawing keeps the stored data in step with what setSelfInfo
                    // shows.
                    AppManager.getInstance().savaData(mContext);
                    setSelfInfo();
                }
                break;
        }
    }
}
