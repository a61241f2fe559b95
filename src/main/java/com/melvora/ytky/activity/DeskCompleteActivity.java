/*
 * Shows a side-by-side completion summary for the user and a partner ("mate"). loadContent asks
 * the view model for desk detail. The deskDetail observer then fills each panel with an avatar,
 * membership styling, a profile line, a row of done/not-done icons padded to the target count, a
 * row of correction icons and a reached-standard badge. The tvDeskMate button calls
 * loadComplete(false). The completeResult and submitResult observers either leave for
 * DeskDetailActivity or StartClockInActivity, or reload through loadCompleteInfo. binding is
 * created in createContentView, and every other method here reads it.
 */
package com.melvora.ytky.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.DeskCompleteViewModel;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.DeskCompleteBean;
import com.melvora.ytky.bean.DeskDetailBean;
import com.melvora.ytky.databinding.ActivityDeskCompleteBinding;
import com.app.util.DensityUtil2;
import com.app.util.GlideImageLoader;
import com.app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import com.amqr.loadhelplib.LoadHelpView;

/**
 * The generic argument types the base activity's viewModel field as DeskCompleteViewModel, the
 * class that getViewModelClass returns. The activity is also the click listener for the bottom
 * button.
 */
public class DeskCompleteActivity extends ErshuBaseActivity<DeskCompleteViewModel> implements View.OnClickListener {
    /**
     * Null until createContentView inflates it; all view access below goes through it.
     */
    ActivityDeskCompleteBinding binding;

