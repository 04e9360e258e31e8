/*
 * Asks a version service whether a newer build exists and offers to open its download link.
 * checkUpdatePermission is the entry point. On Android O and later, if the app may not install
 * unknown apps, it opens that settings page for result 1001 and does not check. Otherwise it calls
 * checkUpdate, which sends an asynchronous OkHttp request and parses the JSON body into Version
 * with Gson. When the served versionCode is higher than the build's, it posts showUpdateDialog to
 * the UI thread.
 */
package com.dravevel.android.emergency.version;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.dravevel.android.emergency.BuildConfig;
import com.dravevel.android.emergency.ProjectConfig;
import com.example.tomasyb.baselib.util.LogUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @className: VersionCheck
 * @describe 版本检查更新
 */
public class VersionCheck {

    // 版本服务返回的最新版本
    static class Version {
        /**
         * Field names are the JSON keys Gson fills them from; a key missing from the body leaves 0
         * or null.
         */
        int versionCode;
        String versionName;
        String url;
    }

    // 安装未知应用的权限，没有则打开设置页（请求码1001），有则检查更新
    public static void checkUpdatePermission(Activity activity) {
        // The install check runs only from API 26 on; older releases skip straight to the update
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, 1001);
        } else {
            checkUpdate(activity);
        }
    }

    // 向版本服务查询最新版本，比当前版本新则提示更新
    public static void checkUpdate(final Activity activity) {
        // The app id is appended as a query parameter to the configured version url.
        Request request = new Request.Builder().url(ProjectConfig.VERSION_URL + "?appid=" + ProjectConfig.APPID).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("检查更新失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status logs its code and shows nothing.
                if (!response.isSuccessful()) {
                    LogUtils.e("检查更新失败：" + response.code());
                    return;
                }
                final Version version = new Gson().fromJson(response.body().string(), Version.class);
                // Only a strictly higher code prompts; for example, a served 12 against build 12
                // stays silent, while 13 shows the dialog.
                if (version.versionCode > BuildConfig.VERSION_CODE) {
                    // OkHttp runs callbacks on a background thread, so the dialog is posted back
                    // to the activity's UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showUpdateDialog(activity, version);
                        }
                    });
                }
            }
        });
    }

    private static void showUpdateDialog(final Activity activity, final Version version) {
        // The positive button opens the served url with ACTION_VIEW; the negative button has no
        // listener and only dismisses.
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("新版本：" + version.versionName)
                .setPositiveButton("更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.url))))
                .setNegativeButton("取消", null)
                .show();
    }
}
