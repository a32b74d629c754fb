/*
 * Shows an order's details in a list, using the token, aid and orderNum passed in the launching
 * Intent. initView stores these extras, inflates the layout, binds the views and builds the
 * adapter in finView, then initData asks ConfirmOrderPresenter for the order. The presenter
 * answers through getPerlOrder, which hands the PerlOrderBean to the adapter. The back image only
 * finishes the screen, and startActivity is the entry point that packs the three extras.
 */
package com.pelvador.pt.modules.confirmorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.modules.confirmorder.adapter.NoCancellationOrderAdapter;
import com.pelvador.pt.modules.confirmorder.bean.QuerenBean;
import com.pelvador.pt.modules.confirmorder.presenter.ConfirmOrderPresenter;
import com.pelvador.pt.modules.confirmorder.view.ConfirmOrderView;
import com.pelvador.pt.modules.nowbuy.bean.PerlOrderBean;
import com.pelvador.pt.weight.UToolBar;

import java.util.HashMap;

public class NoCancellationOrderActivity extends MvpActivity implements ConfirmOrderView {

    private UToolBar utooNoCancellation;
    private ImageView ivNoCancellation;
    private RecyclerView rlvNoCancellation;
    private String token;
    private ConfirmOrderPresenter confirmOrderPresenter;
    private String aid;
    private String orderNum;
    private NoCancellationOrderAdapter noCancellationOrderAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        token = intent.getStringExtra("token");
        aid = intent.getStringExtra("aid");
        orderNum = intent.getStringExtra("orderNum");
        // The layout must be set before finView, because findViewById only finds views in the
        // inflated content.
        setContentView(R.layout.activity_no_cancellation_order);
        setStatusTextDark();
        // finView runs before initData so that the adapter already exists when the presenter's
        // getPerlOrder callback hands it data.
        finView();
        initData();
    }

    private void initData() {
        // The presenter is built here with this activity as its view, not through createPresenter.
        // The map carries the three extras plus fixed flags and the fromType tag.
        confirmOrderPresenter = new ConfirmOrderPresenter(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("isPhone", true);
        map.put("aid", aid);
        map.put("orderNum", orderNum);
        map.put("isAPP", true);
        map.put("fromType", "tanxinzhu");
        map.put("token", token);
        confirmOrderPresenter.getPerlOrder(this,map);
    }

    private void finView() {
        utooNoCancellation = (UToolBar) findViewById(R.id.utoo_no_cancellation);
        ivNoCancellation = (ImageView) findViewById(R.id.iv_no_cancellation);
        rlvNoCancellation = (RecyclerView) findViewById(R.id.rlv_no_cancellation);

        utooNoCancellation.setTitle("继续交易");
        noCancellationOrderAdapter= new NoCancellationOrderAdapter(this);
        rlvNoCancellation.setAdapter(noCancellationOrderAdapter);
        rlvNoCancellation.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void setListener() {
        ivNoCancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static void startActivity(String token, String aid, String orderNum) {
        Intent intent = new Intent(BaseApplication.getInstance(),NoCancellationOrderActivity.class);
        intent.putExtra("token",token);
        intent.putExtra("aid",aid);
        intent.putExtra("orderNum",orderNum);
        // The intent is started from the application context rather than an Activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK in that case or it throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    @Override
    public void getConfirmOrder(QuerenBean data) {

    }

    /**
     * This is the only ConfirmOrderView callback this screen acts on; the other callbacks here
     * have empty bodies.
     */
    @Override
    public void getPerlOrder(PerlOrderBean data) {
        noCancellationOrderAdapter.setPerlOrderBean(data);
    }

    @Override
    public void cancelOrderBuy(String s) {

    }

    @Override
    public void getReceive(String s) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
