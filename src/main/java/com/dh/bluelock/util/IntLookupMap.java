package com.dh.bluelock.util;

import java.util.HashMap;

/** Looks up the number of a hex code. */
final class IntLookupMap extends HashMap {
    @Override
    public Object get(Object code) {
        return Integer.valueOf(Integer.parseInt((String) code, 16));
    }
}
