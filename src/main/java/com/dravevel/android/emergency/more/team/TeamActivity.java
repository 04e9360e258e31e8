/*
 * Emergency team screen: inflates the shared header-only layout and sets its header title to the
 * fixed literal shown below.
 */
package com.dravevel.android.emergency.more.team;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.widget.HeadView;

/**
 * 应急队伍
 */
public class TeamActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.layout_head;
    }

    @Override
    public void initView() {
        ((HeadView) findViewById(R.id.head)).setTitle("应急队伍");
    }
}
