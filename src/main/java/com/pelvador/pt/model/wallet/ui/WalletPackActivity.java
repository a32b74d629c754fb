/*
 * Shows the wallet screen. It fetches the user's balance and pending amount from the API and
 * prints both. Taps on the wallet rows and on the toolbar's right text open a native screen or a
 * web page with the token added, using URLs from that same response. The response data is kept in
 * one field that every handler reads. While that field is null, a row tap only starts the fetch
 * again, and the toolbar link does nothing. start opens the screen from any Context, and
 * processLogic starts the first fetch.
 */
package com.pelvador.pt.model.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.wallet.bean.BanlanceYeBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.UToolBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class WalletPackActivity extends BaseActivity {


    @BindView(R.id.tool_bar)
    UToolBar tool_bar;
    @BindView(R.id.ll_yu_e)
    LinearLayout ll_yu_e;
    @BindView(R.id.tv_yu_e)
    TextView tv_yu_e;

    @BindView(R.id.ll_daizhuanzhan)
    LinearLayout ll_daizhuanzhan;
    @BindView(R.id.tv_dai_zhuan_zhan)
    TextView tv_dai_zhuan_zhan;
    @BindView(R.id.ll_yinghangka)
    LinearLayout ll_yinghangka;
    @BindView(R.id.ll_zhifubao)
    LinearLayout ll_zhifubao;
    @BindView(R.id.ll_zhifu_sheizhi)
    LinearLayout ll_zhifu_sheizhi;
    /**
     * Stays null until a fetch returns code 200, and is set back to null if such a reply has no
     * data.
     */
    private BanlanceYeBean.DataBean data;

    public static void start(Context context) {
        Intent starter = new Intent(context, WalletPackActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_pack);
        setStatusBarImmerse();
        tool_bar.setHasBar();
        tool_bar.setTitle("钱包");
        tool_bar.setTitleSize(18f);
        tool_bar.setNavigationIcon(R.drawable.hot_tag_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The bill link works only after data has loaded. Before that, a tap is ignored and does
        // not restart the fetch.
        tool_bar.setRightText("账单", "#666666", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    AgentWebActivity.loadUrlAddToken(data.getPrizeListUrl());
                }
            }
        });

    }

    @Override
    protected void setListener() {
        // The activity itself is the listener, so every row tap goes to onClick below.
        ll_yu_e.setOnClickListener(this);
        ll_daizhuanzhan.setOnClickListener(this);
        ll_yinghangka.setOnClickListener(this);
        ll_zhifubao.setOnClickListener(this);
        ll_zhifu_sheizhi.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getMatchGameList();
    }

    @Override
    public void onClick(View v) {
        // Until the wallet data has loaded, any row tap starts the fetch again instead of acting.
        // No page is opened without its URL.
        if(data==null){
            getMatchGameList();
            return;
        }
        switch (v.getId()) {
            // The balance row opens a native screen and needs no URL from data. It still waits for
            // data because of the check above.
            case R.id.ll_yu_e:
                BanlanceWithdrawalActivity.start(WalletPackActivity.this);
                break;
            case R.id.ll_yinghangka:
                if (data != null) {
                    AgentWebActivity.loadUrlAddToken(data.getDrawCashBankUrl());
                }
                break;
            case R.id.ll_zhifubao:
                if (data != null) {
                    AgentWebActivity.loadUrlAddToken(data.getDrawCashAliPayUrl());
                }
                break;
            case R.id.ll_zhifu_sheizhi:
                if (data != null) {
                    AgentWebActivity.loadUrlAddToken(data.getSettingUrl());
                }
                break;
        }

    }


    //余额
    private void getMatchGameList() {
        // Sends the token along with fixed method, fromType and queryType values. The request runs
        // on an IO thread, and the callbacks run on the main thread so they can update the views.
        String token = TokenUtils.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("method", "zhifuWallet");
        params.put("fromType", "tanxinzhu");
        params.put("queryType", "tanxinzhu");
        Api.getApiService().getBalanceYe(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BanlanceYeBean>() {
                    @Override
                    public void onSuccess(BanlanceYeBean bean) {
                        // The result is dropped once the activity is no longer alive, so the views
                        // of a finished screen are never touched.
                        if (!isAlive() || bean == null) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            // data is assigned before the null check. A code 200 reply without
                            // data therefore clears data that loaded earlier, and later taps go
                            // back to fetching.
                            data = bean.getData();
                            if (data != null) {
                                double balance = data.getBalance();
                                double pending = data.getPending();
                                // Both amounts are shown as the output of MonkeyUtils.format with
                                // the ￥ sign in front.
                                tv_yu_e.setText("￥" + MonkeyUtils.format(balance));
                                tv_dai_zhuan_zhan.setText("￥" + MonkeyUtils.format(pending));
                            }
                        } else {
                            // Any other code shows the server's message and leaves data as it was,
                            // so taps keep using the last good data or keep fetching again.
                            ToastUtil.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed request only shows its message. data stays the same, so with no
                        // data loaded the next row tap tries again.
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


}
