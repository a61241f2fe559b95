/*
 * Fragment counterpart of ErshuBaseActivity: it wires a view model of type VM to a fixed setup
 * sequence and shows loading, error and empty states through LoadHelpView and a loading popup.
 * onCreateView builds the root view once and caches it in rootView. On later calls it detaches and
 * returns that cached view without running setup again, so initViews, initData, initLayout and
 * initEvents run once per fragment instance. The view model is scoped to this fragment, and its
 * LiveData is routed to the ViewCallback methods here.
 */
package com.melvora.ytky.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import com.app.util.StringUtil;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

import com.amqr.loadhelplib.LoadHelpView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * 基础fragment
 */
@SuppressLint("ValidFragment")
public abstract class ErshuBaseFragment<VM extends BaseViewModel> extends Fragment implements ViewCallback {
    //需要继承的xml文件的根布局
    public View rootView;
    /**
     * Paging defaults: page 1, 20 items per page.
     */
    public int page = 1;
    public int pageSize = 20;
    //上下文
    public Context context;
    /**
     * Must be assigned by the subclass during setup, because the state methods call it without a
     * null check.
     */
    public LoadHelpView loadHelpView;
    /**
     * If a subclass sets this during setup, it consumes every touch (see onCreateView);
     * showContentLayout and hideContentLayout toggle its visibility.
     */
    public LinearLayout contentLayout;
    /**
     * Null means no popup exists yet; dismissLoadingPopup resets it so the next show builds a new
     * one.
     */
    LoadingPopupView loadingPopup;
    public VM viewModel;

    /**
     * 显示加载弹框
     */
    private void showLoadingPopup() {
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
        // The fragment is the owner, so these observers last as long as the fragment, not the
        // activity. They are added only on first view creation.
        viewModel.loadingVisible.observe(this, aBoolean -> setLoading(aBoolean));
        viewModel.loadingState.observe(this, pageState -> showLoading(pageState));
        viewModel.dismissEvent.observe(this, o -> dismissLoading());
        viewModel.emptyState.observe(this, pageState -> showEmpty(pageState));
        viewModel.errorState.observe(this, pageState -> showError(pageState));
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        Class<VM> clazz = getViewModelClass();
        // Using the fragment as owner gives it its own view model, not one shared with the
        // activity; getActivity() is not null here because this runs during onCreateView.
        viewModel = new ViewModelProvider(this, new SavedStateViewModelFactory(getActivity().getApplication(), this))
                .get(clazz);
        viewModel.application = getActivity().getApplication();
        getLifecycle().addObserver(viewModel);
    }


    /**
     * 分离其父ViewGroup container
     * 这样删除后，这个mainLayout可以重新添加到其他视图下
     * 不然，无法将我们的布局添加到另一个视图下面
     *
     * @param mainLayout 需要分离的view
     * @return 返回分离后的view
     */
    public View detachFromParent(View mainLayout) {
        // Removes only mainLayout from its old parent, so the view can be added
        // elsewhere.
        ViewParent vp = mainLayout.getParent();
        // If the view has no parent, or its parent is not a ViewGroup, the view is returned
        // unchanged.
        if (vp instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(mainLayout);
        }
        return mainLayout;
    }

    /**
     * 显示内容layout
     */
    public void showContentLayout() {
        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 创建根View
     *
     * @return rootView
     */
    protected abstract View createRootView();

    /**
     * 子类初始化视图
     */
    protected abstract void initViews();

    /**
     * 获得ViewModel的class类
     *
     * @return class
     */
    protected abstract Class<VM> getViewModelClass();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化布局
     */
    protected abstract void initLayout();

    /**
     * 初始化注册事件，一般写在这里
     */
    protected abstract void initEvents();

    @Override
    public void showLoading(PageState state) {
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Serializable serializable = savedInstanceState.getSerializable("userInfo");
        }
        // Assigned before setup so the popup builder and subclasses have a context; it stays null
        // until the first onCreateView.
        context = getActivity();
        if (rootView != null) {
            //缓存的rootView需要判断是否已经被加过parent,如果有parent需要从parent删除,要不然会发生这个rootView已经有parent的错误。
            return detachFromParent(rootView);
        }
        // First creation only: the root view comes first so initViews can find child views, and
        // observers come after all setup steps.
        rootView = createRootView();
        initViewModel();
        initViews();
        initData();
        initLayout();
        initEvents();
        observeViewModel();
        //contentLayout用于被点击,拦截事件点击
        if (contentLayout != null) {
            // Returning true consumes every touch on contentLayout, so touches do not fall through
            // to views underneath it.
            contentLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the view model from the fragment lifecycle it was added to in initViewModel.
        getLifecycle().removeObserver(viewModel);
    }

    @Override
    public void showError(PageState state) {
        // Retry clicks go to the view model's onRetry, as in the activity.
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
                // Only emptyText set: the plain empty view with no click action.
                loadHelpView.showEmpty(state.getEmptyText(), state.getEmptyImage(), state.getErrorImage());
            } else if (StringUtil.isNotEmpty(state.getErrorText())) {
                // Only errorText set: that text is shown, and a tap calls the view model's
                // onRefresh.
                loadHelpView.showEmpty(state.getErrorText(), state.getEmptyImage(), state.getErrorImage(), v -> {
                    viewModel.onRefresh();
                });
            }
        }
    }

    /**
     * 隐藏内容layout
     */
    public void hideContentLayout() {
        if (contentLayout != null) {
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 启动一个页面
     *
     * @param intent
     */
    public void launchActivity(Intent intent) {
        // Unlike the activity version, there is no after-launch hook.
        startActivity(intent);
    }

    @Override
    public void dismissLoading() {
        loadHelpView.dismiss();

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull @NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
