/*
 * Connects each @BindView field of JiHuoVipActivity to its view in the layout, and sets them all
 * back to null on unbind. The one-argument constructor searches the activity window's decor view,
 * so activity_jihuo_vip must already be set as the content view when it runs.
 */
package com.pelvador.pt.model.vipperson.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class JiHuoVipActivity_ViewBinding implements Unbinder {
  private JiHuoVipActivity target;

  public JiHuoVipActivity_ViewBinding(JiHuoVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiHuoVipActivity_ViewBinding(JiHuoVipActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout that drops
    // one of these ids fails at bind time rather than later.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.tv_vip_number = Utils.findRequiredViewAsType(source, R.id.tv_vip_number, "field 'tv_vip_number'", TextView.class);
    target.tv_wx_number = Utils.findRequiredViewAsType(source, R.id.tv_wx_number, "field 'tv_wx_number'", TextView.class);
    target.tv_copy_wx = Utils.findRequiredViewAsType(source, R.id.tv_copy_wx, "field 'tv_copy_wx'", TextView.class);
  }

  @Override
  public void unbind() {
    JiHuoVipActivity target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any code that reads these fields after unbind sees null, which is why the activity's
    // callback checks its text views first.
    target.iv_back = null;
    target.iv_img = null;
    target.ll_view = null;
    target.tv_vip_number = null;
    target.tv_wx_number = null;
    target.tv_copy_wx = null;
  }
}
