/*
 * Backs a feedback form: it fetches the question-type dictionary on creation, uploads images one
 * at a time and submits the text, image URLs and phone number. Each step reports through its own
 * LiveData. Uploads carry the slot index back with the returned key so the caller can place each
 * image. loadingVisible is cleared when a submit or an upload finishes.
 */
package com.melvora.ytky.fragment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.DictBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.QiniuUploader;
import com.app.util.ToastUtils;

import java.io.File;
import java.util.List;

import api.ApiRequests;

public class FeedbackViewModel extends BaseViewModel {
    public MutableLiveData<Object> submitResult = new MutableLiveData<>();
    public MutableLiveData<UploadResult> uploadResult = new MutableLiveData<>();
    public MutableLiveData<List<DictBean>> questionTypes = new MutableLiveData<>();
    public MutableLiveData<Boolean> finishOnSuccess = new MutableLiveData<>();
    public FeedbackViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadQuestionTypes(false);
    }

    /**
     * The finish flag lets a caller request finishOnSuccess once types arrive; an empty list posts
     * nothing, and a failure posts nothing either.
     */
    public void loadQuestionTypes(boolean finish) {
        ApiRequests.getDictList("FEEDBACK_QUESTION_TYPE", new BaseObserver<List<DictBean>>() {

            @Override
            public void onSuccess(List<DictBean> dictBeans, int code, String str) {
                if(dictBeans != null && dictBeans.size() > 0) {
                    questionTypes.postValue(dictBeans);
                    if(finish) {
                        finishOnSuccess.postValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int code, String msg) {

            }
        });
    }
    public void submitFeedback(String content, List<String> urls, String phone) {
        ApiRequests.submitFeedback(content, urls, phone, new BaseObserver<Object>() {
            @Override
            public void onFailure(Throwable t, int code, String msg) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(msg);
            }

            @Override
            public void onSuccess(Object t, int code, String msg) {
                loadingVisible.postValue(false);
                // Success posts null, so observers treat any change as the signal and never see
                // the server result.
                submitResult.postValue(null);
            }
        });
    }
    /**
     * index is echoed back unchanged in UploadResult; a null key on success posts nothing, leaving
     * that slot unfilled.
     */
    public void uploadImage(File file, String path, String name, int index) {
        QiniuUploader.uploadFile(application, file, path, name, new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String key) {
                loadingVisible.postValue(false);
                if(key != null) {
                    UploadResult result = new UploadResult();
                    result.setUrl(key);
                    result.setIndex(index);
                    uploadResult.postValue(result);
                }
            }

            @Override
            public void onFailure(String key) {
                loadingVisible.postValue(false);
            }
        });
    }

    /**
     * Pairs an uploaded file's key with the form slot it came from.
     */
    public class UploadResult {
        private String url;
        private int index;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getUrl() {
            return url;
        }
    }
}
