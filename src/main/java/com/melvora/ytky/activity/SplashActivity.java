/*
 * Launch screen that asks for the permission statement on first run, then fades in the content and
 * routes to the main or login screen. Agreement is remembered under the
 * "isfirst_PermissionStatement" preference, and only on that first confirm does this screen call
 * MyApplication.initSdks. Declining closes the screen without animating. After the fade, a
 * non-null login bean sends the user to MainActivity, otherwise to LoginActivity, and the splash
 * finishes either way.
 */
package com.melvora.ytky.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.melvora.ytky.activity.viewModel.LaunchPageViewModel;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.databinding.ActivityLaunchPageBinding;
import com.melvora.ytky.dialog.PermissionStatementDialog;
import com.app.util.PrefsUtil;
import com.app.util.SystemUiHider;

import crossoverone.statuslib.StatusUtil;

public class SplashActivity extends ErshuBaseActivity<LaunchPageViewModel> {
    ActivityLaunchPageBinding binding;


    @Override
    protected void initData() {
        //设置状态栏
        StatusUtil.setSystemStatus(this, true, false);
        SystemUiHider.hideSystemUi(binding.contentLayout);
        //判断是否已同意权限声明
        if (!PrefsUtil.getBoolean(this, "isfirst_PermissionStatement", false)) {
            PermissionStatementDialog dialog = new PermissionStatementDialog(this);
            dialog.showPermissionStatement(new PermissionStatementDialog.PermissionStatementListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    // The flag is written before SDK init and the animation start, so a later
                    // launch skips the dialog even if this one is interrupted afterwards.
                    PrefsUtil.putBoolean(context, "isfirst_PermissionStatement", true);
                    MyApplication.getInstance().initSdks();
                    playSplashAnimation();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                    // Declining finishes the splash without setting the flag, so the statement is
                    // shown again on the next launch.
                    finish();
                }
            });
        } else {
            playSplashAnimation();
        }
    }

    /**
     * 渐显动画，结束后跳转页面
     */
    private void playSplashAnimation() {
        // Fades the content from 0.1 to full opacity over 1000 ms; setFillAfter keeps the final
        // frame applied after the animation ends.
        AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (MyApplication.getInstance().getLoginBean() != null) {
                    // The "cheekVersion" extra is set to true only on this route; LoginActivity is
                    // started with no extras.
                    startActivity(new Intent(context, MainActivity.class).putExtra("cheekVersion",true));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                // Finishing right after startActivity removes the splash from the back stack on
                // both routes.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.contentLayout.startAnimation(animation);
    }

    @Override
    protected Class<LaunchPageViewModel> getViewModelClass() {
        return LaunchPageViewModel.class;
    }

    @Override
    protected void loadContent() {

    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected View createContentView() {
        binding = ActivityLaunchPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //每秒发送下一条消息
            if (countdownHandler != null) {
                countdownHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countdownHandler = null;
    }
}
