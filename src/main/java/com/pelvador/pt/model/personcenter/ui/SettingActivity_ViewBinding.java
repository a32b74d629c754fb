/*
 * Connects SettingActivity's annotated fields to views in its layout and routes clicks on eight of
 * them to its onClick. The constructor looks up each id under the source view, checks its type and
 * stores it in the activity. For clickable ids it also keeps the view in a field here and attaches
 * a debouncing listener that forwards the click. unbind later nulls the activity's fields and
 * removes those listeners. Binding must run after the layout is in place, and unbind may be called
 * only once.
 */
package com.pelvador.pt.model.personcenter.ui;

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
 * Holds the target only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each clickable view is kept in one of these fields so unbind can detach its listener; each is
   * set once in the constructor.
   */
  private View view2131231402;

  private View view2131231641;

  private View view2131231657;

  private View view2131231703;

  private View view2131231654;

  private View view2131231664;

  private View view2131231367;

  /**
   * The ll_yhxy view has no field in the activity, so this is the only reference to it.
   */
  private View view2131231718;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run first or the
   * required lookups fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131231402 = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled. It then calls the same onClick used by every clickable view here, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name_root, "field 'llNameRoot' and method 'onClick'");
    target.llNameRoot = Utils.castView(view, R.id.ll_name_root, "field 'llNameRoot'", LinearLayout.class);
    view2131231641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBinddingPhone = Utils.findRequiredViewAsType(source, R.id.tv_bindding_phone, "field 'tvBinddingPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_root, "field 'llPhoneRoot' and method 'onClick'");
    target.llPhoneRoot = Utils.castView(view, R.id.ll_phone_root, "field 'llPhoneRoot'", LinearLayout.class);
    view2131231657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.verifiedState = Utils.findRequiredViewAsType(source, R.id.verified_state, "field 'verifiedState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_verified, "field 'llVerified' and method 'onClick'");
    target.llVerified = Utils.castView(view, R.id.ll_verified, "field 'llVerified'", LinearLayout.class);
    view2131231703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPasswordUpdate = Utils.findRequiredViewAsType(source, R.id.tv_password_update, "field 'tvPasswordUpdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_payment_password, "field 'llPaymentPassword' and method 'onClick'");
    target.llPaymentPassword = Utils.castView(view, R.id.ll_payment_password, "field 'llPaymentPassword'", LinearLayout.class);
    view2131231654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurentVersion = Utils.findRequiredViewAsType(source, R.id.tv_curent_version, "field 'tvCurentVersion'", TextView.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item_1, "field 'llItem1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_quit_login, "field 'llQuitLogin' and method 'onClick'");
    target.llQuitLogin = Utils.castView(view, R.id.ll_quit_login, "field 'llQuitLogin'", LinearLayout.class);
    view2131231664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBindPhoneState = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_state, "field 'tvBindPhoneState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'shareImage'", ImageView.class);
    target.sellImage = Utils.findRequiredViewAsType(source, R.id.sell_image, "field 'sellImage'", ImageView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // lineView is typed as plain View, so it is only looked up, not cast.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.tv_appfiling = Utils.findRequiredViewAsType(source, R.id.tv_appfiling, "field 'tv_appfiling'", TextView.class);
    // ll_yhxy is looked up only for its click listener, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_yhxy, "method 'onClick'");
    view2131231718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so a binding is cleared at most once.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.ivHead = null;
    target.tvName = null;
    target.llNameRoot = null;
    target.tvBinddingPhone = null;
    target.llPhoneRoot = null;
    target.verifiedState = null;
    target.llVerified = null;
    target.tvPasswordUpdate = null;
    target.llPaymentPassword = null;
    target.tvCurentVersion = null;
    target.llItem1 = null;
    target.llQuitLogin = null;
    target.tvBindPhoneState = null;
    target.ivBack = null;
    target.title = null;
    target.shareImage = null;
    target.sellImage = null;
    target.rlTitleBar = null;
    target.lineView = null;
    target.tv_appfiling = null;

    // Removing each listener drops the reference from the view back to the activity through the
    // anonymous listener; the order of removal has no effect.
    view2131231718.setOnClickListener(null);
    view2131231718 = null;
    view2131231367.setOnClickListener(null);
    view2131231367 = null;
    view2131231402.setOnClickListener(null);
    view2131231402 = null;
    view2131231641.setOnClickListener(null);
    view2131231641 = null;
    view2131231657.setOnClickListener(null);
    view2131231657 = null;
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
    view2131231654.setOnClickListener(null);
    view2131231654 = null;
    view2131231664.setOnClickListener(null);
    view2131231664 = null;
  }
}
