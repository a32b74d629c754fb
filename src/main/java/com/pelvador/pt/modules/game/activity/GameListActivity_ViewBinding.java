/*
 * Wires a GameListActivity to its layout: the constructor looks up each required view by resource
 * id and stores it in the activity's fields. Nine views (back, the five numbered row layouts,
 * search, share and sell) each get a debouncing click listener that forwards the clicked view to
 * the activity's single onClick(View). Each of those nine views is also held in one of the view7f…
 * fields so that unbind can later remove its listener. unbind nulls every bound activity field,
 * then detaches and drops the nine listeners, and throws if it runs a second time.
 */
package com.pelvador.pt.modules.game.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;

public class GameListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the sign that the binding is
   * already cleared.
   */
  private GameListActivity target;

  /**
   * This and the eight View fields that follow each hold one clickable view, kept only so unbind
   * can call setOnClickListener(null) on it; they are assigned in the same order the listeners are
   * attached.
   */
  private View view7f0801ac;

  private View view7f08013d;

  private View view7f0802cf;

  private View view7f080357;

  private View view7f080156;

  private View view7f080120;

  private View view7f0802b3;

  private View view7f0802dc;

  private View view7f0802da;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set or the first required lookup throws.
   */
  public GameListActivity_ViewBinding(GameListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameListActivity_ViewBinding(final GameListActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the IllegalStateException thrown when iv_back is missing;
    // castView adds a check that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so one onClick(View) receives all nine clickable views
        // and has only this argument to tell which one was clicked.
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Same pattern for each of the five numbered row layouts: look up, cast to LinearLayout,
    // remember the view for unbind, then attach a listener forwarding to onClick(v).
    view = Utils.findRequiredView(source, R.id.first_relayout, "field 'firstRelayout' and method 'onClick'");
    target.firstRelayout = Utils.castView(view, R.id.first_relayout, "field 'firstRelayout'", LinearLayout.class);
    view7f08013d = view;
    // Each view gets its own listener instance, but DebouncingOnClickListener shares its debounce
    // state across instances, so a tap on one view right after a tap on another is also dropped
    // until the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_relayout, "field 'secondRelayout' and method 'onClick'");
    target.secondRelayout = Utils.castView(view, R.id.second_relayout, "field 'secondRelayout'", LinearLayout.class);
    view7f0802cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_relayout, "field 'thirdRelayout' and method 'onClick'");
    target.thirdRelayout = Utils.castView(view, R.id.third_relayout, "field 'thirdRelayout'", LinearLayout.class);
    view7f080357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.four_relayout, "field 'fourRelayout' and method 'onClick'");
    target.fourRelayout = Utils.castView(view, R.id.four_relayout, "field 'fourRelayout'", LinearLayout.class);
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fifth_relayout, "field 'fifthRelayout' and method 'onClick'");
    target.fifthRelayout = Utils.castView(view, R.id.fifth_relayout, "field 'fifthRelayout'", LinearLayout.class);
    view7f080120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // searchImage and searchEdit are only bound; no listener is attached to them here, so unbind
    // has nothing to detach for them.
    target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", ImageView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view7f0802b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If any lookup throws, construction stops there: fields assigned above remain set on the
    // activity, the rest stay as they were, and no binding object is returned to unbind them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    target.searchRelayout = Utils.findRequiredViewAsType(source, R.id.search_relayout, "field 'searchRelayout'", RelativeLayout.class);
    target.firstRecyclerView = Utils.findRequiredViewAsType(source, R.id.first_recyclerView, "field 'firstRecyclerView'", RecyclerView.class);
    target.secondRecyclerView = Utils.findRequiredViewAsType(source, R.id.second_recyclerView, "field 'secondRecyclerView'", RecyclerView.class);
    // filterReset and filterConfirm are bound without a listener in this class, so they get no
    // entry among the view7f… fields.
    target.filterReset = Utils.findRequiredViewAsType(source, R.id.filter_reset, "field 'filterReset'", TextView.class);
    target.filterConfirm = Utils.findRequiredViewAsType(source, R.id.filter_confirm, "field 'filterConfirm'", TextView.class);
    target.filterPopupRelayout = Utils.findRequiredViewAsType(source, R.id.filter_popup_relayout, "field 'filterPopupRelayout'", RelativeLayout.class);
    target.firstText = Utils.findRequiredViewAsType(source, R.id.first_text, "field 'firstText'", TextView.class);
    target.firstImage = Utils.findRequiredViewAsType(source, R.id.first_image, "field 'firstImage'", ImageView.class);
    target.secondText = Utils.findRequiredViewAsType(source, R.id.second_text, "field 'secondText'", TextView.class);
    target.secondImage = Utils.findRequiredViewAsType(source, R.id.second_image, "field 'secondImage'", ImageView.class);
    target.thirdText = Utils.findRequiredViewAsType(source, R.id.third_text, "field 'thirdText'", TextView.class);
    target.thirdImage = Utils.findRequiredViewAsType(source, R.id.third_image, "field 'thirdImage'", ImageView.class);
    target.fourText = Utils.findRequiredViewAsType(source, R.id.four_text, "field 'fourText'", TextView.class);
    target.fourImage = Utils.findRequiredViewAsType(source, R.id.four_image, "field 'fourImage'", ImageView.class);
    target.fifthText = Utils.findRequiredViewAsType(source, R.id.fifth_text, "field 'fifthText'", TextView.class);
    target.fifthImage = Utils.findRequiredViewAsType(source, R.id.fifth_image, "field 'fifthImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_image, "field 'shareImage' and method 'onClick'");
    target.shareImage = Utils.castView(view, R.id.share_image, "field 'shareImage'", ImageView.class);
    view7f0802dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_image, "field 'sellImage' and method 'onClick'");
    target.sellImage = Utils.castView(view, R.id.sell_image, "field 'sellImage'", ImageView.class);
    view7f0802da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    // four_image1 is a separate ImageView from four_image bound above; both ids must exist in the
    // layout.
    target.fourImage1 = Utils.findRequiredViewAsType(source, R.id.four_image1, "field 'fourImage1'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameListActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the
    // already-nulled view fields and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared before listeners are removed; the local target keeps the
    // activity reachable for these assignments after this.target is nulled.
    target.ivBack = null;
    target.title = null;
    target.rlTitleBar = null;
    target.tabLayout = null;
    target.firstRelayout = null;
    target.secondRelayout = null;
    target.thirdRelayout = null;
    target.fourRelayout = null;
    target.fifthRelayout = null;
    target.searchImage = null;
    target.searchEdit = null;
    target.search = null;
    target.recyclerView = null;
    target.filterLayout = null;
    target.searchRelayout = null;
    target.firstRecyclerView = null;
    target.secondRecyclerView = null;
    target.filterReset = null;
    target.filterConfirm = null;
    target.filterPopupRelayout = null;
    target.firstText = null;
    target.firstImage = null;
    target.secondText = null;
    target.secondImage = null;
    target.thirdText = null;
    target.thirdImage = null;
    target.fourText = null;
    target.fourImage = null;
    target.fifthText = null;
    target.fifthImage = null;
    target.shareImage = null;
    target.sellImage = null;
    target.flexboxLayout = null;
    target.fourImage1 = null;

    // Each clickable view has its listener set to null and then its reference dropped, so neither
    // the views nor the activity captured by the listeners stay reachable through this object.
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f08013d.setOnClickListener(null);
    view7f08013d = null;
    view7f0802cf.setOnClickListener(null);
    view7f0802cf = null;
    view7f080357.setOnClickListener(null);
    view7f080357 = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
    view7f080120.setOnClickListener(null);
    view7f080120 = null;
    view7f0802b3.setOnClickListener(null);
    view7f0802b3 = null;
    view7f0802dc.setOnClickListener(null);
    view7f0802dc = null;
    view7f0802da.setOnClickListener(null);
    view7f0802da = null;
  }
}
