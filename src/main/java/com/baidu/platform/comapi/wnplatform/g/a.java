/*
 * Draws route-guide markers on a single shared map overlay. The array method clears the overlay
 * and packs each point, with the pair of image resources chosen for its guide kind, into a Bundle.
 * It hands that Bundle to the Bundle method, which renders a marker bitmap and adds it. Rendering
 * inflates a layout through an Activity, so the Context passed in must be an Activity or no marker
 * appears. Each array call replaces every marker from the previous call.
 */
package com.baidu.platform.comapi.wnplatform.g;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.bikenavi.model.RouteGuideKind;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.walknavi.g.a.c;
import com.fenrebex.citysharehouse.R;

public class a extends ItemizedOverlay {
    private Context e;
    /**
     * These hold only the most recently inflated marker view and its two images; each new marker
     * overwrites them.
     */
    private View b;
    private ImageView d;
    private ImageView c_3;

    /**
     * The holder class lets the JVM create the single instance when b() first touches it, so
     * creation is lazy and happens once even with concurrent callers.
     */
    private static class a_2 {
        static final a a;
        static {
            a = new a();
        }
    }

    public static a b() {
        return a_2.a;
    }

    private a() {
        super(null, b_2.a().B().a());
    }

    /**
     * Preconditions: y and type need at least x.length entries, and each type must be
     * non-negative, because only the upper bound is checked. A type at or beyond the number of
     * RouteGuideKind values gets no marker. One Bundle is reused, with every key rewritten for
     * each point.
     */
    public void a(Context context, int[] x, int[] y, int[] type) {
        this.e = context;
        Bundle bundle = new Bundle();
        removeAll();
        for (int i = 0; i < x.length; i++) {
            bundle.putDouble("x", x[i]);
            bundle.putDouble("y", y[i]);
            if (type[i] < RouteGuideKind.values().length) {
                // c.a yields two resource ids: index 0 is set on the upper image and index 1 on
                // the lower.
                int[] resId = c.a(RouteGuideKind.values()[type[i]]);
                bundle.putInt("upResId", resId[0]);
                bundle.putInt("downResId", resId[1]);
                a(context, bundle);
            }
        }
    }

    public void a(Context context, Bundle bundle) {
        double x = bundle.getDouble("x");
        double y = bundle.getDouble("y");
        int upResId = bundle.getInt("upResId");
        int downResId = bundle.getInt("downResId");
        new GeoPoint(y, x);
        // y goes first as latitude and x as longitude, and the int inputs widen to double; for
        // example x=116, y=39 gives LatLng(39.0, 116.0).
        LatLng latLng = new LatLng(y, x);
        MarkerOptions markerOptions = new MarkerOptions();
        BitmapDescriptor icon = a(context, upResId, downResId);
        // A null icon means rendering failed, and the point is dropped without notice.
        if (icon != null) {
            markerOptions.icon(icon);
            markerOptions.position(latLng);
            addItem(markerOptions);
        }
    }

    private BitmapDescriptor a(Context context, int upResId, int downResId) {
        try {
            this.b = ((Activity) context).getLayoutInflater().inflate(R.layout.wn_guide_marker, null);
            this.c_3 = (ImageView) this.b.findViewById(2131165302);
            this.c_3.setImageResource(upResId);
            this.d = (ImageView) this.b.findViewById(R.id.down_img);
            this.d.setImageResource(downResId);

            this.b.setDrawingCacheEnabled(true);
            // UNSPECIFIED lets the view size itself to its content. Layout must then use that
            // measured size, because a view never laid out has zero size and yields no cache
            // bitmap.
            this.b.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            this.b.layout(0, 0, this.b.getMeasuredWidth(), this.b.getMeasuredHeight());
            this.b.buildDrawingCache();
            Bitmap bitmap = this.b.getDrawingCache();
            return BitmapDescriptorFactory.fromBitmap(bitmap);
        } catch (Exception e) {
            return null;
        }
    }
}
