/*
 * Supplies three collection tabs to a ViewPager: index 0 builds a WorksCollectFragment, 1 a
 * TopicCollectFragment and 2 a NoteFragment. Each is made at most once and kept in fragmentCache,
 * while the tab count and labels come from the titles array.
 */
package com.melvora.ytky.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.fragment.NoteFragment;
import com.melvora.ytky.fragment.TopicCollectFragment;
import com.melvora.ytky.fragment.WorksCollectFragment;

import java.util.HashMap;

public class CollectParent_vp_Adapter extends FragmentPagerAdapter {
    String[] titles;
    /**
     * Public map from tab index to its fragment, so code holding the adapter can reach a tab's
     * instance. getItem fills the entries lazily.
     */
    public HashMap<Integer, ErshuBaseFragment> fragmentCache;

    public CollectParent_vp_Adapter(@NonNull FragmentManager fm, String [] titles) {
        super(fm);
        this.titles = titles;
        fragmentCache = new HashMap<>();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // A second getItem call for an index returns the same instance rather than building a new
        // one.
        if (fragmentCache.get(i) != null) {
            return fragmentCache.get(i);
        }
        ErshuBaseFragment fragment = null;
        if (i == 0) {
            fragment = new WorksCollectFragment();
        } else if (i == 1) {
            fragment = new TopicCollectFragment();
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
