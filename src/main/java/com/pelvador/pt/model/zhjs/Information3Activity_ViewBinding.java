/*
 * Finds each view field of the activity by id inside a root view and assigns it. The back and
 * submit views are wired to the activity's onClick through debounced listeners, and unbind
 * reverses all of it. Each lookup is required, so a missing id or a view of the wrong type throws
 * an error that quotes the field description. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.pelvador.pt.model.zhjs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class Information3Activity_ViewBinding implements Unbinder {
  private Information3Activity target;

  /**
   * Kept only so unbind can remove the click listener after the activity's own field has been
   * nulled.
   */
  private View ivBackView;

  private View submitView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView; otherwise the
   * required lookups fail.
   */
  public Information3Activity_ViewBinding(Information3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Information3Activity_ViewBinding(final Information3Activity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, because it is needed both for the typed field and
    // for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Repeated clicks in quick succession are filtered before they reach onClick, so a fast double
    // tap on submit does not send the form twice.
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
    // Uses the untyped lookup because lineView is declared as a plain View.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.characterLevelXing = Utils.findRequiredViewAsType(source, R.id.character_level_xing, "field 'characterLevelXing'", TextView.class);
    target.characterLevelText = Utils.findRequiredViewAsType(source, R.id.character_level_text, "field 'characterLevelText'", TextView.class);
    target.characterLevelEdit = Utils.findRequiredViewAsType(source, R.id.character_level_edit, "field 'characterLevelEdit'", EditText.class);
    target.characterLevelRelayout = Utils.findRequiredViewAsType(source, R.id.character_level_relayout, "field 'characterLevelRelayout'", RelativeLayout.class);
    target.characterNicknameXing = Utils.findRequiredViewAsType(source, R.id.character_nickname_xing, "field 'characterNicknameXing'", TextView.class);
    target.characterNicknameText = Utils.findRequiredViewAsType(source, R.id.character_nickname_text, "field 'characterNicknameText'", TextView.class);
    target.characterNicknameEdit = Utils.findRequiredViewAsType(source, R.id.character_nickname_edit, "field 'characterNicknameEdit'", EditText.class);
    target.characterNicknameRelayout = Utils.findRequiredViewAsType(source, R.id.character_nickname_relayout, "field 'characterNicknameRelayout'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.checkbox_tongyi = Utils.findRequiredViewAsType(source, R.id.checkbox_tongyi, "field 'checkbox_tongyi'", CheckBox.class);
    target.protocolText = Utils.findRequiredViewAsType(source, R.id.protocol_text, "field 'protocolText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Information3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind, even one entered while this one is
    // still running, hits the check above.
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.shareImage = null;
    target.sellImage = null;
    target.rlTitleBar = null;
    target.lineView = null;
    target.characterLevelXing = null;
    target.characterLevelText = null;
    target.characterLevelEdit = null;
    target.characterLevelRelayout = null;
    target.characterNicknameXing = null;
    target.characterNicknameText = null;
    target.characterNicknameEdit = null;
    target.characterNicknameRelayout = null;
    target.recycle = null;
    target.tvPrice = null;
    target.tvRule = null;
    target.checkbox_tongyi = null;
    target.protocolText = null;
    target.submit = null;

    // The listeners are removed through the retained references, because the activity's own fields
    // for these views were nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
