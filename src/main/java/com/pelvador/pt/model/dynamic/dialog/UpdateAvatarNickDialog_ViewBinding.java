/*
 * Connects UpdateAvatarNickDialog to its layout. The constructor looks up each view by id, stores
 * it in the dialog's fields, and routes clicks on five views to onViewClicked; unbind undoes all
 * of that. The binding keeps its own references to the clickable views, so unbind can detach their
 * listeners. It needs these references because two of the views, close and confirm, have no field
 * in the dialog. The ids and types here must match the dialog's @BindView and @OnClick lists.
 */
package com.pelvador.pt.model.dynamic.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class UpdateAvatarNickDialog_ViewBinding implements Unbinder {
    private UpdateAvatarNickDialog target;

    /**
     * These are kept only so unbind can remove the click listeners. The close and confirm views
     * are reachable through nothing else.
     */
    private View viewIfvImg1;
    private View viewIfvImg2;
    private View viewIfvAddImg;
    private View viewIvClose;
    private View viewTvSure;

    public UpdateAvatarNickDialog_ViewBinding(UpdateAvatarNickDialog target, View source) {
        this.target = target;

        // Each lookup is required: it fails with a message naming the field when the id is missing
        // or the view has another type.
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.et_nick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'et_nick'", EditText.class);
        target.ifv_current_img = Utils.findRequiredViewAsType(source, R.id.ifv_current_img, "field 'ifv_current_img'", ImageFilterView.class);
        target.rl_img1 = Utils.findRequiredViewAsType(source, R.id.rl_img1, "field 'rl_img1'", RelativeLayout.class);
        target.iv_circle_1 = Utils.findRequiredViewAsType(source, R.id.iv_circle_1, "field 'iv_circle_1'", ImageView.class);
        View view;
        // For a view that is both a field and a click target, the view is found once, cast for the
        // field, and remembered for unbind.
        view = Utils.findRequiredView(source, R.id.ifv_img1, "field 'ifv_img1' and method 'onViewClicked'");
        target.ifv_img1 = Utils.castView(view, R.id.ifv_img1, "field 'ifv_img1'", ImageFilterView.class);
        viewIfvImg1 = view;
        // DebouncingOnClickListener swallows a rapid second tap, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_img2 = Utils.findRequiredViewAsType(source, R.id.rl_img2, "field 'rl_img2'", RelativeLayout.class);
        target.iv_circle_2 = Utils.findRequiredViewAsType(source, R.id.iv_circle_2, "field 'iv_circle_2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ifv_img2, "field 'ifv_img2' and method 'onViewClicked'");
        target.ifv_img2 = Utils.castView(view, R.id.ifv_img2, "field 'ifv_img2'", ImageFilterView.class);
        viewIfvImg2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ifv_add_img, "field 'ifv_add_img' and method 'onViewClicked'");
        target.ifv_add_img = Utils.castView(view, R.id.ifv_add_img, "field 'ifv_add_img'", ImageFilterView.class);
        viewIfvAddImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateAvatarNickDialog target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_desc = null;
        target.et_nick = null;
        target.ifv_current_img = null;
        target.rl_img1 = null;
        target.iv_circle_1 = null;
        target.ifv_img1 = null;
        target.rl_img2 = null;
        target.iv_circle_2 = null;
        target.ifv_img2 = null;
        target.ifv_add_img = null;

        // The listeners are removed so the views no longer call into the dialog after unbinding.
        viewIfvImg1.setOnClickListener(null);
        viewIfvImg1 = null;
        viewIfvImg2.setOnClickListener(null);
        viewIfvImg2 = null;
        viewIfvAddImg.setOnClickListener(null);
        viewIfvAddImg = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
