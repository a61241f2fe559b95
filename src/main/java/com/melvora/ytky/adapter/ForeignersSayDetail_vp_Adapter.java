/*
 * Provides a two-tab pager: index 0 shows a ForeignersSayDetailFragment and index 1 a
 * StudyGodNoteFragment. Each is created on first request and then served from fragmentCache.
 */
package com.melvora.ytky.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.fragment.ForeignersSayDetailFragment;
import com.melvora.ytky.fragment.StudyGodNoteFragment;

import java.util.HashMap;

public class ForeignersSayDetail_vp_Adapter extends FragmentPagerAdapter {
    String[] titles;
    public HashMap<Integer, ErshuBaseFragment> fragmentCache;

    public ForeignersSayDetail_vp_Adapter(@NonNull FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        fragmentCache = new HashMap<>();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // Checking the cache first keeps one fragment instance per index. The number of tabs and
        // their labels depend only on the titles array passed in.
        if (fragmentCache.get(i) != null) {
            return fragmentCache.get(i);
        }
        ErshuBaseFragment fragment = null;
        if (i == 0) {
            fragment = new ForeignersSayDetailFragment();
        } else if (i == 1) {
            fragment = new StudyGodNoteFragment();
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
