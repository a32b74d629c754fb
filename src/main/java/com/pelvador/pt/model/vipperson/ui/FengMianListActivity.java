/*
 * Shows a horizontal strip of up to four recent games above a paged list of cover images for the
 * selected game, with two tabs that filter the list by status. After a 500 ms delay,
 * setTop4GameData reads the recent games from shared preferences, or fetches a game list through
 * getTopList when no valid stored list exists. It then marks one game as selected and reloads the
 * paged list. Picking a game from the strip or from the all-games dialog sets curGameName, updates
 * the stored recent list and reloads. QuickPage2 drives paging by calling getList with a page
 * number, and getList sends the shared fields curGameName and status.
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
import com.pelvador.pt.model.transbuy.adapter.Top4GameListAdapter;
import com.pelvador.pt.model.transbuy.bean.ConsignmentContentBean;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.model.transbuy.bean.Game4AppTopBean;
import com.pelvador.pt.model.transbuy.dialog.GameSelectListRightDialog;
import com.pelvador.pt.model.vipperson.adapter.FengMianItemAdapter;
import com.pelvador.pt.model.vipperson.bean.CoverImageListBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.JsonUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.qiuickpage.QuickPage2;
import com.pelvador.pt.weight.smarttablayout.SmartTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FengMianListActivity extends BaseActivity {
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
    @BindView(R.id.tab_layout)
    SmartTabLayout tab_layout;
    /**
     * Tab titles in order; index 0 maps to status 1 and index 1 to status 2 in setTabView.
     */
    private List<String> tabList = new ArrayList<>();

    private Top4GameListAdapter top4GameListAdapter;
    /**
     * Backing list of top4GameListAdapter; it is edited in place and then followed by
     * notifyDataSetChanged, so it must stay the same instance the adapter was built with.
     */
    private List<Game4AppTopBean.DataBean.ListBean> gameDataList = new ArrayList<>();
    /**
     * Mirrors the recent games in preferences; setTop4GameData and getTopList replace it, and
     * saveLocal4GameData adds to the front and trims it.
     */
    private List<Game4AppTopBean.DataBean.ListBean> saveList = new ArrayList<>();
    /**
     * Game passed in through start(Context, ListBean); when present, setViewPageData selects it
     * instead of the first stored game.
     */
    private Game4AppTopBean.DataBean.ListBean listBean;

    private QuickPage2 quickPage;
    private FengMianItemAdapter fengMianItemAdapter;
    /**
     * Sent as gameName in getList; it stays null until a game is selected or shown.
     */
    private String curGameName;
    private String vipStatus = "1";
    /**
     * Sent as status in getList; 1 for the first tab, 2 for the second.
     */
    private int status = 1;


    public static void start(Context context) {
        Intent starter = new Intent(context, FengMianListActivity.class);
        context.startActivity(starter);
    }

    /**
     * The bean goes in under the key "listBean", which initView reads back.
     */
    public static void start(Context context, Game4AppTopBean.DataBean.ListBean listBean) {
        Intent starter = new Intent(context, FengMianListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("listBean", listBean);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fengmian_list);//指定布局文件
        setStatusBarImmerse();

        tv_title.setText("封面列表");

        fl_root.setBackgroundColor(Color.parseColor("#ffffffff"));


        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                listBean = (Game4AppTopBean.DataBean.ListBean) bundle.get("listBean");
            }
        }

        // The adapter wraps gameDataList, so later in-place edits appear once it is notified.
        top4GameListAdapter = new Top4GameListAdapter(gameDataList);
        recycle_game.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recycle_game.setAdapter(top4GameListAdapter);

        // The tab listener null-checks quickPage, so tab clicks before initAdapter runs only
        // change status.
        setTabView();
        initAdapter();

    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Loading the recent games is posted 500 ms later on the current looper. Auto-load is off,
        // so the first page request only comes from the reload that follows on this path.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setTop4GameData();
            }
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        rl_all_game.setOnClickListener(this);
        // A strip pick stores the game if it is new, then reloads the list for the new name.
        top4GameListAdapter.setCallBack(new Top4GameListAdapter.CallBack() {
            @Override
            public void callBack(Game4AppTopBean.DataBean.ListBean itemBean) {
                curGameName = itemBean.getName();
                saveLocal4GameData(itemBean);
                dealWithGameDataChangeGame();
            }
        });
    }

    private void setTabView() {
        tabList.add("正在生成");
        tabList.add("已生成");

        tab_layout.createDefaultTabView(tabList);
        tab_layout.setCurrentTab(0);
        // Keeps status in step with the default tab 0.
        status = 1;

        tab_layout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                if (position == 0) {
                    status = 1;
                } else if (position == 1) {
                    status = 2;
                }

                // Reloading makes QuickPage2 call getList again with the new status.
                if (quickPage != null) {
                    quickPage.reload();
                }
            }
        });
    }

    private void initAdapter() {
        fengMianItemAdapter = new FengMianItemAdapter();
        emptyView.setEmptyLogRs(R.drawable.no_data_new1);
        emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1); //自定义 加载图片
        emptyView.setEmptyText("暂无数据~");

        // Page size 10 matches the pageSize that getList sends. With auto-load off, nothing is
        // requested until a reload.
        quickPage = QuickPage2.with(this)
                .bindRecyclerView(recyclerView)
                .setPageSize(10)
                .bindRefreshView(refreshLayout)
                .setLoadTip(emptyView)
                .setPullLoadMore(true)
                .setPageUnusual(true)
                .setAdapter(fengMianItemAdapter)
                .setAutoLoad(false)
                .setOnLoadingListener(new QuickPage2.OnLoadingListener() {
                    @Override
                    public void load(int pageNumber) {
                        getList(pageNumber);
                    }
                }).build();
        recyclerView.setNestedScrollingEnabled(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_all_game:
                showAllGameDialog();
                break;
        }
    }


    private void setTop4GameData() {
        // JSON list of recent games; the empty default means nothing has been stored yet.
        String saveStr = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game_or", "");
        if (!TextUtils.isEmpty(saveStr)) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<Game4AppTopBean.DataBean.ListBean>>() {
            }.getType();
            saveList = gson.fromJson(saveStr, listType);
            // Exactly four entries are required; any other count, or a null parse result, falls
            // back to fetching from the server.
            if (saveList != null && saveList.size() == 4) {
                setViewPageData(saveList, 0);
            } else {
                getTopList();
            }
        } else {
            getTopList();
        }
    }

    /**
     * Matches by name and game type. An existing match leaves the list and preferences unchanged,
     * and its position is not moved.
     */
    private void saveLocal4GameData(Game4AppTopBean.DataBean.ListBean itemBean) {
        String name = itemBean.getName();
        int gameType = itemBean.getGameType();
        boolean isContains = false;
        for (int i = 0; i < saveList.size(); i++) {
            String name_1 = saveList.get(i).getName();
            int gameType_1 = saveList.get(i).getGameType();
            if (name_1.equals(name) && gameType == gameType_1) {
                isContains = true;
                break;
            } else {
                isContains = false;
            }
        }
        if (isContains == false) {

            // A new game goes first. For example, with stored [A,B,C,D], adding E gives [E,A,B,C]
            // after the trim below.
            saveList.add(0, itemBean);
            if (saveList.size() > 4) {
                saveList = saveList.subList(0, 4);
            }

            for (int i = 0; i < saveList.size(); i++) {
                // Select flags are cleared before saving, so the stored JSON carries no selection.
                saveList.get(i).setSelect(false);
            }

            Gson gson = new Gson();
            String saveStr = gson.toJson(saveList);
            Log.e("chsh", "s== " + saveStr.toString());
            SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game_or", saveStr);
        }
    }

    public void upDateTop4Data(Game4AppTopBean.DataBean.ListBean itemBean) {
        // The "" + concatenation turns a null name or image into the text "null".
        selectGameData("" + itemBean.getName(), itemBean.getGameType(), "" + itemBean.getImage(), itemBean.getList());
    }

    /**
     * 设置viewpage数据
     *
     * @param position 选中的位置
     */
    private void setViewPageData(List<Game4AppTopBean.DataBean.ListBean> datas, int position) {

        // Only the value 4 wraps to 0; callers here pass 0, and any other out-of-range value makes
        // datas.get throw.
        if (position == 4) {
            position = 0;
        }

        // The flag is set on the caller's item before copying, so the strip shows that item
        // highlighted.
        datas.get(position).setSelect(true);
        gameDataList.clear();
        gameDataList.addAll(datas);

        top4GameListAdapter.notifyDataSetChanged();

        // A game passed in at start wins over the first stored game; selectGameData then does the
        // reload.
        if (listBean != null) {
            upDateTop4Data(listBean);
        } else {
            curGameName = datas.get(position).getName();
            dealWithGameDataChangeGame();
        }
    }

    private void dealWithGameDataChangeGame() {
        if (quickPage != null) {
            quickPage.reload();
        }
    }

    /**
     * 展示全部游戏
     */
    private void showAllGameDialog() {
        GameSelectListRightDialog gameSelectListRightDialog = new GameSelectListRightDialog(this);
        gameSelectListRightDialog.setCallBack(new GameSelectListRightDialog.CallBack() {
            @Override
            public void callBack(String name, int gameType, String gameId, String image, List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> list) {
                Game4AppTopBean.DataBean.ListBean mListBean = new Game4AppTopBean.DataBean.ListBean();
                mListBean.setName(name);
                mListBean.setGameType(gameType);
                mListBean.setImage(image);
                mListBean.setList(list);
                saveLocal4GameData(mListBean);

                selectGameData(name, gameType, image, list);
            }
        });
        gameSelectListRightDialog.show();
    }

    /**
     * Changes only the in-memory strip; persistence is left to callers through saveLocal4GameData.
     * It always reloads the paged list at the end.
     */
    private void selectGameData(String name, int gameType, String image, List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> list) {
        curGameName = "" + name;
        boolean isSelect = false;
        for (int i = 0; i < gameDataList.size(); i++) {
            String name_1 = gameDataList.get(i).getName();
            int gameType_1 = gameDataList.get(i).getGameType();
            // Name and type must both match. The matching entry is selected and every other entry
            // is deselected.
            if (name.equals(name_1) && gameType == gameType_1) {
                gameDataList.get(i).setSelect(true);
                isSelect = true;
            } else {
                gameDataList.get(i).setSelect(false);
            }
        }

        if (isSelect == false) {

            Game4AppTopBean.DataBean.ListBean mListBean = new Game4AppTopBean.DataBean.ListBean();
            mListBean.setName(name);
            mListBean.setGameType(gameType);
            mListBean.setSelect(true);
            mListBean.setImage(image);
            mListBean.setList(list);

            // The last entry is dropped only when the strip holds exactly four. For example,
            // [A,B,C,D] plus E gives [E,A,B,C]; with three entries the strip grows to four.
            if (gameDataList.size() == 4) {
                gameDataList.remove(3);
            }
            gameDataList.add(0, mListBean);

        }
        if (top4GameListAdapter != null) {
            top4GameListAdapter.notifyDataSetChanged();
        }
        dealWithGameDataChangeGame();
    }

    /**
     * Seeds the recent list from the first four games of allList, then saves and shows them. With
     * fewer than four games nothing is saved or shown. onFailure shows its message.
     */
    public void getTopList() {

        // Fixed query parameters; the allList in the response supplies the default games.
        Map<String, Object> data = new HashMap<>();
        data.put("alpha", "");
        data.put("query", "");
        data.put("type", 2);
        data.put("gameCompanyId", 0);
        data.put("apiv", "1");
        Api.getApiService()
                .getConsignmentContentTXZV2(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<ConsignmentContentBean>() {
                    @Override
                    public void onSuccess(ConsignmentContentBean mListBean) {//请求成功
                        if (mListBean != null && mListBean.getCode() == 200) {
                            if (mListBean.getData() != null) {
                                ConsignmentContentBean.DataBean dataBean = mListBean.getData();
                                if (dataBean != null) {
                                    List<ConsignmentContentBean.DataBean.AllListBean> allList = dataBean.getAllList();
                                    if (allList != null && allList.size() >= 4) {
                                        // Only name, game id, type and image are copied; each
                                        // bean's sub-list stays unset.
                                        saveList = new ArrayList<>();
                                        for (int i = 0; i < 4; i++) {
                                            Game4AppTopBean.DataBean.ListBean bean = new Game4AppTopBean.DataBean.ListBean();
                                            bean.setName(allList.get(i).getName());
                                            bean.setGameId(allList.get(i).getGameId());
                                            bean.setGameType(allList.get(i).getGameType());
                                            bean.setImage(allList.get(i).getImage());
                                            saveList.add(bean);
                                        }
                                        Gson gson = new Gson();
                                        String saveStr = gson.toJson(saveList);
                                        Log.e("chsh", "saveStr== " + saveStr.toString());
                                        SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game_or", saveStr);
                                        // Shows the seeded list with the first game selected,
                                        // which also triggers the first page load.
                                        setViewPageData(saveList, 0);
                                    }
                                }
                            }
                        } else {
                            // A non-200 code or a null response only shows a toast, and the strip
                            // stays empty.
                            ToastUtil.showToast("请求失败");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public void getList(int pageNum) {
        // The page size of 10 must match QuickPage2's setPageSize(10) so it can tell when the last
        // page has been reached.
        String token = TokenUtils.getToken();
        Map<String, Object> data = new HashMap<>();
        data.put("token", token);
        data.put("gameName", curGameName);
        data.put("pageNum", pageNum);
        data.put("pageSize", 10);
        data.put("fromType", "tanxinzhu");
        data.put("status", status);
        // the token is kept out of the log
        Map<String, Object> logData = new HashMap<>(data);
        logData.remove("token");
        Log.e("GameDetailPresenter", JsonUtils.getString(logData));
        Api.getApiService()
                .getCoverImageList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<CoverImageListBean>() {
                    @Override
                    public void onSuccess(CoverImageListBean bean) {
                        // A response arriving after the activity is gone is ignored, as is a null
                        // body.
                        if (isAlive() && bean != null) {
                            if (bean.getCode() == 200) {
                                CoverImageListBean.DataBean gameData = bean.getData();
                                if (gameData != null) {
                                    List<CoverImageListBean.DataBean.InfosBean> mData = gameData.getInfos();
                                    // The page is appended. finish(4) is called only when the
                                    // adapter still holds no items at all, so a short later page
                                    // does not call it.
                                    quickPage.addData(mData);
                                    if (fengMianItemAdapter.getData().isEmpty()) {
                                        quickPage.finish(4);
                                    }
                                } else {
                                    if (fengMianItemAdapter.getData().isEmpty()) {
                                        quickPage.finish(4);
                                    }
                                }
                            } else {
                                // On a non-200 code the paging is ended with the same code 4 and
                                // the server message is shown.
                                quickPage.finish(4);
                                ToastUtil.showToast(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.showToast(message);
                        // finish is wrapped so an exception thrown while ending the paging after a
                        // failed request is only printed.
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
