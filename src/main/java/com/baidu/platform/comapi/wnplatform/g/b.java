/*
 * Draws numbered stop markers on a single shared map overlay. The array method clears all markers,
 * then reuses one Bundle to carry each point's coordinates and label number into the private
 * Bundle method. That method renders a marker view to a bitmap and adds it. The label shows the
 * number only when a_2.a().c() returns 2, and a fixed text otherwise. The Context must be an
 * Activity, since the marker layout is inflated through one.
 */
package com.baidu.platform.comapi.wnplatform.g;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.wnplatform.a_2;
import com.fenrebex.citysharehouse.R;

public class b extends ItemizedOverlay {
    private Context e;
    private View b_3;
    private ImageView d;
    private TextView c;

    private static class a {
        static final b a;
        static {
            a = new b();
        }
    }

    public static b b() {
        return b.a.a;
    }

    private b() {
        super(null, b_2.a().B().a());
    }

    /**
     * y and seraize need at least x.length entries. Every point is passed on, and a point is lost
     * only if its bitmap cannot be built.
     */
    public void a(Context context, int[] x, int[] y, int[] seraize) {
        this.e = context;
        Bundle bundle = new Bundle();
        removeAll();
        for (int i = 0; i < x.length; i++) {
            bundle.putDouble("x", x[i]);
            bundle.putDouble("y", y[i]);
            bundle.putInt("index", seraize[i]);
            a(context, bundle);
        }
    }

    private void a(Context context, Bundle bundle) {
        double x = bundle.getDouble("x");
        double y = bundle.getDouble("y");
        int index = bundle.getInt("index");
        // The message shows the convention: x is longitude and y latitude, so LatLng below
        // receives (y, x).
        com.baidu.platform.comapi.wnplatform.c.a.a("tag", "addItem:lng:" + x + "lat:" + y + "index:" + index);
        new GeoPoint(y, x);
        LatLng latLng = new LatLng(y, x);
        MarkerOptions markerOptions = new MarkerOptions();
        BitmapDescriptor icon = a(context, index);
        if (icon != null) {
            markerOptions.icon(icon);
            markerOptions.position(latLng);
            addItem(markerOptions);
        }
    }

    private BitmapDescriptor a(Context context, int index) {
        try {
            this.b_3 = ((Activity) context).getLayoutInflater().inflate(R.layout.wn_stop_marker, null);
            this.c = (TextView) this.b_3.findViewById(2131165301);
            this.d = (ImageView) this.b_3.findViewById(R.id.img);
            // For example, with c() equal to 2 and index 3 the label reads "3"; for any other
            // value of c() every marker shows the same fixed text.
            if (a_2.a().c() == 2) {
                this.c.setText("" + index);
            } else {
                this.c.setText("\u9014");
            }

            // The view is measured unconstrained and laid out at its own size so that the drawing
            // cache has content to capture.
            this.b_3.setDrawingCacheEnabled(true);
            this.b_3.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            this.b_3.layout(0, 0, this.b_3.getMeasuredWidth(), this.b_3.getMeasuredHeight());
            this.b_3.buildDrawingCache();
            Bitmap bitmap = this.b_3.getDrawingCache();

            return BitmapDescriptorFactory.fromBitmap(bitmap);
        } catch (Exception e) {
            return null;
        }
    }
}
