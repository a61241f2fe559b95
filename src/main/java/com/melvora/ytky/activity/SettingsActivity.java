/*
 * Settings screen that shows the cache size and app version and sends each tapped row to its
 * action: clearing the cache, signing out, deleting the account, opening the about page, saving a
 * base URL preference, or opening one of two agreement pages in BaseWebActivity. Sign out and
 * account deletion both go through the view model and end in the logoutResult observer. That
 * observer clears stored login data, closes this screen and MainActivity, and opens LoginActivity.
 * The binding is created in createContentView, and every other hook here reads it, so they depend
 * on that method having run first.
 */
package com.melvora.ytky.activity;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import api.ApiEndpoints;
import com.melvora.ytky.activity.viewModel.SettingsViewModel;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.BaseWebActivity;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.UserInfoBean;
import com.melvora.ytky.databinding.ActivitySettingsBinding;
import com.melvora.ytky.dialog.ConfirmDialog;
import com.melvora.ytky.dialog.NoTitleDialog;
import com.app.util.ActivityStack;
import com.app.util.CacheUtil;
import com.app.util.PackageUtils;
import com.app.util.PrefsUtil;
import com.app.util.ToastUtils;

public class SettingsActivity extends ErshuBaseActivity<SettingsViewModel> implements View.OnClickListener {
    ActivitySettingsBinding binding;

    @Override
    protected Class<SettingsViewModel> getViewModelClass() {
        return SettingsViewModel.class;
    }

    @Override
    protected void loadContent() {

    }

    @Override
    protected void initData() {
        binding.baseTitle.titleText.setText("设置");
        try {
            // CacheUtil.getCacheSize declares a checked exception, and any failure is rethrown
            // unchecked, so a read error surfaces as a crash during setup.
            binding.tvCache.setText(CacheUtil.getCacheSize(context));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        binding.tvVersion.setText("v"+ PackageUtils.getVersionName());
    }

    @Override
    protected void bindListeners() {
        viewModel.logoutResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Login data is cleared before navigating so LoginActivity starts with no stored
                // session. The two finishActivity calls then ask ActivityStack to close this
                // screen and MainActivity before login opens.
                MyApplication.getInstance().clearLoginInfo();
                ActivityStack.finishActivity(SettingsActivity.class);
                ActivityStack.finishActivity(MainActivity.class);
                startActivity(new Intent(context, LoginActivity.class));
            }
        });
        // Account deletion reuses loadUserInfo, so any user info that arrives shows the deletion
        // notice and then logs out, ending at login like sign out. Nothing else here listens to
        // userInfo.
        viewModel.userInfo.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                ToastUtils.showCustomToast("注销成功，您的账号将在15天后完成注销");
                viewModel.logout();
            }
        });
    }

    @Override
    protected void setupListeners() {
        binding.rlCache.setOnClickListener(this);
        binding.tvSignOut.setOnClickListener(this);
        binding.tvLogOff.setOnClickListener(this);
        binding.rlAbout.setOnClickListener(this);
        binding.btn.setOnClickListener(this);
        binding.rlUserAgreement1.setOnClickListener(this);
        binding.rlUserAgreement2.setOnClickListener(this);
    }


    @Override
    protected View createContentView() {
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onClick(View v) {
        // Clears the cache, then reads the size again so the row shows the value after clearing; a
        // read failure is rethrown just as in initData.
        if (v==binding.rlCache) {
            CacheUtil.clearCache(context);
            ToastUtils.showCustomToast("缓存已清除");
            try {
                binding.tvCache.setText(CacheUtil.getCacheSize(context));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else if (v==binding.tvSignOut) {
            NoTitleDialog dialog = new NoTitleDialog(context);
            dialog.show("确定退出当前账号？", new NoTitleDialog.NoTitleCallback() {
                @Override
                public void onConfirm() {
                    // Only the logout request is made here. The navigation to login happens later,
                    // in the logoutResult observer, once the view model reports a result.
                    viewModel.logout();
                    dialog.dismiss();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
        } else if (v==binding.tvLogOff) {
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.showLogOff("账户注销后数据将永久删除，确定注销当前账户？", new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The dialog closes before the request starts, and nothing is deleted from
                    // this callback directly; the request's result is picked up by the userInfo
                    // observer.
                    dialog.dismiss();
                    viewModel.loadUserInfo();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
        } else if (v==binding.rlAbout) {
            launchActivity(new Intent(context,About_Activity.class));
        } else if (v==binding.btn) {
            // Stores the edit field's text under the "baseUrl" preference key exactly as typed;
            // the agreement links below still build their addresses from ApiEndpoints.BASE_URL.
            PrefsUtil.putString(context,"baseUrl",binding.etBase.getText().toString());
            ToastUtils.showCustomToast("保存成功");
        } else if (v==binding.rlUserAgreement1) {
            // The two agreement pages differ only in the trailing path segment and the title
            // extra: 1 is the user agreement and 2 is the privacy agreement.
            String url = ApiEndpoints.BASE_URL+"web/agreement/1";
            launchActivity(new Intent(context, BaseWebActivity.class).putExtra("title","用户协议").putExtra("url",url));
        } else if (v==binding.rlUserAgreement2) {
            String url = ApiEndpoints.BASE_URL+"web/agreement/2";
            launchActivity(new Intent(context, BaseWebActivity.class).putExtra("title","隐私协议").putExtra("url",url));
        }
    }
}
