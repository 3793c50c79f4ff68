/*
 * Serves a fixed table of four introduction pages. The pager gets a count of four and a new
 * PageFragment for each position, and getPage lets other classes look a page up by index.
 */
package com.pellera.legacy.introduction;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pellera.legacy.R;

class PageFragmentAdapter extends FragmentPagerAdapter {

	protected static final Page page0 = new Page(R.string.page0_title, R.string.page0_description, R.drawable.introduction_contacts);
	protected static final Page page1 = new Page(R.string.page1_title, R.string.page1_description, R.drawable.introduction_sms);
	protected static final Page page2 = new Page(R.string.page2_title, R.string.page2_description, R.drawable.introduction_oneway);
	protected static final Page page3 = new Page(R.string.page3_title, R.string.page3_description, R.drawable.introduction_auto);
	/**
	 * Array order defines the page indices 0 to 3, which both the fragments and the page extra
	 * use.
	 */
	protected static final Page[] PAGES = new Page[] {page0, page1, page2, page3};

	public PageFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return PageFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		return PAGES.length;
	}

	/**
	 * There is no bounds check, so an index outside 0..3 throws ArrayIndexOutOfBoundsException.
	 */
	public static Page getPage(int position) {
		return PAGES[position];
	}
	
}
