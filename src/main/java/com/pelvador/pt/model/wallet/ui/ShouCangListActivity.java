/*
 * Shows a paged list fetched for one game, chosen from a horizontal strip of up to four recent
 * games. The strip comes from a JSON list kept in shared preferences. If no list of exactly four
 * is stored, it comes from the first four games of a server request, which are then saved. Picking
 * a game from the strip or from the all-games dialog sets curGameName and reloads the paged list,
 * and getList sends that name with every page request. saveList mirrors what is stored, while
 * gameDataList backs the strip adapter.
 */
package com.pelvador.pt.model.wallet.ui;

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
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.qiuickpage.QuickPage2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShouCangListActivity extends BaseActivity {
    /**
     * selectBean is optional; when given, it is serialized into the intent and later placed at the
     * front of the strip and selected, instead of the first stored game.
     */
    public static void start(Context mContext, Game4AppTopBean.DataBean.ListBean selectBean) {
        Intent intent1 = new Intent(mContext, ShouCangListActivity.class);
        if(selectBean!=null)
            intent1.putExtra("selectBean",selectBean);
        mContext.startActivity(intent1);
    }

    @BindView(R.id.recycle_game)
    RecyclerView recycle_game;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.fl_root)
    FrameLayout fl_root;
    @BindView(R.id.rl_all_game)
    RelativeLayout rl_all_game;

    /**
     * Backs the strip adapter and is only changed in place, so the adapter always holds the same
     * list object.
     */
    private List<Game4AppTopBean.DataBean.ListBean> gameDataList=new ArrayList<Game4AppTopBean.DataBean.ListBean>();
    private Game4AppTopBean.DataBean.ListBean selectBean;

    private Top4GameListAdapter top4GameListAdapter;
    /**
     * The list written to shared preferences; it is replaced when the stored JSON is read and
     * after the top-list request.
     */
    private List<Game4AppTopBean.DataBean.ListBean> saveList=new ArrayList<Game4AppTopBean.DataBean.ListBean>();

    private QuickPage2 quickPage;
    /**
     * Game name sent by getList; onResume reloads only once it is non-empty.
     */
    private String curGameName;
    private GameListNewAdapter gameListAdapter;
    @BindView(R.id.empty_view)
    LoadingTip2 emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shoucang_list);

        setStatusBarImmerse();

        selectBean=(Game4AppTopBean.DataBean.ListBean) getIntent().getSerializableExtra("selectBean");
        fl_root.setBackgroundColor(Color.parseColor("#f2f2f2"));

        initAdapter();

        top4GameListAdapter=new Top4GameListAdapter(gameDataList);
        recycle_game.setLayoutManager(new LinearLayoutManager(ShouCangListActivity.this,LinearLayoutManager.HORIZONTAL, false));
        recycle_game.setAdapter(top4GameListAdapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Fills the strip 500 ms later through a Handler bound to the current thread's looper, not
        // at once.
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
        // Refreshes the list after returning from another screen; before any game is chosen
        // curGameName is empty and no request is made.
        if(quickPage!=null&&!TextUtils.isEmpty(curGameName)){
            quickPage.reload();
        }
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        rl_all_game.setOnClickListener(this);

        // A tap on a strip entry makes it the current game, stores it among the recent games if it
        // is absent, and reloads the list.
        top4GameListAdapter.setCallBack(new Top4GameListAdapter.CallBack() {
            @Override
            public void callBack(Game4AppTopBean.DataBean.ListBean selectBean) {
                curGameName=selectBean.getName();
                saveLocal4GameData(selectBean);
                dealWithGameDataChangeGame();
            }
        });
    }

    private void initAdapter() {
        gameListAdapter = new GameListNewAdapter();
        emptyView.setEmptyLogRs(R.drawable.no_data_new1);
        emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1);
        emptyView.setEmptyText("暂无数据~");


        // Pages hold 10 items, pull-to-load-more is on and autoLoad is off. Every page request
        // goes through getList, so the list is first filled when reload is called after a game is
        // picked.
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
                })
                .build();
        recyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_all_game:
                showAllGameDialog();
                break;
        }
    }

    private void setTop4GameData() {
        // Reads the stored JSON array of games; the empty default means nothing was saved, and the
        // games are then fetched from the server.
        String saveStr = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game_or", "");
        if (!TextUtils.isEmpty(saveStr)) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<Game4AppTopBean.DataBean.ListBean>>() {
            }.getType();
            List<Game4AppTopBean.DataBean.ListBean> result = gson.fromJson(saveStr, listType);
            saveList=result;
            // Only a stored list of exactly four games is reused; a null, shorter or longer result
            // calls getTopList instead.
            if(saveList!=null&&saveList.size()==4){
                setViewPageData(saveList,0);
            }else{
                getTopList();
            }
        } else {
            getTopList();
        }
    }

    /**
     * Adds the game to the front of saveList unless an entry with the same name and game type
     * exists, trims the list to four, clears every select flag and writes it back. For example,
     * with stored A,B,C,D and new E the result is E,A,B,C; choosing B again changes nothing, not
     * even the order.
     */
    private void saveLocal4GameData(Game4AppTopBean.DataBean.ListBean selectBean) {
        String gameName=selectBean.getName();
        int gameType=selectBean.getGameType();

        boolean isContain=false;

        for(int i=0;i<saveList.size();i++){
            String saveGameName=saveList.get(i).getName();
            int saveGameType=saveList.get(i).getGameType();
            // Name and game type must both match, so two games sharing a name but differing in
            // type count as separate entries.
            if(saveGameName.equals(gameName)&&gameType==saveGameType){
                isContain=true;
                break;
            }
        }

        if(!isContain){
            saveList.add(0,selectBean);
            if(saveList.size()>4){
                saveList=saveList.subList(0,4);
            }
            for(int i=0;i<saveList.size();i++){
                saveList.get(i).setSelect(false);
            }
            Gson gson = new Gson();
            String saveStr = gson.toJson(saveList);
            Log.e("chsh","s== "+saveStr.toString());
            SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game_or", saveStr);
        }
    }

    /**
     * Marks one entry as selected and copies the list into the strip. It then either brings the
     * launch game forward or makes the marked entry current and reloads. An index of 4 wraps to 0,
     * so it selects the first game.
     */
    private void setViewPageData(List<Game4AppTopBean.DataBean.ListBean> list, int selectIndex) {
        if(selectIndex==4) {
            selectIndex = 0;
        }
        list.get(selectIndex).setSelect(true);
        gameDataList.clear();
        gameDataList.addAll(list);
        top4GameListAdapter.notifyDataSetChanged();
        // A game passed at launch wins over the marked entry, and selectGameData then resets the
        // select flags around it.
        if(selectBean!=null){
            upDateTop4Data(selectBean);
        }else{
            curGameName=list.get(selectIndex).getName();
            dealWithGameDataChangeGame();
        }
    }

    public void upDateTop4Data(Game4AppTopBean.DataBean.ListBean bean) {
        // Name and image pass through string concatenation, so a null becomes the text "null"
        // rather than a null reference.
        selectGameData(""+bean.getName(),bean.getGameType(),""+bean.getImage(),bean.getList());
    }

    private void dealWithGameDataChangeGame() {
        if(quickPage!=null){
            quickPage.reload();
        }
    }

    private void showAllGameDialog() {
        GameSelectListRightDialog dialog = new GameSelectListRightDialog(ShouCangListActivity.this);
        dialog.setCallBack(new GameSelectListRightDialog.CallBack() {
            @Override
            public void callBack(String gameName, int gameType,String gameIdStr, String image, List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> list) {
                Game4AppTopBean.DataBean.ListBean selectBean=new Game4AppTopBean.DataBean.ListBean();
                selectBean.setName(gameName);
                selectBean.setGameType(gameType);
                selectBean.setImage(image);
                selectBean.setList(list);
                saveLocal4GameData(selectBean);
                selectGameData(gameName,gameType,image,list);
            }
        });
        dialog.show();
    }

    /**
     * Marks the entry with the same name and type as selected and all others as unselected. If
     * none matches, a new selected entry goes to the front, and the fourth one is dropped when the
     * strip is full. For example, strip A,B,C,D and new game E become E,A,B,C with E selected.
     */
    private void selectGameData(String gameName, int gameType,String image, List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> list) {
        curGameName=""+gameName;
        boolean isContain=false;
        for(int i=0;i<gameDataList.size();i++){
            String saveGameName=gameDataList.get(i).getName();
            int saveGameType=gameDataList.get(i).getGameType();
            if(gameName.equals(saveGameName)&&saveGameType==gameType){
                gameDataList.get(i).setSelect(true);
                isContain=true;
            }else{
                gameDataList.get(i).setSelect(false);
            }
        }

        if(!isContain){
            Game4AppTopBean.DataBean.ListBean selectBean=new Game4AppTopBean.DataBean.ListBean();
            selectBean.setName(gameName);
            selectBean.setGameType(gameType);
            selectBean.setSelect(true);
            selectBean.setImage(image);
            selectBean.setList(list);
            // Removing index 3 before inserting keeps a full strip at four entries.
            if(gameDataList.size()==4){
                gameDataList.remove(3);
            }
            gameDataList.add(0,selectBean);
        }

        if (top4GameListAdapter!=null){
            top4GameListAdapter.notifyDataSetChanged();
        }
        dealWithGameDataChangeGame();
    }

    public void getTopList() {
        Map<String, Object> params = new HashMap<>();
        params.put("alpha","");
        params.put("query","");
        // Fixed query values for the game list; the first four games of the reply become the
        // default strip.
        params.put("type",2);
        params.put("gameCompanyId",0);
        params.put("apiv","1");
        Api.getApiService().getConsignmentContentTXZV2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<ConsignmentContentBean>() {
                    @Override
                    public void onSuccess(ConsignmentContentBean model) {
                        if (model != null && model.getCode() == 200) {
                            if(model.getData()!=null) {
                                ConsignmentContentBean.DataBean data = model.getData();
                                if (data != null) {
                                    List<ConsignmentContentBean.DataBean.AllListBean> allList = data.getAllList();
                                    // With fewer than four games nothing is saved, the strip stays
                                    // empty and no error is shown.
                                    if (allList != null && allList.size() >= 4) {
                                        // 保存前4个游戏到本地
                                        saveList=new ArrayList<Game4AppTopBean.DataBean.ListBean>();
                                        // Only name, id, type and image are copied; the nested
                                        // list is left unset on these entries.
                                        for (int i = 0; i < 4; i++) {
                                            Game4AppTopBean.DataBean.ListBean bean=new Game4AppTopBean.DataBean.ListBean();
                                            bean.setName(allList.get(i).getName());
                                            bean.setGameId(allList.get(i).getGameId());
                                            bean.setGameType(allList.get(i).getGameType());
                                            bean.setImage(allList.get(i).getImage());
                                            saveList.add(bean);
                                        }
                                        Gson gson = new Gson();
                                        String saveStr = gson.toJson(saveList);
                                        Log.e("chsh","saveStr== "+saveStr.toString());
                                        SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game_or", saveStr);
                                        // Index 0 makes the first server game current unless a
                                        // game was passed at launch.
                                        setViewPageData(saveList,0);
                                    }
                                }
                            }
                        } else {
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

    public void getList(int page) {
        String token= TokenUtils.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("token",token);
        params.put("fromType","TANXINZHU");
        // Besides the token, curGameName is the only filter, and pageNo is the page number that
        // QuickPage2 passes to load.
        params.put("gameName",curGameName);
        params.put("pageNo",page);
        params.put("pageSize","10");
        Api.getApiService().getListStoreComm(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GameListNewBean>() {
                    @Override
                    public void onSuccess(GameListNewBean model) {
                        if (!isAlive() || model == null) return;
                        if (model.getCode() == 200) {
                            List<GameListNewBean.DataBean> dataList = model.getData();
                            // The page is handed to QuickPage2 for the adapter. If the adapter is
                            // still empty afterwards, finish(4) is called, the same call used for
                            // error replies.
                            quickPage.addData(dataList);
                            if (gameListAdapter.getData().isEmpty()) {
                                quickPage.finish(4);
                            }
                        } else {
                            quickPage.finish(4);
                            ToastUtil.showToast(model.getMsg());
                        }
                    }
                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                        // finish is wrapped so that an exception thrown there after the toast is
                        // printed instead of escaping the callback.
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
