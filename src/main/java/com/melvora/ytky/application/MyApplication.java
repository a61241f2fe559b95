/*
 * Sets up process-wide state when the app starts and routes push notifications to screens.
 * onCreate creates the ViewModel store and the shared ApplicationViewModel first, because the push
 * callbacks, the login helpers and every static getViewModel() caller post into it. Push and
 * upload setup run only through initSdks, which onCreate calls once a permission flag is stored.
 * Received push messages update LiveData fields, while notification clicks choose an activity from
 * the payload's pageNo and actionNo; desk pages are decided by a server status fetched in
 * jumpToDeskPage. Login data lives both in the view model's loginData and under preference keys,
 * and the login methods read, rebuild or clear it across the two.
 */
package com.melvora.ytky.application;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.StrictMode;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvora.ytky.activity.DeskCompleteActivity;
import com.melvora.ytky.activity.DeskDetailActivity;
import com.melvora.ytky.activity.DeskRuleActivity;
import com.melvora.ytky.activity.LoginActivity;
import com.melvora.ytky.activity.MainActivity;
import com.melvora.ytky.activity.MsgNotificationActivity;
import com.melvora.ytky.activity.StartClockInActivity;
import com.melvora.ytky.bean.DeskStatusBean;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.ActivityStack;
import com.app.util.AppForegroundWatcher;
import com.app.util.LogUtil;
import com.app.util.PackageUtils;
import com.app.util.PrefsUtil;
import com.app.util.StringUtil;
import com.melvora.ytky.util.logger.AppLogger;
import com.melvora.ytky.util.logger.LogLevel;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.util.Map;

import api.ApiRequests;
import com.lxj.xpopup.impl.LoadingPopupView;

public class MyApplication extends Application implements ViewModelStoreOwner {
    /**
     * Set to this application in onCreate; null before then.
     */
    public static Context appContext;

    /**
     * Stays null until initSdks runs initUploadManager.
     */
    public UploadManager uploadManager;
    private LoadingPopupView loadingPopup;
    private ViewModelStore viewModelStore;
    /**
     * Static so callbacks and other classes reach the shared view model without a context; null
     * until onCreate assigns it.
     */
    private static ApplicationViewModel viewModel;
    private static MyApplication instance;


