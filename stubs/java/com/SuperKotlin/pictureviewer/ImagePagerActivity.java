// Stand-in for ImagePagerActivity (SuperKotlin's PictureViewer): swipes full-screen through the
// configured images (loaded with Glide); a tap closes it, a long press can save the image.
package com.SuperKotlin.pictureviewer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImagePagerActivity extends Activity {

    private static final String LIST = "list", POSITION = "position", PATH = "downloadPath",
            NUMBER = "showNumber", DOWNLOAD = "needDownload";

    private ArrayList<String> list;
    private TextView number;

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class)
                .putStringArrayListExtra(LIST, config.list)
                .putExtra(POSITION, config.position)
                .putExtra(PATH, config.downloadPath)
                .putExtra(NUMBER, config.showNumber)
                .putExtra(DOWNLOAD, config.needDownload);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        list = intent.getStringArrayListExtra(LIST);
        if (list == null) list = new ArrayList<>();
        final boolean needDownload = intent.getBooleanExtra(DOWNLOAD, false);
        final String downloadPath = intent.getStringExtra(PATH);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xff000000);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        number = new TextView(this);
        number.setTextColor(0xffffffff);
        number.setTextSize(16);
        number.setPadding(0, 40, 0, 0);
        number.setVisibility(intent.getBooleanExtra(NUMBER, false) ? View.VISIBLE : View.GONE);
        root.addView(number, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ImagePagerActivity.this).load(list.get(position)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                if (needDownload) {
                    image.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            askSave(list.get(position), downloadPath);
                            return true;
                        }
                    });
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                number.setText((position + 1) + "/" + list.size());
            }
        });
        int position = Math.max(0, Math.min(intent.getIntExtra(POSITION, 0), list.size() - 1));
        pager.setCurrentItem(position);
        number.setText((position + 1) + "/" + list.size());
    }

    private void askSave(final String url, final String downloadPath) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"保存图片"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        save(url, downloadPath);
                    }
                })
                .show();
    }

    /** Saves into the app's pictures folder under downloadPath, which needs no storage permission. */
    private void save(String url, final String downloadPath) {
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                File base = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File dir = new File(base != null ? base : getFilesDir(), downloadPath == null ? "" : downloadPath);
                File file = new File(dir, System.currentTimeMillis() + ".jpg");
                dir.mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    Toast.makeText(ImagePagerActivity.this, "图片已保存至" + file.getPath(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(ImagePagerActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
