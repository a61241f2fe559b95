/*
 * Shows one recorded work and lets the viewer play it and act on it. loadContent asks the view
 * model for the detail, and the worksDetailLiveData observer fills the page and stores the bean in
 * worksDetail. Nearly every click handler reads that field, so they depend on the detail having
 * arrived first. Actions such as like, follow, collect, apply and delete go through the view
 * model, and their answers come back through the other observers. Playback runs on AmrPlayer:
 * playIcon's tag ("0" stopped, "1" playing, "2" paused) holds the player state, and
 * onProgress/onComplete move the seek bar.
 */
package com.melvora.ytky.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.WorksDetailViewModel;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.FollowingBean;
import com.melvora.ytky.bean.ShareDataBean;
import com.melvora.ytky.bean.TopicCollectBean;
import com.melvora.ytky.bean.TopicSiftBean;
import com.melvora.ytky.bean.UserLikeBean;
import com.melvora.ytky.bean.WorksApplyUpBean;
import com.melvora.ytky.bean.WorksDeleteBean;
import com.melvora.ytky.bean.WorksDetailBean;
import com.melvora.ytky.bean.WorksVoteBean;
import com.melvora.ytky.databinding.ActivityWorksDetailBinding;
import com.melvora.ytky.dialog.ApplyUpDialog;
import com.melvora.ytky.dialog.BaseTipDialog;
import com.melvora.ytky.popup.CorrectCommentPopup;
import com.melvora.ytky.popup.SharePopup;
import com.melvora.ytky.popup.VotePopup2;
import com.melvora.ytky.popup.WorkCommentPopup;
import com.app.util.ActivityStack;
import com.app.util.AmrPlayer;
import com.app.util.AnimationUtils;
import com.app.util.DensityUtil2;
import com.app.util.GlideImageLoader;
import com.app.util.LogUtil;
import com.app.util.StringUtil;
import com.app.util.TimeUtils;
import com.app.util.ToastUtils;
import com.melvora.ytky.wxapi.WXEntryActivity;
import com.umeng.socialize.UMShareAPI;

import com.amqr.loadhelplib.LoadHelpView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;

public class WorksDetailActivity extends ErshuBaseActivity<WorksDetailViewModel> implements View.OnClickListener, AmrPlayer.PlayListener {

    /**
     * Inflated in createContentView; every other method reaches the views through it.
     */
    ActivityWorksDetailBinding binding;
    AmrPlayer player;
    /**
     * Latest bean from worksDetailLiveData; the collect and like paths change its flags in place
     * rather than reloading.
     */
    WorksDetailBean worksDetail;
    /**
     * Set by forbiddenLiveData; when true, both back paths return result 201 with the position and
     * worksId so the caller can update that entry.
     */
    boolean modified;

    @Override
    protected void initData() {
        binding.baseTitle.titleText.setText("作品详情");
        // Defaults are -1 for a missing position and 2 for enterAction; only enterAction 3 makes
        // the detail observer start playback by itself.
        viewModel.setPosition(getIntent().getIntExtra("position", -1));
        viewModel.setWorksId(getIntent().getStringExtra("worksId"));
        viewModel.setEnterAction(getIntent().getIntExtra("enterAction", 2));

        player = AmrPlayer.getInstance();
        // The activity is the default listener; the title-audio click swaps in another listener,
        // and playVoice puts this one back.
        player.setPlayListener(this);
    }

    @Override
    protected void bindListeners() {
        // Runs on every detail load and rebuilds the whole page from the bean, so all state shown
        // here comes from the latest response.
        viewModel.worksDetailLiveData.observe(this, new Observer<WorksDetailBean>() {
            @Override
            public void onChanged(WorksDetailBean worksDetailBean) {
                worksDetail = worksDetailBean;
                binding.tvPublishTime.setText(worksDetailBean.getReleaseTime());

                binding.tvTitle.setText(worksDetailBean.getTopicTitle());
                binding.tvTitleZn.setText(worksDetailBean.getTopicTitleZh());
                binding.tvTitleZn.setVisibility(View.VISIBLE);

                if (worksDetail.isCollect()) {
                    binding.collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_click));
                } else {
                    binding.collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_normal));
                }

