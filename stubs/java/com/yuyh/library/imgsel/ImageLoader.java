// Stand-in for imgsel's ImageLoader (com.yuyh.imgsel:library): the app's code that draws a
// device image (by file path) into a cell of the picker.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
