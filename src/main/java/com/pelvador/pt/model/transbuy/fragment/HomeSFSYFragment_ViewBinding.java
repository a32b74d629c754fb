/*
 * Connects twenty view fields of HomeSFSYFragment to the views of its inflated layout: a
 * RecyclerView list and a second one under recycle_tag, a SmartRefreshLayout, a LoadingTip2 empty
 * view, several LinearLayout sections, and text and image views. The constructor assigns every
 * field from source by id and type. unbind clears the same twenty fields once the fragment's views
 * are no longer needed.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip2;

public class HomeSFSYFragment_ViewBinding implements Unbinder {
  private HomeSFSYFragment target;

  /**
   * Each lookup requires a view with that id and class in source and throws if one is absent or of
   * another type, so layout ids and field types must be changed together.
   */
  public HomeSFSYFragment_ViewBinding(HomeSFSYFragment target, View source) {
    this.target = target;

    // The field recyclerView is bound to the id recycle, not to an id of the same name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip2.class);
    target.firstRelayout = Utils.findRequiredViewAsType(source, R.id.first_relayout, "field 'firstRelayout'", LinearLayout.class);
    target.secondRelayout = Utils.findRequiredViewAsType(source, R.id.second_relayout, "field 'secondRelayout'", LinearLayout.class);
    target.thirdRelayout = Utils.findRequiredViewAsType(source, R.id.third_relayout, "field 'thirdRelayout'", LinearLayout.class);
    target.fifthRelayout = Utils.findRequiredViewAsType(source, R.id.fifth_relayout, "field 'fifthRelayout'", LinearLayout.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.firstText = Utils.findRequiredViewAsType(source, R.id.first_text, "field 'firstText'", TextView.class);
    target.firstImage = Utils.findRequiredViewAsType(source, R.id.first_image, "field 'firstImage'", ImageView.class);
    target.secondText = Utils.findRequiredViewAsType(source, R.id.second_text, "field 'secondText'", TextView.class);
    target.four_text = Utils.findRequiredViewAsType(source, R.id.four_text, "field 'four_text'", TextView.class);
    target.secondImage = Utils.findRequiredViewAsType(source, R.id.second_image, "field 'secondImage'", ImageView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.img_price_up = Utils.findRequiredViewAsType(source, R.id.img_price_up, "field 'img_price_up'", ImageView.class);
    target.img_price_down = Utils.findRequiredViewAsType(source, R.id.img_price_down, "field 'img_price_down'", ImageView.class);
    target.fifthText = Utils.findRequiredViewAsType(source, R.id.fifth_text, "field 'fifthText'", TextView.class);
    target.fifthImage = Utils.findRequiredViewAsType(source, R.id.fifth_image, "field 'fifthImage'", ImageView.class);
    target.recycle_tag = Utils.findRequiredViewAsType(source, R.id.recycle_tag, "field 'recycle_tag'", RecyclerView.class);
  }

  /**
   * unbind works only once: it clears the target reference first, so a second call throws
   * IllegalStateException instead of nulling fields again.
   */
  @Override
  public void unbind() {
    HomeSFSYFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.firstRelayout = null;
    target.secondRelayout = null;
    target.thirdRelayout = null;
    target.fifthRelayout = null;
    target.filterLayout = null;
    target.tv_count = null;
    target.firstText = null;
    target.firstImage = null;
    target.secondText = null;
    target.four_text = null;
    target.secondImage = null;
    target.iv_status = null;
    target.img_price_up = null;
    target.img_price_down = null;
    target.fifthText = null;
    target.fifthImage = null;
    target.recycle_tag = null;
  }
}
