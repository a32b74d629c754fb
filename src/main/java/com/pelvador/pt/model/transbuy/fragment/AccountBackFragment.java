/*
 * Shows a horizontal strip of game tabs above a paged list of accounts, plus a scrolling text
 * banner, and opens AccountDSHSDialog from the title's right text. Startup runs three steps.
 * initAdapter builds the QuickPage2 pager. getAllSFShopGames fetches the game list whose names
 * become the tabs. getGameDisplayRecordsV2 fills the banner. Choosing a tab stores its name in
 * currentGameName and reloads the pager. The pager's load listener calls getData with a page
 * number, and getData sends currentGameName, so the rows follow the selected tab. Each success
 * callback checks isAlive() before touching views.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.dynamic.ui.DynamicHomeActivity;
import com.pelvador.pt.model.home.bean.List4HomeBean;
import com.pelvador.pt.model.transbuy.adapter.CZZHListAdapter;
import com.pelvador.pt.model.transbuy.adapter.JYZtabAdapter2;
import com.pelvador.pt.model.transbuy.bean.GameEvaluateListBean;
import com.pelvador.pt.model.transbuy.bean.GameList;
import com.pelvador.pt.model.transbuy.bean.LookAccountV2Bean;
import com.pelvador.pt.model.transbuy.dialog.AccountDSHSDialog;
import com.pelvador.pt.model.transbuy.weight.HuiShouTopView;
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

public class AccountBackFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.huishoutop_view)
    HuiShouTopView huishoutop_view;
    @BindView(R.id.activity_title)
    TextBannerView activity_title;
    @BindView(R.id.recycle_tab)
    RecyclerView recycle_tab;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LoadingTip2 emptyView;
    /**
     * This list holds the games from the last code-200 game-list reply, is cleared on each such
     * reply, and is the only source of tab names.
     */
    private List<GameEvaluateListBean.DataBean> allGameDataList = new ArrayList<>();//全部游戏数据
    private List<GameEvaluateListBean.DataBean> gameDataList = new ArrayList<>();
    /**
     * The list holds one GameList.DataBean per entry of allGameDataList, in the same order, so a
     * tab position indexes both lists.
     */
    private List<GameList.DataBean> tabList = new ArrayList<>();
    /**
     * The value is null until the game list arrives and is set only from tabList. getData sends it
     * as gameName.
     */
    private String currentGameName;//当前选中游戏名称
    private QuickPage2 quickPage;
    private CZZHListAdapter czzhListAdapter;
    /**
     * Banner texts are appended by getGameDisplayRecordsV2 and are never cleared in this class.
     */
    List<String> titles = new ArrayList<>();
    List<String> urls = new ArrayList<>();
    private String rank_type = "1";

    @Override
    protected int getResLayout() {
        return R.layout.activity_account_back;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected void initView() {
        initAdapter();
        getAllSFShopGames();
        getGameDisplayRecordsV2();
        tv_right_text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tv_right_text is registered with this listener. Any other id falls through without
        // action.
        switch (v.getId()) {
            case R.id.tv_right_text:
                new AccountDSHSDialog(getActivity()).showDialog();
                break;
        }
    }

    private void initAdapter() {
        // The adapter is created before the pager so that the same instance goes to setAdapter and
        // later receives the selected game name.
        czzhListAdapter = new CZZHListAdapter();
        refreshLayout.setEnableAutoLoadMore(true);
        emptyView.setEmptyLogRs(R.drawable.no_data_new1);
        emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1);
        emptyView.setEmptyText("暂无数据~");
        // The page size of 10 matches the pageSize that getData sends. setAutoLoad(false) pairs
        // with the reload() calls in initTabView, which happen only after currentGameName has a
        // value.
        quickPage = QuickPage2.with(getActivity()).bindRecyclerView(recyclerView).setPageSize(10).bindRefreshView(refreshLayout)
                .setLoadTip(emptyView).setRefresh(false).setPullLoadMore(true).setPageUnusual(true)
                .setAdapter(czzhListAdapter).setAutoLoad(false)
                .setOnLoadingListener(new QuickPage2.OnLoadingListener() {
                    @Override
                    public void load(int pageNum) {
                        getData(pageNum);
                    }
                })
                .build();
    }

    private void getGameDisplayRecordsV2() {
        // The token is read from shared preferences and defaults to an empty string, so the
        // request is still sent when no token is stored.
        String token = (String) SpUtils.get(getActivity(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("isApp", true);
        // Only one page of 10 records is requested, because the banner has no paging.
        map.put("pageSize", 10);
        Api.getApiService()
                .getGameDisplayRecordsV2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<List4HomeBean>(getActivity()) {
                    @Override
                    public void onSuccess(List4HomeBean bean) {
                        if (isAlive()) {
                            if (bean != null && bean.getCode() == 200) {
                                List<List4HomeBean.DataBean> data = bean.getData();
                                if (data != null && data.size() > 0) {
                                    // Each record's content becomes one banner line, in response
                                    // order. setDatas then receives the whole accumulated titles
                                    // list.
                                    for (int i = 0; i < data.size(); i++) {
                                        String content = data.get(i).getContent();
                                        titles.add(content);
                                    }
                                    activity_title.setDatas(titles);
                                    // Every banner line opens the same DynamicHomeActivity, and
                                    // the tapped text and position are ignored.
                                    activity_title.setItemOnClickListener(new ITextBannerItemClickListener() {
                                        @Override
                                        public void onItemClick(String text, int position) {
                                            DynamicHomeActivity.startActivity(getActivity());
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("chsh", "getAllSFShopGames ======== " + message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void getAllSFShopGames() {
        String token = (String) SpUtils.get(getActivity(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("isApp", true);
        Api.getApiService()
                .getSelectGameListSY(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<GameEvaluateListBean>(getActivity()) {
                    @Override
                    public void onSuccess(GameEvaluateListBean bean) {
                        if (isAlive()) {
                            if (bean != null) {
                                // A code-200 reply clears the stored games even when its data is
                                // empty. Tabs are rebuilt only for a non-empty list, so an empty
                                // reply leaves the old tabs and rows on screen.
                                if (bean.getCode() == 200) {
                                    allGameDataList.clear();
                                    List<GameEvaluateListBean.DataBean> data = bean.getData();
                                    if (data != null && data.size() > 0) {
                                        allGameDataList.addAll(data);
                                        initTabView();
                                    }
                                } else {
                                    // Any other code shows the server's message and leaves the
                                    // earlier game data untouched.
                                    ToastUtil.showToast(bean.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("chsh", "getAllSFShopGames ======== " + message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void initTabView() {
        // tabList is rebuilt from scratch, so repeated calls do not duplicate tabs. Each tab bean
        // carries only the game name.
        tabList.clear();
        for (int i = 0; i < allGameDataList.size(); i++) {
            String gameName = allGameDataList.get(i).getGameName();
            GameList.DataBean dataBean = new GameList.DataBean();
            dataBean.setGameName(gameName);
            tabList.add(dataBean);
        }
        // Each call sets a new adapter and layout manager on recycle_tab. The strip scrolls
        // horizontally and starts with the first tab highlighted.
        JYZtabAdapter2 gameTabAdapter = new JYZtabAdapter2(tabList);
        gameTabAdapter.setCurrentPosition(0);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recycle_tab.setLayoutManager(manager);
        recycle_tab.setAdapter(gameTabAdapter);
        gameTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check stops an out-of-range position from throwing. In that case the
                // highlight and the reload still happen, using the previous game name.
                if (tabList.size() > position) {
                    currentGameName = tabList.get(position).getGameName();
                    czzhListAdapter.setGameName(currentGameName);
                }
                gameTabAdapter.setCurrentPosition(position);
                gameTabAdapter.notifyDataSetChanged();
                // The reload comes after the name change, so the pager's next requests carry the
                // newly selected game.
                quickPage.reload();
            }
        });
        // This method runs only after a non-empty list was added to allGameDataList, so index 0
        // exists. Selecting the first game here mirrors a tap on tab 0.
        currentGameName = tabList.get(0).getGameName();
        czzhListAdapter.setGameName(currentGameName);
        quickPage.reload();
    }

    private void getData(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        // The token is read through MyApplication.instance rather than getActivity(), so building
        // the request does not depend on the fragment still having an activity.
        map.put("token", (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", ""));
        map.put("fromType", "tanxinzhu");
        map.put("gameName", currentGameName);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        // interval and type are fixed values. Only gameName and pageNum change between calls.
        map.put("interval", "全部");
        map.put("type",2);
        Api.getApiService().lookAccountV3(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallback<LookAccountV2Bean>() {
                    @Override
                    public void onSuccess(LookAccountV2Bean bean) {
                        if (isAlive()) {
                            if (bean != null) {
                                if (bean.getCode() == 200) {
                                    LookAccountV2Bean.DataBean data = bean.getData();
                                    if (data != null) {
                                        List<LookAccountV2Bean.DataBean.InfosBean> infos = data.getInfos();
                                        // Rows go to the pager rather than straight to
                                        // czzhListAdapter. A null data object skips adding rows.
                                        quickPage.addData(infos);
                                    }
                                    // finish(4) runs on every outcome that leaves the adapter with
                                    // no rows: a success that added nothing, a non-200 code, or a
                                    // failure, as the branches below show.
                                    if (czzhListAdapter.getData().isEmpty()) {
                                        quickPage.finish(4);
                                    }
                                } else {
                                    ToastUtil.showToast(bean.getMsg());
                                    if (czzhListAdapter.getData().isEmpty()) {
                                        quickPage.finish(4);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failure after rows already exist leaves the list unchanged and shows
                        // no message.
                        if (isAlive()) {
                            if (czzhListAdapter.getData().isEmpty()) {
                                quickPage.finish(4);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
