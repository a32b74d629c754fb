/*
 * Binds CopyDialog's content text, confirm button and close icon from the layout and releases them
 * on unbind. Without an explicit root, the dialog window's decor view is searched.
 */
package com.pelvador.pt.model.transbuy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class CopyDialog_ViewBinding implements Unbinder {
    private CopyDialog target;

    public CopyDialog_ViewBinding(CopyDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CopyDialog_ViewBinding(CopyDialog target, View source) {
        this.target = target;

        // The lookups fail if any of the three ids is missing from source, so the layout must
        // contain all of them.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.btuOk = Utils.findRequiredViewAsType(source, R.id.btu_ok, "field 'btuOk'", TextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    }

    @Override
    public void unbind() {
        CopyDialog target = this.target;
        // Clearing target first makes unbind one-shot: a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.btuOk = null;
        target.close = null;
    }
}
