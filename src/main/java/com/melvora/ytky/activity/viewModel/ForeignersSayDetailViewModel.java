/*
 * Loads an article, its notes and word translations, saves notes, marks the article as collected
 * and reports reading events. Each request writes to its own LiveData. loadArticleDetail also
 * drives the base state events (dismissEvent, emptyState, errorState). Both onRetry and onRefresh
 * post loadingState and reload using the articleId field. The setters store the article id and
 * guide link in the SavedStateHandle, and the getters read them back.
 */
package com.melvora.ytky.activity.viewModel;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.app.util.ToastUtils;
import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.TakeNoteBean;
import com.melvora.ytky.bean.TopicArticleDetailBean;
import com.melvora.ytky.bean.WordTranslateBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.util.List;

import api.ApiRequests;

public class ForeignersSayDetailViewModel extends BaseViewModel {

    public MutableLiveData<TopicArticleDetailBean> articleDetail = new MutableLiveData<>();
    public MutableLiveData<List<TakeNoteBean>> takeNotes = new MutableLiveData<>();
    public MutableLiveData<Object> saveStatus = new MutableLiveData<>();
    public MutableLiveData<Object> collectStatus = new MutableLiveData<>();
    public MutableLiveData<WordTranslateBean> wordTranslation = new MutableLiveData<>();

    private String articleId;
    private String guideLink;

    public ForeignersSayDetailViewModel(SavedStateHandle savedState) {
        super(savedState);
    }


    /**
     * Reloads with the articleId field, which is filled by setArticleId or by a call to
     * getArticleId after restoration.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        loadingState.postValue(null);
        loadArticleDetail(articleId);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadingState.postValue(null);
        loadArticleDetail(articleId);
    }

    public void setArticleId(String articleId) {
        if (articleId != null) {
            this.articleId = articleId;
            savedState.set("articleId", articleId);
        }
    }

    public void setGuideLink(String guideLink) {
        if (guideLink != null) {
            this.guideLink = guideLink;
            savedState.set("guideLink", guideLink);
        }
    }

    /**
     * A failure posts null, so observers must treat null as no translation. A successful null body
     * posts nothing.
     */
    public void translateWord(String word) {
        ApiRequests.translateWord(word, new BaseObserver<WordTranslateBean>() {
            @Override
            public void onSuccess(WordTranslateBean wordTranslateBean, int i, String s) {
                if (wordTranslateBean != null) {
                    wordTranslation.postValue(wordTranslateBean);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                wordTranslation.postValue(null);
            }
        }
        );
    }

    /**
     * Both callbacks are empty, so the outcome never reaches the screen.
     */
    public void recordEvent(String articleId, String situation) {
        ApiRequests.submitStudyArticle(articleId, situation, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o, int i, String s) {
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
            }
        });
    }

    public String getArticleId() {
        articleId = savedState.<String>get("articleId");
        return articleId;
    }

    public String getGuideLink() {
        guideLink = savedState.<String>get("guideLink");
        return guideLink;
    }

    /**
     * Posts the marker string "1" on success and null on failure, so observers test for non-null
     * rather than reading a result.
     */
    public void collectArticle(String articleId) {
        ApiRequests.deleteTopicAssist(articleId, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o, int i, String s) {
                collectStatus.postValue("1");
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                collectStatus.postValue(null);
                ToastUtils.showCustomToast(s);
            }
        });
    }

    /**
     * An empty list is posted as null, so takeNotes holds either a non-empty list or null.
     */
    public void loadTakeNotes(String articleId) {
        ApiRequests.getTakeNoteList(articleId, new BaseObserver<List<TakeNoteBean>>() {
            @Override
            public void onSuccess(List<TakeNoteBean> takeNoteBeans, int i, String s) {
                if (takeNoteBeans != null && takeNoteBeans.size() > 0) {
                    takeNotes.postValue(takeNoteBeans);
                } else {
                    takeNotes.postValue(null);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                takeNotes.postValue(null);
            }
        });
    }

    /**
     * Follows the same convention as collectArticle: "1" on success, and null plus a toast on
     * failure.
     */
    public void saveTakeNote(String content, String attachUrl,String attachId,String articleId) {
        ApiRequests.saveTopicAssist(content, attachUrl,attachId,articleId, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o, int i, String s) {
                saveStatus.postValue("1");
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                saveStatus.postValue(null);
                ToastUtils.showCustomToast(s);
            }
        });
    }

    public void loadArticleDetail(String articleId) {
        ApiRequests.getTopicArticleDetail(articleId, new BaseObserver<TopicArticleDetailBean>() {
            @Override
            @SuppressLint("NewApi")
            public void onSuccess(TopicArticleDetailBean topicArticleDetailBean, int i, String s) {
                // A null body here means empty content (emptyState), while a failed request means
                // errorState.
                if (topicArticleDetailBean != null) {
                    dismissEvent.postValue(null);
                    articleDetail.postValue(topicArticleDetailBean);
                } else {
                    emptyState.postValue(null);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s) {
                errorState.postValue(null);
            }
        });
    }
}
