/*
 * Supplies two ViewPager2 pages for one topic. Position 0 builds a StudyGodHelpFragment and
 * position 1 a MyTakeNoteFragment, and both are given the topic id. The page count is the length
 * of the titles array. Built fragments are kept in the public map by position, so a repeated
 * createFragment call returns the same instance.
 */
package com.melvora.ytky.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.fragment.MyTakeNoteFragment;
import com.melvora.ytky.fragment.StudyGodHelpFragment;
import com.melvora.ytky.fragment.viewModel.TopicExerciseViewModel;
import com.app.util.DebugLog;

import java.util.HashMap;

public class StudyGodHelp_vp_Adapter extends FragmentStateAdapter {
    public HashMap<Integer, ErshuBaseFragment> fragments;
    public  String topicId;
    String []titles;
    public StudyGodHelp_vp_Adapter(@NonNull FragmentActivity fragmentActivity,String[] titles,String topicId) {
        super(fragmentActivity);
        this.titles = titles;
        this.topicId = topicId;
        fragments = new HashMap<>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A fragment already built for this position is returned instead of a new one.
        if ((fragments.get(position)) != null) {
            return fragments.get(position);
        }
        ErshuBaseFragment<TopicExerciseViewModel> fragment=null;
        if (position==0){
            fragment=new StudyGodHelpFragment(topicId);
            DebugLog.logMessage("createFragment1");
        }
        if (position==1){
            fragment=new MyTakeNoteFragment(topicId);
            DebugLog.logMessage("createFragment2");
        }
        // The fragment is cached under its position before it is returned.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The count comes from the titles, so two titles give the two pages built above.
        return titles.length;
    }
}
