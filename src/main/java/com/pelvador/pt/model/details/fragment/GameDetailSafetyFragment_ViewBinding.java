/*
 * Connects GameDetailSafetyFragment's ten view fields to views in its layout and releases them.
 * The constructor runs on the UI thread with the fragment's root view as source, looks up each id
 * and assigns the typed view to the matching field. unbind reverses this once by setting every
 * field to null. A second call throws IllegalStateException, so the fragment must not use these
 * fields after unbinding.
 */
package com.pelvador.pt.model.details.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;

public class GameDetailSafetyFragment_ViewBinding implements Unbinder {
  private GameDetailSafetyFragment target;

  @UiThread
  public GameDetailSafetyFragment_ViewBinding(GameDetailSafetyFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is absent or the view
    // has another type. The layout must therefore contain all ten ids, including views that
    // initView hides in some branches.
    target.recyclerView0 = Utils.findRequiredViewAsType(source, R.id.recyclerView0, "field 'recyclerView0'", XRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.ll_view1 = Utils.findRequiredViewAsType(source, R.id.ll_view1, "field 'll_view1'", LinearLayout.class);
    target.ll_view2 = Utils.findRequiredViewAsType(source, R.id.ll_view2, "field 'll_view2'", LinearLayout.class);
    target.llSanfang = Utils.findRequiredViewAsType(source, R.id.ll_sanfang, "field 'llSanfang'", LinearLayout.class);
    target.tvZuhao = Utils.findRequiredViewAsType(source, R.id.tv_zuhao, "field 'tvZuhao'", TextView.class);
    target.llZuhao = Utils.findRequiredViewAsType(source, R.id.ll_zuhao, "field 'llZuhao'", LinearLayout.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailSafetyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeated call is stopped by the guard above.
    this.target = null;

    target.recyclerView0 = null;
    target.recyclerView = null;
    target.content = null;
    target.ll_view1 = null;
    target.ll_view2 = null;
    target.llSanfang = null;
    target.tvZuhao = null;
    target.llZuhao = null;
    target.tvProcess = null;
    target.tvContentTitle = null;
  }
}
