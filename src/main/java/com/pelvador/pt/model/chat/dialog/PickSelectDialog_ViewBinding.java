/*
 * Connects PickSelectDialog's cancel icon, finish text and wheel to the views with those ids under
 * a given root, casting each and failing on a missing or mismatched view. unbind clears those
 * three fields and the stored target, and throws if it is called again.
 */
package com.pelvador.pt.model.chat.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.pelvador.pt.R;

public class PickSelectDialog_ViewBinding implements Unbinder {
    private PickSelectDialog target;

    @UiThread
    public PickSelectDialog_ViewBinding(PickSelectDialog target, View source) {
        this.target = target;

        target.iv_cancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
        target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
        // The field name differs from the id: wheelView is looked up under options1.
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.options1, "field 'wheelView'", WheelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PickSelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_cancel = null;
        target.tv_finish = null;
        target.wheelView = null;
    }
}
