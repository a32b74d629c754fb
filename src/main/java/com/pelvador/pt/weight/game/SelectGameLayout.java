/*
 * Shows a horizontal strip of up to four games. The user can pick a game from the strip or from a
 * full-list dialog, and the picked name is reported through CallBack.refreshData. Half a second
 * after inflation, the strip is filled from four entries saved in SharedPreferences. When fewer
 * than four are stored, it is filled from the first four games the server returns instead.
 * gameDataList is the list the adapter displays and carries the selection flags, while saveList
 * mirrors the stored JSON of recent picks, with new picks put first and at most four kept.
 */
package com.pelvador.pt.weight.game;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.transbuy.adapter.Top4GameListAdapter;
import com.pelvador.pt.model.transbuy.bean.ConsignmentContentBean;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.model.transbuy.bean.Game4AppTopBean;
import com.pelvador.pt.model.transbuy.dialog.GameSelectListRightDialog;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectGameLayout extends LinearLayout {

    @BindView(R.id.rl_all_game)
    RelativeLayout rl_all_game;
    @BindView(R.id.recycle_game)
    RecyclerView recycle_game;

    /**
     * Set by casting the construction context, so this view must be created with an Activity
     * context or initView throws ClassCastException.
     */
    private Activity mActivity;
    /**
     * Receives the selected game's name; it may stay null, and every caller checks it before use.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public SelectGameLayout(Context context) {
        super(context);
        initView(context);
    }

    public SelectGameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectGameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private Top4GameListAdapter top4GameListAdapter;

    private void initView(Context context) {
        mActivity = (Activity) context;
        View view = inflate(context, R.layout.select_game_weight_view, this);
        ButterKnife.bind(this, view);

        // The adapter keeps this same list object, so later updates change gameDataList in place
        // (clear/addAll, add, remove) and then notify. Reassigning the field would leave the
        // adapter showing the old list. The field is declared further down, but its initializer
        // has already run because field initializers execute right after the super constructor
        // call, before initView.
        top4GameListAdapter = new Top4GameListAdapter(gameDataList);
        recycle_game.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recycle_game.setAdapter(top4GameListAdapter);


        top4GameListAdapter.setCallBack(new Top4GameListAdapter.CallBack() {
            @Override
            public void callBack(Game4AppTopBean.DataBean.ListBean gameSelectBean) {
                // A pick from the strip is recorded in the stored recent list and then reported by
                // name. The strip itself is not re-notified on this path.
                saveLocal4GameData(gameSelectBean);

                String gameName = gameSelectBean.getName();
                if (callBack != null) {
                    callBack.refreshData(gameName);
                }
            }
        });

        // Loading is deferred by 500 ms on a Handler tied to the constructing thread's Looper, so
        // a CallBack set through setCallBack right after construction still receives the first
        // refreshData.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setTop4GameData();
            }
        }, 500);


        //查看全部游戏的弹框
        rl_all_game.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllGameDialog();
            }
        });


    }

    private void showAllGameDialog() {
        GameSelectListRightDialog gameSelectListRightDialog = new GameSelectListRightDialog(mActivity);
        gameSelectListRightDialog.setCallBack(new GameSelectListRightDialog.CallBack() {
            @Override
            public void callBack(String gameName, int gameType, String icoUrl, String gameIconId, List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> listBeanList) {
                // The dialog's choice becomes a bean so it can be stored like a strip entry;
                // gameIconId is what is kept as the image, here and in selectGameData.
                Game4AppTopBean.DataBean.ListBean gameSelectBean = new Game4AppTopBean.DataBean.ListBean();
                gameSelectBean.setName(gameName);
                gameSelectBean.setGameType(gameType);
                gameSelectBean.setImage(gameIconId);
                gameSelectBean.setList(listBeanList);

                saveLocal4GameData(gameSelectBean);
                selectGameData(gameName, gameType, gameIconId, listBeanList);
            }
        });
        gameSelectListRightDialog.show();
    }

    /**
     * Marks the entry with the same name and gameType as selected and clears all others. An
     * unmatched game is inserted at the front, and the fourth entry is dropped when the strip is
     * full. Example: strip [A,B,C,D] plus pick E gives [E,A,B,C] with E selected, while pick C
     * keeps the order and only flags C.
     */
    private void selectGameData(String gameName, int gameType, String icoUrl, List<EndGameConsignmentBean.DataBean.AllListBean.ListBean> listBeanList) {
        boolean isExist = false;
        for (int i = 0; i < gameDataList.size(); i++) {
            String tempName = gameDataList.get(i).getName();
            int tempGameType = gameDataList.get(i).getGameType();
            if (gameName.equals(tempName) && tempGameType == gameType) {
                gameDataList.get(i).setSelect(true);
                isExist = true;
            } else {
                gameDataList.get(i).setSelect(false);
            }
        }

        if (!isExist) {
            Game4AppTopBean.DataBean.ListBean gameSelectBean = new Game4AppTopBean.DataBean.ListBean();
            gameSelectBean.setName(gameName);
            gameSelectBean.setGameType(gameType);
            gameSelectBean.setSelect(true);
            gameSelectBean.setImage(icoUrl);
            gameSelectBean.setList(listBeanList);
            // Only an exactly full strip is trimmed, so it never grows past four entries.
            if (gameDataList.size() == 4) {
                gameDataList.remove(3);
            }
            gameDataList.add(0, gameSelectBean);
        }

        if (top4GameListAdapter != null) {
            top4GameListAdapter.notifyDataSetChanged();
        }

        // String concatenation turns a null name into the text "null" rather than passing null on.
        String gameNameBaoDe = "" + gameName;
        if (callBack != null) {
            callBack.refreshData(gameNameBaoDe);
        }
    }

    /**
     * 存取每次寄售点击的游戏
     */
    private void saveLocal4GameData(Game4AppTopBean.DataBean.ListBean gameSelectBean) {
        // Puts the game at the front of saveList and persists it, unless an entry with the same
        // name and gameType is already there; in that case nothing is written. Example: [A,B,C,D]
        // plus E becomes [E,A,B,C].
        String name = gameSelectBean.getName();
        int gameType = gameSelectBean.getGameType();

        //判断存的number中有没有，如果没有就只取最前面的4个
        boolean isThe4Num = false;
        for (int i = 0; i < saveList.size(); i++) {
            String tempName = saveList.get(i).getName();
            int tempGameType = saveList.get(i).getGameType();
            if (tempName.equals(name) && gameType == tempGameType) {
                isThe4Num = true;
                break;
            }
        }

        if (!isThe4Num) {
            saveList.add(0, gameSelectBean);
            if (saveList.size() > 4) {
                // subList returns a view over the longer list, so saveList then refers to that
                // four-element view.
                saveList = saveList.subList(0, 4);
            }
            // Flags are cleared before serialising so the stored JSON carries no selection.
            // Entries shared with gameDataList, which holds the same objects after
            // setViewPageData, lose their flag in memory too.
            for (int i = 0; i < saveList.size(); i++) {
                saveList.get(i).setSelect(false);
            }

            Gson gson = new Gson();
            String saveStr = gson.toJson(saveList);
            Log.e("chsh", "s== " + saveStr.toString());
            // This preferences file and key are the same ones read in setTop4GameData and written
            // in getTopList.
            SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game_or", saveStr);
        }

    }

    private List<Game4AppTopBean.DataBean.ListBean> gameDataList = new ArrayList<>();
    private List<Game4AppTopBean.DataBean.ListBean> saveList = new ArrayList<>();

    //读取本地保存的游戏，不足4个时请求接口
    private void setTop4GameData() {
        // An empty string means nothing was stored. Only a parsed list of exactly four entries is
        // shown; a null parse result, an empty array or fewer than four entries falls back to the
        // server.
        String fromSP = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game_or", "");
        if (!TextUtils.isEmpty(fromSP)) {//有保存的数据，但是有可能是空数组
            Gson gson = new Gson();
            Type type = new TypeToken<List<Game4AppTopBean.DataBean.ListBean>>() {
            }.getType();
            saveList = gson.fromJson(fromSP, type);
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
     * Selects the entry at top4Num, copies the whole list into gameDataList, notifies the adapter
     * and reports the name. An index of 4 wraps to 0. Callers in this class pass 0, so the list
     * must hold at least one entry.
     */
    private void setViewPageData(List<Game4AppTopBean.DataBean.ListBean> saveList, int top4Num) {
        if (top4Num == 4) {
            top4Num = 0;
        }
        // The flag is set on the bean object itself, so the addAll below carries it into
        // gameDataList.
        saveList.get(top4Num).setSelect(true);
        gameDataList.clear();
        gameDataList.addAll(saveList);
        top4GameListAdapter.notifyDataSetChanged();

        String gameName = saveList.get(top4Num).getName();

        if (callBack != null) {
            callBack.refreshData(gameName);
        }
    }

    /**
     * Falls back to the first four games from the server, saves them and selects the first. With
     * fewer than four results the strip stays as it is. Whatever saveList already holds is
     * replaced by these four entries.
     */
    public void getTopList() {
        Map<String, Object> params = new HashMap<>();
        params.put("alpha", "");
        params.put("query", "");
        params.put("type", 2);
        params.put("gameCompanyId", 0);
        params.put("apiv", "1");

        // The request runs on the io scheduler and its callbacks run on the main thread, so
        // setViewPageData can touch the adapter directly.
        Api.getApiService().getConsignmentContentTXZV2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<ConsignmentContentBean>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ConsignmentContentBean bean) {
                        // A null body or a non-200 code shows a failure toast. A missing data
                        // section is ignored silently, and onFailure does nothing, so network
                        // errors leave the strip unchanged.
                        if (bean != null && bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                ConsignmentContentBean.DataBean data = bean.getData();
                                if (data != null) {
                                    List<ConsignmentContentBean.DataBean.AllListBean> allListBeanList = new ArrayList<>();
                                    allListBeanList = data.getAllList();
                                    if (allListBeanList != null && allListBeanList.size() >= 4) {
                                        // saveList is rebuilt from scratch, so earlier picks are
                                        // discarded, and the new beans start with their selection
                                        // flags false.
                                        saveList = new ArrayList<>();
                                        for (int i = 0; i < 4; i++) {
                                            Game4AppTopBean.DataBean.ListBean gameSelectBean = new Game4AppTopBean.DataBean.ListBean();
                                            gameSelectBean.setName(allListBeanList.get(i).getName());
                                            gameSelectBean.setGameId(allListBeanList.get(i).getGameId());
                                            gameSelectBean.setGameType(allListBeanList.get(i).getGameType());
                                            gameSelectBean.setImage(allListBeanList.get(i).getImage());
                                            saveList.add(gameSelectBean);
                                        }

                                        Gson gson = new Gson();
                                        String saveStr = gson.toJson(saveList);
                                        Log.e("chsh","saveStr== "+saveStr.toString());
                                        SpUtils.put(MyApplication.instance, "com.xunbao.txzlink_prefs", "top_4_game_or", saveStr);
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
                    }

                });
    }


    /**
     * Implemented by the host to react to a selection; refreshData can arrive several times with
     * the same name.
     */
    public interface CallBack {
        void refreshData(String gameName);
    }

}
