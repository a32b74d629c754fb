/*
 * Binds the nine view fields of AccountBackFragment from its root view and sets them back to null
 * on unbind. The fragment's view fields therefore hold views only between this constructor and
 * unbind.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.pelvador.pt.R;
import com.pelvador.pt.model.transbuy.weight.HuiShouTopView;
import com.pelvador.pt.weight.LoadingTip2;

public class AccountBackFragment_ViewBinding implements Unbinder {
    private AccountBackFragment target;

    /**
     * Each lookup throws when an id is missing from source or the view has a different class, so
     * the fragment's layout must supply all nine ids.
     */
    public AccountBackFragment_ViewBinding(AccountBackFragment target, View source) {
        this.target = target;

        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        target.huishoutop_view = Utils.findRequiredViewAsType(source, R.id.huishoutop_view, "field 'huishoutop_view'", HuiShouTopView.class);
        target.activity_title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", TextBannerView.class);
        target.recycle_tab = Utils.findRequiredViewAsType(source, R.id.recycle_tab, "field 'recycle_tab'", RecyclerView.class);
        // The field recyclerView is filled from the id recycle. Because the two names differ,
        // renaming either one means editing this line.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip2.class);
    }

    @Override
    public void unbind() {
        AccountBackFragment target = this.target;
        // This check makes a second unbind throw instead of clearing fields that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references stops the fragment from holding its old views after
        // unbinding.
        target.rl_title = null;
        target.iv_back = null;
        target.tv_right_text = null;
        target.huishoutop_view = null;
        target.activity_title = null;
        target.recycle_tab = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;
    }
}
