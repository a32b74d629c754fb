/*
 * Shows a four-column grid of shop entries loaded from the server, and opens a different screen
 * for each entry's type. initView sets the layout, starts the request and then builds the adapter.
 * getData reads the stored short token and posts it with a fixed source tag. On a 200 reply it
 * stores the list in data and hands that list to the adapter. Item clicks read from the same data
 * field, so a click position indexes into the list last received from the server.
 */
package com.pelvador.pt.model.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.shop.adapter.ShopManagerAdapter;
import com.pelvador.pt.model.shop.bean.ShopListBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopManageActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private ShopManagerAdapter mShopManagerAdapter;
    private List<ShopListBean.DataBean> data;

    public static void start(Context context) {
        Intent starter = new Intent(context, ShopManageActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_manage);
        setStatusBarImmerse();
        setHasBar(rl_title);
        // The request starts before the adapter below exists; onSuccess uses mShopManagerAdapter,
        // so it relies on the reply arriving on the main thread after initView has finished.
        getData();
        mShopManagerAdapter = new ShopManagerAdapter(new ArrayList<>());
        recycle.setAdapter(mShopManagerAdapter);
        recycle.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mShopManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // data is set only by a successful reply, and the adapter was filled from that
                // same list, so position i lines up. Type "1" or "2" opens PddActivity with that
                // number, "0" opens ZyshActivity, and any other type, including null, opens
                // XzActivity with the title.
                String type = data.get(i).getMap().getType();
                String title = data.get(i).getMap().getTitle();
                if ("1".equals(type)) {
                    PddActivity.start(ShopManageActivity.this, 1, title);
                } else if ("2".equals(type)) {
                    PddActivity.start(ShopManageActivity.this, 2, title);
                } else if ("0".equals(type)) {
                    ZyshActivity.start(ShopManageActivity.this);
                } else {
                    XzActivity.start(ShopManageActivity.this, title);
                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Only the back arrow is bound here, and it closes this screen.
     */
    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    private void getData() {
        // The token comes from the named preference file, with a default value when none is
        // stored.
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        // The request runs on the io scheduler, and its callbacks run on the main thread so that
        // they can update the adapter.
        Api.getApiService().getShopListData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<ShopListBean>(this) {
                    @Override
                    public void onSuccess(ShopListBean bean) {
                        // If the activity is gone by the time the reply arrives, the UI update is
                        // skipped.
                        if (!isAlive()) {
                            return;
                        }
                        // A null body or any code other than 200 is dropped without a message,
                        // leaving the grid as it was (empty on first load).
                        if (bean == null || bean.getCode() != 200) return;
                        data = bean.getData();
                        mShopManagerAdapter.replaceData(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure only shows the message as a long toast; nothing retries.
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
