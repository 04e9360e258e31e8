/*
 * Stand-in for the outside library com.example.tomasyb.baselib, which no registry serves:
 * only what the app calls. Sets the layout, binds it with ButterKnife, then initPresenter and initView.
 */
package com.example.tomasyb.baselib.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.tomasyb.baselib.rx.permission.RxPermissions;

public abstract class BaseActivity extends FragmentActivity {
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public void initPresenter() {
    }

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initPresenter();
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RxPermissions.onRequestPermissionsResult(this, grantResults);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
