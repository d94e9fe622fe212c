// Stand-in for imagepicker's ImageLoader (com.lzy.widget:imagepicker): the app's code that draws a
// device image (by file path) into a cell of the picker, at about width x height pixels.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
