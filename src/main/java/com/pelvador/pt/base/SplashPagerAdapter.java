/*
 * Gives a ViewPager a fixed list of pages built in advance, adding and removing the same View
 * objects instead of creating new pages.
 */
package com.pelvador.pt.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class SplashPagerAdapter extends PagerAdapter {

    private List<View> viewList;

    public SplashPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page view can still be attached to a parent from an earlier pass, and adding it while
        // it still has a parent would throw.
        ViewGroup viewGroup = (ViewGroup) viewList.get(position).getParent();
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so comparing by identity is
        // enough.
        return view == object;
    }
}
