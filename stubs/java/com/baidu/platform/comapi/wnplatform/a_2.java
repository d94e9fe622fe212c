// Stands in for Baidu's walking navigation SDK internals (its route engine can't be had here).
package com.baidu.platform.comapi.wnplatform;

/** Navigation settings. */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    /** The navigation mode: 1, walking. */
    public int c() {
        return 1;
    }
}
