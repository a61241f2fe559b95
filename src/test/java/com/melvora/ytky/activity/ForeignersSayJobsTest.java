package com.melvora.ytky.activity;

import static com.melvora.ytky.AppHost.tap;
import static com.melvora.ytky.AppHost.toast;
import static com.melvora.ytky.AppHost.waitFor;
import static com.melvora.ytky.JobSteps.newUser;
import static com.melvora.ytky.JobSteps.startMain;
import static com.melvora.ytky.fragment.PracticeJobsTest.click;
import static com.melvora.ytky.fragment.PracticeJobsTest.find;
import static com.melvora.ytky.fragment.PracticeJobsTest.hostPlaysFor;
import static com.melvora.ytky.fragment.PracticeJobsTest.myNotes;
import static com.melvora.ytky.fragment.PracticeJobsTest.open;
import static com.melvora.ytky.fragment.PracticeJobsTest.player;
import static com.melvora.ytky.fragment.PracticeJobsTest.playersHoldSeeks;
import static com.melvora.ytky.fragment.PracticeJobsTest.playing;
import static com.melvora.ytky.fragment.PracticeJobsTest.row;
import static com.melvora.ytky.fragment.PracticeJobsTest.shows;
import static com.melvora.ytky.fragment.PracticeJobsTest.text;
import static com.melvora.ytky.fragment.PracticeJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvora.ytky.AppHost;
import com.melvora.ytky.R;
import com.melvora.ytky.view.WordTextview;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Foreign speakers' articles, played paragraph by paragraph, with word look-up and notes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device, for pressing a word
public class ForeignersSayJobsTest {

    @Before
    public void pointAtServer() throws Exception {
        AppHost.pointAppAtServer();
    }

    /** The article screen of topic 1's first article, reached from the topic's article list. */
    static Activity openArticle() {
        startMain(newUser("读者"));
        Activity list = open(ForeignersSayActivity.class, "topicId", "1");
        View first = row(list, R.id.recycler, 0);
        assertEquals("A quick breakfast", text(first, R.id.tv_title));
        assertEquals("18词", text(first, R.id.tv_wordCount));
        click(first);
        return AppHost.next(list);
    }

    /** Long-presses a word of a paragraph where a finger would. */
    static void longPress(Activity screen, int paragraph, String word) {
        WordTextview text = row(screen, R.id.recycler, paragraph).findViewById(R.id.tv_textEn);
        Layout layout = text.getLayout();
        int offset = text.getText().toString().indexOf(word) + 1;
        int line = layout.getLineForOffset(offset);
        assertTrue(text.performLongClick(layout.getPrimaryHorizontal(offset) + text.getTotalPaddingLeft(),
                (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.getTotalPaddingTop()));
        AppHost.idle();
    }

    @Test
    public void anArticlePlaysParagraphByParagraphTranslatesAWordAndKeepsNotes() {
        hostPlaysFor(3000);
        Activity screen = openArticle();
        waitFor(() -> shows(screen, "I usually have toast and a cup of tea.") && shows(screen, "0:06"));

        click(find(screen, R.id.iv_play));
        assertTrue(playing());
        int highlight = screen.getResources().getColor(R.color.main_color);
        waitFor(() -> ((TextView) row(screen, R.id.recycler, 1).findViewById(R.id.tv_textEn)).getCurrentTextColor() == highlight);
        AppHost.advance(3100); // the first paragraph ends and the second one starts
        waitFor(() -> ((TextView) row(screen, R.id.recycler, 2).findViewById(R.id.tv_textEn)).getCurrentTextColor() == highlight);
        AppHost.advance(3100);
        waitFor(() -> "0".equals(find(screen, R.id.iv_play).getTag()) && shows(screen, "0:06"));

        longPress(screen, 1, "toast");
        waitFor(() -> shows(screen, "[ təʊst，toʊst ]") && shows(screen, "n. 吐司; 烤面包片;\n"));
        assertTrue(shows(screen, "toast"));

        click(find(screen, R.id.baseTitle)); // a tap beside the word's popup closes it
        click(find(screen, R.id.iv_takenote));
        click(find(screen, R.id.tv_save));
        assertEquals("标题不能为空", toast());
        type(screen.getWindow().getDecorView(), R.id.et_text, "At breakfast");
        type(screen.getWindow().getDecorView(), R.id.et_text2, "a cup of tea");
        click(find(screen, R.id.tv_save));
        waitFor(() -> myNotes("1").equals(List.of("At breakfast")) && shows(screen, "a cup of tea"));
        click(find(screen, R.id.iv_delete));
        tap("确定");
        waitFor(() -> myNotes("1").isEmpty());
    }

    /** Drags the bar's thumb to the progress, as a finger does on the screen; answers the progress the bar took. */
    static int seekOnBar(SeekBar bar, int progress) {
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float from = at[0] + bar.getPaddingLeft() + track * bar.getProgress() / bar.getMax();
        float to = at[0] + bar.getPaddingLeft() + track * progress / bar.getMax();
        float y = at[1] + bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, action == MotionEvent.ACTION_DOWN ? from : to, y, 0);
            bar.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        int took = bar.getProgress(); // before the player's first report moves the bar on
        AppHost.idle();
        return took;
    }

    @Test
    public void withTheBritishVoiceASeekOnTheBarPlaysTheParagraphAndOffsetOfTheBritishTimings() {
        hostPlaysFor(3200);
        playersHoldSeeks(); // to read the offset a paragraph's voice was asked to start from
        Activity screen = openArticle();
        waitFor(() -> shows(screen, "I usually have toast and a cup of tea.") && shows(screen, "0:06"));

        click(find(screen, R.id.tv_en)); // the British voice
        // Each paragraph lasts 3000 ms in the American voice and 3200 ms in the British one (60 ms
        // more each between paragraphs): a position from 3060 to 3259 ms is in the second
        // paragraph by the American timings and still in the first by the British ones.
        int position = seekOnBar((SeekBar) find(screen, R.id.seekbar), 3160);
        assertTrue("the bar took " + position, position >= 3060 && position < 3260);

        assertTrue(playing());
        assertEquals(position, player().getPendingSeek()); // the first paragraph's voice, from the position on
        int highlight = screen.getResources().getColor(R.color.main_color);
        waitFor(() -> ((TextView) row(screen, R.id.recycler, 1).findViewById(R.id.tv_textEn)).getCurrentTextColor() == highlight);
        assertTrue(((TextView) row(screen, R.id.recycler, 2).findViewById(R.id.tv_textEn)).getCurrentTextColor() != highlight);
    }

    @Test
    public void aWordTheDictionaryLacksShowsTheEmptyView() {
        Activity screen = openArticle();
        longPress(screen, 2, "cook");
        waitFor(() -> shows(screen, "cook") && screen.getWindow().getDecorView().findViewById(R.id.ll_content).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, find(screen, R.id.ll_empty).getVisibility());
    }
}
