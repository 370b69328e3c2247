/*
 * Shows fragment pages from a list that callers fill through setData. getCount and getItem read
 * that list by position. Each setData call appends and then calls notifyDataSetChanged so the
 * pager asks for the count again.
 */
package com.belravex.hitachit.smarthome.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MainPageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        if (fragments != null && fragments.size() > 0) {
            return fragments.size();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        } else {
            return null;
        }
    }

    public void setData(List<Fragment> fragmentList) {
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
        // Appends rather than replaces: calling setData twice with two fragments each gives a
        // count of four.
        this.fragments.addAll(fragmentList);
        notifyDataSetChanged();
    }
}
