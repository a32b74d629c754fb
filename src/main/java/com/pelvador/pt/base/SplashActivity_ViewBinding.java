/*
 * Butter Knife-style binder that fills SplashActivity's two @BindView fields from a view tree and
 * sets them to null again on unbind.
 */
package com.pelvador.pt.base;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        // When no root is given, the activity's window decor view is used as the place to search
        // for the views.
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has the wrong type, and the text
        // names the field in that error.
        target.mBtnEnterNow = Utils.findRequiredViewAsType(source, R.id.btn_enter_now, "field 'mBtnEnterNow'", Button.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnEnterNow = null;
        target.viewpager = null;
    }
}
