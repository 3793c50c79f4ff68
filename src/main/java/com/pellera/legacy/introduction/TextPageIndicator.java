/*
 * Page indicator shown as a TextView. It takes over the pager's page-change callback, refreshes
 * its text on each selection and forwards every callback to an optional outer listener.
 * setViewPager must come first, since every other method reads mViewPager.
 */
package com.pellera.legacy.introduction;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the current page as "page / count".
 */
public class TextPageIndicator extends TextView implements PageIndicator {

	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;

	public TextPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager view) {
		mViewPager = view;
		// ViewPager keeps one such listener, so this replaces any earlier one; other code must
		// register through setOnPageChangeListener to keep getting callbacks.
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	public void setCurrentItem(int item) {
		mViewPager.setCurrentItem(item);
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	public void notifyDataSetChanged() {
		// Positions are zero-based: page 2 of a four-page adapter reads "3 / 4".
		setText((mViewPager.getCurrentItem() + 1) + " / " + mViewPager.getAdapter().getCount());
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	public void onPageSelected(int position) {
		// The text is refreshed before the outer listener runs, so that listener sees it already
		// updated.
		notifyDataSetChanged();
		if (mListener != null) {
			mListener.onPageSelected(position);
		}
	}

	public void onPageScrollStateChanged(int state) {
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}

}
