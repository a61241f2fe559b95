package com.melvora.ytky.fragment;

import static com.melvora.ytky.AppHost.tap;
import static com.melvora.ytky.AppHost.toast;
import static com.melvora.ytky.AppHost.waitFor;
import static com.melvora.ytky.JobSteps.call;
import static com.melvora.ytky.JobSteps.newUser;
import static com.melvora.ytky.JobSteps.publish;
import static com.melvora.ytky.JobSteps.startMain;
import static com.melvora.ytky.JobSteps.use;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvora.ytky.AppHost;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.DeskDetailActivity;
import com.melvora.ytky.activity.DeskRuleActivity;
import com.melvora.ytky.activity.ForeignersSayActivity;
import com.melvora.ytky.activity.MsgNotificationActivity;
import com.melvora.ytky.activity.OpenMemberActivity;
import com.melvora.ytky.activity.PublishWorksActivity;
import com.melvora.ytky.activity.StartClockInActivity;
import com.melvora.ytky.activity.StudyGodHelpActivity;
import com.melvora.ytky.activity.TopicCategoryActivity;
import com.melvora.ytky.activity.TopicExerciseActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.BaseWebActivity;
import com.melvora.ytky.bean.DeskStatusBean;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.MyCollectlistBean;
import com.melvora.ytky.bean.TakeNoteBean;
import com.melvora.ytky.retrofit.BaseObserver;
import com.app.util.AudioRecorder;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntSupplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import api.ApiRequests;

