/*
 * Builds Retrofit-backed ApiService instances on top of OkHttp. The client adds an auth-header
 * interceptor, logs full request and response bodies, and uses 25-second connect, read and write
 * timeouts. Responses are converted by the scalars converter first, then Gson, and RxJava2 call
 * adapters let service methods return reactive types. Only the static getApiService can create
 * instances, through the private constructor.
 */
package com.melvora.ytky.retrofit;

import androidx.annotation.NonNull;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import api.ApiEndpoints;
import api.ApiService;
import app.net.AuthHeaderInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {
    private static final String TAG = "RetrofitUtils";
    private static ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (RetrofitClient.class) {
                if (apiService == null) {
                    apiService = new RetrofitClient().createApiService();
                }
            }
        }
        return apiService = new RetrofitClient().createApiService();
    }
    /**
     * 创建OkHttpClient
     */
    @NonNull
    private OkHttpClient createOkHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (message != null && !message.equals("")) {
                    new StringBuilder().append("httpLoggingInterceptor:").append(message);
                }
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
        // Interceptors run in the order they are added, so the logger sees each request after the
        // auth header has been attached.
        AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor();
        //拦截器
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(authHeaderInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(25000L, TimeUnit.MILLISECONDS)
                .readTimeout(25000L, TimeUnit.MILLISECONDS)
                .writeTimeout(25000L, TimeUnit.MILLISECONDS)
                .build();
        return okHttpClient;
    }

    /**
     * 创建Retrofit
     */
    @NonNull
    private Retrofit createRetrofit(OkHttpClient okHttpClient) {
        // Converters are tried in order: plain String and primitive bodies go to the scalars
        // converter before Gson, which would otherwise claim every type.
        return new Retrofit.Builder()
                .baseUrl(ApiEndpoints.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * Private, so the static getApiService is the only path that creates an instance.
     */
    private RetrofitClient() {
    }

    public ApiService createApiService() {
        OkHttpClient okHttpClient = createOkHttpClient();
        return createRetrofit(okHttpClient).create(ApiService.class);
    }
}
