/*
 * Shows a paged list of listings for one selected game, with a horizontal strip of up to four
 * recent games above it and a dialog for picking any game. The strip comes from a JSON list cached
 * in preferences under top_4_game_or. When the cache does not hold exactly four entries, the strip
 * is built from the first four entries returned by getConsignmentContentTXZV2. Picking a game from
 * the strip or the dialog sets curGameName, updates the cache and calls quickPage.reload, and
 * QuickPage2's load callback fetches each page through getList. On every resume, the vip status
 * from VipCheckUtils decides whether the list adapter requires vip.
 */
package com.pelvador.pt.model.vipperson.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.transbuy.adapter.GameListNewAdapter;
import com.pelvador.pt.model.transbuy.adapter.Top4GameListAdapter;
import com.pelvador.pt.model.transbuy.bean.ConsignmentContentBean;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.model.transbuy.bean.Game4AppTopBean;
import com.pelvador.pt.model.transbuy.bean.GameListNewBean;
import com.pelvador.pt.model.transbuy.dialog.GameSelectListRightDialog;
import com.pelvador.pt.model.vipperson.bean.VipInfoTxzBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.JsonUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.utils.VipCheckUtils;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.qiuickpage.QuickPage2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuZhuListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_all_game)
    RelativeLayout rl_all_game;
    @BindView(R.id.recycle_game)
    RecyclerView recycle_game;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LoadingTip2 emptyView;
    @BindView(R.id.fl_root)
    FrameLayout fl_root;


    private GameListNewAdapter gameListAdapter;
    /**
     * Sent as gamename in every list request; onResume reloads only once this is non-empty.
     */
    private String curGameName;
    private QuickPage2 quickPage;
    /**
     * Items shown in the top strip; they are cleared and refilled in place, and the adapter is
     * then notified.
     */
    private List<Game4AppTopBean.DataBean.ListBean> gameDataList = new ArrayList<>();
    private Top4GameListAdapter top4GameListAdapter;
    /**
     * The recent-games list that mirrors the preference cache. saveLocal4GameData changes it
     * without touching gameDataList, so after a pick the strip and the cache can differ in order.
     */
    private List<Game4AppTopBean.DataBean.ListBean> saveList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, RuZhuListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reuses the activity_shoucang_list layout, then sets this screen's own title and
        // background.
        setContentView(R.layout.activity_shoucang_list);
        setStatusBarImmerse();
        tv_title.setText("商品入住");
        fl_root.setBackgroundColor(Color.parseColor("#f2f2f2"));

        // Builds gameListAdapter and quickPage before the strip adapter. setListener needs
        // top4GameListAdapter, so initView must run before it.
        initAdapter();
        top4GameListAdapter = new Top4GameListAdapter(gameDataList);
        recycle_game.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recycle_game.setAdapter(top4GameListAdapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The first strip load is posted 500 ms later on a Handler bound to the current thread's
        // looper; setTop4GameData then uses the cache or requests the top list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setTop4GameData();
            }
        },500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the reload while no game has been chosen (curGameName still null or empty),
        // leaving the first load to the strip setup.
        if (quickPage != null && !TextUtils.isEmpty(curGameName)) {
            quickPage.reload();
        }
        VipCheckUtils.getVipInfo(new VipCheckUtils.ICallBack() {
            @Override
            public void onCallBack(VipInfoTxzBean.DataBean data) {
                if(isAlive()){
                    if(gameListAdapter!= null){
                        int vipStatus = data.getVipStatus();
                        gameListAdapter.setVipStatus(vipStatus);
                        // Status 2 is the only value that turns the vip requirement off; any other
                        // value, such as 0 or 1, sets needVip to true.
                        if(vipStatus==2){
                            gameListAdapter.setNeedVip(false);
                        }else {
                            gameListAdapter.setNeedVip(true);
                        }

                    }

                }
            }
        });
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        rl_all_game.setOnClickListener(this);
        // A strip tap sets the game name, caches the game and reloads the list, in that order. The
        // order matters because getList reads curGameName.
        top4GameListAdapter.setCallBack(new Top4GameListAdapter.CallBack() {
            @Override
            public void callBack(Game4AppTopBean.DataBean.ListBean bean) {
                // 更换游戏
                curGameName = bean.getName();
                //存入本地
                saveLocal4GameData(bean);


                //刷新游戏账号
                dealWithGameDataChangeGame();

            }
        });
    }


    private void initAdapter() {
        gameListAdapter = new GameListNewAdapter();
        //添加刷新View
        emptyView.setEmptyLogRs(R.drawable.no_data_new1);
        emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1);
        emptyView.setEmptyText("暂无数据~");
        // Pages hold 10 items, which matches the pageSize string sent in getList; every load(page)
        // request from QuickPage2 is forwarded to getList.
        quickPage = QuickPage2.with(this)
                .bindRecyclerView(recyclerView)
                .setPageSize(10)
                .bindRefreshView(refreshLayout)
                .setLoadTip(emptyView)
                .setPullLoadMore(true)
                .setPageUnusual(true)
                .setAdapter(gameListAdapter)
                .setAutoLoad(false)
                .setOnLoadingListener(new QuickPage2.OnLoadingListener() {
                    @Override
                    public void load(int page) {
                        getList(page);
                    }
                }).build();
        recyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_all_game:
                //显示所有游戏列表
                showAllGameDialog();
                break;
        }
    }

    /**
     * 获取4个游戏列表的数据
     */
    private void setTop4GameData() {
        // An empty default means there is no cache, and the code falls through to getTopList.
        String top4GameOr = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game_or", "");
        if (!TextUtils.isEmpty(top4GameOr)) {
            Gson gson = new Gson();
            saveList = gson.fromJson(top4GameOr, new TypeToken<List<Game4AppTopBean.DataBean.ListBean>>() {
            }.getType());
            // Only a cached list of exactly four entries is used. A list of another length, or
            // JSON that parses to null, triggers a fresh request.
            if (saveList != null && saveList.size() == 4) {
                //有就直接用
                setViewPageData(saveList, 0);

            } else {
                //没有就接口获取
                getTopList();
            }
        } else {
            //没有就接口获取
            getTopList();
        }
    }

    /**
     * 增加本地缓存
     */
    private void saveLocal4GameData(Game4AppTopBean.DataBean.ListBean bean) {
        String gameName = bean.getName();
        int gameType = bean.getGameType();
        boolean hasTheGame = false;
        // A game counts as already present only when both name and gameType match; the same name
        // with another type is a separate entry.
        for (int i = 0; i < saveList.size(); i++) {
            String name = saveList.get(i).getName();
            int type = saveList.get(i).getGameType();
            if (name.equals(gameName) && gameType == type) {
                hasTheGame = true;
                break;
            }
        }
        //存入本地
        if (!hasTheGame) {
            // New games go to the front. For example, with [A,B,C,D] cached, adding E gives
            // [E,A,B,C,D], and subList(0, 4) trims it to [E,A,B,C].
            saveList.add(0, bean);
            if (saveList.size() > 4) {
                saveList = saveList.subList(0, 4);
            }
            // Selection flags are cleared so the stored JSON carries no selection; setViewPageData
            // marks one again when the cache is loaded.
            for (int i = 0; i < saveList.size(); i++) {
                saveList.get(i).setSelect(false);
            }
            Gson gson = new Gson();
            String s = gson.toJson(saveList);
            Log.e("chsh", "s== " + s.toString());
            SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game_or", s);
        }
    }

    private void setViewPageData(List<Game4AppTopBean.DataBean.ListBean> data, int pos) {
        // Index 4 wraps to 0. Callers here pass 0, so the first game becomes the selected one and
        // its name drives the first list load.
        if (pos == 4) {
            pos = 0;
        }
        data.get(pos).setSelect(true);
        gameDataList.clear();
        gameDataList.addAll(data);
        top4GameListAdapter.notifyDataSetChanged();
        curGameName = data.get(pos).getName();
        dealWithGameDataChangeGame();
    }

    /**
     * 切换了游戏
     */
    private void dealWithGameDataChangeGame() {

        //请求数据
        if (quickPage != null) {
            // getList reads curGameName, so callers must set it before reaching this reload.
            quickPage.reload();
        }
    }


    /**
     * 打开所有游戏列表弹窗
     */
    private void showAllGameDialog() {
        GameSelectListRightDialog gameSelectListRightDialog = new GameSelectListRightDialog(this);
        // A dialog pick is first cached through saveLocal4GameData and then applied to the strip
        // by selectGameData.
        gameSelectListRightDialog.setCallBack(new GameSelectListRightDialog.CallBack() {
            @Override
            public void callBack(String gameName, int gameType, String gameId, String gameImg, List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> list) {
                Game4AppTopBean.DataBean.ListBean bean = new Game4AppTopBean.DataBean.ListBean();
                bean.setName(gameName);
                bean.setGameType(gameType);
                bean.setImage(gameImg);
                bean.setList(list);
                //存入本地
                saveLocal4GameData(bean);

                selectGameData(gameName, gameType, gameImg, list);
            }
        });
        gameSelectListRightDialog.show();


    }


    /**
     * 选中和反选的游戏切换Tab的数据
     */
    private void selectGameData(String gameName, int gameType, String gameImg, List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> list) {
        curGameName = gameName + "";
        boolean hasTheGame = false;
        // Every strip entry whose name and gameType both match is marked selected, and all other
        // entries are cleared.
        for (int i = 0; i < gameDataList.size(); i++) {
            String name = gameDataList.get(i).getName();
            int type = gameDataList.get(i).getGameType();
            if (gameName.equals(name) && type == gameType) {
                hasTheGame = true;
                gameDataList.get(i).setSelect(true);
            } else {
                gameDataList.get(i).setSelect(false);
            }
        }
        if (!hasTheGame) {
            Game4AppTopBean.DataBean.ListBean bean = new Game4AppTopBean.DataBean.ListBean();
            bean.setName(gameName);
            bean.setGameType(gameType);
            bean.setSelect(true);
            bean.setImage(gameImg);
            bean.setList(list);
            // A full strip drops its last entry before the new game is placed first, so it stays
            // at four. For example, [A,B,C,D] plus E becomes [E,A,B,C]. With fewer than four
            // entries the strip just grows by one.
            if (gameDataList.size() == 4) {
                gameDataList.remove(3);
            }
            gameDataList.add(0, bean);
        }
        if (top4GameListAdapter != null) {
            top4GameListAdapter.notifyDataSetChanged();
        }
        //切换了游戏
        dealWithGameDataChangeGame();


    }


    /**
     * 获取顶部的4个常用游戏列表
     */
    public void getTopList() {
        // Asks for type 2 with empty alpha and query. Only the first four entries of allList are
        // used.
        Map<String, Object> params = new HashMap<>();
        params.put("alpha", "");
        params.put("query", "");
        params.put("type", 2);
        params.put("gameCompanyId", 0);
        params.put("apiv", "1");
        Api.getApiService()
                .getConsignmentContentTXZV2(
                        params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<ConsignmentContentBean>() {

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ConsignmentContentBean bean) {
                        if (bean != null && bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                ConsignmentContentBean.DataBean data = bean.getData();
                                if (data != null) {
                                    List<ConsignmentContentBean.DataBean.AllListBean> allList = data.getAllList();

                                    // Fewer than four entries, or null data, leaves both the strip
                                    // and the cache as they were.
                                    if (allList != null && allList.size() >= 4) {
                                        // Builds a fresh cache list from name, gameId, gameType
                                        // and image, and stores it. It then shows the list with
                                        // the first game selected, which starts the first list
                                        // load.
                                        saveList = new ArrayList<>();
                                        for (int i = 0; i < 4; i++) {
                                            Game4AppTopBean.DataBean.ListBean bean1 = new Game4AppTopBean.DataBean.ListBean();
                                            bean1.setName(allList.get(i).getName());
                                            bean1.setGameId(allList.get(i).getGameId());
                                            bean1.setGameType(allList.get(i).getGameType());
                                            bean1.setImage(allList.get(i).getImage());
                                            saveList.add(bean1);
                                        }
                                        Gson gson = new Gson();
                                        String s = gson.toJson(saveList);
                                        Log.e("chsh", "saveStr== " + s.toString());
                                        SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game_or", s);
                                        setViewPageData(saveList, 0);
                                    }
                                }
                            }
                        } else {
                            // Reached for both a null bean and a non-200 code. A 200 response with
                            // no usable data shows no toast.
                            ToastUtil.showToast("请求失败");
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }


    public void getList(final int pageNo) {
        // Page 1 empties the adapter first, so a reload replaces the list while later pages append
        // through quickPage.addData.
        if (pageNo == 1) {
            gameListAdapter.setNewData(new ArrayList<GameListNewBean.DataBean>());
        }
        String token = TokenUtils.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("fromType", "tanxinzhu");
        params.put("gamename", curGameName);
        params.put("typeId", 0);
        params.put("commType", "全部");
        params.put("pageNo", pageNo);
        params.put("pageSize", "10");
        params.put("platformType", "");
        params.put("pushType", 0);
        params.put("commSellerType", 0);
        params.put("zuhaoFlag", 0);
        params.put("commPropertyType", -1);
        params.put("personalFlag", 1);
        // 日志中不输出token
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        Log.e("GameDetailPresenter", JsonUtils.getString(logParams));
        Api.getApiService()
                .getGameListNew(
                        params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GameListNewBean>() {

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(GameListNewBean bean) {
                        // Responses that arrive after the activity has closed are dropped.
                        if (!isAlive()) return;
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                List<GameListNewBean.DataBean> dataBeans = bean.getData();
                                // The page is handed to quickPage even if it is empty. If the
                                // adapter still holds no items afterwards, for example when page 1
                                // returns nothing, the load is ended with finish(4).
                                quickPage.addData(dataBeans);
                                if (gameListAdapter.getData().isEmpty()) {
                                    quickPage.finish(4);
                                }
                            } else {
                                // A non-200 code ends the load and shows the server's msg; a null
                                // bean does neither.
                                quickPage.finish(4);
                                ToastUtil.showToast(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                        // The call is wrapped so that an exception from finish after a failed
                        // request is printed rather than thrown.
                        try {
                            quickPage.finish(4);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
