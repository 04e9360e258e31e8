/*
 * Stand-in for the outside library com.example.tomasyb.baselib, which no registry serves:
 * only what the app calls. Builds Retrofit services with Gson that send the map's entries as headers and call back on the main thread.
 */
package com.example.tomasyb.baselib.net;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    public static <T> T getApiService(Class<T> clazz, String baseUrl, final Map<String, String> map) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                request.header(entry.getKey(), entry.getValue());
            }
            return chain.proceed(request.build());
        }).build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(clazz);
    }

    public static <T> T getWeatherApiService(Class<T> clazz, String baseUrl, Map<String, String> map) {
        return getApiService(clazz, baseUrl, map);
    }
}
