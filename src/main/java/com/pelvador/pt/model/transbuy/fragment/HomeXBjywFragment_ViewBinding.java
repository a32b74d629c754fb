/*
 * Connects the fragment's view fields to views found by id in the given source view, and unbind
 * sets them back to null. The target is cleared before the fields, so a second unbind call throws
 * IllegalStateException.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.superluo.textbannerlibrary.TextBannerView;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.NoScrollViewPager;

public class HomeXBjywFragment_ViewBinding implements Unbinder {
    private HomeXBjywFragment target;

    public HomeXBjywFragment_ViewBinding(HomeXBjywFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message.
        target.rl_gonggao_relayout = Utils.findRequiredViewAsType(source, R.id.rl_gonggao_relayout, "field 'rl_gonggao_relayout'", RelativeLayout.class);
        target.tbv_view = Utils.findRequiredViewAsType(source, R.id.tbv_view, "field 'tbv_view'", TextBannerView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.rl_all_game = Utils.findRequiredViewAsType(source, R.id.rl_all_game, "field 'rl_all_game'", RelativeLayout.class);
        target.ll_content_root = Utils.findRequiredViewAsType(source, R.id.ll_content_root, "field 'll_content_root'", LinearLayout.class);
        target.recycle_game = Utils.findRequiredViewAsType(source, R.id.recycle_game, "field 'recycle_game'", RecyclerView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        HomeXBjywFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first is what makes a repeated unbind detectable by the check above.
        this.target = null;

        target.rl_gonggao_relayout = null;
        target.tbv_view = null;
        target.et_search = null;
        target.tv_hint = null;
        target.rl_all_game = null;
        target.ll_content_root = null;
        target.recycle_game = null;
        target.viewpager = null;
    }
}
