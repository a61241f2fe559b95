/*
 * OkHttp interceptor that adds an "Authentication" header holding a JSON object of client fields
 * to POST, PUT and GET requests, then logs the response body as UTF-8 text. intercept sends the
 * request through signRequest, which picks signBodyRequest or signGetRequest by HTTP method. Both
 * of those call buildCommonParams for the header value. buildCommonParams takes the token from the
 * application's LoginBean and resolves a device id from the shared view model, then from
 * preferences, then from the clock, writing any fallback back. intercept is synchronized, so calls
 * through one instance run one at a time.
 */
package app.net;

import com.alibaba.fastjson.JSONObject;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.bean.LoginBean;
import com.app.util.DeviceUtils;
import com.app.util.PackageUtils;
import com.app.util.PrefsUtil;
import com.app.util.StringUtil;
import com.melvora.ytky.util.logger.AppLogger;

import app.keys.PreferenceKeys;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AuthHeaderInterceptor implements Interceptor {



    /**
     * 构造系统字段
     *
     * @return 系统字段
     */
    private JSONObject buildCommonParams() {
        final JSONObject system = new JSONObject();

        /**系统必要参数*/
        LoginBean bean = MyApplication.getInstance().getLoginBean();
        // A missing login bean or token sends an empty accessToken instead of dropping the key, so
        // the header always has the same six fields.
        String accToken = "";
        if  (bean != null && bean.getToken() != null)
            accToken = bean.getToken();
        system.put("sys", "android");
        system.put("accessToken", accToken);
        system.put("appVersion", PackageUtils.getVersionName());
        system.put("sysVersion", DeviceUtils.getSystemVersion());
        system.put("apiVersion", "1.0");

        String deviceId = MyApplication.getViewModel().oaid.getValue();
        if (StringUtil.isBlank(deviceId)){
            deviceId = PrefsUtil.getString(MyApplication.getInstance(), PreferenceKeys.oaid);
            // This may post a blank stored value; the next check then replaces it with a generated
            // id.
            MyApplication.getViewModel().oaid.postValue(deviceId);
        }
        if (StringUtil.isBlank(deviceId)){
            // For example, a clock reading of 1234 ms gives deviceId "1234". It is saved under the
            // oaid key, so later requests reuse it instead of making a new one.
            deviceId = "" + System.currentTimeMillis();
            MyApplication.getViewModel().oaid.postValue(deviceId);
            PrefsUtil.putString(MyApplication.getInstance(), PreferenceKeys.oaid, deviceId);
        }
        system.put("deviceId", deviceId);

        return system;
    }

    /**
     * Returns the request's URL unchanged, so the .url(...) steps in the signing methods keep the
     * original address.
     */
    private HttpUrl normalizeUrl(final Request request) {
        final JSONObject paramsJsonObject = new JSONObject();
        final HttpUrl originalHttpUrl = request.url();
        final HttpUrl.Builder urlBuilder = originalHttpUrl.newBuilder();
        return originalHttpUrl;
    }

    /**
     * 构造带有header的请求对象（GET请求）
     *
     * @param request 原始请求
     * @return 构造完header的请求对象
     */
    private Request signGetRequest(Request request) {
        // addHeader appends, so any Authentication header already on the request stays and a
        // second one is added.
        return request.newBuilder()
                .url(normalizeUrl(request))
                .method(request.method(), request.body())
                .addHeader("Authentication", buildCommonParams().toJSONString())
                .build();
    }

    /**
     * 构造带有header的请求对象
     *
     * @param request 原始请求
     * @return 构造完header的请求对象
     */
    private Request signBodyRequest(Request request) {
        final RequestBody body = request.body();
        // FormBody and MultipartBody get the header without the url step. Any other body type, or
        // a null body, falls through to the last branch, which also leaves the URL as it was.
        if (body instanceof FormBody) {
            return request.newBuilder()
                    .method(request.method(), request.body())
                    .addHeader("Authentication", buildCommonParams().toJSONString())
                    .build();
        } else if (body instanceof MultipartBody) {
            return request.newBuilder()
                    .method(request.method(), request.body())
                    .addHeader("Authentication", buildCommonParams().toJSONString())
                    .build();
        }
        return request.newBuilder()
                .url(normalizeUrl(request))
                .method(request.method(), request.body())
                .addHeader("Authentication", buildCommonParams().toJSONString())
                .build();
    }

    /**
     * 在原始请求上附加系统参数
     *
     * @param request 原始请求
     * @return 附加了系统参数的请求
     */
    private Request signRequest(Request request) throws IOException {
        // Other methods, such as DELETE or PATCH, go out with no Authentication header.
        if ("POST".equals(request.method())) {
            request = signBodyRequest(request);
        } else if ("PUT".equals(request.method())) {
            request = signBodyRequest(request);
        } else if ("GET".equals(request.method())) {
            request = signGetRequest(request);
        }
        return request;
    }

    @Override
    public synchronized Response intercept(final Chain chain) throws IOException {
        Request request = chain.request();
        // An IOException from proceed is not caught here and reaches the caller; only the logging
        // below is guarded.
        Response response =chain.proceed(signRequest(request));

        try{
            Charset charset = Charset.forName("UTF-8");
            // peekBody with Long.MAX_VALUE buffers the whole body in memory without consuming the
            // original response stream.
            ResponseBody body = response.peekBody(Long.MAX_VALUE);

            InputStreamReader isr = new InputStreamReader(body.byteStream(), charset);
            BufferedReader reader = new BufferedReader(isr);
            StringBuilder str = new StringBuilder();
            // readLine strips line breaks, so the logged text and the rebuilt body are the lines
            // joined with no separator.
            String line = reader.readLine();
            while (line != null) {
                str.append(line);
                line = reader.readLine();
            }

            String respBodyString = str.toString();

            AppLogger.log("netlog",respBodyString);

            ResponseBody originalBody = response.body();
            // The replacement body has media type text/plain and holds the joined string. The
            // original body is closed afterwards so its resources are released.
            response = response.newBuilder()
                    .body(ResponseBody.create(MediaType.parse("text/plain"), respBodyString))
                    .build();
            if (originalBody != null) {
                originalBody.close();
            }

            return response;
        }catch(Exception ex){
            ex.printStackTrace();
            return response;
        }
    }
}