    /**
     * Matches this process's pid against the running-process list. Returns null for a null
     * context, when no entry matches, or when the lookup throws; a null process list also ends
     * here, because the loop's NullPointerException is caught.
     */
    public static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }

        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Configures the shared logger once, tagged with the app label and with all log levels
     * enabled.
     */
    private void initLogger() {
        AppLogger.init(PackageUtils.getAppLabel())
                .methodCount(3)
                .hideThreadInfo()
                .logLevel(LogLevel.FULL);
    }

    /**
     * Builds the upload configuration once and keeps the resulting manager in uploadManager; the
     * short-named builder setters get their values as they stand, and resumable uploads use
     * version 2.
     */
    private void initUploadManager() {
        Configuration.Builder builder=new Configuration.Builder();
        builder.x(90);
        builder.J(true);
        builder.I(true);
        builder.resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2);
        builder.w(3);
        builder.D(90);

        Configuration cBuilder=builder.build();
        uploadManager=new UploadManager(cBuilder);
    }


    /**
     * Runs all push and social setup on a new background thread, so onCreate returns without
     * waiting; for that reason every LiveData write in these callbacks uses postValue rather than
     * setValue.
     */
    private void initPush() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                PushAgent.getInstance(instance).setResourcePackageName(PackageUtils.getPackageName());
                UMConfigure.init(instance, "YOUR_UMENG_APPKEY", "yt", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
                PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "");
                PlatformConfig.setWXFileProvider(PackageUtils.getPackageName() + ".fileprovider");
                PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
                PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com");
                Tencent.setIsPermissionGranted(true);
                PushAgent pushAgent = PushAgent.getInstance(instance);
                // On success the device token goes to nameData and preferences key "deviceToken".
                // Only then is the oaid requested, which goes to oaid and key "oaid".
                // Registration failure is ignored.
                pushAgent.register(new UPushRegisterCallback() {
                    @Override
                    public void onSuccess(String deviceToken) {
                        LogUtil.logMessage("注册成功 deviceToken:" + deviceToken);
                        viewModel.nameData.postValue(deviceToken);
                        PrefsUtil.putString(instance, "deviceToken", deviceToken);
                        UMConfigure.getOaid(instance, new OnGetOaidListener() {
                            @Override
                            public void onGetOaid(String oaid) {
                                LogUtil.logMessage("oaid：" + oaid);
                                viewModel.oaid.postValue(oaid);
                                PrefsUtil.putString(instance, "oaid", oaid);
                            }
                        });

                    }

                    @Override
                    public void onFailure(String s, String s1) {

                    }
                });

                // Runs for each received push message: posts a fixed marker to messageData, then
                // parses extra["extraData"] as JSON. A null extra map or a null parse result
                // becomes an empty object, so every getString returns null and neither branch
                // fires.
                pushAgent.setMessageHandler(new UmengMessageHandler() {
                    @Override
                    public void handleMessage(Context context, UMessage uMessage) {
                        super.handleMessage(context, uMessage);
                        getViewModel().messageData.postValue("总通知");
                        Map<String, String> extraData = uMessage.extra;
                        String data = extraData == null ? null : extraData.get("extraData");
                        LogUtil.logMessage("umengUpushMessage_receiver:" + data);
                        JSONObject jsonObject = JSON.parseObject(data);
                        if (jsonObject == null) {
                            jsonObject = new JSONObject();
                        }
                        // pageNo "002" maps actionNo to a tab index: "001" gives 0, "002" gives 1,
                        // "003" gives 2, and anything else stays 0. For example
                        // {"pageNo":"002","actionNo":"003"} posts 2 to countDataP.
                        if ("002".equals(jsonObject.getString("pageNo"))) {
                            int index = 0;
                            if ("001".equals(jsonObject.getString("actionNo"))) {
                                index = 0;
                            } else if ("002".equals(jsonObject.getString("actionNo"))) {
                                index = 1;
                            } else if ("003".equals(jsonObject.getString("actionNo"))) {
                                index = 2;
                            }
                            getViewModel().countDataP.postValue(index);
                        } else if ("003".equals(jsonObject.getString("pageNo"))) {
                            // Under pageNo "003", only actionNo "002" has an effect, posting true
                            // to flagDataO.
                            if ("002".equals(jsonObject.getString("actionNo"))) {
                                getViewModel().flagDataO.postValue(true);
                            }
                        }

                    }
                });

                // Replaces the default click behavior; each click posts the raw payload string to
                // errorData before routing, even when that string is null.
                pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {

                    @Override
                    public void launchApp(Context context, UMessage uMessage) {
                        LogUtil.logMessage("launchApp:");
                        Map<String, String> extraData = uMessage.extra;
                        String data = extraData == null ? null : extraData.get("extraData");
                        LogUtil.logMessage("umengUpushMessage_click:" + data);
                        getViewModel().errorData.postValue(data);
                        JSONObject jsonObject = JSON.parseObject(data);
                        if (jsonObject == null) {
                            jsonObject = new JSONObject();
                        }
                        // pageNo "001", like any missing or unrecognized pageNo in the final
                        // branch, opens the login screen when there is no stored login and the
                        // main screen otherwise.
                        if ("001".equals(jsonObject.getString("pageNo"))) {
                            if (getInstance().getLoginBean() == null) {
                                context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            } else {
                                context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                        } else if ("002".equals(jsonObject.getString("pageNo"))) {
                            if (getInstance().getLoginBean() == null) {
                                context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            } else {
                                // Main is started only when it is absent from the activity stack,
                                // so a second main screen is not stacked.
                                if (!ActivityStack.hasActivity(MainActivity.class)) {
                                    context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                }

                                int index = 0;
                                if ("001".equals(jsonObject.getString("actionNo"))) {
                                    index = 0;
                                } else if ("002".equals(jsonObject.getString("actionNo"))) {
                                    index = 1;
                                } else if ("003".equals(jsonObject.getString("actionNo"))) {
                                    index = 2;
                                }
                                // An open notification screen is switched to the tab in place.
                                // Otherwise a new one is started with the index in the "position"
                                // extra.
                                if (ActivityStack.hasActivity(MsgNotificationActivity.class)) {
                                    getViewModel().countDataP.postValue(index);
                                    ((MsgNotificationActivity) ActivityStack.getActivity(MsgNotificationActivity.class)).setCurrentPage(index);
                                } else {
                                    context.startActivity(new Intent(context, MsgNotificationActivity.class).putExtra("position", index).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                }
                            }
                        } else if ("003".equals(jsonObject.getString("pageNo"))) {
                            // No login check here: jumpToDeskPage checks login only after the desk
                            // status request succeeds with a non-null result.
                            jumpToDeskPage(data);
                        } else {
                            if (getInstance().getLoginBean() == null) {
                                context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            } else {
                                context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                        }
                    }
                });
                pushAgent.setMuteDurationSeconds(1);
            }
        }).start();

    }

    /**
     * WebView on Android P and later does not allow several processes to share one data directory.
     * So each process other than the main one, whose name equals the package name, gets its own
     * suffix taken from its process name. Does nothing when the name can't be found.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void setWebViewDataDirectorySuffix(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            if (processName != null && !context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        instance = this;
        viewModelStore = new ViewModelStore();
        viewModel = new ViewModelProvider(this).get(ApplicationViewModel.class);
        setWebViewDataDirectorySuffix(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        initLogger();
        UMConfigure.setLogEnabled(true);
        // preInit runs on every start, but full init inside initPush happens only once
        // "isfirst_PermissionStatement" is true; until then this method sets up neither push nor
        // uploadManager.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "yt");
        if (PrefsUtil.getBoolean(this, "isfirst_PermissionStatement", false)) {
            initSdks();
        }
        // Stores the foreground state under "isFront" on each transition, so it can be read from
        // preferences without a live listener.
        new AppForegroundWatcher().register(this, new AppForegroundWatcher.ForegroundListener() {
            @Override
            public void onForeground() {
                LogUtil.logMessage("前台");
                PrefsUtil.putBoolean(instance, "isFront", true);
            }

            @Override
            public void onBackground() {
                LogUtil.logMessage("后台");
                PrefsUtil.putBoolean(instance, "isFront", false);
            }
        });

    }

    /**
     * Backs ViewModelProvider(this) by returning the single store created in onCreate; the result
     * is null if called earlier.
     */
    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public static ApplicationViewModel getViewModel() {
        return viewModel;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Fetches the desk status, then picks a desk screen from actionNo and status. Action-specific
     * matches are checked first. Only when none applies does the plain status decide: 0, 2, 4 and
     * 8 open the rule screen, 1 the clock-in start screen, 3, 5 and 7 the detail screen, 6 the
     * completion screen, and any other status nothing. A null result or a failed request opens
     * nothing. Activities are started from the application context, so each intent carries
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public void jumpToDeskPage(String data) {
        ApiRequests.getDeskStatus(new BaseObserver<DeskStatusBean>() {
            @Override
            public void onSuccess(DeskStatusBean result, int code, String message) {
                JSONObject jsonObject = JSON.parseObject(data);
                if (result != null) {
                    // The login check happens only after the status arrives; without a stored
                    // login the user goes to login instead of any desk screen.
                    if (getInstance().getLoginBean() == null) {
                        MyApplication.this.startActivity(new Intent(instance, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return;
                    }
                    // For example, actionNo "002" with status 5 refreshes the message popup of an
                    // open detail screen, or starts one with isOpenMsg true. actionNo "002" with
                    // status 6 matches no action case and falls through to status 6, the
                    // completion screen.
                    if ("001".equals(jsonObject.getString("actionNo")) && (result.getStatus() == 3 || result.getStatus() == 5 || result.getStatus() == 7)) {
                        MyApplication.this.startActivity(new Intent(instance, DeskDetailActivity.class).putExtra("isOpenMsg", false).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if ("002".equals(jsonObject.getString("actionNo")) && (result.getStatus() == 3 || result.getStatus() == 5 || result.getStatus() == 7)) {
                        if (ActivityStack.hasActivity(DeskDetailActivity.class)) {
                            ((DeskDetailActivity) ActivityStack.getActivity(DeskDetailActivity.class)).refreshMsgPopup();
                        } else {
                            MyApplication.this.startActivity(new Intent(instance, DeskDetailActivity.class).putExtra("isOpenMsg", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    } else if ("003".equals(jsonObject.getString("actionNo")) && result.getStatus() == 6) {
                        MyApplication.this.startActivity(new Intent(instance, DeskCompleteActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (result.getStatus() == 0) {
                        MyApplication.this.startActivity(new Intent(instance, DeskRuleActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (result.getStatus() == 1) {
                        MyApplication.this.startActivity(new Intent(instance, StartClockInActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (result.getStatus() == 2) {
                        MyApplication.this.startActivity(new Intent(instance, DeskRuleActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (result.getStatus() == 3) {
                        MyApplication.this.startActivity(new Intent(instance, DeskDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (result.getStatus() == 4) {
                        MyApplication.this.startActivity(new Intent(instance, DeskRuleActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (result.getStatus() == 5) {
                        MyApplication.this.startActivity(new Intent(instance, DeskDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (result.getStatus() == 6) {
                        MyApplication.this.startActivity(new Intent(instance, DeskCompleteActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (result.getStatus() == 7) {
                        MyApplication.this.startActivity(new Intent(instance, DeskDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (result.getStatus() == 8) {
                        MyApplication.this.startActivity(new Intent(instance, DeskRuleActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }

            }

            @Override
            public void onFailure(Throwable e, int code, String message) {

            }
        });
    }

    /**
     * Writes only to preferences, not to loginData, so a bean already cached in the view model is
     * not replaced. Empty strings and a userId of 0 are skipped, which leaves the earlier stored
     * value in place, while gender is always written. A null bean changes nothing.
     */
    public void saveLoginBean(LoginBean bean) {
        if (bean == null) {
            return;
        }
        if (StringUtil.isNotEmpty(bean.getToken())) {
            PrefsUtil.putString(this, "login_token", bean.getToken());
        }

        if (bean.getUserId() != 0) {
            PrefsUtil.putInt(this, "userId", bean.getUserId());
        }

        if (StringUtil.isNotEmpty(bean.getMobile())) {
            PrefsUtil.putString(this, "mobile", bean.getMobile());
        }

        if (StringUtil.isNotEmpty(bean.getNickname())) {
            PrefsUtil.putString(this, "nickname", bean.getNickname());
        }

        if (StringUtil.isNotEmpty(bean.getAvatar())) {
            PrefsUtil.putString(this, "avatar", bean.getAvatar());
        }

        PrefsUtil.putInt(this, "gender", bean.getGender());
    }


    /**
     * Returns the cached bean if loginData holds one. Otherwise it rebuilds the bean from
     * preferences when the stored token is non-blank, or returns null. Because postValue is
     * asynchronous, calls made before the posted value lands each rebuild a new bean from
     * preferences.
     */
    public LoginBean getLoginBean() {
        LoginBean bean = viewModel.loginData.getValue();
        if (bean != null) {
            return bean;
        }

        String token = PrefsUtil.getString(this, "login_token");

        if (!StringUtil.isBlank(token)) {
            bean = new LoginBean();
            bean.setToken(token);
            bean.setUserId(PrefsUtil.getInt(this, "userId", 0));
            bean.setMobile(PrefsUtil.getString(this, "mobile"));
            bean.setNickname(PrefsUtil.getString(this, "nickname"));
            bean.setAvatar(PrefsUtil.getString(this, "avatar"));
            bean.setGender(PrefsUtil.getInt(this, "gender", 0));
            viewModel.loginData.postValue(bean);
        }

        return bean;
    }

    /**
     * Unlike getLoginBean, this always reads preferences and ignores the cached value, then posts
     * the rebuilt bean. It returns null when the token is blank, without clearing loginData.
     */
    public LoginBean loadLoginBean() {


        String token = PrefsUtil.getString(this, "login_token");

        if (!StringUtil.isBlank(token)) {
            LoginBean bean = new LoginBean();
            bean.setToken(token);
            bean.setUserId(PrefsUtil.getInt(this, "userId", 0));
            bean.setMobile(PrefsUtil.getString(this, "mobile"));
            bean.setNickname(PrefsUtil.getString(this, "nickname"));
            bean.setAvatar(PrefsUtil.getString(this, "avatar"));
            bean.setGender(PrefsUtil.getInt(this, "gender", 0));
            viewModel.loginData.postValue(bean);
            return bean;
        }

        return null;
    }

    /**
     * Push setup continues on its background thread after this returns, while the upload manager
     * is already assigned on return.
     */
    public void initSdks() {
        //初始化推送
        initPush();
        //初始化七牛
        initUploadManager();
    }

    /**
     * On the main thread, setValue clears loginData at once, so a getLoginBean call right after
     * sees no cached bean; postValue also queues a null for calls from other threads. Storing an
     * empty token makes getLoginBean and loadLoginBean treat the user as logged out, since both
     * test the token with isBlank.
     */
    public void clearLoginInfo() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            viewModel.loginData.setValue(null);
        }
        viewModel.loginData.postValue(null);
        PrefsUtil.putString(this, "login_token", "");
        PrefsUtil.putInt(this, "userId", 0);
        PrefsUtil.putString(this, "mobile", "");
        PrefsUtil.putString(this, "nickname", "");
        PrefsUtil.putString(this, "avatar", "");
        PrefsUtil.putInt(this, "gender", 0);
    }


}
