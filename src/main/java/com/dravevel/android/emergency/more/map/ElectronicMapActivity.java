/*
 * Electronic map screen: inflates the shared header-only layout and sets its header title to the
 * fixed literal shown below.
 */
package com.dravevel.android.emergency.more.map;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.widget.HeadView;

/**
 * 电子地图
 */
public class ElectronicMapActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.layout_head;
    }

    @Override
    public void initView() {
        ((HeadView) findViewById(R.id.head)).setTitle("电子地图");
    }
}
