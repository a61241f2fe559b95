/*
 * Backs an article detail screen: it fetches the article, fetches its comments page by page, and
 * submits new comments or replies. The article id lives in the saved-state handle, and onRetry
 * reads it back from there to reload the article. Whole-screen states (loading, error, empty,
 * dismiss) come from the base class. Comment submission uses the loadingVisible overlay and a
 * toast instead, so a failed post leaves the page content in place.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.KitArticleDetailBean;
import com.melvora.ytky.bean.KitCommentListBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.ToastUtils;

import java.util.List;

import api.ApiRequests;

//套件文章详情
public class KitArticleDetailViewModel extends BaseViewModel {

    private String articleId;

    public MutableLiveData<KitArticleDetailBean> articleDetail = new MutableLiveData<>();
    /**
     * Accumulates comment records across pages: page 1 replaces the list, and later pages append
     * to the list already held.
     */
    public MutableLiveData<List<KitCommentListBean.RecordsBean>> comments = new MutableLiveData<>();
    /**
     * Posted with null only as a signal that a comment was accepted; no payload is carried.
     */
    public MutableLiveData<Object> submitResult = new MutableLiveData<>();

    @Override
    public void onRetry() {
        super.onRetry();
        loadArticle(getArticleId());
    }

    public KitArticleDetailViewModel(@NonNull SavedStateHandle savedState) {
        super(savedState);
    }

    public void loadArticle(String articleId) {
        loadingState.postValue(null);
        ApiRequests.getKitArticleDetail(articleId, new BaseObserver<KitArticleDetailBean>() {
            @Override
            public void onSuccess(KitArticleDetailBean kitArticleDetailBean, int code, String msg) {
                // A successful call with a null body counts as an error, not as an empty result.
                if (kitArticleDetailBean != null){
                    dismissEvent.postValue(null);
                    articleDetail.postValue(kitArticleDetailBean);
                }else {
                    errorState.postValue(null);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                errorState.postValue(null);
            }
        });
    }

    /**
     * parentCommentId is passed second to postKitComment although it is this method's third
     * parameter, so the two argument orders differ.
     */
    public void submitComment(String articleId, String content, String parentCommentId) {
        loadingVisible.postValue(true);
        ApiRequests.postKitComment(articleId, parentCommentId, content, new BaseObserver<Object>() {
            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(errorMsg);
            }

            @Override
            public void onSuccess(Object o, int code, String msg) {
                loadingVisible.postValue(false);
                submitResult.postValue(null);
            }
        });
    }

    public void setArticleId(String articleId) {
        if (articleId != null){
            this.articleId = articleId;
            savedState.set("articleId",articleId);
        }
    }

    public String getArticleId() {
        articleId = savedState.get("articleId");
        return articleId;
    }

    public void loadComments(String articleId, int page, int pageSize, String orderAsc) {
        ApiRequests.getKitCommentList(articleId, page, pageSize, orderAsc, new BaseObserver<KitCommentListBean>() {
            @Override
            public void onFailure(Throwable e, int code, String errorMsg) {
                loading.postValue(true);
                // When comments are already shown, the overlay is dismissed so the existing list
                // stays visible alongside the empty or error signal.
                if (comments.getValue() != null && comments.getValue().size() > 0){
                    dismissEvent.postValue(null);
                }
                // The empty-result branch of onSuccess calls this method with 200, which maps to
                // the empty state; other codes map to the error state.
                if (code == 200){
                    emptyState.postValue(null);
                }else {
                    errorState.postValue(null);
                }
            }

            @Override
            public void onSuccess(KitCommentListBean kitCommentListBean, int code, String msg) {
                loading.postValue(true);
                // A null body, null records and zero records are all routed through onFailure with
                // code 200.
                if (kitCommentListBean == null || kitCommentListBean.getRecords() == null || kitCommentListBean.getRecords().size() <= 0) {
                    onFailure(null, 200, "");
                }else {
                    // The server's current page number overwrites the inherited page field, which
                    // then picks replace or append. For example, current 1 replaces the list,
                    // while current 3 appends the new records to what pages 1 and 2 loaded.
                    KitArticleDetailViewModel.this.page = kitCommentListBean.getCurrent();

                    dismissEvent.postValue(null);
                    if (page == 1){
                        comments.postValue(kitCommentListBean.getRecords());
                    }else {
                        List<KitCommentListBean.RecordsBean> value = comments.getValue();
                        value.addAll(kitCommentListBean.getRecords());
                        comments.postValue(value);
                    }
                }
            }
        });
    }
}
