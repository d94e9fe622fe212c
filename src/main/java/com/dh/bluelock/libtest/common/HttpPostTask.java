/*
 * Runs one form-encoded POST off the calling thread and reports the outcome to a Handler. The
 * outcome arrives as a Message whose what is the value given at construction. On status 200 the
 * message carries the response string. On any other status, or on any exception while building or
 * sending the request, it carries the string "failed". The request is closed in the finally block
 * whatever the outcome.
 */
package com.dh.bluelock.libtest.common;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

final class HttpPostTask implements Runnable {
    private final String url;
    private final Map params;
    private final int messageWhat;
    private final Handler handler;
    /**
     * Keys and values in params must be Strings. Otherwise a cast in run throws, and the result is
     * reported as "failed".
     */
    HttpPostTask(String url, Map params, int what, Handler handler) {
        super();
        this.url = url;
        this.params = params;
        messageWhat = what;
        this.handler = handler;
    }

    @Override
    public final void run() {
        JSONObject json = new JSONObject();

        HttpRequest request = null;
        try {
            try {
                request = HttpRequest.create(new URL(url));
                request.setHeader("Content-Type", "application/x-www-form-urlencoded");
                String key = "";

                if (params != null) {// 此处针对POST键-值 数据的处理
                    Set<String> items = params.keySet();
                    // The update clause adds each key after the body has read it, so every entry
                    // is posted once. With no entries the loop ends before addPostValue runs.
                    for (Iterator iterator = items.iterator(); iterator.hasNext();
                         request.addPostValue(key, (String) (params.get(key)))) {
                        key = (String) iterator.next();
                    }
                }
                HttpResponse response = request.request("POST");
                if (200 == response.getStatusCode()) {
                    // An exception while building or sending the success message is ignored, and
                    // the handler then gets no message at all.
                    try {
                        String responseString = response.toString();

                        Message message = new Message();
                        message.what = messageWhat;
                        message.obj = responseString;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                    }
                    request.close();
                } else {
                    // Reported as "failed" by the catch below, as a request that threw.
                    throw new IOException("HTTP " + response.getStatusCode());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Message message = new Message();
                message.what = messageWhat;
                message.obj = "failed";
                handler.sendMessage(message);
            }
        } finally {
            if (request != null) {
                try {
                    request.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
