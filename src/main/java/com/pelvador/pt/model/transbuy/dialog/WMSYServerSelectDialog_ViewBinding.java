/*
 * Binds WMSYServerSelectDialog's grid and confirm view from the given root view and sets them back
 * to null on unbind.
 */
package com.pelvador.pt.model.transbuy.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class WMSYServerSelectDialog_ViewBinding implements Unbinder {
    private WMSYServerSelectDialog target;

    /**
     * Both lookups throw if R.id.recycle or R.id.tv_sure is missing from source or is of another
     * view type.
     */
    public WMSYServerSelectDialog_ViewBinding(WMSYServerSelectDialog target, View source) {
        this.target = target;

        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    }

    @Override
    public void unbind() {
        WMSYServerSelectDialog target = this.target;
        // A second unbind call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.tv_sure = null;
    }
}
