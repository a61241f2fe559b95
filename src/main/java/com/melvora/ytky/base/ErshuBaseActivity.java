/*
 * Base activity that runs a fixed creation sequence and supplies shared UI: portrait lock, status
 * bar setup, a back button, a loading popup and LoadHelpView states. onCreate sets the content
 * view, looks up the common title views and then calls initViewModel, initData, setupListeners,
 * bindListeners, loadContent and observeViewModel in that order, so subclasses can use the view
 * model in initData but observers are attached last. Values posted to the view model's LiveData
 * reach the ViewCallback methods here, and two app-wide login flags open a dialog on the topmost
 * activity. Each activity joins ActivityStack on creation and leaves it in onDestroy.
 */
package com.melvora.ytky.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.LoginActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.dialog.BaseTipDialog;
import com.app.util.ActivityStack;
import com.app.util.DeviceUtils;
import com.app.util.StringUtil;

import crossoverone.statuslib.StatusUtil;

import org.jetbrains.annotations.NotNull;

import com.amqr.loadhelplib.LoadHelpView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * 基Activity
 */
public abstract class ErshuBaseActivity<VM extends BaseViewModel> extends AppCompatActivity implements ViewCallback {
    public int page = 1;
    public int pageSize = 20;
    /**
     * Set by the field initializer, so it always refers to this activity and is ready before
     * onCreate runs.
     */
    public Context context = this;
    /**
     * Subclasses must assign this before any loading, error, empty or dismiss state arrives,
     * because those methods call it without a null check.
     */
    public LoadHelpView loadHelpView;
    public View rootView;
    public ImageView backButton;
    /**
     * Null means no popup is built yet; dismissing resets it to null, so the next show builds a
     * new one.
     */
    LoadingPopupView loadingPopup;
    Releasable releasable;

    View statusHeightView;
    public VM viewModel;

    /**
     * Because this activity is the ViewModelStoreOwner, the provider returns the same instance
     * after a configuration change; application is reassigned on every creation, and the lifecycle
     * observer is removed again in onDestroy.
     */
    private void initViewModel() {
        Class<VM> clazz = getViewModelClass();
        viewModel = new ViewModelProvider(this, new SavedStateViewModelFactory(getApplication(), this))
                .get(clazz);
        viewModel.application = getApplication();
        getLifecycle().addObserver(viewModel);
    }

