/*
 * Builds the four tabs of a pager: index 0 is MyWorksFragment, 1 CollectParentFragment, 2
 * GrowthTrajectoryFragment and 3 FeedbackFragment. Each is created the first time getItem asks for
 * its index and stored in fragmentCache. The titles array decides how many tabs exist and what
 * they are called.
 */
package com.melvora.ytky.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.fragment.CollectParentFragment;
import com.melvora.ytky.fragment.FeedbackFragment;
import com.melvora.ytky.fragment.GrowthTrajectoryFragment;
import com.melvora.ytky.fragment.MyWorksFragment;

import java.util.HashMap;

public class Me_vp_Adapter extends FragmentPagerAdapter {
    String[] titles;
    public HashMap<Integer, ErshuBaseFragment> fragmentCache;

    public Me_vp_Adapter(@NonNull FragmentManager fm, String [] titles) {
        super(fm);
        this.titles = titles;
        fragmentCache = new HashMap<>();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // A cached fragment is returned as is, so the pager and any code reading fragmentCache
        // work on the same instance.
        if (fragmentCache.get(i) != null) {
            return fragmentCache.get(i);
        }
        ErshuBaseFragment fragment = null;
        if (i == 0) {
            fragment = new MyWorksFragment();
        } else if (i == 1) {
            fragment = new CollectParentFragment();
        } else if (i == 2) {
            fragment = new GrowthTrajectoryFragment();
        } else if (i == 3) {
            fragment = new FeedbackFragment();
        }
        fragmentCache.put(i, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
