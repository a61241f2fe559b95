/*
 * Supplies the collection tabs for another user. The works and topic collection fragments receive
 * the userId given to the constructor, while index 2 is a NoteFragment built without it. Fragments
 * are created once per index and cached in fragmentCache.
 */
package com.melvora.ytky.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.fragment.NoteFragment;
import com.melvora.ytky.fragment.OthersTopicCollectFragment;
import com.melvora.ytky.fragment.OthersWorksCollectFragment;

import java.util.HashMap;

public class OthersCollectParent_vp_Adapter extends FragmentPagerAdapter {
    String[] titles;
    public HashMap<Integer, ErshuBaseFragment> fragmentCache;
    /**
     * Handed only to the fragments at indexes 0 and 1.
     */
    String userId;

    public OthersCollectParent_vp_Adapter(@NonNull FragmentManager fm, String userId, String[] titles) {
        super(fm);
        this.titles = titles;
        this.userId = userId;
        fragmentCache = new HashMap<>();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // Checking the cache first keeps the userId captured at construction with each fragment
        // for the adapter's lifetime. titles supplies the count and labels.
        if (fragmentCache.get(i) != null) {
            return fragmentCache.get(i);
        }
        ErshuBaseFragment fragment = null;
        if (i == 0) {
            fragment = new OthersWorksCollectFragment(userId);
        } else if (i == 1) {
            fragment = new OthersTopicCollectFragment(userId);
        } else if (i == 2) {
            fragment = new NoteFragment();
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
