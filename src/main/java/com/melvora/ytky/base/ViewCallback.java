/*
 * UI state callbacks shared by the base view model and both host classes, which drive them from
 * view-model LiveData.
 */
package com.melvora.ytky.base;

public interface ViewCallback {
    void showLoading(PageState state);

    void setLoading(boolean b);

    void showError(PageState state);

    void showEmpty(PageState state);

    void dismissLoading();

    void onRetry();

    void onRefresh();

}
