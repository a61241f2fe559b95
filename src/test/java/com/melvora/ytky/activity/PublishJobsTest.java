/*
 * Drives publishing a practice recording end to end against the server AppHost points the app at.
 * openPublish opens the publish screen with a JSON description of a finished practice on topic 3
 * that points at a file the test wrote, and newUserWithoutBirthday registers the account the
 * poster check depends on. The first test publishes and checks the success screen's figures. It
 * then reads the topic's works through the API to confirm the title, owner and served voice bytes,
 * and exercises the poster, sharing and the topic's list of others' works. The second test points
 * at a missing file and expects an upload failure with nothing published.
 */
package com.melvora.ytky.activity;

import static com.melvora.ytky.AppHost.tap;
import static com.melvora.ytky.AppHost.toast;
import static com.melvora.ytky.AppHost.waitFor;
import static com.melvora.ytky.JobSteps.call;
import static com.melvora.ytky.JobSteps.newMobile;
import static com.melvora.ytky.JobSteps.newUser;
import static com.melvora.ytky.JobSteps.startMain;
import static com.melvora.ytky.JobSteps.verify;
import static com.melvora.ytky.fragment.PracticeJobsTest.click;
import static com.melvora.ytky.fragment.PracticeJobsTest.find;
import static com.melvora.ytky.fragment.PracticeJobsTest.findIn;
import static com.melvora.ytky.fragment.PracticeJobsTest.fragmentView;
import static com.melvora.ytky.fragment.PracticeJobsTest.hostPlaysFor;
import static com.melvora.ytky.fragment.PracticeJobsTest.nextStarted;
import static com.melvora.ytky.fragment.PracticeJobsTest.open;
import static com.melvora.ytky.fragment.PracticeJobsTest.shows;
import static com.melvora.ytky.fragment.PracticeJobsTest.text;
import static com.melvora.ytky.fragment.PracticeJobsTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.util.PrefsUtil;
import com.melvora.ytky.AppHost;
import com.melvora.ytky.R;
import com.melvora.ytky.bean.LoginBean;
import com.melvora.ytky.bean.OthersTopicWorksListBean;
import com.melvora.ytky.fragment.OthersTopicWorksFragment;
import com.melvora.ytky.retrofit.BaseObserver;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiRequests;

