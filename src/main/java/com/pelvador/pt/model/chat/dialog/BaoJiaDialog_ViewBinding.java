/*
 * Connects BaoJiaDialog's five view fields to the views with matching ids and releases them again.
 * Binding looks up each id under a root view and casts it, failing if a view is missing or has
 * another type. unbind nulls the same fields and works once per binding.
 */
package com.pelvador.pt.model.chat.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class BaoJiaDialog_ViewBinding implements Unbinder {
    private BaoJiaDialog target;

    @UiThread
    public BaoJiaDialog_ViewBinding(BaoJiaDialog target) {
        // Uses the dialog window's decor view as the root, so the dialog's content must already be
        // in its window or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaoJiaDialog_ViewBinding(BaoJiaDialog target, View source) {
        this.target = target;

        target.et_gu_price = Utils.findRequiredViewAsType(source, R.id.et_gu_price, "field 'et_gu_price'", EditText.class);
        target.et_recive_num = Utils.findRequiredViewAsType(source, R.id.et_recive_num, "field 'et_recive_num'", EditText.class);
        target.et_jianyi_price = Utils.findRequiredViewAsType(source, R.id.et_jianyi_price, "field 'et_jianyi_price'", EditText.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaoJiaDialog target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_gu_price = null;
        target.et_recive_num = null;
        target.et_jianyi_price = null;
        target.tv_submit = null;
        target.iv_close = null;
    }
}
