/*
 * Pages a ViewPager with one HomeGuideFragment per DictBean, built from the bean's value, with the
 * bean's label as the page title. Each fragment is built on the first request for its position and
 * kept in the public map. Later requests for that position return the same instance.
 */
package com.melvora.ytky.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvora.ytky.base.ErshuBaseFragment;
import com.melvora.ytky.bean.DictBean;
import com.melvora.ytky.fragment.HomeGuideFragment;

import java.util.HashMap;
import java.util.List;

public class Practice_vp_Adapter extends FragmentPagerAdapter {
    public HashMap<Integer, ErshuBaseFragment> fragments;
    List<DictBean> beans;
    public Practice_vp_Adapter(FragmentManager fm, List<DictBean> beans) {
        super(fm);
        this.beans = beans;
        fragments = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        // A cached fragment for this position is returned as is, so a page is never rebuilt while
        // the adapter lives.
        if ((fragments.get(position)) != null) {
            return fragments.get(position);
        }
        ErshuBaseFragment fragment=null;
        DictBean dictBean=beans.get(position);
        fragment=new HomeGuideFragment(dictBean.getValue());
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the bean list, so titles and pages stay aligned by index.
        return beans.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return beans.get(position).getLabel();
    }
}
