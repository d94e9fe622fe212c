package com.dh.bluelock.libtest.common;

import android.os.Handler;
import android.os.Message;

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

        HttpRequest localRequest = null;
        try {
            try {
                localRequest = HttpRequest.create(new URL(url));
                localRequest.setHeader("Content-Type", "application/x-www-form-urlencoded");
                String key = "";

                if (params != null) {// 此处针对POST键-值 数据的处理
                    Set<String> items = params.keySet();
                    for (Iterator localIterator = items.iterator(); localIterator.hasNext();
                         ((HttpRequest) localRequest).addPostValue(key, (String) (params.get(key)))) {
                        key = (String) localIterator.next();
                    }
                }
                HttpResponse response = localRequest.request("POST");
                if (200 == response.getStatusCode()) {
                    try {
                        String responseString = response.toString();

                        Message message = new Message();
                        message.what = messageWhat;
                        message.obj = responseString;
                        handler.sendMessage(message);
                    } catch (Exception localException2) {
                    }
                    localRequest.close();
                }
            } catch (Exception localException1) {
                localException1.printStackTrace();
                Message localMessage = new Message();
                localMessage.what = messageWhat;
                localMessage.obj = "failed";
                handler.sendMessage(localMessage);
            }
        } finally {
            if (localRequest != null) {
                try {
                    localRequest.close();
                } catch (Exception localException4) {
                    localException4.printStackTrace();
                }
            }
        }

    }
}
