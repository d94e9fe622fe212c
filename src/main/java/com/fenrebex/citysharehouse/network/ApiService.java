/*
 * Retrofit interface with one form-encoded POST to Index/register that sends username and emits
 * the response as a fastjson JSONObject.
 */
package com.fenrebex.citysharehouse.network;

import com.alibaba.fastjson.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {

    @FormUrlEncoded
    @POST("Index/register")
    Observable<JSONObject> getSomeThing(@Field("username") String username);

}
