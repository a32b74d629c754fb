/*
 * Assigns the ten @BindView fields of HomeShopAdapter's inner ViewHolder from one row view, and
 * clears them again on unbind. The $ in the class name follows the inner class's binary name,
 * which is how ButterKnife.bind, called from the ViewHolder constructor, locates this class.
 */
package com.pelvador.pt.model.personcenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class HomeShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeShopAdapter.ViewHolder target;

  /**
   * source is the row's item view that convert passes into the ViewHolder, so every id below must
   * exist in the shop item layout.
   */
  public HomeShopAdapter$ViewHolder_ViewBinding(HomeShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups: a missing id or a wrong view type throws, so every row binding fails until
    // the layout and the fields agree again.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_cur_price, "field 'tvCurPrice'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tvQuan'", TextView.class);
    target.llQuan = Utils.findRequiredViewAsType(source, R.id.ll_quan, "field 'llQuan'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tv_dou_num = Utils.findRequiredViewAsType(source, R.id.tv_dou_num, "field 'tv_dou_num'", TextView.class);
    target.tv_last_money = Utils.findRequiredViewAsType(source, R.id.tv_last_money, "field 'tv_last_money'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeShopAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound above, so the holder no longer keeps the row's views.
    target.ivImg = null;
    target.tvTitle = null;
    target.tvCurPrice = null;
    target.tvPeopleNum = null;
    target.tvBack = null;
    target.tvQuan = null;
    target.llQuan = null;
    target.cardView = null;
    target.tv_dou_num = null;
    target.tv_last_money = null;
  }
}
