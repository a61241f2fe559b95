/*
 * Hosts the collection pages in a ViewPager with three tab labels above it, and keeps the
 * highlighted label in step with the page whether it changes by a tap or a swipe. Tab taps call
 * setCurrentItem and restyle directly, while swipes restyle through onPageSelected. Moving to page
 * 1 pauses playback in the page 0 fragment, which is taken from the adapter's fragmentCache.
 */
package com.melvora.ytky.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melvora.ytky.R;
import com.melvora.ytky.adapter.CollectParent_vp_Adapter;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.databinding.FragmentCollectParentBinding;
import com.melvora.ytky.fragment.viewModel.CollectParentViewModel;

public class CollectParentFragment extends ErshuBaseFragment<CollectParentViewModel> implements View.OnClickListener {
    FragmentCollectParentBinding binding;
    CollectParent_vp_Adapter adapter;

    protected static final String[] TITLES = {"作品收藏", "话题收藏"};

    /**
     * Every label is first reset to the grey idle look, then the chosen one gets main_color and
     * the active background. Any value other than 0 or 1 selects tvNote, so 2 highlights it.
     */
    @SuppressLint("NewApi")
    private void updateTabStyle(int tab) {
        binding.tvWorksCollect.setTextColor(Color.parseColor("#ffa7a7a7"));
        binding.tvWorksCollect.setBackground(getResources().getDrawable(R.drawable.btn_eeeeee_radius4));
        binding.tvSubjectCollect.setTextColor(Color.parseColor("#ffa7a7a7"));
        binding.tvSubjectCollect.setBackground(getResources().getDrawable(R.drawable.btn_eeeeee_radius4));
        binding.tvNote.setTextColor(Color.parseColor("#ffa7a7a7"));
        binding.tvNote.setBackground(getResources().getDrawable(R.drawable.btn_eeeeee_radius4));

        if (tab == 0) {
            binding.tvWorksCollect.setTextColor(getResources().getColor(R.color.main_color));
            binding.tvWorksCollect.setBackground(getResources().getDrawable(R.drawable.btn_d9f2ef_radius4));
        } else if (tab == 1) {
            binding.tvSubjectCollect.setTextColor(getResources().getColor(R.color.main_color));
            binding.tvSubjectCollect.setBackground(getResources().getDrawable(R.drawable.btn_d9f2ef_radius4));
        } else {
            binding.tvNote.setTextColor(getResources().getColor(R.color.main_color));
            binding.tvNote.setBackground(getResources().getDrawable(R.drawable.btn_d9f2ef_radius4));
        }
    }

    @Override
    protected View createRootView() {
        binding = FragmentCollectParentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound tab labels, and each maps to a fixed
        // page index of 0, 1 or 2.
        if (v == binding.tvWorksCollect) {
            binding.pager.setCurrentItem(0);
            updateTabStyle(0);
        } else if (v == binding.tvSubjectCollect) {
            binding.pager.setCurrentItem(1);
            updateTabStyle(1);
        } else if (v == binding.tvNote) {
            binding.pager.setCurrentItem(2);
            updateTabStyle(2);
        }
    }

    @Override
    protected void initData() {
        binding.tvWorksCollect.setOnClickListener(this);
        binding.tvSubjectCollect.setOnClickListener(this);
        binding.tvNote.setOnClickListener(this);
        //切换时，停止之前播放
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes as well as tab taps, so the tab highlight follows the pager
                // either way.
                updateTabStyle(position);
                if (position == 1) {
                    // The cache entry is null until page 0 has been created, hence the null check.
                    // The cast requires page 0 to be a WorksCollectFragment.
                    WorksCollectFragment worksCollectFragment = (WorksCollectFragment) adapter.fragmentCache.get(0);
                    if (worksCollectFragment != null)
                        worksCollectFragment.pauseIfPlaying();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initViews() {
        // The child fragment manager ties the pages to this fragment's lifecycle. The adapter must
        // be set here before onPageSelected reads its cache.
        adapter = new CollectParent_vp_Adapter(getChildFragmentManager(), TITLES);
        binding.pager.setAdapter(adapter);
    }

    @Override
    protected Class<CollectParentViewModel> getViewModelClass() {
        return CollectParentViewModel.class;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initLayout() {

    }


}
