/*
 * Binds the four view fields of WMSYDataShaiXuanDialog from a root view and sets them back to null
 * on unbind.
 */
package com.pelvador.pt.model.transbuy.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class WMSYDataShaiXuanDialog_ViewBinding implements Unbinder {
    private WMSYDataShaiXuanDialog target;

    /**
     * Each lookup throws if the id is missing from source or the view is not of the requested
     * type, so the layout passed in must contain all four ids. The quoted field name is used only
     * in that error message.
     */
    public WMSYDataShaiXuanDialog_ViewBinding(WMSYDataShaiXuanDialog target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        target.rl_drawer_root = Utils.findRequiredViewAsType(source, R.id.rl_drawer_root, "field 'rl_drawer_root'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WMSYDataShaiXuanDialog target = this.target;
        // target is copied to a local and the field is nulled before the views are cleared, so a
        // second unbind fails here with IllegalStateException instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the dialog's references to its views once unbinding is done.
        target.recyclerView = null;
        target.tv_reset = null;
        target.tv_commit = null;
        target.rl_drawer_root = null;
    }
}
