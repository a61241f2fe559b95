/*
 * Shows one user's topic works as horizontally swiped cards in a ViewPager2, each with voice
 * playback, like, comment, correction, follow, vote or rank application, share and delete
 * controls. The ViewModel loads the list and carries each server result back as LiveData, and the
 * observers registered in initLayout rewrite the shared works list and rebind the pager. Page
 * selection sets currentWork and currentPosition, which the like, comment and correction actions
 * then read. The play-control fields link the AmrPlayer callbacks to the views of the page last
 * touched. Each play button's String tag holds its playback state: "0" stopped, "1" playing, "2"
 * paused.
 */
package com.melvora.ytky.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.OthersMainPageActivity;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.FollowingBean;
import com.melvora.ytky.bean.OthersTopicWorksListBean;
import com.melvora.ytky.bean.ShareDataBean;
import com.melvora.ytky.bean.UserLikeBean;
import com.melvora.ytky.bean.WorksApplyUpBean;
import com.melvora.ytky.bean.WorksDeleteBean;
import com.melvora.ytky.bean.WorksDetailBean;
import com.melvora.ytky.bean.WorksIsDeleteBean;
import com.melvora.ytky.bean.WorksVoteBean;
import com.melvora.ytky.databinding.FragmentOthersTopicWorksBinding;
import com.melvora.ytky.dialog.ApplyUpDialog;
import com.melvora.ytky.dialog.BaseTipDialog;
import com.melvora.ytky.fragment.viewModel.OthersTopicWorksViewModel;
import com.melvora.ytky.popup.CorrectCommentPopup;
import com.melvora.ytky.popup.SharePopup;
import com.melvora.ytky.popup.VotePopup;
import com.melvora.ytky.popup.WorkCommentPopup;
import com.app.util.AmrPlayer;
import com.app.util.AnimationUtils;
import com.app.util.DebugLog;
import com.app.util.DensityUtil2;
import com.app.util.GlideImageLoader;
import com.app.util.StringUtil;
import com.app.util.TimeUtils;
import com.app.util.ToastUtils;
import com.melvora.ytky.view.viewPager2Transformer.ZoomOutPageTransformer;
import com.melvora.ytky.view.xrecyclerview.adapter.CommonAdapter;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

import com.amqr.loadhelplib.LoadHelpView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;

/**
 * The fragment is its own AmrPlayer listener and the click listener for the shared like and
 * comment bars below the pager, so both kinds of callback land on the fields declared here.
 */
public class OthersTopicWorksFragment extends ErshuBaseFragment<OthersTopicWorksViewModel> implements AmrPlayer.PlayListener, View.OnClickListener {

    /**
     * Set in createRootView; every later lifecycle hook reaches the pager and the shared like and
     * comment views through it.
     */
    FragmentOthersTopicWorksBinding binding;
    //音频播放
    AmrPlayer voicePlayer;
    //播放按钮
    ImageView currentPlayButton;
    //进度条
    SeekBar playSeekBar;
    //当前进度显示
    TextView currentTimeText;
    //总时长显示
    TextView totalTimeText;
    //话题作品查看
    List<OthersTopicWorksListBean.RecordsBean> works = new LinkedList<>();
    /**
     * The work on the selected page, assigned only in onPageSelected; the like, comment and
     * correction actions all read this rather than the card they were bound to.
     */
    OthersTopicWorksListBean.RecordsBean currentWork;
    /**
     * Pager index of currentWork, passed to the ViewModel so that results can say which list entry
     * to update.
     */
    int currentPosition;
    private CommonAdapter adapter;
    //关注布局
    RelativeLayout followLayout;
    //申请上榜布局
    LinearLayout applyUpLayout;
    //自申请上榜布局中的图标
    ImageView applyUpIcon;
    //申请上榜布局中的文字部分
    TextView applyUpText;
    /**
     * Passed to the ViewModel as the topic id in initViews; the no-argument constructor leaves it
     * null.
     */
    public String userId;

    public OthersTopicWorksFragment() {


    }

    public OthersTopicWorksFragment(String userId) {
        this.userId = userId;
    }

    @Override
    protected Class<OthersTopicWorksViewModel> getViewModelClass() {
        return OthersTopicWorksViewModel.class;
    }

