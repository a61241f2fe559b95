/*
 * Shows the signed-in user's profile page: a collapsing header with avatar, name, member state and
 * counters, above a four-tab ViewPager. User data arrives through two LiveData sources, this
 * fragment's view model and MainActivity's, and both feed bindUserInfo. Pull-to-refresh reloads
 * the user and posts change signals on the application-wide view model so other screens can
 * reload. The spinner stops when the next user info arrives. Scrolling the app bar shrinks the
 * header in proportion, and switching tabs pauses playback on pages that are no longer shown and
 * fetches an upload token when the last tab opens.
 */
package com.melvora.ytky.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.FollowActivity;
import com.melvora.ytky.activity.MainActivity;
import com.melvora.ytky.activity.OpenMemberActivity;
import com.melvora.ytky.activity.SettingsActivity;
import com.melvora.ytky.activity.UserInfoActivity;
import com.melvora.ytky.adapter.Me_vp_Adapter;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.QiniuTokenBean;
import com.melvora.ytky.bean.UserInfoBean;
import com.melvora.ytky.databinding.Fragment4Binding;
import com.melvora.ytky.fragment.viewModel.Fragment4ViewModel;
import com.app.util.DeviceUtils;
import com.app.util.GlideImageLoader;
import com.app.util.DensityUtil2;
import com.app.util.PrefsUtil;
import com.app.util.StringUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ext.titles.CustomerPageTitleView;

import org.jetbrains.annotations.NotNull;

import com.lxj.xpopup.util.KeyboardUtils;

public class Fragment4 extends ErshuBaseFragment<Fragment4ViewModel> implements View.OnClickListener {

