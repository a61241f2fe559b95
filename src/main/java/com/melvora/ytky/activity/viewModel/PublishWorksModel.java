/*
 * Drives the publish flow for topic works: an upload token is fetched on each resume, and files go
 * to Qiniu storage through QiniuUploader, with the resulting URL posted to uploadUrl. publishWorks
 * then sends a JSON object built by the caller and posts the server's answer to publishResult. The
 * draft JSON string is mirrored into SavedStateHandle under "jsonStr" so it outlives process
 * recreation, and each result reaches the UI through its own LiveData.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.alibaba.fastjson.JSONObject;
import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.PublishTopicWorksBean;
import com.melvora.ytky.bean.QiniuTokenBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.QiniuUploader;
import com.app.util.ToastUtils;

import java.io.File;

import api.ApiRequests;

public class PublishWorksModel extends BaseViewModel {
    /**
     * Cached copy; getJsonStr replaces it with the saved-state value on each call.
     */
    private String jsonStr;
    public MutableLiveData<PublishTopicWorksBean> publishResult;
    public MutableLiveData<String> uploadUrl;
    public MutableLiveData<Boolean> publishSuccess;
    public MutableLiveData<QiniuTokenBean> qiniuToken;
    public PublishWorksModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);

        publishResult = new MutableLiveData<>();
        uploadUrl = new MutableLiveData<>();
        publishSuccess = new MutableLiveData<>();
        qiniuToken = new MutableLiveData<>();
    }

    /**
     * Runs the base resume handling first, then requests a fresh upload token each time the screen
     * returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadQiniuToken();
    }

    /**
     * Null is ignored, leaving any previously stored string in both the field and the saved state.
     */
    public void setJsonStr(String jsonStr) {
        if (jsonStr != null) {
            this.jsonStr = jsonStr;
            savedState.set("jsonStr", jsonStr);
        }
    }

    public String getJsonStr() {
        this.jsonStr = savedState.get("jsonStr");
        return jsonStr;
    }

    /**
     * Hides the loading indicator in both callbacks. On failure the server message is shown as a
     * toast and publishResult is not posted, and a null success body is also dropped.
     */
    public void publishWorks(JSONObject jsonObject) {
        ApiRequests.publishTopicWorks(jsonObject, new BaseObserver<PublishTopicWorksBean>() {
            @Override
            public void onFailure(Throwable e, int code, String message) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(message);
            }

            @Override
            public void onSuccess(PublishTopicWorksBean data, int code, String message) {
                loadingVisible.postValue(false);
                if (data != null) {
                    publishResult.postValue(data);
                }
            }
        });
    }

    /**
     * Failures are ignored silently, leaving qiniuToken at its previous value, which is null
     * before the first success.
     */
    public void loadQiniuToken() {
        ApiRequests.getQiniuToken(new BaseObserver<QiniuTokenBean>() {
            @Override
            public void onFailure(Throwable e, int code, String message) {
            }

            @Override
            public void onSuccess(QiniuTokenBean data, int code, String message) {
                if (data != null) {
                    qiniuToken.postValue(data);
                }
            }
        });
    }

    /**
     * fileName and addr are passed to QiniuUploader unchanged. On success the string it returns is
     * posted to uploadUrl, with null dropped; on failure the loader is hidden and that string is
     * shown as a toast.
     */
    public void uploadFile(File file, String fileName, String addr) {
        QiniuUploader.uploadFile(application, file, fileName, addr, new QiniuUploader.UploadCallback() {
            @Override
            public void onFailure(String s) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(s);
            }

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    uploadUrl.postValue(s);
                }
            }
        });
    }
}
