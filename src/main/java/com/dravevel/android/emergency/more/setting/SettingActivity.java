/*
 * Settings screen: inflates the shared header-only layout and sets its header title to the fixed
 * literal shown below.
 */
package com.dravevel.android.emergency.more.setting;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.widget.HeadView;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.layout_head;
    }

    @Override
    public void initView() {
        ((HeadView) findViewById(R.id.head)).setTitle("设置");
    }
}
