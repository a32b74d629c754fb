/*
 * Shows the text passed under the "safeDesc" argument in a single TextView.
 */
package com.pelvador.pt.model.details.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;

public class GameDetailSafeZuhaoFragment extends BaseFragment {
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    private String safeDesc;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_game_detail_safe_zuhao;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        safeDesc = bundle.getString("safeDesc");
        // Concatenating with "" means a missing key shows the text "null" rather than passing null
        // to setText.
        tv_desc.setText(safeDesc + "");
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }
}
