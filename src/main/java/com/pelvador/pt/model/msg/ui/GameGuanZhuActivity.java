/*
 * Lists games with a column of letter tabs beside them and lets the user search them. One request
 * per search (allGameLikeList) builds the tab list, with "全部" first and then one tab per letter,
 * and fills listBeanList with every game. A tab click then filters listBeanList in memory without
 * a new request. Tapping search clears both lists before requesting again, so results never pile
 * onto a previous search.
 */
package com.pelvador.pt.model.msg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.msg.adapter.GameGuanZhuSecondAdapter;
import com.pelvador.pt.model.msg.bean.AllGameLikeListBean;
import com.pelvador.pt.model.transsale.adapter.FirstTabAdapter;
import com.pelvador.pt.model.transsale.bean.FirstTabBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.TokenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameGuanZhuActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.search_image)
    ImageView searchImage;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.first_recyclerView)
    RecyclerView firstRecyclerView;
    @BindView(R.id.second_recyclerView)
    RecyclerView secondRecyclerView;
    private FirstTabAdapter firstTabAdapter;
    private List<FirstTabBean> firstTabBeanList;
    private GameGuanZhuSecondAdapter gameGuanZhuSecondAdapter;
    /**
     * Holds the full, unfiltered result of the latest search; the "全部" tab and every letter filter
     * read from it.
     */
    private List<AllGameLikeListBean.AllListBean> listBeanList;
    private String newTitle;
    /**
     * Reused for each letter filter and handed to the adapter, so it is cleared and refilled on
     * every letter click rather than replaced.
     */
    private List<AllGameLikeListBean.AllListBean> allListBeans = new ArrayList<>();
    private int gameCompanyId = 2;
    private  String alpha = "";
    private String query = "";

    /**
     * Starts from the application context, which has no task of its own, so FLAG_ACTIVITY_NEW_TASK
     * is required for startActivity to work.
     */
    public static void startActivity(String title) {
        Intent intent = new Intent(MyApplication.instance, GameGuanZhuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        MyApplication.instance.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_guanzhu);
        setStatusTextDark(); //状态栏黑色字体
        setHasBar(rlTitleBar);
        // The title comes from the extra set in startActivity; ShouMaiFragment passes "游戏列表".
        newTitle = getIntent().getStringExtra("title");
        title.setText(newTitle);

        firstTabBeanList = new ArrayList<>();
        firstTabAdapter = new FirstTabAdapter(this, firstTabBeanList);
        firstRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        firstRecyclerView.setAdapter(firstTabAdapter);

        listBeanList = new ArrayList<>();
        gameGuanZhuSecondAdapter = new GameGuanZhuSecondAdapter(this);
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        secondRecyclerView.setAdapter(gameGuanZhuSecondAdapter);
        // The first load uses an empty query.
        allGameLikeList("");
    }

    @Override
    protected void setListener() {
        searchEdit.clearFocus();
        hideInputManager(this, searchEdit);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        firstTabAdapter.setOnClick(new FirstTabAdapter.onClick() {
            @Override
            public void onItemClick(int position, String title) {
                // Clearing every tab and then marking the clicked one keeps exactly one tab
                // selected.
                for (FirstTabBean ab : firstTabBeanList) {
                    ab.setSelect(false);
                }
                firstTabBeanList.get(position).setSelect(true);
                firstTabAdapter.notifyDataSetChanged();
                Log.e("ConsignmentActivity", "listBeanList.size():" + listBeanList.size());
                // Tabs are matched by title text, so "全部" shows the full list and any other tab
                // title is compared with each game's alpha.
                if (firstTabBeanList.get(position).getTitle().equals("全部")){
                    gameGuanZhuSecondAdapter.update(listBeanList);
                    gameGuanZhuSecondAdapter.notifyDataSetChanged();
                }else {
                    allListBeans.clear();
                    // Example: with tabs [全部, A, B], clicking position 1 keeps only games whose
                    // alpha equals "A". Each match is copied field by field into a new bean before
                    // it is added.
                    for (AllGameLikeListBean.AllListBean result : listBeanList) {
                        if (firstTabBeanList.get(position).getTitle().equals(result.getAlpha())) {
                            AllGameLikeListBean.AllListBean allListBean = new AllGameLikeListBean.AllListBean();
                            allListBean.setAlpha(result.getAlpha());
                            allListBean.setGameId(result.getGameId());
                            allListBean.setGameType(result.getGameType());
                            allListBean.setImage(result.getImage());
                            allListBean.setList(result.getList());
                            allListBean.setName(result.getName());
                            allListBean.setOrder(result.getOrder());
                            allListBean.setLike(result.getLike());
                            allListBeans.add(allListBean);
                        }
                    }
                    gameGuanZhuSecondAdapter.update(allListBeans);
                    gameGuanZhuSecondAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    @Override
    @OnClick({R.id.iv_back, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search:
                // The lists are emptied and both adapters told before the request, so the old
                // results vanish even when the new request fails.
                listBeanList.clear();
                firstTabBeanList.clear();
                firstTabAdapter.notifyDataSetChanged();
                gameGuanZhuSecondAdapter.update(listBeanList);
                gameGuanZhuSecondAdapter.notifyDataSetChanged();
                query = searchEdit.getText().toString();
                allGameLikeList(query);
                break;
        }
    }

    private void allGameLikeList(String query) {
        String token = TokenUtils.getToken();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("fromType", "tanxinzhu");
        paramsMap.put("query", query);
        // The company id sent here is always 1.
        paramsMap.put("gameCompanyId", 1);
        Api.getApiService()
                .allGameLikeList(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<AllGameLikeListBean>(this) {
                    @Override
                    public void onSuccess(AllGameLikeListBean allGameLikeListBean) {
                        if (isAlive() && allGameLikeListBean != null && allGameLikeListBean.getCode() == 200) {
                            List<AllGameLikeListBean.AlphaListBean> alphaList = allGameLikeListBean.getAlphaList();
                            List<AllGameLikeListBean.AllListBean> allList = allGameLikeListBean.getAllList();
                            // Runs on every successful response, so the tab list always starts
                            // with a selected "全部" tab even when nothing matches.
                            FirstTabBean fb = new FirstTabBean();
                            fb.setSelect(true);
                            fb.setTitle("全部");
                            firstTabBeanList.add(fb);
                            // Games are added and shown only when alphaList has entries; with an
                            // empty alphaList, allList is not shown even if it has items.
                            if (alphaList != null && alphaList.size() > 0) {
                                for (AllGameLikeListBean.AlphaListBean result : alphaList) {
                                    FirstTabBean firstTabBean = new FirstTabBean();
                                    firstTabBean.setTitle(result.getAlpha());
                                    firstTabBean.setSelect(false);
                                    firstTabBeanList.add(firstTabBean);
                                }
                                listBeanList.addAll(allList);
                                // The adapter gets the response's own list, while listBeanList
                                // holds the same elements in a separate list.
                                gameGuanZhuSecondAdapter.update(allGameLikeListBean.getAllList());
                                gameGuanZhuSecondAdapter.notifyDataSetChanged();
                            }
                            firstTabAdapter.notifyDataSetChanged();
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
