// Stands in for Baidu's walking navigation SDK internals (its route engine can't be had here).
package com.baidu.platform.comapi.walknavi.g.a;

import com.baidu.mapapi.bikenavi.model.RouteGuideKind;

/** Guide icons. */
public class c {

    /** The up and down icon resources of a guide kind: plain framework arrows here. */
    public static int[] a(RouteGuideKind kind) {
        return new int[]{android.R.drawable.arrow_up_float, android.R.drawable.arrow_down_float};
    }
}
