/*
 * Base RxJava observer for responses wrapped in BaseResponse. onNext routes on the body's code
 * field to the subclass's onSuccess or onFailure. onError passes transport failures to onFailure
 * with code -1 and a message from ApiErrorHandler. Codes 2012 and 2004 also post true to app-wide
 * LiveData before failing, so UI observers elsewhere can respond. Subclasses implement only the
 * two callbacks.
 */
package com.melvora.ytky.retrofit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melvora.ytky.application.MyApplication;
import com.app.util.DebugLog;
import com.app.util.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import com.lxj.xpopup.impl.LoadingPopupView;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    LoadingPopupView loadingPopup;
    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        // Only code 200 in the body counts as success; a successful HTTP call with any other code
        // still ends in onFailure, with a null Throwable.
        if (tBaseResponse.getCode() == 200) {
            DebugLog.logMessage("onNext_200");
            onSuccess(tBaseResponse.getData(),tBaseResponse.getCode(),tBaseResponse.message);
        } else if (tBaseResponse.getCode() == 2012) { //token过期
            // postValue can be called from a background thread; observers receive the value on the
            // main thread.
            MyApplication.getViewModel().loginExpired.postValue(true);
            DebugLog.logMessage("onNext_token过期");
            onFailure(null,tBaseResponse.getCode(),tBaseResponse.message);
        }else if(tBaseResponse.getCode() == 2004){//其他设备登录
            MyApplication.getViewModel().otherDeviceLogin.postValue(true);
            DebugLog.logMessage("onNext_其他设备登录");
            onFailure(null,tBaseResponse.getCode(),tBaseResponse.message);
        }
        else {
            DebugLog.logMessage("onNext_onFailure");
            onFailure(null,tBaseResponse.getCode(),tBaseResponse.message);
        }
    }

    @Override
    public void onComplete() {
        DebugLog.logMessage("onComplete");
    }

    @Override
    public void onError(Throwable e) {
        DebugLog.logMessage("onError");
        // -1 marks a local or transport failure, so it is never confused with a code sent by the
        // server.
        onFailure(null,-1 ,ApiErrorHandler.getErrorMessage(e));
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        if (!isNetworkAvailable() || NetworkUtils.isVpnUsed()) {
            if (disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    public abstract void onSuccess(T t, int resultCode, String resultMessage);

    public abstract void onFailure(Throwable e, int code, String resultMessage);

    /**
     * Uses the application context, so it can be called without an Activity. Returns false when
     * there is no active network.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo == null) {
            return false;
        }
        return activeNetInfo.isAvailable();
    }
}
