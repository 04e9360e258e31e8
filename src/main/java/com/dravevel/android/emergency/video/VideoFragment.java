/*
 * Video tab fragment that inflates the shared header layout and, in initView, titles the header
 * from the video string resource.
 */
package com.dravevel.android.emergency.video;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.widget.HeadView;

/**
 * 视频
 */
public class VideoFragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_head;
    }

    @Override
    protected void initView() {
        ((HeadView) rootView.findViewById(R.id.head)).setTitle(getString(R.string.video));
    }
}
