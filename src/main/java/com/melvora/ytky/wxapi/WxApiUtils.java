/*
 * Builds WeChat SDK requests for login and payment. Each call creates its own IWXAPI, registers
 * the app id and sends the request; the reply comes back later through WXEntryActivity.
 */
package com.melvora.ytky.wxapi;

import android.content.Context;

import com.melvora.ytky.bean.OrderNoInfoCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录和微信支付。WeChat answers both through WXEntryActivity, which passes the answer on to
 * LoginActivity or OpenMemberActivity.
 */
public class WxApiUtils {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static boolean isWxInstalled(Context context, String appId) {
        return WXAPIFactory.createWXAPI(context, appId, true).isWXAppInstalled();
    }

    //发起微信授权登录
    public static void sendAuthRequest(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value goes out with the request and comes back in the login reply.
        req.state = "login";
        api.sendReq(req);
    }

    //发起微信支付，参数来自服务端下的单
    public static void sendPayRequest(Context context, OrderNoInfoCallback order) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = order.getPartnerId();
        req.prepayId = order.getPrepayId();
        req.nonceStr = order.getNonceStr();
        req.timeStamp = order.getTimeStamp();
        // Fixed value that the WeChat app-pay request takes. The other fields and the sign come
        // from the server's order, so changing any of them here would no longer match the sign.
        req.packageValue = "Sign=WXPay";
        req.sign = order.getSign();
        api.sendReq(req);
    }
}
