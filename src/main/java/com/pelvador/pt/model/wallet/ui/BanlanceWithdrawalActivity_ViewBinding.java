/*
 * Connects BanlanceWithdrawalActivity to its layout by looking up five views by id, storing them
 * in the activity's fields and routing clicks on four of them to the activity's onClick. unbind
 * reverses this by clearing the fields and detaching the listeners, and it may run only once for
 * each binding.
 */
package com.pelvador.pt.model.wallet.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class BanlanceWithdrawalActivity_ViewBinding implements Unbinder {

    private BanlanceWithdrawalActivity target;

    private View ivBackClickView;
    private View tvMxClickView;
    private View tvCzClickView;
    private View tvTxClickView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the required lookups below fail.
     */
    public BanlanceWithdrawalActivity_ViewBinding(BanlanceWithdrawalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BanlanceWithdrawalActivity_ViewBinding(final BanlanceWithdrawalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout and puts the description text
        // in its message. A layout missing any of these views therefore fails at bind time rather
        // than on first use.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mx, "field 'tvMx' and method 'onClick'");
        target.tvMx = Utils.castView(view, R.id.tv_mx, "field 'tvMx'", TextView.class);
        tvMxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvYe has no click handler, so only the view is stored and no listener reference is kept
        // for it.
        target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cz, "field 'tvCz' and method 'onClick'");
        target.tvCz = Utils.castView(view, R.id.tv_cz, "field 'tvCz'", TextView.class);
        tvCzClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tx, "field 'tvTx' and method 'onClick'");
        target.tvTx = Utils.castView(view, R.id.tv_tx, "field 'tvTx'", TextView.class);
        tvTxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BanlanceWithdrawalActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvMx = null;
        target.tvYe = null;
        target.tvCz = null;
        target.tvTx = null;

        // Each listener is removed as well as its reference dropped, so a view that outlives the
        // binding no longer calls back into the activity.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        tvMxClickView.setOnClickListener(null);
        tvMxClickView = null;
        tvCzClickView.setOnClickListener(null);
        tvCzClickView = null;
        tvTxClickView.setOnClickListener(null);
        tvTxClickView = null;
    }
}
