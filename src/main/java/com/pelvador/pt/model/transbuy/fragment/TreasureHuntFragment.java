package com.pelvador.pt.model.transbuy.fragment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.base.BaseFragmentActivity;
import com.pelvador.pt.model.home.adapter.HomeTopAdapter;
import com.pelvador.pt.model.home.bean.HomeTopListBean;
import com.pelvador.pt.model.home.bean.List4HomeBean;
import com.pelvador.pt.model.msg.bean.MessageNumBean;
import com.pelvador.pt.model.msg.fragment.MsgListFragment;
import com.pelvador.pt.model.transbuy.adapter.HomeGameListAdapter;
import com.pelvador.pt.model.transbuy.adapter.JYZtabAdapter2;
import com.pelvador.pt.model.transbuy.bean.GameEvaluateListBean;
import com.pelvador.pt.model.transbuy.bean.GameList;
import com.pelvador.pt.model.transbuy.bean.GameListBean;
import com.pelvador.pt.model.transbuy.weight.Home4ViewLayout;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.qiuickpage.QuickPage2;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 寻宝
 */
public class TreasureHuntFragment extends BaseFragment {


    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HomeTopAdapter homeTopAdapter;

    private List<HomeTopListBean.DataBean> dataBeanList = new ArrayList<>();

