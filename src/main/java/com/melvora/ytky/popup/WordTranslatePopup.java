/*
 * Shows a bottom sheet that looks up one word through the shared ForeignersSayDetailViewModel and
 * shows its phonetics, an audio button and its meanings grouped by part of speech. onCreate binds
 * the views, attaches an observer to the view model's wordTranslation LiveData using the hosting
 * activity as lifecycle owner, and then asks the view model to translate the current word. When
 * the result arrives, the observer fills in the views or hides them. setWord clears the shown
 * result and repeats the request for another word, so it relies on onCreate having bound the views
 * first. On dismiss, the shared AmrPlayer is released and the caller's DismissListener is
 * notified.
 */
package com.melvora.ytky.popup;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.ForeignersSayDetailViewModel;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.WordTranslateBean;
import com.app.util.AmrPlayer;
import com.app.util.LogUtil;
import com.app.util.StringUtil;

import java.util.List;

import com.lxj.xpopup.core.BottomPopupView;

public class WordTranslatePopup extends BottomPopupView {
    /**
     * Cast to ErshuBaseActivity when the observer is attached, so the popup must be built with
     * that activity as its context.
     */
    Context context;
    String word;
    LinearLayout contentLayout;
    LinearLayout emptyLayout;
    TextView pronunciationText;
    ImageView playButton;
    TextView wordText;
    TextView translateText;
    /**
     * May be null; onDismiss checks it before calling.
     */
    DismissListener listener;
    ForeignersSayDetailViewModel viewModel;
    AmrPlayer player;

    public WordTranslatePopup(@NonNull Context context, String word, ForeignersSayDetailViewModel viewModel, DismissListener listener) {
        super(context);
        this.context = context;
        this.word = word;
        this.viewModel = viewModel;
        this.listener = listener;
        // The player comes from getInstance rather than being created here, and onDismiss releases
        // it.
        player = AmrPlayer.getInstance();
        LogUtil.logMessage("WordTranslatePopup");
    }

    /**
     * Switches the button to its clicked icon, then installs a completion listener on the shared
     * player that restores the normal icon, then starts playback of url. Setting the listener
     * replaces any earlier one, so only the latest call's button is restored.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void playSound(String url) {
        playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_click));

        player.setPlayListener(new AmrPlayer.PlayListener() {
            @Override
            public void onComplete(int sessionId) {
                LogUtil.logMessage("dfddfd_onPlayComplete");
                if (playButton != null) {
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_normal));
                }
            }

            @Override
            public void onProgress(int sessionId, long timeInMilliseconds) {
            }
        });

        player.startPlayback(url, 0,0);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LogUtil.logMessage("WordTranslatePopup_onCreate");
        contentLayout = findViewById(R.id.ll_content);
        emptyLayout = findViewById(R.id.ll_empty);
        wordText = findViewById(R.id.tv_word);
        wordText.setText(word);

        pronunciationText = findViewById(R.id.tv_pronunciation);
        playButton = findViewById(R.id.iv_play);
        translateText = findViewById(R.id.tv_translate);

        // The observer is attached before the request is made, so the result of this lookup
        // reaches it.
        observeTranslation();
        requestTranslation();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_word_translate;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * The player is released before the listener runs, so the caller sees the popup already
     * silent.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (player != null) {
            player.release();
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Needs onCreate to have run, because it writes to the bound views. The play button stays
     * hidden until the new result shows whether audio exists.
     */
    public void setWord(String word) {
        this.word = word;
        wordText.setText(word);
        pronunciationText.setText("");
        translateText.setText("");
        playButton.setVisibility(View.GONE);
        requestTranslation();
    }

    /**
     * Nothing is returned here; the result comes back through the wordTranslation observer.
     */
    private void requestTranslation() {
        viewModel.translateWord(word);
    }

    private void observeTranslation() {
        // The observer is tied to the activity's lifecycle, not the popup's.
        viewModel.wordTranslation.observe((ErshuBaseActivity) context, new Observer<WordTranslateBean>() {

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onChanged(WordTranslateBean wordTranslateBean) {

                if (wordTranslateBean != null && wordTranslateBean.isReturn()) {

                } else {
                    // Content is shown only when the dictionary has at least one part; a null
                    // bean, missing dict or empty parts list shows the empty layout instead.
                    if (wordTranslateBean != null && wordTranslateBean.getDict() != null &&
                            wordTranslateBean.getDict().getParts() != null && wordTranslateBean.getDict().getParts().size() > 0) {
                        contentLayout.setVisibility(VISIBLE);
                        emptyLayout.setVisibility(GONE);
                        WordTranslateBean.DictBean dictBean = wordTranslateBean.getDict();
                        // The two phonetics are joined with a full-width comma and bracketed. For
                        // example, phEn "x" and phAm "y" give "[ x，y ]", and phAm "y" alone gives
                        // "[ y ]".
                        if (StringUtil.isNotEmpty(dictBean.getPhEn()) || StringUtil.isNotEmpty(dictBean.getPhAm())) {
                            pronunciationText.setVisibility(VISIBLE);
                            String name = "";
                            if (StringUtil.isNotEmpty(dictBean.getPhEn())) {
                                name = dictBean.getPhEn();
                            }
                            if (StringUtil.isNotEmpty(dictBean.getPhAm())) {
                                if (StringUtil.isNotEmpty(name)) {
                                    name = name + "，" + dictBean.getPhAm();
                                } else {
                                    name = dictBean.getPhAm();
                                }
                            }
                            pronunciationText.setText("[ "+name+" ]");
                        } else {
                            pronunciationText.setVisibility(GONE);
                        }

                        // When audio exists, it plays as soon as the result arrives, and again on
                        // each tap.
                        if (StringUtil.isNotEmpty(wordTranslateBean.getSrcTts())) {
                            playButton.setVisibility(VISIBLE);
                            playSound(wordTranslateBean.getSrcTts());
                            playButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    playSound(wordTranslateBean.getSrcTts());
                                }
                            });
                        } else {
                            playButton.setVisibility(GONE);
                        }

                        // Each part adds its name, then " meaning;" for every meaning, then a
                        // newline. For example, part "n." with meanings a and b gives "n. a;
                        // b;\n". A part with no meanings adds no newline, so the next part
                        // continues on the same line.
                        String translate = "";
                        for (WordTranslateBean.DictBean.PartsBean partsBean: dictBean.getParts()) {
                            translate = translate + partsBean.getPart();
                            List<String> means = partsBean.getMeans();
                            if (means != null && means.size() > 0) {
                                for (String s: means) {
                                    translate = translate + " " + s + ";";
                                }
                                translate = translate + "\n";
                            }
                        }
                        translateText.setText(translate);
                        translateText.setVisibility(VISIBLE);

                    } else {
                        contentLayout.setVisibility(GONE);
                        emptyLayout.setVisibility(VISIBLE);
                    }
                }
            }
        });

    }

    /**
     * Called from onDismiss after the player has been released.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
