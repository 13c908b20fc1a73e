/*
 * Supplies the two opinion pages to a ViewPager: position 0 is a TransactionFragment, and any
 * other position is a TransactionRecentFragment. The page count comes from the titles array, so
 * titles and getItem must change together.
 */
package com.normelia.moa.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.normelia.moa.ui.fragment.Document.TransactionFragment;
import com.normelia.moa.ui.fragment.Document.TransactionRecentFragment;

/**
 * 办理意见的两个页签：常用意见、最近意见
 */
public class TransactionViewPapersAdapter extends FragmentPagerAdapter {
    private final String[] titles = {"常用意见", "最近意见"};

    public TransactionViewPapersAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; FragmentPagerAdapter calls getItem only when no
        // fragment for that position exists yet.
        if (position == 0) {
            return new TransactionFragment();
        }
        return new TransactionRecentFragment();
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
