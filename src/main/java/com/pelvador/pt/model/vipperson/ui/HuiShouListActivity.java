/*
 * Shows a paged list of items for one game at a time, chosen from a row of game tabs that is kept
 * in shared preferences between runs. At start the saved tabs are read, or fetched from the server
 * when the stored list does not hold exactly four. One tab is then marked selected, and its name
 * becomes curGameName. Picking a tab, or a game from the all-games dialog, updates the saved tabs
 * and curGameName and calls quickPage.reload, which pages through getList with that name. getList
 * hands each page to quickPage and ends the loading state when nothing is found or the request
 * fails.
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
import com.pelvador.pt.model.vipperson.adapter.HuiShouItemAdapter;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuiShouListActivity extends BaseActivity  {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.recycle_game)
    RecyclerView recycle_game;
    @BindView(R.id.rl_all_game)
    RelativeLayout rl_all_game;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LoadingTip2 emptyView;
    @BindView(R.id.fl_root)
    FrameLayout fl_root;

    /**
     * Paging helper built in initAdapter. It ties together the refresh layout, the empty view and
     * huiShouItemAdapter, and calls getList with a page number.
     */
    private QuickPage2 quickPage;
    /**
     * Backing list of top4GameListAdapter. It is filled by setViewPageData and reordered by
     * selectGameData, which keeps it at four entries at most.
     */
    private List<Game4AppTopBean.DataBean.ListBean> gameDataList = new ArrayList<>();   //游戏TAB 列表
    private Top4GameListAdapter top4GameListAdapter;

    private HuiShouItemAdapter huiShouItemAdapter;
    /**
     * Mirrors the JSON stored under the tab preference key, with the newest game first.
     * saveLocal4GameData cuts it to four entries.
     */
    private List<Game4AppTopBean.DataBean.ListBean> saveList = new ArrayList<>();  //保存的TAB列表
    /**
     * Sent as gameName in every getList request, so it must be set before quickPage.reload runs.
     */
    private String  curGameName ;   //当前游戏搜所的游戏名称
    private String  vipStatus  = "1";
    /**
     * Game passed by the second start overload. When present, setViewPageData selects it instead
     * of the first stored tab.
     */
    private Game4AppTopBean.DataBean.ListBean listBean;


    public static void start(Context context) {
        Intent intent = new Intent(context, HuiShouListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The bean travels as a Serializable extra under the key listBean, which initView reads back
     * with the same key.
     */
    public static void start(Context context, Game4AppTopBean.DataBean.ListBean listBean) {
        Intent intent = new Intent(context, HuiShouListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("listBean",listBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }




    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shoucang_list);
        setStatusBarImmerse();


        tv_title.setText("账号回收") ;
        fl_root.setBackgroundColor( Color.parseColor("#f2f2f2"));

        // Extras are optional. The first start overload sends none, which leaves listBean null.
        Intent intent = getIntent();
        if (intent != null){
            Bundle extras = intent.getExtras();
            if (extras != null){
                listBean = (Game4AppTopBean.DataBean.ListBean) extras.get("listBean");
            }
        }

        initAdapter();
        // The tab adapter wraps gameDataList itself, so later changes to that list appear after
        // notifyDataSetChanged without setting a new adapter.
        top4GameListAdapter = new Top4GameListAdapter(gameDataList);
        recycle_game.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        recycle_game.setAdapter(top4GameListAdapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Tab data is loaded half a second after processLogic runs. The Handler posts to the
        // looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setTop4GameData() ;
            }
        },500);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        rl_all_game.setOnClickListener(this);
        // Tapping a tab sets curGameName before the reload, because getList reads it for every
        // page.
        top4GameListAdapter.setCallBack(new Top4GameListAdapter.CallBack() {
            @Override
            public void callBack(Game4AppTopBean.DataBean.ListBean listBean) {
                curGameName = listBean.getName() ;
                saveLocal4GameData(listBean);
                dealWithGameDataChangeGame();
            }
        });
    }

    private void initAdapter() {
        huiShouItemAdapter = new HuiShouItemAdapter();
        emptyView.setEmptyLogRs(R.drawable.no_data_new1);
        emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1);
        emptyView.setEmptyText("暂无数据~");

        // Page size 10 matches the pageSize that getList sends. The load listener is the only path
        // into getList. Auto-load is turned off here, and dealWithGameDataChangeGame calls reload
        // once a game is chosen.
        quickPage = QuickPage2.with(this)
                .bindRecyclerView(recyclerView)
                .setPageSize(10).bindRefreshView(refreshLayout).setLoadTip(emptyView)
                .setPullLoadMore(true).setPageUnusual(true)
                .setAdapter(huiShouItemAdapter).setAutoLoad(false)
                .setOnLoadingListener(new QuickPage2.OnLoadingListener() {
                    @Override
                    public void load(int page) {
                        getList(page);
                    }

                }).build();
        recyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId() ;
        if (id == R.id.iv_back){
            finish();
        }else if (id == R.id.rl_all_game){
            showAllGameDialog();
        }
    }


    private void setTop4GameData(){
        // Reads the tabs saved by saveLocal4GameData or getTopList as a JSON array of beans. An
        // empty string means nothing was saved yet.
        String saveStr = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game_or", "");
        if (!TextUtils.isEmpty(saveStr)){
            Gson gson = new Gson();
            saveList= gson.fromJson(saveStr, new TypeToken<List<Game4AppTopBean.DataBean.ListBean>>() {}.getType());
            // Only a list of exactly four is used. A missing, shorter or longer list falls back to
            // the server; for example, three saved tabs trigger getTopList.
            if (saveList != null && saveList.size() ==4){
                setViewPageData(saveList,0);
            }else {
                getTopList();
            }
        }else {
            getTopList() ;
        }
    }



    /**
     * Adds the game to the front of saveList when no saved entry has the same name and gameType.
     * It then keeps the first four, clears every select flag and writes the list back as JSON.
     * When the game is already saved, nothing changes, not even the order.
     */
    private void saveLocal4GameData(Game4AppTopBean.DataBean.ListBean listBean){
        String name = listBean.getName() ;
        int gameType = listBean.getGameType();
        boolean is_contains = false ;
        for (int i = 0; i < saveList.size(); i++) {
            String name1 = saveList.get(i).getName();
            int gameType1 = saveList.get(i).getGameType();
            if (name1.equals(name)  && gameType == gameType1){
                is_contains = true ;
                break;
            }
        }

        if(!is_contains){
            // Example: saved [A, B, C, D] plus E gives [E, A, B, C, D]. subList then keeps [E, A,
            // B, C], and D is dropped.
            saveList.add(0,listBean);
            if (saveList.size() > 4){
                saveList = saveList.subList(0,4) ;
            }
            // Flags are cleared before saving so the stored list has no tab marked selected.
            // setViewPageData marks one when the list is read back.
            for (int i = 0; i < saveList.size(); i++) {
                (saveList.get(i)).setSelect(false);
            }
            Gson gson = new Gson();
            String s = gson.toJson(saveList);
            Log.e("chsh","s== "+ s.toString());
            SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game_or",s) ;
        }
    }


    /**
     * Marks one tab selected, copies the list into gameDataList and refreshes the tab row. It then
     * selects the launch game through upDateTop4Data when one was passed; otherwise it loads the
     * list for the tab at curSelectPosition.
     */
    private void setViewPageData(List<Game4AppTopBean.DataBean.ListBean> list,int curSelectPosition) {
        // A position of 4 wraps to the first tab. The only shown caller passes 0.
        if (curSelectPosition ==4){
            curSelectPosition = 0;
        }
        list.get(curSelectPosition).setSelect(true);
        gameDataList.clear();
        // addAll copies bean references, so gameDataList and the given list share the same bean
        // objects and their select flags.
        gameDataList.addAll(list) ;
        top4GameListAdapter.notifyDataSetChanged();
        if (listBean != null){
            upDateTop4Data(listBean);
        }else {
            curGameName = list.get(curSelectPosition).getName() ;
            dealWithGameDataChangeGame();
        }
    }


    public void upDateTop4Data (Game4AppTopBean.DataBean.ListBean listBean){
        // Name and image are joined with an empty string, so a null value becomes the text "null"
        // rather than null.
        selectGameData(listBean.getName()+"", listBean.getGameType(),listBean.getImage()+"",listBean.getList());
    }


    /**
     *  处理游戏类型改变
     */
    private void dealWithGameDataChangeGame(){
        // Reloading is the only trigger for a fresh page list here. It is skipped while quickPage
        // is still null.
        if (quickPage != null){
            quickPage.reload();
        }
    }

    /**
     *  显示所有游戏弹窗
     */
    private void showAllGameDialog() {
        // A choice from the dialog is wrapped in a new bean and stored through saveLocal4GameData.
        // It is then shown through selectGameData, which also reloads the list.
        GameSelectListRightDialog gameSelectListRightDialog = new GameSelectListRightDialog(this);
        gameSelectListRightDialog.setCallBack(new GameSelectListRightDialog.CallBack() {
            @Override
            public void callBack(String name, int gameType,String logo,String image,List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> list) {
                Game4AppTopBean.DataBean.ListBean listBean = new Game4AppTopBean.DataBean.ListBean();
                listBean.setName(name);
                listBean.setGameType(gameType);
                listBean.setImage(image);
                listBean.setList(list);
                saveLocal4GameData(listBean);
                selectGameData(name,gameType,image, list);
            }
        });
        gameSelectListRightDialog.show();
    }


    /**
     * Highlights the tab that matches both name and gameType and clears the others. If none
     * matches, a new selected tab goes first, after the last one is dropped when four are shown;
     * for example, tabs [A, B, C, D] and choice E give [E, A, B, C]. The tab row is refreshed and
     * the page list reloaded either way.
     */
    private void selectGameData(String name, int gameType,String image, List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> list) {
        curGameName = name+"" ;
        boolean is_exists = false ;
        for (int i = 0; i < gameDataList.size(); i++) {
            String name1 = gameDataList.get(i).getName();
            int gameType1 = gameDataList.get(i).getGameType();
            if (name.equals(name1)  && gameType == gameType1 ){  //已存在，高亮显示
                is_exists = true ;
                gameDataList.get(i).setSelect(true);
            }else {
                gameDataList.get(i).setSelect(false);
            }
        }

        if (!is_exists){
            Game4AppTopBean.DataBean.ListBean dataBean = new Game4AppTopBean.DataBean.ListBean();
            dataBean.setName(name);
            dataBean.setGameType(gameType);
            dataBean.setSelect(true);
            dataBean.setImage(image);
            dataBean.setList(list);
            if (gameDataList.size() == 4){
                gameDataList.remove(3);
            }
            gameDataList.add(0,dataBean);
        }

        if (top4GameListAdapter != null){
            top4GameListAdapter.notifyDataSetChanged();
        }
        dealWithGameDataChangeGame();
    }




    public void getTopList(){
        Map<String, Object> params = new HashMap<>();
        // Fixed query: empty alpha and query strings, type 2, gameCompanyId 0 and apiv 1. The
        // response's allList supplies the default tabs.
        params.put("alpha", "");
        params.put("query", "");
        params.put("type", 2);
        params.put("gameCompanyId", 0);
        params.put("apiv", "1");
        Api.getApiService().getConsignmentContentTXZV2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<ConsignmentContentBean>(){
                    @Override
                    public void onSuccess(ConsignmentContentBean consignmentContentBean) {
                        if (consignmentContentBean != null && consignmentContentBean.getCode() == 200){
                            if (consignmentContentBean.getData() != null){
                                ConsignmentContentBean.DataBean data = consignmentContentBean.getData();
                                if (data != null){
                                    List<ConsignmentContentBean.DataBean.AllListBean> allList = data.getAllList();
                                    // With fewer than four games, no tabs are shown and no message
                                    // appears. Otherwise the first four, in server order, become
                                    // the new saveList.
                                    if (allList != null && allList.size() >=4){
                                        saveList = new ArrayList<>();
                                        for (int i = 0; i < 4; i++) {
                                            Game4AppTopBean.DataBean.ListBean listBean = new Game4AppTopBean.DataBean.ListBean();
                                            listBean.setName(allList.get(i).getName());
                                            listBean.setGameId(allList.get(i).getGameId());
                                            listBean.setGameType(allList.get(i).getGameType());
                                            listBean.setImage(allList.get(i).getImage());
                                            saveList.add(listBean);
                                        }
                                        Gson gson = new Gson();
                                        String saveStr = gson.toJson(saveList);
                                        Log.e("chsh","saveStr== "+ saveStr.toString());
                                        // Stored under the same preference file and key that
                                        // setTop4GameData reads, so the next start uses these tabs
                                        // without a request.
                                        SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game_or",saveStr) ;
                                        setViewPageData(saveList,0) ;
                                    }
                                }
                            }
                        }else {
                            // Shown only for a null response or a code other than 200. onFailure
                            // shows its own message.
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




    /**
     *  获取回收列表
     * @param pageNum 页码
     */
    public void getList(int pageNum) {
        // Sends the page number from quickPage together with curGameName and a page size of 10.
        String token = TokenUtils.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("gameName", curGameName);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("fromType", "tanxinzhu");
        // 日志中不输出 token
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        Log.e("GameDetailPresenter", JsonUtils.getString(logParams));

        Api.getApiService().getCashList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<CoverImageListBean>() {
                    @Override
                    public void onSuccess(CoverImageListBean coverImageListBean) {
                        // The activity may be gone when the response arrives. This check stops the
                        // adapter and views from being touched then.
                        if (!isAlive()) {
                            return;
                        }
                        if (coverImageListBean == null) {
                            return;
                        }
                        if (coverImageListBean.getCode() == 200) {
                            CoverImageListBean.DataBean dataBean = coverImageListBean.getData();
                            if (dataBean != null) {
                                List<CoverImageListBean.DataBean.InfosBean> infos = dataBean.getInfos();
                                // quickPage appends each page's infos. finish(4) is called when
                                // the adapter still holds nothing, for example when the first page
                                // comes back empty.
                                quickPage.addData(infos);
                                if (huiShouItemAdapter.getData().isEmpty()) {
                                    quickPage.finish(4);
                                }
                                return;
                            }
                            // With no data object, the empty state is set only when nothing was
                            // loaded before. Otherwise earlier pages stay as they are.
                            if (huiShouItemAdapter.getData().isEmpty()) {
                                quickPage.finish(4);
                                return;
                            }
                            return;
                        } else {
                            // A code other than 200 ends loading with finish(4) and shows the
                            // server's message.
                            quickPage.finish(4);
                            ToastUtil.showToast(coverImageListBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                        // finish is wrapped so that an exception from it while handling an error
                        // is printed instead of thrown.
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
