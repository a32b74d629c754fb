/*
 * Shows one shop's items for a single game as a paged, pull-to-refresh list, with a search query
 * and two sort buttons feeding the same request. initView reads the game and shop from the
 * fragment arguments, then initAdapter wires a QuickPage to the RecyclerView, refresh layout and
 * empty view and calls reload. QuickPage calls loadPage with each page number, and the response is
 * appended through quickPage.addData. searcheData and onClick change query or pageSort and then
 * call reload, so every later page request carries the current search and sort.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.transbuy.adapter.DianpuGameItemDetailAdapter;
import com.pelvador.pt.model.transbuy.bean.ShopCommDetialBean;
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

public class DianPuDetailListFragment extends BaseFragment implements View.OnClickListener {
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
    private QuickPage quickPage;
    private DianpuGameItemDetailAdapter adapter;
    /**
     * query stays null until searcheData is called; loadPage sends it as an empty string in that
     * case.
     */
    private String query, gameName;
    private int gameType;
    private long shopId;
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
        // Arguments must be set before the view is built, since the bundle is used without a null
        // check; a missing gameName stays null, and a missing gameType or shopId falls back to 0.
        Bundle bundle = getArguments();
        gameName = bundle.getString("gameName");
        gameType = bundle.getInt("gameType",0);
        shopId = bundle.getLong("shopId",0);
        // initAdapter runs before the listeners are attached, so quickPage already exists when a
        // sort button is first tapped.
        initAdapter();
        tvNewUpload.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initAdapter() {
        adapter = new DianpuGameItemDetailAdapter();
        emptyView.setEmptyLogRs(R.drawable.no_data_leitai);
        emptyView.setEmptyText("暂无数据");
        quickPage = QuickPage.with(getActivity())
                .bindRecyclerView(recyclerView)
                .setPageSize(10)
                .bindRefreshView(refreshLayout)
                .setLoadTip(emptyView)
                .setPullLoadMore(true)
                .setPageUnusual(true)
                .setAdapter(adapter)
                .setAutoLoad(true)
                .setOnLoadingListener(new QuickPage.OnLoadingListener() {
                    @Override
                    public void load(int curPage) {
                        loadPage(curPage);
                    }
                })
                .build();
        // Requests data right after the builder returns, using query and pageSort as they stand at
        // that point (null query, empty sort).
        quickPage.reload();
    }

    public void searcheData(String query) {
        this.query = query;
        // The field is stored before reloading because loadPage reads it when it builds each
        // request.
        quickPage.reload();
    }

    private void loadPage(final int curPage) {
        // The token is read on every page request; an absent preference yields the empty-string
        // default, which is still sent.
        String token = (String) SpUtils.get(getActivity(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", curPage);
        // Kept equal to setPageSize(10) in initAdapter; change both together.
        map.put("pageSize", 10);
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("gameType", gameType);
        String q = "";
        if (!TextUtils.isEmpty(query)) {
            q = query;
        }
        map.put("query", q);
        map.put("shopId", shopId);
        map.put("gameName", gameName);
        // An empty pageSort is sent until one of the sort buttons is tapped.
        map.put("pageSort", pageSort);
        Api.getApiService().getShopDetailCommList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<ShopCommDetialBean>(getActivity()) {
                    @Override
                    public void onSuccess(ShopCommDetialBean bean) {
                        // Responses that arrive when isAlive() is false are dropped before any
                        // view is touched.
                        if (!isAlive()) {
                            return;
                        }
                        if (bean == null) {
                            return;
                        }
                        // Only code 200 with non-null data reaches the list; other codes return
                        // without any call on quickPage.
                        if (bean.getCode() == 200) {
                            ShopCommDetialBean.DataBean data = bean.getData();
                            if (data != null) {
                                List<ShopCommDetialBean.DataBean.ListBean> list = data.getList();
                                quickPage.addData(list);
                                // The check is on the adapter's whole data, not on this page: an
                                // empty first page leads to finish(4), while an empty page 3 after
                                // 20 rows leaves the list as it is.
                                if (adapter.getData().isEmpty()) {
                                    quickPage.finish(4);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Any exception from finish(3) is only printed, so it does not propagate
                        // out of this callback.
                        try {
                            quickPage.finish(3);
                        } catch (Exception e) {
                            e.printStackTrace();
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
                // Newest-first replaces any price sort, greys the price label and resets its arrow
                // to the neutral icon.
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
                // Starting with isPrice false, the first tap sends priceh2l with the down arrow
                // and sets isPrice true; the second tap sends pricel2h with the up arrow. Tapping
                // the newest button in between leaves isPrice unchanged, so the alternation
                // resumes where it stopped.
                isPrice = !isPrice;
                quickPage.reload();
                break;
        }
    }
}
