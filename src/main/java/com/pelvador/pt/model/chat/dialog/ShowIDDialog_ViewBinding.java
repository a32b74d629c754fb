/*
 * Connects ShowIDDialog's title, input, submit and close fields to the views with those ids,
 * casting each and failing on a missing or mismatched view, and clears them again on unbind. The
 * single-argument constructor uses the dialog window's decor view as the lookup root.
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

public class ShowIDDialog_ViewBinding implements Unbinder {
    private ShowIDDialog target;

    @UiThread
    public ShowIDDialog_ViewBinding(ShowIDDialog target) {
        // The dialog's content must already be in its window, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowIDDialog_ViewBinding(ShowIDDialog target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_id = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowIDDialog target = this.target;
        // Guards against unbinding twice. The target reference is dropped before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.et_id = null;
        target.tv_submit = null;
        target.iv_close = null;
    }
}
