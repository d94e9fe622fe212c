package com.fenrebex.citysharehouse.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class Utilssss {

    /** size placeholder entries "0", "1", ...: lists whose rows come from their position. */
    public static ArrayList<String> getListString(int size) {
        // A size of 0 or less gives an empty list.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /** Loads the image at url into imageView. */
    public static void setImag(Activity activity, String url, ImageView imageView) {
        // Glide ties the load to the activity's lifecycle.
        Glide.with(activity).load(url).into(imageView);
    }
}
