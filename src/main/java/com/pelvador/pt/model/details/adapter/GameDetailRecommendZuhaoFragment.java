/*
 * Shows a paged list of game listings for the game named in the fragment arguments, filling a
 * GameListNewAdapter through a QuickPage2 pager. initView reads the arguments and then calls
 * initAdapter, which builds the pager around the recycler, refresh layout and empty view and calls
 * reload. The pager's load callback passes its current page to getList. getList sends a form map
 * to getGameListNew on an IO thread and, back on the main thread, either appends the returned rows
 * to the pager or calls finish(4) when nothing has loaded or the call fails.
 */
package com.pelvador.pt.model.details.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.transbuy.adapter.GameListNewAdapter;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.model.transbuy.bean.GameListBean;
import com.pelvador.pt.model.transbuy.bean.GameListNewBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.qiuickpage.QuickPage2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏详情-相同游戏推荐-租号
 */
public class GameDetailRecommendZuhaoFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LoadingTip2 emptyView;
    private GameListNewAdapter gameListAdapter;
    private int page = 1;
    private int size = 10;
    private List<String> searchKeyList;
    private QuickPage2 quickPage;
    private String gamename;
    private GameDetailBean gameDetailBean;
    private List<GameListBean.DataBean> dataBeanList;

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_game_detail_image_zuhao;
    }

    @Override
    protected void initView() {
        // The fragment must be created with an arguments Bundle; without one getArguments returns
        // null and the next line throws a NullPointerException.
        Bundle bundle = getArguments();
        gamename = bundle.getString("gamename");
        gameDetailBean = bundle.getParcelable("gameDetailBean");
        dataBeanList = new ArrayList<>();
        initAdapter();
    }

    private void initAdapter() {
        // The game name reaches the adapter before any page is requested, so every row it binds
        // sees it.
        gameListAdapter = new GameListNewAdapter();
        gameListAdapter.setGameName(gamename);
        // Sets the placeholder image, loading image and empty text of the tip view that is handed
        // to the pager below as its load tip.
        emptyView.setEmptyLogRs(R.drawable.no_data_new1);
        emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1);
        emptyView.setEmptyText("暂无数据~");

        // The page size of 20 here matches the "pageSize" value sent in getList, so keep the two
        // in step. Pull-to-load-more, refresh and auto-load are all set to false on this pager.
        quickPage = QuickPage2.with(getActivity()).bindRecyclerView(recyclerView)
                .setPageSize(20).bindRefreshView(refreshLayout).setLoadTip(emptyView).setPullLoadMore(false)
                .setPageUnusual(true).setRefresh(false).setAdapter(gameListAdapter).setAutoLoad(false)
                .setOnLoadingListener(new QuickPage2.OnLoadingListener() {
                    @Override
                    public void load(int currPage) {
                        // Forwards the pager's page number unchanged, so the first request sends
                        // whatever page number the pager starts from.
                        getList(currPage);
                    }
                }).build();

        // Starts loading through the pager, which reaches getList through the listener above.
        quickPage.reload();
    }

    /**
     * 商品列表数据
     *
     * @param page
     */
    public void getList(int page) {
        // Reads the stored short token, falling back to an empty string when none is saved, so the
        // request is still sent without one.
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("gamename", gamename);//游戏名称
        map.put("typeId", 0);//游戏类型
        map.put("sort", "0");//商品排序
        // pageNo comes from the pager, while pageSize is the fixed string "20" matching
        // setPageSize(20) above.
        map.put("pageNo", page);//页码
        map.put("pageSize", "20");//每页数量
        map.put("platformType", "");
        map.put("zuhaoFlag", 0);
        map.put("commPropertyType", 6);

        // The request runs on Schedulers.io and the callback on the Android main thread, so the
        // adapter and pager are touched directly inside it.
        Api.getApiService().getGameListNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GameListNewBean>() {
                    @Override
                    public void onSuccess(GameListNewBean model) {
                        // A response that arrives while isAlive is false, or a null model, is
                        // dropped without calling finish.
                        if (isAlive()) {
                            if (model != null) {
                                if (model.getCode() == 200) {
                                    List<GameListNewBean.DataBean> list = model.getData();
                                    // The search keys go to the adapter before addData, so the
                                    // rows added next are bound with the current keys.
                                    searchKeyList = model.getSearchKeyList();
                                    gameListAdapter.setSearchKeyList(searchKeyList);
                                    quickPage.addData(list);
                                    // This checks the adapter's whole data set, not only this
                                    // page. finish(4) is therefore called only when no rows have
                                    // loaded at all, for example when the first page returns zero
                                    // items.
                                    if (gameListAdapter.getData().isEmpty()) {
                                        quickPage.finish(4);
                                    }
                                } else {
                                    // Any code other than 200 also calls finish(4) and shows the
                                    // server's message.
                                    quickPage.finish(4);
                                    ToastUtil.showToast(model.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                        // Here finish is wrapped in try/catch, unlike in onSuccess, so an
                        // exception it throws is printed instead of leaving the failure callback.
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
