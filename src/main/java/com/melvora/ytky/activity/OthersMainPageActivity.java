/*
 * Shows another user's profile page. The target user id comes from the launching intent's "userId"
 * extra; initData stores it in the view model and builds a three-tab pager with a matching
 * indicator, and loadContent asks the view model for that user's info. Two LiveData observers
 * render the results: the user-info observer fills the header, follow button, member marks and
 * counters, and the following observer redraws the follow button after a follow request started by
 * tapping it. A collapsing app bar shrinks the avatar block and member tag as it scrolls, and the
 * fans and following counters open FollowActivity on the matching tab.
 */
package com.melvora.ytky.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.OthersMainPageViewModel;
import com.melvora.ytky.adapter.OthersMainPage_vp_Adapter;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.FollowingBean;
import com.melvora.ytky.bean.UserInfoBean;
import com.melvora.ytky.databinding.ActivityOthersMainPageBinding;
import com.app.util.GlideImageLoader;
import com.app.util.DensityUtil2;
import com.app.util.StringUtil;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ext.titles.CustomerPageTitleView;

import com.lxj.xpopup.util.KeyboardUtils;

public class OthersMainPageActivity extends ErshuBaseActivity<OthersMainPageViewModel> implements View.OnClickListener {


    /**
     * Tab labels shared by the pager adapter and the indicator; getCount returns this array's
     * length, and each title view is looked up by the index the navigator passes, so adding a
     * label adds an indicator tab.
     */
    protected static final String[] tabTitles = {" Ta的作品", " 吃灰收藏", " 成长轨迹"};

    public ActivityOthersMainPageBinding binding;

    /**
     * Last user info delivered by the view model; null until the first delivery, and its follow
     * status is then kept in step by the following observer.
     */
    UserInfoBean userInfo;

    OthersMainPage_vp_Adapter pagerAdapter;

