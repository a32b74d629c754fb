/*
 * Connects a PersonCenterFragmentNew instance to the views of its layout, and later releases them.
 * The constructor looks up each view by resource id under the given root view and stores it in a
 * fragment field. For each clickable view it also installs a listener that passes the click to the
 * fragment's single onClick(View) method, and keeps its own reference to that view. unbind
 * reverses all of this: it nulls the fragment fields, removes each listener and drops the kept
 * views. It may run only once per binding. The constructor needs the layout to exist already, and
 * unbind belongs where the fragment stops using its views.
 */
package com.pelvador.pt.model.personcenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

/**
 * Holds the target plus one View reference per click-bound view, so unbind can remove listeners
 * even for views the fragment has no field for. Views bound only as plain fields, such as
 * civAvatar or card_jyzs, are not kept here.
 */
public class PersonCenterFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, and it then serves as the
   * flag that the bindings are already cleared.
   */
  private PersonCenterFragmentNew target;

  /**
   * Each of these 31 fields holds a view that got a click listener in the constructor. The last
   * 12, from llBaojiZixunView on, have no matching fragment field, so this reference is the only
   * handle unbind has to detach their listeners.
   */
  private View tvFuzhiView;
  private View llBalanceView;
  private View rlTouxianView;
  private View rlShopManagerView;
  private View tvBuyerAllView;
  private View llBuyerAllView;
  private View llPaidPendingView;
  private View llPaidView;
  private View llReceivedView;
  private View llRefundView;
  private View tvSellerAllView;
  private View llSellerConsignmentView;
  private View llDeliveredView;
  private View llShippedView;
  private View llReceivedSellerView;
  private View llRefundSellerView;
  private View rlZjView;
  private View rlScView;
  private View llLogoutAccountView;
  private View llBaojiZixunView;
  private View llChushihaoView;
  private View llDailianView;
  private View llDaojuView;
  private View llLibaoView;
  private View llChongzhiView;
  private View relayoutServiceView;
  private View llMyDianpuView;
  private View llZuhaowanView;
  private View tvCjView;
  private View rlMessageView;
  private View llZhtgView;

  /**
   * target is final because every anonymous listener below captures it. source must be the root
   * that contains every id looked up here. Each lookup is required, so a missing id or wrong view
   * type makes Butterknife throw with the quoted description instead of leaving the field null.
   * Fields are assigned in order, so a failure partway leaves the earlier fields already set on
   * the fragment.
   */
  public PersonCenterFragmentNew_ViewBinding(final PersonCenterFragmentNew target, View source) {
    this.target = target;

    // Plain fields use findRequiredViewAsType, which finds the view and checks its class in one
    // call. These views get no listener and are not kept by this binding, so unbind only nulls the
    // fragment field.
    target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
    target.tv_lwj = Utils.findRequiredViewAsType(source, R.id.tv_lwj, "field 'tv_lwj'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tvYaoqinCode = Utils.findRequiredViewAsType(source, R.id.tv_yaoqin_code, "field 'tvYaoqinCode'", TextView.class);
    // Reused as scratch for each click-bound view: find it once, cast it into the fragment field
    // if there is one, keep it in this binding, then attach the listener.
    View view;
    // The description names both the field and onClick, so an error for a missing id points at
    // both places that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_fuzhi, "field 'tvFuzhi' and method 'onClick'");
    // castView checks the found view is a TextView before the assignment. The same object is kept
    // uncast in tvFuzhiView, because unbind only needs setOnClickListener, which every View has.
    target.tvFuzhi = Utils.castView(view, R.id.tv_fuzhi, "field 'tvFuzhi'", TextView.class);
    tvFuzhiView = view;
    // DebouncingOnClickListener calls doClick only when a click is not being filtered, so rapid
    // repeated taps are held back before they reach the fragment. Every listener in this
    // constructor is of this kind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view itself and not an id or index, so the fragment's
        // onClick must tell all 31 click sources apart by v's id. Adding a clickable view means
        // adding a case there as well.
        target.onClick(v);
      }
    });
    // Same four steps as tvFuzhi: find, cast to LinearLayout, keep in llBalanceView, attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onClick'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_touxian, "field 'rlTouxian' and method 'onClick'");
    target.rlTouxian = Utils.castView(view, R.id.rl_touxian, "field 'rlTouxian'", RelativeLayout.class);
    rlTouxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description quotes the fragment field name rl_shop_manager as written, while this class
    // keeps the view as rlShopManagerView. The strings only feed error messages, so the two names
    // may differ without effect.
    view = Utils.findRequiredView(source, R.id.rl_shop_manager, "field 'rl_shop_manager' and method 'onClick'");
    target.rl_shop_manager = Utils.castView(view, R.id.rl_shop_manager, "field 'rl_shop_manager'", RelativeLayout.class);
    rlShopManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here the order repeats a pattern: a title TextView, then pairs of a plain TextView
    // field followed by a clickable LinearLayout. Only the layouts get listeners; the text views
    // are bound for the fragment to write into.
    target.tvBuyerTitle = Utils.findRequiredViewAsType(source, R.id.tv_buyer_title, "field 'tvBuyerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buyer_all, "field 'tvBuyerAll' and method 'onClick'");
    target.tvBuyerAll = Utils.castView(view, R.id.tv_buyer_all, "field 'tvBuyerAll'", TextView.class);
    tvBuyerAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_d_status and tvTabAll are plain TextView fields with no listener, bound between the
    // clickable tvBuyerAll and llBuyerAll.
    target.tv_d_status = Utils.findRequiredViewAsType(source, R.id.tv_d_status, "field 'tv_d_status'", TextView.class);
    target.tvTabAll = Utils.findRequiredViewAsType(source, R.id.tv_tab_all, "field 'tvTabAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buyer_all, "field 'llBuyerAll' and method 'onClick'");
    target.llBuyerAll = Utils.castView(view, R.id.ll_buyer_all, "field 'llBuyerAll'", LinearLayout.class);
    llBuyerAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBuyerPaidPending = Utils.findRequiredViewAsType(source, R.id.tv_buyer_paid_pending, "field 'tvBuyerPaidPending'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_paid_pending, "field 'llPaidPending' and method 'onClick'");
    target.llPaidPending = Utils.castView(view, R.id.ll_paid_pending, "field 'llPaidPending'", LinearLayout.class);
    llPaidPendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBuyerPaid = Utils.findRequiredViewAsType(source, R.id.tv_buyer_paid, "field 'tvBuyerPaid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_paid, "field 'llPaid' and method 'onClick'");
    target.llPaid = Utils.castView(view, R.id.ll_paid, "field 'llPaid'", LinearLayout.class);
    llPaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBuyerReceived = Utils.findRequiredViewAsType(source, R.id.tv_buyer_received, "field 'tvBuyerReceived'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_received, "field 'llReceived' and method 'onClick'");
    target.llReceived = Utils.castView(view, R.id.ll_received, "field 'llReceived'", LinearLayout.class);
    llReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBuyerRefund = Utils.findRequiredViewAsType(source, R.id.tv_buyer_refund, "field 'tvBuyerRefund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refund, "field 'llRefund' and method 'onClick'");
    target.llRefund = Utils.castView(view, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    llRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // card_jyzs is checked against androidx CardView, so the layout must use that exact class or a
    // subclass, or the cast check fails.
    target.card_jyzs = Utils.findRequiredViewAsType(source, R.id.card_jyzs, "field 'card_jyzs'", CardView.class);
    // The seller block follows the buyer block's pattern. Its ids ll_received_seller and
    // ll_refund_seller are distinct from ll_received and ll_refund, so each of these views gets
    // its own listener and its own kept reference.
    target.tvSellerTitle = Utils.findRequiredViewAsType(source, R.id.tv_seller_title, "field 'tvSellerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_seller_all, "field 'tvSellerAll' and method 'onClick'");
    target.tvSellerAll = Utils.castView(view, R.id.tv_seller_all, "field 'tvSellerAll'", TextView.class);
    tvSellerAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSellerConsignment = Utils.findRequiredViewAsType(source, R.id.tv_seller_consignment, "field 'tvSellerConsignment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_seller_consignment, "field 'llSellerConsignment' and method 'onClick'");
    target.llSellerConsignment = Utils.castView(view, R.id.ll_seller_consignment, "field 'llSellerConsignment'", LinearLayout.class);
    llSellerConsignmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSellerDelivered = Utils.findRequiredViewAsType(source, R.id.tv_seller_delivered, "field 'tvSellerDelivered'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delivered, "field 'llDelivered' and method 'onClick'");
    target.llDelivered = Utils.castView(view, R.id.ll_delivered, "field 'llDelivered'", LinearLayout.class);
    llDeliveredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSellerShipped = Utils.findRequiredViewAsType(source, R.id.tv_seller_shipped, "field 'tvSellerShipped'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shipped, "field 'llShipped' and method 'onClick'");
    target.llShipped = Utils.castView(view, R.id.ll_shipped, "field 'llShipped'", LinearLayout.class);
    llShippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSellerReceived = Utils.findRequiredViewAsType(source, R.id.tv_seller_received, "field 'tvSellerReceived'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_received_seller, "field 'llReceivedSeller' and method 'onClick'");
    target.llReceivedSeller = Utils.castView(view, R.id.ll_received_seller, "field 'llReceivedSeller'", LinearLayout.class);
    llReceivedSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSellerRefund = Utils.findRequiredViewAsType(source, R.id.tv_seller_refund, "field 'tvSellerRefund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refund_seller, "field 'llRefundSeller' and method 'onClick'");
    target.llRefundSeller = Utils.castView(view, R.id.ll_refund_seller, "field 'llRefundSeller'", LinearLayout.class);
    llRefundSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivZj and ivSc are plain ImageView fields. Only their neighbouring RelativeLayouts rlZj and
    // rlSc are clickable here.
    target.ivZj = Utils.findRequiredViewAsType(source, R.id.iv_zj, "field 'ivZj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zj, "field 'rlZj' and method 'onClick'");
    target.rlZj = Utils.castView(view, R.id.rl_zj, "field 'rlZj'", RelativeLayout.class);
    rlZjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'ivSc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sc, "field 'rlSc' and method 'onClick'");
    target.rlSc = Utils.castView(view, R.id.rl_sc, "field 'rlSc'", RelativeLayout.class);
    rlScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMyService = Utils.findRequiredViewAsType(source, R.id.iv_my_service, "field 'ivMyService'", ImageView.class);
    // ll_logout_account is the last view bound both as a fragment field and for clicks. After it,
    // views are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.ll_logout_account, "field 'll_logout_account' and method 'onClick'");
    target.ll_logout_account = Utils.castView(view, R.id.ll_logout_account, "field 'll_logout_account'", LinearLayout.class);
    llLogoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description mentions only the method, and no cast is done, because the fragment has no
    // field for this view. The reference kept here is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.ll_baoji_zixun, "method 'onClick'");
    llBaojiZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chushihao, "method 'onClick'");
    llChushihaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dailian, "method 'onClick'");
    llDailianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daoju, "method 'onClick'");
    llDaojuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_libao, "method 'onClick'");
    llLibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'onClick'");
    llChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayout_service, "method 'onClick'");
    relayoutServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_dianpu, "method 'onClick'");
    llMyDianpuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuhaowan, "method 'onClick'");
    llZuhaowanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_cj is looked up as a plain View even though its id suggests text. Clicking needs no cast,
    // so any view type in the layout is accepted.
    view = Utils.findRequiredView(source, R.id.tv_cj, "method 'onClick'");
    tvCjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last of the 12 click-only views. Together with the 19 field-and-click views above, this
    // accounts for all 31 references declared at the top.
    view = Utils.findRequiredView(source, R.id.ll_zhtg, "method 'onClick'");
    llZhtgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads target into a local first, so the null check and all clearing below use one value.
   * this.target is set to null before any field is cleared, so a second call throws even if
   * clearing was cut short by an exception.
   */
  @Override
  public void unbind() {
    PersonCenterFragmentNew target = this.target;
    // Calling unbind twice fails here instead of dereferencing already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 41 fragment fields, so the fragment stops holding views from a layout it no
    // longer uses. Any fragment code that touches these fields after unbind sees null.
    target.tvNikename = null;
    target.tv_lwj = null;
    target.tv_balance = null;
    target.tvYaoqinCode = null;
    target.tvFuzhi = null;
    target.llBalance = null;
    target.civAvatar = null;
    target.rlTouxian = null;
    target.rl_shop_manager = null;
    target.tvBuyerTitle = null;
    target.tvBuyerAll = null;
    target.tv_d_status = null;
    target.tvTabAll = null;
    target.llBuyerAll = null;
    target.tvBuyerPaidPending = null;
    target.llPaidPending = null;
    target.tvBuyerPaid = null;
    target.llPaid = null;
    target.tvBuyerReceived = null;
    target.llReceived = null;
    target.tvBuyerRefund = null;
    target.llRefund = null;
    target.card_jyzs = null;
    target.tvSellerTitle = null;
    target.tvSellerAll = null;
    target.tvSellerConsignment = null;
    target.llSellerConsignment = null;
    target.tvSellerDelivered = null;
    target.llDelivered = null;
    target.tvSellerShipped = null;
    target.llShipped = null;
    target.tvSellerReceived = null;
    target.llReceivedSeller = null;
    target.tvSellerRefund = null;
    target.llRefundSeller = null;
    target.ivZj = null;
    target.rlZj = null;
    target.ivSc = null;
    target.rlSc = null;
    target.ivMyService = null;
    target.ll_logout_account = null;

    // For each of the 31 kept views, the listener is detached before the reference is dropped.
    // Each anonymous listener holds the fragment through the captured target, so detaching breaks
    // the link from the view back to the fragment.
    tvFuzhiView.setOnClickListener(null);
    tvFuzhiView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    rlTouxianView.setOnClickListener(null);
    rlTouxianView = null;
    rlShopManagerView.setOnClickListener(null);
    rlShopManagerView = null;
    tvBuyerAllView.setOnClickListener(null);
    tvBuyerAllView = null;
    llBuyerAllView.setOnClickListener(null);
    llBuyerAllView = null;
    llPaidPendingView.setOnClickListener(null);
    llPaidPendingView = null;
    llPaidView.setOnClickListener(null);
    llPaidView = null;
    llReceivedView.setOnClickListener(null);
    llReceivedView = null;
    llRefundView.setOnClickListener(null);
    llRefundView = null;
    tvSellerAllView.setOnClickListener(null);
    tvSellerAllView = null;
    llSellerConsignmentView.setOnClickListener(null);
    llSellerConsignmentView = null;
    llDeliveredView.setOnClickListener(null);
    llDeliveredView = null;
    llShippedView.setOnClickListener(null);
    llShippedView = null;
    llReceivedSellerView.setOnClickListener(null);
    llReceivedSellerView = null;
    llRefundSellerView.setOnClickListener(null);
    llRefundSellerView = null;
    rlZjView.setOnClickListener(null);
    rlZjView = null;
    rlScView.setOnClickListener(null);
    rlScView = null;
    llLogoutAccountView.setOnClickListener(null);
    llLogoutAccountView = null;
    // The 12 click-only views are cleared the same way. Without these kept references, their
    // listeners would stay attached, since the fragment has no field through which to reach them.
    llBaojiZixunView.setOnClickListener(null);
    llBaojiZixunView = null;
    llChushihaoView.setOnClickListener(null);
    llChushihaoView = null;
    llDailianView.setOnClickListener(null);
    llDailianView = null;
    llDaojuView.setOnClickListener(null);
    llDaojuView = null;
    llLibaoView.setOnClickListener(null);
    llLibaoView = null;
    llChongzhiView.setOnClickListener(null);
    llChongzhiView = null;
    relayoutServiceView.setOnClickListener(null);
    relayoutServiceView = null;
    llMyDianpuView.setOnClickListener(null);
    llMyDianpuView = null;
    llZuhaowanView.setOnClickListener(null);
    llZuhaowanView = null;
    tvCjView.setOnClickListener(null);
    tvCjView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    // After this pair the binding holds no views and no target. Any further call to unbind throws
    // at the null check above.
    llZhtgView.setOnClickListener(null);
    llZhtgView = null;
  }
}
