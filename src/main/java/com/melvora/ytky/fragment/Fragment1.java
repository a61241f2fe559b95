/*
 * Shows a home screen with an auto-advancing banner pager above a tabbed pager of categories.
 * Banners come from the view model's bannerList. Each list is saved as JSON in preferences, which
 * initEvents reads back, and is passed to showBanners, which sets the adapter, the dot row and a
 * 5-second Handler loop. Each category list from classifyList replaces dictList, gets a new pager
 * adapter and a rebuilt tab indicator whose titles read dictList by index. The Handler loop is
 * started at most once per view through bannerScheduled and is cleared in onDestroyView.
 */
package com.melvora.ytky.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.melvora.ytky.R;
import com.melvora.ytky.activity.SubmitAnswerActivity;
import com.melvora.ytky.adapter.HomeBanner_Adapter;
import com.melvora.ytky.adapter.Practice_vp_Adapter;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.DictBean;
import com.melvora.ytky.bean.HomeBannerBean;
import com.melvora.ytky.databinding.Fragment1Binding;
import com.melvora.ytky.fragment.viewModel.Fragment1ViewModel;
import com.app.util.DeviceUtils;
import com.app.util.DensityUtil2;
import com.app.util.PrefsUtil;
import com.app.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ext.titles.CustomerPageTitleView;

public class Fragment1 extends ErshuBaseFragment<Fragment1ViewModel> {

    /**
     * Set in createRootView; every other method reaches views through it, so none of them may run
     * before the root view exists.
     */
    Fragment1Binding binding;

    /**
     * Backs both the category pager adapter and the tab titles. It starts empty, so the navigator
     * counts 0 tabs until classifyList delivers data.
     */
    List<DictBean> dictList = new ArrayList<>();
    Practice_vp_Adapter pagerAdapter;

    @Override
    protected View createRootView() {
        binding = Fragment1Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        // Same key the bannerList observer writes to, so this shows the last saved banner list; a
        // missing or empty value skips showing banners.
        String str = PrefsUtil.getString(context, "homeBannerBeansStr");
        if (StringUtil.isNotEmpty(str)) {
            showBanners(JSON.parseArray(str, HomeBannerBean.class));
        }
    }

