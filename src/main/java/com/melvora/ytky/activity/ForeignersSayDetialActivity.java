/*
 * Shows an article as a scrolling list and plays each sentence's audio in order through the shared
 * AmrPlayer, moving on by itself when a sentence ends. The articleDetail observer puts a blank
 * header item at index 0, so list positions, content indices and player indices all agree from 1
 * onward. It also builds a duration map per accent, and their sum sets the seek bar's range. The
 * play icon's tag holds the playback state: "0" stopped, "1" playing, "2" paused, and "3" paused
 * after an accent switch, which means the next press must seek. The usText tag picks the US voice
 * ("0") or the GB voice ("1"), and nearly every playback method reads both tags. elapsedBefore and
 * seekTo convert between a sentence index plus an offset and a point on the overall timeline, and
 * a word long-press pauses playback while a translation popup is open.
 */
package com.melvora.ytky.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.ForeignersSayDetailViewModel;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.TopicArticleDetailBean;
import com.melvora.ytky.bean.WordTranslateBean;
import com.melvora.ytky.databinding.ActivityForeignersSayDetialBinding;
import com.melvora.ytky.popup.TakeNotePopup;
import com.melvora.ytky.popup.WordTranslatePopup;
import com.melvora.ytky.popup.WordsDetailPopup;
import com.app.util.AmrPlayer;
import com.app.util.DeviceUtils;
import com.app.util.LogUtil;
import com.app.util.PrefsUtil;
import com.app.util.TimeUtils;
import com.melvora.ytky.view.WordTextview;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.adapter.MultiItemCommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.amqr.loadhelplib.LoadHelpView;
import com.lxj.xpopup.XPopup;
import com.melvora.ytky.view.xrecyclerview.adapter.MultiItemTypeSupport;

public class ForeignersSayDetialActivity extends ErshuBaseActivity<ForeignersSayDetailViewModel> implements View.OnClickListener, AmrPlayer.PlayListener
{


    /**
     * Set in createContentView, which must run before initData, because initData already uses
     * binding.
     */
    ActivityForeignersSayDetialBinding binding;
    /**
     * Null until the articleDetail observer fires; the header row, the note popup and the scroll
     * logic all read it.
     */
    TopicArticleDetailBean           article;
    private                  CommonAdapter adapter;

    /**
     * Replaced by the loaded list in the observer, which is also handed to the adapter, so adapter
     * positions index this list directly.
     */
    List<TopicArticleDetailBean.ContentListBean> contents = new ArrayList<>();
    AmrPlayer                                    player;
    /**
     * Sentence lengths for the US voice, keyed by content position (1 onward); each value is the
     * reported length plus 60.
     */
    HashMap<Integer, Long>                       usDurations = new HashMap<>();
    HashMap<Integer, Long>                       gbDurations = new HashMap<>();
    /**
     * Sum of all usDurations values; it is used as the seek bar maximum and the total-time label.
     */
    long                                         usTotalDuration;
    long                                         gbTotalDuration;
    TakeNotePopup                                takeNotePopup;
    /**
     * Set only when a word long-press paused running playback, so dismissing the popup resumes
     * only in that case.
     */
    boolean resumeAfterPopup;
    /**
     * The text view holding the current word highlight; resetting its text to a plain string drops
     * that styling.
     */
    WordTextview selectedTextview;
    WordTranslatePopup wordTranslatePopup;
    /**
     * Taken in initData so onDestroy can measure how long the screen stayed open.
     */
    long startTime;


