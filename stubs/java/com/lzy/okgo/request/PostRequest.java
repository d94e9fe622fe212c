// Stands in for OkGo's PostRequest: the params go as form fields, or multipart when there are files.
package com.lzy.okgo.request;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        RequestBody body;
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) form.add(e.getKey(), v);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) multi.addFormDataPart(e.getKey(), v);
            }
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                for (File f : e.getValue()) {
                    // Every file part is sent as application/octet-stream in this stub, unlike
                    // OkGo, whose HttpParams guesses the type from the file name.
                    multi.addFormDataPart(e.getKey(), f.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), f));
                }
            }
            body = multi.build();
        }
        Request.Builder builder = new Request.Builder().url(url).post(body);
        if (tag != null) builder.tag(tag);
        return builder.build();
    }
}