                // The delete icon appears only when the logged-in user wrote the work; INVISIBLE
                // keeps its space so the header layout does not shift.
                if (worksDetailBean.getUserId() == MyApplication.getInstance().getLoginBean().getUserId()) {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.ivDelete.setVisibility(View.INVISIBLE);
                }

                GlideImageLoader.loadCircleUrlWithError(context, worksDetailBean.getAvatar(), binding.ivHead, R.drawable.bg_circle_cccccc);
                binding.tvName.setText(worksDetailBean.getNickname());
                if (worksDetailBean.getMemberLevel() > 0) {
                    binding.tvName.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    binding.tvName.setTextColor(Color.parseColor("#ff27282e"));
                }

                // With the ring overlay shown the avatar shrinks to 40dp so it fits inside the
                // ring; without it the avatar takes 44dp.
                RelativeLayout.LayoutParams headIconLayoutParams = (RelativeLayout.LayoutParams)binding.ivHead.getLayoutParams();
                if (worksDetailBean.isIsAureole()) {
                    binding.ivAureole.setVisibility(View.VISIBLE);
                    headIconLayoutParams.width = DensityUtil2.dp2px(context,40f);
                    headIconLayoutParams.height = DensityUtil2.dp2px(context,40f);
                } else {
                    binding.ivAureole.setVisibility(View.GONE);
                    headIconLayoutParams.width = DensityUtil2.dp2px(context,44f);
                    headIconLayoutParams.height = DensityUtil2.dp2px(context,44f);
                }
                binding.ivHead.setLayoutParams(headIconLayoutParams);
                binding.ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The numeric user id is turned into a String by concatenation, because
                        // the extra is read as a String.
                        startActivity(new Intent(context, OthersMainPageActivity.class).putExtra("userId", ""+worksDetail.getUserId()));
                    }
                });

                // Gender 0 maps to "男" and any other value to "女"; for example, gender 1 and age
                // 25 give "女·25岁" plus two spaces and the level label.
                binding.tvGender.setText((worksDetailBean.getGender() == 0 ? "男" : "女") + "·" + worksDetailBean.getAge() + "岁" + "  " + worksDetailBean.getLangLevelLabel());

                //spacer weights depend on the title length
                LinearLayout.LayoutParams view1Param = ((LinearLayout.LayoutParams)binding.viewWeight1.getLayoutParams());
                LinearLayout.LayoutParams view2Param = ((LinearLayout.LayoutParams)binding.viewWeight2.getLayoutParams());

                // The left spacer grows with the title length so longer titles get more room.
                // Blank or up to 30 characters gives 0.5 and 1, 31 to 59 gives 0.8 and 1, and 60
                // or more gives 1 and 1. A length of 45 gives 0.8.
                if (StringUtil.isBlank(worksDetailBean.getWorksTitle())) {
                    binding.tvWorksTitle.setGravity(Gravity.CENTER);
                    binding.tvWorksTitle.setText("");
                    view1Param.weight  = 0.5f;
                    view2Param.weight = 1;
                } else {
                    binding.tvWorksTitle.setGravity(Gravity.LEFT);
                    binding.tvWorksTitle.setText(worksDetailBean.getWorksTitle());
                    if (worksDetailBean.getWorksTitle().length() <= 30) {

                        view1Param.weight = 0.5f;
                        view2Param.weight = 1;
                    } else if (worksDetailBean.getWorksTitle().length() > 30 && worksDetailBean.getWorksTitle().length() < 60) {
                        view1Param.weight = 0.8f;
                        view2Param.weight = 1;
                    } else {
                        view1Param.weight = 1.0f;
                        view2Param.weight = 1.0f;
                    }
                }
                binding.viewWeight1.setLayoutParams(view1Param);
                binding.viewWeight2.setLayoutParams(view2Param);

                binding.tvPalyingDuration.setText("0:00");
                // voiceLen is in seconds and is scaled to milliseconds, so the seek bar max,
                // onProgress times and seek positions share one unit. A 12-second voice gives a
                // max of 12000.
                binding.tvTotalDuration.setText(TimeUtils.formatDuration(worksDetailBean.getVoiceLen()*1000));
                binding.seekBar.setMax(worksDetailBean.getVoiceLen()*1000);

                // The follow button is hidden on the viewer's own work and shown only for follow
                // status 0 or 1; every other status hides it.
                if (MyApplication.getInstance().getLoginBean().getUserId() == worksDetailBean.getUserId()) {
                    binding.followLayout.setVisibility(View.GONE);
                } else if (worksDetailBean.getFollowStatus() == 0 || worksDetailBean.getFollowStatus() == 1) {
                    binding.followLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.followLayout.setVisibility(View.GONE);
                }

                if (worksDetailBean.isIsLike()) {
                    binding.likeIcon.setBackgroundResource(R.drawable.ic_like);
                } else {
                    binding.likeIcon.setBackgroundResource(R.drawable.ic_unlike);
                }

                // A count of zero or less shows the label instead of "0". The like click handler
                // parses this text back, so it must be either this label or a plain integer.
                if (worksDetailBean.getLikeCount() <= 0) {
                    binding.tvLikeCount.setText("喜欢");
                } else {
                    binding.tvLikeCount.setText(""+worksDetailBean.getLikeCount());
                }

                if (worksDetailBean.getCommentCount() <= 0) {
                    binding.tvCommentCount.setText("评论");
                } else {
                    binding.tvCommentCount.setText(""+worksDetailBean.getCommentCount());
                }

                // rankBtn 0 hides the button, 1 offers the apply action and 2 shows the pending
                // state. Any other value leaves the layout as it was.
                if (worksDetailBean.getRankBtn() == 0) {
                    binding.applyUpLayout.setVisibility(View.GONE);
                } else if (worksDetailBean.getRankBtn() == 1) {
                    binding.applyUpLayout.setVisibility(View.VISIBLE);
                    binding.ivApplyUp.setBackgroundResource(R.drawable.ic_apply_up);
                    binding.applyUpText.setText("申请上榜");
                    binding.applyUpText.setTextColor(getResources().getColor(R.color.main_color));
                } else if (worksDetailBean.getRankBtn() == 2) {
                    binding.applyUpLayout.setVisibility(View.VISIBLE);
                    binding.ivApplyUp.setBackgroundResource(R.drawable.ic_apply_up_wiat);
                    binding.applyUpText.setText("上榜申请审核中");
                    binding.applyUpText.setTextColor(Color.parseColor("#A7A7A7"));
                }

                // A voteBtn of 1 reuses the same layout and overrides the rank state set just
                // above. The tag keeps the vote count as a String for the vote popup callback to
                // parse.
                if (worksDetailBean.getVoteBtn() != 0 && worksDetailBean.getVoteBtn() == 1) {
                    binding.applyUpLayout.setVisibility(View.VISIBLE);
                    binding.ivApplyUp.setBackgroundResource(R.drawable.ic_vote);
                    if (worksDetailBean.getVoteCount() > 0) {
                        binding.applyUpText.setText("投票("+worksDetailBean.getVoteCount()+")");
                        binding.applyUpText.setTag(""+worksDetailBean.getVoteCount());
                    } else {
                        binding.applyUpText.setText("投票");
                        binding.applyUpText.setTag("0");
                    }
                    binding.applyUpText.setTextColor(getResources().getColor(R.color.main_color));
                }

                if (worksDetailBean.getReviewCount() > 0) {
                    binding.tvCorrect.setText("订正(" + worksDetailBean.getReviewCount() + ")");
                } else {
                    binding.tvCorrect.setText("订正");
                }

                // enterAction 3 starts the work's voice from position 0 as soon as the detail
                // arrives.
                if (viewModel.getEnterAction() == 3) {
                    //自动播放录音
                    playVoice(worksDetail.getVoiceUrl(), 0, 0);
                }

            }
        });

        viewModel.followingLiveData.observe(this, new Observer<FollowingBean>() {
            @Override
            public void onChanged(FollowingBean followingBean) {
                // Only status 2 counts as a successful follow; other statuses leave the button
                // visible.
                if (followingBean.getStatus() == 2) {
                    ToastUtils.showCustomToast("关注成功");
                    binding.followLayout.setVisibility(View.GONE);
                }
            }
        });

        viewModel.userLikeLiveData.observe(this, new Observer<UserLikeBean>() {
            @Override
            public void onChanged(UserLikeBean userLikeBean) {
                // A null value is skipped; onDestroy posts null into the userLike data, so a null
                // here must not touch the views.
                if (userLikeBean != null) {
                    if (userLikeBean.isStatus()) {
                        binding.likeIcon.setBackgroundResource(R.drawable.ic_like);
                        worksDetail.setIsLike(true);
                    } else {
                        binding.likeIcon.setBackgroundResource(R.drawable.ic_unlike);
                        worksDetail.setIsLike(false);
                    }
                    // Tells app-level observers that the like state changed so other screens
                    // showing this work can refresh.
                    MyApplication.getViewModel().collectChanged.postValue(true);//作品点赞状态有变化
                }
            }
        });

        viewModel.applyUpLiveData.observe(this, new Observer<WorksApplyUpBean>() {
            @Override
            public void onChanged(WorksApplyUpBean worksApplyUpBean) {
                // Switches the button to the same pending look that rankBtn 2 gives on a reload,
                // with no new detail request.
                ToastUtils.showCustomToast("已提交申请");
                binding.applyUpLayout.setVisibility(View.VISIBLE);
                binding.ivApplyUp.setBackgroundResource(R.drawable.ic_apply_up_wiat);
                binding.applyUpText.setText("上榜申请审核中");
                binding.applyUpText.setTextColor(Color.parseColor("#A7A7A7"));
            }
        });

        viewModel.deleteLiveData.observe(this, new Observer<WorksDeleteBean>() {
            @Override
            public void onChanged(WorksDeleteBean worksDeleteBean) {
                // The app-level refresh flag is posted before finishing, and result 201 carries
                // the position from the delete answer so the caller can drop that row.
                MyApplication.getViewModel().refreshWorks.postValue(true);
                setResult(201, getIntent().putExtra("position", worksDeleteBean.getPosition()));
                finish();
            }
        });

        viewModel.topicCollectLiveData.observe(this, new Observer<TopicCollectBean>() {
            @Override
            public void onChanged(TopicCollectBean topicCollectBean) {
                // Null (a failure or an empty body) carries no status, so nothing is shared.
                if (topicCollectBean == null) {
                    return;
                }
                // The collect icon was already toggled in onClick; this only forwards the topic id
                // and the server's collect status to app-level observers.
                TopicSiftBean topicSiftBean = new TopicSiftBean();
                topicSiftBean.setId(worksDetail.getTopicId());
                topicSiftBean.setIsCollect(topicCollectBean.isStatus());
                MyApplication.getViewModel().topicCollectLiveData.postValue(topicSiftBean);
            }
        });

        viewModel.forbiddenLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LogUtil.logMessage("aBoolean:"+aBoolean);
                modified = aBoolean;
            }
        });
    }

    @Override
    public boolean handleBack() {
        // Without a change the activity finishes with no result set, so the caller sees no result
        // code 201.
        if (modified) {
            Intent mIntent = new Intent();
            mIntent.putExtra("position", viewModel.getPosition());
            mIntent.putExtra("worksId", viewModel.getWorksId());
            setResult(201, mIntent);
        }
        finish();
        return true;
    }

    @Override
    public void onComplete(int messageWhat) {
        // stopVoice resets the tag to "0" and releases the player, then the bar and time are
        // pinned to the total. A finished play shows the full length, not the last progress tick.
        stopVoice();
        binding.tvPalyingDuration.setText(binding.tvTotalDuration.getText());
        binding.seekBar.setProgress(binding.seekBar.getMax());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so the callbacks for shares started from SharePopup
        // are delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean handleBackClick() {
        // Returns the same result as handleBack, so the title back button and the system back key
        // behave alike.
        if (modified) {
            Intent mIntent = new Intent();
            mIntent.putExtra("position", viewModel.getPosition());
            mIntent.putExtra("worksId", viewModel.getWorksId());
            setResult(201, mIntent);
        }
        finish();
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        if (v == binding.collectIcon) {
            // The collect flag and icon flip before the request is sent, and the reply only
            // informs other screens. The icon reflects the local toggle, not the server answer.
            if (worksDetail.isCollect()) {
                worksDetail.setCollect(false);
                binding.collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_normal));
            } else {
                worksDetail.setCollect(true);
                binding.collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_click));
            }
            AnimationUtils.bounceScale(binding.collectIcon, true);
            viewModel.collectTopic(""+worksDetail.getTopicId());
        } else if (v == binding.translateIcon) {
            // The tag holds the toggle state: "0" means the translation is hidden, so the tap
            // shows it and stores "1".
            if (binding.translateIcon.getTag().equals("0")) {
                binding.translateIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_translate_click));
                binding.tvTitleZn.setVisibility(View.VISIBLE);
                binding.translateIcon.setTag("1");
            } else {
                binding.translateIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_translate_normal));
                binding.tvTitleZn.setVisibility(View.GONE);
                binding.translateIcon.setTag("0");
            }

        } else if (v == binding.ivTitlePlay) {
            binding.ivTitlePlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_click));
            AnimationUtils.bounceScale(binding.ivTitlePlay, true);
            // Title audio installs a listener that only resets the title icon, so the work's seek
            // bar stays still during it. The next playVoice call registers the activity again.
            player.setPlayListener(new AmrPlayer.PlayListener(){
                @Override
                public void onProgress(int what, long time) {
                }

                @Override
                public void onComplete(int what) {
                    binding.ivTitlePlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_normal));
                }
            });
            player.startPlayback(worksDetail.getTopicVoiceUrl(), 0, 0);

        } else if (v == binding.playIcon) {//播放
            // "0" starts from the beginning, "1" pauses the current play and "2" resumes a paused
            // one.
            String flag = (String) binding.playIcon.getTag();
            if (flag.equals("0")) {
                playVoice(worksDetail.getVoiceUrl(), 0, 0);
            } else if (flag.equals("1")) {
                pauseVoice();
            } else if (flag.equals("2")) {
                resumeVoice();
            }
        } else if (v == binding.ivReturn) {//退回
            // Rewinds five seconds and restarts playback at the new point. From 7200 ms it goes to
            // 2200, from 3000 it clamps to 0, and at 0 it does nothing.
            long pro = binding.seekBar.getProgress();
            if (pro == 0) {
                return;
            }
            if (pro > 5000) {
                binding.seekBar.setProgress(binding.seekBar.getProgress()-5000);
            } else {
                binding.seekBar.setProgress(0);
            }
            playVoice(worksDetail.getVoiceUrl(), binding.seekBar.getProgress(), 0);
        } else if (v == binding.llCorrect) {//订正
            showCorrectCommentPopup();
        } else if (v == binding.applyUpLayout) {
            // Dispatches on the shown text. "申请上榜" opens the apply dialog and any vote label opens
            // the vote popup. The pending text matches neither, so the tap does nothing.
            if (binding.applyUpText.getText().toString().equals("申请上榜")) {
                showApplyRankDialog();
            } else if (binding.applyUpText.getText().toString().contains("投票")) {
                showVotePopup();
            }

        } else if (v == binding.llComment) {
            showCommentPopup();
        } else if (v == binding.llLike) {
            // Optimistic update from the shown count. liking 4 shows 5, and unliking 1 shows the
            // "喜欢" label. The server answer arrives through userLikeLiveData.
            String likeText = binding.tvLikeCount.getText().toString();
            int num = likeText.equals("喜欢") ? 0 : Integer.parseInt(likeText);
            boolean status = worksDetail.isIsLike();
            if (status) {
                binding.likeIcon.setBackgroundResource(R.drawable.ic_unlike);
                num -= 1;
            } else {
                binding.likeIcon.setBackgroundResource(R.drawable.ic_like);
                num += 1;
            }
            if (num > 0) {
                binding.tvLikeCount.setText(""+num);
            } else {
                binding.tvLikeCount.setText("喜欢");
            }
            AnimationUtils.bounceScale(binding.likeIcon, true);
            // worksDetail's like flag is not flipped here; it changes only when the answer reaches
            // the userLike observer, which also resets the icon.
            viewModel.likeUser(viewModel.getWorksId(), "1");
        } else if (v == binding.ivDelete) {
            BaseTipDialog tipDialog = new BaseTipDialog(context);
            tipDialog.showWithButtons("是否确认删除该作品?", "取消", "确认", new BaseTipDialog.TipCallback() {
                @Override
                public void onConfirm() {
                    // The deleteLiveData observer handles the answer by posting the refresh,
                    // setting result 201 and finishing.
                    viewModel.deleteWorks(viewModel.getWorksId(), viewModel.getPosition());
                    tipDialog.dismiss();
                }

                @Override
                public void cancel() {
                    tipDialog.dismiss();
                }
            });
        } else if (v == binding.ivShare) {
            // Shares with the share data that came inside the loaded detail.
            showSharePopup(worksDetail.getShareData());
        } else if (v == binding.followLayout) {
            // A successful answer arrives in followingLiveData, which hides the button on status
            // 2.
            viewModel.followUser(""+worksDetail.getUserId(), 0);
        } else if (v == binding.llTopic) {
            launchActivity(new Intent(context, TopicExerciseActivity.class).putExtra("topicId", ""+worksDetail.getTopicId()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored like answer so a later observer of the same data does not get this
        // screen's last result.
        viewModel.getUserLike().postValue(null);

    }

    @Override
    protected void onPause() {
        // Stops and releases the player when the screen leaves the foreground, so audio never
        // keeps playing behind another screen.
        super.onPause();
        if (player != null) {
            stopVoice();
        }
    }

    /**
     * Anchors the popup 20dp under the vote label and keeps the count in the label's tag. Voting
     * from tag "3" shows "投票(4)" with tag "4"; unvoting from "1" shows "投票" with tag "0".
     */
    private void showVotePopup() {
        ((AttachPopupView) new XPopup.Builder(context)
                .hasStatusBarShadow(false)
                .hasShadowBg(false)
                .offsetY(DensityUtil2.dp2px(context, 20))
                .atView(binding.applyUpText)
                .asCustom(new VotePopup2(context, viewModel.getWorksId(), worksDetail.getUserId(), viewModel, new VotePopup2.WorksVoteChangeListener() {
                    @Override
                    public void onVoteChanged(WorksVoteBean worksVoteBean) {
                        String voteCount = (String)binding.applyUpText.getTag();
                        if (worksVoteBean.isStatus()) {
                            binding.applyUpText.setText("投票("+(Integer.parseInt(voteCount)+1)+")");
                            binding.applyUpText.setTag(""+(Integer.parseInt(voteCount)+1));
                        } else {
                            if (Integer.parseInt(voteCount) - 1 <= 0) {
                                binding.applyUpText.setText("投票");
                                binding.applyUpText.setTag("0");
                            } else {
                                binding.applyUpText.setText("投票("+(Integer.parseInt(voteCount)-1)+")");
                                binding.applyUpText.setTag(""+(Integer.parseInt(voteCount)-1));
                            }
                        }
                    }
                }))).show();

    }

    private void showCommentPopup() {
        // isDestroyOnDismiss discards the popup on close, and a new instance is built on each tap,
        // so the comment list is fetched again each time.
        WorkCommentPopup workCommentPopup = new WorkCommentPopup(context, viewModel.getWorksId(), viewModel);
        new XPopup.Builder(context).autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .asCustom(workCommentPopup)
                .show();
    }

    private void showCorrectCommentPopup() {
        // The enterAction from the launching intent is passed through, so the popup can adapt to
        // how this screen was opened.
        CorrectCommentPopup correctCommentPopup = new CorrectCommentPopup(context, viewModel.getEnterAction(), viewModel.getWorksId(), viewModel, null);
        new XPopup.Builder(context).autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .asCustom(correctCommentPopup)
                .show();
    }

    private void showSharePopup(ShareDataBean shareDataBean) {
        // The context is cast to the base activity type that SharePopup requires; shares return
        // through onActivityResult.
        SharePopup sharePopup = new SharePopup((ErshuBaseActivity) context, shareDataBean, null);
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(sharePopup).show();
    }

    private void showApplyRankDialog() {
        ApplyUpDialog applyUpDialog = new ApplyUpDialog(context);
        // Confirm closes the dialog and sends the request; the applyUpLiveData observer then shows
        // the pending state.
        applyUpDialog.show("如果你觉得该作品还不错，可以申请上榜，后台将进行审核。审核通过后会在榜上有名展示，获得更多浏览。", new ApplyUpDialog.ApplyCallback() {
            @Override
            public void onConfirm() {
                applyUpDialog.dismiss();
                viewModel.applyUp(viewModel.getWorksId());
            }

            @Override
            public void cancel() {
                applyUpDialog.dismiss();

            }
        });
    }

    @Override
    protected View createContentView() {

        // The binding is created here and used by every other method; LoadHelpView wraps llParent
        // to show the loading states.
        binding = ActivityWorksDetailBinding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.llParent);
        return binding.getRoot();
    }

    @Override
    protected void loadContent() {
        // Resets the loading state before requesting the detail; the answer reaches the
        // worksDetailLiveData observer.
        viewModel.loadingState.postValue(null);
        viewModel.loadWorksDetail(viewModel.getWorksId());
    }
    @Override
    protected void setupListeners() {
        binding.playIcon.setOnClickListener(this);
        binding.ivReturn.setOnClickListener(this);
        binding.llCorrect.setOnClickListener(this);
        binding.applyUpLayout.setOnClickListener(this);
        binding.llComment.setOnClickListener(this);
        binding.llLike.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.followLayout.setOnClickListener(this);
        binding.collectIcon.setOnClickListener(this);
        binding.translateIcon.setOnClickListener(this);
        binding.ivTitlePlay.setOnClickListener(this);
        binding.llTopic.setOnClickListener(this);
        // Only the end of a drag acts: playback restarts from the dropped position in
        // milliseconds. Progress changes made by onProgress do nothing here.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playVoice(worksDetail.getVoiceUrl(), seekBar.getProgress(), 0);
            }
        });

    }

    @SuppressLint("NewApi")
    private void stopVoice() {
        LogUtil.logMessage("stop");
        binding.playIcon.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        binding.playIcon.setTag("0");
        player.release();
    }

    @SuppressLint("NewApi")
    private void pauseVoice() {
        LogUtil.logMessage("pause");
        // Tag "2" routes the next play tap to resumeVoice, which continues from the paused point.
        binding.playIcon.setTag("2");
        binding.playIcon.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        player.pause();
    }

    @SuppressLint("NewApi")
    private void resumeVoice() {
        LogUtil.logMessage("restart");
        binding.playIcon.setBackground(getResources().getDrawable(R.drawable.ic_voice_pause));
        binding.playIcon.setTag("1");
        player.resume();
    }

    @SuppressLint("NewApi")
    private void playVoice(String url, long time, int what) {
        // Sets the playing tag and pause icon first, then registers the activity again so progress
        // and completion come back here after any title playback.
        binding.playIcon.setTag("1");
        binding.playIcon.setBackground(getResources().getDrawable(R.drawable.ic_voice_pause));
        player.setPlayListener(this);
        player.startPlayback(url, time, what);
    }

    @Override
    public boolean shouldInterceptKeyUp() {
        // Key-up events are taken over while WXEntryActivity is in the activity stack.
        return ActivityStack.hasActivity(WXEntryActivity.class);
    }

    @Override
    public void onProgress(int messageWhat, long time) {
        ((ErshuBaseActivity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Times past the max are clamped. With a 12000 ms voice, a report of 12500 shows
                // the total and pins the bar to the end, while 4000 shows 0:04 and moves the bar
                // to 4000.
                if (time > binding.seekBar.getMax()) {
                    binding.tvPalyingDuration.setText(binding.tvTotalDuration.getText());
                    binding.seekBar.setProgress(binding.seekBar.getMax());
                } else {
                    binding.tvPalyingDuration.setText(TimeUtils.formatDuration(time));
                    binding.seekBar.setProgress((int)time);
                }
            }
        });
    }

    @Override
    protected Class<WorksDetailViewModel> getViewModelClass() {
        return WorksDetailViewModel.class;
    }
}
