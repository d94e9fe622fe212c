/*
 * Serves the image picker's ImageLoader calls: Glide loads the local file at path, tied to the
 * activity, decoded at the given width and height, into the view.
 */
package com.fenrebex.citysharehouse.classs;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Draws the image picker's device images with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).override(width, height).into(imageView);
    }
}
