/*
 * Desk-mate check-in waiting screen that shows the current user's profile from the desk detail. It
 * polls the desk status every five seconds until the status is 3, then opens DeskDetailActivity
 * and closes. The cancel button calls the view model's clockIn, and that result shows a
 * cancellation toast and closes the screen. Polling runs on pollHandler; it is started in
 * loadContent and stopped in onDestroy.
 */
package com.melvora.ytky.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.StartClockInViewModel;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.DeskDetailBean;
import com.melvora.ytky.bean.DeskStatusBean;
import com.melvora.ytky.databinding.ActivityStartClockInBinding;
import com.app.util.GlideImageLoader;
import com.app.util.ToastUtils;

import com.amqr.loadhelplib.LoadHelpView;

public class StartClockInActivity extends ErshuBaseActivity<StartClockInViewModel> implements View.OnClickListener {
    ActivityStartClockInBinding binding;

    @Override
    protected Class<StartClockInViewModel> getViewModelClass() {
        return StartClockInViewModel.class;
    }

    @Override
    protected void loadContent() {
        viewModel.loadingState.postValue(null);
        viewModel.loadDeskDetail();
        // Only the first poll is scheduled here, five seconds after the detail request. Each poll
        // reschedules the next, so calling loadContent twice would start two chains.
        pollHandler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    protected void initData() {
        binding.baseTitle.titleText.setText("同桌打卡");
        GlideImageLoader.loadImageResource(context, R.drawable.bg_mate, binding.ivMate);
    }

    @Override
    protected void bindListeners() {
        viewModel.deskDetail.observe(this, new Observer<DeskDetailBean>() {
            @Override
            public void onChanged(DeskDetailBean deskDetailBean) {
                DeskDetailBean.UserBean userBean = deskDetailBean.getUser();
                GlideImageLoader.loadCircleUrlWithError(context, userBean.getAvatar(), binding.ivMyHead, R.drawable.bg_circle_cccccc);
                binding.tvMyName.setText(userBean.getNickName());
                // Gender 0 maps to 男 and any other value to 女. For example, gender 0 and age 20
                // give "男·20岁", followed by two spaces and the language level label.
                binding.tvMyGender.setText((userBean.getGender() == 0 ? "男" : "女") + "·" + userBean.getAge() + "岁" + "  " + userBean.getLangLevelLabel());
                if (userBean.isIsAureole()) {
                    binding.ivAureole.setVisibility(View.VISIBLE);
                } else {
                    binding.ivAureole.setVisibility(View.GONE);
                }
            }
        });
        viewModel.clockInResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                ToastUtils.showCustomToast("取消成功");
                finish();
            }
        });
        viewModel.deskStatus.observe(this, new Observer<DeskStatusBean>() {
            @Override
            public void onChanged(DeskStatusBean deskStatusBean) {
                // Any status other than 3 is ignored and polling continues. On 3 the screen hands
                // off to DeskDetailActivity and finishes, which ends polling through onDestroy.
                if (deskStatusBean.getStatus() == 3)
                {
                    launchActivity(new Intent(context, DeskDetailActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    protected void setupListeners() {
        binding.tvDeskCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvDeskCancel) {
            viewModel.clockIn();
        }
    }

    @Override
    protected View createContentView() {
        binding = ActivityStartClockInBinding.inflate(getLayoutInflater());
        // The LoadHelpView wraps binding.llParent and is stored in the inherited loadHelpView
        // field, created here at the same time as the binding.
        loadHelpView = new LoadHelpView(binding.llParent);
        return binding.getRoot();
    }

    // 每5秒轮询一次同桌状态
    Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each message triggers one status request and queues the next message 5000 ms later,
            // so requests keep that interval whether or not the previous response has arrived.
            viewModel.loadDeskStatus();
            pollHandler.sendEmptyMessageDelayed(0, 5000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending message, ending the polling chain so no status request is sent
        // after the screen is gone.
        pollHandler.removeCallbacksAndMessages(null);
    }
}
