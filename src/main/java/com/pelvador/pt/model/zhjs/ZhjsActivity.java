/*
 * Lists the games open to consignment in two columns: letter tabs on the left and games on the
 * right. On open and on each search, getGameList sends the query and rebuilds both lists from the
 * reply. The tabs always start with a "全部" entry, followed by the reply's letters. Tapping a tab
 * filters the stored full list locally by each game's letter, without another request. The screen
 * closes itself when "寄售成功" arrives on the "寄售" event channel.
 */
package com.pelvador.pt.model.zhjs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.transbuy.bean.EndGameConsignmentBean;
import com.pelvador.pt.model.transsale.adapter.FirstTabAdapter;
import com.pelvador.pt.model.transsale.bean.FirstTabBean;
import com.pelvador.pt.model.zhjs.adapter.EndConsignmentContentNewAdapter2;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Game picker of the account consignment. type 0 (账号寄售) leads each game into the category chain
 * of ConsignmentTypeActivity, type 1 (代寄售) into the consignment web page; the adapter decides.
 */
public class ZhjsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.first_recyclerView)
    RecyclerView firstRecyclerView;
    @BindView(R.id.second_recyclerView)
    RecyclerView secondRecyclerView;

    private int type;
    private EndConsignmentContentNewAdapter2 consignmentContentAdapter;
    private FirstTabAdapter firstTabAdapter;
    private List<FirstTabBean> firstTabBeanList;
    /**
     * The full result of the latest fetch; letter tabs filter it into allListBeans.
     */
    private List<EndGameConsignmentBean.DataBean.AllListBean> listBeanList;
    /**
     * Scratch list for the letter filter. It is cleared and refilled on each letter tap but never
     * on "全部", so it holds the last filtered set.
     */
    private List<EndGameConsignmentBean.DataBean.AllListBean> allListBeans = new ArrayList<>();
    /**
     * Sent as the query field. It is empty until the first search, so the first fetch sends an
     * empty query.
     */
    private String query = "";

    /**
     * The int is read back in initView as the consignment type.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, ZhjsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_trans_sale_list);
        setStatusBarImmerse();
        setHasBar(rlTitleBar);
        // A missing extra gives 0, so the screen falls back to the 账号寄售 title; any non-zero value
        // shows 代寄售.
        type = getIntent().getIntExtra("type", 0);
        title.setText(type == 0 ? "账号寄售" : "代寄售");

        // This list is handed to FirstTabAdapter and afterwards only changed in place, never
        // replaced, with notifyDataSetChanged after each change.
        firstTabBeanList = new ArrayList<>();
        firstTabAdapter = new FirstTabAdapter(this, firstTabBeanList);
        firstRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        firstRecyclerView.setAdapter(firstTabAdapter);

        listBeanList = new ArrayList<>();
        consignmentContentAdapter = new EndConsignmentContentNewAdapter2(this, false, type);
        // Company 0: the game buttons start the consignment of the chosen system's aid.
        consignmentContentAdapter.setGameCompanyId(0);
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        secondRecyclerView.setAdapter(consignmentContentAdapter);

        // The first fetch runs here with the empty query; both lists stay empty until it succeeds.
        getGameList();
    }

    @Override
    protected void setListener() {
        // Relies on initView having already created firstTabAdapter and firstTabBeanList.
        firstTabAdapter.setOnClick(new FirstTabAdapter.onClick() {
            @Override
            public void onItemClick(int position, String title) {
                // Single selection: every tab is cleared before the tapped one is marked, then the
                // whole tab list is redrawn.
                for (FirstTabBean bean : firstTabBeanList) {
                    bean.setSelect(false);
                }
                firstTabBeanList.get(position).setSelect(true);
                firstTabAdapter.notifyDataSetChanged();
                // Filtering works on listBeanList, the result of the latest fetch. For example,
                // with tabs [全部, A, B], tapping B passes only the games whose alpha equals "B"
                // exactly, while 全部 passes the full list again.
                if (firstTabBeanList.get(position).getTitle().equals("全部")) {
                    consignmentContentAdapter.update(listBeanList);
                } else {
                    allListBeans.clear();
                    for (EndGameConsignmentBean.DataBean.AllListBean bean : listBeanList) {
                        if (firstTabBeanList.get(position).getTitle().equals(bean.getAlpha())) {
                            allListBeans.add(bean);
                        }
                    }
                    consignmentContentAdapter.update(allListBeans);
                }
            }
        });

        //寄售成功后关闭页面
        LiveEventBus.get("寄售", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any other value posted on the channel is ignored. The observer is tied to this
                // activity's lifecycle through observe(this, ...), so it stops when the screen is
                // destroyed.
                if ("寄售成功".equals(s)) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Always sends an empty alpha, which leaves letter filtering to the tabs. type and
     * gameCompanyId are fixed values that do not depend on this screen's type field.
     */
    private void getGameList() {
        Map<String, Object> map = new HashMap<>();
        map.put("alpha", "");
        map.put("query", query);
        map.put("type", 2);
        map.put("gameCompanyId", 0);
        // The request runs on the io scheduler and results are delivered on the main thread,
        // because the callbacks touch views.
        Api.getApiService().getEndGameConsignmentList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<EndGameConsignmentBean>(this) {
                    @Override
                    public void onSuccess(EndGameConsignmentBean bean) {
                        // Drops a reply that arrives after the screen is gone, or a null reply, so
                        // no view of a closed screen is touched.
                        if (!isAlive() || bean == null) return;
                        // Any other code or missing data leaves both lists as they were, and the
                        // empty onFailure does the same.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            // The tabs are rebuilt from scratch, so every fetch resets the
                            // selection to 全部. For example, alphaList [A, B] gives tabs [全部, A,
                            // B].
                            firstTabBeanList.clear();
                            FirstTabBean firstTabBean = new FirstTabBean();
                            firstTabBean.setSelect(true);
                            firstTabBean.setTitle("全部");
                            firstTabBeanList.add(firstTabBean);
                            if (bean.getData().getAlphaList() != null) {
                                for (EndGameConsignmentBean.DataBean.AlphaListBean alphaBean : bean.getData().getAlphaList()) {
                                    FirstTabBean tabBean = new FirstTabBean();
                                    tabBean.setTitle(alphaBean.getAlpha());
                                    tabBean.setSelect(false);
                                    firstTabBeanList.add(tabBean);
                                }
                            }
                            firstTabAdapter.notifyDataSetChanged();
                            // Refilled in place, so the same list object goes back to the adapter;
                            // a null allList leaves it empty.
                            listBeanList.clear();
                            if (bean.getData().getAllList() != null) {
                                listBeanList.addAll(bean.getData().getAllList());
                            }
                            consignmentContentAdapter.update(listBeanList);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search:
                // Trimmed, so a blank search sends the same empty query as the first fetch.
                query = searchEdit.getText().toString().trim();
                // Hides the keyboard before the request starts.
                hideInputManager(this, searchEdit);
                getGameList();
                break;
        }
    }
}
