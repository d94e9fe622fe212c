// Stand-in for com.youth.banner's ImageLoader (com.youth.banner:banner): the app's loader draws
// each banner image into the ImageView that the banner gives it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