    @Override
    protected void setupListeners() {
        // The layout params objects are taken once and mutated in place on every offset change; h,
        // w, h2 and w2 keep the starting sizes, so each scale is applied to the original size
        // rather than compounding on the previous one.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.rlHead.getLayoutParams();//取控件当前的布局参数
        int h = param.height;// 获取布局的高度
        int w = param.width;
        // One-element arrays hold the last applied height so the anonymous listener can update
        // them, since captured locals must be effectively final.
        int[] temp = new int[]{h};
        RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) binding.ivMemberTag.getLayoutParams();//取控件当前的布局参数
        int h2 = param2.height;// 获取布局的高度
        int w2 = param2.width;
        int[] temp2 = new int[]{h2};
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float total = binding.appBarLayout.getTotalScrollRange();
                // Scale falls linearly from 1 when expanded to 0.5 when fully collapsed. Example:
                // total 400 and verticalOffset -200 give (400 - 100) / 400 = 0.75, so a 200 px
                // head becomes 150 px.
                float scall = (float) (total - Math.abs(verticalOffset) * 0.5) / total;
                param.height = (int) (h * scall);// 高度随verticalOffset的变化而变化
                param.width = (int) (w * scall);
                // Only the height is compared; a width change that leaves the integer height the
                // same stays in param until a later height change calls setLayoutParams.
                if (temp[0] != (int) (h * scall)) {
                    temp[0] = (int) (h * scall);//解决频繁刷新的问题,当目标值与当前值相同时不刷新
                    binding.rlHead.setLayoutParams(param);
                }
                param2.height = (int) (h2 * scall);// 高度随verticalOffset的变化而变化
                param2.width = (int) (w2 * scall);
                if (temp2[0] != (int) (h2 * scall)) {
                    temp2[0] = (int) (h2 * scall);//解决频繁刷新的问题,当目标值与当前值相同时不刷新
                    binding.ivMemberTag.setLayoutParams(param2);
                }
                // The gender and age line is shown only when the bar is fully expanded; any scroll
                // at all hides it.
                if (Math.abs(verticalOffset) > 0) {
                    binding.tvGender.setVisibility(View.GONE);
                } else {
                    binding.tvGender.setVisibility(View.VISIBLE);
                }
            }
        });

        // All five views route to onClick, which tells them apart by identity.
        binding.tvFollow.setOnClickListener(this);
        binding.llFans.setOnClickListener(this);
        binding.llFollow.setOnClickListener(this);
        binding.llLike.setOnClickListener(this);
        binding.ivHead.setOnClickListener(this);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hides the soft keyboard whenever another tab is selected.
                KeyboardUtils.hideSoftInput(binding.viewPager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void bindListeners() {
        viewModel.userInfo.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfo) {
                // Cached so the following observer can update its follow status later.
                OthersMainPageActivity.this.userInfo = userInfo;
                GlideImageLoader.loadCircleUrl(context, userInfo.getAvatar(), binding.ivHead);

                /*头像下面部分*/
                binding.tvName.setText(OthersMainPageActivity.this.userInfo.getNickName());


                // Follow status 0 and 1 use the main colour and follow_bg, while 2 and every other
                // value use grey and unfollow_bg; the same mapping is repeated in the following
                // observer, so a change must be made in both.
                if (OthersMainPageActivity.this.userInfo.getFollowStatus() == 0) {
                    binding.tvFollow.setText("关注");
                    binding.tvFollow.setTextColor(getResources().getColor(R.color.main_color));
                    binding.tvFollow.setBackgroundResource(R.drawable.follow_bg);
                } else if (OthersMainPageActivity.this.userInfo.getFollowStatus() == 1) {
                    binding.tvFollow.setText("回关");
                    binding.tvFollow.setTextColor(getResources().getColor(R.color.main_color));
                    binding.tvFollow.setBackgroundResource(R.drawable.follow_bg);
                } else if (OthersMainPageActivity.this.userInfo.getFollowStatus() == 2) {
                    binding.tvFollow.setText("已关注");
                    binding.tvFollow.setTextColor(Color.parseColor("#ffa7a7a7"));
                    binding.tvFollow.setBackgroundResource(R.drawable.unfollow_bg);

                } else {
                    binding.tvFollow.setText("已互粉");
                    binding.tvFollow.setTextColor(Color.parseColor("#ffa7a7a7"));
                    binding.tvFollow.setBackgroundResource(R.drawable.unfollow_bg);
                }

                if (OthersMainPageActivity.this.userInfo.isAureole()) {
                    binding.ivAureole.setVisibility(View.VISIBLE);
                } else {
                    binding.ivAureole.setVisibility(View.GONE);
                }

                // Any non-zero member level colours the name and shows both member tags; level 0
                // hides them.
                if (OthersMainPageActivity.this.userInfo.getMemberLevel() == 0) {
                    binding.tvName.setTextColor(Color.parseColor("#ff27282e"));
                    binding.ivMemberTag.setVisibility(View.GONE);
                    binding.tvMemberTag.setVisibility(View.GONE);
                } else {
                    binding.tvName.setTextColor(getResources().getColor(R.color.main_color));
                    binding.ivMemberTag.setVisibility(View.VISIBLE);
                    binding.tvMemberTag.setVisibility(View.VISIBLE);
                }


                // A blank description hides the row instead of showing empty text.
                if (StringUtil.isBlank(OthersMainPageActivity.this.userInfo.getSelfDesc())) {
                    binding.tvDesc.setVisibility(View.GONE);

                } else {
                    binding.tvDesc.setVisibility(View.VISIBLE);
                    binding.tvDesc.setText(OthersMainPageActivity.this.userInfo.getSelfDesc());
                }


                String sex = "男";
                // Gender 0 maps to 男, every other value to 女.
                if (OthersMainPageActivity.this.userInfo.getGender() == 0) {
                    sex = "男";
                } else {
                    sex = "女";
                }
                // Builds, for example, 男·20岁 followed by four spaces and the language level label.
                binding.tvGender.setText(sex + "·" + userInfo.getAge() + "岁    " + OthersMainPageActivity.this.userInfo.getLangLevelLabel());

                // Counts are appended to an empty string so setText receives text; passing an int
                // would be treated as a resource id.
                binding.tvFansCount.setText(OthersMainPageActivity.this.userInfo.getFansCount() + "");
                binding.tvFollowCount.setText(OthersMainPageActivity.this.userInfo.getFollowingCount() + "");
                binding.tvLikeCount.setText(OthersMainPageActivity.this.userInfo.getLikeCount() + "");

            }
        });
        // Updates the button from the follow response and writes the new status back to the cached
        // bean. The write-back is skipped while userInfo is still null, before the user info
        // arrives.
        viewModel.following.observe(this, new Observer<FollowingBean>() {
            @Override
            public void onChanged(FollowingBean followingBean) {
                // The status in the follow response decides the new button state, using the same
                // four-way mapping as the user-info observer.
                if (followingBean.getStatus()==0){
                    binding.tvFollow.setText("关注");
                    binding.tvFollow.setTextColor(getResources().getColor(R.color.main_color));
                    binding.tvFollow.setBackgroundResource(R.drawable.follow_bg);
                }else if(followingBean.getStatus()==1){
                    binding.tvFollow.setText("回关");
                    binding.tvFollow.setTextColor(getResources().getColor(R.color.main_color));
                    binding.tvFollow.setBackgroundResource(R.drawable.follow_bg);

                }else if (followingBean.getStatus()==2){
                    binding.tvFollow.setText("已关注");
                    binding.tvFollow.setTextColor(Color.parseColor("#ffa7a7a7"));
                    binding.tvFollow.setBackgroundResource(R.drawable.unfollow_bg);

                }else {
                    binding.tvFollow.setText("已互粉");
                    binding.tvFollow.setTextColor(Color.parseColor("#ffa7a7a7"));
                    binding.tvFollow.setBackgroundResource(R.drawable.unfollow_bg);

                }
                if (OthersMainPageActivity.this.userInfo != null) {
                    OthersMainPageActivity.this.userInfo.setFollowStatus(followingBean.getStatus());
                }
            }
        });



    }

    @Override
    protected void initData() {
        // Must run before loadContent and onClick, which both read the target id back from the
        // view model.
        viewModel.setTargetId(getIntent().getStringExtra("userId"));
        binding.baseTitle.titleText.setText("Ta的主页");
        binding.baseTitle.rootLayout.setBackgroundColor(Color.parseColor("#F7F8F9"));
        binding.baseTitle.actionBar.setBackgroundColor(Color.parseColor("#F7F8F9"));

        // The adapter receives the target id set just above, so this step has to stay after
        // setTargetId.
        pagerAdapter = new OthersMainPage_vp_Adapter(getSupportFragmentManager(), viewModel.getTargetId(), tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        initNavigator();
    }

    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // Indicator sizes are given in dp and converted to pixels with DensityUtil2.dpToPx
                // for the current screen.
                indicator.setLineHeight(DensityUtil2.dpToPx(context, 4.0F));
                indicator.setRoundRadius(DensityUtil2.dpToPx(context, 5.0F));
                indicator.setColors(getResources().getColor(R.color.main_color));
                indicator.setYOffset(DensityUtil2.dpToPx(context, 3.0F));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                int screenWidth = wm.getDefaultDisplay().getWidth();
                // Each title is a quarter of the screen width after a 10 dp margin. Example: a
                // 1080 px screen where the margin converts to 30 px gives (1080 - 30) / 4 = 262 px
                // per title.
                int viewWith = (screenWidth - DensityUtil2.dpToPx(context, 10.0F)) / 4;
                CustomerPageTitleView titleView = new CustomerPageTitleView(context);
                titleView.setText(tabTitles[index]);
                titleView.setTextSize(16);
                titleView.setNormalColor(Color.parseColor("#A7A7A7"));
                titleView.setSelectedColor(Color.parseColor("#000000"));
                titleView.setPointVisibility(View.INVISIBLE);
                titleView.setViewWith(viewWith);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so this listener can capture it; a tap selects that page,
                        // and the binding below moves the indicator to match.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }
        });

        binding.magicIndicator6.setNavigator(commonNavigator);
        // Links indicator and pager so swiping moves the indicator line and highlights the
        // selected title.
        ViewPagerHelper.bind(binding.magicIndicator6, binding.viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.llFans) {
            // position 1 opens FollowActivity on the fans tab and position 0 on the following tab,
            // both for the viewed user's id.
            startActivity(new Intent(context, FollowActivity.class).putExtra("position", 1).putExtra("userId", viewModel.getTargetId()));
        } else if (v == binding.llFollow) {
            startActivity(new Intent(context, FollowActivity.class).putExtra("position", 0).putExtra("userId",  viewModel.getTargetId()));
        } else if (v == binding.llLike) {

        } else if (v == binding.ivHead) {

        } else if (v == binding.tvFollow) {
            // The view model posts the response to following, whose observer redraws this button.
            viewModel.loadFollowing(viewModel.getTargetId());
        }
    }

    @Override
    protected View createContentView() {
        // binding is assigned here and every other method reads views through it, so this must run
        // before them.
        binding = ActivityOthersMainPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected Class<OthersMainPageViewModel> getViewModelClass() {
        return OthersMainPageViewModel.class;
    }

    @Override
    protected void loadContent() {
        // The result arrives through the userInfo LiveData observed in bindListeners.
        viewModel.loadUserInfo(viewModel.getTargetId());
    }
}
