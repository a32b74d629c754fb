/*
 * Binds views from an InformationDetailActivity's layout to that activity's fields and sends
 * clicks on three of them to its onClick method. Each lookup finds a view by id under a root view
 * and fails if the view is missing or has the wrong type. The three clickable views are also kept
 * here so that unbind can remove their listeners later. unbind clears every field it set and can
 * run only once.
 */
package com.pelvador.pt.modules.consignment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class InformationDetailActivity_ViewBinding implements Unbinder {
    private InformationDetailActivity target;

    private View view7f0801ac;
    private View view7f080074;
    private View view7f080245;

    public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public InformationDetailActivity_ViewBinding(final InformationDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, and the description
        // string goes into that message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The view is kept so unbind can remove the listener without finding the view again.
        view7f0801ac = view;
        // DebouncingOnClickListener drops further clicks that arrive right after one is handled,
        // which guards against fast double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType finds and casts the view in one step. Views that get no listener
        // are not stored here.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back_mall, "field 'backMall' and method 'onClick'");
        target.backMall = Utils.castView(view, R.id.back_mall, "field 'backMall'", TextView.class);
        view7f080074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_list, "field 'orderList' and method 'onClick'");
        target.orderList = Utils.castView(view, R.id.order_list, "field 'orderList'", TextView.class);
        view7f080245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.secondTitle = Utils.findRequiredViewAsType(source, R.id.second_title, "field 'secondTitle'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        InformationDetailActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.rlTitleBar = null;
        target.backMall = null;
        target.orderList = null;
        target.secondTitle = null;
        target.content = null;

        // Removing the listeners drops the anonymous classes that still hold the activity, so the
        // views no longer keep it alive.
        view7f0801ac.setOnClickListener(null);
        view7f0801ac = null;
        view7f080074.setOnClickListener(null);
        view7f080074 = null;
        view7f080245.setOnClickListener(null);
        view7f080245 = null;
    }
}
