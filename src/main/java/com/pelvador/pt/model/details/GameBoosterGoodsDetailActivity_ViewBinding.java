/*
 * Looks up each required child view of a GameBoosterGoodsDetailActivity by resource id, casts it,
 * and stores it in that activity's fields. It also wires eight of those views to the activity's
 * single onClick(View) handler. All lookups happen in the constructor, so the binding must be
 * created after the activity's layout is in place. A missing id or a wrong view type fails right
 * there with an exception carrying the quoted field description. The View fields keep the
 * clickable views so unbind() can detach their listeners, and unbind() also nulls every activity
 * field it filled; a second unbind() call throws.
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
import com.youth.banner.Banner;

/**
 * 描述：游戏代练product
 */
public class GameBoosterGoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null, and a later unbind() uses that null to
     * detect that the bindings were already cleared.
     */
    private GameBoosterGoodsDetailActivity target;

    /**
     * Clickable views kept only so unbind() can clear their click listeners. Each is assigned once
     * in the constructor, right after its view is found.
     */
    private View imgBackView;
    private View gameIconLayoutView;
    private View tvBuyView;
    private View ivCartView;
    private View ivShoucangView;
    private View llKefuView;
    private View tvAddCartView;
    private View ivShareView;

    public GameBoosterGoodsDetailActivity_ViewBinding(GameBoosterGoodsDetailActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view may be any ancestor of the bound views. target is final because every click
     * listener below captures it and forwards the click to target.onClick.
     */
    public GameBoosterGoodsDetailActivity_ViewBinding(final GameBoosterGoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the quoted field and method if the
        // id is absent. The cast on the next line throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.img_back, "field 'ivBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click from any
        // such listener has been followed by its re-enable step on the main thread, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one step, without keeping a separate
        // reference.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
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
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvInStock = Utils.findRequiredViewAsType(source, R.id.tv_in_stock, "field 'tvInStock'", TextView.class);
        target.ivProcess = Utils.findRequiredViewAsType(source, R.id.iv_process, "field 'ivProcess'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_cart, "field 'iv_cart' and method 'onClick'");
        target.iv_cart = Utils.castView(view, R.id.iv_cart, "field 'iv_cart'", ImageView.class);
        ivCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang' and method 'onClick'");
        target.iv_shoucang = Utils.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
        ivShoucangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'll_kefu' and method 'onClick'");
        target.ll_kefu = Utils.castView(view, R.id.ll_kefu, "field 'll_kefu'", LinearLayout.class);
        llKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_servce = Utils.findRequiredViewAsType(source, R.id.tv_servce, "field 'tv_servce'", TextView.class);
        target.iv_kefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'iv_kefu'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tv_add_cart' and method 'onClick'");
        target.tv_add_cart = Utils.castView(view, R.id.tv_add_cart, "field 'tv_add_cart'", TextView.class);
        tvAddCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The share view has no field on the activity, so it is not cast and is held only in
        // ivShareView for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GameBoosterGoodsDetailActivity target = this.target;
        // Guards against a second unbind(), because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the binding no longer holds the activity.
        this.target = null;

        // Nulls only the activity fields this binding assigned; the share view never had one.
        target.ivBack = null;
        target.title = null;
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
        target.iv_cart = null;
        target.iv_shoucang = null;
        target.ll_kefu = null;
        target.tv_servce = null;
        target.iv_kefu = null;
        target.tv_add_cart = null;

        // Each anonymous listener captured the activity, so removing them keeps the views from
        // holding the activity after unbinding.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        gameIconLayoutView.setOnClickListener(null);
        gameIconLayoutView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        ivCartView.setOnClickListener(null);
        ivCartView = null;
        ivShoucangView.setOnClickListener(null);
        ivShoucangView = null;
        llKefuView.setOnClickListener(null);
        llKefuView = null;
        tvAddCartView.setOnClickListener(null);
        tvAddCartView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
