// Stand-in for ImageGridActivity (com.lzy.widget:imagepicker): the device's images (MediaStore) or, with
// EXTRAS_TAKE_PICKERS, the camera; a single pick is cropped. Returns RESULT_CODE_ITEMS with the ImageItems.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {

    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    private static final int CAMERA = 1;

    private final ImagePicker picker = ImagePicker.getInstance();
    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean takeOnly;
    private BaseAdapter adapter;
    private Button done;
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takeOnly = getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false);
        float dp = getResources().getDisplayMetrics().density;

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xff303135);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(0xffffffff);
        back.setPadding((int) (12 * dp), 0, (int) (12 * dp), 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back, new LinearLayout.LayoutParams(-2, -2));
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextColor(0xffffffff);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        done = new Button(this);
        done.setVisibility(picker.getSelectLimit() > 1 ? View.VISIBLE : View.GONE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) finishWith(selected);
            }
        });
        bar.addView(done, new LinearLayout.LayoutParams(-2, -2));

        if (!takeOnly) loadImages();
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return takeOnly ? 0 : images.size() + (picker.isShowCamera() ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (picker.isShowCamera() && position == 0) {
                    TextView camera = new TextView(ImageGridActivity.this);
                    camera.setText("拍摄照片");
                    camera.setGravity(Gravity.CENTER);
                    camera.setBackgroundColor(0xffdddddd);
                    camera.setLayoutParams(new AbsListView.LayoutParams(-1, cell));
                    return camera;
                }
                FrameLayout item = convertView instanceof FrameLayout ? (FrameLayout) convertView : newCell(cell);
                String path = images.get(position - (picker.isShowCamera() ? 1 : 0));
                if (picker.getImageLoader() != null) {
                    picker.getImageLoader().displayImage(ImageGridActivity.this, path, (ImageView) item.getChildAt(0), cell, cell);
                }
                ((TextView) item.getChildAt(1)).setText(selected.contains(path) ? "✓" : "");
                return item;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (picker.isShowCamera() && position == 0) {
                    openCamera();
                } else {
                    pick(images.get(position - (picker.isShowCamera() ? 1 : 0)));
                }
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(-1, (int) (48 * dp)));
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        updateDone();
        if (takeOnly && savedInstanceState == null) openCamera();
    }

    private FrameLayout newCell(int size) {
        FrameLayout item = new FrameLayout(this);
        item.setLayoutParams(new AbsListView.LayoutParams(-1, size));
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView check = new TextView(this);
        check.setTextColor(0xffffffff);
        check.setTextSize(20);
        check.setShadowLayer(3, 0, 0, 0xff000000);
        item.addView(check, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return item;
    }

    private void loadImages() {
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) images.add(path);
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void pick(String path) {
        if (picker.getSelectLimit() <= 1) {
            ArrayList<String> one = new ArrayList<>();
            one.add(picker.isCrop() ? crop(path) : path);
            finishWith(one);
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
    }

    private void finishWith(ArrayList<String> paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : paths) {
            ImageItem item = new ImageItem();
            item.path = path;
            items.add(item);
        }
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    /** The photo goes into MediaStore (no file provider needed), else the camera's thumbnail is used; a declared but
     * ungranted CAMERA permission makes Android refuse the camera. */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } catch (RuntimeException e) {
            photoUri = null;
        }
        if (photoUri != null) intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        try {
            startActivityForResult(intent, CAMERA);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            if (takeOnly) finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAMERA) return;
        String path = resultCode == RESULT_OK ? photoPath(data) : null;
        if (path == null) {
            if (photoUri != null) getContentResolver().delete(photoUri, null, null);
            if (takeOnly) finish();
            return;
        }
        ArrayList<String> result = new ArrayList<>(selected);
        result.add(picker.isCrop() ? crop(path) : path);
        finishWith(result);
    }

    private String photoPath(Intent data) {
        if (photoUri != null) {
            try (Cursor c = getContentResolver().query(photoUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null && new File(c.getString(0)).length() > 0) {
                    return c.getString(0);
                }
            }
        }
        Bitmap thumbnail = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        return thumbnail == null ? null : save(thumbnail, "photo_");
    }

    /** Cuts the centre of the image to the focus frame's shape and scales it to outPutX x outPutY. */
    private String crop(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) return path;
        int w = source.getWidth(), h = source.getHeight();
        int cw = w, ch = w * picker.getFocusHeight() / picker.getFocusWidth();
        if (ch > h) {
            ch = h;
            cw = h * picker.getFocusWidth() / picker.getFocusHeight();
        }
        Bitmap cut = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
        String saved = save(Bitmap.createScaledBitmap(cut, picker.getOutPutX(), picker.getOutPutY(), true), "crop_");
        return saved == null ? path : saved;
    }

    private String save(Bitmap bitmap, String prefix) {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
