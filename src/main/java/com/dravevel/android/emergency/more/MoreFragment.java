/*
 * Builds the "more" tab. initView fixes each row's visibility from ProjectConfig.APPID,
 * ProjectConfig.STATISTIC_ANALYSIS and the saved "auth" string, shows the masked phone number,
 * then calls initData to fill the region label and resource counts. onHiddenChanged calls initData
 * again whenever the fragment is shown, so the counts follow IndexFragment.resourceList, a static
 * list this class only reads. onViewClicked turns each tapped row into an Intent, either for a
 * native screen or for BaseWebFileActivity with "url" and "title" extras, and starts it.
 * MoreFragment_ViewBinding fills and clears the view fields.
 */
package com.dravevel.android.emergency.more;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevel.android.emergency.ProjectConfig;
import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.more.cultural.CulturalActivity;
import com.dravevel.android.emergency.more.guide.GuideActivity;
import com.dravevel.android.emergency.more.hotel.HotelActivity;
import com.dravevel.android.emergency.more.map.ElectronicMapActivity;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.dravevel.android.emergency.more.setting.SettingActivity;
import com.dravevel.android.emergency.more.team.TeamActivity;
import com.dravevel.android.emergency.more.team.WSTeamActivity;
import com.dravevel.android.emergency.more.travel.TravelActivity;
import com.dravevel.android.emergency.more.weather.WeatherActivity;
import com.dravevel.android.emergency.view.webview.BaseWebFileActivity;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多
 */
public class MoreFragment extends BaseFragment {

