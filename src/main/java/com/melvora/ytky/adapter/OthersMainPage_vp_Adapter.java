/*
 * Builds the three main tabs for another user's page: OthersWorksFragment,
 * OtheresCollectParentFragment and OthersGrowthTrajectoryFragment. Each is constructed with the
 * adapter's userId on first request and then reused from fragmentCache.
 */
package com.melvora.ytky.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.fragment.OtheresCollectParentFragment;
import com.melvora.ytky.fragment.OthersGrowthTrajectoryFragment;
import com.melvora.ytky.fragment.OthersWorksFragment;

import java.util.HashMap;

public class OthersMainPage_vp_Adapter extends FragmentPagerAdapter {
    String[] titles;
    public HashMap<Integer, ErshuBaseFragment> fragmentCache;
    /**
     * Fixed at construction. Showing a different user needs a new adapter, because cached
     * fragments keep the id they were built with.
     */
    private String userId;

    public OthersMainPage_vp_Adapter(@NonNull FragmentManager fm, String userId, String[] titles) {
        super(fm);
        this.titles = titles;
        this.userId = userId;
        fragmentCache = new HashMap<>();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        if (fragmentCache.get(i) != null) {
            return fragmentCache.get(i);
        }
        ErshuBaseFragment fragment = null;
        if (i == 0) {
            fragment = new OthersWorksFragment(userId);
        } else if (i == 1) {
            fragment = new OtheresCollectParentFragment(userId);
        } else if (i == 2) {
            fragment = new OthersGrowthTrajectoryFragment(userId);
        }
        fragmentCache.put(i, fragment);
        return fragment;
    }


    @Override
    public int getCount() {
        // The tab count follows titles alone.
        return titles.length;
    }

    @NonNull
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
