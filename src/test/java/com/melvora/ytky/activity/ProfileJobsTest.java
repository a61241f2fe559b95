package com.melvora.ytky.activity;

import static com.melvora.ytky.activity.LoginJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.util.PrefsUtil;
import com.melvora.ytky.AppHost;
import com.melvora.ytky.R;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.SmsSendBean;
import com.melvora.ytky.bean.UserInfoBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import api.ApiRequests;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StandInServer;

/** Jobs 4 to 6: a new user's set-up, binding a mobile, editing the profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {
    private static long nextMobile = 13800000000L + System.currentTimeMillis() % 90000000L;

    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
        // Requests run as soon as they are made, so each answer is on the main looper when the tap returns.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aNewUserFillsInTheProfileChoosesLabelsAndIsWelcomedIntoTheMainScreen() {
        String mobile = newMobile();
        UserInfoActivity info = (UserInfoActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("phone", mobile).putExtra("verifyToken", verify(mobile).getVerifyToken()).putExtra("action", 0));
        fillIn(info, "Newcomer", 2001, "中级");
        info.binding.tvNext.performClick();

        LableSelectActivity labels = (LableSelectActivity) AppHost.next(info);
        labels.binding.nextText.performClick();
        assertEquals("选择你喜欢的话题标签", toast());
        tapItem("旅行出游");
        tapItem("职场工作");
        labels.binding.nextText.performClick();
        AppHost.idle();

        WelcomeActivity welcome = (WelcomeActivity) AppHost.next(labels);
        assertTrue(Integer.parseInt(welcome.binding.tvCount.getText().toString()) > 0);
        welcome.binding.llEnter.performClick();
        assertTrue(AppHost.next(welcome) instanceof MainActivity);
        UserInfoBean me = call(o -> ApiRequests.getMyUserDetail(o));
        assertEquals("Newcomer", me.getNickName());
        assertEquals(1, me.getGender());
        assertEquals("2001-05-20", me.getBirthday());
        assertEquals("中级", me.getLangLevelLabel());
    }

    @Test
    public void aWeChatUserBindsTheMobileOfAnAccountAndIsLoggedIn() {
        String mobile = newMobile();
        signUp(mobile, "Owner");
        BindMobileActivity bind = startBind();
        bind.binding.etMobile.setText(mobile);
        AppHost.tap("发送");
        assertEquals("发送成功", toast());

        bind.binding.etVcode.setText(StandInServer.lastCode(mobile));
        AppHost.tap("绑定");
        assertTrue(AppHost.next(bind) instanceof MainActivity);
        assertFalse(PrefsUtil.getString2(bind, "login_token").isEmpty());
        assertEquals("Owner", ProfileJobsTest.<UserInfoBean>call(o -> ApiRequests.getMyUserDetail(o)).getNickName());
    }

    @Test
    public void bindingRefusesAnEmptyNumberOrCodeAndTheServerAWrongCode() {
        String mobile = newMobile();
        BindMobileActivity bind = startBind();
        AppHost.tap("发送");
        assertEquals("请输入手机号", toast());
        bind.binding.etMobile.setText(mobile);
        AppHost.tap("绑定");
        assertEquals("请输入验证码", toast());

        AppHost.tap("发送");
        bind.binding.etVcode.setText(StandInServer.lastCode(mobile).equals("0000") ? "1111" : "0000");
        AppHost.tap("绑定");
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(bind).getNextStartedActivity());
    }

    @Test
    public void theProfileEditsAndThePickedCroppedAvatarAreStoredAndShownAfterARestart() throws Exception {
        MyApplication.getInstance().saveLoginBean(signUp(newMobile(), "Before"));
        UserInfoActivity info = openProfileFromTheMeTab();
        assertEquals("Before", info.binding.etNickName.getText().toString());
        fillIn(info, "After", 1999, "高级");

        File photo = takePhoto();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
        info.binding.rlHead.performClick();
        forResult(info, selector -> {
            View row = AppHost.viewWithText(photo.getName());
            ListView list = (ListView) row.getParent();
            list.performItemClick(row, list.getPositionForView(row), 0);
            AppHost.tap("完成(1/1)");
        });
        forResult(info, crop -> { });
        String avatar = info.viewModel.avatarUrl.getValue();
        assertTrue(avatar, avatar.startsWith(PrefsUtil.getString2(info, "qiniuDomain") + "Avatar/android-"));
        info.binding.tvSave.performClick();
        AppHost.idle();
        assertEquals("保存成功", toast());
        assertTrue(info.isFinishing());

        UserInfoActivity again = openProfileFromTheMeTab();
        AppHost.advance(500);
        assertEquals("After", again.binding.etNickName.getText().toString());
        assertEquals("女", again.binding.tvSex.getText().toString());
        assertEquals("1999-05-20", again.binding.tvBirthday.getText().toString());
        assertEquals("高级", again.binding.tvLanguageLevel.getText().toString());
        assertEquals(avatar, again.viewModel.avatarUrl.getValue());
        assertNotNull(again.binding.ivHead.getDrawable());
    }

    @Test
    public void theProfileFormAsksForNicknameBirthdayAndLevelAndRefusesAFutureBirthday() {
        UserInfoActivity info = (UserInfoActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("action", 0));
        info.binding.tvNext.performClick();
        assertEquals("请输入昵称", toast());
        info.binding.etNickName.setText("Early");
        info.binding.tvNext.performClick();
        assertEquals("请选择出生日期", toast());
        pickBirthday(info, 2190);
        assertEquals("生日不能大于今天", toast());
        assertEquals("", info.binding.tvBirthday.getText().toString());
        pickBirthday(info, 2000);
        info.binding.tvNext.performClick();
        assertEquals("请选语言水平", toast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    /** Starts the app (a login is stored; the statement is accepted on the first start), goes to the Me tab and opens the profile. */
    private static UserInfoActivity openProfileFromTheMeTab() {
        Activity splash = AppHost.launch();
        if (AppHost.viewWithText("同意") != null) {
            AppHost.tap("同意");
        }
        AppHost.advance(1500);
        MainActivity main = (MainActivity) AppHost.next(splash);
        main.binding.llTab4.performClick();
        AppHost.idle();
        main.findViewById(R.id.iv_edit_userinfo).performClick();
        return (UserInfoActivity) AppHost.next(main);
    }

    /** Nickname, sex (the second choice), birthday (20 May of the year) and language level, as a user fills them in. */
    private static void fillIn(UserInfoActivity info, String nickname, int year, String level) {
        info.binding.etNickName.setText(nickname);
        info.binding.rlSex.performClick();
        AppHost.tap("女");
        pickBirthday(info, year);
        info.binding.rlLanguageLevel.performClick();
        forResult(info, levels -> {
            tapItem(level);
            AppHost.tap("下一步");
        });
        assertEquals(level, info.binding.tvLanguageLevel.getText().toString());
    }

    private static void pickBirthday(UserInfoActivity info, int year) {
        info.binding.rlBirthday.performClick();
        info.birthdayPicker.setTime(new GregorianCalendar(year, 4, 20).getTime());
        AppHost.tap("确定");
    }

    /** Opens the bind screen as LoginActivity does for a WeChat user with no account yet. */
    private static BindMobileActivity startBind() {
        return (BindMobileActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class)
                .putExtra("verifyToken", "wx-verify").putExtra("unionId", "wx-union").putExtra("nickname", "Wei").putExtra("gender", 1));
    }

    /** Runs the screen the activity started for a result, as the user does, and hands its result back. */
    private static void forResult(Activity from, Consumer<Activity> user) {
        shadowOf(from).getNextStartedActivity();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Activity screen = AppHost.start(started.intent);
        user.accept(screen);
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppHost.idle();
    }

    /** Taps the list row that shows the text. */
    private static void tapItem(String text) {
        View view = AppHost.viewWithText(text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    /** A picture in the phone's picture store, as the camera leaves it. */
    private static File takePhoto() throws Exception {
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        File photo = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "IMG_" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Pictures.files.add(photo);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Pictures.files.size()), () -> {
                    try {
                        return new FileInputStream(photo);
                    } catch (FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
        return photo;
    }

    static String newMobile() {
        return String.valueOf(nextMobile++);
    }

    /** Checks a mobile by SMS code through the app's requests, as InputCodeActivity does. */
    static LoginBean verify(String mobile) {
        ProfileJobsTest.<SmsSendBean>call(o -> ApiRequests.sendSms(mobile, "1", o));
        return call(o -> ApiRequests.login(mobile + ":" + StandInServer.lastCode(mobile), 3, o));
    }

    /** Signs a new user up through the app's requests, as the set-up screens do; answers the login. */
    static LoginBean signUp(String mobile, String nickname) {
        JSONObject form = new JSONObject();
        form.put("mobile", mobile);
        form.put("verifyToken", verify(mobile).getVerifyToken());
        form.put("nickname", nickname);
        form.put("birthday", "2000-01-01");
        form.put("gender", "0");
        form.put("langLevelId", "1");
        form.put("classifyList", JSONArray.parseArray("[1]"));
        return call(o -> ApiRequests.register(form, o));
    }

    /** Makes one of the app's requests and waits for its answer. */
    @SuppressWarnings("unchecked")
    static <T> T call(Consumer<BaseObserver<T>> request) {
        Object[] answer = {null};
        request.accept(new BaseObserver<T>() {
            @Override
            public void onSuccess(T t, int code, String message) {
                answer[0] = t;
            }

            @Override
            public void onFailure(Throwable e, int code, String message) {
                answer[0] = new AssertionError(message);
            }
        });
        AppHost.idle();
        if (answer[0] instanceof AssertionError) {
            throw (AssertionError) answer[0];
        }
        return (T) answer[0];
    }

    /** The phone's picture store (MediaStore): the pictures taken, by id, path and name; their content is registered with the resolver. */
    public static class Pictures extends ContentProvider {
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String[] columns = projection != null ? projection
                    : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = files.size() - 1; i >= 0; i--) {
                File file = files.get(i);
                if (args == null || args[0].equals(file.getName())) {
                    MatrixCursor.RowBuilder row = cursor.newRow();
                    for (String column : columns) {
                        row.add(column.equals(MediaStore.Images.Media._ID) ? (Object) (i + 1)
                                : column.equals(MediaStore.Images.Media.DATA) ? file.getPath() : file.getName());
                    }
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
