/*
 * Shows the user's wallet balance and sends the three action buttons to web pages whose addresses
 * come from the server. initView sets the layout and then requests the balance. A successful reply
 * is stored in the data field and its balance is written to tvYe. onClick reads only that stored
 * payload, so until a good reply arrives the detail, top-up and withdrawal buttons do nothing.
 */
package com.pelvador.pt.model.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.wallet.bean.BanlanceYeBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.TokenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BanlanceWithdrawalActivity extends BaseActivity {


    /**
     * Starts the screen with no extras; everything it shows is fetched after launch.
     */
    public static void start(Context mContext) {
        Intent intent1 = new Intent(mContext, BanlanceWithdrawalActivity.class);
        mContext.startActivity(intent1);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;//返回
    @BindView(R.id.tv_mx)
    TextView tvMx;
    @BindView(R.id.tv_ye)
    TextView tvYe;
    @BindView(R.id.tv_cz)
    TextView tvCz;
    @BindView(R.id.tv_tx)
    TextView tvTx;

    /**
     * Payload of the last accepted balance reply; it is null until then, and every click branch
     * checks it before use.
     */
    private BanlanceYeBean.DataBean data;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_banlance_withdrawal);

        setStatusTextColorBlack();

        // The balance is requested here, once per creation of the activity.
        getMatchGameList();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_mx, R.id.tv_cz, R.id.tv_tx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_mx://明细
                if (data != null && data.getPrizeListUrl() != null) {
                    AgentWebActivity.loadUrlAddToken(data.getPrizeListUrl());
                }
                break;
            case R.id.tv_cz://充值
                if (data != null && data.getChargeUrl() != null) {
                    AgentWebActivity.loadUrlAddToken( data.getChargeUrl());
                }
                break;
            case R.id.tv_tx://提现
                if (data != null && data.getDrawCashUrl() != null) {
                    // Withdrawal opens only for a balance above zero; with 0 the tap is ignored
                    // and no message is shown.
                    if (data.getBalance() > 0)
                        AgentWebActivity.loadUrlAddToken( data.getDrawCashUrl());
                }
                break;
        }

    }

    private void getMatchGameList() {
        String token = TokenUtils.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("method", "zhifuWallet");
        params.put("fromType", "tanxinzhu");
        params.put("queryType", "tanxinzhu");
        // Sends the token and fixed query values on an IO thread and handles the reply on the main
        // thread, where writing to tvYe is allowed.
        Api.getApiService().getBalanceYe(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BanlanceYeBean>() {
                    @Override
                    public void onSuccess(BanlanceYeBean model) {
                        // The reply is dropped when isAlive() reports false, so views are not
                        // touched after the screen has gone.
                        if (!isAlive()) return;
                        if (model != null && model.getCode() == 200) {
                            // The field is replaced even when the payload is null, which turns the
                            // buttons off again.
                            data = model.getData();
                            if (data != null)
                                tvYe.setText(data.getBalance() + "");
                        }
                    }

                    // A failed request leaves data and the balance text as they were and shows no
                    // message.
                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