    @Override
    protected View createRootView() {
        // The LoadHelpView wraps the parent layout so the base class can show loading or empty
        // states over it.
        binding = FragmentOthersTopicWorksBinding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.llParent);
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        // Posts a null loading state first, then asks for page 1 of the works for the topic id
        // that initViews stored from userId.
        viewModel.loadingState.postValue(null);
        viewModel.loadTopicWorks(viewModel.getTopicId(), 1);
    }

    @Override
    protected void initData() {
        // Both bars act on currentWork, so they stay inert in effect until a page has been
        // selected and currentWork is set.
        binding.llComment.setOnClickListener(this);
        binding.llLike.setOnClickListener(this);
        //vp是否滑动监听
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            // Runs on every page change. It stops audio from the page left behind and repaints the
            // shared like and comment bar from the newly selected work.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // stopVoice releases the player and resets the old play button to "0". Clearing
                // its time text and seek bar means that if the user swipes back, the card no
                // longer shows a stale position.
                if (voicePlayer != null && currentPlayButton != null) {
                    stopVoice(currentPlayButton);
                    currentTimeText.setText("0:00");
                    playSeekBar.setProgress(0);
                }
                // Requires works to already hold the index the pager reports, which holds once the
                // topicWorks observer has filled the list.
                currentWork = works.get(position);
                currentPosition = position;
                //点赞
                if (currentWork.isIsLike()) {
                    binding.ivLike.setBackgroundResource(R.drawable.ic_like);
                } else {
                    binding.ivLike.setBackgroundResource(R.drawable.ic_unlike);
                }
                // A zero or negative count shows the placeholder word instead of a number; onClick
                // and the userLike3 observer both treat that placeholder as 0.
                if (currentWork.getLikeCount() <= 0) {
                    binding.tvLikeCount.setText("喜欢");
                } else {
                    binding.tvLikeCount.setText(currentWork.getLikeCount() + "");
                }
                //评论
                if (currentWork.getCommentCount() <= 0) {
                    binding.tvCommentCount.setText("评论");
                } else {
                    binding.tvCommentCount.setText(currentWork.getCommentCount() + "");
                }
            }
        });
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initViews() {
        // The topic id and the user id are the same value here; loadTopicWorks in initEvents reads
        // it back.
        viewModel.setTopicId(userId);
        //播放控制器初始化
        voicePlayer = AmrPlayer.getInstance();
        // Registers this fragment for onProgress and onComplete. Those callbacks write into
        // whichever seek bar and time views were last stored from a card.
        voicePlayer.setListener(this);
        // The adapter is built over the works list. Observers later replace that list and hand it
        // back through setData, so the adapter and the field stay in step.
        adapter = new CommonAdapter<OthersTopicWorksListBean.RecordsBean>(context, R.layout.item_others_topic_works_vp2, works) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                OthersTopicWorksListBean.RecordsBean work = works.get(position);
                //作品发布时间
                holder.setText(R.id.tv_publishTime, work.getReleaseTime());
                //头像顶部
                //头像
                ImageView head = holder.getView(R.id.iv_head);
                // Loads the avatar as a circle, falling back to a grey circle drawable if the load
                // fails.
                GlideImageLoader.loadCircleUrlWithError(context, work.getAvatar(), head, R.drawable.bg_circle_cccccc);
                TextView userName = holder.getView(R.id.tv_name);
                //会员等级
                ImageView vipLevel = holder.getView(R.id.iv_member_tag);
                ImageView aureole = holder.getView(R.id.iv_aureole);
                //头像上面部分
                if (work.getMemberLevel() > 0) {
                    //有会员
                    userName.setTextColor(getResources().getColor(R.color.main_color));
                    //会员等级显示
                    vipLevel.setVisibility(View.VISIBLE);
                } else {
                    //无会员
                    userName.setTextColor(Color.parseColor("#ff27282e"));
                    vipLevel.setVisibility(View.GONE);
                }
                // The avatar shrinks to 40dp when the halo overlay is shown and is 44dp otherwise,
                // so the halo fits around it within the same slot.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) head.getLayoutParams();
                if (work.isIsAureole()) {
                    aureole.setVisibility(View.VISIBLE);
                    params.width = DensityUtil2.dpToPx(context, 40);
                    params.height = DensityUtil2.dpToPx(context, 40);
                } else {
                    aureole.setVisibility(View.GONE);
                    params.width = DensityUtil2.dpToPx(context, 44);
                    params.height = DensityUtil2.dpToPx(context, 44);
                }
                //修改身份标识后，头像大小发生了变化
                head.setLayoutParams(params);
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user id goes out as a String extra under "userId", the same key this
                        // fragment's own userId is supplied from.
                        startActivity(new Intent(context, OthersMainPageActivity.class).putExtra("userId", "" + work.getUserId()));
                    }
                });
                ImageView share = holder.getView(R.id.iv_share);
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShare(work.getShareData());
                    }
                });
                ImageView delete = holder.getView(R.id.iv_delete);
                // The delete icon appears only on works whose author id matches the logged-in
                // user's id; the listener below is attached either way.
                if (work.getUserId() == MyApplication.getInstance().getLoginBean().getUserId()) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
                // Confirming passes the adapter position with the delete request, so the
                // deleteResult observer can remove that exact list entry.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseTipDialog baseTipDialog = new BaseTipDialog(context);
                        baseTipDialog.showWithButtons("是否确认删除该作品?", "取消", "确认", new BaseTipDialog.TipCallback() {
                            @Override
                            public void onConfirm() {
                                //确认删除
                                viewModel.deleteWorks(work.getWorksId() + "", position);
                                baseTipDialog.dismiss();
                            }

                            @Override
                            public void cancel() {
                                baseTipDialog.dismiss();
                            }
                        });
                    }
                });
                holder.setText(R.id.tv_name, work.getNickname());
                // Gender 0 shows the first label and any other value the second. For example,
                // gender 0 at age 20 gives the first label, "·20岁", two spaces and then the
                // language-level label.
                holder.setText(R.id.tv_gender, (work.getGender() == 0 ? "男" : "女") + "·" + work.getAge() + "岁  " + work.getLangLevelLabel());
                //权重，都为1.0作品title上下就会居中，否则就会偏上
                View v1 = holder.getView(R.id.view_weight1);
                View v2 = holder.getView(R.id.view_weight2);
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) v1.getLayoutParams();
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) v2.getLayoutParams();
                TextView tvTitle = holder.getView(R.id.tv_worksTitle);
                // The two weight views share the vertical space around the title, so their ratio
                // decides its height. A blank title uses 0.5 to 1.0. Titles up to 30 characters
                // also use 0.5, titles of 31 to 59 use 0.8, and titles of 60 or more use 1.0 to
                // 1.0, which centres them.
                if (StringUtil.isBlank(work.getWorksTitle())) {
                    //标题为空
                    tvTitle.setGravity(Gravity.CENTER);
                    tvTitle.setText("");
                    params1.weight = 0.5f;
                    params2.weight = 1.0f;
                } else {
                    tvTitle.setGravity(Gravity.LEFT);
                    tvTitle.setText(work.getWorksTitle());
                    if (work.getWorksTitle().length() <= 30) {
                        params1.weight = 0.5f;
                        params2.weight = 1.0f;
                    } else if (work.getWorksTitle().length() > 30 && work.getWorksTitle().length() < 60) {
                        params1.weight = 0.8f;
                        params2.weight = 1.0f;
                    } else {
                        params1.weight = 1.0f;
                        params2.weight = 1.0f;
                    }
                }
                // The changed weights take effect only after the params are reassigned to the
                // views.
                v1.setLayoutParams(params1);
                v2.setLayoutParams(params2);
                LinearLayout applyUp = holder.getView(R.id.ll_apply_up);
                ImageView play = holder.getView(R.id.iv_play);
                TextView currentTime = holder.getView(R.id.tv_palyingDuration);
                currentTime.setText("0:00");
                TextView totalTime = holder.getView(R.id.tv_totalDuration);
                // getVoiceLen is in seconds: a value of 12 gives a seek bar max of 12000 ms and a
                // total label formatted from 12000 ms.
                totalTime.setText(TimeUtils.formatDuration(work.getVoiceLen() * 1000));
                SeekBar seekBar = holder.getView(R.id.seekbar);
                seekBar.setMax(work.getVoiceLen() * 1000);
                //关注
                RelativeLayout follow = holder.getView(R.id.rl_follow);
                //作品title下方
                //自己作品不显示关注，没有关注都显示关注
                if (MyApplication.getInstance().getLoginBean().getUserId() == work.getUserId()) {
                    follow.setVisibility(View.GONE);
                } else {
                    // On other users' works, follow stays visible for status 0 or 1 and hides for
                    // any other status; the following observer reports 2 after a successful
                    // follow.
                    if (work.getFollowStatus() == 0 || work.getFollowStatus() == 1) {
                        follow.setVisibility(View.VISIBLE);
                    } else {
                        follow.setVisibility(View.GONE);
                    }
                }
                // The follow request carries the position, so the following observer can return
                // the pager to this card after it rebinds.
                follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        followLayout = follow;
                        viewModel.follow(work.getUserId() + "", position);
                    }
                });
                ImageView applyUpIcon = holder.getView(R.id.iv_apply_up);
                TextView applyUpText = holder.getView(R.id.tv_apply_up);
                // Rank button 0 hides the slot, 1 offers an application in the main colour, and 2
                // shows the grey pending state. Any other value leaves the slot as it was.
                if (work.getRankBtn() == 0) {
                    //不显示申请上榜
                    applyUp.setVisibility(View.GONE);
                } else if (work.getRankBtn() == 1) {
                    //显示申请上榜 未申请
                    applyUp.setVisibility(View.VISIBLE);
                    applyUpIcon.setBackgroundResource(R.drawable.ic_apply_up);
                    applyUpText.setText("申请上榜");
                    applyUpText.setTextColor(getResources().getColor(R.color.main_color));
                } else if (work.getRankBtn() == 2) {
                    //上榜申请审核中
                    applyUp.setVisibility(View.VISIBLE);
                    applyUpIcon.setBackgroundResource(R.drawable.ic_apply_up_wiat);
                    applyUpText.setText("上榜申请审核中");
                    applyUpText.setTextColor(Color.parseColor("#A7A7A7"));
                }
                // The vote check runs after the rank check, so a topic work with voteBtn 1 shows
                // the vote icon and text in this slot whatever rankBtn set.
                if (work.getVoteBtn() == 0) {
                    //非话题作品不显示
                } else if (work.getVoteBtn() == 1) {
                    //话题作品
                    applyUp.setVisibility(View.VISIBLE);
                    applyUpIcon.setBackgroundResource(R.drawable.ic_vote);
                    if (work.getVoteCount() > 0) {
                        applyUpText.setText("投票" + "(" + work.getVoteCount() + ")");
                        // The tag keeps the raw vote count as a String, because showVote adds or
                        // subtracts one from it rather than parsing the label. For example, 3
                        // votes gives the label "投票(3)" and tag "3".
                        applyUpText.setTag(work.getVoteCount() + "");
                    } else {
                        applyUpText.setText("投票");
                        applyUpText.setTag("0");
                    }
                    applyUpText.setTextColor(getResources().getColor(R.color.main_color));
                }
                // Only the end of a drag matters. Releasing the thumb makes this card the playback
                // target and restarts playback from the chosen millisecond offset.
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // These four fields must be stored before playVoice, since the player
                        // callbacks that follow write into them.
                        currentPlayButton = play;
                        playSeekBar = seekBar;
                        currentTimeText = currentTime;
                        totalTimeText = totalTime;
                        playVoice(currentPlayButton, work.getVoiceUrl(), seekBar.getProgress(), position);
                    }
                });
                //音频中间 重听
                ImageView returnPlay = holder.getView(R.id.iv_return);
                // Rewind steps back 5 seconds but not below 0. Progress 8000 gives 3000, progress
                // 4000 gives 0, and at 0 nothing happens.
                returnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (seekBar.getProgress() == 0) {
                            return;
                        }
                        long returnProgress;
                        if (seekBar.getProgress() > 5 * 1000) {
                            returnProgress = seekBar.getProgress() - 5 * 1000;
                        } else {
                            returnProgress = 0;
                        }
                        seekBar.setProgress((int) returnProgress);
                        // Rewinding restarts playback from the new offset through playVoice, even
                        // if this card had been paused or stopped.
                        playVoice(play, work.getVoiceUrl(), seekBar.getProgress(), position);
                    }
                });
                // The button's tag decides the action: stopped starts from 0, playing pauses, and
                // paused resumes. It first makes this card the target of the player callbacks.
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentPlayButton = play;
                        playSeekBar = seekBar;
                        currentTimeText = currentTime;
                        totalTimeText = totalTime;
                        String tag = (String) currentPlayButton.getTag();
                        if (tag.equals("0")) {
                            //  停止->播放
                            playVoice(play, work.getVoiceUrl(), 0, position);
                        } else if (tag.equals("1")) {
                            // 播放->暂停
                            pauseVoice(play);
                        } else if (tag.equals("2")) {
                            // 暂停->播放
                            resumeVoice(play);
                        }
                    }
                });
                LinearLayout correct = holder.getView(R.id.ll_correct);
                TextView correctTv = holder.getView(R.id.tv_correct);
                // A positive review count is shown in brackets after the label; zero or less shows
                // the bare label.
                if (work.getReviewCount() > 0) {
                    correctTv.setText("订正(" + work.getReviewCount() + ")");
                } else {
                    correctTv.setText("订正");
                }
                correct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 2 tells the worksDetail observer to open the correction popup. The
                        // id and position come from currentWork, not from the work bound to this
                        // card.
                        viewModel.loadWorksDetail(currentWork.getWorksId() + "", 2, currentPosition);
                    }
                });
                // The action is chosen from the label text. An application is offered only while
                // the label reads exactly "申请上榜", a vote whenever it contains "投票", and the
                // pending label does nothing.
                applyUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The views of this card are stored before the dialog opens, so the
                        // applyUp observer knows which card to switch to the pending state.
                        if (applyUpText.getText().toString().equals("申请上榜")) {
                            //申请上榜
                            applyUpLayout = applyUp;
                            OthersTopicWorksFragment.this.applyUpIcon = applyUpIcon;
                            OthersTopicWorksFragment.this.applyUpText = applyUpText;
                            showApplyUp(work.getWorksId() + "");
                        } else if (applyUpText.getText().toString().contains("投票")) {
                            //投票
                            OthersTopicWorksFragment.this.applyUpText = applyUpText;
                            showVote(work.getWorksId() + "", applyUpText, position);
                        }

                    }
                });
            }
        };
        // One offscreen page on each side, combined with 50dp of horizontal padding and unclipped
        // children, keeps the neighbouring cards bound and visible at the edges while the zoom-out
        // transformer scales them.
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.setPadding(DensityUtil2.dpToPx(context, 50), 0, DensityUtil2.dpToPx(context, 50), 0);
        binding.pager.setClipToPadding(false);
        binding.pager.setClipChildren(false);
        binding.pager.setPageTransformer(new ZoomOutPageTransformer());
        binding.pager.setAdapter(adapter);
    }


    @Override
    protected void initLayout() {
        //话题作品
        viewModel.topicWorks.observe(this, new Observer<List<OthersTopicWorksListBean.RecordsBean>>() {
            @Override
            public void onChanged(List<OthersTopicWorksListBean.RecordsBean> listBeans) {
                // The works field is swapped for the ViewModel's list, so later removals and
                // updates made through works act on that same list instance.
                works = listBeans;
                adapter.setData(works);
                adapter.notifyDataSetChanged();
            }
        });
        //喜欢
        viewModel.userLike3.observe(this, new Observer<UserLikeBean>() {
            @Override
            public void onChanged(UserLikeBean bean) {
                // The count is read back from the label that onClick already updated. A
                // liked-and-shown 6 stores 6, and the "喜欢" placeholder stores 0.
                if (bean != null) {
                    int likeCount;
                    if (binding.tvLikeCount.getText().toString().equals("喜欢")) {
                        likeCount = 0;
                    } else {
                        likeCount = Integer.parseInt(binding.tvLikeCount.getText().toString());
                    }
                    // The bean's position, not currentPosition, picks the list entry, so a result
                    // that comes back after a swipe still updates the work it was sent for.
                    if (bean.isStatus()) {
                        binding.ivLike.setBackgroundResource(R.drawable.ic_like);
                        works.get(bean.getPosition()).setIsLike(true);
                        works.get(bean.getPosition()).setLikeCount(likeCount);
                    } else {
                        binding.ivLike.setBackgroundResource(R.drawable.ic_unlike);
                        works.get(bean.getPosition()).setIsLike(false);
                        works.get(bean.getPosition()).setLikeCount(likeCount);
                    }
                    // Signals through the application-wide ViewModel that like state changed, so
                    // other screens observing collectChanged can refresh.
                    MyApplication.getViewModel().collectChanged.postValue(true);
                }
            }
        });
        //申请上榜
        viewModel.applyUp.observe(this, new Observer<WorksApplyUpBean>() {
            @Override
            public void onChanged(WorksApplyUpBean applyUpBean) {
                // Depends on applyUpLayout, applyUpIcon and applyUpText having been stored by the
                // apply-up click before the request was sent.
                applyUpLayout.setVisibility(View.VISIBLE);
                applyUpIcon.setBackgroundResource(R.drawable.ic_apply_up_wiat);
                applyUpText.setText("上榜申请审核中");
                applyUpText.setTextColor(Color.parseColor("#A7A7A7"));
            }
        });
        //关注回调
        viewModel.following.observe(this, new Observer<FollowingBean>() {
            @Override
            public void onChanged(FollowingBean followingBean) {
                // Every work by the followed user gets the new status, because one author can
                // appear on several cards.
                for (int i = 0; i < works.size(); i++) {
                    if (works.get(i).getUserId() == followingBean.getTargetId()) {
                        works.get(i).setFollowStatus(followingBean.getStatus());
                    }
                }
                // Setting the adapter again rebinds every card so their follow buttons reflect the
                // new status. Jumping back without animation keeps the user on the card they were
                // viewing.
                adapter.setData(works);
                binding.pager.setAdapter(adapter);
                binding.pager.setCurrentItem(followingBean.getPosition(), false);
                if (followingBean.getStatus() == 2) {
                    ToastUtils.showCustomToast("关注成功");
                }
            }
        });
        //删除作品回调
        viewModel.deleteResult.observe(this, new Observer<WorksDeleteBean>() {
            @Override
            public void onChanged(WorksDeleteBean worksDeleteBean) {
                // Removes by position, then re-sets the adapter and shows the previous card.
                // Deleting index 3 lands on 2, while deleting index 0 clamps to 0.
                works.remove(worksDeleteBean.getPosition());
                adapter.setData(works);
                binding.pager.setAdapter(adapter);
                int currentItem = worksDeleteBean.getPosition() - 1;
                if(currentItem<0){
                    currentItem = 0;
                }
                binding.pager.setCurrentItem(currentItem, false);
            }
        });
        //删除回调
        viewModel.deleteStatus.observe(this, new Observer<WorksIsDeleteBean>() {
            @Override
            public void onChanged(WorksIsDeleteBean worksIsDeleteBean) {
                // Same removal and reposition as deleteResult, driven by a different ViewModel
                // result for the same position-based delete.
                works.remove(worksIsDeleteBean.getPosition());
                adapter.setData(works);
                binding.pager.setAdapter(adapter);
                int currentItem =  worksIsDeleteBean.getPosition() - 1;
                if(currentItem<0){
                    currentItem = 0;
                }
                binding.pager.setCurrentItem(currentItem, false);
            }
        });
        //评论回调
        viewModel.worksDetail.observe(this, new Observer<WorksDetailBean>() {
            @Override
            public void onChanged(WorksDetailBean worksDetailBean) {
                // Type 1 comes from the comment bar and type 2 from the correction button. Both
                // popups use currentWork as it stands when the result arrives.
                if (worksDetailBean.getType() == 1) {
                    //评论
                    showWorkComment(currentWork.getWorksId() + "");
                } else if (worksDetailBean.getType() == 2) {
                    //订正
                    showCorrectComment(currentWork.getWorksId() + "");
                }
            }
        });
    }

    /**
     * Tag "2" marks the button as paused, so the next tap resumes rather than restarting; the play
     * drawable invites that tap.
     */
    @SuppressLint("NewApi")
    private void pauseVoice(ImageView playVoice) {
        DebugLog.logMessage("pause");
        playVoice.setTag("2");
        playVoice.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        voicePlayer.pause();
    }

    @SuppressLint("NewApi")
    private void resumeVoice(ImageView playVoice) {
        DebugLog.logMessage("restart");
        playVoice.setBackground(getResources().getDrawable(R.drawable.ic_voice_pause));
        playVoice.setTag("1");
        voicePlayer.resume();
    }


    /**
     * Tag "1" together with the pause drawable marks the button as playing. The position is handed
     * to the player, which echoes it in its callbacks.
     */
    @SuppressLint("NewApi")
    private void playVoice(ImageView playVoice, String voiceUrl, long currentProgress, int position) {
        playVoice.setTag("1");
        playVoice.setBackground(getResources().getDrawable(R.drawable.ic_voice_pause));
        voicePlayer.startPlayback(voiceUrl, currentProgress, position);
    }

    /**
     * Release is used rather than pause, so the next play on any card starts a fresh playback from
     * its given offset.
     */
    @SuppressLint("NewApi")
    private void stopVoice(ImageView playVoice) {
        DebugLog.logMessage("stop");
        playVoice.setBackground(getResources().getDrawable(R.drawable.ic_voice_play));
        playVoice.setTag("0");
        voicePlayer.release();
    }

    /**
     * 播放进度
     *
     * @param position 当前播放位置
     * @param progress 播放进度 毫秒
     */
    @Override
    public void onProgress(int position, long progress) {
        ((ErshuBaseActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Player callbacks are posted to the UI thread before any view is touched.
                // Progress past the seek bar max counts as finished: with max 12000, a report of
                // 12500 pins the bar at 12000 and copies the total-time label.
                if (progress > playSeekBar.getMax()) {
                    //播放完成
                    currentTimeText.setText(totalTimeText.getText());
                    playSeekBar.setProgress(playSeekBar.getMax());
                } else {
                    currentTimeText.setText(TimeUtils.formatDuration(progress));
                    playSeekBar.setProgress((int) progress);
                }
            }
        });
    }

    /**
     * 播放完成
     *
     * @param position
     */
    @Override
    public void onComplete(int position) {
        // On completion the button returns to stopped, so the next tap starts again from 0, and
        // the time label and seek bar stay pinned at the end.
        stopVoice(currentPlayButton);
        currentTimeText.setText(totalTimeText.getText());
        playSeekBar.setProgress(playSeekBar.getMax());
    }

    /**
     * 投票弹窗
     *
     * @param id
     * @param vote
     * @param position
     */
    private void showVote(String id, View vote, int position) {
        // The popup reports the vote outcome back; the count is kept in applyUpText's tag and in
        // the work at the given position.
        VotePopup votePopup = new VotePopup(context, id, viewModel, new VotePopup.VoteChangeListener() {
            @Override
            public void onVoteChanged(WorksVoteBean bean) {
                // Reads the tag from the applyUpText field, which the vote click stored before
                // opening this popup.
                String tag = (String) applyUpText.getTag();
                // A granted vote adds one: tag "3" becomes label "投票(3+1)", i.e. "投票(4)", and tag
                // "4".
                if (bean.isStatus()) {
                    applyUpText.setText("投票" + "(" + (Integer.parseInt(tag) + 1) + ")");
                    applyUpText.setTag((Integer.parseInt(tag) + 1) + "");
                    works.get(position).setVoteCount(Integer.parseInt(tag) + 1);
                } else {
                    // A withdrawn vote subtracts one but never goes below zero. Tag "1" resets to
                    // the bare label and tag "0", while tag "5" becomes "投票(4)".
                    if (Integer.parseInt(tag) - 1 <= 0) {
                        applyUpText.setText("投票");
                        applyUpText.setTag("0");
                        works.get(position).setVoteCount(0);
                    } else {
                        applyUpText.setText("投票" + "(" + (Integer.parseInt(tag) - 1) + ")");
                        applyUpText.setTag((Integer.parseInt(tag) - 1) + "");
                        works.get(position).setVoteCount(Integer.parseInt(tag) - 1);
                    }
                }
            }
        });


        // Anchors the vote popup to the tapped label, 20dp lower, without shadows.
        AttachPopupView attachPopupView = (AttachPopupView) new XPopup.Builder(getContext())
                .hasStatusBarShadow(false)
                .hasShadowBg(false)
                .offsetY(DensityUtil2.dpToPx(context, 20))
                .atView(vote)
                .asCustom(votePopup);
        attachPopupView.show();

    }

    /**
     * 申请上榜弹窗
     *
     * @param id
     */
    private void showApplyUp(String id) {
        // The dialog is dismissed before the request goes out; the applyUp observer then switches
        // the stored card to the pending state.
        ApplyUpDialog applyUpDialog = new ApplyUpDialog(context);
        applyUpDialog.show("如果你觉得该作品还不错，可以申请上榜，后台将进行审核。审核通过后会在榜上有名展示，获得更多浏览。", new ApplyUpDialog.ApplyCallback() {
            @Override
            public void onConfirm() {
                applyUpDialog.dismiss();
                viewModel.requestApplyUp(id);
            }

            @Override
            public void cancel() {
                applyUpDialog.dismiss();
            }
        });
    }

    /**
     * 分享弹窗
     *
     * @param shareDataBean
     */
    private void showShare(ShareDataBean shareDataBean) {
        // The popup is destroyed on dismiss, so each tap builds a new one from that work's share
        // data.
        SharePopup sharePopup = new SharePopup((ErshuBaseActivity) context, shareDataBean, null);
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .asCustom(sharePopup)
                .show();
    }

    /**
     * 编辑评论
     *
     * @param id
     */
    private void showWorkComment(String id) {
        // Keyboard auto-focus and move-up are off, so the comment popup opens without raising the
        // keyboard.
        WorkCommentPopup workCommentPopup = new WorkCommentPopup(context, id, viewModel);
        BasePopupView basePopupView = new XPopup.Builder(context)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .asCustom(workCommentPopup);
        basePopupView.show();
    }


    /**
     * 订正评论布局
     *
     * @param id
     */
    private void showCorrectComment(String id) {
        // Opens the correction popup with the same keyboard settings as the comment popup; 2
        // matches the type the correction button sends.
        CorrectCommentPopup correctCommentPopup = new CorrectCommentPopup(context, 2, id, viewModel, null);
        BasePopupView basePopupView = new XPopup.Builder(getContext())
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .asCustom(correctCommentPopup);
        basePopupView.show();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses rather than releases the player, so the card can resume from
        // where it was.
        pauseCurrentVoice();
    }

    /**
     * Acts only on the last-touched play button and only while its tag is "1", so a stopped or
     * already paused card is left alone.
     */
    public void pauseCurrentVoice() {
        if (currentPlayButton != null) {
            if (currentPlayButton.getTag().equals("1")) {
                pauseVoice(currentPlayButton);
            }
        }
    }

    /**
     * 点赞 评论
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The comment bar first requests the work's detail with type 1; the popup opens only when
        // the worksDetail observer sees the result.
        if (v == binding.llComment) {
            viewModel.loadWorksDetail(currentWork.getWorksId() + "", 1, currentPosition);
        } else if (v == binding.llLike) {
            // The like toggle updates the UI at once, before the request finishes. A liked count
            // of 5 drops to 4, an unliked 4 rises to 5, and a liked 1 drops to 0, which shows "喜欢"
            // and stores 0.
            int likeCount = currentWork.getLikeCount();
            if (currentWork.isIsLike()) {
                currentWork.setIsLike(false);
                binding.ivLike.setBackgroundResource(R.drawable.ic_unlike);
                likeCount -= 1;
            } else {
                currentWork.setIsLike(true);
                binding.ivLike.setBackgroundResource(R.drawable.ic_like);
                likeCount += 1;
            }
            if (likeCount > 0) {
                binding.tvLikeCount.setText(likeCount + "");
                currentWork.setLikeCount(likeCount);
            } else {
                binding.tvLikeCount.setText("喜欢");
                currentWork.setLikeCount(0);
            }
            AnimationUtils.bounceScale(binding.ivLike, true);
            // Sends the toggle with currentPosition, so the userLike3 observer can write the
            // confirmed state into the same list entry.
            viewModel.likeWorks(currentWork.getWorksId() + "", "1", currentPosition);
        }
    }
}
