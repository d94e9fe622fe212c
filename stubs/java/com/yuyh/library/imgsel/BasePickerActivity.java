// Shared by the two image picker stand-ins (ImgSelActivity and imagepicker's ImageGridActivity): a title bar over
// a grid of the device's images (MediaStore) with an optional camera cell, the photo through MediaStore, the centre crop.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public abstract class BasePickerActivity extends Activity {

    private static final int CAMERA = 1;

    private final String cameraText, doneText;
    private final ArrayList<String> images = new ArrayList<>();
    protected final ArrayList<String> selected = new ArrayList<>();
    private BaseAdapter adapter;
    protected Button done;
    private Uri photoUri;

    protected BasePickerActivity(String cameraText, String doneText) {
        this.cameraText = cameraText;
        this.doneText = doneText;
    }

    protected abstract boolean showCamera();

    /** A single pick returns at once (cropped if asked); else picks are toggled up to maxNum() and the done button returns them. */
    protected abstract boolean single();

    protected abstract int maxNum();

    protected abstract void displayImage(String path, ImageView imageView, int size);

    /** The path itself, or a crop of it where the config asks for one. */
    protected abstract String cropped(String path);

    protected abstract void onPhoto(String path);

    protected abstract void finishWith(ArrayList<String> paths);

    /** The camera could not be opened, or gave no photo. */
    protected void onNoPhoto() {
    }

    protected void setScreen(View back, int backHeight, String titleText, int titleColor, int barColor) {
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(barColor);
        back.setPadding((int) (12 * dp), 0, (int) (12 * dp), 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back, new LinearLayout.LayoutParams(-2, backHeight));
        TextView title = new TextView(this);
        title.setText(titleText);
        title.setTextColor(titleColor);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        done = new Button(this);
        done.setVisibility(single() ? View.GONE : View.VISIBLE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) finishWith(new ArrayList<>(selected));
            }
        });
        bar.addView(done, new LinearLayout.LayoutParams(-2, -2));

        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size() + (showCamera() ? 1 : 0);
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
                if (showCamera() && position == 0) {
                    TextView camera = new TextView(BasePickerActivity.this);
                    camera.setText(cameraText);
                    camera.setGravity(Gravity.CENTER);
                    camera.setBackgroundColor(0xffdddddd);
                    camera.setLayoutParams(new AbsListView.LayoutParams(-1, cell));
                    return camera;
                }
                FrameLayout item = convertView instanceof FrameLayout ? (FrameLayout) convertView : newCell(cell);
                String path = images.get(position - (showCamera() ? 1 : 0));
                displayImage(path, (ImageView) item.getChildAt(0), cell);
                ((TextView) item.getChildAt(1)).setText(selected.contains(path) ? "✓" : "");
                return item;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera() && position == 0) {
                    openCamera();
                } else {
                    pick(images.get(position - (showCamera() ? 1 : 0)));
                }
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(-1, (int) (48 * dp)));
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        updateDone();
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

    protected void loadImages() {
        // Loads every device image into one flat list, newest first. The library's picker also
        // groups images by folder and lets the user switch folders.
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

    protected void pick(String path) {
        if (single()) {
            ArrayList<String> one = new ArrayList<>();
            one.add(cropped(path));
            finishWith(one);
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxNum()) {
            Toast.makeText(this, "最多选择" + maxNum() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        done.setText(doneText + "(" + selected.size() + "/" + maxNum() + ")");
    }

    /** The photo goes into MediaStore (no file provider needed), else the camera's thumbnail is used; a declared but
     * ungranted CAMERA permission makes Android refuse the camera. */
    protected void openCamera() {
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
            onNoPhoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAMERA) return;
        String path = resultCode == RESULT_OK ? photoPath(data) : null;
        if (path == null) {
            if (photoUri != null) getContentResolver().delete(photoUri, null, null);
            onNoPhoto();
            return;
        }
        onPhoto(path);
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

    /** Cuts the centre of the image to ratioW:ratioH and scales it to outW x outH. */
    protected String crop(String path, int ratioW, int ratioH, int outW, int outH) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) return path;
        int w = source.getWidth(), h = source.getHeight();
        int cw = w, ch = w * ratioH / ratioW;
        if (ch > h) {
            ch = h;
            cw = h * ratioW / ratioH;
        }
        Bitmap cut = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
        String saved = save(Bitmap.createScaledBitmap(cut, outW, outH, true), "crop_");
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
