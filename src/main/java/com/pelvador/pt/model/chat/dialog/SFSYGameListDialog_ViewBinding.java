/*
 * Connects SFSYGameListDialog's close icon, game grid and confirm button to the views with those
 * ids under a given root, casting each and failing if one is missing or has another type. unbind
 * nulls the three fields once. A second call throws because the stored target has already been
 * cleared.
 */
package com.pelvador.pt.model.chat.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class SFSYGameListDialog_ViewBinding implements Unbinder {
    private SFSYGameListDialog target;

    @UiThread
    public SFSYGameListDialog_ViewBinding(SFSYGameListDialog target, View source) {
        this.target = target;

        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.recycler_game_list = Utils.findRequiredViewAsType(source, R.id.recycler_game_list, "field 'recycler_game_list'", RecyclerView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SFSYGameListDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.iv_close = null;
        target.recycler_game_list = null;
        target.tv_sure = null;
    }
}