    /**
     * 显示加载弹框
     */
    private void showLoadingPopup() {
        // Calling setLoading(true) twice shows the same popup again; after setLoading(false), the
        // next true builds a new popup.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(context).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading("加载中")
                    .show();
        } else {
            loadingPopup.show();
        }
    }

    /**
     * 关闭加载弹框
     */
    private void dismissLoadingPopup() {
        if (loadingPopup != null) {
            loadingPopup.delayDismiss(0);
            loadingPopup = null;
        }
    }

    /**
     * 监听事件
     */
    private void observeViewModel() {
        // LiveData hands its latest value to a new observer, so a state posted during loadContent
        // still reaches the UI once the activity is started; observers end with this activity's
        // lifecycle.
        viewModel.loadingVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                setLoading(aBoolean);
            }
        });
        viewModel.loadingState.observe(this, new Observer<PageState>() {
            @Override
            public void onChanged(PageState pageState) {
                showLoading(pageState);
            }
        });
        viewModel.dismissEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                dismissLoading();
            }
        });
        viewModel.emptyState.observe(this, new Observer<PageState>() {
            @Override
            public void onChanged(PageState pageState) {
                showEmpty(pageState);
            }
        });
        viewModel.errorState.observe(this, new Observer<PageState>() {
            @Override
            public void onChanged(PageState pageState) {
                showError(pageState);
            }
        });
        //登录过期通知
        MyApplication.getViewModel().loginExpired.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // Every live activity observes the shared flag, and this check makes only the
                    // one on top show the dialog.
                    if (ActivityStack.isTopActivity(context)) {
                        BaseTipDialog dialog = new BaseTipDialog(context);
                        dialog.showCancelable("登录已过期，请重新登录", "退出", "重新登录", false, new BaseTipDialog.TipCallback() {
                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                                MyApplication.getInstance().clearLoginInfo();
                                // The flag must be reset because LiveData replays its latest
                                // value: left true, it would reopen the dialog in the next
                                // activity that starts observing.
                                MyApplication.getViewModel().loginExpired.postValue(false);
                                ActivityStack.finishAll();
                                startActivity(new Intent(context, LoginActivity.class));
                            }

                            @Override
                            public void cancel() {
                                dialog.dismiss();
                                MyApplication.getInstance().clearLoginInfo();
                                MyApplication.getViewModel().loginExpired.postValue(false);
                                ActivityStack.finishAll();
                            }
                        });

                    }
                }
            }
        });
        //另一个设备登录通知
        MyApplication.getViewModel().otherDeviceLogin.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // Same flow as the login-expired case: both buttons clear the login, reset
                    // this flag and close every activity, and only confirm opens the login screen.
                    if (ActivityStack.isTopActivity(context)) {
                        BaseTipDialog dialog = new BaseTipDialog(context);
                        dialog.showCancelable("该账号已在其他设备登录", "退出", "重新登录", false, new BaseTipDialog.TipCallback() {
                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                                MyApplication.getInstance().clearLoginInfo();
                                MyApplication.getViewModel().otherDeviceLogin.postValue(false);
                                ActivityStack.finishAll();
                                startActivity(new Intent(context, LoginActivity.class));

                            }

                            @Override
                            public void cancel() {
                                dialog.dismiss();
                                MyApplication.getInstance().clearLoginInfo();
                                MyApplication.getViewModel().otherDeviceLogin.postValue(false);
                                ActivityStack.finishAll();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 初始化创建视图
     *
     * @return View
     */
    protected abstract View createContentView();

    /**
     * 加载内容
     */
    protected abstract void loadContent();

    protected abstract void bindListeners();

    /**
     * Back-key hook. Return true when handled, otherwise the activity finishes and onFinish runs.
     */
    public boolean handleBack() {
        // Default leaves back handling to onKeyUp, which then calls finish and onFinish.
        return false;
    }

    /**
     * Returning true makes onKeyUp pass every key straight to the framework, skipping the custom
     * back handling.
     */
    public boolean shouldInterceptKeyUp() {
        return false;
    }

    /**
     * Title-bar back button hook; return true to keep the activity open.
     */
    public boolean handleBackClick() {
        return false;
    }

    /**
     * Runs right after finish on both the back-key and back-button paths.
     */
    public void onFinish() {
    }

    /**
     * One slot only, so a new Releasable replaces the previous one; onDestroy calls release on
     * whichever is set.
     */
    public void setReleasable(Releasable releasable) {
        this.releasable = releasable;
    }

    /**
     * 调整状态栏
     * 填充方式依赖于系统的状态栏
     */
    private void adjustStatusHeight() {
        // The cast requires the spacer view to sit inside a LinearLayout, or it throws
        // ClassCastException; its height is set to the device status-bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusHeightView.getLayoutParams();
        layoutParams.height = DeviceUtils.getStatusBarHeight(context);
        statusHeightView.setLayoutParams(layoutParams);
    }

    /**
     * 启动一个页面
     *
     * @param intent Intent
     */
    public void launchActivity(Intent intent) {
        // onAfterLaunch runs right after startActivity returns, as a hook for subclasses.
        startActivity(intent);
        onAfterLaunch();
    }

    public void onAfterLaunch() {

    }

    @Override
    public void showLoading(PageState state) {
        // A null state shows the default loading view; otherwise the state's empty and error
        // images are passed along.
        if (state == null) {
            loadHelpView.showLoading();
        } else {
            loadHelpView.showLoading(state.getEmptyImage(), state.getErrorImage());
        }

    }

    @Override
    public void setLoading(boolean b) {
        if (b) {
            showLoadingPopup();
        } else {
            dismissLoadingPopup();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 设计了竖版
         */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The content view is set before the lookups below, so the back button, title and spacer
        // ids must come from createContentView's layout; each is optional and null-checked.
        rootView = createContentView();
        setContentView(rootView);
        /**
         * 默认状态
         */
        StatusUtil.setUseStatusBarColor(this, 0, Color.parseColor("#000000"));
        StatusUtil.setSystemStatus(this, true, true);
        // Registered here and removed in onDestroy, so ActivityStack.finishAll and isTopActivity
        // see only live activities.
        ActivityStack.addActivity(this);

        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_action_bar);
        statusHeightView = findViewById(R.id.view_title_statusHeight);


        if (null != backButton)
            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (!handleBackClick()) {
                        finish();
                        onFinish();
                    }

                }
            });
        if (null != statusHeightView)
            adjustStatusHeight();
        // The order matters: the view model must exist before initData and loadContent use it, and
        // observers are attached last.
        initViewModel();
        initData();
        setupListeners();
        bindListeners();
        loadContent();
        observeViewModel();
    }

    protected abstract Class<VM> getViewModelClass();

    protected abstract void setupListeners();

    protected abstract void initData();


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addObserver from initViewModel and then runs the subclass's release hook.
        getLifecycle().removeObserver(viewModel);
        if (releasable != null) {
            releasable.release();
        }
        ActivityStack.removeActivity(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (shouldInterceptKeyUp())
            return super.onKeyUp(keyCode, event);
        boolean result = false;
        // Only the first back key-up is handled (repeat count 0), and it is always consumed,
        // whether or not handleBack keeps the activity open.
        if (keyCode == event.KEYCODE_BACK && event.getRepeatCount() == 0) {// 修改默认返回按钮处理方式

            result = true;
            if (!handleBack()) {
                finish();
                onFinish();
            }
        } else {
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }

    TextView titleView;

    protected void onPause() {
        super.onPause();

        if (getClass().getName() != "BaseWebActivity" && titleView != null && !TextUtils.isEmpty(titleView.getText().toString())) {
            String title = titleView.getText().toString();

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Setting scaledDensity equal to density makes sp units size like dp, so text ignores the
        // system font-scale setting; this is reapplied on every start.
        displayMetrics.scaledDensity = displayMetrics.density;
    }

    @Override
    public void showError(PageState state) {
        // The retry click goes to the view model's onRetry, not to this activity's own empty
        // onRetry.
        if (state == null) {
            loadHelpView.showError(v -> {
                viewModel.onRetry();
            });
        } else {
            loadHelpView.showError(state.getErrorText(), state.getEmptyImage(), state.getErrorImage(), v -> {
                viewModel.onRetry();
            });
        }

    }

    @Override
    public void showEmpty(PageState state) {
        if (state == null) {
            loadHelpView.showEmpty();
        } else {
            if (StringUtil.isNotEmpty(state.getEmptyText()) && StringUtil.isNotEmpty(state.getErrorText())) {

            } else if (StringUtil.isNotEmpty(state.getEmptyText())) {
                // With only emptyText set, the plain empty view is shown without a click action.
                loadHelpView.showEmpty(state.getEmptyText(), state.getEmptyImage(), state.getErrorImage());
            } else if (StringUtil.isNotEmpty(state.getErrorText())) {
                // With only errorText set, for example errorText "x" and no emptyText, the empty
                // view shows "x" and a tap calls the view model's onRefresh.
                loadHelpView.showEmpty(state.getErrorText(), state.getEmptyImage(), state.getErrorImage(), v -> {
                    viewModel.onRefresh();
                });
            }
        }
    }

    @Override
    public void dismissLoading() {
        // Hides the LoadHelpView state view; the popup is controlled separately through
        // setLoading.
        loadHelpView.dismiss();

    }

    /**
     * The error and empty views call the view model instead of this method.
     */
    @Override
    public void onRetry() {

    }

    @Override
    public void onRefresh() {

    }


    @Override
    protected void onSaveInstanceState(@NonNull @NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 销毁引用对象
     */
    public interface Releasable {
        /**
         * Called from the host's onDestroy after the view-model observer is removed.
         */
        void release();
    }
}
