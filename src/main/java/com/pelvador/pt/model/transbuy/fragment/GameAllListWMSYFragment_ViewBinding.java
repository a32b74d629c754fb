/*
 * Wires a GameAllListWMSYFragment to the root view it is given. Eighteen ids inside source are
 * resolved to views and stored in the fragment's fields, and unbind() nulls those same 18 fields
 * and releases the fragment. The views include three numbered sets of image, text and
 * LinearLayout, a price text and LinearLayout with img_price_up and img_price_down, and two
 * RecyclerViews, recycle_tag and recycle. Each instance may be unbound once.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills the bound view fields of GameAllListWMSYFragment.
 * unbind() clears them again.
 */
public class GameAllListWMSYFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; unbind() checks it to refuse a second call.
   */
  private GameAllListWMSYFragment target;

  /**
   * Lookups are required. A missing id, or a view of another class, throws with the quoted field
   * name and ends binding with the earlier fields already set.
   */
  public GameAllListWMSYFragment_ViewBinding(GameAllListWMSYFragment target, View source) {
    this.target = target;

    target.recycle_tag = Utils.findRequiredViewAsType(source, R.id.recycle_tag, "field 'recycle_tag'", RecyclerView.class);
    // Here the field recycle takes the id recycle, while the sibling fragments above bind that
    // same id to a field named recyclerView.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip2.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.first_image = Utils.findRequiredViewAsType(source, R.id.first_image, "field 'first_image'", ImageView.class);
    target.second_image = Utils.findRequiredViewAsType(source, R.id.second_image, "field 'second_image'", ImageView.class);
    target.third_image = Utils.findRequiredViewAsType(source, R.id.third_image, "field 'third_image'", ImageView.class);
    target.first_text = Utils.findRequiredViewAsType(source, R.id.first_text, "field 'first_text'", TextView.class);
    target.second_text = Utils.findRequiredViewAsType(source, R.id.second_text, "field 'second_text'", TextView.class);
    target.third_text = Utils.findRequiredViewAsType(source, R.id.third_text, "field 'third_text'", TextView.class);
    target.first_relayout = Utils.findRequiredViewAsType(source, R.id.first_relayout, "field 'first_relayout'", LinearLayout.class);
    target.second_relayout = Utils.findRequiredViewAsType(source, R.id.second_relayout, "field 'second_relayout'", LinearLayout.class);
    target.third_relayout = Utils.findRequiredViewAsType(source, R.id.third_relayout, "field 'third_relayout'", LinearLayout.class);
    target.tv_shaixuan = Utils.findRequiredViewAsType(source, R.id.tv_shaixuan, "field 'tv_shaixuan'", TextView.class);
    target.price_text = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'price_text'", TextView.class);
    // price_relayout is looked up as LinearLayout, and so are the numbered relayout views.
    target.price_relayout = Utils.findRequiredViewAsType(source, R.id.price_relayout, "field 'price_relayout'", LinearLayout.class);
    target.img_price_up = Utils.findRequiredViewAsType(source, R.id.img_price_up, "field 'img_price_up'", ImageView.class);
    target.img_price_down = Utils.findRequiredViewAsType(source, R.id.img_price_down, "field 'img_price_down'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameAllListWMSYFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated call fails fast.
    this.target = null;

    // This must list exactly the fields set in the constructor; a missed one would keep its view
    // reachable from the fragment.
    target.recycle_tag = null;
    target.recycle = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.first_image = null;
    target.second_image = null;
    target.third_image = null;
    target.first_text = null;
    target.second_text = null;
    target.third_text = null;
    target.first_relayout = null;
    target.second_relayout = null;
    target.third_relayout = null;
    target.tv_shaixuan = null;
    target.price_text = null;
    target.price_relayout = null;
    target.img_price_up = null;
    target.img_price_down = null;
  }
}
