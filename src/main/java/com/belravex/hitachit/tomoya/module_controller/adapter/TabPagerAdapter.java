/*
 * Pager adapter with a page count fixed at construction. It asks a TabPagerListener for the
 * fragment at each position, and FragmentStatePagerAdapter saves and restores the state of pages
 * that leave the window.
 */
package com.belravex.hitachit.tomoya.module_controller.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belravex.hitachit.tomoya.module_controller.callback.TabPagerListener;

/**
 * @Description Tab配套的Adapter
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
	public TabPagerListener listener;
	private int count;

	/**
	 * pageCount is the fixed page count; it never changes after construction.
	 */
	public TabPagerAdapter(@NonNull FragmentManager fm, int pageCount) {
		super(fm);
		count = pageCount;
	}

	@Override
	public int getCount() {
		return count;
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {
		// The listener must be set before the pager first asks for a page, or this call throws a
		// NullPointerException.
		return listener.getFragment(position);
	}

	public void setListener(TabPagerListener listener) {
		this.listener = listener;
	}
}
