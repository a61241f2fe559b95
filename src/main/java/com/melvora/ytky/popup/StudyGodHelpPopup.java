/*
 * Shows a bottom sheet with two swipeable pages under a tab strip titled from titles. onCreate
 * builds a StudyGodHelp_vp_Adapter from the host FragmentActivity, the titles and helpTag, and
 * sets it on the ViewPager2. It then binds the MagicIndicator so that tabs and pages follow each
 * other, and the close icon dismisses the sheet. Each onShow posts true to two flags on the
 * application's view model. getInternalFragmentNames reports the two fragment classes by simple
 * name.
 */
package com.melvora.ytky.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.melvora.ytky.R;
import com.melvora.ytky.adapter.StudyGodHelp_vp_Adapter;
import com.melvora.ytky.application.MyApplication;
import com.melvora.ytky.fragment.MyTakeNoteFragment;
import com.melvora.ytky.fragment.StudyGodHelpFragment;
import com.app.util.DensityUtil2;
import com.app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ext.titles.CustomerPageTitleView;

import com.lxj.xpopup.core.BottomPopupView;

public class StudyGodHelpPopup extends BottomPopupView  {


    StudyGodHelp_vp_Adapter pagerAdapter;
    /**
     * Index i holds the title whose tap selects page i, and getCount returns the array's length,
     * 2. The leading spaces are part of each label's text.
     */
    protected final static String[] titles = new String[]{" 学神助攻", " 我摘取的"};

    /**
     * 返回内部所有 fragment 的类名
     */
    @Override
    protected List<String> getInternalFragmentNames() {
        // Simple names, not qualified ones, are returned for StudyGodHelpFragment and
        // MyTakeNoteFragment, in that order.
        List<String> fragmentNames = new ArrayList<>();
        fragmentNames.add(StudyGodHelpFragment.class.getSimpleName());
        fragmentNames.add(MyTakeNoteFragment.class.getSimpleName());
        return fragmentNames;
    }


    /**
     * helpTag is stored here because onCreate later passes it to the pager adapter, and context is
     * kept for the tab navigator.
     */
    public StudyGodHelpPopup(@NonNull Context context, String helpTag) {
        super(context);
        this.context= context;
        this.helpTag = helpTag;
    }

    Context context;


    @Override
    protected void onCreate() {
        super.onCreate();
        ViewPager2 pager = findViewById(R.id.vp2);
        MagicIndicator indicator = findViewById(R.id.magic_indicator6);

        // getContext must return a FragmentActivity, since the adapter is created from it; any
        // other context makes this cast throw.
        FragmentActivity activity = (FragmentActivity) getContext();
        pagerAdapter = new StudyGodHelp_vp_Adapter(activity, titles,helpTag);

        // With only two pages, a limit of 1 keeps the page beside the current one alive, so both
        // pages stay created while switching.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(pagerAdapter);
        bindIndicator(pager,indicator);


        findViewById(R.id.iv_colse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 选择回调接口
     */
    public interface SelectionCallback {
        void onSelected(String selectedTag, String selectedDomain);
    }

    SelectionCallback callback;
    public String helpTag;
    @Override
    protected void onShow() {
        super.onShow();

        LogUtil.logMessage("onShowonShowonShow");

        // Every show sets the shared loading state to true, the ready signal of the first page,
        // and memberLoadedEvent, the one of the second (MyTakeNoteFragment). Each page resets its
        // own signal once it has taken it.
        MyApplication.getViewModel().loadingState.postValue(true);
        MyApplication.getViewModel().memberLoadedEvent.postValue(true);
    }

    private void bindIndicator(ViewPager2 pager ,MagicIndicator indicator){
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // Each title gets half of the screen width left after 180dp of padding. If dpToPx
                // gives 540px on a 1080px screen, viewWith = (1080 - 540) / 2 = 270px.
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int padding = DensityUtil2.dpToPx(context, 180);
                int viewWith = (width - padding) / 2;


                CustomerPageTitleView simplePagerTitleView = new CustomerPageTitleView(context);
                simplePagerTitleView.setText(titles[i]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#A7A7A7"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setPointVisibility(View.INVISIBLE);
                simplePagerTitleView.setViewWith(viewWith);
                // Tapping title i moves the pager to page i; the other direction comes from
                // ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(i);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the line to the selected title's content rather than the
                // whole tab. Height, corner radius and Y offset are converted from dp.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(DensityUtil2.dpToPx(context, 4));
                linePagerIndicator.setRoundRadius(DensityUtil2.dpToPx(context, 5));
                linePagerIndicator.setColors(getResources().getColor(R.color.main_color));
                linePagerIndicator.setYOffset(DensityUtil2.dpToPx(context, 3));

                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // This link lets swipes on the pager move the indicator line and the selected title color.
        ViewPagerHelper.bind(indicator, pager);

    }


    @SuppressLint("NewApi")
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_study_god_help;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}
