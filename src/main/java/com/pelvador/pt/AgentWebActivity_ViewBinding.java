/*
 * Looks up the AgentWebActivity's content layout and loading image by id and stores them in its
 * fields. The one-argument constructor searches the activity's decor view, so it must run after
 * the activity's content is set.
 */
package com.pelvador.pt;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the web container and the loading image of AgentWebActivity. unbind() releases them.
 */
public class AgentWebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private AgentWebActivity target;

  public AgentWebActivity_ViewBinding(AgentWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentWebActivity_ViewBinding(AgentWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is of another type.
    target.view = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'view'", RelativeLayout.class);
    target.iv_loding = Utils.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", ImageView.class);
  }

  @Override
  public void unbind() {
    AgentWebActivity target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.iv_loding = null;
  }
}
