// Stand-in for Umeng push (its SDK is Android-native code that can't run here, and no push
// server can be reached): registration and aliases answer through their failure callbacks. The
// agent keeps the handlers the app registers; UmengMessageService hands them each push that
// reaches the app and each tap on its notification.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    private static PushAgent instance;

    UmengMessageHandler messageHandler;
    UmengNotificationClickHandler clickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
    }

    public void register(UPushRegisterCallback callback) {
        callback.onFailure("-1", "push service not reachable");
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void setMuteDurationSeconds(int seconds) {
    }

    public void onAppStart() {
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        callback.onMessage(false, "push service not reachable");
    }
}
