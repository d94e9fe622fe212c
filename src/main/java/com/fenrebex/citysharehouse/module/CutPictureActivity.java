/*
 * Lets the member confirm a picture and stores its centre square. initData decodes the file named
 * by the incoming "path" extra and shows it, and the OK button's click calls save, which writes a
 * scaled JPEG to the cache directory and returns its path to the caller. The decoded bitmap is
 * kept in a field between those two steps.
 */
package com.fenrebex.citysharehouse.module;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Cuts the picture at the "path" extra to its centre square (the avatar) and returns the saved
 * cut as the "path" extra of RESULT_OK.
 */
public class CutPictureActivity extends BaseToolbarActivity {

    /** The side of the saved cut, in pixels. */
    private static final int SIZE = 300;

    private Bitmap picture;

    @Override
    protected int getContentView() {
        return R.layout.activity_cut_picture;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.cut_picture));
        // A missing or undecodable file leaves picture null; the early return keeps the view setup
        // and the click listener from running on it.
        picture = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        if (picture == null) {
            ShowToast(getString(R.string.image_not_fund));
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_picture)).setImageBitmap(picture);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = save();
                if (path == null) {
                    ShowToast(getString(R.string.image_not_fund));
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("path", path));
                finish();
            }
        });
    }

    private String save() {
        int side = Math.min(picture.getWidth(), picture.getHeight());
        // The offsets centre the square: a 400 by 300 picture gives side 300, x (400-300)/2 = 50
        // and y 0.
        Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
        File file = new File(getCacheDir(), "cut_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createScaledBitmap(square, SIZE, SIZE, true).compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (Exception e) {
            // Any write failure returns null, so the click shows a toast and the screen stays
            // open.
            return null;
        }
    }
}
