/*
 * Connects a PddActivity instance to its inflated layout. The constructor looks up each required
 * view by resource id, casts it and stores it in the activity's fields. Clicks on nine of those
 * views, plus the back image, go to the activity's onClick(View). The binder keeps its own
 * reference to each clickable view so that unbind() can later detach the listeners and drop every
 * reference. The layout must already be set before construction, because every lookup is required,
 * and unbind() may run only once.
 */
package com.pelvador.pt.model.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class PddActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind() nulls it and also uses it as its already-unbound
   * flag.
   */
  private PddActivity target;

  /**
   * Each ...View field holds a clickable view only so unbind() can remove its listener; for the
   * back image it is the only reference, since the activity gets no field for it.
   */
  private View tvShopNameView;
  private View llKfZxrsView;
  private View llDfhView;
  private View llDqsView;
  private View llTkshView;
  private View llZfjeView;
  private View llZfddsView;
  private View llSpfksView;
  private View llThhfView;
  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * content; the window must already hold the inflated layout.
   */
  public PddActivity_ViewBinding(PddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PddActivity_ViewBinding(final PddActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once, cast for the
    // field and kept for unbinding.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not an ImageView, so a layout change fails here rather than later as a null.
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onClick'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
    // previous click has run, so a quick double tap on any bound view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share the activity's onClick(View); the View passed through is the
        // only hint of which one was tapped.
        target.onClick(p0);
      }
    });
    target.tv_one_top = Utils.findRequiredViewAsType(source, R.id.tv_one_top, "field 'tv_one_top'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kf_zxrs, "field 'llKfZxrs' and method 'onClick'");
    target.llKfZxrs = Utils.castView(view, R.id.ll_kf_zxrs, "field 'llKfZxrs'", LinearLayout.class);
    llKfZxrsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDfh = Utils.findRequiredViewAsType(source, R.id.tv_dfh, "field 'tvDfh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dfh, "field 'llDfh' and method 'onClick'");
    target.llDfh = Utils.castView(view, R.id.ll_dfh, "field 'llDfh'", LinearLayout.class);
    llDfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_three_top = Utils.findRequiredViewAsType(source, R.id.tv_three_top, "field 'tv_three_top'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dqs, "field 'llDqs' and method 'onClick'");
    target.llDqs = Utils.castView(view, R.id.ll_dqs, "field 'llDqs'", LinearLayout.class);
    llDqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTksh = Utils.findRequiredViewAsType(source, R.id.tv_tksh, "field 'tvTksh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tksh, "field 'llTksh' and method 'onClick'");
    target.llTksh = Utils.castView(view, R.id.ll_tksh, "field 'llTksh'", LinearLayout.class);
    llTkshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZfje = Utils.findRequiredViewAsType(source, R.id.tv_zfje, "field 'tvZfje'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfje, "field 'llZfje' and method 'onClick'");
    target.llZfje = Utils.castView(view, R.id.ll_zfje, "field 'llZfje'", LinearLayout.class);
    llZfjeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZfdds = Utils.findRequiredViewAsType(source, R.id.tv_zfdds, "field 'tvZfdds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfdds, "field 'llZfdds' and method 'onClick'");
    target.llZfdds = Utils.castView(view, R.id.ll_zfdds, "field 'llZfdds'", LinearLayout.class);
    llZfddsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSpfks = Utils.findRequiredViewAsType(source, R.id.tv_spfks, "field 'tvSpfks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_spfks, "field 'llSpfks' and method 'onClick'");
    target.llSpfks = Utils.castView(view, R.id.ll_spfks, "field 'llSpfks'", LinearLayout.class);
    llSpfksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_end_top = Utils.findRequiredViewAsType(source, R.id.tv_end_top, "field 'tv_end_top'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_thhf, "field 'llThhf' and method 'onClick'");
    target.llThhf = Utils.castView(view, R.id.ll_thhf, "field 'llThhf'", LinearLayout.class);
    llThhfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views from here on are plain fields with no listener, so unbind() only nulls them.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    // The back image is needed only for its click handler, so it is found but never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PddActivity target = this.target;
    // A second unbind() throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the binder stops holding the activity even if a later step
    // fails.
    this.target = null;

    target.ivShopIcon = null;
    target.tvShopName = null;
    target.tv_one_top = null;
    target.llKfZxrs = null;
    target.tvDfh = null;
    target.llDfh = null;
    target.tv_three_top = null;
    target.llDqs = null;
    target.tvTksh = null;
    target.llTksh = null;
    target.tvZfje = null;
    target.llZfje = null;
    target.tvZfdds = null;
    target.llZfdds = null;
    target.tvSpfks = null;
    target.llSpfks = null;
    target.tv_end_top = null;
    target.llThhf = null;
    target.ll_title = null;
    target.recycle = null;
    target.tvOne = null;
    target.tvThree = null;
    target.tvEnd = null;

    // Each listener captures the final target, so removing it releases the activity from any view
    // that stays alive.
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    llKfZxrsView.setOnClickListener(null);
    llKfZxrsView = null;
    llDfhView.setOnClickListener(null);
    llDfhView = null;
    llDqsView.setOnClickListener(null);
    llDqsView = null;
    llTkshView.setOnClickListener(null);
    llTkshView = null;
    llZfjeView.setOnClickListener(null);
    llZfjeView = null;
    llZfddsView.setOnClickListener(null);
    llZfddsView = null;
    llSpfksView.setOnClickListener(null);
    llSpfksView = null;
    llThhfView.setOnClickListener(null);
    llThhfView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