    @Override
    protected void bindListeners() {
        // Runs on every deskDetail emission and rebuilds both panels from scratch. It reads data,
        // data.getUser() and data.getMate() with no null checks, so each emission must carry both
        // people.
        viewModel.deskDetail.observe(this, new Observer<DeskDetailBean>() {
            @Override
            public void onChanged(DeskDetailBean data) {
                DeskDetailBean.UserBean user = data.getUser();
                // Logs the raw list size before the null replacement and padding below, so it
                // shows 0 for a null list.
                LogUtil.logMessage("user.getWorksList().size()1:" + (user.getWorksList() == null ? 0 : user.getWorksList().size()));
                GlideImageLoader.loadCircleUrlWithError(context, user.getAvatar(), binding.ivMyHead, R.drawable.bg_circle_cccccc);
                // Reuses the view's existing params, which must be RelativeLayout params or the
                // cast throws. The size is changed below and only applied by the later
                // setLayoutParams call, which makes the view re-measure.
                final RelativeLayout.LayoutParams myHeadParams = (RelativeLayout.LayoutParams) binding.ivMyHead.getLayoutParams();
                // With the aureole flag the head shrinks to 52dp on the white circle, leaving room
                // for the aureole image around it. Without it the head grows to 59dp on the other
                // circle background.
                if (user.isIsAureole()) {//此处为光环
                    binding.ivMyAureole.setVisibility(View.VISIBLE);
                    binding.rlMyHead.setBackgroundResource(R.drawable.bg_circle_ffffff);
                    myHeadParams.width = DensityUtil2.dp2px(context, 52);
                    myHeadParams.height = DensityUtil2.dp2px(context, 52);

                } else {
                    binding.ivMyAureole.setVisibility(View.GONE);
                    binding.rlMyHead.setBackgroundResource(R.drawable.bg_circle_f7f8f9);
                    myHeadParams.width = DensityUtil2.dp2px(context, 59);
                    myHeadParams.height = DensityUtil2.dp2px(context, 59);
                }
                binding.ivMyHead.setLayoutParams(myHeadParams);
                // The listener captures this emission's user, so a tap opens
                // OthersMainPageActivity with the user id turned into a String extra named
                // "userId".
                binding.ivMyHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, OthersMainPageActivity.class).putExtra("userId", user.getUserId() + ""));
                    }
                });
                // Any memberLevel above zero counts as membership: main_color name text and a
                // visible member tag. Zero or a negative value gets the fixed dark text colour and
                // a hidden tag.
                if (user.getMemberLevel() > 0) {//此处为是否会员
                    binding.tvMyName.setTextColor(getResources().getColor(R.color.main_color));
                    binding.ivMyMemberTag.setVisibility(View.VISIBLE);
                } else {
                    binding.tvMyName.setTextColor(Color.parseColor("#ff27282e"));
                    binding.ivMyMemberTag.setVisibility(View.GONE);
                }
                binding.tvMyName.setText(user.getNickName());//此处为抬头昵称
                // Gender 0 picks the first label and any other value the second. The age, the age
                // suffix and the language level label follow, all joined into one string.
                binding.tvMyGender.setText((user.getGender() == 0 ? "男" : "女") + "·" + user.getAge() + "岁  " + user.getLangLevelLabel());//此处为抬头的性别年龄和语种

                List<DeskDetailBean.UserBean.WorksListBean> userWorkList = user.getWorksList();
                // A null list is swapped for a fresh local list so the padding and icon loops can
                // run. The swap is not written back to user.
                if (userWorkList == null) {
                    userWorkList = new ArrayList<>();
                }
                //此处为已完成作品列表
                if (user.getWorksTargetNum() > user.getWorksCount()) {//此处为添加空作品
                    // The number of placeholders is worksTargetNum minus worksCount, not anything
                    // based on the list size. With target 5, count 3 and three real entries, two
                    // default-flagged beans are appended, and the row draws 3 complete and 2
                    // not-complete icons. When count reaches or passes target, nothing is
                    // appended.
                    int i = user.getWorksTargetNum() - user.getWorksCount();
                    for (int j = 0; j < i; j++) {
                        DeskDetailBean.UserBean.WorksListBean topsListBean = new DeskDetailBean.UserBean.WorksListBean();
                        topsListBean.setDefault(true);
                        userWorkList.add(userWorkList.size(), topsListBean);//此处为赋到集合中
                    }
                }

                // The partner list gets the same null swap and the same target-minus-count
                // padding, using mate's own numbers.
                DeskDetailBean.MateBean mate = data.getMate();
                List<DeskDetailBean.MateBean.WorksListBeanX> worksList = mate.getWorksList();//此处为已完成作品列表
                if (worksList == null) {
                    worksList = new ArrayList<>();
                }
                if (mate.getWorksTargetNum() > mate.getWorksCount()) {//此处为搭档作品列表空作品的添加
                    int i = mate.getWorksTargetNum() - mate.getWorksCount();
                    for (int j = 0; j < i; j++) {
                        DeskDetailBean.MateBean.WorksListBeanX topsListBean = new DeskDetailBean.MateBean.WorksListBeanX();
                        topsListBean.setDefault(true);
                        worksList.add(worksList.size(), topsListBean);//此处为赋到集合中

                    }
                }
                /////////////////////////////////////////////////////////用户的已完成作品列表生成View
                final LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(DensityUtil2.dp2px(context, 14),
                        DensityUtil2.dp2px(context, 14));
                // One params object (14dp square, 8dp right margin) is shared by every icon in the
                // user's completion row.
                topParams.rightMargin = DensityUtil2.dp2px(context, 8);
                // Clearing first keeps a repeated emission from stacking a second set of icons
                // after the first.
                binding.llMyWorkCompleteList.removeAllViews();
                for (int i = 0; i < userWorkList.size(); i++) {//此处为用户的已完成作品列表用list
                    DeskDetailBean.UserBean.WorksListBean worksListBean = userWorkList.get(i);
                    ImageView iv = new ImageView(context);
                    iv.setLayoutParams(topParams);
                    // Placeholders draw the not-complete icon; every real work draws the complete
                    // icon whatever its correction state.
                    if (worksListBean.isDefault()) {
                        iv.setBackgroundResource(R.drawable.ic_clockin_not_complete);
                    } else {
                        iv.setBackgroundResource(R.drawable.ic_clockin_complete);
                    }
                    // Passing getChildCount() as the index appends, so icons keep list order from
                    // left to right.
                    binding.llMyWorkCompleteList.addView(iv, binding.llMyWorkCompleteList.getChildCount());
                }
                /////////////////////////////////////////////////////////用户的已完成作品列表生成View结束

                //此处为搭档作品的纠错列表
                final LinearLayout.LayoutParams myCorrectParams = new LinearLayout.LayoutParams(DensityUtil2.dp2px(context, 12),
                        DensityUtil2.dp2px(context, 16));
                // Correction icons are 12dp wide by 16dp tall with a 10dp gap.
                myCorrectParams.rightMargin = DensityUtil2.dp2px(context, 10);
                // Cleared for the same repeat-emission reason as the completion row.
                binding.llMyCorrectList.removeAllViews();
                // This reads the partner's padded worksList. Default entries are skipped, so only
                // real works get a correction icon. The row under the user shows the correction
                // state of the partner's works.
                for (int i = 0; i < worksList.size(); i++) {
                    DeskDetailBean.MateBean.WorksListBeanX worksListBeanX = worksList.get(i);
                    if (!worksListBeanX.isDefault()) {
                        ImageView iv = new ImageView(context);
                        iv.setLayoutParams(myCorrectParams);
                        if (worksListBeanX.isIsCorrected()) {
                            iv.setBackgroundResource(R.drawable.ic_corrections4);
                        } else {
                            iv.setBackgroundResource(R.drawable.ic_corrections3);
                        }
                        binding.llMyCorrectList.addView(iv, binding.llMyCorrectList.getChildCount());
                    }
                }

                //此处为用户是否达标
                if (user.isReachStandard()) {//此处为达标
                    binding.ivMyStandard.setBackgroundResource(R.drawable.ic_standard);//此处为达标标志
                    binding.myLabel2.setText("“努力的人才会发光，要保持努力哦！”");//此处为达标提示文案
                    binding.myLabel2.setBackgroundResource(R.drawable.bg_desk_complete_standard_radius28);
                    binding.myLabel2.setTextColor(getResources().getColor(R.color.main_color));
                    binding.tvDeskMate.setText("再次匹配");
                } else {
                    binding.ivMyStandard.setBackgroundResource(R.drawable.ic_not_standard);
                    binding.myLabel2.setText("“希望下次你能成为一个身上有光的人”");
                    binding.myLabel2.setBackgroundResource(R.drawable.bg_desk_complete_notstandard_radius28);
                    binding.myLabel2.setTextColor(Color.parseColor("#A7A7A7"));
                    binding.tvDeskMate.setText("我知道了");
                }
                // The rewards/punishment label is shown exactly as delivered.
                binding.tvMyLable1.setText(user.getRewardsPunishLabel());//此处为账户积分变化

                //搭档信息
                GlideImageLoader.loadCircleUrlWithError(context, mate.getAvatar(), binding.ivMateHead, R.drawable.bg_circle_cccccc);
                // The partner head follows the same aureole sizing rule: 52dp with the aureole,
                // 59dp without.
                RelativeLayout.LayoutParams mateHeadParams = (RelativeLayout.LayoutParams) binding.ivMateHead.getLayoutParams();
                if (mate.isIsAureole()) {//此处为光环
                    binding.ivMateAureole.setVisibility(View.VISIBLE);
                    binding.rlMateHead.setBackgroundResource(R.drawable.bg_circle_ffffff);
                    mateHeadParams.width = DensityUtil2.dp2px(context, 52);
                    mateHeadParams.height = DensityUtil2.dp2px(context, 52);

                } else {
                    binding.ivMateAureole.setVisibility(View.GONE);
                    binding.rlMateHead.setBackgroundResource(R.drawable.bg_circle_f7f8f9);
                    mateHeadParams.width = DensityUtil2.dp2px(context, 59);
                    mateHeadParams.height = DensityUtil2.dp2px(context, 59);
                }
                binding.ivMateHead.setLayoutParams(mateHeadParams);
                binding.ivMateHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures mate, so a tap opens the partner's page with their id as a
                        // String "userId" extra.
                        startActivity(new Intent(context, OthersMainPageActivity.class).putExtra("userId", mate.getUserId() + ""));
                    }
                });
                // Same membership rule as the user: any level above zero.
                if (mate.getMemberLevel() > 0) {//此处为是否会员
                    binding.tvMateName.setTextColor(getResources().getColor(R.color.main_color));
                    binding.ivMateMemberTag.setVisibility(View.VISIBLE);
                } else {
                    binding.tvMateName.setTextColor(Color.parseColor("#ff27282e"));
                    binding.ivMateMemberTag.setVisibility(View.GONE);
                }
                binding.tvMateName.setText(mate.getNickName());//此处为抬头昵称
                // Same gender/age/language format as the user header: gender 0 selects the first
                // label.
                binding.tvMateGender.setText((mate.getGender() == 0 ? "男" : "女") + "·" + mate.getAge() + "岁  " + mate.getLangLevelLabel());//此处为抬头的性别年龄和语种

                ////////////////////////////////////搭档的已完成作品列表显示
                final LinearLayout.LayoutParams mateParams = new LinearLayout.LayoutParams(DensityUtil2.dp2px(context, 14),
                        DensityUtil2.dp2px(context, 14));
                mateParams.rightMargin = DensityUtil2.dp2px(context, 8);
                binding.llMateWorkCompleteList.removeAllViews();
                // Walks the padded partner list built earlier, so the partner's placeholders show
                // as not-complete icons here too.
                for (int i = 0; i < worksList.size(); i++) {//此处为搭档的已完成作品列表用list
                    DeskDetailBean.MateBean.WorksListBeanX worksListBeanX = worksList.get(i);
                    ImageView iv = new ImageView(context);
                    iv.setLayoutParams(mateParams);
                    if (worksListBeanX.isDefault()) {
                        iv.setBackgroundResource(R.drawable.ic_clockin_not_complete);
                    } else {
                        iv.setBackgroundResource(R.drawable.ic_clockin_complete);
                    }
                    binding.llMateWorkCompleteList.addView(iv, binding.llMateWorkCompleteList.getChildCount());
                }
                ////////////////////////////////////搭档的已完成作品列表显示结束


                /////////////////////////////////////纠错列表
                final LinearLayout.LayoutParams mateCorrectParams = new LinearLayout.LayoutParams(DensityUtil2.dp2px(context, 12),
                        DensityUtil2.dp2px(context, 16));
                // Same 12x16dp icon size and 10dp gap as the user panel's correction row.
                mateCorrectParams.rightMargin = DensityUtil2.dp2px(context, 10);
                binding.llMateCorrectList.removeAllViews();
                LogUtil.logMessage("user.getWorksList().size()2:" + userWorkList.size());
                // The partner panel's correction row walks the user's padded list, the mirror of
                // the user panel's row. Placeholders are skipped, corrected works get
                // ic_corrections4 and the rest ic_corrections3.
                for (int i = 0; i < userWorkList.size(); i++) {
                    DeskDetailBean.UserBean.WorksListBean worksListBean = userWorkList.get(i);
                    //此处为我的作品的纠错列表
                    if (!worksListBean.isDefault()) {
                        ImageView iv = new ImageView(context);
                        iv.setLayoutParams(mateCorrectParams);
                        LogUtil.logMessage("worksListBean.getWorksId():" + worksListBean.getWorksId());
                        if (worksListBean.isIsCorrected()) {
                            iv.setBackgroundResource(R.drawable.ic_corrections4);
                        } else {
                            iv.setBackgroundResource(R.drawable.ic_corrections3);
                        }
                        binding.llMateCorrectList.addView(iv, binding.llMateCorrectList.getChildCount());

                    }
                }

                //此处为对方是否达标
                if (mate.isReachStandard()) {//此处为达标
                    binding.ivMateStandard.setBackgroundResource(R.drawable.ic_standard);//此处为达标标志
                    binding.mateLabel2.setText("“努力的人才会发光，要保持努力哦！”");//此处为达标提示文案
                    binding.mateLabel2.setBackgroundResource(R.drawable.bg_desk_complete_standard_radius28);
                    binding.mateLabel2.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    binding.ivMateStandard.setBackgroundResource(R.drawable.ic_not_standard);
                    binding.mateLabel2.setText("“希望下次你能成为一个身上有光的人”");
                    binding.mateLabel2.setBackgroundResource(R.drawable.bg_desk_complete_notstandard_radius28);
                    binding.mateLabel2.setTextColor(Color.parseColor("#A7A7A7"));
                }
                binding.tvMateLable1.setText(mate.getRewardsPunishLabel());//此处为账户积分变化
            }
        });
        // Status 7 closes this screen and opens DeskDetailActivity with "status" set to the String
        // "7". Any other status stays here and calls loadCompleteInfo on the view model.
        viewModel.completeResult.observe(this, new Observer<DeskCompleteBean>() {
            @Override
            public void onChanged(DeskCompleteBean value) {
                // value is dereferenced directly, so a null emission would throw.
                if (value.getStatus() == 7) {
                    finish();
                    launchActivity(new Intent(context, DeskDetailActivity.class).putExtra("status", "7"));
                } else {
                    viewModel.loadCompleteInfo();
                }
            }
        });
        // The payload is ignored: any emission, null included, ends this screen and opens
        // StartClockInActivity.
        viewModel.submitResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                finish();
                launchActivity(new Intent(context, StartClockInActivity.class));
            }
        });


    }

    @Override
    protected View createContentView() {
        binding = ActivityDeskCompleteBinding.inflate(getLayoutInflater());
        // The inherited loadHelpView field is bound to llParent, the part of the layout it
        // manages, before the root is handed to the base class.
        loadHelpView = new LoadHelpView(binding.llParent);
        return binding.getRoot();
    }

    @Override
    protected void loadContent() {
        // postValue queues the null for later delivery on the main thread instead of setting it at
        // once. The desk detail request is issued right after.
        viewModel.loadingState.postValue(null);
        viewModel.loadDeskDetail();

    }

    @Override
    protected void initData() {
        // Only the title is set here; all content arrives later through the deskDetail observer.
        binding.baseTitle.titleText.setText("同桌打卡");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Passes every touch event straight to the superclass without changing the result.
        return super.onTouchEvent(event);
    }

    @Override
    protected Class<DeskCompleteViewModel> getViewModelClass() {
        return DeskCompleteViewModel.class;
    }

    @Override
    protected void setupListeners() {
        // tvDeskMate is the only view wired to this activity's onClick.
        binding.tvDeskMate.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The check compares view identity, so any other view routed here does nothing. A click
        // only calls loadComplete(false); the screen changes only when the observers registered in
        // bindListeners fire.
        if (v == binding.tvDeskMate) {


            viewModel.loadComplete(false);


        }

    }


}
