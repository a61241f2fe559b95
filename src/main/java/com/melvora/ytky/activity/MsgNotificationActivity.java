/*
 * Shows a ViewPager whose adapter receives three titles, under a custom row of three tabs that
 * each have an icon, a label and an unread badge. Tab clicks and swipes both end in
 * updateTabIcons, and a page selection also asks the cached fragment for page 1 or 2 to load its
 * data. The first three entries of the view model's message-type list drive the three badges, and
 * the position extra picks the starting page.
 */
package com.melvora.ytky.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.melvora.ytky.R;
import com.melvora.ytky.activity.viewModel.MsgNotificationViewModel;
import com.melvora.ytky.adapter.MsgNotification_vp_Adapter;
import com.melvora.ytky.base.ErshuBaseActivity;
import com.melvora.ytky.bean.MsgTypeBean;
import com.melvora.ytky.databinding.ActivityMsgNotificationBinding;
import com.melvora.ytky.fragment.MsgNotification2Fragment;
import com.melvora.ytky.fragment.MsgNotification3Fragment;

import java.util.List;

public class MsgNotificationActivity extends ErshuBaseActivity<MsgNotificationViewModel> implements View.OnClickListener {
    ActivityMsgNotificationBinding binding;

    MsgNotification_vp_Adapter pagerAdapter;
    /**
     * The click, page and badge code below handles indices 0 to 2, matching these three entries.
     */
    protected final static String[] tabTitles = {" 1", " 2", " 3"};

    @Override
    protected View createContentView() {
        binding = ActivityMsgNotificationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.actionBar.titleText.setText("评论我的");

        pagerAdapter = new MsgNotification_vp_Adapter(getSupportFragmentManager(), tabTitles);
        // ViewPager raises a limit below 1 to 1, so the pages next to the current one are still
        // created and kept.
        binding.viewPager.setOffscreenPageLimit(0);
        binding.viewPager.setAdapter(pagerAdapter);

        // A missing position extra opens the first page.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void loadContent() {

    }

    @Override
    protected void setupListeners() {
        binding.llMsg1.setOnClickListener(this);
        binding.llMsg2.setOnClickListener(this);
        binding.llMsg3.setOnClickListener(this);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages are read from the adapter's fragmentCache and may not exist yet, hence the
                // null checks; selecting page 0 triggers no load call here.
                if (i == 1) {
                    MsgNotification2Fragment msgNotification2Fragment = (MsgNotification2Fragment) pagerAdapter.fragmentCache.get(1);
                    if (msgNotification2Fragment != null) msgNotification2Fragment.loadDataOnce();
                } else if (i == 2) {
                    MsgNotification3Fragment msgNotification3Fragment = (MsgNotification3Fragment) pagerAdapter.fragmentCache.get(2);
                    if (msgNotification3Fragment != null) msgNotification3Fragment.loadInitialData();
                }

                // Keeps the tab row in step with swipes as well as with setCurrentPage calls.
                updateTabIcons(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void bindListeners() {
        viewModel.messageTypes.observe(this, new Observer<List<MsgTypeBean>>() {
            @Override
            public void onChanged(List<MsgTypeBean> list) {
                // A list with fewer than three entries leaves every badge as it was. Each of the
                // first three entries shows its unread count when it is above zero and hides its
                // badge otherwise; for counts 0, 5 and 12 the first badge is hidden and the others
                // read 5 and 12.
                if (list != null && list.size() >= 3) {
                    MsgTypeBean msgTypeBean1 = list.get(0);
                    MsgTypeBean msgTypeBean2 = list.get(1);
                    MsgTypeBean msgTypeBean3 = list.get(2);

                    if (msgTypeBean1 != null && msgTypeBean1.getUnReadCount() > 0) {
                        binding.tvPoint1.setVisibility(View.VISIBLE);
                        binding.tvPoint1.setText(msgTypeBean1.getUnReadCount() + "");
                    } else {
                        binding.tvPoint1.setVisibility(View.GONE);
                    }

                    if (msgTypeBean2 != null && msgTypeBean2.getUnReadCount() > 0) {
                        binding.tvPoint2.setVisibility(View.VISIBLE);
                        binding.tvPoint2.setText(msgTypeBean2.getUnReadCount() + "");
                    } else {
                        binding.tvPoint2.setVisibility(View.GONE);
                    }

                    if (msgTypeBean3 != null && msgTypeBean3.getUnReadCount() > 0) {
                        binding.tvPoint3.setVisibility(View.VISIBLE);
                        binding.tvPoint3.setText(msgTypeBean3.getUnReadCount() + "");
                    } else {
                        binding.tvPoint3.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @SuppressLint("NewApi")
    private void updateTabIcons(int selectedIndex) {
        // Every tab is first set to grey text and its unselected icon, then only the selected tab
        // turns black with its selected icon. Any index other than 0 or 1 selects the third tab.
        binding.tvMsg1.setTextColor(Color.parseColor("#ffa7a7a7"));
        binding.ivMsg1.setBackground(getResources().getDrawable(R.drawable.ic_msg2));

        binding.tvMsg2.setTextColor(Color.parseColor("#ffa7a7a7"));
        binding.ivMsg2.setBackground(getResources().getDrawable(R.drawable.ic_msg4));

        binding.tvMsg3.setTextColor(Color.parseColor("#ffa7a7a7"));
        binding.ivMsg3.setBackground(getResources().getDrawable(R.drawable.ic_msg6));

        if (selectedIndex == 0) {
            binding.tvMsg1.setTextColor(Color.parseColor("#000000"));
            binding.ivMsg1.setBackground(getResources().getDrawable(R.drawable.ic_msg1));
        } else if (selectedIndex == 1) {
            binding.tvMsg2.setTextColor(Color.parseColor("#000000"));
            binding.ivMsg2.setBackground(getResources().getDrawable(R.drawable.ic_msg3));
        } else {
            binding.tvMsg3.setTextColor(Color.parseColor("#000000"));
            binding.ivMsg3.setBackground(getResources().getDrawable(R.drawable.ic_msg5));
        }
    }

    @Override
    protected Class<MsgNotificationViewModel> getViewModelClass() {
        return MsgNotificationViewModel.class;
    }

    /**
     * Only moves the pager; the tab icons and page loading follow through onPageSelected when the
     * page actually changes.
     */
    public void setCurrentPage(int page) {
        binding.viewPager.setCurrentItem(page);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.llMsg1) {
            binding.viewPager.setCurrentItem(0);
            // Styled directly because ViewPager does not call onPageSelected when the clicked page
            // is already current; on a real change the listener repeats this styling.
            updateTabIcons(0);
        } else if (view == binding.llMsg2) {
            binding.viewPager.setCurrentItem(1);
            updateTabIcons(1);
        } else if (view == binding.llMsg3) {
            binding.viewPager.setCurrentItem(2);
            updateTabIcons(2);
        }
    }
}
