/*
 * Binds GameSelectListDialog's RecyclerView, two LinearLayouts and close RelativeLayout from the
 * layout, and nulls them on unbind. The one-argument constructor searches the dialog window's
 * decor view, so the window must already hold the inflated layout when it is called.
 */
package com.pelvador.pt.model.transbuy.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class GameSelectListDialog_ViewBinding implements Unbinder {
    private GameSelectListDialog target;

    public GameSelectListDialog_ViewBinding(GameSelectListDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public GameSelectListDialog_ViewBinding(GameSelectListDialog target, View source) {
        this.target = target;

        // Each lookup casts to the declared field type, so a view of a different class under the
        // same id fails here.
        target.secondRecyclerView = Utils.findRequiredViewAsType(source, R.id.second_recyclerView, "field 'secondRecyclerView'", RecyclerView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.rl_close = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GameSelectListDialog target = this.target;
        // unbind is one-shot: target is nulled before the fields, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.secondRecyclerView = null;
        target.llLayout = null;
        target.llRoot = null;
        target.rl_close = null;
    }
}
