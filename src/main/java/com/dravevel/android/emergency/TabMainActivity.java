/*
 * Hosts the main screen: a bottom tab bar whose tabs switch between pages kept as fragments in one
 * container, which are hidden and shown rather than replaced. initView runs initFragment first,
 * which fills the fragments and tags arrays and reuses any fragments the FragmentManager restored.
 * It then runs setTabBottomBar, which adds the tabs and the selection listener, and finally
 * selects the tab at mIndex. Tab position i shows fragments[i], so both methods must take the same
 * branch from ProjectConfig.APPID and the "auth" string in SPUtils, and list the pages in the same
 * order. Back presses are intercepted so the app exits only on a second press within two seconds.
 */
package com.dravevel.android.emergency;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.monitor.MonitorFragment;
import com.dravevel.android.emergency.more.MoreFragment;
import com.dravevel.android.emergency.venues.VenuesFragment;
import com.dravevel.android.emergency.version.VersionCheck;
import com.dravevel.android.emergency.video.VideoFragment;
import com.example.tomasyb.baselib.base.AppManager;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.rx.permission.RxPermissions;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.example.tomasyb.baselib.widget.bottombar.BottomBar;
import com.example.tomasyb.baselib.widget.bottombar.BottomBarTab;

import io.reactivex.functions.Consumer;

/**
 * @className: TabMainActivity
 * @describe 主界面框架（首页，视频，监测，更多）
 */
public class TabMainActivity extends BaseActivity {

    @BindView(R.id.tab_main_bar)
    BottomBar tabMainBar;
    @BindView(R.id.tab_main_fragment)
    FrameLayout tabMainFragment;

    /**
     * Index into fragments of the page now shown. It starts at 0 because initFragment adds
     * indexFragment first; a recreated activity sets it to the restored page still shown.
     */
    private int mIndex = 0;

