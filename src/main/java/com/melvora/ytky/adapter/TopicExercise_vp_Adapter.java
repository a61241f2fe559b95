/*
 * Pages a ViewPager with two views of one topic: position 0 shows the topic's exercise and
 * position 1 shows other users' works, and both fragments get the topic id. Titles come from the
 * given array, which also sets the page count. Each fragment is built once per position and then
 * reused from the public map.
 */
package com.melvora.ytky.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.fragment.OthersTopicWorksFragment;
import com.melvora.ytky.fragment.TopicExerciseFragment;

import java.util.HashMap;

public class TopicExercise_vp_Adapter extends FragmentPagerAdapter {
    public HashMap<Integer, ErshuBaseFragment> fragments;
    String topicId;
    String []titles;
    public TopicExercise_vp_Adapter(FragmentManager fm, String topicId, String[] titles) {
        super(fm);
        this.titles = titles;
        this.topicId = topicId;
        fragments = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        // A fragment already built for this position is returned instead of a new one.
        if ((fragments.get(position)) != null) {
            return fragments.get(position);
        }
        ErshuBaseFragment fragment=null;
        if (position==0){
            fragment=new TopicExerciseFragment(topicId);
        }
        if (position==1){
            fragment=new OthersTopicWorksFragment(topicId);
        }
        // The fragment is cached under its position so later calls return the same instance.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
