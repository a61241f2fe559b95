/*
 * Shows two swipeable tabs for the user given by the "userId" intent extra, with a tab strip above
 * the pager that follows it. initData stores that id in the view model and builds the pager
 * adapter from the id and the titles. It then builds the indicator and finally opens the page
 * given by the "position" extra. createContentView must have set binding before initData runs,
 * since both the pager and the indicator are reached through it.
 */
package com.melvora.ytky.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import com.melvora.ytky.R;
import com.melvora.ytky.fragment.viewModel.FollowViewModel;
import com.melvora.ytky.adapter.Follow_vp_Adapter;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.databinding.ActivityFollowBinding;
import com.app.util.DensityUtil2;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ext.titles.CustomerPageTitleView;

public class FollowActivity extends ErshuBaseActivity<FollowViewModel> {
    /**
     * Tab titles; the array length sets how many indicator tabs appear, and the same array is
     * handed to the pager adapter, so both stay in step.
     */
    protected static  final String[] TAB_TITLES=new String[]{" 关注"," 粉丝"};
    ActivityFollowBinding binding;
    Follow_vp_Adapter adapter;
    /**
     * Page shown first; it stays 0 when the "position" extra is missing.
     */
    int initPosition=0;

    @Override
    protected void initData() {
        viewModel.setTargetId(getIntent().getStringExtra("userId"));
        initPosition=getIntent().getIntExtra("position",0);
        adapter=new Follow_vp_Adapter(getSupportFragmentManager(),viewModel.getTargetId(),TAB_TITLES);
        binding.viewPager.setAdapter(adapter);
        initMagicIndicator();
        // This runs after the indicator is bound to the pager, so the tab strip also moves to the
        // starting page.
        binding.viewPager.setCurrentItem(initPosition);
    }

    @Override
    protected View createContentView() {
        binding=ActivityFollowBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void loadContent() {

    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected Class<FollowViewModel> getViewModelClass() {
        return FollowViewModel.class;
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator =new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Half of the screen width left over after 240 dp, passed to setViewWith; for a
                // 1080 px screen at 3x density this gives (1080 - 720) / 2 = 180 px.
                int pading =(( (WindowManager) context.getSystemService(
                        Context.WINDOW_SERVICE)).getDefaultDisplay()
                        .getWidth()-DensityUtil2.dp2px(context, 240))/2;
                CustomerPageTitleView simplePagerTitleView =new CustomerPageTitleView(context);
                simplePagerTitleView.setText(TAB_TITLES[position]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#A7A7A7"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setPointVisibility(View.INVISIBLE);
                simplePagerTitleView.setViewWith(pading);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is final and captured per title, so each title jumps to its own
                        // page.
                        binding.viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(DensityUtil2.dp2px(context, 4));//设置指示器高度
                indicator.setRoundRadius(DensityUtil2.dp2px(context, 5));//设置指示器圆角角度
                indicator.setColors(getResources().getColor(R.color.main_color));//设置指示器颜色
                indicator.setYOffset(DensityUtil2.dp2px(context, 3));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scrolling and page changes to the indicator, so the line
        // and title colors follow swipes as well as taps.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
