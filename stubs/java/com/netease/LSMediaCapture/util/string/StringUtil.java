// Stands in for a utility of NetEase's live capture SDK (not served); it does the real work.
package com.netease.LSMediaCapture.util.string;

public class StringUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
