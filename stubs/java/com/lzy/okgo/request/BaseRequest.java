// Stands in for OkGo's BaseRequest: url, tag and params, sent with okhttp3, callbacks on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    public BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params.urlParamsMap.putAll(httpParams.urlParamsMap);
            params.fileParamsMap.putAll(httpParams.fileParamsMap);
        }
        return (R) this;
    }

    protected abstract Request buildRequest();

    public void execute(final StringCallback callback) {
        callback.onBefore(this);
        final Call call;
        try {
            call = OkGo.getOkHttpClient().newCall(buildRequest());
        } catch (final Exception e) {
            deliverError(callback, null, null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(callback, c, null, e);
            }

            @Override
            public void onResponse(Call c, final Response response) {
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    deliverError(callback, c, response, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    deliverError(callback, c, response, new IOException("HTTP " + response.code()));
                    return;
                }
                final Call fc = c;
                OkGo.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body, fc, response);
                        callback.onAfter(body, null);
                    }
                });
            }
        });
    }

    private static void deliverError(final StringCallback callback, final Call call, final Response response, final Exception e) {
        OkGo.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}
