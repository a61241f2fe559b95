/*
 * Shows the desk-mate rules as HTML in a `WebView` and starts a match request. The `deskRule`
 * observer saves the rule HTML under "ruleContent" in prefs and renders it. The apply button calls
 * `loadResult`, adding a one-time confirmation dialog guarded by the "isDeskfirst" pref. A
 * `submitResult` emission finishes this screen and opens `StartClockInActivity`.
 */
package com.melvora.ytky.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;

import androidx.lifecycle.Observer;

import com.melvora.ytky.activity.viewModel.DeskRuleViewModel;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.DeskRuleBean;
import com.melvora.ytky.databinding.ActivityDeskRuleBinding;
import com.melvora.ytky.dialog.BaseTipDialog;
import com.app.util.LogUtil;
import com.app.util.PrefsUtil;

import com.amqr.loadhelplib.LoadHelpView;

/**
 * 描述: 作用:同桌规则页面
 */
public class DeskRuleActivity extends ErshuBaseActivity<DeskRuleViewModel> implements View.OnClickListener {

    ActivityDeskRuleBinding binding;

    @Override
    protected void initData() {
        // A zero-alpha colour lets the layout behind show through the page.
        binding.webView.setBackgroundColor(Color.parseColor("#00ffffff"));
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // With no cache and cleared history, form data and cache, each load renders only the HTML
        // passed in.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.clearHistory();
        binding.webView.clearFormData();
        binding.webView.clearCache(true);
        //设置为不显示横向滚动条
        binding.webView.setHorizontalScrollBarEnabled(false);
        //设置为不显示竖向滚动条
        binding.webView.setVerticalScrollBarEnabled(false);
        // The `WebView` is switched to software layer rendering.
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
    }

    @Override
    protected void bindListeners() {
        viewModel.deskRule.observe(this, new Observer<DeskRuleBean>() {
            @SuppressLint("NewApi")
            @Override
            public void onChanged(DeskRuleBean deskRuleBean) {
                LogUtil.logMessage(deskRuleBean.getRuleContent());
                // The raw HTML is stored in prefs under "ruleContent" before it is rendered.
                PrefsUtil.putString(context,"ruleContent",deskRuleBean.getRuleContent());
                // The HTML is loaded with a null base URL and null history URL and decoded as
                // UTF-8.
                binding.webView.loadDataWithBaseURL(null, deskRuleBean.getRuleContent(), "text/html", "UTF-8", null);
            }
        });
        viewModel.submitResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Finishing before launching drops this screen from the back stack.
                finish();
                launchActivity(new Intent(context, StartClockInActivity.class));
            }
        });
    }

    @Override
    protected void setupListeners() {
        binding.tvApply.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.tvApply) {
            // The flag defaults to false, so the first tap on a fresh install shows the dialog.
            boolean isDeskfirst = PrefsUtil.getBoolean(context, "isDeskfirst", false);
            if (!isDeskfirst) {
                //说明是首次匹配同桌
                BaseTipDialog dialog = new BaseTipDialog(context);
                dialog.showWithButtons("由于您是首次匹配，请确认已经仔细阅读过打卡规则再进行匹配哦，匹配成功后将无法撤销，接下来三天需要认真完成哦。",
                        "还没准备好", "继续匹配",new BaseTipDialog.TipCallback() {
                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                                //保存状态了
                                PrefsUtil.putBoolean(context, "isDeskfirst", true);
                                viewModel.loadResult();
                            }

                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }
                        });
            } else {
                // Once the flag is set, taps request the match directly with no dialog.
                viewModel.loadResult();
            }


        }
    }

    @Override
    protected Class<DeskRuleViewModel> getViewModelClass() {
        return DeskRuleViewModel.class;
    }

    @Override
    protected View createContentView() {
        binding = ActivityDeskRuleBinding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.llParent);
        return binding.getRoot();
    }

    @Override
    protected void loadContent() {
    }
}
