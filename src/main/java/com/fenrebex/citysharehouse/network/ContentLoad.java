/*
 * Turns ApiService calls into streams for callers. getRegistCode sends the username through
 * getSomeThing and passes the call through the inherited observe. It then maps each JSONObject by
 * handing its JSON text to L.e and returning the object unchanged.
 */
package com.fenrebex.citysharehouse.network;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.utils.L;

import rx.Observable;
import rx.functions.Func1;

public class ContentLoad extends ObjectLoader {
    private ApiService apiService;

    public ContentLoad(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<JSONObject> getRegistCode(String username) {
        return observe(apiService.getSomeThing(username))
                .map(new Func1<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject call(JSONObject jsonObject) {
                        L.e(jsonObject.toJSONString());
                        return jsonObject;
                    }
                });
    }
}
