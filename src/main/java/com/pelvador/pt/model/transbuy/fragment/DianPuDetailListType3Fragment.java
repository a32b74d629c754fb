/*
 * Shows a shop's commodities as a paged, pull-to-refresh list in a vertical LinearLayoutManager,
 * with a search query and a newest or price sort. initView reads the arguments and builds the
 * QuickPage; QuickPage then calls getCommodityList with each page number, and the result goes back
 * through quickPage.addData. searcheData and the two sort buttons update query or pageSort and
 * call reload, so later requests carry them. Unlike the game-detail list, this request goes to
 * getCommodityList and is narrowed by shopId rather than by game.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.transbuy.adapter.WillFiveShopView3Adapter;
import com.pelvador.pt.model.transbuy.bean.CommodityListBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.weight.LoadingTip;
import com.pelvador.pt.weight.qiuickpage.QuickPage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DianPuDetailListType3Fragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LoadingTip emptyView;
    @BindView(R.id.tv_new_upload)
    TextView tvNewUpload;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    private String query, gameName;
    private long shopId;
    private QuickPage quickPage;
    private WillFiveShopView3Adapter willFiveShopView1Adapter;
    private String pageSort = "";//高低：priceh2l，低高:pricel2h，新上架posttimeh2l
    private boolean isPrice = false;//价格是否是从高到低

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.layout_dianpu_detail_list;
    }

    @Override
    protected void initView() {
        // As in the other list, arguments must be present because the bundle is used without a
        // null check; shopId defaults to 0 when absent.
        Bundle bundle = getArguments();
        gameName = bundle.getString("gameName");
        gameType = bundle.getInt("gameType", 0);
        shopId = bundle.getLong("shopId", 0);
        initAdapter();
        tvNewUpload.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private int gameType;

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        willFiveShopView1Adapter = new WillFiveShopView3Adapter();
        // The builder supplies its own vertical LinearLayoutManager and setRefresh(true), unlike
        // the game-detail list.
        quickPage = QuickPage.with(getActivity())
                .bindRecyclerView(recyclerView)
                .bindRefreshView(refreshLayout)
                .setLayoutManager(linearLayoutManager)
                .setLoadTip(emptyView)
                .setPullLoadMore(true)
                .setPageSize(10)
                .setRefresh(true)
                .setAdapter(willFiveShopView1Adapter)
                .setOnLoadingListener(curPage -> getCommodityList(curPage))
                .build();
    }

    public void searcheData(String query) {
        // The field is written before reload because getCommodityList reads it when building each
        // request.
        this.query = query;
        quickPage.reload();
    }

    private void getCommodityList(final int curPage) {
        // The token comes from shared preferences on every request; a missing value is sent as an
        // empty string.
        String token = (String) SpUtils.get(getActivity(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", curPage);
        // Matches setPageSize(10) in initAdapter; change both together.
        map.put("pageSize", 10);
        map.put("token", token);
        // gameName and type go out as empty strings, so results are narrowed only by shopId, query
        // and pageSort.
        map.put("isApp", true);
        map.put("fromType", "tanxinzhu");
        map.put("gameName", "");
        // A null query is sent as an empty string; an empty query passes through unchanged.
        map.put("query", query != null ? query : "");
        map.put("type", "");
        map.put("shopId", shopId);
        map.put("pageSort", pageSort);
        Api.getApiService().getCommodityList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<CommodityListBean>(getActivity()) {
                    @Override
                    public void onSuccess(CommodityListBean bean) {
                        // Late responses that arrive after isAlive() turns false are ignored.
                        if (!isAlive()) {
                            return;
                        }
                        if (bean == null) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            CommodityListBean.DataBean data = bean.getData();
                            if (data != null) {
                                List<CommodityListBean.DataBean.ListBean> list = data.getList();
                                // Null and empty lists are both passed as null, so quickPage gets
                                // a single form for "no rows"; non-200 codes and null data skip
                                // addData entirely.
                                if (list == null || list.size() <= 0) {
                                    quickPage.addData(null);
                                } else {
                                    quickPage.addData(list);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The message is toasted even when the fragment is no longer alive; only
                        // the quickPage update is guarded.
                        ToastUtils.showLong(msg);
                        if (isAlive()) {
                            quickPage.addData(null);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_new_upload:
                // Switches to newest-first and resets the price arrow to its neutral icon.
                pageSort = "posttimeh2l";
                tvNewUpload.setTextColor(Color.parseColor("#ff7717"));
                tvPrice.setTextColor(Color.parseColor("#666666"));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_dy_default_sort), null);
                quickPage.reload();
                break;
            case R.id.tv_price:
                tvNewUpload.setTextColor(Color.parseColor("#666666"));
                tvPrice.setTextColor(Color.parseColor("#ff7717"));
                if (isPrice) {//之前是从高到低，现在改为从低到高
                    pageSort = "pricel2h";
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_dy_up_sort), null);
                } else {//之前是从低到高，现在改为从高到低
                    pageSort = "priceh2l";
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_dy_down_sort), null);
                }
                // This works the same way as the other list: from isPrice false, a tap sends
                // priceh2l and sets isPrice true, and the next tap sends pricel2h. Newest-first
                // taps do not reset it.
                isPrice = !isPrice;
                quickPage.reload();
                break;
        }
    }
}
