/*
 * Connects InformationActivity's form fields to the views in its layout, wires its clickable
 * views, and reverses both in unbind. Each id is looked up under the given root, and a missing
 * view or one of another type stops binding with an error that names the field. Every clickable
 * view gets a debounced listener that forwards the clicked view to the activity's single
 * onClick(View). Each of those views is kept in a field so that unbind can remove its listener
 * after clearing the activity's references.
 */
package com.pelvador.pt.modules.consignment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

/**
 * target stays non-null from construction until the first unbind call, and that is how a repeated
 * unbind is detected.
 */
public class InformationActivity_ViewBinding implements Unbinder {
    private InformationActivity target;

    /**
     * Each of these nine fields holds one view that received a click listener, in the order they
     * are bound below: iv_back, valid, send_code, protocol_text, submit, tongyi_relayout, danpin,
     * chakan and image_prompt.
     */
    private View view7f0801ac;
    private View view7f0803f9;
    private View view7f0802db;
    private View view7f080276;
    private View view7f080307;
    private View view7f080363;
    private View view7f0800e5;
    private View view7f0800ad;
    private View view7f080191;

    public InformationActivity_ViewBinding(InformationActivity target) {
        // Searches from the window's decor view, which holds the whole content of the activity.
        this(target, target.getWindow().getDecorView());
    }

