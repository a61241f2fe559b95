/*
 * Shows a static about screen: initData fills the title bar and a version label, and two agreement
 * text views each open BaseWebActivity with a title and a URL passed as Intent extras. The binding
 * created in createContentView is shared by every other method, so it must exist before
 * setupListeners or initData use it. The view model class is handed to the base activity but is
 * not used in this file.
 */
package com.melvora.ytky.activity;

import static api.ApiEndpoints.BASE_URL;

import android.content.Intent;
import android.view.View;

import com.melvora.ytky.activity.viewModel.AboutViewModel;
import com.melvora.ytky.base.BaseWebActivity;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.databinding.ActivityAboutBinding;
import com.app.util.PackageUtils;

public class About_Activity extends ErshuBaseActivity<AboutViewModel> implements
        View.OnClickListener {

    ActivityAboutBinding binding;


    @Override
    protected void loadContent() {

    }

    @Override
    protected void setupListeners() {

        binding.tvAgreement1.setOnClickListener(this);
        binding.tvAgreement2.setOnClickListener(this);

    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void initData() {
        binding.baseTitle.titleText.setText("关于我们");
        // The label is the version name with a leading v, so a version name of 1.4.2 shows as
        // v1.4.2.
        binding.tvViersion.setText("v" + PackageUtils.getVersionName());
    }


    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding. The two branches differ only in the
        // title and in the trailing path segment appended to BASE_URL.
        if (v == binding.tvAgreement1) {
            launchActivity(new Intent(context, BaseWebActivity.class).putExtra("title", "用户协议").putExtra("url", BASE_URL + "web/agreement/1"));
        } else if (v == binding.tvAgreement2) {
            launchActivity(new Intent(context, BaseWebActivity.class).putExtra("title", "隐私协议").putExtra("url", BASE_URL + "web/agreement/2"));
        }
    }

    @Override
    protected Class<AboutViewModel> getViewModelClass() {
        return AboutViewModel.class;
    }

    @Override
    protected View createContentView() {
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


}
