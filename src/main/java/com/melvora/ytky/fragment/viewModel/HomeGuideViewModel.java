/*
 * Lists kit articles for a classification saved in the SavedStateHandle under "classify", and
 * marks single articles as read. onCreate builds the PageState placeholder that onRetry, onRefresh
 * and loadArticles use, so it must run before them. Unlike the growth track view model, it posts
 * no loading state at creation, and nothing loads until loadArticles is called. Every failure or
 * empty result of loadArticles posts a null articleList, so the list never keeps stale articles.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.base.PageState;
import com.melvora.ytky.bean.KitArticcleBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.DensityUtil2;

import java.util.List;

import api.ApiRequests;

public class HomeGuideViewModel extends BaseViewModel {
    public PageState placeholder;
    public MutableLiveData<List<KitArticcleBean>> articleList = new MutableLiveData<>();
    private String classify;


    public HomeGuideViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }


    @Override
    public void onRetry() {
        super.onRetry();
        // Restores the 150 dp empty-image value that an earlier error or empty result set to 45
        // dp.
        placeholder.setEmptyImage(DensityUtil2.dp2px(application, 150.0F));
        loadingState.postValue(placeholder);
        loadArticles(getClassify());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        placeholder.setEmptyImage(DensityUtil2.dp2px(application, 150.0F));
        loadingState.postValue(placeholder);
        loadArticles(getClassify());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        placeholder = new PageState();
        placeholder.setEmptyImage(DensityUtil2.dp2px(application, 150.0F));
        placeholder.setEmptyText("暂无数据~");
    }

    public void saveClassify(String sift) {
        if (sift != null) {
            this.classify = sift;
            savedState.set("classify", sift);
        }
    }

    public void sendRequest(String id) {
        // Both callbacks are empty, so a failed read mark is neither retried nor reported.
        ApiRequests.markKitArticleRead(id, new BaseObserver<Object>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {

            }

            @Override
            public void onSuccess(Object data, int errCode, String msg) {

            }
        });
    }

    public String getClassify() {
        // Reads saved state on every call, and returns null if saveClassify never received a
        // non-null value.
        classify = savedState.get("classify");
        return classify;
    }

    public void loadArticles(String kitSuitClassify) {
        ApiRequests.getKitArticleList(kitSuitClassify, new BaseObserver<List<KitArticcleBean>>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                placeholder.setEmptyImage(DensityUtil2.dp2px(application, 45.0F));
                // Posts errorState and a null list together, so observers drop the earlier
                // articles.
                errorState.postValue(placeholder);
                articleList.postValue(null);
            }

            @Override
            public void onSuccess(List<KitArticcleBean> data, int errCode, String msg) {
                // Null or empty data becomes the empty state, using the same 45 dp placeholder as
                // the error case.
                if (data != null && data.size() > 0) {
                    dismissEvent.postValue(null);
                    articleList.postValue(data);
                } else {
                    placeholder.setEmptyImage(DensityUtil2.dp2px(application, 45.0F));
                    emptyState.postValue(placeholder);
                    articleList.postValue(null);
                }
            }
        });
    }
}