    // 首页Fragment
    IndexFragment indexFragment;
    // 视频Fragment
    VideoFragment videoFragment;
    // 监测Fragment
    BaseFragment monitorFragment;
    // 更多Fragment
    MoreFragment moreFragment;
    // 碎片管理器
    FragmentManager fragmentManager;
    // 碎片事务
    FragmentTransaction transaction;
    // 碎片集合
    Fragment[] fragments;
    // 碎片标记
    String[] tags;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_main;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        VersionCheck.checkUpdatePermission(this);
        // The order matters: initFragment sets fragments and mIndex, and the tab listener and the
        // setCurrentItem call below both read them.
        initFragment();
        setTabBottomBar();
        // Runs after the tabs exist. mIndex is 0 on a fresh start, or the visible restored page
        // after recreation. If this fires onTabSelected, setIndexSelected returns at once because
        // the position already equals mIndex.
        tabMainBar.setCurrentItem(mIndex);
        // Permissions are requested after the UI is built, and the outcome is only logged.
        requestPermissions();
    }

     // 初始化碎片，这里将四个碎片通过状态判断临时存放在碎片容器中，使其保证单例状态
    public void initFragment(){
        // 加载碎片
        if (ObjectUtils.isNotEmpty(getSupportFragmentManager().findFragmentByTag("index"))) {
            // The activity was recreated: looks up the fragments the FragmentManager restored, by the
            // tags they were added under, so they are reused instead of being duplicated.
            indexFragment = (IndexFragment) getSupportFragmentManager().findFragmentByTag("index");
            // Each cast holds because setIndexSelected adds fragments[i] under tags[i], so a tag
            // maps back to the same page class. monitorFragment is typed BaseFragment because it
            // can be either VenuesFragment or MonitorFragment.
            videoFragment = (VideoFragment) getSupportFragmentManager().findFragmentByTag("video");
            monitorFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("monitor");
            moreFragment = (MoreFragment) getSupportFragmentManager().findFragmentByTag("more");
        }else{
            // On a fresh start the other page fields are still null, so the null checks below
            // create every page.
            indexFragment = new IndexFragment();
        }
        // Pages whose tab was not opened before the activity was recreated were not restored.
        if (videoFragment == null) {
            videoFragment = new VideoFragment();
        }
        if (monitorFragment == null) {
            //监测页使用场馆监测（无底部菜单场馆监测）
            if (ProjectConfig.APPID.equals("69366")) {
                monitorFragment = new VenuesFragment();
            }else{
                monitorFragment = new MonitorFragment();
            }
        }
        if (moreFragment == null) {
            moreFragment = new MoreFragment();
        }
        /** 有底部菜单场馆监测 */
        if (ProjectConfig.APPID.equals("93529") || ProjectConfig.APPID.equals("34495") || ProjectConfig.APPID.equals("97857")) {
            // Five-page layout for three APPID values. A venues page sits between monitor and
            // more; it is reused if it was restored under "venues", otherwise created new. The
            // tags array keeps the same order, so tags[i] names fragments[i].
            Fragment venuesFragment = getSupportFragmentManager().findFragmentByTag("venues");
            fragments = new Fragment[]{indexFragment, videoFragment, monitorFragment, ObjectUtils.isNotEmpty(venuesFragment) ? venuesFragment : new VenuesFragment(),moreFragment};
            tags = new String[]{"index", "video", "monitor", "venues", "more"};
        }else{
            tags = new String[]{"index", "video", "monitor", "more"};
            // Otherwise the pages follow substring checks on "auth". Empty gives all four pages.
            // The four non-empty branches cover every combination of "app_video" and
            // "app_monitor", so fragments is always assigned. Example: "app_monitor" alone fails
            // the first two tests and the video test, giving index, monitor, more.
            if (SPUtils.getInstance().getString("auth").isEmpty()) {
                //不传入的默认显示
                fragments = new Fragment[]{indexFragment, videoFragment, monitorFragment, moreFragment};
                //控制底部菜单显示与隐藏
            } else if (SPUtils.getInstance().getString("auth").contains("app_video") &&
                    SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                fragments = new Fragment[]{indexFragment, videoFragment, monitorFragment, moreFragment};
                //控制底部菜单显示与隐藏
            } else if (!SPUtils.getInstance().getString("auth").contains("app_video") &&
                    !SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                fragments = new Fragment[]{indexFragment,moreFragment};
                // Each narrower branch reassigns tags, so tags keeps the same length and order as
                // fragments.
                tags = new String[]{"index", "more"};
                //控制底部菜单显示与隐藏
            } else if (SPUtils.getInstance().getString("auth").contains("app_video")) {
                fragments = new Fragment[]{indexFragment, videoFragment,moreFragment};
                tags = new String[]{"index", "video", "more"};
                //控制底部菜单显示与隐藏
            } else if (SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                fragments = new Fragment[]{indexFragment, monitorFragment,moreFragment};
                tags = new String[]{"index", "monitor", "more"};
            }
        }
        // Only the first page is attached here, tagged "index" so a recreated activity finds it. Other
        // pages are attached the first time their tab is selected.
        transaction = getSupportFragmentManager().beginTransaction();
        // After recreation the restored index page is already added, and adding the same fragment
        // again would fail.
        if (!indexFragment.isAdded()) {
            transaction.add(R.id.tab_main_fragment, indexFragment, "index");
        }
        // commit() only schedules the transaction, so on a fresh start the loop below may not see
        // indexFragment as added yet. mIndex then keeps 0, which is still the index page.
        transaction.commit();
        // A recreated activity shows the restored page that was not hidden.
        for (int i = 0; i < fragments.length; i++) {
            // If several restored pages are visible, the last one in fragments wins.
            if (fragments[i].isAdded() && !fragments[i].isHidden()) {
                mIndex = i;
            }
        }
    }

    //切换到底部菜单对应的碎片
    public void setIndexSelected(int position) {
        // Picking the current page again does nothing, so hide and show are never applied to the
        // same fragment in one transaction.
        if (mIndex == position) {
            return;
        }
        // fragmentManager and transaction are fields but are fetched again on every call; each
        // transaction is built, committed once and not reused.
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // 隐藏正在显示的Fragment
        transaction.hide(fragments[mIndex]);
        // 获取点击菜单对应的Fragment
        if (!fragments[position].isAdded()) {
             //如果未被添加（说明第一次添加）利用动态加载将目标加入布局，并将动态加载的碎片和tag界面绑定，后面查找用（保证单例情况）
            transaction.add(R.id.tab_main_fragment, fragments[position], tags[position]).show(fragments[position]);
        } else {
            transaction.show(fragments[position]);
        }
        transaction.commit();
        // mIndex is updated before the bar moves, so if setCurrentItem calls onTabSelected for
        // this same position, the first check returns at once.
        mIndex = position;
        tabMainBar.setCurrentItem(position);
    }

    //双击退出程序
    private long exitTime = 0;
    /**
     * exitTime holds the time of the last back press that showed the prompt. It starts at 0, so
     * the first press only shows the prompt.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press is handled here; key repeats and other events
        // go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            // Example: the prompt shows at 10000 ms. A press at 11500 gives 1500, which is not
            // over 2000, so the app exits. A press at 12500 gives 2500, so the prompt shows again
            // and exitTime becomes 12500.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showLong("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().AppExit(this, false);
            }
            // Returning true consumes the key, so the default back handling does not run.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    //设置底部导航菜单
    public void setTabBottomBar(){
        //包含监测且有底部导航栏
        if (ProjectConfig.APPID.equals("93529") || ProjectConfig.APPID.equals("34495") || ProjectConfig.APPID.equals("97857")) {
            // Tab order must match fragments in initFragment. These are five tabs, with the venues
            // tab at position 3 to line up with the venues page.
            tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                .addItem(new BottomBarTab(this, R.mipmap.tab_video_normal, getString(R.string.video)))
                .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, getString(R.string.monitor)))
                .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, "场馆监测"))
                .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
        }else{
            // Same auth tests, in the same order, as in initFragment. This keeps the tab count
            // equal to fragments.length and makes each position open the same page.
            if (SPUtils.getInstance().getString("auth").isEmpty()) {
                //不传入的默认显示
                tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_video_normal, getString(R.string.video)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, getString(R.string.monitor)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
                //控制底部菜单显示与隐藏
            } else if (SPUtils.getInstance().getString("auth").contains("app_video") &&
                    SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_video_normal, getString(R.string.video)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, getString(R.string.monitor)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
                //控制底部菜单显示与隐藏
            } else if (!SPUtils.getInstance().getString("auth").contains("app_video") &&
                    !SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
                //控制底部菜单显示与隐藏
            } else if (SPUtils.getInstance().getString("auth").contains("app_video")) {
                tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_video_normal, getString(R.string.video)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
                //控制底部菜单显示与隐藏
            } else if (SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, getString(R.string.monitor)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
            }
        }

        // The listener is set after the tabs exist. Only onTabSelected acts; reselect and unselect
        // do nothing.
        tabMainBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                setIndexSelected(position);
            }

            @Override
            public void onTabReselected(int position) {

            }

            @Override
            public void onTabUnselected(int position) {

            }
        });
    }


    /**
     * 申请权限
     * permission.WRITE_EXTERNAL_STORAGE    ⽂件读取
     * permission.ACCESS_FINE_LOCATION      获取地理位置
     */
    @SuppressLint("CheckResult")
    public void requestPermissions() {
        // Requests all six permissions in one call and only logs the Boolean result, so nothing
        // else waits on the grant. The Disposable returned by subscribe is not kept, which the
        // CheckResult suppression allows.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            LogUtils.e("获取权限成功");
                        } else {
                            LogUtils.e("获取权限失败");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1001 starts the update check again; any other
        // result is left to the superclass handler above.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            VersionCheck.checkUpdate(this);
        }
    }
}
