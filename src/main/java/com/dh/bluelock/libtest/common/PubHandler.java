/*
 * Sends string results, such as those HttpPostTask posts, to DMSPub on the handler's thread. what
 * 1 goes to parseToken and what 2 to parseKeyList, and other codes are ignored. The payload may be
 * the literal "failed".
 */
package com.dh.bluelock.libtest.common;

import android.os.Handler;
import android.os.Message;

final class PubHandler extends Handler {
    final DMSPub pub;

    PubHandler(DMSPub dmsPub) {
        pub = dmsPub;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        String resultString = (String) msg.obj;
        switch (msg.what) {
            case 1:
                pub.parseToken(resultString);
                break;
            case 2:
                pub.parseKeyList(resultString);
                break;
            default:
                break;
        }
    }
}
