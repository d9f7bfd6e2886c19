/*
 * Serves a fixed list of fragments to a ViewPager by position, with FragmentStatePagerAdapter
 * saving and removing the state of off-screen pages.
 */
package com.norladex.brainteaser.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewpagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;

    public ViewpagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the caller's instance at that index; valid positions run from 0 to getCount()
        // minus one.
        return fragments.get(position);
    }


}
