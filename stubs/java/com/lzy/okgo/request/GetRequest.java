// Stands in for OkGo's GetRequest: the params go in the query string.
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) query.addQueryParameter(e.getKey(), v);
        }
        Request.Builder builder = new Request.Builder().url(query.build()).get();
        if (tag != null) builder.tag(tag);
        return builder.build();
    }
}
