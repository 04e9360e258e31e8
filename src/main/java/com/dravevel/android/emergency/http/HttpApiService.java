package com.dravevel.android.emergency.http;

import com.dravevel.android.emergency.index.entity.ResourceCountEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * @className: HttpApiService
 * @describe 接口
 */
public interface HttpApiService {

    // 每个请求都带上的参数
    Map<String, String> REQUESTMAP = new HashMap<>();

    // 资源统计（类型，总数）
    @GET("resources/count")
    Call<List<ResourceCountEntity>> getResourceCount();
}
