/*
 * Fills the dialog's three view fields by looking up their ids under a root view, and sets them
 * back to null on unbind.
 */
package com.pelvador.pt.model.chat.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class ZhuangChuDialog_ViewBinding implements Unbinder {
    private ZhuangChuDialog target;

    public ZhuangChuDialog_ViewBinding(ZhuangChuDialog target) {
        // With no root given, the lookup runs under the dialog window's decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ZhuangChuDialog_ViewBinding(ZhuangChuDialog target, View source) {
        this.target = target;

        // If a view with this id is missing or has another type, the lookup throws instead of
        // leaving the field null.
        target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    public void unbind() {
        ZhuangChuDialog target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_list = null;
        target.tv_submit = null;
        target.iv_close = null;
    }
}
