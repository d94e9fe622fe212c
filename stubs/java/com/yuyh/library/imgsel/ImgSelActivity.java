// Stand-in for ImgSelActivity (com.yuyh.imgsel:library): a grid of the device's images (MediaStore)
// with an optional camera cell; returns RESULT_OK with the chosen file paths under "result".
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImgSelActivity extends Activity {

    private static final int CAMERA = 1;
    /** The config goes over in memory: its ImageLoader is usually an inner class of the calling activity. */
    private static ImgSelConfig sConfig;
    private static final ArrayList<String> remembered = new ArrayList<>();

    private ImgSelConfig config;
    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private BaseAdapter adapter;
    private Button confirm;
    private Uri photoUri;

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
        float dp = getResources().getDisplayMetrics().density;

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(config.titleBgColor);
        ImageView back = new ImageView(this);
        back.setImageResource(config.backResId);
        back.setPadding((int) (12 * dp), 0, (int) (12 * dp), 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back, new LinearLayout.LayoutParams(-2, -1));
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(config.titleColor);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        confirm = new Button(this);
        confirm.setBackgroundColor(config.btnBgColor);
        confirm.setTextColor(config.btnTextColor);
        confirm.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) done(new ArrayList<>(selected));
            }
        });
        bar.addView(confirm, new LinearLayout.LayoutParams(-2, -2));

        loadImages();
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size() + (config.needCamera ? 1 : 0);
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
                if (config.needCamera && position == 0) {
                    TextView camera = new TextView(ImgSelActivity.this);
                    camera.setText("拍照");
                    camera.setGravity(Gravity.CENTER);
                    camera.setBackgroundColor(0xffdddddd);
                    camera.setLayoutParams(new AbsListView.LayoutParams(-1, cell));
                    return camera;
                }
                FrameLayout item = convertView instanceof FrameLayout ? (FrameLayout) convertView : newCell(cell);
                String path = images.get(position - (config.needCamera ? 1 : 0));
                config.loader.displayImage(ImgSelActivity.this, path, (ImageView) item.getChildAt(0));
                ((TextView) item.getChildAt(1)).setText(selected.contains(path) ? "✓" : "");
                return item;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (config.needCamera && position == 0) {
                    openCamera();
                } else {
                    pick(images.get(position - (config.needCamera ? 1 : 0)));
                }
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(-1, (int) (48 * dp)));
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        updateConfirm();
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
        if (!config.multiSelect) {
            ArrayList<String> result = new ArrayList<>();
            result.add(config.needCrop ? crop(path) : path);
            done(result);
            return;
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= config.maxNum) {
            Toast.makeText(this, "最多选择" + config.maxNum + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        updateConfirm();
        adapter.notifyDataSetChanged();
    }

    private void updateConfirm() {
        confirm.setText("确定(" + selected.size() + "/" + config.maxNum + ")");
    }

    private void done(ArrayList<String> paths) {
        remembered.clear();
        if (config.rememberSelected) remembered.addAll(paths);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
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
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAMERA) return;
        String path = resultCode == RESULT_OK ? photoPath(data) : null;
        if (path == null) {
            if (photoUri != null) getContentResolver().delete(photoUri, null, null);
            return;
        }
        if (!config.multiSelect) {
            pick(path);
        } else if (selected.size() >= config.maxNum) {
            Toast.makeText(this, "最多选择" + config.maxNum + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
            done(new ArrayList<>(selected));
        }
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

    /** Cuts the centre of the image to aspectX:aspectY and scales it to outputX x outputY. */
    private String crop(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) return path;
        int w = source.getWidth(), h = source.getHeight();
        int cw = w, ch = w * config.aspectY / config.aspectX;
        if (ch > h) {
            ch = h;
            cw = h * config.aspectX / config.aspectY;
        }
        Bitmap cut = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
        String saved = save(Bitmap.createScaledBitmap(cut, config.outputX, config.outputY, true), "crop_");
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
