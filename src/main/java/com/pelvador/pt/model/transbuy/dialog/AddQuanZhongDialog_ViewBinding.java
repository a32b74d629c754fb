/*
 * Wires AddQuanZhongDialog's name field, weight field and submit button to their layout views, and
 * clears them again on unbind. The one-argument constructor uses the dialog window's decor view as
 * the search root.
 */
package com.pelvador.pt.model.transbuy.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class AddQuanZhongDialog_ViewBinding implements Unbinder {
    private AddQuanZhongDialog target;

    public AddQuanZhongDialog_ViewBinding(AddQuanZhongDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddQuanZhongDialog_ViewBinding(AddQuanZhongDialog target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the field's type. The
        // string names the field in the error raised when the view is absent.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_quanzhong = Utils.findRequiredViewAsType(source, R.id.et_quanzhong, "field 'et_quanzhong'", EditText.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    }

    @Override
    public void unbind() {
        AddQuanZhongDialog target = this.target;
        // target is nulled before the fields, so a repeated unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_name = null;
        target.et_quanzhong = null;
        target.tv_submit = null;
    }
}
