/*
 * Copies the views of WalletPackActivity out of its layout into the activity's fields, and clears
 * them again. The constructor finds eight required views by id in a source view and casts each one
 * to its field's type. The source is the window's decor view by default. unbind sets the same
 * fields back to null and may run only once.
 */
package com.pelvador.pt.model.wallet.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.UToolBar;

public class WalletPackActivity_ViewBinding implements Unbinder {
  private WalletPackActivity target;

  public WalletPackActivity_ViewBinding(WalletPackActivity target) {
    // The decor view covers the whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WalletPackActivity_ViewBinding(WalletPackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all eight views.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", UToolBar.class);
    target.ll_yu_e = Utils.findRequiredViewAsType(source, R.id.ll_yu_e, "field 'll_yu_e'", LinearLayout.class);
    target.tv_yu_e = Utils.findRequiredViewAsType(source, R.id.tv_yu_e, "field 'tv_yu_e'", TextView.class);
    target.ll_daizhuanzhan = Utils.findRequiredViewAsType(source, R.id.ll_daizhuanzhan, "field 'll_daizhuanzhan'", LinearLayout.class);
    target.tv_dai_zhuan_zhan = Utils.findRequiredViewAsType(source, R.id.tv_dai_zhuan_zhan, "field 'tv_dai_zhuan_zhan'", TextView.class);
    target.ll_yinghangka = Utils.findRequiredViewAsType(source, R.id.ll_yinghangka, "field 'll_yinghangka'", LinearLayout.class);
    target.ll_zhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'll_zhifubao'", LinearLayout.class);
    target.ll_zhifu_sheizhi = Utils.findRequiredViewAsType(source, R.id.ll_zhifu_sheizhi, "field 'll_zhifu_sheizhi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WalletPackActivity target = this.target;
    // target is cleared before the fields are, so a second unbind throws here and does not pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.ll_yu_e = null;
    target.tv_yu_e = null;
    target.ll_daizhuanzhan = null;
    target.tv_dai_zhuan_zhan = null;
    target.ll_yinghangka = null;
    target.ll_zhifubao = null;
    target.ll_zhifu_sheizhi = null;
  }
}
