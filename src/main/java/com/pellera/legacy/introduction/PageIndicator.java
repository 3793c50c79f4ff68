package com.pellera.legacy.introduction;

import android.support.v4.view.ViewPager;

/**
 * Extends OnPageChangeListener so the bound ViewPager can report page changes to it directly;
 * other listeners get them only by forwarding.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * Bind the indicator to a ViewPager.
     * 
     * @param view   the view pager on which this indicator will be shown
     */
    public void setViewPager(ViewPager view);
    
    /**
     * Bind the indicator to a ViewPager.
     * 
     * @param initialPosition    the initial page
     */
    public void setViewPager(ViewPager view, int initialPosition);
    
    /**
     * Set the current page of both the ViewPager and indicator.
     */
    public void setCurrentItem(int item);
    
    /**
     * Set a page change listener which will receive forwarded events.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
    
    /**
     * Notify the indicator that the fragment list has changed.
     */
    public void notifyDataSetChanged();
    
}
