/*
 * Asks the server for the latest app version and compares its numeric versionCode with the
 * installed one. Only when the server's code is higher does it show a VersionDialog, a forced one
 * when isUpdate is "1" and an ordinary one otherwise. Confirming either dialog dismisses it and
 * starts an APK download through the appupdate DownloadManager. A failed request is ignored.
 */
package com.app.util;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.azhon.appupdate.manager.DownloadManager;
import com.melvora.ytky.R;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.VersionInfo_Bean;
import com.melvora.ytky.dialog.VersionDialog;
import com.melvora.ytky.retrofit.BaseObserver;
import api.ApiRequests;

public class UpdateChecker {

    Context context;
    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;

    /**
     * The context must be an ErshuBaseActivity, because downloadApk casts it to that type.
     */
    public UpdateChecker(Context context) {
        this.context = context;
    }

    private void showUpdateDialog(String downUrl, String versionName, String description, String forceUpdate) {
        // Only the exact string "1" selects the forced dialog; null, empty or any other value
        // shows the ordinary one. Both branches dismiss on confirm and on cancel, and download
        // only on confirm.
        if (!TextUtils.isEmpty(forceUpdate) && forceUpdate.equals("1")) {
            VersionDialog versionDialog = new VersionDialog(context);
            versionDialog.showForceUpdateDialog(description, versionName, new VersionDialog.UpdateCallback() {
                @Override
                public void onConfirm() {
                    versionDialog.dismiss();
                    downloadApk(downUrl);
                }

                @Override
                public void cancel() {
                    versionDialog.dismiss();
                }
            });
        } else {
            VersionDialog versionDialog = new VersionDialog(context);
            versionDialog.showUpdateDialog(description, versionName, new VersionDialog.UpdateCallback() {
                @Override
                public void onConfirm() {
                    versionDialog.dismiss();
                    downloadApk(downUrl);
                }

                @Override
                public void cancel() {
                    versionDialog.dismiss();
                }
            });
        }

    }

    public void downloadApk(String downUrl) {
        // The builder needs the activity, so a context of any other type throws ClassCastException
        // here.
        DownloadManager manager = new DownloadManager.Builder((ErshuBaseActivity) context)
                .apkUrl(downUrl)
                .apkName("油条口语.apk")
                .smallIcon(R.mipmap.ic_my_launcher).build();
        manager.download();
    }

    public void checkUpdate() {
        ApiRequests.getAppVersion(new BaseObserver<VersionInfo_Bean>() {
            @Override
            public void onSuccess(VersionInfo_Bean data, int code, String msg) {
                if (data != null) {
                    // The server's versionCode is parsed with Integer.valueOf, so a non-numeric
                    // value throws NumberFormatException, and an equal or lower value shows
                    // nothing.
                    if (Integer.valueOf(data.getVersionCode()) > PackageUtils.getVersionCode()) {
                        showUpdateDialog(data.getDownloadUrl(), data.getVersionName(), data.getDescription(), data.getIsUpdate());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg) {

            }
        });
    }
}
