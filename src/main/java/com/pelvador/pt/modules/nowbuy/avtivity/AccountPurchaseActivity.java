/*
 * Shows the account purchase screen. The presenter hook returns null, the view step only inflates
 * its layout, and the listener and logic steps do nothing.
 */
package com.pelvador.pt.modules.nowbuy.avtivity;

import android.os.Bundle;

import com.pelvador.pt.R;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.other.MvpActivity;

public class AccountPurchaseActivity extends MvpActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_purchase);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