    Fragment4Binding binding;
    Me_vp_Adapter pagerAdapter;
    /**
     * The order sets the page index: the adapter and the indicator both read this array, and the
     * casts below expect index 0 to be the works page, index 1 the collection page and index 3 the
     * page that needs the upload token.
     */
    protected static final String[] tabTitles = new String[]{" 我的作品", " 吃灰收藏", " 成长轨迹", " 我要反馈"};

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initViews() {
        adjustHeaderHeight();
        // The pager uses the child fragment manager so the tab pages are nested in this fragment;
        // refreshChildFragments and the page listener read the adapter's fragmentCache.
        pagerAdapter = new Me_vp_Adapter(getChildFragmentManager(), tabTitles);
        binding.pager.setAdapter(pagerAdapter);
        setupMagicIndicator();
        // Only pull-to-refresh is used; load-more is switched off and its callback is empty.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    private void setupMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Each title gets a fixed width of a quarter of the display width less 10dp, so
                // the four tabs fill the row; for example, 1050 px left after the margin gives
                // 1050 / 4 = 262 px per title.
                int windowWith = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                int screenw = windowWith - DensityUtil2.dpToPx(context, 10);
                CustomerPageTitleView titleView = new CustomerPageTitleView(context);
                titleView.setText(tabTitles[position]);
                titleView.setTextSize(16);
                titleView.setNormalColor(Color.parseColor("#A7A7A7"));
                titleView.setSelectedColor(Color.parseColor( "#000000"));
                titleView.setPointVisibility(View.INVISIBLE);
                titleView.setViewWith(screenw / 4);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the ViewPagerHelper.bind call below
                        // keeps the indicator in step when the pager is swiped instead.
                        binding.pager.setCurrentItem(position);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(DensityUtil2.dpToPx(context, 4));
                indicator.setRoundRadius(DensityUtil2.dpToPx(context, 5));
                indicator.setColors(getResources().getColor(R.color.main_color));
                indicator.setYOffset(DensityUtil2.dpToPx(context, 3));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.pager);
    }

    private void adjustHeaderHeight(){
        LinearLayout.LayoutParams viewStatusAmHeightLayoutParams =
                (LinearLayout.LayoutParams) binding.viewStatusHeight.getLayoutParams();
        // A spacer view is sized to the status bar height so the header content starts below the
        // status bar.
        viewStatusAmHeightLayoutParams.height = DeviceUtils.getStatusBarHeight(context);
        binding.viewStatusHeight.setLayoutParams(viewStatusAmHeightLayoutParams);
    }

    private void bindUserInfo(UserInfoBean bean){
        GlideImageLoader.loadCircleUrl(context, bean.getAvatar(), binding.ivHead);
        binding.tvName.setText(bean.getNickname());
        binding.tvUid.setText("用户编号："+bean.getUserNo());
        RelativeLayout.LayoutParams ivHeadLayoutParams = (RelativeLayout.LayoutParams) binding.ivHead.getLayoutParams();
        // With the aureole flag the ring image is shown and the avatar shrinks from 62dp to 56dp;
        // otherwise the ring is hidden and the avatar goes back to 62dp. Both sizes are set on
        // every bind, so a change in the flag is reflected.
        if (bean.isAureole()) {
            binding.ivAureole.setVisibility(View.VISIBLE);
            ivHeadLayoutParams.width = DensityUtil2.dpToPx(context, 62-6);
            ivHeadLayoutParams.height = DensityUtil2.dpToPx(context,62-6);
        }else {
            binding.ivAureole.setVisibility(View.GONE);
            ivHeadLayoutParams.width = DensityUtil2.dpToPx(context, 62);
            ivHeadLayoutParams.height = DensityUtil2.dpToPx(context, 62);
        }
        binding.ivHead.setLayoutParams(ivHeadLayoutParams);

        //用户等级：0普通会员 1老油条会员
        if (bean.getMemberLevel()==0) {
            binding.tvName.setTextColor(Color.parseColor("#ff27282e"));
            binding.ivMemberTag.setVisibility(View.GONE);
            binding.tvMemberTag.setVisibility(View.GONE);
            binding.tvText1.setText("成为老油条");
            binding.tvText2.setText("开通老油条获得“学神助攻”和“摘取表达”");
            binding.tvOpenmenber.setText("开通会员");
        }else {
            binding.tvName.setTextColor(getResources().getColor(R.color.main_color));
            binding.ivMemberTag.setVisibility(View.VISIBLE);
            binding.tvMemberTag.setVisibility(View.VISIBLE);
            binding.tvText1.setText("已是老油条");
            binding.tvText2.setText("继续开通叠加权益有效期");
            binding.tvOpenmenber.setText("继续开通");
        }
        // A blank description hides the line completely instead of leaving an empty row.
        if (StringUtil.isBlank(bean.getSelfDesc())){
            binding.tvDesc.setVisibility(View.GONE);
        }else {
            binding.tvDesc.setVisibility(View.VISIBLE);
            binding.tvDesc.setText(bean.getSelfDesc());
        }
        // Gender 0 maps to the first label and every other value maps to the second; the line
        // joins gender, age and the language level label.
        String gender = bean.getGender()==0?"男":"女";
        binding.tvGender.setText(gender+"·"+bean.getAge()+"岁    "+bean.getLangLevelLabel());

        // The empty-string prefix turns each count into text; passing an int to setText would be
        // read as a string resource id.
        binding.tvFansCount.setText(""+bean.getFansCount());
        binding.tvFollowCount.setText(""+bean.getFollowingCount());
        binding.tvLikeCount.setText(""+bean.getLikeCount());
    }

    /**
     * Pauses playback in the works page and in the first page of the collection page's own pager.
     * Cache entries are null until those pages have been created, so each step is guarded.
     */
    public void refreshChildFragments(){
        MyWorksFragment worksFragment = (MyWorksFragment) pagerAdapter.fragmentCache.get(0);
        if (worksFragment!=null) {
            worksFragment.pauseCurrentPlay();
        }

        CollectParentFragment collectParentFragment = (CollectParentFragment) pagerAdapter.fragmentCache.get(1);
        if (collectParentFragment!=null) {
            // The collection page has a nested adapter, and its page 0 is cast to the works
            // collection list.
            WorksCollectFragment collectFragment = (WorksCollectFragment) collectParentFragment.adapter.fragmentCache.get(0);
            if (collectFragment!=null){
                collectFragment.pauseIfPlaying();
            }
        }
    }

    /**
     * Ends both the refresh and load-more animations; the user info observer calls it so the
     * pull-to-refresh spinner stops when the reload answers.
     */
    private void stopRefresh(){
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    protected View createRootView() {
        binding = Fragment4Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initLayout() {
        // stopRefresh runs even when the value is null, so the spinner still ends, but the view is
        // rebound only for non-null data; the second observer below casts context to MainActivity
        // and binds from that activity's user info.
        viewModel.userInfo.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                stopRefresh();
                if (userInfoBean!=null){
                    bindUserInfo(userInfoBean);
                }
            }
        });
        ((MainActivity)context).viewModel.userInfo.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                bindUserInfo(userInfoBean);
            }
        });
        viewModel.qiniuToken.observe(this, new Observer<QiniuTokenBean>() {
            @Override
            public void onChanged(QiniuTokenBean qiniuTokenBean) {
                // The token, and the domain with a trailing slash, are saved to preferences under
                // fixed keys for other code to read; the token is requested only when tab 3 is
                // selected.
                PrefsUtil.putString(context,"qiniuToken",qiniuTokenBean.getToken());
                PrefsUtil.putString(context,"qiniuDomain",qiniuTokenBean.getDomain()+"/");
            }
        });
    }

    @Override
    protected Class<Fragment4ViewModel> getViewModelClass() {
        return Fragment4ViewModel.class;
    }

    @Override
    protected void initData() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Reloads the user here and posts to four shared LiveData fields of the
                // application view model; GrowthTrajectoryFragment reloads its charts on the extra
                // signal.
                viewModel.loadUserInfo();
                MyApplication.getViewModel().refreshWorks.postValue(true);
                MyApplication.getViewModel().topicCollectLiveData.postValue(null);
                MyApplication.getViewModel().collectChanged.postValue(true);
                MyApplication.getViewModel().extra.postValue(true);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {

            }
        });
        LinearLayout.LayoutParams rlHeadLayoutParams = (LinearLayout.LayoutParams) binding.rlHead.getLayoutParams();
        // The raw sizes are read once, before any scrolling, so every scale is taken against the
        // original size; the one-element arrays let the listener keep the last height it applied.
        final int rlHeadRawHeight = rlHeadLayoutParams.height;
        final int rlHeadWidth = rlHeadLayoutParams.width;
        final int[] rlHeadCurrentHeight = {rlHeadRawHeight};

        RelativeLayout.LayoutParams ivMemberTagLayoutParams = (RelativeLayout.LayoutParams) binding.ivMemberTag.getLayoutParams();
        final int ivMemberTagRawHeight = ivMemberTagLayoutParams.height;
        final int ivMemberTagWidth = ivMemberTagLayoutParams.width;
        final int[] ivMemberTagCurrentHeight = {ivMemberTagRawHeight};

        final float tvNameRawSize = binding.tvName.getTextSize();
        final float tvUidRawSize = binding.tvUid.getTextSize();
        LinearLayout.LayoutParams tvUidLayoutParams = (LinearLayout.LayoutParams) binding.tvUid.getLayoutParams();
        final int tvSelfRawHeight = tvUidLayoutParams.height;
        //监听appbarlayout滑动
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float totalScrollRange = binding.appBarLayout.getTotalScrollRange();
                // The scale falls in a straight line from 1 at offset 0 to 0.5 when fully
                // collapsed; for example, a range of 200 px and an offset of -200 give (200 - 100)
                // / 200 = 0.5, so a 120 px header becomes 60 px.
                float scale = (float) (totalScrollRange - Math.abs(verticalOffset)*0.5) / totalScrollRange;
                rlHeadLayoutParams.height = (int) (rlHeadRawHeight *scale);
                rlHeadLayoutParams.width = (int) (rlHeadWidth *scale);
                // Layout params are applied again only when the truncated height changes, which
                // avoids a relayout for every offset callback that rounds to the same size.
                if (rlHeadCurrentHeight[0]!=(int)(rlHeadRawHeight *scale)){
                    rlHeadCurrentHeight[0]=(int)(rlHeadRawHeight *scale);
                    binding.rlHead.setLayoutParams(rlHeadLayoutParams);
                }
                ivMemberTagLayoutParams.height = (int) (ivMemberTagRawHeight *scale);
                ivMemberTagLayoutParams.width = (int) (ivMemberTagWidth *scale);
                if (ivMemberTagCurrentHeight[0]!=(int)(ivMemberTagRawHeight *scale)){
                    ivMemberTagCurrentHeight[0]=(int)(ivMemberTagRawHeight *scale);
                    binding.ivMemberTag.setLayoutParams(ivMemberTagLayoutParams);
                }
                // The user number shows only while the app bar is fully expanded.
                if (Math.abs(verticalOffset)>0){
                    binding.tvUid.setVisibility(View.GONE);
                }else {
                    binding.tvUid.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.ivEditUserinfo.setOnClickListener(this);
        binding.ivSettings.setOnClickListener(this);
        binding.llFans.setOnClickListener(this);
        binding.llFollow.setOnClickListener(this);
        binding.llLike.setOnClickListener(this);
        binding.ivHead.setOnClickListener(this);
        binding.tvOpenmenber.setOnClickListener(this);

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Hides the keyboard on every tab change, then pauses playback in each page other
                // than the selected one, so a hidden page does not keep playing.
                KeyboardUtils.hideSoftInput(binding.pager);
                if (position!= 0) {
                    MyWorksFragment worksFragment = (MyWorksFragment) pagerAdapter.fragmentCache.get(0);
                    if (worksFragment!=null) {
                        worksFragment.pauseCurrentPlay();
                    }
                }
                if (position!= 1) {
                    CollectParentFragment collectParentFragment = (CollectParentFragment) pagerAdapter.fragmentCache.get(1);
                    if (collectParentFragment!=null) {
                        WorksCollectFragment collectFragment = (WorksCollectFragment) collectParentFragment.adapter.fragmentCache.get(0);
                        if (collectFragment!=null){
                            collectFragment.pauseIfPlaying();
                        }
                    }
                }
                // Index 3 is the feedback tab; selecting it fetches the upload token that the
                // qiniuToken observer stores.
                if (position== 3) {
                    viewModel.loadQiniuToken();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivSettings){
            startActivity(new Intent(context, SettingsActivity.class));
        }else if (v == binding.ivEditUserinfo){
            // The edit icon and the avatar open the same screen with action 1.
            startActivity(new Intent(context, UserInfoActivity.class).putExtra("action", 1));
        }else if (v == binding.llFans){
            // Fans and follows both open FollowActivity with the logged-in user's id as a string,
            // passing position 1 for fans and 0 for follows.
            startActivity(new Intent(context, FollowActivity.class)
                    .putExtra("position", 1)
                    .putExtra("userId", ""+ MyApplication.getInstance().getLoginBean().getUserId()));
        }else if (v == binding.llFollow){
            startActivity(new Intent(context, FollowActivity.class)
                    .putExtra("position", 0)
                    .putExtra("userId", ""+ MyApplication.getInstance().getLoginBean().getUserId()));
        }else if (v == binding.llLike){

        }else if (v == binding.ivHead){
            startActivity(new Intent(context, UserInfoActivity.class).putExtra("action", 1));
        }else if (v == binding.tvOpenmenber){
            startActivity(new Intent(context, OpenMemberActivity.class));
        }
    }
}
