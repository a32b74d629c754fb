/*
 * Lists goods for one game in a paged RecyclerView and sends the commId from the arguments as a
 * filter. QuickPage2 handles the paging. initAdapter configures it with the adapter, refresh
 * layout and empty view, registers getList as the page loader and calls reload. getList sends the
 * query on an IO thread. On the main thread, it passes the results to quickPage, or ends loading
 * with finish(4) on an error or when nothing has loaded. quickPage and gameListAdapter are built
 * once in initView and used by every later response.
 */
package com.pelvador.pt.model.details.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.transbuy.adapter.GameListNewAdapter;
import com.pelvador.pt.model.transbuy.bean.GameListNewBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.JsonUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.qiuickpage.QuickPage2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopLikenessFragment extends BaseFragment {
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LoadingTip2 emptyView;


    /**
     * Pager shared by initAdapter and every getList callback; it is created in initAdapter, so
     * getList must not run before initView.
     */
    private QuickPage2 quickPage;
    private GameListNewAdapter gameListAdapter;
    private String gameName;
    private String commId;


    @Override
    protected int getResLayout() {
        return R.layout.fragment_ship_likeness;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // The argument keys are "gameName" and "commId" exactly; other spellings leave these
        // fields null.
        gameName=bundle.getString("gameName");
        commId=bundle.getString("commId");
        initAdapter();
    }

    /**
     * 列表
     */
    private void initAdapter() {
        gameListAdapter = new GameListNewAdapter();
        gameListAdapter.setGameName(gameName);
        //数据视图
        emptyView.setEmptyLogRs(R.drawable.no_data_new1);
        emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1);
        emptyView.setEmptyText("暂无数据~");
        //快速分页
        quickPage = QuickPage2.with(getActivity())
                .bindRecyclerView(recyclerView)
                .setPageSize(10)
                .bindRefreshView(refreshLayout)
                .setLoadTip(emptyView)
                .setPullLoadMore(true)
                .setPageUnusual(true)
                .setRefresh(false)
                .setAdapter(gameListAdapter)
                .setAutoLoad(false)
                .setOnLoadingListener(new QuickPage2.OnLoadingListener() {
                    @Override
                    public void load(int page) {
                        getList(page);
                    }
                }).build();
        // Starts the pager; getList is only reached through the load callback registered above.
        quickPage.reload();
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }



    /**
     * page comes from the pager's load callback and is sent as pageNo. pageSize stays at 10 for
     * every page.
     */
    public void getList(int page) {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("gamename", gameName);
        map.put("typeId", 0);
        map.put("commType", "全部");
        map.put("commIdFilter", commId);
        map.put("sort", "0");
        map.put("pageNo", page);
        // pageSize is sent as the string "10", while typeId, zuhaoFlag and commPropertyType are
        // sent as ints.
        map.put("pageSize", "10");
        map.put("keySearch", "");
        map.put("keywordSearch", "");
        map.put("platformType", "");
        map.put("pushType", "");
        map.put("zuhaoFlag", 0);
        map.put("commPropertyType", 0);
        // Logs the full request map as JSON before sending it.
        Log.e("GameDetailPresenter", JsonUtils.getString(map));
        Api.getApiService().getGameListNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GameListNewBean>() {
                    @Override
                    public void onSuccess(GameListNewBean bean) {
                        // When isAlive reports false, the response is dropped before it touches
                        // quickPage or any view.
                        if (!isAlive()) {
                            return;
                        }
                        // A null bean leaves quickPage untouched: no data is added and finish is
                        // not called.
                        if (bean!=null){
                            if (bean.getCode() == 200) {
                                List<GameListNewBean.DataBean> list = bean.getData();
                                quickPage.addData(list);
                                // Checks the adapter's total data after adding, so finish(4) runs
                                // only when nothing has loaded at all, for example when the first
                                // page returns zero items. An empty later page keeps the earlier
                                // items.
                                if (gameListAdapter.getData().isEmpty()) {
                                    quickPage.finish(4);
                                }
                            } else {
                                quickPage.finish(4);
                                ToastUtil.showToast(bean.getMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                        // The try/catch stops an exception from finish(4) from leaving the
                        // callback; it is printed instead.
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
