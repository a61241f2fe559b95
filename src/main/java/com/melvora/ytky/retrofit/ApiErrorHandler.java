/*
 * Turns a failed request's Throwable into a short Chinese message for display. Unknown-host and
 * socket-timeout errors get their own text, HTTP errors are grouped by status range, and parse
 * failures share one message. Anything else falls back to the timeout text.
 */
package com.melvora.ytky.retrofit;

import com.google.gson.JsonSyntaxException;
import com.app.util.DebugLog;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ApiErrorHandler {
    /**
     * For example, 404 falls in the 400–499 range and 503 in the 500–599 range; codes below 300 or
     * at 600 and above get the timeout text.
     */
    private static String getHttpErrorMessage(HttpException e) {
        String msg="";
        if (e.code() >= 500 && e.code() < 600) {
            msg="服务器处理请求出错";
        } else if (e.code() >= 400 && e.code() < 500) {
            msg="服务器无法处理请求";
        } else if (e.code() >= 300 && e.code() < 400) {
            msg="请求被重定向到其他页面";
        } else {
            msg="网络超时";
        }

        return msg;
    }

    public static String getErrorMessage(Throwable e) {
        DebugLog.logMessage("Throwable:" + e);
        String msg = "";
        if (e instanceof UnknownHostException) {
            msg="网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            msg="请求网络超时";
        } else if (e instanceof HttpException) {
            msg=getHttpErrorMessage((HttpException) e);
        } else if (e instanceof ParseException || e instanceof JSONException || e instanceof JsonSyntaxException) {
            msg="数据解析错误";
        } else {
            msg="网络超时";
        }
        return msg;
    }
}
