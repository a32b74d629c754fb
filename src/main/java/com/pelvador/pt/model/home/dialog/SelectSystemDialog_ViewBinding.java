/*
 * Connects SelectSystemDialog's annotated fields to views found under the given source; the
 * one-argument constructor uses the dialog's decor view. The required lookups throw if a view is
 * missing or has the wrong type. The close icon gets a debounced handler that calls the dialog's
 * onClick. unbind clears the fields and that handler.
 */
package com.pelvador.pt.model.home.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class SelectSystemDialog_ViewBinding implements Unbinder {
    private SelectSystemDialog target;

    private View view7f08026d;

    public SelectSystemDialog_ViewBinding(SelectSystemDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectSystemDialog_ViewBinding(SelectSystemDialog target, View source) {
        this.target = target;

        target.androidLayout = Utils.findRequiredViewAsType(source, R.id.android_layout, "field 'androidLayout'", LinearLayout.class);
        target.iosLayout = Utils.findRequiredViewAsType(source, R.id.ios_layout, "field 'iosLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        // Kept so that unbind can remove the click handler from this same view.
        view7f08026d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectSystemDialog target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.androidLayout = null;
        target.iosLayout = null;
        target.imgClose = null;

        view7f08026d.setOnClickListener(null);
        view7f08026d = null;
    }
}