    private int page = 1;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.activity_title)
    TextBannerView activityTitle;

    @BindView(R.id.gonggao_relayout)
    RelativeLayout gonggaoRelayout;
    @BindView(R.id.home4view)
    Home4ViewLayout home4view;

    @BindView(R.id.iv_top)
    ImageView ivTop;

    @BindView(R.id.recycle)
    RecyclerView recycler_list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private HomeGameListAdapter homeGameListAdapter;

    @BindView(R.id.empty_view)
    LoadingTip2 emptyView;

    @BindView(R.id.recycle_tab)
    RecyclerView recycle_tab;

    private List<GameEvaluateListBean.DataBean> allGameDataList = new ArrayList<>();
    private List<GameList.DataBean> tabList = new ArrayList<>();
    private QuickPage2 quickPage;

    @BindView(R.id.iv_dian)
    ImageView ivDian;
    @BindView(R.id.iv_read_point)
    ImageView iv_read_point;
    private String gameName;
    private String currentGameName = "";


    @Override
    protected int getResLayout() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }


    @Override
    protected void initView() {
        setHasBar(toolbarLayout);
        homeTopAdapter = new HomeTopAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(homeTopAdapter);
        getTopGameList();
        initAdapter();
        getList4Home();
        setClick();
        getMessageNum();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setClick() {
        if (null != homeTopAdapter) {
            homeTopAdapter.setOnClickListener(new HomeTopAdapter.OnClickListener() {
                @Override
                public void onScreenClick(String screenName, String screenType) {
                    AgentWebActivity.loadUrlAddToken("http://www.gamemall.example/app/index.html#/gameshoplist");
                }
            });
        }

        ivDian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseFragmentActivity.startActivity(getActivity(), MsgListFragment.class);
            }
        });
    }

    private void initAdapter() {
        homeGameListAdapter = new HomeGameListAdapter();
        //自动回调onLoadMore
        refreshLayout.setEnableAutoLoadMore(true);
        emptyView.setEmptyLogRs(R.drawable.no_data_new1);
        emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1);
        emptyView.setEmptyText("暂无数据~");

        quickPage = QuickPage2.with(getActivity()).bindRecyclerView(recycler_list)
                .setPageSize(10).setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)).bindRefreshView(refreshLayout).setLoadTip(emptyView)
                //底部上拉加载
                .setRefresh(false)
                .setPullLoadMore(true)
                .setPageUnusual(true)
                .setAdapter(homeGameListAdapter)
                .setAutoLoad(false)
                .setOnLoadingListener(new QuickPage2.OnLoadingListener() {
                    @Override
                    public void load(int index) {
                        getData(index);
                    }
                }).build();
        quickPage.reload();
    }

    private void initTabView(List<HomeTopListBean.DataBean> tabList2) {
        tabList.clear();
        for (int i = 0; i < tabList2.size(); i++) {
            String gameName2 = tabList2.get(i).getGameName();
            GameList.DataBean dataBean = new GameList.DataBean();
            dataBean.setGameName(gameName2);
            tabList.add(dataBean);
        }

        JYZtabAdapter2 jyZtabAdapter = new JYZtabAdapter2(tabList);
        jyZtabAdapter.setCurrentPosition(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);//HORIZONTAL表示水平横线。
        recycle_tab.setLayoutManager(linearLayoutManager);
        recycle_tab.setAdapter(jyZtabAdapter);
        jyZtabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (tabList.size() > position) {
                    currentGameName = tabList.get(position).getGameName();
                }
                jyZtabAdapter.setCurrentPosition(position);
                jyZtabAdapter.notifyDataSetChanged();
                quickPage.reload();

            }
        });
        currentGameName = tabList.get(0).getGameName();
        quickPage.reload();
    }

    public void getTopGameList() {
        Api.getApiService().getHomeTopList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<HomeTopListBean>(getActivity()) {
                    @Override
                    public void onSuccess(HomeTopListBean response) {
                        if (isAlive() && response != null && response.getCode() == 200) {
                            if (response.getData() != null) {
                                List<HomeTopListBean.DataBean> data = response.getData();
                                initTabView(data);

                                if (data.size() >= 9) {
                                    for (int i = 0; i < 9; i++) {
                                        dataBeanList.add(response.getData().get(i));
                                    }
                                }

                                HomeTopListBean.DataBean dataBean = new HomeTopListBean.DataBean();
                                dataBean.setGameName("全部");
                                dataBeanList.add(dataBean);

                                homeTopAdapter.setNewData(dataBeanList);
                            }

                        } else {
                            ToastUtil.showToast("请求失败");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    List<String> titles = new ArrayList<>();
    List<String> urls = new ArrayList<>();

    private void getList4Home() {
        String token = (String) SpUtils.get(MyApplication.instance,
                "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("isApp", true);
        map.put("fromType", "tanxinzhu");
        Api.getApiService().getList4Home(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<List4HomeBean>(getActivity()) {
                    @Override
                    public void onSuccess(List4HomeBean response) {
                        if (!isAlive()) {
                            return;
                        }
                        if (response != null && response.getCode() == 200) {
                            List<List4HomeBean.DataBean> data = response.getData();
                            for (int i = 0; i < data.size(); i++) {
                                List4HomeBean.DataBean dataBean = data.get(i);
                                String title = dataBean.getTitle();
                                String url = dataBean.getUrl();
                                titles.add(title);
                                urls.add(url);
                            }

                            activityTitle.setDatas(titles);
                            activityTitle.setItemOnClickListener(new ITextBannerItemClickListener() {
                                @Override
                                public void onItemClick(String text, int position) {
                                    AgentWebActivity.loadUrlAddToken(urls.get(position));
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    private void getAllSFShopGames() {
        String token = (String) SpUtils.get(getActivity(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("token", token);
        stringObjectMap.put("fromType", "tanxinzhu");
        stringObjectMap.put("isApp", true);
        Api.getApiService()
                .getSelectGameListSY(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<GameEvaluateListBean>(getActivity()) {
                    @Override
                    public void onSuccess(GameEvaluateListBean response) {
                        if (!isAlive()) {
                            return;
                        }
                        if (response != null) {
                            if (response.getCode() == 200) {
                                allGameDataList.clear();
                                List<GameEvaluateListBean.DataBean> data = response.getData();
                                if (data != null && data.size() > 0) {
                                    allGameDataList.addAll(data);
                                }
                            } else {
                                ToastUtil.showToast(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("chsh", "getAllSFShopGames ======== " + msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void getData(int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", (String) SpUtils.get(MyApplication.instance,
                "com.xunbao.txzlink_prefs", "short_token", ""));
        map.put("fromType", "tanxinzhu");
        map.put("gamename", currentGameName);
        map.put("pageNo", pageIndex);
        map.put("pageSize", 10);
        map.put("pushType", "-1");

        Api.getApiService().getGameListHome(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallback<GameListBean>() {
                    @Override
                    public void onSuccess(GameListBean response) {
                        if (!isAlive()) {
                            return;
                        }
                        if (response != null) {
                            if (response.getCode() == 200) {
                                List<GameListBean.DataBean> dataBeans = response.getData();
                                quickPage.addData(dataBeans);
                                if (homeGameListAdapter.getData().isEmpty()) {
                                    quickPage.finish(4);
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (!isAlive()) {
                            return;
                        }
                        if (homeGameListAdapter.getData().isEmpty()) {
                            quickPage.finish(4);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void getMessageNum() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", (String) SpUtils.get(getContext(),
                "com.xunbao.txzlink_prefs", "short_token", ""));
        map.put("fromType", "tanxinzhu");
        Api.getApiService().getMessageNum(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MessageNumBean>() {
                    @Override
                    public void onSuccess(MessageNumBean response) {
                        if (!isAlive()) {
                            return;
                        }
                        if (response != null && response.getCode() == 200) {
                            MessageNumBean.DataBean data = response.getData();
                            if (data != null) {
                                int msgNum = data.getNoticeUnreadMsg();
                                if (iv_read_point != null) {
                                    if (msgNum > 0) {
                                        iv_read_point.setVisibility(View.VISIBLE);
                                    } else {
                                        iv_read_point.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

}
