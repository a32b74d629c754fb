/*
 * Binds the evaluation screen's nine views to the activity's fields, and clears them again later.
 * Either constructor looks up each view by id under a root view and assigns it to the matching
 * field. unbind drops those references, and it may be called only once per binding.
 */
package com.pelvador.pt.modules.evaluation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  /**
   * The window's decor view serves as the root, so the activity's content must already be set
   * before this runs.
   */
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.firstImage = Utils.findRequiredViewAsType(source, R.id.first_image, "field 'firstImage'", ImageView.class);
    target.secondImage = Utils.findRequiredViewAsType(source, R.id.second_image, "field 'secondImage'", ImageView.class);
    target.thirdImage = Utils.findRequiredViewAsType(source, R.id.third_image, "field 'thirdImage'", ImageView.class);
    target.fourImage = Utils.findRequiredViewAsType(source, R.id.four_image, "field 'fourImage'", ImageView.class);
    target.firstButton = Utils.findRequiredViewAsType(source, R.id.first_button, "field 'firstButton'", Button.class);
    target.secondButton = Utils.findRequiredViewAsType(source, R.id.second_button, "field 'secondButton'", Button.class);
    target.thirdButton = Utils.findRequiredViewAsType(source, R.id.third_button, "field 'thirdButton'", Button.class);
    target.fourButton = Utils.findRequiredViewAsType(source, R.id.four_button, "field 'fourButton'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding is cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding stops holding the activity before the fields are reset.
    this.target = null;

    // Nulling each bound field drops the activity's references to its views.
    target.firstImage = null;
    target.secondImage = null;
    target.thirdImage = null;
    target.fourImage = null;
    target.firstButton = null;
    target.secondButton = null;
    target.thirdButton = null;
    target.fourButton = null;
    target.recyclerView = null;
  }
}
