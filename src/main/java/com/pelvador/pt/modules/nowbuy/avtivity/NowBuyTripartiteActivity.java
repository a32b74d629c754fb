/*
 * Shows the third-party purchase layout: onCreate inflates it, then initView looks up its phone,
 * order-number, product-list, total and confirm-payment views by id.
 */
package com.pelvador.pt.modules.nowbuy.avtivity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.pt.R;

/**
 * 第三方购买页面
 */
public class NowBuyTripartiteActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_buy_tripartite);
        initView();
    }

    /**
     * Must run after setContentView in onCreate, since findViewById searches the inflated layout
     * and would find nothing before it.
     */
    private void initView() {
        TextView tvPhone = (TextView) findViewById(R.id.tv_phone_buy_tri);
        TextView tvOrderNumber = (TextView) findViewById(R.id.tv_orderNumber_buy_tri);
        RecyclerView rlvProductList = (RecyclerView) findViewById(R.id.rlv_productList_buy_tri);
        TextView tvTotalMoney = (TextView) findViewById(R.id.tv_totalMoney_buy_tri);
        Button btnConfirmPayment = (Button) findViewById(R.id.btn_confirmPayment_buy_tri);
    }
}
