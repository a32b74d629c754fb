/*
 * Binds GameBoosterGoodsDetailDailianActivity's view fields through ButterKnife. The constructor
 * looks up each view by id and writes it into the activity's field. Three views (game_icon_layout,
 * tv_buy, ll_kefu) also get click listeners that all lead to the activity's single onClick(View),
 * so that method has to tell them apart by the view it receives. unbind() must come after
 * construction and only once, and it undoes both the fields and the listeners.
 */
package com.pelvador.pt.model.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.UToolBar;
import com.youth.banner.Banner;

/**
 * Fills the bound view fields of GameBoosterGoodsDetailDailianActivity and wires its click handlers.
 * unbind() clears them again.
 */
public class GameBoosterGoodsDetailDailianActivity_ViewBinding implements Unbinder {
  private GameBoosterGoodsDetailDailianActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind() can detach their
   * listeners after it has already nulled the activity's fields.
   */
  private View gameIconLayoutView;

  private View llKefuView;

  private View tvBuyView;

  public GameBoosterGoodsDetailDailianActivity_ViewBinding(GameBoosterGoodsDetailDailianActivity target) {
    // Looks the views up in the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes ButterKnife throw at
   * once, naming the field in the quoted description, rather than leaving a null field.
   */
  public GameBoosterGoodsDetailDailianActivity_ViewBinding(final GameBoosterGoodsDetailDailianActivity target, View source) {
    this.target = target;

    // The view variable is reused for each clickable view: found first as a plain View, then cast
    // into the field and remembered for unbind.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvGameBooster = Utils.findRequiredViewAsType(source, R.id.tv_game_booster, "field 'tvGameBooster'", TextView.class);
    target.goodsInformationRecyclerview = Utils.findRequiredViewAsType(source, R.id.goods_information_recyclerview, "field 'goodsInformationRecyclerview'", RecyclerView.class);
    target.processRecyclerview = Utils.findRequiredViewAsType(source, R.id.process_recyclerview, "field 'processRecyclerview'", RecyclerView.class);
    target.tvGameContent = Utils.findRequiredViewAsType(source, R.id.tv_game_content, "field 'tvGameContent'", TextView.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameIconName = Utils.findRequiredViewAsType(source, R.id.game_icon_name, "field 'gameIconName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_icon_layout, "field 'gameIconLayout' and method 'onClick'");
    target.gameIconLayout = Utils.castView(view, R.id.game_icon_layout, "field 'gameIconLayout'", LinearLayout.class);
    gameIconLayoutView = view;
    // ButterKnife's debouncing listener ignores a further click until the current one has been
    // handled, so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    // Same path for the buy button: target.onClick receives the tv_buy view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInStock = Utils.findRequiredViewAsType(source, R.id.tv_in_stock, "field 'tvInStock'", TextView.class);
    target.ivProcess = Utils.findRequiredViewAsType(source, R.id.iv_process, "field 'ivProcess'", ImageView.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", UToolBar.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'll_kefu' and method 'onClick'");
    target.ll_kefu = Utils.castView(view, R.id.ll_kefu, "field 'll_kefu'", LinearLayout.class);
    llKefuView = view;
    // The service contact row is the third view routed to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_servce = Utils.findRequiredViewAsType(source, R.id.tv_servce, "field 'tv_servce'", TextView.class);
    target.iv_kefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'iv_kefu'", ImageView.class);
  }

  /**
   * Clears the binding so the activity's views can be released once its layout is gone.
   */
  @Override
  public void unbind() {
    GameBoosterGoodsDetailDailianActivity target = this.target;
    // A second call finds target already null and throws, so bindings cannot be cleared twice by
    // mistake.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding holds no reference to the activity from
    // here on.
    this.target = null;

    target.banner = null;
    target.tvPrice = null;
    target.tvTag = null;
    target.tvGameBooster = null;
    target.goodsInformationRecyclerview = null;
    target.processRecyclerview = null;
    target.tvGameContent = null;
    target.gameIcon = null;
    target.gameIconName = null;
    target.gameIconLayout = null;
    target.tvBuy = null;
    target.tvInStock = null;
    target.ivProcess = null;
    target.tool_bar = null;
    target.ll_loading = null;
    target.ll_kefu = null;
    target.tv_servce = null;
    target.iv_kefu = null;

    // The listeners are detached as well, because each one holds the activity through
    // target.onClick even after the fields are null.
    gameIconLayoutView.setOnClickListener(null);
    gameIconLayoutView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
