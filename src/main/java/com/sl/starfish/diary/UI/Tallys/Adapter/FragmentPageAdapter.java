package com.sl.starfish.diary.UI.Tallys.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of ChildTallyActivity: one page per fragment of the given list, in list order.
 */
public class FragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList;

    public FragmentPageAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
