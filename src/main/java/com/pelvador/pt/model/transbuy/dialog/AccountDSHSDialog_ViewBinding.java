/*
 * Binds AccountDSHSDialog's close icon and releases it. The constructor looks up iv_close under
 * source and stores it on the target, and unbind nulls both that field and the target reference.
 */
package com.pelvador.pt.model.transbuy.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class AccountDSHSDialog_ViewBinding implements Unbinder {
    private AccountDSHSDialog target;

    public AccountDSHSDialog_ViewBinding(AccountDSHSDialog target, View source) {
        this.target = target;

        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    public void unbind() {
        AccountDSHSDialog target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
    }
}
