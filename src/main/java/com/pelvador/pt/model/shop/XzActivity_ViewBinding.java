/*
 * Binds the activity's annotated view fields to views found in the layout and routes back-button
 * clicks to the activity's onClick(). The constructor looks up each required view by id and casts
 * it to its field type. unbind() clears those fields and the click listener. Each instance binds
 * one target and can be unbound only once.
 */
package com.pelvador.pt.model.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.NoScrollViewPager;
import com.pelvador.pt.weight.smarttablayout.SmartTabLayout;

public class XzActivity_ViewBinding implements Unbinder {
    private XzActivity target;

    private View ivBackView;

    public XzActivity_ViewBinding(XzActivity target) {
        // Uses the window's decor view as the root for every lookup, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public XzActivity_ViewBinding(final XzActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        // One lookup serves both the field and the click listener; the view is kept in ivBackView
        // so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        XzActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.ivBack = null;
        target.rlTitle = null;
        target.tabLayout = null;
        target.viewpager = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
