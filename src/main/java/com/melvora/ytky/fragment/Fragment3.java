/*
 * Shows a ranked list of voice works with pull-to-refresh and load-more, plays each work's clip
 * inline, and lets the user follow, like, comment on, vote for and share each work. The adapter's
 * convert binds every row from worksList and installs click handlers that call Fragment3ViewModel.
 * The LiveData observers registered in initLayout write the server results back into worksList and
 * redraw the list. Playback state is shared through playButton, seekBar, playingDurationText,
 * totalDurationText and playingPosition, which the AmrPlayer progress and completion callbacks
 * write through. A play icon's String tag holds its state: "0" stopped, "1" playing, "2" paused.
 */
package com.melvora.ytky.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.OthersMainPageActivity;
import com.melvora.ytky.activity.TopicExerciseActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.FollowingBean;
import com.melvora.ytky.bean.ShareDataBean;
import com.melvora.ytky.bean.UserLikeBean;
import com.melvora.ytky.bean.WorksDetailBean;
import com.melvora.ytky.bean.WorksIsDeleteBean;
import com.melvora.ytky.bean.WorksRankBean;
import com.melvora.ytky.bean.WorksVoteDetailBean;
import com.melvora.ytky.databinding.Fragment3Binding;
import com.melvora.ytky.fragment.viewModel.Fragment3ViewModel;
import com.melvora.ytky.popup.RankVotePopup;
import com.melvora.ytky.popup.SharePopup;
import com.melvora.ytky.popup.WorkCommentPopup;
import com.app.util.TimeUtils;
import com.app.util.DeviceUtils;
import com.app.util.AmrPlayer;
import com.app.util.AnimationUtils;
import com.app.util.GlideImageLoader;
import com.app.util.DensityUtil2;
import com.app.util.DebugLog;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.anims.animators.SlideInDownAnimator;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.amqr.loadhelplib.LoadHelpView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;

public class Fragment3 extends ErshuBaseFragment<Fragment3ViewModel> implements AmrPlayer.PlayListener {

    /**
     * Assigned in createRootView; every other method reaches the layout's views through this
     * binding.
     */
    Fragment3Binding binding;
    private CommonAdapter adapter;
    /**
     * playButton is the play icon of the row whose clip is current; likeIcon is the last tapped
     * like image; voteIcon is the last tapped vote icon, read later by the vote popup callback.
     */
    ImageView playButton, likeIcon, voteIcon;
    SeekBar seekBar;
    /**
     * The playing row's elapsed and total duration labels, plus the last tapped vote label, whose
     * tag holds that row's vote count as a string.
     */
    TextView playingDurationText, totalDurationText, voteText;
    /**
     * Shared with the adapter; the rankList observer replaces this reference with the list the
     * view model delivers.
     */
    List<WorksRankBean> worksList = new ArrayList<>();
    /**
     * Adapter position of the row whose clip was last started or seeked; -1 means no row has been
     * chosen yet.
     */
    int playingPosition = -1;
    int startPosition = 0;

    AmrPlayer player;

    @Override
    protected void initEvents() {

    }


