package com.pelvador.pt.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.jzvd.Jzvd;

import java.util.List;

public class HandleBackUtil {

    /**
     * Gives a back press to what is open on top of the screen: a video player in full screen
     * leaves full screen, otherwise the last back stack entry of a visible fragment, then of the
     * activity, is popped. True when the press was used.
     */
    public static boolean handleBackPress(Activity activity) {
        if (Jzvd.backPress()) {
            return true;
        }
        if (activity instanceof FragmentActivity) {
            return handleBackPress(((FragmentActivity) activity).getSupportFragmentManager());
        }
        return false;
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isVisible() && handleBackPress(fragment.getChildFragmentManager())) {
                return true;
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