    @Override
    protected void initData()
    {
        startTime = System.currentTimeMillis();
        // The player is a shared instance, so this screen registers itself as the listener that
        // receives progress and completion callbacks.
        player = AmrPlayer.getInstance();
        player.setListener(this);
        viewModel.setArticleId(getIntent().getStringExtra("articleId"));
        binding.baseTitle.titleText.setText("老外说");

        adapter = new MultiItemCommonAdapter<TopicArticleDetailBean.ContentListBean>(context, contents, new MultiItemTypeSupport<TopicArticleDetailBean.ContentListBean>()
        {
            @Override
            public int getLayoutId(int itemType)
            {
                // The view type is the layout resource id itself, so it is returned unchanged as
                // the layout to inflate.
                return itemType;
            }

            @Override
            public int getItemViewType(int position, TopicArticleDetailBean.ContentListBean s)
            {
                // Position 0 is always the header row, because the observer inserts a blank item
                // there.
                if (position == 0)
                {
                    return R.layout.view_article_head;
                } else
                {
                    return R.layout.item_article;
                }
            }

        })
        {
            @Override
            public void convert(BaseViewHolder holder, int position)
            {

                if (position == 0)
                {
                    // The header reads from the article rather than from contents, so it only
                    // binds once articleDetail has arrived.
                    holder.setText(R.id.tv_title, article.getTitleEn());
                    holder.setText(R.id.tv_readCount, article.getReadCount() + "");
                    holder.setText(R.id.tv_wordCount, article.getWordCount() + "词");

                } else
                {
                    TopicArticleDetailBean.ContentListBean item = contents.get(position);

                    WordTextview textEn = holder.getView(R.id.tv_textEn);
                    textEn.setText(item.getContentEn());
                    TextView textZh = holder.getView(R.id.tv_textZh);

                    textZh.setText(item.getContentZh());

                    // Content type 1 gets the bold serif font; both branches use the same 18dp
                    // size.
                    if (item.getContentType() == 1)
                    {
                        textEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                        textEn.setTypeface(ResourcesCompat.getFont(context, R.font.timesbd));
                    } else
                    {
                        textEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    }

                    if (item.isShowZH())
                    {
                        textZh.setVisibility(View.VISIBLE);
                    } else
                    {
                        textZh.setVisibility(View.GONE);
                    }

                    // isPlaying marks the sentence the player is currently on, and that sentence's
                    // English text is drawn in the main color.
                    if (item.isPlaying())
                    {
                        textEn.setTextColor(getResources().getColor(R.color.main_color));
                    } else
                    {
                        textEn.setTextColor(Color.parseColor("#27282E"));
                    }


                    textEn.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // If the row starts inside the list but runs past its bottom, the list
                            // scrolls so the row's top sits a tenth of the screen width below the
                            // list's top. For example, with top 900, a list height of 1000 and a
                            // width of 1080, it scrolls by 900 - 108 = 792. If the row's top is
                            // above the list, it scrolls back by that amount.
                            if (holder.getItemView().getTop() > 0 && holder.getItemView().getBottom() > binding.recycler.getHeight())
                            {
                                binding.recycler.smoothScrollBy(0, holder.getItemView().getTop() - DeviceUtils.getScreenWidth(context) / 10, null, 1000);
                            } else if (holder.getItemView().getTop() < 0)
                            {
                                binding.recycler.smoothScrollBy(0, holder.getItemView().getTop(), null, 1000);
                            }
                            TopicArticleDetailBean.ContentListBean item = contents.get(position);
                            // Tapping a sentence plays it from its start in the selected accent
                            // and moves the highlight to it.
                            startPlayback(voiceUrlOf(item), 0, position);
                        }
                    });

                    textEn.setOnWordLongClickListener(new WordTextview.OnWordLongClickListener()
                    {
                        @Override
                        public void onWordLongClick(String word, int start, int end)
                        {
                            // Clears the highlight left on the previously selected sentence before
                            // this one becomes the selection.
                            if (selectedTextview != null)
                            {
                                selectedTextview.setText(selectedTextview.getText().toString());
                            }
                            selectedTextview = textEn;
                            // Pauses only while playing (tag "1"), and records that the pause came
                            // from here.
                            if (binding.playIcon.getTag().equals("1"))
                            {
                                resumeAfterPopup = true;
                                pausePlayback();
                            }
                            // The popup is built once and kept, because it is shown with
                            // isDestroyOnDismiss(false); later long-presses only swap the word.
                            if (wordTranslatePopup == null)
                            {
                                wordTranslatePopup = new WordTranslatePopup(context, word, viewModel, new WordTranslatePopup.DismissListener()
                                {
                                    @Override
                                    public void onDismiss()
                                    {
                                        if (selectedTextview != null)
                                        {
                                            selectedTextview.setText(selectedTextview.getText().toString());
                                        }
                                        WordTranslateBean wordTranslateBean = new WordTranslateBean();
                                        wordTranslateBean.setReturn(true);
                                        // postValue is used so the update is delivered on the main
                                        // thread through LiveData.
                                        viewModel.wordTranslation.postValue(wordTranslateBean);

                                        // Resumes only if playback is still paused and this popup
                                        // caused the pause; if the user played or stopped in the
                                        // meantime, it does nothing.
                                        if (binding.playIcon.getTag().equals("2") && resumeAfterPopup)
                                        {
                                            resumeAfterPopup = false;
                                            resumePlayback();
                                        }
                                    }
                                });
                            } else
                            {
                                wordTranslatePopup.setWord(word);
                            }

                            new XPopup.Builder(context).autoOpenSoftInput(false).autoFocusEditText(false).isDestroyOnDismiss(false).asCustom(wordTranslatePopup).show();
                        }

                        @Override
                        public void onWordClick()
                        {

                        }
                    });

                }
            }
        };

        binding.recycler.setItemAnimator(new SlideInDownAnimator());
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);

    }

    @Override
    @RequiresApi(api = 26)
    public void onComplete(int index)
    {
        // contents includes the header, so the last sentence is at size - 1, and any earlier index
        // moves on to the next sentence.
        if (index < contents.size() - 1)
        {
            index = index + 1;
            TopicArticleDetailBean.ContentListBean item = contents.get(index);

            // Calls the player directly rather than startPlayback, so the play icon tag stays "1"
            // and the highlight is updated just below.
            player.startPlayback(voiceUrlOf(item), 0, index);

            contents.stream().forEach(item1 -> {
                item1.setPlaying(false);
            });
            contents.get(index).setPlaying(true);
            adapter.notifyDataSetChanged();
            // Scrolls one row past the new sentence so that it is fully in view.
            binding.recycler.smoothScrollToPosition(index + 1);
        } else
        {
            // After the last sentence, playback stops and the bar and label are pinned to the end
            // so they don't show a partial time.
            stopPlayback();

            binding.playingDurationText.setText(binding.totalDurationText.getText());
            binding.seekBar.setProgress(binding.seekBar.getMax());
        }
    }

    @Override
    public void onProgress(int index, long duration)
    {
        // The player reports an offset within the current sentence, and this turns it into a
        // position on the whole-article timeline.
        long currentDuration = elapsedBefore(index, duration);

        // Views are changed inside runOnUiThread, so the callback works whatever thread the player
        // uses to call it.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Positions past the seek bar maximum are clamped to the end, so the label never
                // goes beyond the total.
                if (currentDuration > binding.seekBar.getMax())
                {
                    binding.playingDurationText.setText(binding.totalDurationText.getText());
                    binding.seekBar.setProgress(binding.seekBar.getMax());
                } else
                {

                    binding.playingDurationText.setText(TimeUtils.formatDuration(currentDuration));
                    binding.seekBar.setProgress((int) currentDuration);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when the screen opened with request code 200 returns 201, and only while a
        // note popup exists; it then hides the member tip and stores memberLevel 1.
        if (requestCode == 200 && resultCode == 201)
        {
            if (takeNotePopup != null)
            {
                takeNotePopup.setMemberTipGONE();
                PrefsUtil.putInt(context, "memberLevel", 1);
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v)
    {
        if (v == binding.takeNoteIcon)
        {
            // A new popup is built on each tap and destroyed on dismiss; the field keeps the
            // latest one so onActivityResult can reach it.
            takeNotePopup = new TakeNotePopup(context, article.getTopicId() + "", viewModel);
            new XPopup.Builder(context).autoOpenSoftInput(false).autoFocusEditText(false).isDestroyOnDismiss(true).asCustom(takeNotePopup).show();
        } else if (v == binding.usText)
        {
            // A tag of "0" means US is already selected, so tapping it again changes nothing.
            if (binding.usText.getTag().equals("0"))
            {
                return;
            }
            binding.usText.setTag("0");
            binding.usText.setTextColor(Color.parseColor("#ffffff"));
            binding.usText.setBackground(getResources().getDrawable(R.drawable.bg_00a796_radius24));
            binding.enText.setTextColor(Color.parseColor("#ffa7a7a7"));
            binding.enText.setBackground(null);
            String flag = (String) binding.playIcon.getTag();
            // While playing, the new accent restarts at the same seek bar position; seekTo picks
            // the sentence from the new accent's duration map. While paused, tag "3" makes the
            // next play press seek instead of resuming the old stream.
            if (flag.equals("1"))
            {
                seekTo(binding.seekBar.getProgress());
            } else if (flag.equals("2"))
            {
                binding.playIcon.setTag("3");
            }

        } else if (v == binding.enText)
        {
            if (binding.usText.getTag().equals("1"))
            {
                return;
            }
            binding.usText.setTag("1");
            binding.enText.setTextColor(Color.parseColor("#ffffff"));
            binding.enText.setBackground(getResources().getDrawable(R.drawable.bg_00a796_radius24));

            binding.usText.setTextColor(Color.parseColor("#ffa7a7a7"));
            binding.usText.setBackground(null);
            String flag = (String) binding.playIcon.getTag();
            if (flag.equals("1"))
            {
                seekTo(binding.seekBar.getProgress());
            } else if (flag.equals("2"))
            {
                binding.playIcon.setTag("3");
            }

        } else if (v == binding.translateLayout)
        {
            // The translate tag "0" means translations are hidden; the toggle flips every
            // sentence's showZH flag and redraws the list.
            if (binding.translateIcon.getTag().equals("0"))
            {
                binding.translateIcon.setTag("1");
                binding.translateIcon.setBackground(getResources().getDrawable(R.drawable.ic_translate_click));
                contents.stream().forEach(item -> {
                    item.setShowZH(true);
                });
                adapter.notifyDataSetChanged();
            } else
            {
                binding.translateIcon.setTag("0");
                binding.translateIcon.setBackground(getResources().getDrawable(R.drawable.ic_translate_normal));
                contents.stream().forEach(item -> {
                    item.setShowZH(false);
                });
                adapter.notifyDataSetChanged();
            }

            // Finds the last sentence marked as playing, or 0 if none is, and scrolls one row past
            // it so the toggle doesn't lose the reading position.
            int index = 0;
            for (int i = 0; i < contents.size(); i++)
            {
                if (contents.get(i).isPlaying())
                {
                    index = i;
                }
            }
            binding.recycler.smoothScrollToPosition(index + 1);

        } else if (v == binding.playIcon)
        {
            String tag = (String) binding.playIcon.getTag();
            if (tag.equals("0"))
            {
                // From stopped, playback starts at index 1, the first real sentence; this needs
                // the article loaded with at least one sentence.
                TopicArticleDetailBean.ContentListBean item = contents.get(1);
                startPlayback(voiceUrlOf(item), 0, 1);
            } else if (tag.equals("1"))
            {
                pausePlayback();
            } else if (tag.equals("2"))
            {
                resumePlayback();
            } else if (tag.equals("3"))
            {
                // Tag "3" starts the newly chosen accent from the current seek bar position.
                seekTo(binding.seekBar.getProgress());
            }
        }
    }

    private void showWordDetail(String word)
    {
        WordsDetailPopup wordsDetailPopup = new WordsDetailPopup(context, null);
        new XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(wordsDetailPopup).show();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Only stays of 10 seconds or more are reported, in whole seconds; for example, 25,400 ms
        // is sent as "25".
        long duration = System.currentTimeMillis() - startTime;
        if (duration < 1000 * 10)
        {
            return;
        }
        viewModel.recordEvent(viewModel.getArticleId(), duration / 1000 + "");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (player != null)
        {
            // Leaving the screen releases the player and sets the icon back to stopped, so coming
            // back does not continue playback.
            stopPlayback();
        }
    }

    @Override
    protected View createContentView()
    {
        binding = ActivityForeignersSayDetialBinding.inflate(getLayoutInflater());
        // Wraps llParent so the base class can show its loading and error views over the content.
        loadHelpView = new LoadHelpView(binding.llParent);
        return binding.getRoot();
    }

    @Override
    protected void loadContent()
    {
        // Posts the loading state first, then requests the article; the result arrives in the
        // articleDetail observer.
        viewModel.loadingState.postValue(null);
        viewModel.loadArticleDetail(viewModel.getArticleId());
    }

    @Override
    protected void setupListeners()
    {
        binding.takeNoteIcon.setOnClickListener(this);
        binding.translateLayout.setOnClickListener(this);
        binding.playIcon.setOnClickListener(this);
        binding.usText.setOnClickListener(this);
        binding.enText.setOnClickListener(this);
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener()
        {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position)
            {
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            // Seeks only when the user lets go of the thumb, not while dragging it.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    protected void bindListeners()
    {
        viewModel.articleDetail.observe(this, articleDetailBean -> {
            article = articleDetailBean;
            viewModel.setGuideLink(articleDetailBean.getGuideLink());
            // The loaded list becomes contents and gets a blank header inserted at 0, so each
            // sentence's index matches its list position.
            contents = articleDetailBean.getContentList();
            TopicArticleDetailBean.ContentListBean head = new TopicArticleDetailBean.ContentListBean();
            contents.add(0, head);

            adapter.setData(contents);
            adapter.notifyDataSetChanged();

            usDurations.clear();
            gbDurations.clear();
            // Starts at 1 to skip the header. For example, US lengths 3000 and 4500 give {1: 3060,
            // 2: 4560} and a total of 7620.
            for (int i = 1; i < contents.size(); i++)
            {
                TopicArticleDetailBean.ContentListBean item = contents.get(i);
                usDurations.put(i, (long) (item.getUsVoiceLen() + 60));
                usTotalDuration += item.getUsVoiceLen() + 60;
                gbDurations.put(i, (long) (item.getGbVoiceLen() + 60));
                gbTotalDuration += item.getGbVoiceLen() + 60;
            }
            binding.playingDurationText.setText("0:00");
            binding.totalDurationText.setText(TimeUtils.formatDuration(usTotalDuration));
            // The seek bar range always comes from the US total, whichever accent is selected.
            binding.seekBar.setMax((int) usTotalDuration);
            usDurations.entrySet().stream().sorted(Map.Entry.comparingByKey());
            gbDurations.entrySet().stream().sorted(Map.Entry.comparingByKey());


        });
    }

    @Override
    protected Class<ForeignersSayDetailViewModel> getViewModelClass()
    {
        return ForeignersSayDetailViewModel.class;
    }

    /**
     * Adds up the lengths of the entries the iterator yields before targetIndex, then adds the
     * offset within that sentence. With {1: 3060, 2: 4560}, index 2 and offset 1000, it returns
     * 3060 + 1000 = 4060. If the index isn't in the map, it returns the sum of every entry.
     */
    @SuppressLint("NewApi")
    private long elapsedBefore(int targetIndex, long targetDuration)
    {
        long duration = 0;
        Iterator<Map.Entry<Integer, Long>> iterator;
        if (binding.usText.getTag().equals("0"))
        {
            iterator = usDurations.entrySet().iterator();
        } else
        {
            iterator = gbDurations.entrySet().iterator();
        }


        while (iterator.hasNext())
        {
            Map.Entry<Integer, Long> entry = iterator.next();
            Integer index = entry.getKey();
            Long itemDur = entry.getValue();
            // The Integer key is unboxed for this comparison, so it compares by value.
            if (index == targetIndex)
            {
                duration = duration + targetDuration;
                break;
            }
            duration = duration + itemDur;
        }
        return duration;
    }

    private String voiceUrlOf(TopicArticleDetailBean.ContentListBean item)
    {
        // The usText tag picks the voice: "0" gives the US recording, any other value the GB one.
        return binding.usText.getTag().equals("0") ? item.getUsVoiceUrl() : item.getGbVoiceUrl();
    }

    @SuppressLint("NewApi")
    private void pausePlayback()
    {
        LogUtil.logMessage("pause");
        // Tag "2" marks the paused state, which the play button and the popup dismiss handler
        // check before resuming.
        binding.playIcon.setTag("2");
        binding.playIcon.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        player.pause();
    }

    @SuppressLint("NewApi")
    private void resumePlayback()
    {
        LogUtil.logMessage("restart");
        binding.playIcon.setBackground(getResources().getDrawable(R.drawable.ic_voice_pause));
        binding.playIcon.setTag("1");
        player.resume();
    }

    /**
     * Does the reverse of elapsedBefore: it walks the lengths until it reaches the sentence
     * containing the position, then starts there at the remaining offset. With {1: 3060, 2: 4560},
     * 5000 starts sentence 2 at 1940. The comparison is strict, so exactly 3060 starts sentence 2
     * at 0. A position at or beyond the total starts nothing.
     */
    private void seekTo(long duration)
    {

        long total = 0;
        Iterator<Map.Entry<Integer, Long>> iterator;
        if (binding.usText.getTag().equals("0"))
        {
            iterator = usDurations.entrySet().iterator();
        } else
        {
            iterator = gbDurations.entrySet().iterator();
        }

        while (iterator.hasNext())
        {
            Map.Entry<Integer, Long> entry = iterator.next();
            Integer status = entry.getKey();
            Long value = entry.getValue();
            if (total + value > duration)
            {
                TopicArticleDetailBean.ContentListBean item = contents.get(status);
                long start = duration - total;
                startPlayback(voiceUrlOf(item), start, status);
                // Scrolls to the sentence's own list position, because contents and the list share
                // indices.
                binding.recycler.smoothScrollToPosition(status);
                break;
            }
            total = total + value;
        }
    }

    @SuppressLint("NewApi")
    private void startPlayback(String voiceUrl, long start, int index)
    {
        LogUtil.logMessage("start");
        // Tag "1" marks the playing state before the player starts, so the other handlers see it
        // as playing right away.
        binding.playIcon.setTag("1");

        binding.playIcon.setBackground(getResources().getDrawable(R.drawable.ic_voice_pause));

        player.startPlayback(voiceUrl, start, index);

        // Only one sentence at a time is marked as playing; the full redraw updates every row's
        // color.
        contents.stream().forEach(item -> {
            item.setPlaying(false);
        });

        contents.get(index).setPlaying(true);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NewApi")
    private void stopPlayback()
    {
        LogUtil.logMessage("stop");
        binding.playIcon.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        binding.playIcon.setTag("0");
        // Releases the player rather than pausing it, so only a new start can play again; tag "0"
        // makes the next press start from sentence 1.
        player.release();
    }

}