/**
 * The practice tab, topic practice with its recordings, and the study notes.
 * Its static helpers serve the article and publish job tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest {
    static final List<ShadowMediaPlayer> players = new ArrayList<>();
    static final Map<String, Integer> lengths = new HashMap<>();
    static IntSupplier mergedLength;

    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
    }

    // ---------- helpers ----------

    public static Activity open(Class<? extends Activity> screen, String key, String value) {
        return AppHost.start(new Intent(MyApplication.getInstance(), screen).putExtra(key, value));
    }

    /** Whether the screen (its window, its popups and dialogs) shows the text. */
    public static boolean shows(Activity screen, String text) {
        return AppHost.visibleTexts(screen).contains(text);
    }

    /** The visible view with the id in the screen's topmost window that has one. */
    public static View find(Activity screen, int id) {
        List<View> windows = AppHost.windows(screen);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = findIn(windows.get(i), id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View findIn(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = findIn(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(View view) {
        AppHost.press(view);
        AppHost.idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(View root, int id, String text) {
        ((EditText) findIn(root, id)).setText(text);
    }

    /** The row at a position of the visible list with the id, once the list has laid it out. */
    public static View row(Activity screen, int listId, int position) {
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = (RecyclerView) find(screen, listId)) != null && list[0].findViewHolderForAdapterPosition(position) != null);
        return list[0].findViewHolderForAdapterPosition(position).itemView;
    }

    public static View fragmentView(Activity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The screen that the activity started last, once it has started one. */
    public static Intent nextStarted(Activity from) {
        waitFor(() -> startedNext(from) != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The next screen the activity started, the system's permission questions left out. */
    static Intent startedNext(Activity from) {
        Intent next;
        while ((next = shadowOf(from).peekNextStartedActivity()) != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /**
     * The host's media player decodes nothing, so it is told each source's length: what the test
     * recorded is as long as it was recorded, another file of the recorder's (the exercise
     * screen's merge of its segments) as long as those segments, anything else as given here.
     */
    public static void hostPlaysFor(int millis) {
        players.clear();
        lengths.clear();
        mergedLength = () -> millis;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(lengths.computeIfAbsent(pathOf(source),
                path -> path.endsWith("ytky.mp3") ? mergedLength.getAsInt() : millis), 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** From now on the host's media players hold each seek where it was asked to land (getPendingSeek), playing on from where they were. */
    public static void playersHoldSeeks() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setSeekDelay(-1);
            players.add(shadow);
        });
    }

    static String pathOf(DataSource source) {
        try {
            Field path = DataSource.class.getDeclaredField("dataSource");
            path.setAccessible(true);
            return (String) path.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The exercise screen of a topic; its merged recording is as long as the segments it holds. */
    static View exercise(Activity screen) {
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TopicExerciseFragment) {
                List<File> parts = ((TopicExerciseFragment) fragment).segmentFiles;
                mergedLength = () -> parts.stream().mapToInt(part -> lengths.get(part.getPath())).sum();
                return fragment.getView();
            }
        }
        return null;
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean playing() {
        return player().getState() == ShadowMediaPlayer.State.STARTED;
    }

    /** The media player the app made last. */
    public static ShadowMediaPlayer player() {
        return players.get(players.size() - 1);
    }

    /** Answers the system's permission request of the screen. */
    public static void answerPermission(Activity screen, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (grant) {
            shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        AppHost.idle();
    }

    static void search(Activity main, String keyword) {
        EditText box = (EditText) find(main, R.id.et_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
    }

    static List<Integer> collectedTopics(LoginBean me) {
        return call((BaseObserver<MyCollectlistBean> o) -> ApiRequests.getUserCollectList("" + me.getUserId(), 20, 0, "1", o))
                .getCollectList().stream().map(MyCollectlistBean.CollectListBean::getTopicId).collect(Collectors.toList());
    }

    public static List<String> myNotes(String topicId) {
        return call((BaseObserver<List<TakeNoteBean>> o) -> ApiRequests.getTakeNoteList(topicId, o))
                .stream().map(TakeNoteBean::getTitle).collect(Collectors.toList());
    }

    /** Taps the record button of the exercise screen, lets the microphone run, and taps it again. */
    static void recordSegment(View exercise, int millis) {
        tapRecord(exercise);
        record(millis);
        tapRecord(exercise);
    }

    /** The microphone records for a while: the host writes nothing, the length is noted. */
    static void record(int millis) {
        lengths.put(AudioRecorder.getInstance().getOutputPath(), millis);
        AppHost.advance(millis);
    }

    /** Taps the record button; it ignores a tap within 200 ms (of the wall clock) of the one before. */
    static void tapRecord(View exercise) {
        pause(250);
        click(findIn(exercise, R.id.iv_recording_status));
    }

    /** The recorded segments the list holds. */
    static int segments(View exercise) {
        return ((GridView) findIn(exercise, R.id.gv_recording)).getAdapter().getCount();
    }

    /** The row of a segment, once the list has laid it out. */
    static View segment(View exercise, int position) {
        GridView list = (GridView) findIn(exercise, R.id.gv_recording);
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    // ---------- the practice tab ----------

    @Test
    public void practiceTabSearchesCollectsAndOpensTheCategoryTheMessagesAndTheDeskMate() {
        LoginBean me = newUser("练习者");
        use(me);
        call((BaseObserver<Object> o) -> ApiRequests.createTopic("我的新话题", o)); // the server answers with a message
        Activity main = startMain(me);
        waitFor(() -> "1".equals(text(main.getWindow().getDecorView(), R.id.tv_point)));

        search(main, "TRIP");
        waitFor(() -> main.findViewById(R.id.vp).getVisibility() == View.GONE);
        View row = row(main, R.id.recycler, 0);
        assertEquals("Tell us about a trip you enjoyed.", text(row, R.id.tv_title));
        assertEquals("#旅行出游", text(row, R.id.tv_categoryName));
        click(findIn(row, R.id.iv_collect));
        waitFor(() -> collectedTopics(me).equals(List.of(3)));
        click(findIn(row(main, R.id.recycler, 0), R.id.iv_collect));
        waitFor(() -> collectedTopics(me).isEmpty());

        click(findIn(row(main, R.id.recycler, 0), R.id.tv_categoryName));
        Activity category = AppHost.start(nextStarted(main));
        assertTrue(category instanceof TopicCategoryActivity);
        waitFor(() -> shows(category, "How do you ask for directions?"));

        click(main.findViewById(R.id.tv_point));
        assertEquals(MsgNotificationActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        click(main.findViewById(R.id.rl_clockin));
        assertEquals(DeskRuleActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        call((BaseObserver<Object> o) -> ApiRequests.applyDesk(o));
        // Waiting for a mate (1), or matched at once with one who was waiting (3).
        int status = call((BaseObserver<DeskStatusBean> o) -> ApiRequests.getDeskStatus(o)).getStatus();
        click(main.findViewById(R.id.rl_clockin));
        assertEquals((status == 1 ? StartClockInActivity.class : DeskDetailActivity.class).getName(), nextStarted(main).getComponent().getClassName());
        if (status == 1) {
            call((BaseObserver<Object> o) -> ApiRequests.cancelDesk(o)); // leaves no one waiting for the other tests
        }
    }

    @Test
    public void aBlankSearchIsRefusedAndASearchWithoutMatchesShowsTheEmptyView() {
        Activity main = startMain(newUser("练习者"));

        search(main, "   ");
        assertEquals("请输入搜索内容", toast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.vp).getVisibility());
        search(main, "no such topic");
        waitFor(() -> shows(main, "暂无数据") && main.findViewById(R.id.vp).getVisibility() == View.GONE);
    }

    // ---------- topic practice ----------

    @Test
    public void topicPracticeRecordsWithPermissionThenListsPlaysAndDeletesTheSegments() {
        hostPlaysFor(4000);
        startMain(newUser("练习者"));
        Activity screen = open(TopicExerciseActivity.class, "topicId", "1");
        waitFor(() -> shows(screen, "What did you have for breakfast?"));
        View exercise = exercise(screen);

        tapRecord(exercise);
        tap("确定"); // the app's explanation, then the system's question
        answerPermission(screen, true);
        assertTrue(shows(screen, "点击结束录音"));
        record(2500);
        assertEquals("2s", text(exercise, R.id.tv_second));
        tapRecord(exercise);
        recordSegment(exercise, 3000); // no question the second time
        waitFor(() -> segments(exercise) == 2);
        assertEquals("0:05", text(exercise, R.id.tv_totalDuration));

        click(segment(exercise, 0));
        assertTrue(playing());
        assertEquals("1", findIn(exercise, R.id.iv_play).getTag());
        AppHost.advance(5600);
        assertEquals("0", findIn(exercise, R.id.iv_play).getTag()); // played to its end
        pause(150); // a last progress report of the player's timer thread may still be on its way
        AppHost.idle();

        // The last segment, once selected, offers deleting it. The host's player reports position
        // 0 until its seek has landed, which may move the selection back until its next report:
        // the user waits for the delete button.
        AppHost.press(segment(exercise, 1));
        waitFor(() -> findIn(exercise, R.id.iv_delete) != null);
        AppHost.press(findIn(exercise, R.id.iv_delete));
        tap("删除");
        waitFor(() -> segments(exercise) == 1 && "0:02".equals(text(exercise, R.id.tv_totalDuration)));
    }

    @Test
    public void topicPracticeOpensTheGuideFromTheDictionaryTheArticlesTheStudyNotesAndOthersWorks() {
        hostPlaysFor(4000);
        use(newUser("别人"));
        publish(1, "Toast every day");
        startMain(newUser("练习者"));
        Activity screen = open(TopicExerciseActivity.class, "topicId", "1");
        View exercise = exercise(screen);

        click(findIn(exercise, R.id.ll_article));
        Intent guide = nextStarted(screen);
        assertEquals(BaseWebActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("https://guide.example/practice", guide.getStringExtra("url"));
        click(findIn(exercise, R.id.ll_foreigners_say));
        Intent articles = nextStarted(screen);
        assertEquals(ForeignersSayActivity.class.getName(), articles.getComponent().getClassName());
        assertEquals("1", articles.getStringExtra("topicId"));

        click(findIn(exercise, R.id.ll_study_god_help));
        waitFor(() -> shows(screen, "Useful expressions") && shows(screen, "I grabbed a quick bite before work."));
        click(find(screen, R.id.iv_colse));

        tap(" 听听别人");
        AppHost.advance(1000);
        View others = fragmentView(screen, OthersTopicWorksFragment.class);
        waitFor(() -> shows(screen, "Toast every day"));
        waitFor(() -> "喜欢".equals(text(others, R.id.tv_likeCount))); // the pager has selected the work
        click(AppHost.inRow(others, "Toast every day", R.id.iv_play));
        assertTrue(playing());
    }

    @Test
    public void recordingRulesRefuseAShortPublishDropATooShortSegmentAndFollowADeniedPermission() {
        hostPlaysFor(4000);
        startMain(newUser("练习者"));
        Activity screen = open(TopicExerciseActivity.class, "topicId", "2");
        View exercise = exercise(screen);

        tapRecord(exercise);
        tap("确定");
        answerPermission(screen, false); // denied for good: the app opens its settings page
        assertEquals("录音权限被拒绝,请到手机设置中打开!", toast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(screen).getAction());
        assertEquals("0", findIn(exercise, R.id.iv_recording_status).getTag());

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        recordSegment(exercise, 4000);
        click(findIn(exercise, R.id.ll_publishWorks));
        assertEquals("录音总时长需要大于15秒", toast());
        assertNull(startedNext(screen));

        recordSegment(exercise, 500);
        assertEquals("录制的时间过短", toast());
        waitFor(() -> segments(exercise) == 1);

        recordSegment(exercise, 12000);
        click(findIn(exercise, R.id.ll_publishWorks));
        Intent publish = nextStarted(screen);
        assertEquals(PublishWorksActivity.class.getName(), publish.getComponent().getClassName());
        JSONObject json = JSON.parseObject(publish.getStringExtra("jsonStr"));
        assertEquals("2", json.getString("topicId"));
        assertEquals("16", json.getString("voiceLen"));
        assertEquals("Describe your favourite room.", json.getString("topicTitle"));
    }

    // ---------- study notes ----------

    @Test
    public void studyHelpShowsTheTopicsNotesAndSavesAndDeletesMine() {
        startMain(newUser("练习者")); // stores the member state: a new user is on trial
        Activity screen = open(TopicExerciseActivity.class, "topicId", "1");
        click(findIn(fragmentView(screen, TopicExerciseFragment.class), R.id.ll_study_god_help));
        waitFor(() -> shows(screen, "Useful expressions") && shows(screen, "上班前我随便吃了点。"));

        tap(" 我摘取的");
        View mine = fragmentView(screen, MyTakeNoteFragment.class);
        waitFor(() -> shows(screen, "你还没摘取任何内容，可以到“老外说”摘取表达，也可以自己写练习大纲哦"));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_member_tip).getVisibility());
        click(findIn(mine, R.id.tv_save));
        assertEquals("标题不能为空", toast());
        type(mine, R.id.et_text, "Breakfast words");
        type(mine, R.id.et_text2, "toast, tea");
        click(findIn(mine, R.id.tv_save));
        waitFor(() -> myNotes("1").equals(List.of("Breakfast words")) && shows(screen, "toast, tea"));

        click(findIn(mine, R.id.iv_delete));
        tap("确定");
        waitFor(() -> myNotes("1").isEmpty());

        Activity noNotes = open(TopicExerciseActivity.class, "topicId", "2");
        click(findIn(fragmentView(noNotes, TopicExerciseFragment.class), R.id.ll_study_god_help));
        waitFor(() -> shows(noNotes, "暂无数据!"));
    }

    @Test
    public void aNonMembersStudyHelpShowsTheMemberTipThatOpensOpenMember() {
        use(newUser("练习者")); // MainActivity has stored no member state: no membership, no trial
        Activity screen = AppHost.start(new Intent(MyApplication.getInstance(), StudyGodHelpActivity.class));
        waitFor(() -> shows(screen, "Useful expressions"));
        View help = fragmentView(screen, StudyGodHelpFragment.class);
        assertEquals(View.VISIBLE, help.findViewById(R.id.ll_member_tip).getVisibility());
        click(help.findViewById(R.id.ll_openMember));
        assertEquals(OpenMemberActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
