/*
 * Binds UpdatePriceActivity's annotated view fields to views looked up by id in a source view, and
 * routes back-button clicks to the activity's onClick. unbind clears every bound field and
 * detaches that listener, leaving the binding unusable. The one-argument constructor uses the
 * window's decor view, so it only works after the activity's content view is set. Each lookup
 * throws if its id is missing from the layout or the view is not of the field's type, naming the
 * field in the error.
 */
package com.pelvador.pt.modules.order.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class UpdatePriceActivity_ViewBinding implements Unbinder {
  private UpdatePriceActivity target;

  private View ivBackView;

  @UiThread
  public UpdatePriceActivity_ViewBinding(UpdatePriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePriceActivity_ViewBinding(final UpdatePriceActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up by itself because the view is needed twice: cast into ivBack
    // and kept in ivBackView for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The remaining views are only assigned to fields; none of them gets a listener here, so their
    // click handling comes from the activity's own setListener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
    target.gameAccount = Utils.findRequiredViewAsType(source, R.id.game_account, "field 'gameAccount'", EditText.class);
    target.danpin = Utils.findRequiredViewAsType(source, R.id.danpin, "field 'danpin'", TextView.class);
    target.tongyiRelayout = Utils.findRequiredViewAsType(source, R.id.tongyi_relayout, "field 'tongyiRelayout'", RelativeLayout.class);
    target.protocolText = Utils.findRequiredViewAsType(source, R.id.protocol_text, "field 'protocolText'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.commodityTitle = Utils.findRequiredViewAsType(source, R.id.commodity_title, "field 'commodityTitle'", EditText.class);
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'productDescription'", EditText.class);
    target.imagePrompt = Utils.findRequiredViewAsType(source, R.id.image_prompt, "field 'imagePrompt'", TextView.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recyclerView, "field 'imageRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePriceActivity target = this.target;
    // Bindings can be cleared once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.ivBack = null;
    target.title = null;
    target.rlTitleBar = null;
    target.productTitle = null;
    target.gameAccount = null;
    target.danpin = null;
    target.tongyiRelayout = null;
    target.protocolText = null;
    target.submit = null;
    target.commodityTitle = null;
    target.productDescription = null;
    target.imagePrompt = null;
    target.imageRecyclerView = null;

    // Detaching the listener drops the anonymous listener's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
