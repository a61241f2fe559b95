/*
 * Supplies two tabs that both show a FollowFragment for the same user, told apart only by the
 * string "0" or "1" passed as the second argument. Fragments are built once per index and kept in
 * fragmentCache.
 */
package com.melvora.ytky.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.fragment.FollowFragment;

import java.util.HashMap;

public class Follow_vp_Adapter extends FragmentPagerAdapter {
    String[] titles;
    /**
     * Passed unchanged to every FollowFragment this adapter builds.
     */
    private String userId;
    public HashMap<Integer, ErshuBaseFragment> fragmentCache;

    public Follow_vp_Adapter(@NonNull FragmentManager fm, String userId, String [] titles) {
        super(fm);
        this.titles = titles;
        this.userId = userId;
        fragmentCache = new HashMap<>();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // The cache is checked first, so each index gets one FollowFragment instance for the
        // adapter's lifetime. The tab count and labels come from titles.
        if (fragmentCache.get(i) != null) {
            return fragmentCache.get(i);
        }
        FollowFragment fragment = null;
        if (i == 0) {
            fragment = new FollowFragment(userId, "0");
        } else if (i == 1) {
            fragment = new FollowFragment(userId, "1");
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
