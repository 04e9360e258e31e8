/*
 * Home tab fragment that shows a header titled from the index string resource and, once its view
 * is set up, asks the Retrofit service for resource counts. The request runs asynchronously. A
 * successful response with a body stores the list in a static field that other pages read. An
 * error status or a transport failure only logs, so whatever list was there before stays in place.
 */
package com.dravevel.android.emergency.index;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页
 */
public class IndexFragment extends BaseFragment {

    // 资源统计，更多页面读取
    public static List<ResourceCountEntity> resourceList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_head;
    }

    @Override
    protected void initView() {
        ((HeadView) rootView.findViewById(R.id.head)).setTitle(getString(R.string.index));
        // Called on every view setup, so each new home page starts another fetch that may replace
        // the shared list.
        getResourceCount();
    }

    // 获取资源统计，失败时保留原有数据
    private void getResourceCount() {
        RetrofitHelper.getApiService().getResourceCount().enqueue(new Callback<List<ResourceCountEntity>>() {
            @Override
            public void onResponse(Call<List<ResourceCountEntity>> call, Response<List<ResourceCountEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The field is pointed at the new list rather than filled in place, so anyone
                    // holding the previous list reference keeps the old contents.
                    resourceList = response.body();
                } else {
                    LogUtils.e("获取资源统计失败：" + response.code());
                }
            }

            @Override
            public void onFailure(Call<List<ResourceCountEntity>> call, Throwable t) {
                LogUtils.e("获取资源统计失败：" + t.getMessage());
            }
        });
    }
}
