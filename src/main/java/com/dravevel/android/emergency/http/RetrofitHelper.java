/*
 * Builds two shared HttpApiService instances once, when the class loads: one against
 * ProjectConfig.BASE_URL and one through the weather factory against WEATHER_URL, both with
 * HttpApiService.REQUESTMAP. Each getter returns its same instance on every call.
 */
package com.dravevel.android.emergency.http;

import com.dravevel.android.emergency.ProjectConfig;
import com.example.tomasyb.baselib.net.Api;

public class RetrofitHelper {
    private static HttpApiService httpApiService =
            Api.getApiService(HttpApiService.class, ProjectConfig.BASE_URL, HttpApiService.REQUESTMAP);
    private static HttpApiService httpApiServiceWeather =
            Api.getWeatherApiService(HttpApiService.class, ProjectConfig.WEATHER_URL, HttpApiService.REQUESTMAP);

    public static HttpApiService getApiService(){
        return httpApiService;
    }
    public static HttpApiService getApiServiceWeather(){
        return httpApiServiceWeather;
    }
}
