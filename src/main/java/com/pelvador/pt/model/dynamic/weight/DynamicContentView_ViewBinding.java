/*
 * Connects the DynamicContentView fields to views in its inflated layout by id, and clears them
 * again on unbind. ButterKnife.bind(this, root) in DynamicContentView reaches this class through
 * its two-argument constructor.
 */
package com.pelvador.pt.model.dynamic.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.model.chat.weight.MyJZVideoPlayerStandard2;

public class DynamicContentView_ViewBinding implements Unbinder {
    /**
     * The view whose fields are set; it becomes null once unbind has run, which marks the binding
     * as cleared.
     */
    private DynamicContentView target;

    /**
     * Uses the view itself as the search root, which works because its layout is inflated directly
     * into it.
     */
    public DynamicContentView_ViewBinding(DynamicContentView target) {
        this(target, target);
    }

    /**
     * Each lookup searches source by id and casts to the field's type. The quoted field name goes
     * into the exception text when an id is missing or has another type, so a layout lacking any
     * of these ids fails here, during construction.
     */
    public DynamicContentView_ViewBinding(DynamicContentView target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rl_img_view = Utils.findRequiredViewAsType(source, R.id.rl_img_view, "field 'rl_img_view'", RelativeLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_zonename = Utils.findRequiredViewAsType(source, R.id.tv_zonename, "field 'tv_zonename'", TextView.class);
        target.card_video_view = Utils.findRequiredViewAsType(source, R.id.card_video_view, "field 'card_video_view'", CardView.class);
        target.jzplayerview = Utils.findRequiredViewAsType(source, R.id.jzplayerview, "field 'jzplayerview'", MyJZVideoPlayerStandard2.class);
        target.tv_dy_num = Utils.findRequiredViewAsType(source, R.id.tv_dy_num, "field 'tv_dy_num'", TextView.class);
        target.iv_img1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'iv_img1'", ImageView.class);
        target.rl_reward_view = Utils.findRequiredViewAsType(source, R.id.rl_reward_view, "field 'rl_reward_view'", RelativeLayout.class);
        target.iv_img2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'iv_img2'", ImageView.class);
        target.tv_reward_count = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tv_reward_count'", TextView.class);
    }

    @Override
    public void unbind() {
        DynamicContentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rl_img_view = null;
        target.recycle = null;
        target.tv_price = null;
        target.tv_zonename = null;
        target.card_video_view = null;
        target.jzplayerview = null;
        target.tv_dy_num = null;
        target.iv_img1 = null;
        target.rl_reward_view = null;
        target.iv_img2 = null;
        target.tv_reward_count = null;
    }
}
