/*
 * Binds the views of a Home4ViewLayout. The constructor looks up thirty-two views by resource id
 * in a source view and writes each one into a field of the target. unbind sets the same fields to
 * null, so the target no longer holds them. Lookups use ButterKnife's required-view helper, so a
 * missing id or a view of another class makes binding fail at construction instead of leaving a
 * null field. Binding must come before any use of the fields, and unbind may run only once per
 * binder.
 */
package com.pelvador.pt.model.transbuy.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class Home4ViewLayout_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how a repeated unbind is detected.
   */
  private Home4ViewLayout target;

  /**
   * Uses the target itself as the view to search, which suits a layout that inflated its own
   * children.
   */
  public Home4ViewLayout_ViewBinding(Home4ViewLayout target) {
    this(target, target);
  }

  /**
   * source is the root searched for every id, and it can differ from target when the views live in
   * another view. Each lookup must succeed, or the constructor throws and the fields after it stay
   * unset.
   */
  public Home4ViewLayout_ViewBinding(Home4ViewLayout target, View source) {
    this.target = target;

    // Binds one title TextView for each of the four groups named One to Four.
    target.tvOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_one_title, "field 'tvOneTitle'", TextView.class);
    target.tvTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_title, "field 'tvTwoTitle'", TextView.class);
    target.tvThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_three_title, "field 'tvThreeTitle'", TextView.class);
    target.tvFourTitle = Utils.findRequiredViewAsType(source, R.id.tv_four_title, "field 'tvFourTitle'", TextView.class);
    // Each group has a left pair and a right pair, each bound as an ImageView followed by its
    // TextView.
    target.ivOneL = Utils.findRequiredViewAsType(source, R.id.iv_one_l, "field 'ivOneL'", ImageView.class);
    target.tvOneL = Utils.findRequiredViewAsType(source, R.id.tv_one_l, "field 'tvOneL'", TextView.class);
    target.ivOneR = Utils.findRequiredViewAsType(source, R.id.iv_one_r, "field 'ivOneR'", ImageView.class);
    target.tvOneR = Utils.findRequiredViewAsType(source, R.id.tv_one_r, "field 'tvOneR'", TextView.class);
    target.ivTwoL = Utils.findRequiredViewAsType(source, R.id.iv_two_l, "field 'ivTwoL'", ImageView.class);
    target.tvTwoL = Utils.findRequiredViewAsType(source, R.id.tv_two_l, "field 'tvTwoL'", TextView.class);
    target.ivTwoR = Utils.findRequiredViewAsType(source, R.id.iv_two_r, "field 'ivTwoR'", ImageView.class);
    target.tvTwoR = Utils.findRequiredViewAsType(source, R.id.tv_two_r, "field 'tvTwoR'", TextView.class);
    target.ivThreeL = Utils.findRequiredViewAsType(source, R.id.iv_three_l, "field 'ivThreeL'", ImageView.class);
    target.tvThreeL = Utils.findRequiredViewAsType(source, R.id.tv_three_l, "field 'tvThreeL'", TextView.class);
    target.ivThreeR = Utils.findRequiredViewAsType(source, R.id.iv_three_r, "field 'ivThreeR'", ImageView.class);
    target.tvThreeR = Utils.findRequiredViewAsType(source, R.id.tv_three_r, "field 'tvThreeR'", TextView.class);
    target.ivFourL = Utils.findRequiredViewAsType(source, R.id.iv_four_l, "field 'ivFourL'", ImageView.class);
    target.tvFourL = Utils.findRequiredViewAsType(source, R.id.tv_four_l, "field 'tvFourL'", TextView.class);
    target.ivFourR = Utils.findRequiredViewAsType(source, R.id.iv_four_r, "field 'ivFourR'", ImageView.class);
    target.tvFourR = Utils.findRequiredViewAsType(source, R.id.tv_four_r, "field 'tvFourR'", TextView.class);
    // Binds one more ImageView per side of each group, eight in all.
    target.ivIconOneL = Utils.findRequiredViewAsType(source, R.id.iv_icon_one_l, "field 'ivIconOneL'", ImageView.class);
    target.ivIconOneR = Utils.findRequiredViewAsType(source, R.id.iv_icon_one_r, "field 'ivIconOneR'", ImageView.class);
    target.ivIconTwoL = Utils.findRequiredViewAsType(source, R.id.iv_icon_two_l, "field 'ivIconTwoL'", ImageView.class);
    target.ivIconTwoR = Utils.findRequiredViewAsType(source, R.id.iv_icon_two_r, "field 'ivIconTwoR'", ImageView.class);
    target.ivIconThreeL = Utils.findRequiredViewAsType(source, R.id.iv_icon_three_l, "field 'ivIconThreeL'", ImageView.class);
    target.ivIconThreeR = Utils.findRequiredViewAsType(source, R.id.iv_icon_three_r, "field 'ivIconThreeR'", ImageView.class);
    target.ivIconFourL = Utils.findRequiredViewAsType(source, R.id.iv_icon_four_l, "field 'ivIconFourL'", ImageView.class);
    target.ivIconFourR = Utils.findRequiredViewAsType(source, R.id.iv_icon_four_r, "field 'ivIconFourR'", ImageView.class);
    // These four fields are bound as ImageView despite their tv prefix, so the views with these
    // ids must be ImageViews or the type check fails.
    target.tv_one_flag = Utils.findRequiredViewAsType(source, R.id.tv_one_flag, "field 'tv_one_flag'", ImageView.class);
    target.tv_two_flag = Utils.findRequiredViewAsType(source, R.id.tv_two_flag, "field 'tv_two_flag'", ImageView.class);
    target.tv_three_flag = Utils.findRequiredViewAsType(source, R.id.tv_three_flag, "field 'tv_three_flag'", ImageView.class);
    target.tv_four_flag = Utils.findRequiredViewAsType(source, R.id.tv_four_flag, "field 'tv_four_flag'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the binder can drop its own reference before clearing the
    // target.
    Home4ViewLayout target = this.target;
    // On a second call the field is already null, so this throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, in the same order; any field added to binding
    // needs a matching line here.
    target.tvOneTitle = null;
    target.tvTwoTitle = null;
    target.tvThreeTitle = null;
    target.tvFourTitle = null;
    target.ivOneL = null;
    target.tvOneL = null;
    target.ivOneR = null;
    target.tvOneR = null;
    target.ivTwoL = null;
    target.tvTwoL = null;
    target.ivTwoR = null;
    target.tvTwoR = null;
    target.ivThreeL = null;
    target.tvThreeL = null;
    target.ivThreeR = null;
    target.tvThreeR = null;
    target.ivFourL = null;
    target.tvFourL = null;
    target.ivFourR = null;
    target.tvFourR = null;
    target.ivIconOneL = null;
    target.ivIconOneR = null;
    target.ivIconTwoL = null;
    target.ivIconTwoR = null;
    target.ivIconThreeL = null;
    target.ivIconThreeR = null;
    target.ivIconFourL = null;
    target.ivIconFourR = null;
    target.tv_one_flag = null;
    target.tv_two_flag = null;
    target.tv_three_flag = null;
    target.tv_four_flag = null;
  }
}
