// Stand-in for Umeng push: the handler the app registers for each push that arrives. The
// notification itself is shown by UmengMessageService.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void handleMessage(Context context, UMessage message) {
    }
}
