/*
 * Serves pages from a fragment list and tab titles from a separate list. Both are held by
 * reference, not copied.
 */
package com.pelvador.pt.weight;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their tab titles.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments alone, so the titles list may be shorter or
        // longer.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position without a title gets null, so its tab shows no text.
        return position < titles.size() ? titles.get(position) : null;
    }
}
