/*
 * Binds GameSelectListRightDialog's RecyclerView, ll_layout, ll_root and rl_close from the layout
 * and releases them on unbind. The one-argument form searches the dialog window's decor view. The
 * ids match GameSelectListDialog's binding because both dialogs inflate dialog_select_game.
 */
package com.pelvador.pt.model.transbuy.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class GameSelectListRightDialog_ViewBinding implements Unbinder {
    private GameSelectListRightDialog target;

    public GameSelectListRightDialog_ViewBinding(GameSelectListRightDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public GameSelectListRightDialog_ViewBinding(GameSelectListRightDialog target, View source) {
        this.target = target;

        // Each required lookup casts to the field's declared type, so ll_root must be a
        // LinearLayout and rl_close a RelativeLayout in that layout.
        target.secondRecyclerView = Utils.findRequiredViewAsType(source, R.id.second_recyclerView, "field 'secondRecyclerView'", RecyclerView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.rl_close = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GameSelectListRightDialog target = this.target;
        // Nulling target before the fields makes a second unbind throw rather than run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.secondRecyclerView = null;
        target.llLayout = null;
        target.llRoot = null;
        target.rl_close = null;
    }
}