    @Override
    protected void initViews() {
        adjustBannerHeight();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected Class<Fragment1ViewModel> getViewModelClass() {
        return Fragment1ViewModel.class;
    }

    @Override
    protected void initLayout() {

        viewModel.classifyList.observe(this, new Observer<List<DictBean>>() {
            @Override
            public void onChanged(List<DictBean> dictBeans) {
                dictList = dictBeans;
                pagerAdapter = new Practice_vp_Adapter(getChildFragmentManager(), dictList);
                // Each update builds a fresh adapter from the new list instead of changing the old
                // one.
                binding.vp.setAdapter(pagerAdapter);
                // Must run after dictList is reassigned, because the navigator adapter reads the
                // field for its count and titles when it is asked.
                initIndicator();
            }
        });
        viewModel.bannerList.observe(this, new Observer<List<HomeBannerBean>>() {
            @Override
            public void onChanged(List<HomeBannerBean> list) {
                // Saved before showing, so the copy initEvents reads next time matches the newest
                // list.
                String str = JSON.toJSONString(list);
                PrefsUtil.putString(context, "homeBannerBeansStr", str);
                showBanners(list);
            }
        });
    }

    private void initIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return dictList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title gets a quarter of the display width, e.g. 1080 px wide gives 270 px
                // per title, so about four tabs fit across.
                int itemWidth = ((WindowManager)context.getSystemService(
                        Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 4;
                CustomerPageTitleView titleView = new CustomerPageTitleView(context);
                titleView.setText(" " + dictList.get(index).getLabel());
                titleView.setTextSize(16);
                titleView.setNormalColor(Color.parseColor("#A7A7A7"));
                titleView.setSelectedColor(Color.parseColor("#000000"));
                titleView.setPointVisibility(View.INVISIBLE);
                titleView.setViewWith(itemWidth);
                titleView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // index is captured per title, so tapping the third title selects page 2.
                        binding.vp.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line spans the title's content width, drawn 4dp tall with 5dp rounded ends
                // and lifted 3dp.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(DensityUtil2.dpToPx(context, 4));
                indicator.setRoundRadius(DensityUtil2.dpToPx(context, 5));
                indicator.setColors(getResources().getColor(R.color.main_color));
                indicator.setYOffset(DensityUtil2.dpToPx(context, 3));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow pager swipes, while the title click listeners drive
        // the pager the other way.
        ViewPagerHelper.bind(binding.magicIndicator, binding.vp);
    }

    private void adjustBannerHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewStatusHeight.getLayoutParams();
        // Sets this view to the full screen height in pixels, not to a status bar height.
        layoutParams.height = DeviceUtils.getScreenHeight(context);
        binding.viewStatusHeight.setLayoutParams(layoutParams);
    }

    int currentBannerIndex = 0;
    /**
     * Stops a second message loop from starting when showBanners runs again, such as cached
     * banners followed by fresh ones; reset in onDestroyView so a new view can start its own loop.
     */
    boolean bannerScheduled = false;
    /**
     * Each message advances one page and posts another after 5000 ms, so a single message keeps
     * the loop running; the message's what value is not read.
     */
    Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (binding.vpBanner != null) {
                // Always moves forward by one position; what happens past the last page depends on
                // HomeBanner_Adapter.
                binding.vpBanner.setCurrentItem(binding.vpBanner.getCurrentItem() + 1);
                sendEmptyMessageDelayed(1, 5000);
            }
        }
    };

    @Override
    public void onDestroyView() {
        // A null token removes every pending message, ending the loop so it does not act after
        // this view is gone.
        bannerHandler.removeCallbacksAndMessages(null);
        bannerScheduled = false;
        super.onDestroyView();
    }

    private void showBanners(List<HomeBannerBean> homeBannerBeans) {
        HomeBanner_Adapter bannerAdapter = new HomeBanner_Adapter(getContext(), homeBannerBeans);
        bannerAdapter.setClickListener(new HomeBanner_Adapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position, HomeBannerBean data) {
                launchActivity(new Intent(context, SubmitAnswerActivity.class));
            }
        });
        binding.vpBanner.setAdapter(bannerAdapter);
        binding.vpBanner.setPageMargin(DensityUtil2.dpToPx(getContext(), 0));
        // Page changes, including the automatic ones, animate over 500 ms.
        setPagerScrollDuration(binding.vpBanner, 500);
        // With zero or one banner the adapter is still set, but no dots are drawn and no
        // auto-advance is scheduled.
        if (homeBannerBeans.size() < 2)
            return;
        currentBannerIndex = 0;
        // Clears earlier dots so repeated calls do not stack rows of them.
        binding.llPoint.removeAllViews();
        // For example, three banners give three 6dp dots with 3dp left and 2dp right margins, only
        // the first using the pressed drawable.
        for (int i = 0; i < homeBannerBeans.size(); i++) {
            View point = new TextView(getContext());
            int width = DensityUtil2.dpToPx(getContext(), 6), height = DensityUtil2.dpToPx(getContext(), 6);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.leftMargin = DensityUtil2.dpToPx(getContext(), 3);
            params.rightMargin = DensityUtil2.dpToPx(getContext(), 2);
            params.gravity = Gravity.CENTER;
            point.setLayoutParams(params);
            if (i == 0) {
                point.setBackgroundResource(R.drawable.point_banner_pressed);
            } else {
                point.setBackgroundResource(R.drawable.point_banner_normal);
            }
            binding.llPoint.addView(point);
        }
        if (!bannerScheduled) {
            bannerScheduled = true;
            bannerHandler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    // Swaps the ViewPager's private scroller via reflection to control the page switch duration.
    private void setPagerScrollDuration(ViewPager viewPager, int sc) {
        try {
            // If the field lookup or assignment fails, the exception is printed and the pager
            // keeps its own scroller and timing.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            DurationScroller scroller = new DurationScroller(viewPager.getContext(),
                    new OvershootInterpolator(0));
            field.set(viewPager, scroller);
            // Setting the duration after installing the scroller still works, because the value is
            // read only when a scroll starts.
            scroller.setScrollDuration(sc);
        } catch (NoSuchFieldException nsfE) {
            nsfE.printStackTrace();
        } catch (IllegalAccessException ilaE) {
            ilaE.printStackTrace();
        }
    }

    // Scroller that ignores the requested duration and always uses scrollDuration.
    public class DurationScroller extends Scroller {
        /**
         * Stays 0 until setScrollDuration is called, which would make page changes instant.
         */
        private int scrollDuration = 0;

        public DurationScroller(Context context) {
            super(context);
        }

        public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The caller's duration is discarded in favour of the configured one.
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Without this override the four-argument form would use Scroller's default duration.
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }

        public void setScrollDuration(int scrollDuration) {
            this.scrollDuration = scrollDuration;
        }
    }

}