/** A recording uploaded and published, the result, its poster and sharing, then the lists. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    /**
     * Runs before each test so every API request and every fetch of a served file goes to the
     * configured server.
     */
    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
    }

    /**
     * The publish screen as the exercise screen opens it for topic 3. The host records no sound
     * (its MediaRecorder writes nothing), so the recording is a file the test writes.
     */
    static Activity openPublish(File recording) {
        // The publish screen reads all of this from its "jsonStr" extra; voiceLen 16 and
        // practiceLen 20 are the values the success screen later shows.
        JSONObject json = new JSONObject();
        json.put("topicId", "3");
        json.put("topicTitle", "Tell us about a trip you enjoyed.");
        json.put("topicTitleZh", "讲一次你喜欢的旅行。");
        json.put("voiceLocalUrl", recording.getPath());
        json.put("voiceLen", "16");
        json.put("practiceLen", "20");
        json.put("startTime", "2026-12-01 10:00:00");
        json.put("endTime", "2026-12-01 10:02:00");
        Activity screen = open(PublishWorksActivity.class, "jsonStr", json.toJSONString());
        // Publishing needs the stored upload token; waiting for it stops a tap made right after
        // opening from running before the token is fetched.
        waitFor(() -> !PrefsUtil.getString(screen, "qiniuToken").isEmpty()); // the upload token, fetched on resume
        return screen;
    }

    /** A new user who registered as a woman and gave no birthday, so the poster shows "女·0岁". */
    static LoginBean newUserWithoutBirthday() {
        // Registration needs a verify token obtained for a new mobile number, so each call creates
        // a separate account.
        String mobile = newMobile();
        JSONObject form = new JSONObject();
        form.put("mobile", mobile);
        form.put("verifyToken", verify(mobile).getVerifyToken());
        form.put("nickname", "发布者");
        // Gender 1 and the absent birthday field produce the gender and age text the poster check
        // expects; langLevelId 2 gives the level text shown beside them.
        form.put("gender", 1);
        form.put("langLevelId", 2);
        form.put("classifyList", new JSONArray());
        return call(o -> ApiRequests.register(form, o));
    }

    static List<OthersTopicWorksListBean.RecordsBean> topicWorks(String topicId) {
        // Only page 1, with a page size of 20, is read, so a work outside the first 20 records
        // would not be seen.
        return call((BaseObserver<OthersTopicWorksListBean> o) -> ApiRequests.getTopicWorksList(topicId, 1, 20, o)).getRecords();
    }

    @Test
    public void aRecordingIsUploadedAndPublishedThenPostedSharedAndListed() throws Exception {
        // The 16000 here pairs with voiceLen "16" in openPublish.
        hostPlaysFor(16000);
        LoginBean me = newUserWithoutBirthday();
        startMain(me);
        File recording = File.createTempFile("recording", ".mp3");
        // The file holds a fixed 12-byte header, so the served copy can later be compared with it
        // byte for byte.
        Files.write(recording.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        Activity publish = openPublish(recording);
        assertTrue(shows(publish, "Tell us about a trip you enjoyed."));

        type(publish.getWindow().getDecorView(), R.id.et_content, "My trip");
        // The action bar's right text is the publish action: tapping it uploads the file and then
        // starts the success screen, which nextStarted returns.
        click(find(publish, R.id.tv_action_bar_rightText));
        Activity done = AppHost.start(nextStarted(publish));
        assertTrue(done instanceof WorksPbulishSuccessActivity);
        View result = done.getWindow().getDecorView();
        // The count is 1 because the user is new and this is their first work.
        assertEquals("1", text(result, R.id.tv_worksCount));
        assertEquals("16", text(result, R.id.tv_voiceLen_second));
        assertEquals("20", text(result, R.id.tv_practiceLen_second));
        assertEquals("继续加油", text(result, R.id.tv_fluencyLabel));

        // Taking the first record relies on the work just published heading the topic's list.
        OthersTopicWorksListBean.RecordsBean work = topicWorks("3").get(0);
        assertEquals("My trip", work.getWorksTitle());
        assertEquals(me.getUserId(), work.getUserId());
        // Fetching the voice URL downloads the uploaded file from the server, which shows the
        // bytes passed through the upload unchanged.
        try (InputStream served = new URL(work.getVoiceUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(recording.toPath()), served.readAllBytes());
        }

        tap("查看作品");
        // The works detail screen must receive, as a string extra, the same id the list reports.
        assertEquals("" + work.getWorksId(), nextStarted(done).getStringExtra("worksId"));
        tap("生成海报");
        // The poster is built asynchronously, so the test polls until both the gender, age and
        // level line and the nickname appear.
        waitFor(() -> shows(done, "女·0岁  初级") && shows(done, me.getNickname()));
        click(find(done, R.id.ll_wechat));
        // No share target exists in the host, so sharing ends in a toast naming that platform as
        // unavailable.
        assertEquals("WEIXIN 不可用", toast()); // the share stand-in: no share service here

        Activity topic = open(TopicExerciseActivity.class, "topicId", "3");
        // The tab label's leading space must be kept, because tap matches the text exactly.
        tap(" 听听别人");
        // Advancing the clock by 1000 ms lets the tab switch and the list request run before
        // polling begins.
        AppHost.advance(1000);
        waitFor(() -> shows(topic, "My trip"));
        View others = fragmentView(topic, OthersTopicWorksFragment.class);
        // The delete icon is visible on this row because the work belongs to the logged-in user.
        assertEquals(View.VISIBLE, AppHost.inRow(others, "My trip", R.id.iv_delete).getVisibility()); // my own work
        click(AppHost.inRow(others, "My trip", R.id.iv_share));
        click(find(topic, R.id.ll_qq));
        assertEquals("QQ 不可用", toast());
        // Once the toast has shown, the share popup's text is no longer on screen.
        assertFalse(shows(topic, "QQ"));
    }

    @Test
    public void aRecordingThatCannotBeReadIsNotPublished() throws Exception {
        LoginBean me = newUser("发布者");
        startMain(me);
        // A path that does not exist makes the upload step fail once publishing is tapped.
        Activity publish = openPublish(new File("/no/such/recording.mp3"));

        click(find(publish, R.id.tv_action_bar_rightText));
        waitFor(() -> "上传失败".equals(toast()));
        // After the failure the screen stays open rather than finishing.
        assertFalse(publish.isFinishing());
        // Checks that none of topic 3's listed works belongs to this user.
        assertTrue(topicWorks("3").stream().noneMatch(w -> w.getUserId() == me.getUserId()));
    }
}
