/*
 * Handles custom push messages from the Umeng SDK: onMessage parses the JSON in the intent's body
 * extra into a UMessage and logs one entry from its extra map.
 */
package com.melvora.ytky.service;

import android.content.Context;
import android.content.Intent;

import com.app.util.DebugLog;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyUmengCustomMessageService extends UmengMessageService {

    @Override
    //自定义消息的回调方法
    public void onMessage(Context context, Intent intent) {
        try {
            //从 body 取得消息体
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));
            DebugLog.logMessage("MyUmengCustomMessageService_onMessage:" + msg.extra.get("111"));
        } catch (JSONException e) {
            // Malformed JSON is rethrown unchecked, so it propagates out of onMessage instead of
            // being ignored.
            throw new RuntimeException(e);
        }

    }
}
