/*
 * Holds the editable profile of the signed-in user. loadUserInfo fetches it; uploadAvatar sends an
 * image to Qiniu storage and posts the resulting URL; updateUserInfo submits edited fields and
 * echoes them back through updatedUserInfo. Screen parameters (action, phone, verify token, union
 * id and the language-level selection) are written to SavedStateHandle by each setter and read
 * back by each getter, so they survive process recreation. An upload token is refreshed on every
 * resume, and a retry reloads the profile.
 */
package com.melvora.ytky.activity.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.melvora.ytky.base.BaseViewModel;
import com.melvora.ytky.bean.QiniuTokenBean;
import com.melvora.ytky.bean.UserInfoBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.QiniuUploader;
import com.app.util.ToastUtils;

import java.io.File;

import api.ApiRequests;

public class UserInfoViewModel extends BaseViewModel {
    /**
     * Profile as returned by the server, posted only from loadUserInfo.
     */
    public MutableLiveData<UserInfoBean> userInfo;
    /**
     * Profile rebuilt locally from the submitted fields after a successful update.
     */
    public MutableLiveData<UserInfoBean> updatedUserInfo;
    public MutableLiveData<String> avatarUrl;
    public MutableLiveData<QiniuTokenBean> qiniuToken;
    private String langLevelId; // 语言等级id
    private String langLevelName; // 语言等级名称
    private Integer languageSelectedPosition = 0; // 语言等级选中下标
    /**
     * These fields are mirrors only: each getter below reads SavedStateHandle and overwrites its
     * field on every call.
     */
    private Integer action;
    private String phone;
    private String verifyToken;
    private String unionId;
    public UserInfoViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
        userInfo = new MutableLiveData<>();
        updatedUserInfo = new MutableLiveData<>();
        avatarUrl = new MutableLiveData<>();
        qiniuToken = new MutableLiveData<>();
    }

    /**
     * Every setter here follows one rule: a null argument is ignored; otherwise the field and its
     * matching saved-state key are both updated.
     */
    public void setAction(Integer action) {
        if (action != null) {
            this.action = action;
            savedState.set("action", action);
        }
    }

    public void setLangLevelId(String levelId) {
        if (levelId != null) {
            this.langLevelId = levelId;
            savedState.set("langLevelId", levelId);
        }
    }

    public void setLangLevelName(String levelName) {
        if (levelName != null) {
            this.langLevelName = levelName;
            savedState.set("langLevelName", langLevelName);
        }
    }

    public void setLanguageSelectedPosition(Integer position) {
        if (position != null) {
            this.languageSelectedPosition = position;
            savedState.set("languageSelectedPosition", languageSelectedPosition);
        }
    }

    public void setPhone(String phone) {
        if (phone != null) {
            this.phone = phone;
            savedState.set("phone", phone);
        }
    }

    public void setUnionId(String id) {
        if (id != null) {
            this.unionId = id;
            savedState.set("unionId", unionId);
        }
    }
    /**
     * Stored under "verifyToken" next to the phone and union id keys, so all three can be restored
     * together after recreation.
     */
    public void setVerifyToken(String token) {
        if (token != null) {
            this.verifyToken = token;
            savedState.set("verifyToken", verifyToken);
        }
    }

    /**
     * path and addr are handed to QiniuUploader unchanged. The loader is hidden in both callbacks,
     * a null URL is dropped, and a failure shows no message.
     */
    public void uploadAvatar(File file, String path, String addr) {
        loadingVisible.postValue(true);
        QiniuUploader.uploadFile(application, file, path, addr, new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String s) {
                loadingVisible.postValue(false);
                if (s != null) {
                    avatarUrl.postValue(s);
                }
            }

            @Override
            public void onFailure(String s) {
                loadingVisible.postValue(false);
            }
        });
    }
    
    /**
     * On success the server's data is not read: a new UserInfoBean is filled from the arguments
     * and posted to updatedUserInfo. On failure the server message is toasted and nothing is
     * posted.
     */
    public void updateUserInfo(String avatarUrl, String nickName, String birthday, String langLevelId, String langLevelLabel, String selfDesc) {
        loadingVisible.postValue(true);
        ApiRequests.updateUserInfo(avatarUrl, nickName, birthday, langLevelId, langLevelLabel, selfDesc, new BaseObserver<UserInfoBean>() {
            @Override
            public void onFailure(Throwable e, int code, String message) {
                loadingVisible.postValue(false);
                ToastUtils.showCustomToast(message);
            }

            @Override
            public void onSuccess(UserInfoBean data, int code, String message) {
                loadingVisible.postValue(false);
                // This local shadows the userInfo field, so an update never touches that LiveData;
                // the bean carries avatar, nickname, birthday, level label and self description,
                // but not langLevelId.
                UserInfoBean userInfo = new UserInfoBean();
                userInfo.setAvatar(avatarUrl);
                userInfo.setNickName(nickName);
                userInfo.setBirthday(birthday);
                userInfo.setLangLevelLabel(langLevelLabel);
                userInfo.setSelfDesc(selfDesc);
                updatedUserInfo.postValue(userInfo);
            }
        });
    }

    /**
     * Retry re-runs the full profile load, including posting loadingState.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        loadUserInfo();
    }

    /**
     * Fetches a fresh upload token each time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadQiniuToken();
    }

    /**
     * loadingState is posted before the request. A non-null body posts dismissEvent and then
     * userInfo; a null body or a failure posts a null value to errorState.
     */
    public void loadUserInfo() {
        loadingState.postValue(null);
        ApiRequests.getMyUserDetail(new BaseObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data, int code, String message) {
                if (data != null) {
                    dismissEvent.postValue(null);
                    userInfo.postValue(data);
                } else {
                    errorState.postValue(null);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String message) {
                errorState.postValue(null);
            }
        });
    }

    /**
     * Returns null when setAction never stored a value.
     */
    public Integer getAction() {
        action = savedState.get("action");
        return action;
    }

    public String getLangLevelId() {
        langLevelId = savedState.get("langLevelId");
        return langLevelId;
    }

    public String getLangLevelName() {
        langLevelName = savedState.get("langLevelName");
        return langLevelName;
    }

    /**
     * Returns null rather than the field's initial 0 when no position was stored, because the
     * lookup result replaces the field.
     */
    public Integer getLanguageSelectedPosition() {
        languageSelectedPosition = savedState.get("languageSelectedPosition");
        return languageSelectedPosition;
    }

    public String getPhone() {
        phone = savedState.get("phone");
        return phone;
    }

    public String getUnionId() {
        unionId = savedState.get("unionId");
        return unionId;
    }

    public String getVerifyToken() {
        verifyToken = savedState.get("verifyToken");
        return verifyToken;
    }

    /**
     * Failures are ignored, so qiniuToken keeps its last value.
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
}
