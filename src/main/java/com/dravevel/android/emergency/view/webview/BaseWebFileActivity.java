/*
 * Web screen that titles its header from the title extra and loads the url extra in a WebView with
 * JavaScript enabled. When the page asks for a file, the chrome client keeps the page's callback
 * and starts the chooser intent for result. onActivityResult then answers that callback once, with
 * the picked Uri or with null, and drops it so the next chooser starts fresh.
 */
package com.dravevel.android.emergency.view.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.widget.HeadView;

/**
 * @className: BaseWebFileActivity
 * @describe 网页（标题 title，地址 url），支持网页选择文件
 */
public class BaseWebFileActivity extends BaseActivity {

    /**
     * Request code that ties a returned result to the pending page callback.
     */
    private static final int REQUEST_FILE = 1002;
    // 网页等待选择结果的回调
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_web_file;
    }

    @Override
    public void initView() {
        ((HeadView) findViewById(R.id.head)).setTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient makes link navigation load inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                filePathCallback = callback;
                startActivityForResult(params.createIntent(), REQUEST_FILE);
                // Returning true tells the WebView this activity will answer the callback.
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选中的文件交给网页，取消则交回空
        if (requestCode == REQUEST_FILE && filePathCallback != null) {
            // Only RESULT_OK with data counts as a pick; a cancel or a missing intent gives null.
            Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            // Cleared so a later result with the same code cannot answer a chooser that is already
            // done.
            filePathCallback = null;
        }
    }
}