    @BindView(R.id.more_head)
    HeadView moreHead;
    @BindView(R.id.more_tv_phone)
    TextView moreTvPhone;
    /**
     * Shows the total of the "scenery" entry, or 0 when there is none. The hotel, travel, guide
     * and cultural count fields work the same way with their own types.
     */
    @BindView(R.id.more_tv_scenic)
    TextView moreTvScenic;
    @BindView(R.id.more_ll_scenic)
    LinearLayout moreLlScenic;
    @BindView(R.id.more_tv_weather)
    TextView moreTvWeather;
    @BindView(R.id.more_ll_weather)
    LinearLayout moreLlWeather;
    @BindView(R.id.more_tv_hotel)
    TextView moreTvHotel;
    @BindView(R.id.more_ll_hotel)
    LinearLayout moreLlHotel;
    @BindView(R.id.more_tv_travel)
    TextView moreTvTravel;
    @BindView(R.id.more_ll_travel)
    LinearLayout moreLlTravel;
    @BindView(R.id.more_tv_guide)
    TextView moreTvGuide;
    @BindView(R.id.more_ll_guide)
    LinearLayout moreLlGuide;
    @BindView(R.id.more_tv_team)
    TextView moreTvTeam;
    /**
     * Hidden for APPID "29397", and also when a non-empty auth string lacks "app_team". A tap
     * opens one of two team screens, chosen by APPID.
     */
    @BindView(R.id.more_ll_team)
    LinearLayout moreLlTeam;
    @BindView(R.id.more_tv_region)
    TextView moreTvRegion;
    /**
     * Holds the report and query icons. Only those two icons take clicks; the container itself has
     * no listener.
     */
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    /**
     * Shown only when STATISTIC_ANALYSIS is non-empty. With a non-empty auth string, it also needs
     * "app_statis".
     */
    @BindView(R.id.more_ll_statistic)
    LinearLayout moreLlStatistic;
    Unbinder unbinder;
    /**
     * Switched to the alternate image for three APPIDs. A tap opens the event report page.
     */
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.iv_query)
    ImageView ivQuery;
    @BindView(R.id.more_tv_cultural)
    TextView moreTvCultural;
    /**
     * Controls visibility only. Taps are taken by the separate more_ll_cultural view, which has no
     * field here.
     */
    @BindView(R.id.ll_cultural)
    LinearLayout llCultural;
    @BindView(R.id.ll_xiz)
    LinearLayout llXiz;
    /**
     * Made visible for the same three APPIDs that get the alternate report icons; for any other
     * APPID it is left as it was.
     */
    @BindView(R.id.more_ll_map)
    LinearLayout morellMap;
    @BindView(R.id.more_ll_zhusu)
    LinearLayout morellZhusu;
    @BindView(R.id.more_ll_traffic)
    LinearLayout morellTraffic;
    /**
     * Null until the first tap. Each id listed for onViewClicked assigns a fresh Intent here,
     * which is then started.
     */
    private Intent intent = null;

    /**
     * Starts as an empty list. After initData it refers to the same list object as
     * IndexFragment.resourceList.
     */
    public List<ResourceCountEntity> resourceList = new ArrayList<>();

    /**
     * Runs the layout logic once, in this order: APPID blocks, then auth checks, then initData.
     * The phone line keeps characters 0 to 2, inserts four asterisks and appends everything from
     * index 7, so "12345678901" becomes "123****8901". The stored phone must have at least 7
     * characters, or substring throws.
     */
    @Override
    protected void initView() {
        moreHead.setTitle("更多");
        moreHead.setMenuHidden(true);
        moreHead.setMenuTextDrawableLeft(R.mipmap.more_icon_manage_normal);
        moreHead.setBackHidden(false);
        moreHead.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                ActivityUtils.startActivity(getActivity(), SettingActivity.class);
            }
        });

        //初始化账号
        moreTvPhone.setText(SPUtils.getInstance().getString("phone").substring(0, 3) + "****" + SPUtils.getInstance().getString("phone").substring(7, SPUtils.getInstance().getString("phone").length()));

        //应急上报/查询
        if ("99494".equals(ProjectConfig.APPID) || "74495".equals(ProjectConfig.APPID)){
            llReport.setVisibility(View.GONE);
        }else if (ObjectUtils.isNotEmpty("http://emer.example")){
            // Every other APPID shows the report row here. Three of them also get the alternate
            // report and query images.
            llReport.setVisibility(View.VISIBLE);
            if ("93529".equals(ProjectConfig.APPID) || "34495".equals(ProjectConfig.APPID) || "97857".equals(ProjectConfig.APPID)) {
                ivReport.setImageResource(R.mipmap.more_report_new);
                ivQuery.setImageResource(R.mipmap.more_inquire_new);
            }
        }

        //统计分析
        if (ObjectUtils.isNotEmpty(ProjectConfig.STATISTIC_ANALYSIS)) {
            // There is no else branch, so with an empty value the row keeps whatever visibility it
            // already has.
            moreLlStatistic.setVisibility(View.VISIBLE);
        }

        // APPID is 23939, so this branch runs and llReport ends hidden even when the earlier block
        // made it visible; the order of these two blocks decides the final state.
        if ("23939".equals(ProjectConfig.APPID)){
            morellZhusu.setVisibility(View.VISIBLE);
            morellTraffic.setVisibility(View.VISIBLE);
            llReport.setVisibility(View.GONE);
        }else{
            morellZhusu.setVisibility(View.GONE);
            morellTraffic.setVisibility(View.GONE);
        }

        // These APPID comparisons fix each row's visibility at build time; the auth checks below
        // can only hide rows further, never show them.
        if ("93641".equals(ProjectConfig.APPID) || "82726".equals(ProjectConfig.APPID)){
            llCultural.setVisibility(View.VISIBLE);
        }else{
            // Other APPIDs hide the cultural row, so "app_venue" in the auth string cannot bring
            // it back.
            llCultural.setVisibility(View.GONE);
        }
        if ("68315".equals(ProjectConfig.APPID)){
            llXiz.setVisibility(View.VISIBLE);
        }else{
            llXiz.setVisibility(View.GONE);
        }

        if ("29397".equals(ProjectConfig.APPID)){
            moreLlTeam.setVisibility(View.GONE);
        }
        if ("93529".equals(ProjectConfig.APPID) || "34495".equals(ProjectConfig.APPID) || "97857".equals(ProjectConfig.APPID)) {
            morellMap.setVisibility(View.VISIBLE);
        }

        //权限
        if (!SPUtils.getInstance().getString("auth").isEmpty()) {
            // Each key is tested with String.contains, a substring match, so an auth value holding
            // "app_statistic" passes the "app_statis" test. An empty auth string skips every check
            // and leaves the rows as the APPID logic set them. The map, llXiz, accommodation,
            // traffic and report rows have no key.
            if (!SPUtils.getInstance().getString("auth").contains("app_scenic")) {
                moreLlScenic.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_venue")) {
                llCultural.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_weather")) {
                moreLlWeather.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_hotel")) {
                moreLlHotel.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_travel")) {
                moreLlTravel.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_guide")) {
                moreLlGuide.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_team")) {
                moreLlTeam.setVisibility(View.GONE);
            }
            if (!SPUtils.getInstance().getString("auth").contains("app_statis")) {
                moreLlStatistic.setVisibility(View.GONE);
            }
        }

        // Called last so the first display already shows counts and region, and not only after a
        // hide and show cycle.
        initData();
    }

    /**
     * All five counts are reset before the list is read, so a list emptied since the last call
     * shows zeros rather than old numbers. Each entry then overwrites the field for its type, and
     * with duplicates the last entry wins. Unknown types are skipped. Every entry needs a non-null
     * type, since equals is called on it.
     */
    public void initData() {

        moreTvRegion.setText(SPUtils.getInstance().getString("area_selected"));

        // Shares the list object rather than copying it, so initData reads whatever IndexFragment
        // holds at this moment.
        resourceList = IndexFragment.resourceList;

//        若resourceList中没有就默认是0
        moreTvScenic.setText("0");
        moreTvHotel.setText("0");
        moreTvTravel.setText("0");
        moreTvGuide.setText("0");
        moreTvCultural.setText("0");

        if (ObjectUtils.isNotEmpty(resourceList) && resourceList.size() > 0) {
            for (ResourceCountEntity rce : resourceList) {
                if (rce.getType().equals("scenery")) {
                    // For an entry of type "scenery" with total 12, the scenic count reads "12".
                    // Appending "" hands setText a String.
                    moreTvScenic.setText(rce.getTotal() + "");
                } else if (rce.getType().equals("hotel")) {
                    moreTvHotel.setText(rce.getTotal() + "");
                } else if (rce.getType().equals("travel")) {
                    moreTvTravel.setText(rce.getTotal() + "");
                } else if (rce.getType().equals("guide")) {
                    moreTvGuide.setText(rce.getTotal() + "");
                } else if (rce.getType().equals("cultureVenues")) {
                    moreTvCultural.setText(rce.getTotal() + "");
                }
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_more;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Only the region and counts are refreshed when the fragment is shown. Row visibility and the
     * phone line are not recomputed, so auth or phone changes appear only after initView runs
     * again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Logs every change at error level. IndexFragment.resourceList must be non-null here,
        // because toString is called on it.
        LogUtils.e("---------------------" + hidden + IndexFragment.resourceList.toString());

        if (!hidden) {
            initData();
        }
    }

    //    点击事件
    @OnClick({R.id.more_ll_scenic, R.id.more_ll_weather, R.id.more_ll_hotel, R.id.more_ll_travel,
            R.id.more_ll_guide, R.id.more_ll_team, R.id.more_ll_statistic, R.id.iv_report, R.id.iv_query
            , R.id.ll_xiz,R.id.more_ll_map,R.id.more_ll_zhusu,R.id.more_ll_traffic,R.id.more_ll_cultural})
    public void onViewClicked(View view) {
        // Picks the target from the view id. Native screens get a plain Intent, while web pages go
        // to BaseWebFileActivity with "url" and "title" extras.
        switch (view.getId()) {
            case R.id.more_ll_map: //电子地图
                intent = new Intent(getActivity(), ElectronicMapActivity.class);
                break;
            case R.id.more_ll_scenic: //景区
                intent = new Intent(getActivity(), ScenicActivity.class);
                break;
            case R.id.more_ll_weather:
                intent = new Intent(getActivity(), WeatherActivity.class);
                break;
            case R.id.more_ll_hotel:
                intent = new Intent(getActivity(), HotelActivity.class);
                break;
            case R.id.more_ll_travel:
                intent = new Intent(getActivity(), TravelActivity.class);
                break;
            case R.id.more_ll_guide:
                intent = new Intent(getActivity(), GuideActivity.class);
                break;
            case R.id.more_ll_team://应急队伍
                // APPID is not 94483, so the team row opens TeamActivity.
                if("94483".equals(ProjectConfig.APPID)){
                    intent = new Intent(getActivity(), WSTeamActivity.class);
                }else{
                    intent = new Intent(getActivity(), TeamActivity.class);
                }

                break;
            case R.id.more_ll_cultural: //文博场馆
                intent = new Intent(getActivity(), CulturalActivity.class);
                break;
            case R.id.more_ll_statistic://统计分析
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", ProjectConfig.STATISTIC_ANALYSIS);
                intent.putExtra("title", "统计分析");
                break;
            case R.id.iv_report: //应急上报
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", "http://emer.example/emer/event.html");
                intent.putExtra("title", "应急事件上报");
                break;
            case R.id.iv_query: //应急查询
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", "http://emer.example/emer/event_query.html");
                intent.putExtra("title", "应急事件查询");
                break;
            case R.id.ll_xiz: //西藏
                // The saved "region" value is appended unchanged as the last query parameter of
                // the page address.
                String region = SPUtils.getInstance().getString("region");
                String url = "http://portal.example/xizang-examine/index.html#/provinceDetail?appId=YOUR_WECHAT_APP_ID&type=detail&regionName=%E8%A5%BF%E8%97%8F&region=" + region;
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "云瞰西藏");
                break;
            case R.id.more_ll_traffic: //交通
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", "http://widget.example/manage/mobile/project.html?pid=1427155016732508160&sid=1427441960599289856&pageId=1427441960624455680");
                intent.putExtra("title", "交通数据分析");
                break;
            case R.id.more_ll_zhusu: //住宿
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", "http://widget.example/manage/mobile/project.html?pid=1427155016732508160&sid=1427452325282316288&pageId=1427452325626249216");
                intent.putExtra("title", "住宿数据分析");
                break;
        }

        // Every case above assigns intent, so for each bound id the new Intent is started.
        if (ObjectUtils.isNotEmpty(intent)) {
            ActivityUtils.startActivity(intent);
        }
    }
}
