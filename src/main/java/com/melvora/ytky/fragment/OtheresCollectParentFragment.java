/*
 * Hosts a ViewPager of collection pages for a given user id, with three text buttons above it
 * acting as tabs. initViews hands the id to the view model and builds the pager adapter from the
 * id the view model returns, together with the tab titles. Clicks move the pager to page 0, 1 or
 * 2, and both clicks and swipes go through updateTabStyle so exactly one button is highlighted.
 */
package com.melvora.ytky.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melvora.ytky.R;
import com.melvora.ytky.adapter.OthersCollectParent_vp_Adapter;
import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.databinding.FragmentCollectParentBinding;
import com.melvora.ytky.fragment.viewModel.CollectParentViewModel;

public class OtheresCollectParentFragment extends ErshuBaseFragment<CollectParentViewModel> implements View.OnClickListener {
    /**
     * Id passed through the one-argument constructor; it is read once, in initViews.
     */
    private String collectTag;
    /**
     * Handed unchanged to the pager adapter alongside the target id.
     */
    protected static final String[] tabTitles = new String[]{"作品收藏", "话题收藏"};

    FragmentCollectParentBinding binding;

    OthersCollectParent_vp_Adapter pagerAdapter;

    /**
     * This constructor leaves collectTag null. setTargetId ignores that null, so the pager adapter
     * gets the id the view model saved.
     */
    public OtheresCollectParentFragment() {
    }

    @Override
    protected View createRootView() {
        binding = FragmentCollectParentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @SuppressLint("NewApi")
    private void updateTabStyle(int position) {
        // All three buttons are first reset to the grey unselected style, then the one for
        // position is highlighted, so a previous selection never stays lit; any position other
        // than 0 or 1 highlights tvNote.
        binding.tvWorksCollect.setTextColor(Color.parseColor("#ffa7a7a7"));
        binding.tvWorksCollect.setBackground(getResources().getDrawable(R.drawable.btn_eeeeee_radius4));

        binding.tvSubjectCollect.setTextColor(Color.parseColor("#ffa7a7a7"));
        binding.tvSubjectCollect.setBackground(getResources().getDrawable(R.drawable.btn_eeeeee_radius4));

        binding.tvNote.setTextColor(Color.parseColor("#ffa7a7a7"));
        binding.tvNote.setBackground(getResources().getDrawable(R.drawable.btn_eeeeee_radius4));

        if (position == 0) {
            binding.tvWorksCollect.setTextColor(getResources().getColor(R.color.main_color));
            binding.tvWorksCollect.setBackground(getResources().getDrawable(R.drawable.btn_d9f2ef_radius4));
        } else if (position == 1) {
            binding.tvSubjectCollect.setTextColor(getResources().getColor(R.color.main_color));
            binding.tvSubjectCollect.setBackground(getResources().getDrawable(R.drawable.btn_d9f2ef_radius4));
        } else {
            binding.tvNote.setTextColor(getResources().getColor(R.color.main_color));
            binding.tvNote.setBackground(getResources().getDrawable(R.drawable.btn_d9f2ef_radius4));
        }

    }

    @Override
    public void onClick(View v) {
        // Buttons map to pages 0, 1 and 2 in order; the style is set here directly as well, since
        // onPageSelected only fires when the page actually changes.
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
    }

    @Override
    protected void initEvents() {
        binding.tvWorksCollect.setOnClickListener(this);
        binding.tvSubjectCollect.setOnClickListener(this);
        binding.tvNote.setOnClickListener(this);

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // Keeps the buttons in sync when the page changes by swiping, not only by
                // clicking.
                updateTabStyle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }



    @Override
    protected void initViews() {
        // The id has to reach the view model before the adapter is built, because the adapter
        // takes viewModel.getTargetId() rather than collectTag.
        viewModel.setTargetId(collectTag);
        pagerAdapter = new OthersCollectParent_vp_Adapter(getChildFragmentManager(), viewModel.getTargetId(), tabTitles);
        binding.pager.setAdapter(pagerAdapter);
    }


    /**
     * Used when code opens a specific user's collections; a fragment recreated by the system goes
     * through the no-argument constructor instead, leaving collectTag unset.
     */
    public OtheresCollectParentFragment(String targetId) {
        this.collectTag = targetId;
    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected Class<CollectParentViewModel> getViewModelClass() {
        return CollectParentViewModel.class;
    }
}
