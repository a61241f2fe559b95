/*
 * Shows an optional title bar above a WebView that loads either a web address or raw HTML, both
 * taken from the intent extras "title", "url" and "titleColor". The base onCreate calls initData,
 * setupListeners, bindListeners and then loadContent, so the extras are read and the WebView is
 * set up before anything is loaded. Back presses and the title back button step through the web
 * history first and leave the screen only when there is none.
 */
package com.melvora.ytky.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melvora.ytky.activity.viewModel.BaseWebViewModel;
import com.melvora.ytky.databinding.ActivityBaseWebBinding;
import com.app.util.LogUtil;

public class BaseWebActivity extends ErshuBaseActivity<BaseWebViewModel> {

    private static final int REQUEST_CODE = 1;
    /**
     * Defaults are empty strings rather than null, so TextUtils.isEmpty and url.length() below can
     * be called without null checks.
     */
    String title = "";
    String url = "";
    String titleColor = "";
    ActivityBaseWebBinding binding;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;

    @Override
    protected void initData() {
        // Each extra is copied only when present, so a missing extra keeps its empty-string
        // default.
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().getStringExtra("url") != null) {
            url = getIntent().getStringExtra("url");
        }
        if (getIntent().getStringExtra("titleColor") != null) {
            titleColor = getIntent().getStringExtra("titleColor");
        }
        binding.baseTitle.titleText.setText(title);
        // An empty title hides the whole title bar, not just its text.
        if (TextUtils.isEmpty(title)) {
            binding.baseTitle.rootLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(titleColor)) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on a malformed string; the same color also fills the status-bar spacer so both read
            // as one bar.
            binding.baseTitle.actionBar.setBackgroundColor(Color.parseColor(titleColor));
            binding.baseTitle.viewTitleStatusHeight.setBackgroundColor(Color.parseColor(titleColor));
        }

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // No cache, together with the history, form data and cache clearing below, makes each
        // opening start from a fresh page load.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.clearHistory();
        binding.webView.clearFormData();
        binding.webView.clearCache(true);
        // 取消滚动条
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setVerticalScrollBarEnabled(false);
    }

    /**
     * Returning true tells the base class the back key was handled, so the activity stays open
     * while the WebView has pages to go back to.
     */
    @Override
    public boolean handleBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public boolean handleBackClick() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already run initData and loadContent by this point, so the saved
        // title and url replace the fields only after the first load.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title", title);
            url = savedInstanceState.getString("url", url);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("url", url);
    }

    @Override
    protected View createContentView() {
        binding =ActivityBaseWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void loadContent() {
        LogUtil.logMessage("url:" + url);
        if (url.length() > 5 && url.substring(0, 4).equals("http")) {
            binding.webView.loadUrl(url);
        } else {
            binding.webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void bindListeners() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected Class<BaseWebViewModel> getViewModelClass() {
        return BaseWebViewModel.class;
    }

    @Override
    protected void setupListeners() {
        /**
         * 设置监听器,处理特殊events
         */
        binding.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // For a long press on an image or an image link, the image address is only logged;
                // returning false lets the WebView's default long-press handling continue.
                WebView.HitTestResult result = binding.webView.getHitTestResult();
                if (null == result)
                    return false;
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String img_url = result.getExtra();
                    LogUtil.logMessage("img_url:" + img_url);
                }
                return false;
            }

        });

    }
}
