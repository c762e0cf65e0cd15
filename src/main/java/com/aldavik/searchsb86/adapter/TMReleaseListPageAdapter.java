/*
 * Supplies two release-list pages to a ViewPager, with titles taken from the given list. Position
 * 0 holds a list created with newInstance(false) and position 1 one created with
 * newInstance(true). Each fragment is created on first request and then cached in its field.
 */
package com.aldavik.searchsb86.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.aldavik.searchsb86.fragment.TMReleaseListFragment;

import java.util.List;

/**
 * 商标发布管理 FragmentPagerAdapter
 */

public class TMReleaseListPageAdapter extends FragmentPagerAdapter {

    private TMReleaseListFragment noAudit, audit;

    private List<String> titleList;

    public TMReleaseListPageAdapter(FragmentManager fm, List<String> titleList) {
        super(fm);
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return noAudit !=null ? noAudit : (noAudit = TMReleaseListFragment.newInstance(false));
            case 1:
                return audit !=null ? audit : (audit = TMReleaseListFragment.newInstance(true));
            // Any position other than 0 or 1 falls back to the cached newInstance(false) page.
            default:
                return  noAudit !=null ? noAudit : (noAudit = TMReleaseListFragment.newInstance(false));
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titleList must hold at least two entries, one per page, or this lookup throws.
        return titleList.get(position);
    }

    /**
     * Left empty, so the superclass never detaches pages that scroll out of range; both fragments
     * stay attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
