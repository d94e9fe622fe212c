/*
 * Retrofit interface that downloads a file body from a full URL passed in at call time.
 */
package com.fenrebex.citysharehouse.utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LoadFileApi {
    // 返回值并非 ResponseBody , 而是返回 Call<ResponseBody>
    @GET
    Call<ResponseBody> loadPdfFile(@Url String url);
}
