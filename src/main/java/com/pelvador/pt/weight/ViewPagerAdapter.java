package com.pelvador.pt.weight;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * FragmentAdapter with the fragments given before the titles.
 */
public class ViewPagerAdapter extends FragmentAdapter {

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, titles, fragments);
    }
}
