/*
 * Binds the eight view fields of GameGuanZhuActivity and routes clicks on the back and search
 * views to the activity's onClick. The views that get listeners are kept in their own fields so
 * that unbind can remove those listeners after it clears the activity's references. Construct the
 * binding once, after the layout is set, and unbind only once.
 */
package com.pelvador.pt.model.msg.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvador.pt.R;

public class GameGuanZhuActivity_ViewBinding implements Unbinder {
    private GameGuanZhuActivity target;

    private View ivBackView;
    private View searchView;

    @UiThread
    public GameGuanZhuActivity_ViewBinding(GameGuanZhuActivity target) {
        // With no source view, it searches the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameGuanZhuActivity_ViewBinding(final GameGuanZhuActivity target, View source) {
        this.target = target;

        View view;
        // The view is first found untyped so the same reference can be cast for the field, stored
        // in ivBackView and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Butter Knife's DebouncingOnClickListener drops a click that comes too soon after
        // another, and the call goes to the activity's onClick, which picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", ImageView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        // The search view is bound the same way as the back view: cast, kept in searchView, and
        // given a debounced listener that calls onClick.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.firstRecyclerView = Utils.findRequiredViewAsType(source, R.id.first_recyclerView, "field 'firstRecyclerView'", RecyclerView.class);
        target.secondRecyclerView = Utils.findRequiredViewAsType(source, R.id.second_recyclerView, "field 'secondRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameGuanZhuActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.rlTitleBar = null;
        target.searchImage = null;
        target.searchEdit = null;
        target.search = null;
        target.firstRecyclerView = null;
        target.secondRecyclerView = null;

        // Removing the listeners stops the anonymous classes, which hold the activity, from being
        // kept alive by the views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
