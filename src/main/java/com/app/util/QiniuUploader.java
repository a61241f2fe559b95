/*
 * Uploads a file to Qiniu storage through the upload manager held by MyApplication and reports the
 * resulting URL or error to a callback. The public prefix and extension strings are for callers
 * building the object name passed as fileName. On success the URL is the stored qiniuDomain
 * preference followed by the returned key. On failure the callback gets the error text and a toast
 * is shown.
 */
package com.app.util;

import android.content.Context;

import com.melvora.ytky.application.MyApplication;

import java.io.File;

import org.json.JSONObject;

public class QiniuUploader {
    public static String worksPathPrefix = "Works/android-";
    public static String avatarPathPrefix = "Avatar/android-";
    public static String feedbackPathPrefix = "Feedback/android-";
    public static String jpgExtension = ".jpg";
    public static String mp3Extension = ".mp3";

    public interface UploadCallback {
        void onSuccess(String fileUrl);
        void onFailure(String errorMessage);
    }

    public static void uploadFile(final Context context, File file, String fileName, String uptoken, final UploadCallback callback) {
        MyApplication.getInstance().uploadManager.put(file, fileName,
                uptoken,
                new com.qiniu.android.storage.UpCompletionHandler() {
                    @Override
                    public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                        // The success branch also needs a callback. If info.isOK() is true and
                        // callback is null, nothing runs at all.
                        if (info.isOK() && callback != null) {
                            com.melvora.ytky.util.logger.Logger.logWithTag("tester", info.response.toString());
                            // For example, a stored domain D and key Avatar/android-1.jpg give D
                            // immediately followed by Avatar/android-1.jpg, with no separator
                            // added.
                            String fileUrl = PrefsUtil.getString(context, "qiniuDomain") + key;
                            callback.onSuccess(fileUrl);
                        } else if (!info.isOK()) {
                            if (callback != null) {
                                callback.onFailure(info.error);
                            }
                            // The failure toast shows even when callback is null.
                            ToastUtils.showCustomToast("上传失败");
                        }
                    }
                }, null);
    }

}
