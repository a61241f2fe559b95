/*
 * Serves three notification tabs, MsgNotification1Fragment, MsgNotification2Fragment and
 * MsgNotification3Fragment, at indexes 0 to 2. Each is created lazily and kept in fragmentCache,
 * so repeated getItem calls return one instance per tab.
 */
package com.melvora.ytky.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.fragment.MsgNotification1Fragment;
import com.melvora.ytky.fragment.MsgNotification2Fragment;
import com.melvora.ytky.fragment.MsgNotification3Fragment;

import java.util.HashMap;

public class MsgNotification_vp_Adapter extends FragmentPagerAdapter {
    String [] titles;
    /**
     * Public index-to-fragment map filled by getItem; an index is absent until its tab has been
     * requested once.
     */
    public HashMap<Integer, ErshuBaseFragment> fragmentCache;

    public MsgNotification_vp_Adapter(@NonNull FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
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
            fragment = new MsgNotification1Fragment();
        } else if (i == 1) {
            fragment = new MsgNotification2Fragment();
        } else if (i == 2) {
            fragment = new MsgNotification3Fragment();
        }
        fragmentCache.put(i, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // The tab count is the length of titles, and getPageTitle indexes the same array.
        return titles.length;
    }

    @NonNull
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
