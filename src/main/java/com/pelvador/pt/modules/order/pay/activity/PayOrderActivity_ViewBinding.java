/*
 * Binds the views of PayOrderActivity's layout to the activity's fields and sends taps on the back
 * icon and the pay button to the activity's onClick. Both constructors fill every field and attach
 * the listeners right away, and unbind undoes all of it. Only one unbind is allowed per instance.
 */
package com.pelvador.pt.modules.order.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind, which nulls it; a null value is how a second unbind is detected.
     */
    private PayOrderActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * target's fields have been cleared.
     */
    private View ivBackView;
    private View payView;

    /**
     * Uses the window's decor view as the search root, so the ids are looked up across the whole
     * activity window.
     */
    public PayOrderActivity_ViewBinding(PayOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener swallows rapid repeat taps, so a double tap triggers onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TextView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
        target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayOrderActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.rlTitleBar = null;
        target.orderTitle = null;
        target.productName = null;
        target.price = null;
        target.recyclerView = null;
        target.pay = null;

        // Removing the listeners drops the anonymous classes that capture the target, so the views
        // no longer reach the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
