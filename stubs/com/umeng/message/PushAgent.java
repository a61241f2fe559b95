// Stand-in for Umeng push (its SDK is Android-native code that can't run here, and no push
// server can be reached): registration gives this device a token made here, and an alias bound to
// it is kept in the app's "push" preferences, under its type. The agent keeps the handlers the app
// registers; UmengMessageService hands them each push that reaches the app and each tap on its
// notification.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    private static PushAgent instance;
    private final String deviceToken = UUID.randomUUID().toString();
    private Context context;

    UmengMessageHandler messageHandler;
    UmengNotificationClickHandler clickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setResourcePackageName(String packageName) {
    }

    public void register(UPushRegisterCallback callback) {
        callback.onSuccess(deviceToken);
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
        context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putString(type, alias).apply();
        callback.onMessage(true, alias);
    }
}
