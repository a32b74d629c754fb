/*
 * Looks up the six views of PhoneLoginActivity by id, stores them in its fields and clears them
 * again on unbind, following the ButterKnife Unbinder contract. The one-argument constructor
 * searches the activity's decor view, and the two-argument form searches any given root.
 */
package com.pelvador.pt.model.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;
import com.pelvador.pt.weight.UToolBar;

public class PhoneLoginActivity_ViewBinding implements Unbinder {

    private PhoneLoginActivity target;

    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has that id or it has another type, naming the
        // field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", UToolBar.class);
        target.mEdtAdmin = Utils.findRequiredViewAsType(source,
                R.id.edt_admin, "field 'mEdtAdmin'", EditText.class);
        target.mEdtCode = Utils.findRequiredViewAsType(source,
                R.id.edt_code, "field 'mEdtCode'", EditText.class);
        target.mBtnLogin = Utils.findRequiredViewAsType(source,
                R.id.btn_login, "field 'mBtnLogin'", Button.class);
        target.mBtnGetCode = Utils.findRequiredViewAsType(source,
                R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
        target.tv_tag = Utils.findRequiredViewAsType(source,
                R.id.tv_tag, "field 'tv_tag'", TextView.class);
    }

    @Override
    public void unbind() {
        PhoneLoginActivity target = this.target;
        // target is nulled before the fields are cleared, so calling unbind a second time throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mEdtAdmin = null;
        target.mEdtCode = null;
        target.mBtnLogin = null;
        target.mBtnGetCode = null;
        target.tv_tag = null;
    }
}
