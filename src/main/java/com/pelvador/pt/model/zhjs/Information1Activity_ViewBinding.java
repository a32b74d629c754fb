/*
 * The constructor looks up every view in the given root and stores those that have fields on the
 * activity. For six clickable views it also keeps the view in a private field and attaches a
 * debouncing listener that forwards to the activity's onClick. unbind() nulls the activity's
 * fields, then detaches each listener and drops the kept view, so these views no longer reach the
 * activity through their listeners. Build it once after the content view is set and call unbind()
 * once; a second call throws because target is already null.
 */
package com.pelvador.pt.model.zhjs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

/**
 * Binds the views of Information1Activity by id and routes clicks on next, next2, back, share,
 * validity and change time to its onClick. unbind() releases all of them.
 */
public class Information1Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); null here marks the bindings as
   * released.
   */
  private Information1Activity target;

  /**
   * The clickable views are kept here because tv_next2 has no field on the activity, and unbind()
   * needs each reference to detach its listener after the activity's fields are cleared.
   */
  private View tvNextView;

  private View ivBackView;

  private View shareImageView;

  private View tvNext2View;

  private View validView;

  private View tvChangeTimeView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set, or the
   * required lookups throw.
   */
  public Information1Activity_ViewBinding(Information1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; they call the activity directly
   * rather than through this.target, so they keep working until unbind() removes them.
   */
  public Information1Activity_ViewBinding(final Information1Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once as a plain View, then cast into the field and
    // given the listener.
    View view;
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'productDescription'", EditText.class);
    target.commodityTitle = Utils.findRequiredViewAsType(source, R.id.commodity_title, "field 'commodityTitle'", EditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
    target.bindValid = Utils.findRequiredViewAsType(source, R.id.bind_valid, "field 'bindValid'", TextView.class);
    target.bindInformationRelayout = Utils.findRequiredViewAsType(source, R.id.bind_information_relayout, "field 'bindInformationRelayout'", RelativeLayout.class);
    target.bindInformationText = Utils.findRequiredViewAsType(source, R.id.bind_information_text, "field 'bindInformationText'", TextView.class);
    target.accountValid = Utils.findRequiredViewAsType(source, R.id.account_valid, "field 'accountValid'", TextView.class);
    target.accountInformationText = Utils.findRequiredViewAsType(source, R.id.account_information_text, "field 'accountInformationText'", TextView.class);
    target.accountInformationRelayout = Utils.findRequiredViewAsType(source, R.id.account_information_relayout, "field 'accountInformationRelayout'", RelativeLayout.class);
    // Found as a plain View without a cast, so any view type with this id is accepted.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.bannerTitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannerTitle'", TextView.class);
    target.tv_description_length = Utils.findRequiredViewAsType(source, R.id.tv_description_length, "field 'tv_description_length'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", EditText.class);
    target.contactQq = Utils.findRequiredViewAsType(source, R.id.contact_qq, "field 'contactQq'", EditText.class);
    target.xingAccountText = Utils.findRequiredViewAsType(source, R.id.xing_account_text, "field 'xingAccountText'", TextView.class);
    target.xingPriceText = Utils.findRequiredViewAsType(source, R.id.xing_price_text, "field 'xingPriceText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Found first as a plain view so the same object can be cast into the field and also receive
    // the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.valid, "field 'valid' and method 'onClick'");
    // castView throws if the view with this id is not a TextView.
    target.valid = Utils.castView(view, R.id.valid, "field 'valid'", TextView.class);
    validView = view;
    // A DebouncingOnClickListener ignores any click that arrives before the reset posted by the
    // previous click has run on the main thread. That flag is shared by every such listener, so
    // quick taps on two bound buttons produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick, so the activity tells them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four radio buttons are bound as fields only, with no listener attached here.
    target.accountFirst = Utils.findRequiredViewAsType(source, R.id.account_first, "field 'accountFirst'", RadioButton.class);
    target.accountSecond = Utils.findRequiredViewAsType(source, R.id.account_second, "field 'accountSecond'", RadioButton.class);
    target.accountThird = Utils.findRequiredViewAsType(source, R.id.account_third, "field 'accountThird'", RadioButton.class);
    target.accountFourth = Utils.findRequiredViewAsType(source, R.id.account_fourth, "field 'accountFourth'", RadioButton.class);
    target.sellImage = Utils.findRequiredViewAsType(source, R.id.sell_image, "field 'sellImage'", ImageView.class);
    // Same pattern as valid: a plain lookup, a cast into shareImage, then the shared onClick.
    view = Utils.findRequiredView(source, R.id.share_image, "field 'shareImage' and method 'onClick'");
    target.shareImage = Utils.castView(view, R.id.share_image, "field 'shareImage'", ImageView.class);
    shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.danpin = Utils.findRequiredViewAsType(source, R.id.danpin, "field 'danpin'", TextView.class);
    target.accountSource = Utils.findRequiredViewAsType(source, R.id.account_source, "field 'accountSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_time, "field 'tvChangeTime' and method 'onClick'");
    target.tvChangeTime = Utils.castView(view, R.id.tv_change_time, "field 'tvChangeTime'", TextView.class);
    tvChangeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like lineView, stored as a plain View with no type check.
    target.view_smrz = Utils.findRequiredView(source, R.id.view_smrz, "field 'view_smrz'");
    target.et_name_tx = Utils.findRequiredViewAsType(source, R.id.et_name_tx, "field 'et_name_tx'", EditText.class);
    target.et_info_card_tx = Utils.findRequiredViewAsType(source, R.id.et_info_card_tx, "field 'et_info_card_tx'", EditText.class);
    target.checkbox_yes = Utils.findRequiredViewAsType(source, R.id.checkbox_yes, "field 'checkbox_yes'", CheckBox.class);
    target.checkbox_no = Utils.findRequiredViewAsType(source, R.id.checkbox_no, "field 'checkbox_no'", CheckBox.class);
    target.card_info_tx = Utils.findRequiredViewAsType(source, R.id.card_info_tx, "field 'card_info_tx'", CardView.class);
    target.tv_change_time_tx = Utils.findRequiredViewAsType(source, R.id.tv_change_time_tx, "field 'tv_change_time_tx'", TextView.class);
    target.tv_change_time_tx_wu = Utils.findRequiredViewAsType(source, R.id.tv_change_time_tx_wu, "field 'tv_change_time_tx_wu'", TextView.class);
    // tv_next2 gets a click listener but no field, so tvNext2View is the only reference to it, and
    // the description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_next2, "method 'onClick'");
    tvNext2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    Information1Activity target = this.target;
    // A second call finds target null and throws, so unbind() must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be collected with the layout even if the activity object
    // outlives them.
    target.rg_group = null;
    target.tv_notice = null;
    target.rlTitleBar = null;
    target.title = null;
    target.productDescription = null;
    target.commodityTitle = null;
    target.price = null;
    target.rl_price = null;
    target.bindValid = null;
    target.bindInformationRelayout = null;
    target.bindInformationText = null;
    target.accountValid = null;
    target.accountInformationText = null;
    target.accountInformationRelayout = null;
    target.lineView = null;
    target.bannerTitle = null;
    target.tv_description_length = null;
    target.contactPhone = null;
    target.contactQq = null;
    target.xingAccountText = null;
    target.xingPriceText = null;
    target.recyclerView = null;
    target.valid = null;
    target.ivBack = null;
    target.accountFirst = null;
    target.accountSecond = null;
    target.accountThird = null;
    target.accountFourth = null;
    target.sellImage = null;
    target.shareImage = null;
    target.danpin = null;
    target.accountSource = null;
    target.tv_next = null;
    target.tvChangeTime = null;
    target.view_smrz = null;
    target.et_name_tx = null;
    target.et_info_card_tx = null;
    target.checkbox_yes = null;
    target.checkbox_no = null;
    target.card_info_tx = null;
    target.tv_change_time_tx = null;
    target.tv_change_time_tx_wu = null;

    // Each listener captures the activity, so leaving one attached would keep the activity
    // reachable from its view; clearing the listener and then the kept view breaks that link.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    shareImageView.setOnClickListener(null);
    shareImageView = null;
    tvNext2View.setOnClickListener(null);
    tvNext2View = null;
    // These detach pairs are independent of one another, so their order does not matter.
    validView.setOnClickListener(null);
    validView = null;
    tvChangeTimeView.setOnClickListener(null);
    tvChangeTimeView = null;
  }
}
