/*
 * Connects ConsignmentTypeActivity's view fields to the views in its layout and wires its back
 * arrow, then undoes both in unbind. The constructor looks up each id under the given root and
 * fails with an error naming the field when a view is missing or of the wrong type. It keeps the
 * back view so that its listener can be removed later.
 */
package com.pelvador.pt.modules.consignment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class ConsignmentTypeActivity_ViewBinding implements Unbinder {
    private ConsignmentTypeActivity target;

    /**
     * Holds the iv_back view, the only one given a listener, so that unbind can detach it.
     */
    private View view7f0801ac;

    public ConsignmentTypeActivity_ViewBinding(ConsignmentTypeActivity target) {
        // Without an explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ConsignmentTypeActivity_ViewBinding(final ConsignmentTypeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0801ac = view;
        // DebouncingOnClickListener ignores quick repeat clicks, so a double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", ImageView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConsignmentTypeActivity target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.rlTitleBar = null;
        target.searchImage = null;
        target.searchEdit = null;
        target.search = null;
        target.recyclerView = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captures the activity.
        view7f0801ac.setOnClickListener(null);
        view7f0801ac = null;
    }
}
