/*
 * Shows a two-pane game picker: a left column of letter tabs and a right list of games, both
 * filled from one getSFSYEndGameConsignmentList request. initView reads the launch extras, wires
 * both RecyclerViews to their adapters, sends the first request and then attaches the click
 * handlers. The response appends an all tab plus one tab per alpha entry, and stores the full game
 * list in listBeanList. Tab clicks filter that stored list locally, with no new request. Search
 * clears both lists and sends the request again with the typed query. Tapping a game opens
 * PkActivity when pk is set, and otherwise hands the row's type to GoHomeUtils.getGame.
 */
package com.pelvador.pt.model.transbuy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.shop.PkActivity;
import com.pelvador.pt.model.transbuy.adapter.SFSYConsignmentContentAdapter;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.model.transsale.adapter.FirstTabAdapter;
import com.pelvador.pt.model.transsale.bean.FirstTabBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GoHomeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SFSYGameConsignmentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share_image)
    ImageView shareImage;
    @BindView(R.id.sell_image)
    ImageView sellImage;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.line_view)
    View lineView;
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
    /**
     * Left-column tab rows; after a successful response, index 0 is the all tab, followed by one
     * tab per alpha entry in response order.
     */
    private List<FirstTabBean> firstTabBeanList;
    private FirstTabAdapter firstTabAdapter;

    /**
     * Full game list from the last successful response; tab filtering reads from it, so it keeps
     * every game even while a letter tab shows a subset.
     */
    private List<EndGameConsignmentBean.DataBean.AllListBean> listBeanList;
    private SFSYConsignmentContentAdapter consignmentContentAdapter;
    /**
     * Read from the launch intent; it is null when the one-argument startActivity was used, and a
     * non-empty value sends game taps to PkActivity.
     */
    private String pk;
    private String alpha = "";
    /**
     * Sent as the query parameter; it is replaced with the search box text on each search tap and
     * is kept for later requests.
     */
    private String query = "";
    /**
     * Reused buffer for a letter tab's matches; it is cleared at the start of each letter-tab
     * click so results never accumulate across clicks.
     */
    private List<EndGameConsignmentBean.DataBean.AllListBean> allListBeans = new ArrayList<>();
    /**
     * Default for the request field; initView overwrites it with the intent extra, which
     * getStringExtra returns as null if the extra is absent.
     */
    private String commPropertyType = "-1";

    /**
     * Launches without pk, so game taps go to GoHomeUtils.getGame.
     */
    public static void startActivity(Context context, String commPropertyType) {
        Intent i = new Intent(context, SFSYGameConsignmentActivity.class);
        i.putExtra("commPropertyType", commPropertyType);
        context.startActivity(i);
    }
    /**
     * Launches with pk; a non-empty pk makes game taps open PkActivity with the game name and
     * sysGameId.
     */
    public static void startActivity(Context context, String commPropertyType, String pk) {
        Intent i = new Intent(context, SFSYGameConsignmentActivity.class);
        i.putExtra("commPropertyType", commPropertyType);
        i.putExtra("pk", pk);
        context.startActivity(i);
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        setContentView(R.layout.activity_consignment);
        // 设置状态栏的透明度以及图标的颜色
        setStatusTextDark();
        setHasBar(rlTitleBar);
        title.setText("游戏列表");
        Intent intent = getIntent();
        // Both extras are read before getGameList runs, so the first request already carries
        // commPropertyType.
        commPropertyType  = intent.getStringExtra("commPropertyType");
        pk = intent.getStringExtra("pk");
        firstTabBeanList = new ArrayList<>();
        // The tab adapter is built over firstTabBeanList; the response handler and the search
        // click change that list in place and then call notifyDataSetChanged rather than passing a
        // new list.
        firstTabAdapter = new FirstTabAdapter(SFSYGameConsignmentActivity.this, firstTabBeanList);
        firstRecyclerView.setLayoutManager(new LinearLayoutManager(SFSYGameConsignmentActivity.this, RecyclerView.VERTICAL, false));
        firstRecyclerView.setAdapter(firstTabAdapter);

        listBeanList = new ArrayList<>();
        consignmentContentAdapter = new SFSYConsignmentContentAdapter(SFSYGameConsignmentActivity.this);
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(SFSYGameConsignmentActivity.this, RecyclerView.VERTICAL, false));
        secondRecyclerView.setAdapter(consignmentContentAdapter);
        // The request is sent before setClick, but its result is delivered on the main thread
        // after initView returns, so the listeners are in place before any row can be tapped.
        getGameList();
        setClick();
    }

    @Override
    protected void setListener() {

    }

    private void setClick() {
        // Marks only the tapped tab as selected, then either restores the full list or shows the
        // games whose alpha equals the tab title.
        firstTabAdapter.setOnClick(new FirstTabAdapter.onClick() {
            @Override
            public void onItemClick(int pos, String tabName) {
                // Clearing every flag first keeps exactly one tab selected.
                for (FirstTabBean bean : firstTabBeanList) {
                    bean.setSelect(false);
                }
                firstTabBeanList.get(pos).setSelect(true);
                firstTabAdapter.notifyDataSetChanged();

                String title = firstTabBeanList.get(pos).getTitle();
                // The all tab is recognised by its title text rather than by its position.
                if (title.equals("全部")) {
                    // 展示出右边列表的所有条目
                    consignmentContentAdapter.update(listBeanList);
                    consignmentContentAdapter.notifyDataSetChanged();
                } else {
                    // 根据tab右侧的展示数据
                    allListBeans.clear();
                    for (EndGameConsignmentBean.DataBean.AllListBean bean : listBeanList) {
                        if (firstTabBeanList.get(pos).getTitle().equals(bean.getAlpha())) {
                            // Each match is rebuilt as a new bean carrying the same ten field
                            // values, rather than the stored object being added.
                            EndGameConsignmentBean.DataBean.AllListBean allListBean = new EndGameConsignmentBean.DataBean.AllListBean();
                            allListBean.setAlpha(bean.getAlpha());
                            allListBean.setGameId(bean.getGameId());
                            allListBean.setGameType(bean.getGameType());
                            allListBean.setImage(bean.getImage());
                            allListBean.setList(bean.getList());
                            allListBean.setName(bean.getName());
                            allListBean.setOrder(bean.getOrder());
                            allListBean.setBrief(bean.getBrief());
                            allListBean.setBuyable(bean.getBuyable());
                            allListBean.setRentable(bean.getRentable());
                            allListBeans.add(allListBean);
                        }
                    }
                    consignmentContentAdapter.update(allListBeans);
                    consignmentContentAdapter.notifyDataSetChanged();
                }
            }
        });

        // Game tap: whether pk is set chooses between the PK screen and the general game route;
        // only gameName, sysGameId and type are used here.
        consignmentContentAdapter.setOnClickListener(new SFSYConsignmentContentAdapter.OnClickListener() {
            @Override
            public void onScreenClick(String channelName, String gameName, String type, int pos, String gameId, int deviceIndex, String sysGameId) {
                // TextUtils.isEmpty treats both a null and an empty pk as absent.
                if (!TextUtils.isEmpty(pk)) {
                    PkActivity.start(SFSYGameConsignmentActivity.this, gameName, sysGameId);
                } else {
                    GoHomeUtils.getGame(SFSYGameConsignmentActivity.this, type);
                }
            }
        });
    }

    /**
     * Builds the request parameters, subscribes on the io scheduler, and delivers the result on
     * the main thread through ApiCallbackWithProgress.
     */
    private void getGameList() {
        Map<String, Object> map = new HashMap<>();
        map.put("alpha", alpha); // A-Z
        map.put("query", query); // 搜索内容
        map.put("type", -1);
        map.put("gameCompanyId", 0);
        map.put("commPropertyType", commPropertyType);
        Api.getApiService().getSFSYEndGameConsignmentList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<EndGameConsignmentBean>(SFSYGameConsignmentActivity.this) {
                    @Override
                    public void onSuccess(EndGameConsignmentBean endGameConsignmentBean) {
                        // Skips every list and view update when isAlive() is false, so a late
                        // response does not touch this screen.
                        if (!isAlive()) {
                            return;
                        }
                        // A null body or any code other than 200 leaves both lists as they were;
                        // after a search tap they therefore stay empty.
                        if (endGameConsignmentBean == null || endGameConsignmentBean.getCode() != 200) {
                            return;
                        }

                        // 添加数据
                        FirstTabBean f1 = new FirstTabBean();
                        f1.setSelect(true);
                        f1.setTitle("全部");
                        firstTabBeanList.add(f1);

                        for (EndGameConsignmentBean.DataBean.AlphaListBean grabListBean : endGameConsignmentBean.getData().getAlphaList()) {
                            FirstTabBean firstTabBean = new FirstTabBean();
                            firstTabBean.setTitle(grabListBean.getAlpha());
                            firstTabBean.setSelect(false);
                            firstTabBeanList.add(firstTabBean);
                        }
                        // 左侧展示的所有列表
                        firstTabAdapter.notifyDataSetChanged();

                        // Appends rather than replaces; the search click clears listBeanList and
                        // firstTabBeanList beforehand, so a new response does not stack on old
                        // results.
                        listBeanList.addAll(endGameConsignmentBean.getData().getAllList());
                        // The right list starts with the whole response, matching the preselected
                        // all tab.
                        consignmentContentAdapter.update(endGameConsignmentBean.getData().getAllList());
                        consignmentContentAdapter.notifyDataSetChanged();
                    }

                    // Failures leave both lists unchanged and show nothing.
                    @Override
                    public void onFailure(String s) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected void processLogic(Bundle mSavedInstanceState) {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search:
                // Both lists are emptied before the new request because onSuccess only appends to
                // them.
                listBeanList.clear();
                firstTabBeanList.clear();
                // Stored in query so that this request, and any later one, sends the typed text.
                query = searchEdit.getText().toString();
                getGameList();
                // These calls show the emptied lists at once; the response fills them again later.
                consignmentContentAdapter.notifyDataSetChanged();
                firstTabAdapter.notifyDataSetChanged();
                break;
        }
    }
}
