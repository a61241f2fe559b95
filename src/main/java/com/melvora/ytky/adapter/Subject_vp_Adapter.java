/*
 * Feeds a ViewPager three subject list pages: default at position 0, hot at 1 and category at 2.
 * The titles array supplies both the page titles and the page count. Each page is built on its
 * first request and then served from the public map.
 */
package com.melvora.ytky.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.fragment.CategorySubjectFragment;
import com.melvora.ytky.fragment.DefaultSubjectFragment;
import com.melvora.ytky.fragment.HotSubjectFragment;

import java.util.HashMap;

public class Subject_vp_Adapter extends FragmentPagerAdapter {
    public HashMap<Integer, ErshuBaseFragment> fragments;
    String []titles;
    public Subject_vp_Adapter(FragmentManager fm,String []titles) {
        super(fm);
        this.titles=titles;
        fragments = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        // A cached page for this position is returned as is.
        if ((fragments.get(position)) != null) {
            return fragments.get(position);
        }
        ErshuBaseFragment fragment=null;
        // The position picks the page type, e.g. position 1 builds a HotSubjectFragment.
        if (position==0){
            fragment=new DefaultSubjectFragment();
        }
        if (position==1){
            fragment=new HotSubjectFragment();
        }
        if (position==2){
            fragment=new CategorySubjectFragment();
        }
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count is the title count, so titles and pages line up by index.
        return titles.length;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
