/*
 * Shows a channel-specific purchase page: user avatar, nickname, service end time, a notice and a
 * three-column grid of purchase options. start passes the channel as an extra, and initView reads
 * it into the title. processLogic sets up the grid and calls getCardDetail, whose successful
 * response goes to setData. setData fills the views and preselects the first option. The type
 * field is shared between that preselection, grid clicks and the pay click, which opens a web page
 * whose address carries the current type and channel.
 */
package com.pelvador.pt.model.vip.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvador.pt.R;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.vip.adapter.VipListAdapter;
import com.pelvador.pt.model.vip.bean.HyPayListBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HyPayActivity extends BaseActivity {
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_lianxi)
    LinearLayout llLianxi;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_zysx)
    TextView tv_zysx;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share_image)
    ImageView shareImage;
    @BindView(R.id.sell_image)
    ImageView sellImage;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.line_view)
    View lineView;

    private VipListAdapter vipListAdapter;
    /**
     * Starts at 1 and is used as is if no option was loaded or clicked; setData and grid clicks
     * overwrite it, and the pay click reads it.
     */
    private int type = 1;
    /**
     * Read from the "channel" extra in initView; without the extra it stays null, and string
     * concatenation then writes it as the text "null" in the title and pay address.
     */
    private String channel;

    public static void start(Context context, String channel) {
        Intent intent = new Intent(context, HyPayActivity.class);
        intent.putExtra("channel",channel);
        context.startActivity(intent);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hy_pay);
        setStatusTextColorBlack();
        // Read before the title is built and before processLogic sends it in the request.
        channel = getIntent().getStringExtra("channel");
        title.setTextColor(Color.parseColor("#ffffff"));
        title.setText(channel+"渠道账号托管开通");
        ivBack.setImageResource(R.drawable.icon_white_back);
        // The title bar is given a fully transparent background, with white title text and a white
        // back icon.
        rlTitleBar.setBackgroundColor(Color.parseColor("#00000000"));

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        vipListAdapter = new VipListAdapter();
        recyclerView.setNestedScrollingEnabled(false);
        // Options are laid out three per row; nested scrolling is off, so the grid does not scroll
        // on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(vipListAdapter);
        vipListAdapter.setOnClickListener(new VipListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String price) {
                // The clicked option's type comes from the adapter's data at that position, and
                // the price shown is the string the adapter passes in.
                type  = vipListAdapter.getData().get(position).getType();
                tvPrice.setText(""+price);
            }
        });
        // Called after the adapter is set, because setData pushes the options into it.
        getCardDetail();
    }


    public void getCardDetail() {
        // The token is read from shared preferences with an empty default.
        String token = (String) SpUtils.get(this, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "demoapp");
        map.put("method", "getServiceInfoAndBuyConfig");
        map.put("channel", channel);

        // Runs the request on the io scheduler and handles the reply on the main thread.
        Api.getApiService().getHyPayList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<HyPayListBean>(this) {
                    @Override
                    public void onSuccess(HyPayListBean hyPayListBean) {
                        if (!isAlive()) {
                            return;
                        }
                        if (hyPayListBean == null) {
                            return;
                        }
                        // Only a 200 code fills the page; other codes and failures leave the views
                        // as they were.
                        if (hyPayListBean.getCode() == 200) {
                            setData(hyPayListBean.getData());
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    /**
     * Expects a non-null data bean, since it is dereferenced at once.
     */
    private void setData(HyPayListBean.DataBean data) {
        // Avatar and nickname are set only when non-empty, so empty values keep what the layout
        // shows.
        if (!TextUtils.isEmpty(data.getAvatar())) {
            GlideImageLoader.displayRoundImage(this,data.getAvatar(), ivUserAvatar);
        }
        if (!TextUtils.isEmpty(data.getNickName())) {
            tvUserNickname.setText(data.getNickName());
        }
        // The end time is shown only when positive; zero or a negative value leaves the text
        // unchanged.
        if (data.getServiceEndTime() > 0 ) {
            tvVipTime.setText("托管服务到期时间:"+ TimeUtils.getDateToString(data.getServiceEndTime()));
        }
        // A null notice becomes empty text.
        tv_zysx.setText(data.getNotice() == null ? "" : data.getNotice());
        // Preselects the first option, taking its type and its price in yuan (9900 gives
        // "99.00"). A null or empty list keeps type 1 and the current price text.
        if(data.getBuyConfig() != null && data.getBuyConfig().size()>0){
            type = data.getBuyConfig().get(0).getType();
            tvPrice.setText(MonkeyUtils.format(data.getBuyConfig().get(0).getPrice() / 100.0));
        }
        // Replaces the grid's rows with the whole option list, so grid positions match the list
        // preselected from above.
        vipListAdapter.setNewData(data.getBuyConfig());
    }

    @OnClick({R.id.iv_back, R.id.ll_pay,R.id.tv_xieyi})
    @Override
    public void onClick(View view) {
        // The three ids handled here are the ones named in @OnClick; other views never reach this
        // method.
        switch (view.getId()) {
            case R.id.ll_pay:
                // Builds the pay address from the current type and channel, for example type 3
                // puts type=3 in the query, so the option last preselected or clicked is the one
                // paid for.
                String url = "http://www.shop.example/trusteeship.do?method=payTrusteeshipVip&type="+ type + "&channel="+channel;
                AgentWebActivity.loadUrlAddToken(url);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_xieyi:
                AgentWebActivity.loadUrlAddToken("http://mp.portal.example/#/socialPrivacy?VNK=05f9b8a6");
                break;
        }
    }
}
