/*
 * Binds the person-centre fragment's layout to its fields and routes taps on twenty of those views
 * to one handler, target.onClick(View). The constructor finds each id under source and stores the
 * view in the fragment's field. For every clickable view it also keeps a private reference and
 * sets a debounced listener. unbind() reverses both steps: it nulls the fragment's twenty-six
 * fields, then clears each stored listener. The constructor runs once, unbind() at most once after
 * it, and a second unbind() throws.
 */
package com.pelvador.pt.model.personcenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

/**
 * Fills the bound view fields of PersonCenterFragment and wires its click handlers.
 * unbind() clears them again.
 */
public class PersonCenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set by the constructor and nulled by unbind(), which treats
   * a null here as proof the bindings are already cleared.
   */
  private PersonCenterFragment target;

  /**
   * Each View field from here down holds one view that got a click listener, so unbind() can
   * remove it without searching the hierarchy again; views bound only as fields, such as rlTouxian
   * or tv_balance, have no entry.
   */
  private View llBalanceView;

  private View llPaidPendingView;

  private View llPaidView;

  private View llReceivedView;

  private View llRefundView;

  private View rlScView;

  private View rlZjView;

  private View llDeliveredView;

  private View llReceivedSellerView;

  private View llRefundSellerView;

  private View llSellerConsignmentView;

  private View llShippedView;

  private View rlSettingView;

  private View llBuyerAllView;

  private View tvBuyerAllView;

  private View tvSellerAllView;

  private View tvFuzhiView;

  private View llDdzView;

  private View civAvatarView;

  private View rlKfZxView;

  /**
   * source is the view whose descendants are searched by id; every lookup is required, so a layout
   * lacking any of these ids, or holding one with a different widget type, makes the constructor
   * throw part-way through, leaving earlier fields set and later ones not.
   */
  public PersonCenterFragment_ViewBinding(final PersonCenterFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing; it
    // names the field and the handler this view serves.
    view = Utils.findRequiredView(source, R.id.rl_sc, "field 'rl_sc' and method 'onClick'");
    // castView checks the found view against RelativeLayout before assigning it; the same instance
    // is then kept in rlScView for unbind().
    target.rl_sc = Utils.castView(view, R.id.rl_sc, "field 'rl_sc'", RelativeLayout.class);
    rlScView = view;
    // Every listener in this constructor forwards to the same target.onClick, so the fragment has
    // to tell the views apart by their id; the debouncing base class handles onClick itself and
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same four steps as rl_sc (find required, cast into the field, keep the view, attach the
    // shared listener), repeated below for each clickable id.
    view = Utils.findRequiredView(source, R.id.rl_kf_zx, "field 'rl_kf_zx' and method 'onClick'");
    target.rl_kf_zx = Utils.castView(view, R.id.rl_kf_zx, "field 'rl_kf_zx'", RelativeLayout.class);
    rlKfZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zj, "field 'rl_zj' and method 'onClick'");
    target.rl_zj = Utils.castView(view, R.id.rl_zj, "field 'rl_zj'", RelativeLayout.class);
    rlZjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rl_setting' and method 'onClick'");
    target.rl_setting = Utils.castView(view, R.id.rl_setting, "field 'rl_setting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field only, no listener, so findRequiredViewAsType finds and casts in one call and no View
    // reference is kept for unbind().
    target.rlTouxian = Utils.findRequiredViewAsType(source, R.id.rl_touxian, "field 'rlTouxian'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ddz, "field 'll_ddz' and method 'onClick'");
    target.ll_ddz = Utils.castView(view, R.id.ll_ddz, "field 'll_ddz'", LinearLayout.class);
    llDdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_ddz_view = Utils.findRequiredViewAsType(source, R.id.ll_ddz_view, "field 'll_ddz_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar' and method 'onClick'");
    target.civ_avatar = Utils.castView(view, R.id.civ_avatar, "field 'civ_avatar'", ImageView.class);
    civAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two text views get no listener; taps on them are not sent to onClick by this binding.
    target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tv_nikename'", TextView.class);
    target.tv_yaoqin_code = Utils.findRequiredViewAsType(source, R.id.tv_yaoqin_code, "field 'tv_yaoqin_code'", TextView.class);
    // Although a TextView, tv_fuzhi is clickable here and reaches the same onClick as the layouts
    // around it.
    view = Utils.findRequiredView(source, R.id.tv_fuzhi, "field 'tv_fuzhi' and method 'onClick'");
    target.tv_fuzhi = Utils.castView(view, R.id.tv_fuzhi, "field 'tv_fuzhi'", TextView.class);
    tvFuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paid_pending, "field 'll_paid_pending' and method 'onClick'");
    target.ll_paid_pending = Utils.castView(view, R.id.ll_paid_pending, "field 'll_paid_pending'", LinearLayout.class);
    llPaidPendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paid, "field 'll_paid' and method 'onClick'");
    target.ll_paid = Utils.castView(view, R.id.ll_paid, "field 'll_paid'", LinearLayout.class);
    llPaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_received, "field 'll_received' and method 'onClick'");
    target.ll_received = Utils.castView(view, R.id.ll_received, "field 'll_received'", LinearLayout.class);
    llReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund, "field 'll_refund' and method 'onClick'");
    target.ll_refund = Utils.castView(view, R.id.ll_refund, "field 'll_refund'", LinearLayout.class);
    llRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buyer_all, "field 'll_buyer_all' and method 'onClick'");
    target.ll_buyer_all = Utils.castView(view, R.id.ll_buyer_all, "field 'll_buyer_all'", LinearLayout.class);
    llBuyerAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyer_all, "field 'tv_buyer_all' and method 'onClick'");
    target.tv_buyer_all = Utils.castView(view, R.id.tv_buyer_all, "field 'tv_buyer_all'", TextView.class);
    tvBuyerAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_seller_consignment, "field 'll_seller_consignment' and method 'onClick'");
    target.ll_seller_consignment = Utils.castView(view, R.id.ll_seller_consignment, "field 'll_seller_consignment'", LinearLayout.class);
    llSellerConsignmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipped, "field 'll_shipped' and method 'onClick'");
    target.ll_shipped = Utils.castView(view, R.id.ll_shipped, "field 'll_shipped'", LinearLayout.class);
    llShippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_received_seller, "field 'll_received_seller' and method 'onClick'");
    target.ll_received_seller = Utils.castView(view, R.id.ll_received_seller, "field 'll_received_seller'", LinearLayout.class);
    llReceivedSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund_seller, "field 'll_refund_seller' and method 'onClick'");
    target.ll_refund_seller = Utils.castView(view, R.id.ll_refund_seller, "field 'll_refund_seller'", LinearLayout.class);
    llRefundSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delivered, "field 'll_delivered' and method 'onClick'");
    target.ll_delivered = Utils.castView(view, R.id.ll_delivered, "field 'll_delivered'", LinearLayout.class);
    llDeliveredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seller_all, "field 'tv_seller_all' and method 'onClick'");
    target.tv_seller_all = Utils.castView(view, R.id.tv_seller_all, "field 'tv_seller_all'", TextView.class);
    tvSellerAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_balance and tvPending are bound without listeners; each lookup is independent, so their
    // place before ll_balance has no effect.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tvPending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tvPending'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'll_balance' and method 'onClick'");
    target.ll_balance = Utils.castView(view, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // fragment after this.target is null.
    PersonCenterFragment target = this.target;
    // A null target means unbind() already ran; the listener fields below would be null as well,
    // so continuing would end in a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-six bound fields, so the fragment holds no views after unbind and any later
    // access by its code sees null.
    target.rl_sc = null;
    target.rl_kf_zx = null;
    target.rl_zj = null;
    target.rl_setting = null;
    target.rlTouxian = null;
    target.ll_ddz = null;
    target.ll_ddz_view = null;
    target.civ_avatar = null;
    target.tv_nikename = null;
    target.tv_yaoqin_code = null;
    target.tv_fuzhi = null;
    target.ll_paid_pending = null;
    target.ll_paid = null;
    target.ll_received = null;
    target.ll_refund = null;
    target.ll_buyer_all = null;
    target.tv_buyer_all = null;
    target.ll_seller_consignment = null;
    target.ll_shipped = null;
    target.ll_received_seller = null;
    target.ll_refund_seller = null;
    target.ll_delivered = null;
    target.tv_seller_all = null;
    target.tv_balance = null;
    target.tvPending = null;
    target.ll_balance = null;

    // Removing each listener drops the view's link back to the fragment through the anonymous
    // listener, then this object's own reference is dropped; the order of these pairs does not
    // matter.
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llPaidPendingView.setOnClickListener(null);
    llPaidPendingView = null;
    llPaidView.setOnClickListener(null);
    llPaidView = null;
    llReceivedView.setOnClickListener(null);
    llReceivedView = null;
    llRefundView.setOnClickListener(null);
    llRefundView = null;
    rlScView.setOnClickListener(null);
    rlScView = null;
    rlZjView.setOnClickListener(null);
    rlZjView = null;
    llDeliveredView.setOnClickListener(null);
    llDeliveredView = null;
    llReceivedSellerView.setOnClickListener(null);
    llReceivedSellerView = null;
    llRefundSellerView.setOnClickListener(null);
    llRefundSellerView = null;
    llSellerConsignmentView.setOnClickListener(null);
    llSellerConsignmentView = null;
    llShippedView.setOnClickListener(null);
    llShippedView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    llBuyerAllView.setOnClickListener(null);
    llBuyerAllView = null;
    tvBuyerAllView.setOnClickListener(null);
    tvBuyerAllView = null;
    tvSellerAllView.setOnClickListener(null);
    tvSellerAllView = null;
    tvFuzhiView.setOnClickListener(null);
    tvFuzhiView = null;
    llDdzView.setOnClickListener(null);
    llDdzView = null;
    civAvatarView.setOnClickListener(null);
    civAvatarView = null;
    rlKfZxView.setOnClickListener(null);
    rlKfZxView = null;
  }
}
