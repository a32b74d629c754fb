/*
 * Wires a GameAllListSFSYFragment to the root view it is given. The constructor resolves 25 ids
 * inside source and stores each view in a fragment field, and unbind() sets exactly those 25
 * fields back to null. Several fields are named differently from their ids (firstRelayout from
 * first_relayout, filterPopupRelayout from filter_popup_relayout, emptyView from empty_view,
 * recyclerView from recycle), so renaming a layout id must be mirrored in the id used here, not in
 * the field name. Each instance may be unbound once.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.weight.LoadingTip2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills the bound view fields of GameAllListSFSYFragment.
 * unbind() clears them again.
 */
public class GameAllListSFSYFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is null after unbind(), which is what the guard in unbind() tests.
   */
  private GameAllListSFSYFragment target;

  /**
   * Every lookup is required. If the layout lacks one of these ids, or the view there is not of
   * the stated class, the call throws and names the quoted field, so binding stops partway and the
   * later fields stay unset.
   */
  public GameAllListSFSYFragment_ViewBinding(GameAllListSFSYFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.firstRecyclerView = Utils.findRequiredViewAsType(source, R.id.first_recyclerView, "field 'firstRecyclerView'", RecyclerView.class);
    target.secondRecyclerView = Utils.findRequiredViewAsType(source, R.id.second_recyclerView, "field 'secondRecyclerView'", RecyclerView.class);
    // firstRelayout, secondRelayout, thirdRelayout and fifthRelayout are all looked up as
    // LinearLayout, so the view at each of these ids must be a LinearLayout or a subclass of it.
    target.firstRelayout = Utils.findRequiredViewAsType(source, R.id.first_relayout, "field 'firstRelayout'", LinearLayout.class);
    target.firstImage = Utils.findRequiredViewAsType(source, R.id.first_image, "field 'firstImage'", ImageView.class);
    target.firstText = Utils.findRequiredViewAsType(source, R.id.first_text, "field 'firstText'", TextView.class);
    target.secondRelayout = Utils.findRequiredViewAsType(source, R.id.second_relayout, "field 'secondRelayout'", LinearLayout.class);
    target.secondImage = Utils.findRequiredViewAsType(source, R.id.second_image, "field 'secondImage'", ImageView.class);
    target.secondText = Utils.findRequiredViewAsType(source, R.id.second_text, "field 'secondText'", TextView.class);
    target.thirdRelayout = Utils.findRequiredViewAsType(source, R.id.third_relayout, "field 'thirdRelayout'", LinearLayout.class);
    target.fifthRelayout = Utils.findRequiredViewAsType(source, R.id.fifth_relayout, "field 'fifthRelayout'", LinearLayout.class);
    target.fifthImage = Utils.findRequiredViewAsType(source, R.id.fifth_image, "field 'fifthImage'", ImageView.class);
    target.fifthText = Utils.findRequiredViewAsType(source, R.id.fifth_text, "field 'fifthText'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    // Unlike the numbered rows, filterPopupRelayout is checked against RelativeLayout.
    target.filterPopupRelayout = Utils.findRequiredViewAsType(source, R.id.filter_popup_relayout, "field 'filterPopupRelayout'", RelativeLayout.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    target.filterReset = Utils.findRequiredViewAsType(source, R.id.filter_reset, "field 'filterReset'", TextView.class);
    target.filterConfirm = Utils.findRequiredViewAsType(source, R.id.filter_confirm, "field 'filterConfirm'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LoadingTip2.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.img_price_up = Utils.findRequiredViewAsType(source, R.id.img_price_up, "field 'img_price_up'", ImageView.class);
    target.img_price_down = Utils.findRequiredViewAsType(source, R.id.img_price_down, "field 'img_price_down'", ImageView.class);
    target.recycle_tag = Utils.findRequiredViewAsType(source, R.id.recycle_tag, "field 'recycle_tag'", RecyclerView.class);
    target.four_text = Utils.findRequiredViewAsType(source, R.id.four_text, "field 'four_text'", TextView.class);
  }

  @Override
  public void unbind() {
    GameAllListSFSYFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind() fails at the check above instead
    // of nulling the fields twice.
    this.target = null;

    // These are the same 25 fields the constructor sets. A field added there must be cleared here
    // too, or it keeps its view reachable after unbinding.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.firstRecyclerView = null;
    target.secondRecyclerView = null;
    target.firstRelayout = null;
    target.firstImage = null;
    target.firstText = null;
    target.secondRelayout = null;
    target.secondImage = null;
    target.secondText = null;
    target.thirdRelayout = null;
    target.fifthRelayout = null;
    target.fifthImage = null;
    target.fifthText = null;
    target.iv_status = null;
    target.filterPopupRelayout = null;
    target.filterLayout = null;
    target.filterReset = null;
    target.filterConfirm = null;
    target.emptyView = null;
    target.flexboxLayout = null;
    target.img_price_up = null;
    target.img_price_down = null;
    target.recycle_tag = null;
    target.four_text = null;
  }
}
