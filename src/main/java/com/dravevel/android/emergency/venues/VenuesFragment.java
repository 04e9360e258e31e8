/*
 * Venue monitoring tab fragment that inflates the shared header layout and, in initView, sets the
 * header title to a fixed literal.
 */
package com.dravevel.android.emergency.venues;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.widget.HeadView;

/**
 * 场馆监测
 */
public class VenuesFragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_head;
    }

    @Override
    protected void initView() {
        ((HeadView) rootView.findViewById(R.id.head)).setTitle("场馆监测");
    }
}
