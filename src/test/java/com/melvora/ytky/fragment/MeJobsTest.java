package com.melvora.ytky.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvora.ytky.AppHost;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.MainActivity;
import com.melvora.ytky.activity.PictureReference_Activity;
import com.melvora.ytky.activity.WorksDetailActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.bean.FollowingBean;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.PublishTopicWorksBean;
import com.melvora.ytky.bean.SmsSendBean;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.bean.UserLikeBean;
import com.melvora.ytky.retrofit.BaseObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import api.ApiRequests;
import server.StandInServer;

/** Jobs 18 and 23: the Me tab (profile, my works, collections, growth) and feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MeJobsTest {

    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
    }

    @Test
    public void meTabShowsProfileWorksCollectionsGrowthAndPlaysOpensAndDeletesAWork() {
        LoginBean me = newUser("小明"), other = newUser("小红");
        int theirs = publish(other, 3);
        use(me);
        publish(me, 1);
        int second = publish(me, 2);
        call((BaseObserver<UserLikeBean> o) -> ApiRequests.likeUser("" + theirs, "1", o));
        call((BaseObserver<TopicCollectBean> o) -> ApiRequests.collectTopic("4", o));
        use(other);
        call((BaseObserver<FollowingBean> o) -> ApiRequests.getFollowing("" + me.getUserId(), o));
        call((BaseObserver<UserLikeBean> o) -> ApiRequests.likeUser("" + second, "1", o));

        MainActivity main = startMain(me);
        main.findViewById(R.id.ll_tab4).performClick();
        AppHost.idle();
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小明", "用户编号：" + (100000 + me.getUserId()))));
        assertEquals("1", text(main, R.id.tv_fansCount));
        assertEquals("0", text(main, R.id.tv_followCount));
        assertEquals("1", text(main, R.id.tv_likeCount));
        assertTrue(texts.containsAll(Arrays.asList("What did you have for breakfast?", "Describe your favourite room.")));

        hostPlaysFor(12000);
        View play = inRow(main.getWindow().getDecorView(), "What did you have for breakfast?", R.id.iv_play);
        play.performClick();
        players.get(players.size() - 1).invokePreparedListener();
        assertEquals("1", play.getTag());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        play.performClick();
        assertEquals("2", play.getTag());
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.get(players.size() - 1).getState());

        tapRow(" 吃灰收藏");
        assertTrue(AppHost.visibleTexts(main).contains("Tell us about a trip you enjoyed."));
        AppHost.tap("话题");
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("How do you ask for directions?"));
        tapRow(" 成长轨迹");
        assertEquals("2", text(main, R.id.tv1_1));

        tapRow(" 我的作品");
        tapRow("Describe your favourite room.");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("" + second, open.getStringExtra("worksId"));
        // the detail screen covers the main screen (which stops) until it returns its result
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(main);
        host.callActivityOnStop(main);
        WorksDetailActivity detail = (WorksDetailActivity) AppHost.start(open);
        detail.findViewById(R.id.iv_delete).performClick();
        AppHost.tap("确认");
        waitFor(detail::isFinishing);
        shadowOf(main).receiveResult(open, 201, shadowOf(detail).getResultIntent());
        host.callActivityOnRestart(main);
        host.callActivityOnStart(main);
        host.callActivityOnResume(main);
        AppHost.advance(500);
        assertFalse(AppHost.visibleTexts(main).contains("Describe your favourite room."));
        assertTrue(AppHost.visibleTexts(main).contains("What did you have for breakfast?"));
    }

    @Test
    public void feedbackSendsTheTypeTextAndPickedImages() throws Exception {
        MainActivity main = startMain(newUser("反馈者"));
        main.findViewById(R.id.ll_tab4).performClick();
        AppHost.idle();
        tapRow(" 我要反馈");
        main.findViewById(R.id.rl_select_type).performClick();
        AppHost.idle();
        AppHost.tap("使用问题");
        ((TextView) main.findViewById(R.id.et_content)).setText("播放没有声音");

        pickPictures(main, 2);
        tile(main, 1).performClick();
        Activity viewer = AppHost.next(main);
        assertTrue(viewer instanceof PictureReference_Activity);
        assertEquals("1/2", text(viewer, R.id.tv_table));
        viewer.finish();
        main.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "提交成功".equals(toast()));
        JSONObject sent = feedback().get(feedback().size() - 1);
        assertEquals("2", sent.getString("problem"));
        assertEquals("播放没有声音", sent.getString("problemDesc"));
        assertEquals(2, sent.getJSONArray("problemPicList").size());
    }

    @Test
    public void feedbackRefusesAFourthImageAndAnEmptyText() throws Exception {
        MainActivity main = startMain(newUser("反馈者"));
        main.findViewById(R.id.ll_tab4).performClick();
        AppHost.idle();
        tapRow(" 我要反馈");
        pickPictures(main, 3);
        tile(main, 3).performClick();
        assertEquals("图片超过最大张数", toast());
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.gv)).getChildCount());

        int sent = feedback().size();
        main.findViewById(R.id.tv_confirm).performClick();
        AppHost.advance(500);
        assertEquals(sent, feedback().size());
    }

    // ---------- how the app's data is made ----------

    static long nextMobile = 13900000000L + (System.nanoTime() / 1000) % 90000000L;

    /** Registers a new user the way the app does: SMS code, login, registration. */
    public static LoginBean newUser(String nickname) {
        String mobile = String.valueOf(nextMobile++);
        call((BaseObserver<SmsSendBean> o) -> ApiRequests.sendSms(mobile, "1", o));
        LoginBean verified = call(o -> ApiRequests.login(mobile + ":" + StandInServer.lastCode(mobile), 3, o));
        JSONObject form = new JSONObject();
        form.put("mobile", mobile);
        form.put("verifyToken", verified.getVerifyToken());
        form.put("nickname", nickname);
        form.put("birthday", "2000-01-01");
        form.put("gender", "0");
        form.put("langLevelId", 2);
        form.put("classifyList", new JSONArray(Arrays.asList(1, 2)));
        return call(o -> ApiRequests.register(form, o));
    }

    /** Makes the user the stored login, as the login screens do. */
    public static void use(LoginBean user) {
        MyApplication.getInstance().clearLoginInfo();
        AppHost.idle();
        MyApplication.getInstance().saveLoginBean(user);
    }

    /** Publishes a work of the user on a topic, as PublishWorksActivity does; answers its id. */
    public static int publish(LoginBean user, int topicId) {
        use(user);
        JSONObject works = new JSONObject();
        works.put("topicId", topicId);
        works.put("voiceUrl", "http://127.0.0.1/file/Works/" + topicId + ".mp3");
        works.put("title", "my take on topic " + topicId);
        works.put("voiceLen", 12);
        works.put("practiceLen", 60);
        PublishTopicWorksBean bean = call(o -> ApiRequests.publishTopicWorks(works, o));
        return bean.getWorksId();
    }

    /** Opens the app from its launcher with the user's login stored: the statement, then the main screen. */
    public static MainActivity startMain(LoginBean user) {
        use(user);
        Activity splash = AppHost.launch();
        AppHost.tap("同意");
        AppHost.advance(1500);
        MainActivity main = (MainActivity) AppHost.next(splash);
        AppHost.advance(500);
        return main;
    }

    /** Runs one request of ApiRequests and answers its data; a refusal fails the test. */
    public static <T> T call(Consumer<BaseObserver<T>> request) {
        Object[] answer = new Object[2];
        request.accept(new BaseObserver<T>() {
            @Override
            public void onSuccess(T t, int code, String message) {
                answer[0] = t;
                answer[1] = "ok";
            }

            @Override
            public void onFailure(Throwable e, int code, String message) {
                answer[1] = code + " " + message;
            }
        });
        for (int i = 0; i < 500 && answer[1] == null; i++) {
            AppHost.idle();
        }
        assertEquals("ok", answer[1]);
        @SuppressWarnings("unchecked") T t = (T) answer[0];
        return t;
    }

    // ---------- what the user sees and does ----------

    /** Lets the app run until the condition holds (requests are answered on another thread); fails after 5 s. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            AppHost.advance(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the row or tab that shows the text. */
    public static void tapRow(String text) {
        View view = AppHost.viewWithText(text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    /** The first visible view under the root that shows the text. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view with the id in the list row (under the root) that shows the text. */
    public static View inRow(View root, String text, int id) {
        View row = find(root, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** The picture (or plus) tile at the position in the feedback's image grid. */
    static View tile(MainActivity main, int position) {
        return ((ViewGroup) main.findViewById(R.id.gv)).getChildAt(position).findViewById(R.id.iv);
    }

    static final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** The host's media player decodes nothing: every source plays for the given length. */
    static void hostPlaysFor(int millis) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Puts pictures on the phone, taps the plus tile, ticks them in the image selector and returns. */
    static void pickPictures(MainActivity main, int count) throws Exception {
        shadowOf(MyApplication.getInstance()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        for (int i = 0; i < count; i++) {
            File file = new File(MyApplication.getInstance().getExternalCacheDir(), "IMG_" + System.nanoTime() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Pictures.files.add(file);
        }
        ViewGroup grid = main.findViewById(R.id.gv);
        tile(main, grid.getChildCount() - 1).performClick();
        AppHost.idle();
        Intent pick = shadowOf(main).getNextStartedActivity();
        Activity selector = AppHost.start(pick);
        for (int i = 0; i < count; i++) {
            ListView list = (ListView) ((ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
            list.performItemClick(list.getChildAt(i), i, i);
        }
        AppHost.tap("完成(" + count + "/" + pick.getIntExtra("max_select_count", 0) + ")");
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        AppHost.idle();
    }

    /** What the server stored of the feedback sent (it has no request that reads it back). */
    @SuppressWarnings("unchecked")
    static List<JSONObject> feedback() throws Exception {
        java.lang.reflect.Field stored = StandInServer.class.getDeclaredField("feedback");
        stored.setAccessible(true);
        return (List<JSONObject>) stored.get(null);
    }

    /** The phone's picture store (MediaStore): the paths of the pictures on it, newest first. */
    public static class Pictures extends ContentProvider {
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (int i = files.size() - 1; i >= 0; i--) {
                cursor.addRow(new Object[]{files.get(i).getPath()});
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
