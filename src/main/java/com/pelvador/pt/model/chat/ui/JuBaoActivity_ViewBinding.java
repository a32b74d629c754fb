/*
 * Connects each view field of JuBaoActivity to the view with the matching id under a source view,
 * which defaults to the activity window's decor view. Every lookup is required, so a missing id or
 * a view of another type fails at construction, with the field name in the message. unbind clears
 * the target reference and sets every field to null. A second unbind call throws
 * IllegalStateException because target is already null.
 */
package com.pelvador.pt.model.chat.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class JuBaoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private JuBaoActivity target;

    @UiThread
    public JuBaoActivity_ViewBinding(JuBaoActivity target) {
        // Looks up views across the activity's whole window, so the layout must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JuBaoActivity_ViewBinding(JuBaoActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error raised when the view is missing or has
        // the wrong type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rl_title_bar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
        target.civ_user_avatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'civ_user_avatar'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
        target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
        target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
        target.ll_5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll_5'", LinearLayout.class);
        target.ll_6 = Utils.findRequiredViewAsType(source, R.id.ll_6, "field 'll_6'", LinearLayout.class);
        target.iv_select_1 = Utils.findRequiredViewAsType(source, R.id.iv_select_1, "field 'iv_select_1'", ImageView.class);
        target.iv_select_2 = Utils.findRequiredViewAsType(source, R.id.iv_select_2, "field 'iv_select_2'", ImageView.class);
        target.iv_select_3 = Utils.findRequiredViewAsType(source, R.id.iv_select_3, "field 'iv_select_3'", ImageView.class);
        target.iv_select_4 = Utils.findRequiredViewAsType(source, R.id.iv_select_4, "field 'iv_select_4'", ImageView.class);
        target.iv_select_5 = Utils.findRequiredViewAsType(source, R.id.iv_select_5, "field 'iv_select_5'", ImageView.class);
        target.iv_select_6 = Utils.findRequiredViewAsType(source, R.id.iv_select_6, "field 'iv_select_6'", ImageView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_content_num = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tv_content_num'", TextView.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.ll_jubao_view = Utils.findRequiredViewAsType(source, R.id.ll_jubao_view, "field 'll_jubao_view'", NestedScrollView.class);
        target.ll_wangcheng_view = Utils.findRequiredViewAsType(source, R.id.ll_wangcheng_view, "field 'll_wangcheng_view'", LinearLayout.class);
        target.recycler_img = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recycler_img'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JuBaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind on this instance throws
        // instead of running again.
        this.target = null;

        // Once these are null, the activity no longer holds the views. Activity code that touches
        // them after unbind will get null.
        target.ivBack = null;
        target.title = null;
        target.rl_title_bar = null;
        target.civ_user_avatar = null;
        target.tv_user_name = null;
        target.ll_1 = null;
        target.ll_2 = null;
        target.ll_3 = null;
        target.ll_4 = null;
        target.ll_5 = null;
        target.ll_6 = null;
        target.iv_select_1 = null;
        target.iv_select_2 = null;
        target.iv_select_3 = null;
        target.iv_select_4 = null;
        target.iv_select_5 = null;
        target.iv_select_6 = null;
        target.et_content = null;
        target.tv_content_num = null;
        target.tv_submit = null;
        target.ll_jubao_view = null;
        target.ll_wangcheng_view = null;
        target.recycler_img = null;
    }
}
