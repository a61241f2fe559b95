/*
 * Builds the desk-mate clock-in screen from the `DeskDetailBean` that the view model's
 * `deskDetail` emits. Each `onResume` reloads the detail, and the observer then rebuilds the whole
 * screen. It restarts the countdown, fills the user's work slots and the mate's correction slots
 * (padding both with placeholder slots up to the works target), and shows one of three panels
 * chosen by the bean's status. The `countDownTimer` field is shared between the observer and
 * `onDestroy`. The message popup is created once and kept in `msgPopup`, which `refreshMsgPopup`
 * uses. A `submitResult` emission closes this screen and opens `StartClockInActivity`.
 */
package com.melvora.ytky.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.DeskDetailViewModel;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.DeskDetailBean;
import com.melvora.ytky.databinding.ActivityDeskDetailBinding;
import com.melvora.ytky.dialog.ClockInDialog;
import com.melvora.ytky.popup.DeskMsgPopup;
import com.app.util.DateUtil;
import com.app.util.DensityUtil2;
import com.app.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import com.amqr.loadhelplib.LoadHelpView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * 描述: 作用:同桌打卡页面
 */
public class DeskDetailActivity extends ErshuBaseActivity<DeskDetailViewModel> implements View.OnClickListener {
    /**
     * Created lazily in the `deskDetail` observer, and only when the status is neither 7 nor 8.
     * Once set it is never reset, so later refreshes reuse the same popup.
     */
    DeskMsgPopup msgPopup;
    ActivityDeskDetailBinding binding;
    BasePopupView popupView;
    /**
     * At most one timer is live. The observer cancels the previous one before creating another,
     * and `onDestroy` cancels the last one.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void initData() {
        binding.tvActionBar.setText("同桌打卡");
        // The `isOpenMsg` extra defaults to false when the launching intent does not carry it.
        viewModel.setEnabled(getIntent().getBooleanExtra("isOpenMsg", false));
    }

    @Override
    protected void bindListeners() {

        // Runs on every emission, and `onResume` reloads each time, so everything below must be
        // idempotent. That is why both work lists are cleared before views are added.
        viewModel.deskDetail.observe(this, new Observer<DeskDetailBean>() {
            @SuppressLint("NewApi")
            @Override
            public void onChanged(DeskDetailBean deskDetailBean) {
                // Without this cancel, an earlier timer would keep ticking and overwrite the
                // `time` text alongside the new one.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // A countdown runs only when time remains and the status is not 7. Otherwise the
                // text is set straight to the ended label with no timer.
                if (deskDetailBean.getRemaining() > 0 && deskDetailBean.getStatus() != 7) {
                    // Remaining is in seconds and the timer wants milliseconds. For example, 7200
                    // becomes 7,200,000 ms, ticking once per 1000 ms.
                    long second = deskDetailBean.getRemaining() * 1000L;
                    binding.time.setTextColor(getResources().getColor(R.color.main_color));
                    countDownTimer = new CountDownTimer(second, 1000L) {
                        @Override
                        public void onTick(long l) {
                            //剩余不足10小时显示红色
                            if (l < 36000000L) {
                                binding.time.setTextColor(Color.parseColor("#FF0000"));
                            } else {
                                binding.time.setTextColor(getResources().getColor(R.color.main_color));
                            }
                            String formatTime = DateUtil.formatDurationHms(l);
                            binding.time.setText(formatTime);
                        }

                        @Override
                        public void onFinish() {
                            binding.time.setText("打卡结束");
                            binding.time.setTextColor(Color.parseColor("#ffa7a7a7"));
                            // Fires only if the timer reaches zero while still live. It opens
                            // `DeskCompleteActivity` without finishing this activity.
                            launchActivity(new Intent(context, DeskCompleteActivity.class));
                        }
                    };
                    countDownTimer.start();
                } else {
                    binding.time.setText("打卡结束");
                    binding.time.setTextColor(Color.parseColor("#ffa7a7a7"));
                }
                //我的信息
                DeskDetailBean.UserBean user=deskDetailBean.getUser();
                List<DeskDetailBean.UserBean.WorksListBean> works = user.getWorksList();
                // A null list is replaced so the placeholder padding and the rendering loop can
                // always iterate.
                if (works == null) {
                    works = new ArrayList<>();
                }
                //填充默认字段
                if (user.getWorksTargetNum() > user.getWorksCount()) {
                    int num = user.getWorksTargetNum() - user.getWorksCount();
                    for (int i = 0; i < num; i++) {
                        DeskDetailBean.UserBean.WorksListBean value = new DeskDetailBean.UserBean.WorksListBean();
                        value.setDefault(true);
                        works.add(works.size(), value);
                    }
                }
                GlideImageLoader.loadCircleUrlWithError(context, user.getAvatar(), binding.ivMyHead, R.drawable.bg_circle_cccccc);
                ViewGroup.LayoutParams layoutParams = binding.ivMyHead.getLayoutParams();
                // The cast requires the head view's parent to be a `RelativeLayout`; any other
                // layout params type throws `ClassCastException` here.
                RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
                // With the aureole visible, the head is sized 52 dp; without it, 59 dp. The new
                // params are applied two lines below.
                if (user.isIsAureole()) {
                    binding.ivMyAureole.setVisibility(View.VISIBLE);
                    relativeLayoutParams.width = DensityUtil2.dpToPx(context, 52);
                    relativeLayoutParams.height = DensityUtil2.dpToPx(context, 52);
                } else {
                    binding.ivMyAureole.setVisibility(View.GONE);
                    relativeLayoutParams.width = DensityUtil2.dpToPx(context, 59);
                    relativeLayoutParams.height = DensityUtil2.dpToPx(context, 59);
                }
                binding.ivMyHead.setLayoutParams(relativeLayoutParams);
                // The user id is passed as a string built by concatenation.
                binding.ivMyHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转个人主页
                        startActivity(new Intent(context, OthersMainPageActivity.class).putExtra("userId", user.getUserId() + ""));
                    }
                });
                if (user.getMemberLevel() > 0) {
                    binding.tvMyName.setTextColor(getResources().getColor(R.color.main_color));
                    binding.ivMyMemberTag.setVisibility(View.VISIBLE);
                } else {
                    binding.tvMyName.setTextColor(Color.parseColor("#ff27282e"));
                    binding.ivMyMemberTag.setVisibility(View.GONE);
                }
                binding.tvMyName.setText(user.getNickName());
                // Gender 0 maps to 男 and any other value to 女. For example, gender 1, age 25
                // produces "女·25岁  " followed by the level label.
                binding.tvMyGender.setText((user.getGender() == 0 ? "男" : "女") + "·" + user.getAge() + "岁  " + user.getLangLevelLabel());
                // Met means count is at least target. For example, target 3 and count 1 shows
                // "差2个作品达标".
                if (user.getWorksCount() >= user.getWorksTargetNum()) {
                    binding.ivMyCompleteIcon.setVisibility(View.VISIBLE);
                    binding.tvMyCompleteStatus.setText("作品已达标");
                    binding.tvMyCompleteStatus.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    binding.ivMyCompleteIcon.setVisibility(View.GONE);
                    binding.tvMyCompleteStatus.setText("差" + (user.getWorksTargetNum() - user.getWorksCount()) + "个作品达标");
                    binding.tvMyCompleteStatus.setTextColor(Color.parseColor("#ffa7a7a7"));
                }
                // Clearing first keeps repeated refreshes from stacking duplicate rows.
                binding.llMyWorkList.removeAllViews();
                for (int i = 0; i < works.size(); i++) {
                    DeskDetailBean.UserBean.WorksListBean work = works.get(i);
                    View inflate = View.inflate(context, R.layout.view_deskmate_clockin_item, null);
                    LinearLayout ll_backgroundView = inflate.findViewById(R.id.ll_backgroundView);
                    ImageView iv_icon = inflate.findViewById(R.id.iv_icon);
                    TextView tv_text = inflate.findViewById(R.id.tv_text);

                    // Placeholder slots read "去完成", and tapping one just finishes this activity.
                    if (work.isDefault()) {
                        ll_backgroundView.setBackgroundResource(R.drawable.btn_f7f8f9_radius4);
                        iv_icon.setVisibility(View.GONE);
                        tv_text.setText("去完成");
                        ll_backgroundView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    } else {
                        ll_backgroundView.setBackgroundResource(R.drawable.bg_ecf9f7_radius4);
                        iv_icon.setVisibility(View.VISIBLE);
                        tv_text.setText("完成作品");
                        ll_backgroundView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转作品详情
                                launchActivity(new Intent(context, WorksDetailActivity.class).putExtra("worksId", work.getWorksId() +"").putExtra("enterAction", 1));
                            }
                        });
                    }
                    // Passing the current child count as the index appends, so rows appear in list
                    // order.
                    binding.llMyWorkList.addView(inflate, binding.llMyWorkList.getChildCount());
                }
                //同桌信息
                DeskDetailBean.MateBean mate = deskDetailBean.getMate();
                GlideImageLoader.loadCircleUrlWithError(context, mate.getAvatar(), binding.ivMateHead, R.drawable.bg_circle_cccccc);
                ViewGroup.LayoutParams layoutParams1 = binding.ivMateHead.getLayoutParams();
                RelativeLayout.LayoutParams relativeLayoutParams1 = (RelativeLayout.LayoutParams) layoutParams1;
                if (mate.isIsAureole()) {
                    binding.ivMateAureole.setVisibility(View.VISIBLE);
                    relativeLayoutParams1.width = DensityUtil2.dpToPx(context, 52);
                    relativeLayoutParams1.height = DensityUtil2.dpToPx(context, 52);
                } else {
                    binding.ivMateAureole.setVisibility(View.GONE);
                    relativeLayoutParams1.width = DensityUtil2.dpToPx(context, 59);
                    relativeLayoutParams1.height = DensityUtil2.dpToPx(context, 59);
                }
                binding.ivMateHead.setLayoutParams(relativeLayoutParams1);
                binding.ivMateHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, OthersMainPageActivity.class).putExtra("userId", mate.getUserId() + ""));
                    }
                });
                if (mate.getMemberLevel() > 0) {
                    binding.tvMateName.setTextColor(getResources().getColor(R.color.main_color));
                    binding.ivMateMemberTag.setVisibility(View.VISIBLE);
                } else {
                    binding.tvMateName.setTextColor(Color.parseColor("#ff27282e"));
                    binding.ivMateMemberTag.setVisibility(View.GONE);
                }
                binding.tvMateName.setText(mate.getNickName());
                binding.tvMateGender.setText((mate.getGender() == 0 ? "男" : "女") + "·" + mate.getAge() + "岁  " + mate.getLangLevelLabel()); //男·38岁   中级水平

                List<DeskDetailBean.MateBean.WorksListBeanX> mateWorks = mate.getWorksList();
                int uncorrectedCount = 0;
                int correctedCount = 0;
                // Corrected and uncorrected are counted over the real works only, because
                // placeholders are appended further down.
                if (mateWorks != null && mateWorks.size()!=0) {
                    binding.ivMateCompleteIcon.setVisibility(View.GONE);

                    for (DeskDetailBean.MateBean.WorksListBeanX mateWork : mateWorks) {
                        if (mateWork.isIsCorrected()) {
                            correctedCount++;
                        } else {
                            uncorrectedCount++;
                        }
                    }
                    // The mate's corrected count is compared with the user's `reviewTargetNum`.
                    // These two counters are reused later for the status-7 message.
                    if (correctedCount >= user.getReviewTargetNum()) {
                        binding.mateCompleteStatus.setText("订正已达标");
                        binding.mateCompleteStatus.setTextColor(getResources().getColor(R.color.main_color));
                        binding.ivMateCompleteIcon.setVisibility(View.VISIBLE);

                    } else {
                        // For example, 4 works with 1 corrected against a target of 2 shows
                        // "3个作品可订正".
                        binding.mateCompleteStatus.setText(uncorrectedCount + "个作品可订正");
                        binding.mateCompleteStatus.setTextColor(Color.parseColor("#ffa7a7a7"));
                    }

                } else {
                    binding.ivMateCompleteIcon.setVisibility(View.GONE);
                    binding.mateCompleteStatus.setText("暂无可订正内容");
                    binding.mateCompleteStatus.setTextColor(Color.parseColor("#ffa7a7a7"));
                }
                // The null check comes after the counting block, which already treated null and
                // empty as "nothing to correct".
                if (mateWorks == null) {
                    mateWorks = new ArrayList<>();
                }

                //填充默认字段
                if (user.getWorksTargetNum() > mate.getWorksCount()) {
                    int num = user.getWorksTargetNum() - mate.getWorksCount();
                    for (int i = 0; i < num; i++) {
                        DeskDetailBean.MateBean.WorksListBeanX value = new DeskDetailBean.MateBean.WorksListBeanX();
                        value.setDefault(true);
                        mateWorks.add(mateWorks.size(), value);
                    }
                }
                binding.llMeteWorkList.removeAllViews();
                for (int i = 0; i < mateWorks.size(); i++) {
                    DeskDetailBean.MateBean.WorksListBeanX work = mateWorks.get(i);
                    View inflate = View.inflate(context, R.layout.view_corrections_item, null);
                    LinearLayout ll_backgroundView = inflate.findViewById(R.id.ll_backgroundView);
                    ImageView iv_icon = inflate.findViewById(R.id.iv_icon);
                    TextView tv_text = inflate.findViewById(R.id.tv_text);

                    // A placeholder gets no icon; a real work shows the completed or the
                    // to-correct icon depending on its corrected flag.
                    if (work.isDefault()) {
                        ll_backgroundView.setBackgroundResource(R.drawable.btn_f7f8f9_radius4);
                        iv_icon.setVisibility(View.GONE);
                        tv_text.setText("待完成");
                        tv_text.setTextColor(getResources().getColor(R.color.main_color));
                    } else {
                        if (work.isIsCorrected()) {
                            ll_backgroundView.setBackgroundResource(R.drawable.bg_ecf9f7_radius4);
                            iv_icon.setVisibility(View.VISIBLE);
                            iv_icon.setBackgroundResource(R.drawable.ic_clockin_complete);
                            tv_text.setText("已订正");
                            tv_text.setTextColor(getResources().getColor(R.color.main_color));
                        } else {
                            ll_backgroundView.setBackgroundResource(R.drawable.bg_00a796_radius4);
                            iv_icon.setVisibility(View.VISIBLE);
                            iv_icon.setBackgroundResource(R.drawable.ic_corrections);
                            tv_text.setText("去订正");
                            tv_text.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                    // Every slot, placeholders included, gets the same works-detail click with
                    // `enterAction` 1.
                    ll_backgroundView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转作品详情
                            launchActivity(new Intent(context, WorksDetailActivity.class).putExtra("worksId", work.getWorksId() +"").putExtra("enterAction", 1));

                        }
                    });
                    // Placeholders are dropped when the status is 7 or 8, while real works are
                    // always added. For example, status 7 with 2 real works and 1 placeholder
                    // shows 2 rows.
                    if (!(work.isDefault() && (deskDetailBean.getStatus() == 7 || deskDetailBean.getStatus() == 8))) {
                        binding.llMeteWorkList.addView(inflate, binding.llMeteWorkList.getChildCount());
                    }
                }

                //同桌匹配成功/匹配成功，改变消息入口位置
                if (deskDetailBean.getStatus() == 8) {
                    binding.llMatchAgain.setVisibility(View.VISIBLE);
                    binding.llLocked.setVisibility(View.GONE);
                    binding.viewTemp.setVisibility(View.GONE);
                } else if (deskDetailBean.getStatus() == 7) {
                    //同桌已结束
                    binding.llLocked.setVisibility(View.VISIBLE);
                    binding.llMatchAgain.setVisibility(View.GONE);
                    binding.viewTemp.setVisibility(View.GONE);
                    int num = user.getWorksCount();//当前完成
                    // Trace: works target 3, count 1, review target 2, corrected 0, uncorrected 5
                    // gives "你上一轮还差2个作品未发布，2个作品未订正，需要补上后才能解锁哦".
                    String content = "你上一轮还差";
                    // When works are met, the works clause is skipped and the sentence runs
                    // straight on to the correction clause or the unlock ending.
                    if (num < user.getWorksTargetNum()) {
                        content = content + (user.getWorksTargetNum() - user.getWorksCount()) + "个作品未发布，";
                    }
                    // Works count toward this part only if some are still uncorrected. The number
                    // shown is capped at what the review target still needs.
                    if (correctedCount < user.getReviewTargetNum() && uncorrectedCount > 0) {
                        //未达标
                        if (uncorrectedCount >= user.getReviewTargetNum() - correctedCount) {
                            content += ((user.getReviewTargetNum() - correctedCount) + "个作品未订正，");
                        } else {
                            content += (uncorrectedCount + "个作品未订正，");
                        }
                    }
                    content += "需要补上后才能解锁哦";
                    binding.tvLockedLable.setText(content);
                } else {
                    binding.llLocked.setVisibility(View.GONE);
                    binding.llMatchAgain.setVisibility(View.GONE);
                    binding.viewTemp.setVisibility(View.VISIBLE);
                    //同桌展开
                    if (msgPopup == null) {
                        msgPopup = new DeskMsgPopup(context, viewModel);
                        // Touches outside do not dismiss the popup, and the shadow background is
                        // off.
                        popupView = new XPopup.Builder(context)
                                .enableDrag(false)
                                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                                .hasShadowBg(false)
                                .autoOpenSoftInput(false)
                                .autoFocusEditText(false)
                                .dismissOnTouchOutside(false)
                                .isMyClickThrough(true)
                                .isLightStatusBar(true)
                                .asCustom(msgPopup).show();
                        //点击穿透处理
                        popupView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // The event is forwarded to the activity's own dispatch, and
                                // returning false leaves it unconsumed, so the popup view still
                                // gets its normal handling.
                                dispatchTouchEvent(event);
                                return false;
                            }
                        });

                    }

                }
            }
        });
        viewModel.submitResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Finishing before launching removes this screen from the back stack under
                // `StartClockInActivity`.
                finish();
                launchActivity(new Intent(context, StartClockInActivity.class));
            }
        });
    }

    @Override
    protected void setupListeners() {
        binding.llRight.setOnClickListener(this);
        binding.tvMatchAgain.setOnClickListener(this);
    }

    /**
     * Does nothing until the observer has created the popup.
     */
    public void refreshMsgPopup() {
        if (msgPopup != null) {
            msgPopup.expand();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.llRight) {
            //打卡规则
            ClockInDialog dialog = new ClockInDialog(context, viewModel);
            // Confirm is a no-op; only cancel dismisses the dialog.
            dialog.show(new ClockInDialog.ClockInCallback() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
        } else if (view == binding.tvMatchAgain) {
            // Match-again only asks the view model for `loadResult`; this screen changes no state
            // itself.
            viewModel.loadResult();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops later ticks and `onFinish` from updating views or launching
        // `DeskCompleteActivity` after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume re-runs the observer, so data is refreshed after returning
        // from works detail or a profile.
        viewModel.loadDeskDetail();
    }

    @Override
    protected Class<DeskDetailViewModel> getViewModelClass() {
        return DeskDetailViewModel.class;
    }

    @Override
    protected View createContentView() {
        // `binding` is assigned here, and every other method reads views through it.
        // `loadHelpView` wraps `llParent`.
        binding = ActivityDeskDetailBinding.inflate(getLayoutInflater());
        loadHelpView = new LoadHelpView(binding.llParent);
        return binding.getRoot();
    }

    @Override
    protected void loadContent() {
        viewModel.loadingState.postValue(null);
    }
    @Override
    public boolean handleBack() {
        return super.handleBack();
    }
}
