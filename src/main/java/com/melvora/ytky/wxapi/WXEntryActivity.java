/*
 * Receives WeChat's reply intent, turns the reply into an in-app broadcast and closes at once
 * without a screen. onCreate and onNewIntent hand the intent to the SDK, which calls onResp, and
 * onResp picks the broadcast action and status from the reply.
 */
package com.melvora.ytky.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.util.ActivityStack;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 接收微信的返回。A login answer goes out as the "wxLoginCallBackReceiver" broadcast (with the
 * code), which LoginActivity logs in with; a payment answer as "wxPayCallBackReceiver", which
 * OpenMemberActivity checks with the server. Status: 1 success, 2 cancelled, 3 failed.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in ActivityStack here and removed in onDestroy.
        ActivityStack.addActivity(this);
        api = WXAPIFactory.createWXAPI(this, WxApiUtils.APP_ID, true);
        api.handleIntent(getIntent(), this);
        // Finishes once the intent is handed over; the activity shows nothing of its own.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer reply.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // ERR_OK gives 1, ERR_USER_CANCEL gives 2, and any other code gives 3.
        int status = resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? 2 : 3;
        String action = resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX ? "wxPayCallBackReceiver" : "wxLoginCallBackReceiver";
        // setPackage keeps the broadcast inside this app.
        Intent intent = new Intent(action).setPackage(getPackageName()).putExtra("status", status);
        if (resp instanceof SendAuth.Resp) {
            intent.putExtra("code", ((SendAuth.Resp) resp).code);
        }
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
    }
}
