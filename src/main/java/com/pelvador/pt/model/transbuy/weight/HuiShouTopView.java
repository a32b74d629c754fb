/*
 * Compound view that inflates a three-entry header layout into itself. Tapping an entry opens a
 * web page through AgentWebActivity.loadUrlAddToken. Construction inflates the layout, binds the
 * three LinearLayout fields, and then registers this view as their click listener.
 */
package com.pelvador.pt.model.transbuy.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvador.pt.R;
import com.pelvador.pt.model.web.AgentWebActivity;

public class HuiShouTopView extends LinearLayout implements View.OnClickListener {

    private Activity mActivity;
    @BindView(R.id.ll_mfgh)
    LinearLayout ll_mfgh;
    @BindView(R.id.ll_spds)
    LinearLayout ll_spds;
    @BindView(R.id.ll_zhhs)
    LinearLayout ll_zhhs;


    public HuiShouTopView(Context context) {
        this(context, null);
    }

    public HuiShouTopView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HuiShouTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast requires an Activity context; any other Context makes construction throw a
        // ClassCastException.
        mActivity = (Activity) context;
        // Passing this as root attaches the inflated children to this view, which is where the
        // bind call then searches.
        View view = inflate(context, R.layout.huishou_top_view, this);
        ButterKnife.bind(this, view);
        // Runs after binding because the listener targets are null until ButterKnife fills them.
        initView();

    }

    private void initView() {
        ll_mfgh.setOnClickListener(this);
        ll_spds.setOnClickListener(this);
        ll_zhhs.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. ll_mfgh and ll_zhhs load the same address, ll_spds loads a
        // different one, and any other id does nothing.
        switch (v.getId()) {
            case R.id.ll_mfgh:
                AgentWebActivity.loadUrlAddToken("https://www.shop.example/app/index.html?fromType=app#/freeEvaluateGames");//免费估价
                break;
            case R.id.ll_spds:
                AgentWebActivity.loadUrlAddToken("https://www.shop.example/app/index.html?fromType=app#/shopgamelistPm?from=5");//商铺大赏
                break;
            case R.id.ll_zhhs:
                AgentWebActivity.loadUrlAddToken("https://www.shop.example/app/index.html?fromType=app#/freeEvaluateGames");//账号回收
                break;
        }
    }


}