    public InformationActivity_ViewBinding(final InformationActivity target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are split for clickable views because the untyped view is needed both
        // for the field and for the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0801ac = view;
        // The listener passes p0, the clicked view itself, so the one onClick(View) receives which
        // control was pressed. Quick repeat clicks are dropped by the debouncing base class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        // Views bound without a listener are fetched and cast in one call and are not kept by this
        // class.
        target.xing = Utils.findRequiredViewAsType(source, R.id.xing, "field 'xing'", TextView.class);
        target.xingAccountText = Utils.findRequiredViewAsType(source, R.id.xing_account_text, "field 'xingAccountText'", TextView.class);
        target.accountFirst = Utils.findRequiredViewAsType(source, R.id.account_first, "field 'accountFirst'", RadioButton.class);
        target.accountSecond = Utils.findRequiredViewAsType(source, R.id.account_second, "field 'accountSecond'", RadioButton.class);
        target.accountThird = Utils.findRequiredViewAsType(source, R.id.account_third, "field 'accountThird'", RadioButton.class);
        target.accountFourth = Utils.findRequiredViewAsType(source, R.id.account_fourth, "field 'accountFourth'", RadioButton.class);
        target.xingSecond = Utils.findRequiredViewAsType(source, R.id.xing_second, "field 'xingSecond'", TextView.class);
        target.xingPriceText = Utils.findRequiredViewAsType(source, R.id.xing_price_text, "field 'xingPriceText'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
        target.gameAccount = Utils.findRequiredViewAsType(source, R.id.game_account, "field 'gameAccount'", EditText.class);
        target.gamePassword = Utils.findRequiredViewAsType(source, R.id.game_password, "field 'gamePassword'", EditText.class);
        // accountCard is cast to CardView, so the layout element must be a CardView or binding
        // fails at this line.
        target.accountCard = Utils.findRequiredViewAsType(source, R.id.account_card, "field 'accountCard'", CardView.class);
        target.commodityTitle = Utils.findRequiredViewAsType(source, R.id.commodity_title, "field 'commodityTitle'", EditText.class);
        target.productDescription = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'productDescription'", EditText.class);
        // Two lists are bound, recyclerView and image_recyclerView, each to its own field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recyclerView, "field 'imageRecyclerView'", RecyclerView.class);
        target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", EditText.class);
        target.contactQq = Utils.findRequiredViewAsType(source, R.id.contact_qq, "field 'contactQq'", EditText.class);
        target.signingYes = Utils.findRequiredViewAsType(source, R.id.signing_yes, "field 'signingYes'", RadioButton.class);
        target.signingNo = Utils.findRequiredViewAsType(source, R.id.signing_no, "field 'signingNo'", RadioButton.class);
        // From here the pattern repeats for each clickable control: find it, cast it into its
        // field, remember the view, then attach a forwarding listener.
        view = Utils.findRequiredView(source, R.id.valid, "field 'valid' and method 'onClick'");
        target.valid = Utils.castView(view, R.id.valid, "field 'valid'", TextView.class);
        view7f0803f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.codeXing = Utils.findRequiredViewAsType(source, R.id.code_xing, "field 'codeXing'", TextView.class);
        target.codeText = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'codeText'", TextView.class);
        target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditText.class);
        // The send-code view follows the same steps, so presses on it also end up in onClick(View)
        // with this view as argument.
        view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onClick'");
        target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
        view7f0802db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.protocol_text, "field 'protocolText' and method 'onClick'");
        target.protocolText = Utils.castView(view, R.id.protocol_text, "field 'protocolText'", TextView.class);
        view7f080276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        view7f080307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tongyi_relayout, "field 'tongyiRelayout' and method 'onClick'");
        target.tongyiRelayout = Utils.castView(view, R.id.tongyi_relayout, "field 'tongyiRelayout'", RelativeLayout.class);
        view7f080363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // bannerTitle sits between clickable views but, like the other plain fields, keeps no
        // reference here.
        target.bannerTitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannerTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.danpin, "field 'danpin' and method 'onClick'");
        target.danpin = Utils.castView(view, R.id.danpin, "field 'danpin'", TextView.class);
        view7f0800e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chakan, "field 'chakan' and method 'onClick'");
        target.chakan = Utils.castView(view, R.id.chakan, "field 'chakan'", TextView.class);
        view7f0800ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tongyiImage = Utils.findRequiredViewAsType(source, R.id.tongyi_image, "field 'tongyiImage'", ImageView.class);
        // image_prompt has no field in the activity. Only the listener is attached, and the view
        // is kept only so that unbind can detach it.
        view = Utils.findRequiredView(source, R.id.image_prompt, "method 'onClick'");
        view7f080191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every bound field on the activity and then each stored listener, so afterwards the
     * activity's view fields read null.
     */
    @Override
    public void unbind() {
        InformationActivity target = this.target;
        // Calling unbind twice fails here instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views of the layout after unbind.
        target.ivBack = null;
        target.title = null;
        target.rlTitleBar = null;
        target.xing = null;
        target.xingAccountText = null;
        target.accountFirst = null;
        target.accountSecond = null;
        target.accountThird = null;
        target.accountFourth = null;
        target.xingSecond = null;
        target.xingPriceText = null;
        target.price = null;
        target.gameAccount = null;
        target.gamePassword = null;
        target.accountCard = null;
        target.commodityTitle = null;
        target.productDescription = null;
        target.recyclerView = null;
        target.imageRecyclerView = null;
        target.contactPhone = null;
        target.contactQq = null;
        target.signingYes = null;
        target.signingNo = null;
        target.valid = null;
        target.codeXing = null;
        target.codeText = null;
        target.verificationCode = null;
        target.sendCode = null;
        target.protocolText = null;
        target.submit = null;
        target.tongyiRelayout = null;
        target.bannerTitle = null;
        target.danpin = null;
        target.chakan = null;
        target.tongyiImage = null;

        // Detaching each listener removes the view's reference to the anonymous listener and,
        // through it, to the activity. The field is then nulled, so this binding holds no views.
        view7f0801ac.setOnClickListener(null);
        view7f0801ac = null;
        view7f0803f9.setOnClickListener(null);
        view7f0803f9 = null;
        view7f0802db.setOnClickListener(null);
        view7f0802db = null;
        view7f080276.setOnClickListener(null);
        view7f080276 = null;
        view7f080307.setOnClickListener(null);
        view7f080307 = null;
        view7f080363.setOnClickListener(null);
        view7f080363 = null;
        view7f0800e5.setOnClickListener(null);
        view7f0800e5 = null;
        view7f0800ad.setOnClickListener(null);
        view7f0800ad = null;
        view7f080191.setOnClickListener(null);
        view7f080191 = null;
    }
}
