// Stand-in for ImgSelActivity (com.yuyh.imgsel:library): a grid of the device's images (MediaStore)
// with an optional camera cell; returns RESULT_OK with the chosen file paths under "result".
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;

public class ImgSelActivity extends BasePickerActivity {

    /** The config goes over in memory: its ImageLoader is usually an inner class of the calling activity. */
    private static ImgSelConfig sConfig;
    private static final ArrayList<String> remembered = new ArrayList<>();

    private ImgSelConfig config;

    public ImgSelActivity() {
        super("拍照", "确定");
    }

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        sConfig = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = sConfig;
        if (config == null) {
            finish();
            return;
        }
        if (config.rememberSelected) selected.addAll(remembered);
        if (Build.VERSION.SDK_INT >= 21) getWindow().setStatusBarColor(config.statusBarColor);
        ImageView back = new ImageView(this);
        back.setImageResource(config.backResId);
        loadImages();
        setScreen(back, -1, config.title, config.titleColor, config.titleBgColor);
        done.setBackgroundColor(config.btnBgColor);
        done.setTextColor(config.btnTextColor);
    }

    @Override
    protected boolean showCamera() {
        return config.needCamera;
    }

    @Override
    protected boolean single() {
        return !config.multiSelect;
    }

    @Override
    protected int maxNum() {
        return config.maxNum;
    }

    @Override
    protected void displayImage(String path, ImageView imageView, int size) {
        config.loader.displayImage(this, path, imageView);
    }

    @Override
    protected String cropped(String path) {
        // Crops the centre of the image at once, with no crop screen. The library hands the image
        // to a crop activity, where the user frames the crop before it is saved.
        return config.needCrop ? crop(path, config.aspectX, config.aspectY, config.outputX, config.outputY) : path;
    }

    @Override
    protected void onPhoto(String path) {
        if (!config.multiSelect) {
            pick(path);
        } else if (selected.size() >= config.maxNum) {
            Toast.makeText(this, "最多选择" + config.maxNum + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
            finishWith(new ArrayList<>(selected));
        }
    }

    @Override
    protected void finishWith(ArrayList<String> paths) {
        remembered.clear();
        if (config.rememberSelected) remembered.addAll(paths);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        finish();
    }
}
