/*
 * Holds constants shared across the app: the server base URLs, the file provider authority built
 * from the application id, and APPID. BASE_URL and VERSION_URL are read from JVM system properties
 * once, at class load, and fall back to fixed defaults.
 */
package com.dravevel.android.emergency;

/**
 * @className: ProjectConfig
 * @describe 项目中一些配置信息
 */
public class ProjectConfig {

     // 项目固定BaseUrl
    public static final String BASE_URL  = System.getProperty("emergency.base.url", "http://203.0.113.10:10092/rest/");
   // 天气BaseUrl
    public static final String WEATHER_URL  = "http://weather.example";
    /*
     *生产环境URL
     * */
    public static final String EMERGENCY_BASE_URL  = "http://emergency.example";

     /*
    *provider通用字段
    * */
    public static final String AUTHORITIED = BuildConfig.APPLICATION_ID + ".fileprovider";

     /*
     * 获取版本信息固定前缀URL
     * */
    public static final String VERSION_URL  = System.getProperty("emergency.version.url", "http://updates.example/appserives/Services.aspx");

    /**
     * TabMainActivity compares this against fixed values to choose the class for the monitor page
     * and whether a fifth venues tab is built.
     */
    public static final String APPID  = "23939";

    // 公共平台
    public final static String COMMON = "";
    // 统计与分析平台
    public final static String STATISTIC_ANALYSIS = "";
}
