// Stand-in for ImageGridActivity (com.lzy.widget:imagepicker): the device's images (MediaStore) or, with
// EXTRAS_TAKE_PICKERS, the camera; a single pick is cropped. Returns RESULT_CODE_ITEMS with the ImageItems.
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.yuyh.library.imgsel.BasePickerActivity;

import java.util.ArrayList;

public class ImageGridActivity extends BasePickerActivity {

    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    private final ImagePicker picker = ImagePicker.getInstance();
    private boolean takeOnly;

    public ImageGridActivity() {
        super("拍摄照片", "完成");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takeOnly = getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(0xffffffff);
        if (!takeOnly) loadImages();
        setScreen(back, -2, "图片", 0xffffffff, 0xff303135);
        if (takeOnly && savedInstanceState == null) openCamera();
    }

    /** With EXTRAS_TAKE_PICKERS the grid stays empty. */
    @Override
    protected boolean showCamera() {
        return !takeOnly && picker.isShowCamera();
    }

    @Override
    protected boolean single() {
        return picker.getSelectLimit() <= 1;
    }

    @Override
    protected int maxNum() {
        return picker.getSelectLimit();
    }

    @Override
    protected void displayImage(String path, ImageView imageView, int size) {
        if (picker.getImageLoader() != null) picker.getImageLoader().displayImage(this, path, imageView, size, size);
    }

    @Override
    protected String cropped(String path) {
        return picker.isCrop() ? crop(path, picker.getFocusWidth(), picker.getFocusHeight(), picker.getOutPutX(), picker.getOutPutY()) : path;
    }

    @Override
    protected void onPhoto(String path) {
        ArrayList<String> result = new ArrayList<>(selected);
        result.add(cropped(path));
        finishWith(result);
    }

    @Override
    protected void onNoPhoto() {
        if (takeOnly) finish();
    }

    @Override
    protected void finishWith(ArrayList<String> paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : paths) {
            ImageItem item = new ImageItem();
            item.path = path;
            items.add(item);
        }
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }
}
