/*
 * Sets each DynamicOrderView field from its inflated layout by id and clears them on unbind.
 * ButterKnife.bind in the DynamicOrderView constructor reaches this class through the two-argument
 * constructor, after the layout has been inflated.
 */
package com.pelvador.pt.model.dynamic.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class DynamicOrderView_ViewBinding implements Unbinder {
    /**
     * The bound view; unbind sets it to null, which marks the binding as cleared.
     */
    private DynamicOrderView target;

    /**
     * The view is its own search root because its layout is inflated directly into it.
     */
    public DynamicOrderView_ViewBinding(DynamicOrderView target) {
        this(target, target);
    }

    /**
     * Every id listed must exist in the inflated layout with a matching type, or construction
     * throws an exception naming the field. Views that setData never touches, such as ll_fan, are
     * still required.
     */
    public DynamicOrderView_ViewBinding(DynamicOrderView target, View source) {
        this.target = target;

        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_xunbao = Utils.findRequiredViewAsType(source, R.id.tv_xunbao, "field 'tv_xunbao'", TextView.class);
        target.tv_xunbao_xilebean = Utils.findRequiredViewAsType(source, R.id.tv_xunbao_xilebean, "field 'tv_xunbao_xilebean'", TextView.class);
        target.tv_xunbao_price = Utils.findRequiredViewAsType(source, R.id.tv_xunbao_price, "field 'tv_xunbao_price'", TextView.class);
        target.tv_taobao_price = Utils.findRequiredViewAsType(source, R.id.tv_taobao_price, "field 'tv_taobao_price'", TextView.class);
        target.ll_dou = Utils.findRequiredViewAsType(source, R.id.ll_dou, "field 'll_dou'", LinearLayout.class);
        target.tv_last_money = Utils.findRequiredViewAsType(source, R.id.tv_last_money, "field 'tv_last_money'", TextView.class);
        target.tv_dou_num = Utils.findRequiredViewAsType(source, R.id.tv_dou_num, "field 'tv_dou_num'", TextView.class);
        target.ll_fan = Utils.findRequiredViewAsType(source, R.id.ll_fan, "field 'll_fan'", LinearLayout.class);
        target.tv_fan_price = Utils.findRequiredViewAsType(source, R.id.tv_fan_price, "field 'tv_fan_price'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
        DynamicOrderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.iv_img = null;
        target.tv_title = null;
        target.tv_xunbao = null;
        target.tv_xunbao_xilebean = null;
        target.tv_xunbao_price = null;
        target.tv_taobao_price = null;
        target.ll_dou = null;
        target.tv_last_money = null;
        target.tv_dou_num = null;
        target.ll_fan = null;
        target.tv_fan_price = null;
        target.tv_time = null;
    }
}