    @Override
    protected View createRootView() {
        binding = Fragment3Binding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.refreshLayout);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with result code 201 is handled: the returned "position" extra
        // (default 0) is removed from the list and the list is redrawn.
        switch (requestCode) {
            case 200:
                if (resultCode == 201) {
                    int position = data.getIntExtra("position", 0);
                    worksList.remove(position);
                    adapter.setData(worksList);
                    adapter.notifyDataSetChanged();
                }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps audio from continuing while the fragment is not in the foreground;
        // pauseCurrentVoice acts only if a clip is actually playing.
        pauseCurrentVoice();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recycler.getLayoutManager();

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dY) {
                super.onScrolled(recyclerView, dx, dY);
            }

        });
        // Refresh callbacks: onLoadMore requests rank with "1" and onRefresh with "0".
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.loadRank("1");
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Playback is stopped before reloading because the playback fields refer to row
                // views that the new data will rebind.
                if (playButton != null) {
                    stopVoice(playButton);
                }
                viewModel.loadRank("0");
            }
        });
    }


    @Override
    protected void initViews() {
        // The fragment has its own player, so setting this fragment as listener routes every
        // progress and completion callback here.
        player = AmrPlayer.getInstance();
        // The fragment passes itself as the listener, so onProgress and onComplete receive this
        // player's callbacks until onDestroy clears them.
        player.setListener(this);
        applyHeaderHeight();

        // Rows are recycled, so convert must reset every view state it touches; each branch below
        // sets both the visible and the hidden case.
        adapter = new CommonAdapter<WorksRankBean>(context, R.layout.item_ranking, worksList) {

            @Override
            public void convert(BaseViewHolder holder, int position) {

                WorksRankBean bean = worksList.get(position);
                LinearLayout llTop = holder.getView(R.id.ll_top);
                LinearLayout contentLayout = holder.getView(R.id.ll_content);
                RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();

                // Every position, including the first three, hides the top block and uses a zero
                // top margin on the content area.
                if (position == 0) {
                    llTop.setVisibility(View.GONE);
                    ll.topMargin = 0;
                } else if (position == 1 || position == 2) {
                    llTop.setVisibility(View.GONE);
                    ll.topMargin = 0;
                } else {
                    llTop.setVisibility(View.GONE);
                    ll.topMargin = 0;
                }

                contentLayout.setLayoutParams(ll);

                contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the content opens the topic's exercise screen, passing the topic
                        // id as a string.
                        launchActivity(new Intent(context, TopicExerciseActivity.class)
                                .putExtra("topicId", "" + bean.getTopicId()));
                    }
                });

                ImageView imageView = holder.getView(R.id.iv_head);
                // The avatar loads as a circle, with a grey circle drawable used when loading
                // fails.
                GlideImageLoader.loadCircleUrlWithError(context, bean.getAvatar(), imageView, R.drawable.bg_circle_cccccc);

                TextView textView = holder.getView(R.id.tv_name);
                ImageView memberTag = holder.getView(R.id.iv_member_tag);
                ImageView aureole = holder.getView(R.id.iv_aureole);

                // A member level above 0 colours the name with the main colour and shows the
                // member tag; 0 or below uses grey-black text and hides the tag.
                if (bean.getMemberLevel() > 0) {
                    //会员
                    textView.setTextColor(getResources().getColor(R.color.main_color));
                    memberTag.setVisibility(View.VISIBLE);
                } else {
                    //非会员
                    textView.setTextColor(Color.parseColor("#ff27282e"));
                    memberTag.setVisibility(View.GONE);
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                // The avatar is 45dp square when the aureole view is shown and 49dp otherwise.
                if (bean.isIsAureole()) {
                    aureole.setVisibility(View.VISIBLE);
                    layoutParams.width = DensityUtil2.dpToPx(context, 45);
                    layoutParams.height = DensityUtil2.dpToPx(context, 45);
                } else {
                    aureole.setVisibility(View.GONE);
                    layoutParams.width = DensityUtil2.dpToPx(context, 49);
                    layoutParams.height = DensityUtil2.dpToPx(context, 49);
                }
                imageView.setLayoutParams(layoutParams);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, OthersMainPageActivity.class)
                                .putExtra("userId", "" + bean.getUserId()));
                    }
                });

                ImageView shareView = holder.getView(R.id.iv_share);
                shareView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSharePopup(bean.getShareData());

                    }
                });
                holder.setText(R.id.tv_name, bean.getNickname());
                // Gender 0 shows the first label and any other value the second, followed by the
                // age and the language level label.
                holder.setText(R.id.tv_gender, (bean.getGender() == 0 ? "男" : "女") + "·" + bean.getAge() + "岁  " + bean.getLangLevelLabel());
                holder.setText(R.id.tv_worksTitle, bean.getWorksTitle());
                holder.setText(R.id.tv_topicTitle, bean.getTopicTitle());

                ImageView playView = holder.getView(R.id.iv_play);

                TextView pDurationView = holder.getView(R.id.tv_palyingDuration);
                pDurationView.setText("0:00");
                TextView tDurationView = holder.getView(R.id.tv_totalDuration);
                // voiceLen is in seconds and is converted to milliseconds for formatting; for
                // example 65 becomes 65000 ms.
                tDurationView.setText(TimeUtils.formatDuration(bean.getVoiceLen() * 1000));
                SeekBar bar = holder.getView(R.id.seekbar);
                // A recycled view that still holds playback hands it to views that are not shown,
                // so the clip keeps its state without moving another item's bar.
                if (playView == playButton && position != playingPosition) {
                    ImageView hiddenButton = new ImageView(context);
                    hiddenButton.setTag(playButton.getTag());
                    SeekBar hiddenBar = new SeekBar(context);
                    hiddenBar.setMax(bar.getMax());
                    playButton = hiddenButton;
                    Fragment3.this.seekBar = hiddenBar;
                    playingDurationText = new TextView(context);
                }
                // A row counts as the playing row only when its position matches playingPosition
                // and a button is tracked; it then takes the tracked button's tag, and every other
                // row starts as "0" with the play icon.
                boolean isPlayingRow = position == playingPosition && playButton != null;
                String playState = isPlayingRow ? (String) playButton.getTag() : "0";
                playView.setTag(playState);
                playView.setBackgroundResource(playState.equals("1") ? R.drawable.ic_voice_pause : R.drawable.ic_voice_play);
                // The playback fields are repointed at this row's fresh views, so later progress
                // callbacks move the bar that is on screen.
                if (isPlayingRow) {
                    playButton = playView;
                    Fragment3.this.seekBar = bar;
                    playingDurationText = pDurationView;
                    totalDurationText = tDurationView;
                }
                // The bar's max is the clip length in milliseconds and its progress comes from the
                // bean, so scrolling a row back into view restores how far it had played.
                bar.setMax(bean.getVoiceLen() * 1000);
                bar.setProgress(bean.getProgress());

                TextView unfollow = holder.getView(R.id.tv_follow);

                if (bean.getFollowStatus() == 0) {//0：未关注；1：粉丝；2：我的关注；3：互相关注
                    unfollow.setText("关注");
                    unfollow.setTextColor(getResources().getColor(R.color.main_color));
                    unfollow.setBackgroundResource(R.drawable.follow_bg);
                } else if (bean.getFollowStatus() == 1) {
                    unfollow.setText("回关");
                    unfollow.setTextColor(getResources().getColor(R.color.main_color));
                    unfollow.setBackgroundResource(R.drawable.follow_bg);
                } else if (bean.getFollowStatus() == 2) {
                    unfollow.setText("已关注");
                    unfollow.setTextColor(Color.parseColor("#ffa7a7a7"));
                    unfollow.setBackgroundResource(R.drawable.unfollow_bg);

                } else {
                    unfollow.setText("已互粉");
                    unfollow.setTextColor(Color.parseColor("#ffa7a7a7"));
                    unfollow.setBackgroundResource(R.drawable.unfollow_bg);
                }

                unfollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is sent along, but the followResult observer matches rows
                        // by user id rather than by position.
                        viewModel.followUser("" + bean.getUserId(), position);
                    }
                });

                // The follow button is hidden on the logged-in user's own works.
                if (MyApplication.getInstance().getLoginBean().getUserId() == bean.getUserId()) {
                    unfollow.setVisibility(View.GONE);
                } else {
                    unfollow.setVisibility(View.VISIBLE);
                }

                ImageView likeImage = holder.getView(R.id.iv_like);

                if (bean.isIsLike()) {
                    likeImage.setBackgroundResource(R.drawable.ic_like);
                } else {
                    likeImage.setBackgroundResource(R.drawable.ic_unlike);
                }
                if (bean.getLikeCount() > 0) {
                    holder.setText(R.id.tv_likeCount, "" + bean.getLikeCount());
                } else {
                    holder.setText(R.id.tv_likeCount, "喜欢");
                }


                LinearLayout ll_like = holder.getView(R.id.ll_like);
                ll_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Likes are shown optimistically: the icon and count change immediately
                        // from the bean's current values, while the bean itself is updated only
                        // when the userLike2 result arrives.
                        likeIcon = likeImage;
                        int likeCount = bean.getLikeCount();

                        if (bean.isIsLike()) {
                            likeImage.setBackgroundResource(R.drawable.ic_unlike);
                            // For example, a liked work with count 1 becomes unliked with count 0,
                            // which shows the text label instead of a number.
                            likeCount--;
                        } else {
                            likeImage.setBackgroundResource(R.drawable.ic_like);

                            likeCount++;
                        }
                        if (likeCount > 0) {
                            holder.setText(R.id.tv_likeCount, "" + likeCount);
                        } else {
                            holder.setText(R.id.tv_likeCount, "喜欢");
                        }

                        AnimationUtils.bounceScale(likeIcon, true);
                        // The "1" argument is passed unchanged to likeWorks; the position lets the
                        // result observer find the row.
                        viewModel.likeWorks("" + bean.getWorksId(), "1", position);
                    }
                });

                if (bean.getCommentCount() > 0) {
                    holder.setText(R.id.tv_commentCount, "" + bean.getCommentCount());
                } else {
                    holder.setText(R.id.tv_commentCount, "评论");
                }

                LinearLayout ll_comment = holder.getView(R.id.ll_comment);
                ll_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Type 1 asks for the work's detail; the worksDetail observer answers type
                        // 1 by opening the comment popup.
                        viewModel.loadWorksDetail("" + bean.getWorksId(), 1, position);
                    }
                });

                LinearLayout ll_vote = holder.getView(R.id.ll_vote);
                ImageView iv_vote = holder.getView(R.id.iv_vote_icon);
                TextView tv_vote = holder.getView(R.id.tv_vote);
                if (bean.getVoteBtn() == 1) {

                    ll_vote.setVisibility(View.VISIBLE);
                } else {
                    ll_vote.setVisibility(View.GONE);
                }

                // The vote count is stored as a string tag so the vote popup callback can compute
                // the new count from it.
                tv_vote.setTag("" + bean.getVoteCount());
                //是否投票
                if (bean.isVote()) {
                    iv_vote.setBackgroundResource(R.drawable.ic_vote);
                    tv_vote.setTextColor(getResources().getColor(R.color.main_color));
                    tv_vote.setText("已投票(" + bean.getVoteCount() + ")");

                } else {
                    iv_vote.setBackgroundResource(R.drawable.ic_un_vote);
                    tv_vote.setTextColor(Color.parseColor("#A7A7A7"));
                    if (bean.getVoteCount() > 0) {
                        tv_vote.setText("投票" + "(" + bean.getVoteCount() + ")");
                    } else {
                        tv_vote.setText("投票");
                    }
                }

                ll_vote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // These widgets are stored before the request so that the vote popup,
                        // opened when the type 2 detail arrives, updates this row's views.
                        voteText = tv_vote;
                        voteIcon = iv_vote;
                        viewModel.loadWorksDetail("" + bean.getWorksId(), 2, position);
                    }
                });


                bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Dropping the thumb on another row first stops the clip that is playing
                        // there, then makes this row current and plays from the dropped position.
                        if (playButton != null && playButton != playView) {
                            stopVoice(playButton);
                        }
                        playingPosition = position;
                        playButton = playView;
                        Fragment3.this.seekBar = bar;
                        playingDurationText = pDurationView;
                        totalDurationText = tDurationView;
                        Fragment3.this.playVoice(playButton, bean.getVoiceUrl(), seekBar.getProgress(), position);
                    }
                });

                ImageView back = holder.getView(R.id.iv_return);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // At position 0 there is nothing to rewind, so the tap is ignored.
                        if (bar.getProgress() == 0) {
                            return;
                        }
                        // Rewinds 5 seconds, clamped to 0: a progress of 12000 ms becomes 7000,
                        // and 3000 ms becomes 0.
                        long time = bar.getProgress() > 5 * 1000 ? bar.getProgress() - 5 * 1000 : 0;
                        bar.setProgress((int) time);
                        // As with seeking, another row's clip is stopped before this row becomes
                        // current and plays from the new position.
                        if (playButton != null && playButton != playView) {
                            stopVoice(playButton);
                        }
                        playingPosition = position;
                        playButton = playView;
                        Fragment3.this.seekBar = bar;
                        playingDurationText = pDurationView;
                        totalDurationText = tDurationView;
                        playVoice(playView, bean.getVoiceUrl(), bar.getProgress(), position);

                    }
                });

                playView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String tag = (String) playView.getTag();
                        // Tag "0" means not playing; any tracked clip is released first so only
                        // one plays at a time.
                        if (tag.equals("0")) {//没有播放
                            //停止正在播放的
                            if (playButton != null) {
                                stopVoice(playButton);
                            }
                            playingPosition = position;

                            // A bar at max means the clip finished (onComplete sets progress to
                            // max), so playback restarts from 0 instead of at the end.
                            if (bar.getProgress() == bar.getMax()) {

                                playVoice(playView, bean.getVoiceUrl(), 0, position);

                            } else {
                                playVoice(playView, bean.getVoiceUrl(), bar.getProgress(), position);
                            }
                        } else if (tag.equals("1")) {
                            pauseVoice(playView);

                        } else if (tag.equals("2")) {
                            resumeVoice(playView);
                        }

                        // After any of the three actions this row's views become the targets for
                        // progress and completion callbacks.
                        playButton = playView;
                        Fragment3.this.seekBar = bar;
                        playingDurationText = pDurationView;
                        totalDurationText = tDurationView;
                    }
                });
            }
        };

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);

        binding.recycler.setItemAnimator(new SlideInDownAnimator());
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
        binding.refreshLayout.setEnableAutoLoadMore(true);
    }


    @Override
    protected void initLayout() {
        // A null list is ignored; otherwise the delivered list becomes worksList itself, so the
        // fragment and adapter share one list.
        viewModel.rankList.observe(this, new Observer<List<WorksRankBean>>() {
            @Override
            public void onChanged(List<WorksRankBean> rankBeans) {
                if (rankBeans == null) {
                    return;
                }
                worksList = rankBeans;
                adapter.setData(worksList);
                adapter.notifyDataSetChanged();

            }
        });
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable final Boolean result) {
                // Both the refresh and the load-more indicators are finished whatever the Boolean
                // value is.
                finishLoading();
            }
        });

        viewModel.userLike2.observe(this, new Observer<UserLikeBean>() {
            @Override
            public void onChanged(UserLikeBean bean) {
                if (bean != null) {
                    // The local like count is adjusted by one in the direction the server reports,
                    // and collectChanged is posted on the application-level view model.
                    int count = worksList.get(bean.getPosition()).getLikeCount();

                    if (bean.isStatus()) {
                        worksList.get(bean.getPosition()).setLikeCount(count + 1);
                        worksList.get(bean.getPosition()).setIsLike(true);
                    } else {
                        worksList.get(bean.getPosition()).setLikeCount(count - 1);
                        worksList.get(bean.getPosition()).setIsLike(false);
                    }
                    adapter.setData(worksList);
                    adapter.notifyDataSetChanged();
                    MyApplication.getViewModel().collectChanged.postValue(true);
                }
            }
        });
        viewModel.followResult.observe(this, new Observer<FollowingBean>() {
            @Override
            public void onChanged(FollowingBean result) {

                MyApplication.getViewModel().followChangedEvent.postValue(true);

                // Every row by the same author is updated, since one user can have several ranked
                // works.
                for (int i = 0; i < worksList.size(); i++) {
                    if (worksList.get(i).getUserId() == result.getTargetId()) {
                        worksList.get(i).setFollowStatus(result.getStatus());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.deleteStatus.observe(this, new Observer<WorksIsDeleteBean>() {
            @Override
            public void onChanged(WorksIsDeleteBean isDeleteBean) {
                // The work at the reported position is removed and the list redrawn.
                worksList.remove(isDeleteBean.getPosition());
                adapter.setData(worksList);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.worksDetail.observe(this, new Observer<WorksDetailBean>() {
            @Override
            public void onChanged(WorksDetailBean worksDetailBean) {
                // Type 1 opens the comment popup and type 2 the vote popup anchored at the last
                // tapped vote label; any other type does nothing.
                if (worksDetailBean.getType() == 1) {
                    showCommentPopup("" + worksDetailBean.getWorksId());
                } else if (worksDetailBean.getType() == 2) {
                    showVotePopup("" + worksDetailBean.getWorksId(), worksDetailBean.getUserId(), voteText, worksDetailBean.getPosition());
                }
            }
        });
    }

    @Override
    protected Class<Fragment3ViewModel> getViewModelClass() {
        return Fragment3ViewModel.class;
    }

    @SuppressLint("NewApi")
    private void playVoice(ImageView playView, String url, long progress, int position) {
        playView.setTag("1");
        playView.setBackground(getResources().getDrawable(R.drawable.ic_voice_pause));
        player.startPlayback(url, progress, position);
    }

    @SuppressLint("NewApi")
    private void stopVoice(ImageView playButton) {
        DebugLog.logMessage("stop");
        playButton.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        playButton.setTag("0");
        player.release();
    }

    @SuppressLint("NewApi")
    private void pauseVoice(ImageView playButton) {
        DebugLog.logMessage("pause");
        playButton.setTag("2");
        playButton.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        player.pause();

    }

    @SuppressLint("NewApi")
    private void resumeVoice(ImageView playButton) {
        DebugLog.logMessage("restart");
        playButton.setBackground(getResources().getDrawable(R.drawable.ic_voice_pause));
        playButton.setTag("1");
        player.resume();
    }


    private void showSharePopup(ShareDataBean data) {
        // The share popup is built around the hosting activity and destroyed when dismissed.
        SharePopup rankPlayPopup = new SharePopup((ErshuBaseActivity) context, data, null);
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .asCustom(rankPlayPopup)
                .show();
    }

    /**
     * Attaches the vote popup 20dp below the given view with no shadows; its callback updates the
     * stored vote views and worksList at the given position, then redraws.
     */
    private void showVotePopup(String worksId, int userId, View view, int position) {

        ((AttachPopupView) new XPopup.Builder(getContext())
                .hasStatusBarShadow(false)
                .hasShadowBg(false)
                .offsetY(DensityUtil2.dpToPx(context, 20))
                .atView(view)
                .asCustom(new RankVotePopup(context, worksId, userId, viewModel, new RankVotePopup.VoteCallback() {
                    @Override
                    public void onVoteChanged(WorksVoteDetailBean voteDetailBean) {

                        String voteStr = "投票";
                        // The icon, colour and label prefix follow isAlreadyVoted, and the list
                        // entry's vote flag is set to match.
                        if (voteDetailBean.isAlreadyVoted()) {
                            voteIcon.setBackgroundResource(R.drawable.ic_vote);
                            voteText.setTextColor(getResources().getColor(R.color.main_color));
                            voteStr = "已投票";
                            worksList.get(position).setVote(true);
                        } else {
                            voteIcon.setBackgroundResource(R.drawable.ic_un_vote);
                            voteText.setTextColor(Color.parseColor("#A7A7A7"));
                            worksList.get(position).setVote(false);
                        }

                        String tag = (String) voteText.getTag();

                        // isVoted adds one to the tagged count: tag "3" shows 4 and stores "4".
                        // Otherwise one is removed, and a result of 0 or less shows the bare label
                        // with tag "0", so tag "1" gives 0.
                        if (voteDetailBean.isVoted()) {
                            voteText.setText(voteStr + "(" + (Integer.parseInt(tag) + 1) + ")");
                            voteText.setTag("" + (Integer.parseInt(tag) + 1));
                            worksList.get(position).setVoteCount((Integer.parseInt(tag) + 1));
                        } else {
                            if ((Integer.parseInt(tag) - 1) <= 0) {
                                voteText.setText("投票");
                                voteText.setTag("0");
                                worksList.get(position).setVoteCount(0);
                            } else {
                                voteText.setText(voteStr + "(" + (Integer.parseInt(tag) - 1) + ")");
                                voteText.setTag("" + (Integer.parseInt(tag) - 1));
                                worksList.get(position).setVoteCount((Integer.parseInt(tag) - 1));
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                })))
                .show();
    }
    private void showCommentPopup(String worksId) {

        WorkCommentPopup pop = new WorkCommentPopup<>(context, worksId, viewModel);
        new XPopup.Builder(context)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .asCustom(pop)
                .show();
    }

    @Override
    public void onComplete(int position) {
        stopVoice(playButton);
        playingDurationText.setText(totalDurationText.getText());
        seekBar.setProgress(seekBar.getMax());
        worksList.get(position).setProgress(seekBar.getMax());
    }

    @Override
    public void onProgress(int position, long progress) {
        ((ErshuBaseActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress beyond the clip length is clamped: with max 65000, a report of 65200
                // sets the bar to 65000 and shows the total duration text.
                if (progress > seekBar.getMax()) {
                    playingDurationText.setText(totalDurationText.getText());
                    seekBar.setProgress(seekBar.getMax());
                    worksList.get(position).setProgress(seekBar.getMax());
                } else {
                    playingDurationText.setText(TimeUtils.formatDuration(progress));
                    seekBar.setProgress((int) progress);
                    // The progress is also saved into the bean so that rebinding the row shows the
                    // same position.
                    worksList.get(position).setProgress((int) progress);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener so the player no longer calls into this fragment's views after it is
        // destroyed.
        player.setListener(null);
    }

    private void applyHeaderHeight() {
        // Sizes the spacer view to the status bar height so the content starts below the status
        // bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewStatusHeight.getLayoutParams();
        layoutParams.height = DeviceUtils.getStatusBarHeight(context);
        binding.viewStatusHeight.setLayoutParams(layoutParams);
    }


    private void finishLoading() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }


    public void pauseCurrentVoice() {
        // Pauses only when the tracked icon's tag is "1"; a stopped or already paused clip is left
        // as it is.
        if (playButton != null && playButton.getTag().equals("1")) {
            pauseVoice(playButton);
        }
    }
}
