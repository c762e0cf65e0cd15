/*
 * Supplies six pages for a tabbed pager, each an AboutWebFragment built from a fixed key, with tab
 * titles taken from the list passed in. getItem creates a page's fragment on its first request and
 * keeps it in a field, so later requests for the same position return the same instance. getCount
 * fixes the page count at six, and getPageTitle reads the title list by position, so that list
 * needs at least six entries.
 */
package com.aldavik.searchsb86.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.aldavik.searchsb86.fragment.AboutWebFragment;

import java.util.List;

public class AboutPageAdapter extends FragmentPagerAdapter {

    /**
     * Tab titles indexed by page position; the caller's list is stored as given.
     */
    private List<String> titleList;
    /**
     * Cached page fragments, one per position, each null until getItem first asks for that page.
     */
    private AboutWebFragment honorFragment;
    private AboutWebFragment introductionFragment;
    private AboutWebFragment linkSbFragment;
    private AboutWebFragment promiseFragment;

    private AboutWebFragment xieyiyonghuFragment;
    private AboutWebFragment xieyiyinsiFragment;

    public AboutPageAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        this.titleList = list;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Each branch returns the cached fragment for its position, or creates it with that
        // position's key and caches it; position 2, for example, gets honorFragment built with
        // "134".
        if (position == 0) {
            if (introductionFragment != null) {
                fragment = introductionFragment;
            } else {
                introductionFragment = AboutWebFragment.newInstance("133");
                fragment = introductionFragment;
            }
        } else if (position == 1) {
            if (promiseFragment != null) {
                fragment = promiseFragment;
            } else {
                promiseFragment = AboutWebFragment.newInstance("136");
                fragment = promiseFragment;
            }
        } else if (position == 2) {
            if (honorFragment != null) {
                fragment = honorFragment;
            } else {
                honorFragment = AboutWebFragment.newInstance("134");
                fragment = honorFragment;
            }
        } else if (position == 3) {
            if (linkSbFragment != null) {
                fragment = linkSbFragment;
            } else {
                linkSbFragment = AboutWebFragment.newInstance("135");
                fragment = linkSbFragment;
            }
        } else if (position == 4) {
            if (xieyiyonghuFragment != null) {
                fragment = xieyiyonghuFragment;
            } else {
                xieyiyonghuFragment = AboutWebFragment.newInstance("xieyiyonghu");
                fragment = xieyiyonghuFragment;
            }
        } else if (position == 5) {
            if (xieyiyinsiFragment != null) {
                fragment = xieyiyinsiFragment;
            } else {
                xieyiyinsiFragment = AboutWebFragment.newInstance("xieyiyinsi");
                fragment = xieyiyinsiFragment;
            }
        } else {
            // Positions outside 0 to 5 share the position-0 fragment instead of failing.
            if (this.introductionFragment != null) {
                fragment = this.introductionFragment;
            } else {
                this.introductionFragment = AboutWebFragment.newInstance("133");
                fragment = introductionFragment;
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 6;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    /**
     * The empty body replaces the base class's handling of pages that leave the window, so their
     * fragments are not detached here and the cached fields keep pointing at them.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
