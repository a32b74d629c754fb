/*
 * Shows a row of game tabs loaded from the server and, under it, one of two paged game lists
 * chosen by the selected tab's type. getNewTopList fills hotTabBeanList and the TabLayout.
 * Selecting a tab copies its filters into the fragment's fields, resets page to 1 and calls
 * getGameList (type 0) or getGameSecondList (any other type). Pull-to-refresh, load-more and the
 * empty view's reload all reuse the same page counter and type. Each list request records
 * listGeneration, so a reply that arrives after a newer page-1 request is ignored, and failures
 * hide both lists behind the error state in emptyView.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.transbuy.adapter.HomeGameNewAdapter;
import com.pelvador.pt.model.transbuy.adapter.TXZHomeGameNewAdapter;
import com.pelvador.pt.model.transbuy.bean.GameListBean;
import com.pelvador.pt.model.transbuy.bean.HomeGameListBean;
import com.pelvador.pt.model.transbuy.bean.HomeTabBean;
import com.pelvador.pt.model.transbuy.bean.HotTabBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.LoadingTip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeGameFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LoadingTip emptyView;
    @BindView(R.id.secondRecyclerView)
    XRecyclerView secondRecyclerView;


    private HomeGameNewAdapter homeGameAdapter;
    /**
     * Rows of the first list, handed to homeGameAdapter at creation; it is never reassigned, only
     * cleared and appended to in place, each change followed by notifyDataSetChanged.
     */
    private List<HomeGameListBean.DataBean> dataBeanList;
    /**
     * Page number of whichever list is showing, shared by both lists: set to 1 on tab change,
     * refresh and reload, and incremented before each load-more request.
     */
    private int page = 1;
    /**
     * Page size sent with both requests; for the first list a reply shorter than this marks the
     * end, e.g. 13 rows when 20 were asked for means no more pages.
     */
    private int size = 20;
    /**
     * gameName, gameId and gameType are filters copied from the selected tab and sent with the
     * next list request.
     */
    private String gameName;
    private String gameId;
    private int gameType;
    /**
     * Tabs in the same order as the TabLayout, so a tab's position indexes this list; the shown
     * code only appends to it.
     */
    private List<HotTabBean> hotTabBeanList;
    /**
     * Copied from the selected tab; 0 routes tab selection, refresh, load-more and reload to
     * getGameList, any other value to getGameSecondList.
     */
    private int type;//判断点击接口
    private TXZHomeGameNewAdapter txzHomeGameAdapter;
    private List<GameListBean.DataBean> dataBeanSecondList;
    /**
     * Sent as the pushType filter of the second list; it stays -1 because nothing in this class
     * reassigns it.
     */
    private int pushType = -1;
    /**
     * Bumped whenever either list is cleared for page 1, so replies to earlier requests are dropped.
     */
    private int listGeneration;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_home_game;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected void initView() {
        hotTabBeanList = new ArrayList<>();
        // The tab request starts before the lists and adapters exist; its reply is posted to the
        // main thread, so it is handled only after initView has finished.
        getNewTopList();
        dataBeanList = new ArrayList<>();
        homeGameAdapter = new HomeGameNewAdapter(getActivity(), dataBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(homeGameAdapter);
        dataBeanSecondList = new ArrayList<>();
        txzHomeGameAdapter = new TXZHomeGameNewAdapter(getActivity(), dataBeanSecondList);
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        secondRecyclerView.setAdapter(txzHomeGameAdapter);
        emptyView.setSamllEmpty();
        // The tab listener is registered here, before any tab is added, so the first tab added
        // later fires onTabSelected and loads its list.
        setClick();
    }

    /**
     * Requests one page of the first list, filtered by the selected tab, and appends it.
     */
    private void getGameList() {
        // A page-1 request starts a new generation and empties the list at once, so old rows
        // disappear while the request is in flight and any earlier reply is dropped.
        if (page == 1) {
            listGeneration++;
            dataBeanList.clear();
            homeGameAdapter.notifyDataSetChanged();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        params.put("gameName", gameName);
        params.put("pageNum", page);
        params.put("pageSize", size);
        params.put("gameType", gameType);
        // Load-more requests keep the current generation, so their replies are dropped only if a
        // page-1 request was made meanwhile.
        final int generation = listGeneration;
        Api.getApiService().getHomeGameList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<HomeGameListBean>(getActivity()) {
                    @Override
                    public void onSuccess(HomeGameListBean homeGameListBean) {
                        // Example: tab A's page 1 is sent with generation 5, then the user
                        // switches to tab B, which bumps it to 6; A's reply sees 5 != 6 and
                        // returns without touching the list.
                        if (!isAlive() || generation != listGeneration) {
                            return;
                        }
                        if (isAlive() && homeGameListBean != null && homeGameListBean.getCode() == 200) {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Ends both the pull and the load-more indicator, whichever one
                            // started this request.
                            recyclerView.refreshComplete();
                            recyclerView.loadMoreComplete();
                            if (homeGameListBean.getData() != null) {
                                dataBeanList.addAll(homeGameListBean.getData());
                                homeGameAdapter.notifyDataSetChanged();
                                if (homeGameListBean.getData().size() < size) {
                                    recyclerView.setNoMore(true);
                                }
                                // After appending, an empty list overall (page 1 returned nothing)
                                // shows tip state 4 over the list.
                                if (dataBeanList.size() <= 0) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    emptyView.setLoadingTip(4);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                }
                            } else {
                                // Null data also shows state 4, while the recycler stays visible
                                // with its indicators already ended.
                                emptyView.setLoadingTip(4);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A reply without code 200 is handled like a failure, with a fixed
                            // message.
                            onDataError("请求失败");
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures of a superseded request are ignored, matching the success path.
                        if (isAlive() && generation == listGeneration) {
                            onDataError(msg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    private void setClick() {

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change always restarts at page 1; that request bumps listGeneration, so
                // replies for the previous tab are dropped.
                page = 1;
                if (hotTabBeanList != null) {
                    gameName = hotTabBeanList.get(tab.getPosition()).getTabName();
                    gameType = hotTabBeanList.get(tab.getPosition()).getGameType();
                    gameId = hotTabBeanList.get(tab.getPosition()).getGameId();
                    // type is filled from the same server game type as gameType (see
                    // getNewTopList), and it picks the list here and in the loading listeners.
                    type = hotTabBeanList.get(tab.getPosition()).getType();
                    // Only the recycler for the chosen list is shown; the other is hidden but
                    // keeps its rows until its next page-1 request.
                    if (hotTabBeanList.get(tab.getPosition()).getType() == 0) {
                        getGameList();
                        homeGameAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        secondRecyclerView.setVisibility(View.GONE);
                    } else {
                        getGameSecondList();
                        // The second adapter is given the tab name along with the reload of its
                        // list.
                        txzHomeGameAdapter.setGameName(gameName);
                        txzHomeGameAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.GONE);
                        secondRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Both recyclers route by type, not by which recycler fired, so each listener loads
        // whichever list is current.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                if (type == 0) {
                    getGameList();
                    homeGameAdapter.notifyDataSetChanged();
                } else {
                    getGameSecondList();
                    txzHomeGameAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onLoadMore() {
                // page advances before the request, so the first load-more asks for page 2; such a
                // request does not clear the list.
                page++;
                if (type == 0) {
                    getGameList();
                    homeGameAdapter.notifyDataSetChanged();
                } else {
                    getGameSecondList();
                    txzHomeGameAdapter.notifyDataSetChanged();
                }
            }
        });
        secondRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                if (type == 0) {
                    getGameList();
                    homeGameAdapter.notifyDataSetChanged();
                } else {
                    getGameSecondList();
                    txzHomeGameAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onLoadMore() {
                page++;
                if (type == 0) {
                    getGameList();
                    homeGameAdapter.notifyDataSetChanged();
                } else {
                    getGameSecondList();
                    txzHomeGameAdapter.notifyDataSetChanged();
                }
            }
        });


        // Retrying from the error or empty state restarts at page 1 of the current tab's list,
        // or fetches the tabs again if none were loaded.
        emptyView.setOnReloadListener(new LoadingTip.onReloadListener() {
            @Override
            public void reload() {
                if (hotTabBeanList.isEmpty()) {
                    getNewTopList();
                    return;
                }
                page = 1;
                if (type == 0) {
                    getGameList();
                    homeGameAdapter.notifyDataSetChanged();
                } else {
                    getGameSecondList();
                    txzHomeGameAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Fetches the tab definitions with empty params and builds one custom tab per entry.
     */
    public void getNewTopList() {
        HashMap<String, Object> params = new HashMap<>();
        Api.getApiService().getNewHomeTab(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<HomeTabBean>(getActivity()) {
                    @Override
                    public void onSuccess(HomeTabBean homeTabBean) {
                        if (isAlive() && homeTabBean != null && homeTabBean.getCode() == 200) {
                            if (homeTabBean.getData() != null) {
                                // Each entry's game type fills both the type and the gameType of
                                // its tab.
                                for (int i = 0; i < homeTabBean.getData().size(); i++) {
                                    HotTabBean hotTabBean = new HotTabBean();
                                    hotTabBean.setTabName(homeTabBean.getData().get(i).getGameName());
                                    hotTabBean.setType(homeTabBean.getData().get(i).getGameType());
                                    hotTabBean.setGameId(homeTabBean.getData().get(i).getGameId());
                                    hotTabBean.setGameType(homeTabBean.getData().get(i).getGameType());
                                    hotTabBeanList.add(hotTabBean);
                                }
                                for (int i = 0; i < hotTabBeanList.size(); i++) {
                                    // Material TabLayout selects the first tab added to an empty
                                    // layout, which fires the listener from setClick and loads
                                    // that tab's list; hotTabBeanList is filled beforehand, so the
                                    // listener can index it.
                                    tabLayout.addTab(tabLayout.newTab());
                                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                                    if (tab != null) {
                                        tab.setCustomView(R.layout.home_tab_layout);
                                        // The label of each tab is set on tv_txt inside the
                                        // home_tab_layout custom view.
                                        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_txt);
                                        textView.setText(hotTabBeanList.get(i).getTabName());
                                    }
                                }

                            } else {
                                // Null tab data only shows a toast; no tabs are added, so no list
                                // is loaded.
                                ToastUtil.showToast("暂无数据");
                            }
                        } else {
                            ToastUtil.showToast("请求失败");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed tab request shows the error state; reload then retries the tab
                        // request, because hotTabBeanList is still empty.
                        onDataError(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Requests one page of the second list with the user's token, the tab name and mostly fixed
     * filter values, then appends it; generation handling matches getGameList.
     */
    private void getGameSecondList() {
        if (page == 1) {
            listGeneration++;
            dataBeanSecondList.clear();
            txzHomeGameAdapter.notifyDataSetChanged();
        }
        // The token is read again for every request.
        String token = TokenUtils.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("fromType", "tanxinzhu");
        params.put("gamename", gameName);
        params.put("gameos", "全部");
        params.put("typeId", 0);
        params.put("commType", "全部");
        params.put("gameserver", "");
        params.put("sort", "");
        // This request uses the keys pageNo and gamename, where the first list uses pageNum and
        // gameName.
        params.put("pageNo", page);
        params.put("pageSize", size);
        params.put("keySearch", "");
        params.put("platformType", "");
        params.put("startPrice", "");
        params.put("endPrice", "");
        params.put("pushType", pushType);
        params.put("zuhaoFlag", 0);
        final int generation = listGeneration;
        Api.getApiService().getGameList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<GameListBean>(getActivity()) {
                    @Override
                    public void onSuccess(GameListBean homeGameListBean) {
                        if (!isAlive() || generation != listGeneration) {
                            return;
                        }
                        if (isAlive() && homeGameListBean != null && homeGameListBean.getCode() == 200) {
                            emptyView.setVisibility(View.GONE);
                            secondRecyclerView.setVisibility(View.VISIBLE);
                            secondRecyclerView.refreshComplete();
                            secondRecyclerView.loadMoreComplete();
                            if (homeGameListBean.getData() != null) {
                                dataBeanSecondList.addAll(homeGameListBean.getData());
                                txzHomeGameAdapter.notifyDataSetChanged();
                                // Unlike the first list, the end is reached only when a page comes
                                // back empty, so a page of 13 rows still allows another load-more.
                                if (homeGameListBean.getData().size() <= 0) {
                                    secondRecyclerView.setNoMore(true);
                                }
                                if (dataBeanSecondList.size() <= 0) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    emptyView.setLoadingTip(4);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                }
                            } else {
                                emptyView.setLoadingTip(4);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            onDataError("请求失败");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (isAlive() && generation == listGeneration) {
                            onDataError(msg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }


    /**
     * Shows msg as a toast and replaces both lists with tip state 3 without clearing them; a later
     * successful reply makes its recycler visible again.
     */
    public void onDataError(String msg) {
        ToastUtil.showToast(msg);
        // The view updates are wrapped so that an exception from them is printed instead of
        // propagated.
        try {
            recyclerView.setVisibility(View.GONE);
            secondRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setLoadingTip(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
