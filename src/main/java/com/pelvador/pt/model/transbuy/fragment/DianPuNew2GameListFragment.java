/*
 * Shows a paged list of shops for one game, fetched from getShopListWith3Comms, with a search
 * query and two sort controls. initView resets the sort state, reads gameName and gameType from
 * the arguments and calls initAdapter, which builds a QuickPage2, switches sort to up-time and
 * calls reload. QuickPage2 then calls loadPage for each page, and results come back through
 * quickPage.addData. The count control toggles between two count orders, the up-time control
 * selects uptimeh2l, and goSearch or clearSearch change the query, while selectText keeps the two
 * labels' colours in line with the active sort.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.transbuy.adapter.Dianpu3GameItemAdapter;
import com.pelvador.pt.model.transbuy.bean.ShopCommList3Bean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.qiuickpage.QuickPage2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DianPuNew2GameListFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LoadingTip2 emptyView;
    @BindView(R.id.tv_shangjia)
    TextView tv_shangjia;
    @BindView(R.id.tv_shangpin)
    TextView tv_shangpin;
    @BindView(R.id.img_num_fangxiang)
    ImageView img_num_fangxiang;
    @BindView(R.id.img_uptime_fangxiang)
    ImageView img_uptime_fangxiang;
    @BindView(R.id.ll_uptime_view)
    LinearLayout ll_uptime_view;
    @BindView(R.id.ll_num_view)
    LinearLayout ll_num_view;
    private QuickPage2 quickPage;
    private Dianpu3GameItemAdapter adapter;
    private String query, gameName;
    private int gameType;
    /**
     * numUp records which count order was chosen last; it decides the next order when the count
     * control is tapped.
     */
    private boolean numUp = false;
    /**
     * sort is the value sent as the sort parameter. initView and initAdapter both assign it, and
     * the value left by initAdapter, uptimeh2l, is the one the first page uses.
     */
    private String sort = "commcounth2l";
    private String currentSort = "commcountl2h";

    public static void start(Context context) {
        context.startActivity(new Intent(context, DianPuNew2GameListFragment.class));
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_dianpu_new_allgame_list;
    }

    @Override
    protected void initView() {
        // Resetting here means a recreated view starts with the count toggle back at its first
        // state.
        numUp = false;
        sort = "commcounth2l";
        Bundle bundle = getArguments();
        gameName = bundle.getString("gameName");
        gameType = bundle.getInt("gameType", 0);
        initAdapter();
        ll_num_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting from numUp false, the first tap sends commcountl2h with the up arrow
                // and sets numUp true; the next tap sends commcounth2l with the down arrow. Taps
                // on the up-time control touch neither numUp nor the arrow image.
                if (numUp) {
                    sort = "commcounth2l";
                    img_num_fangxiang.setImageResource(R.drawable.gray_sanjiao_down);
                } else {
                    sort = "commcountl2h";
                    img_num_fangxiang.setImageResource(R.drawable.gray_sanjiao_up);
                }
                selectText(sort);
                numUp = !numUp;
                quickPage.reload();
            }
        });
        ll_uptime_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is always descending by up time; selecting it twice just reloads the same
                // order.
                sort = "uptimeh2l";
                selectText(sort);
                quickPage.reload();
            }
        });
    }

    /**
     * The parameter shadows the currentSort field, so only the argument decides the colours; a
     * value outside the four cases leaves both labels unchanged.
     */
    private void selectText(String currentSort) {
        switch (currentSort) {
            case "commcounth2l":
            case "commcountl2h":
                tv_shangpin.setTextColor(Color.parseColor("#fc822d"));
                tv_shangjia.setTextColor(Color.parseColor("#292929"));
                break;
            case "uptimeh2l":
            case "uptimel2h":
                tv_shangpin.setTextColor(Color.parseColor("#292929"));
                tv_shangjia.setTextColor(Color.parseColor("#fc822d"));
                break;
        }
    }

    private void initAdapter() {
        // The adapter takes gameType, so initView must read the arguments before this runs.
        adapter = new Dianpu3GameItemAdapter(gameType);
        emptyView.setEmptyLogRs(R.drawable.no_data_new1);
        emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1);
        emptyView.setEmptyText("暂无数据~");
        quickPage = QuickPage2.with(getActivity())
                .bindRecyclerView(recyclerView)
                .setPageSize(10)
                .bindRefreshView(refreshLayout)
                .setLoadTip(emptyView)
                .setPullLoadMore(true)
                .setPageUnusual(true)
                .setAdapter(adapter)
                .setAutoLoad(false)
                .setOnLoadingListener(new QuickPage2.OnLoadingListener() {
                    @Override
                    public void load(int curPage) {
                        loadPage(curPage);
                    }
                })
                .build();
        // Overrides the count sort set in initView, so the list opens sorted by up time with the
        // up-time label highlighted before the first reload.
        sort = "uptimeh2l";
        selectText(sort);
        quickPage.reload();
    }

    /**
     * Only clears the stored query; nothing reloads until goSearch, a sort tap or another reload.
     */
    public void clearSearch(){
        query="";
    }

    public void goSearch(String query) {
        this.query = query;
        // goSearch may be called before initView has built quickPage; in that case the query is
        // only stored and is read by loadPage after the reload in initAdapter.
        if (quickPage != null)
            quickPage.reload();
    }

    private void loadPage(final int curPage) {
        String token = (String) SpUtils.get(getActivity(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", curPage);
        map.put("pageSize", 10);
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("gameType", gameType);
        map.put("gameName", gameName);
        map.put("sort", sort);//commcounth2l/commcountl2h 按商品数, uptimeh2l 按上架时间
        String q = "";
        // A null or empty query is sent as an empty string.
        if (!TextUtils.isEmpty(query)) {
            q = query;
        }
        map.put("query", q);
        Api.getApiService().getShopListWith3Comms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ShopCommList3Bean>() {
                    @Override
                    public void onSuccess(ShopCommList3Bean bean) {
                        if (!isAlive()) {
                            return;
                        }
                        if (bean == null) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            ShopCommList3Bean.DataBean data = bean.getData();
                            if (data != null) {
                                List<ShopCommList3Bean.DataBean.ListBean> list = data.getList();
                                quickPage.addData(list);
                                // This compares the adapter's total rows, so finish(4) runs when
                                // the list is still empty after this page, as with an empty first
                                // page. It does not run when a later page comes back empty.
                                if (adapter.getData().isEmpty()) {
                                    quickPage.finish(4);
                                }
                            }
                        } else {
                            // Non-200 codes end loading with finish(4) and toast the response's
                            // msg.
                            quickPage.finish(4);
                            ToastUtil.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed request uses the same finish(4) as an empty result, and any
                        // exception from it is only printed.
                        try {
                            quickPage.finish(4);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
