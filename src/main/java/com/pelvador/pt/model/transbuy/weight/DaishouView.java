/*
 * A LinearLayout that inflates huishou_daishou_view into itself when it is constructed and binds
 * ButterKnife to it. It declares no bound views and no methods, and both shorter constructors
 * chain into the three-argument one.
 */
package com.pelvador.pt.model.transbuy.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.pelvador.pt.R;

public class DaishouView extends LinearLayout {
    private Activity mActivity;

    public DaishouView(Context context) {
        this(context, null);
    }

    public DaishouView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DaishouView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The cast requires an Activity context; any other Context throws ClassCastException.
        mActivity = (Activity) context;
        // inflates the layout directly into this view
        View detailHeaderView = inflate(context, R.layout.huishou_daishou_view, this);
        ButterKnife.bind(this, detailHeaderView);
    }


}
