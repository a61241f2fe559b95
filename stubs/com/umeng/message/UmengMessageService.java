// Stand-in for Umeng push: the service a push reaches the app through. Started with the
// message's JSON in the "body" extra, it passes the intent to onMessage, hands the message to the
// handler registered on PushAgent and shows it as a notification; tapping that notification
// starts the service again with CLICKED set, which hands the message to the click handler.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UmengMessageService extends Service {
    public static final String CLICKED = "clicked";
    private static int shown;

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAgent agent = PushAgent.getInstance(this);
        UMessage message;
        try {
            message = new UMessage(new JSONObject(intent.getStringExtra("body")));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        if (intent.getBooleanExtra(CLICKED, false)) {
            if (agent.clickHandler != null) {
                agent.clickHandler.launchApp(this, message);
            }
        } else {
            onMessage(this, intent);
            if (agent.messageHandler != null) {
                agent.messageHandler.handleMessage(this, message);
            }
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT));
            int id = ++shown;
            PendingIntent tap = PendingIntent.getService(this, id, new Intent(intent).putExtra(CLICKED, true),
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            manager.notify(id, new Notification.Builder(this, "push")
                    .setSmallIcon(android.R.drawable.stat_notify_chat)
                    .setContentTitle(message.title)
                    .setContentText(message.text)
                    .setContentIntent(tap)
                    .setAutoCancel(true)
                    .build());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
