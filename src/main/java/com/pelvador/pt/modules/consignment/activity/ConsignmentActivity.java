/*
 * Shows three stacked lists: a horizontal row of categories, a vertical column of letter filters
 * and the entry list. The presenter's results come back through addConsignTabList and
 * addConsignmentContent, which append to the lists behind the adapters. Choosing a category or
 * pressing search clears the letter and entry lists and requests content again with the stored
 * alpha, query, gameCompanyId and type. Choosing a letter filters the already loaded entries
 * locally, with no new request. The screen closes when "寄售成功" is posted on the "寄售" event channel.
 */
package com.pelvador.pt.modules.consignment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.modules.consignment.adapter.ConsignmentContentAdapter;
import com.pelvador.pt.modules.consignment.adapter.FirstTabAdapter;
import com.pelvador.pt.modules.consignment.adapter.TabAdapter;
import com.pelvador.pt.modules.consignment.bean.ConsignmentContentBean;
import com.pelvador.pt.modules.consignment.bean.ConsignmentTabListBean;
import com.pelvador.pt.model.transsale.bean.FirstTabBean;
import com.pelvador.pt.modules.consignment.presenter.ConsignmentPresenter;
import com.pelvador.pt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentActivity extends MvpActivity<ConsignmentPresenter> {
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
    @BindView(R.id.tab_recyclerView)
    RecyclerView tabRecyclerView;
    @BindView(R.id.first_recyclerView)
    RecyclerView firstRecyclerView;
    @BindView(R.id.second_recyclerView)
    RecyclerView secondRecyclerView;
    private List<ConsignmentTabListBean.DataBean> dataBeanList;
    private List<ConsignmentContentBean.DataBean.AllListBean> listBeanList;
    private TabAdapter tabAdapter;
    private FirstTabAdapter firstTabAdapter;
    private ConsignmentContentAdapter consignmentContentAdapter;
    private List<FirstTabBean> firstTabBeanList;
    private String newTitle;

    /**
     * Scratch list for a single-letter filter; it is cleared and refilled on each letter click,
     * and it only ever holds copies of loaded entries.
     */
    List<ConsignmentContentBean.DataBean.AllListBean> allListBeans = new ArrayList<>();

    /**
     * Request parameters kept between requests: alpha stays empty, query changes on search,
     * gameCompanyId changes on a category click, and type stays 2.
     */
    private String alpha = "";
    private String query = "";
    private int gameCompanyId = 0;
    private int type = 2;

    /**
     * Starts the screen from the application context, which requires FLAG_ACTIVITY_NEW_TASK;
     * initView needs the title extra.
     */
    public static void startActivity(String title) {
        Intent intent = new Intent(BaseApplication.getInstance(), ConsignmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        BaseApplication.getInstance().startActivity(intent);
    }


    @Override
    protected ConsignmentPresenter createPresenter() {
        return new ConsignmentPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_consignment);

        setStatusTextDark();
        // newTitle is compared with equals below, so the "title" extra must be present;
        // startActivity always supplies it.
        newTitle = getIntent().getStringExtra("title");
        title.setText(newTitle);

        // All three lists start empty and are filled only by the presenter callbacks further down.
        dataBeanList = new ArrayList<>();
        tabAdapter = new TabAdapter(this, dataBeanList);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabRecyclerView.setAdapter(tabAdapter);

        firstTabBeanList = new ArrayList<>();
        firstTabAdapter = new FirstTabAdapter(this, firstTabBeanList);
        firstRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        firstRecyclerView.setAdapter(firstTabAdapter);

        listBeanList = new ArrayList<>();
        consignmentContentAdapter = new ConsignmentContentAdapter(this, listBeanList);
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This local type only picks the adapter's display mode: 1 when the title equals "游戏列表",
        // otherwise 0. It shadows the field type, which stays 2 for requests.
        int type = newTitle.equals("游戏列表") ? 1 : 0;
        consignmentContentAdapter.setType(type);
        secondRecyclerView.setAdapter(consignmentContentAdapter);

        mPresenter.getConsignmentTabList();
        // The first content request uses the initial fields: empty alpha and query, company 0 and
        // type 2.
        mPresenter.getConsignmentContent(alpha, query, gameCompanyId, this.type);
    }

    @Override
    protected void setListener() {
        // The screen starts with the search box unfocused and the keyboard hidden.
        searchEdit.clearFocus();
        hideInputManager(this, searchEdit);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //游戏分类的点击
        tabAdapter.setOnClick(new TabAdapter.onClick() {
            @Override
            public void onItemClick(int position, int id) {
                for (ConsignmentTabListBean.DataBean dataBean : dataBeanList) {
                    dataBean.setSelect(false);
                }
                dataBeanList.get(id).setSelect(true);
                tabAdapter.notifyDataSetChanged();
                // The chosen company is stored so that a later search keeps this category.
                gameCompanyId = dataBeanList.get(id).getCompanyId();

                // Both lists are cleared before the request because addConsignmentContent appends,
                // so old letters and entries would otherwise remain. The adapter is pointed back
                // at listBeanList in case a letter filter had switched it to allListBeans.
                listBeanList.clear();
                firstTabBeanList.clear();
                mPresenter.getConsignmentContent(alpha, query, dataBeanList.get(id).getCompanyId(), type);
                consignmentContentAdapter.update(listBeanList);
                consignmentContentAdapter.notifyDataSetChanged();
                firstTabAdapter.notifyDataSetChanged();
            }
        });
        //游戏列表字母的点击
        firstTabAdapter.setOnClick(new FirstTabAdapter.onClick() {
            @Override
            public void onItemClick(int position, String title) {
                for (FirstTabBean firstTabBean : firstTabBeanList) {
                    firstTabBean.setSelect(false);
                }
                firstTabBeanList.get(position).setSelect(true);
                firstTabAdapter.notifyDataSetChanged();
                Log.e("ConsignmentActivity", "listBeanList.size():" + listBeanList.size());
                // "全部" restores the full loaded list; any other letter copies the entries whose
                // alpha equals it into allListBeans. For example, with loaded alphas A, B, A,
                // choosing "A" shows two copies.
                if (firstTabBeanList.get(position).getTitle().equals("全部")) {
                    consignmentContentAdapter.update(listBeanList);
                    consignmentContentAdapter.notifyDataSetChanged();
                } else {
                    allListBeans.clear();
                    for (ConsignmentContentBean.DataBean.AllListBean bean : listBeanList) {
                        if (firstTabBeanList.get(position).getTitle().equals(bean.getAlpha())) {
                            ConsignmentContentBean.DataBean.AllListBean allListBean = new ConsignmentContentBean.DataBean.AllListBean();
                            allListBean.setAlpha(bean.getAlpha());
                            allListBean.setGameId(bean.getGameId());
                            allListBean.setGameType(bean.getGameType());
                            allListBean.setImage(bean.getImage());
                            allListBean.setList(bean.getList());
                            allListBean.setName(bean.getName());
                            allListBean.setOrder(bean.getOrder());
                            allListBeans.add(allListBean);
                        }
                    }
                    consignmentContentAdapter.update(allListBeans);
                    consignmentContentAdapter.notifyDataSetChanged();
                }
            }
        });
        //退出寄售页面的liveEventBus
        LiveEventBus.get("寄售", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only the message "寄售成功" closes the screen; any other string on this channel is
                // ignored.
                if (s.equals("寄售成功")) {
                    finish();
                }
            }
        });
    }

    public void onError(String errorMsg) {
        ToastUtil.showToast(this, errorMsg);
    }

    /**
     * 得到寄售分类列表
     */
    public void addConsignTabList(List<ConsignmentTabListBean.DataBean> tabList) {
        // Appends without clearing, so each category list that arrives is added to the row.
        dataBeanList.addAll(tabList);
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * 得到寄售商品列表
     */
    public void addConsignmentContent(ConsignmentContentBean consignmentContentBean) {
        // "全部" always comes first and selected, followed by one unselected letter per alphaList
        // entry; for example, alphaList A, C gives 全部, A, C. Because this appends, the category
        // and search handlers clear both lists before they request new content.
        FirstTabBean firstTabBean1 = new FirstTabBean();
        firstTabBean1.setSelect(true);
        firstTabBean1.setTitle("全部");
        firstTabBeanList.add(firstTabBean1);
        for (ConsignmentContentBean.DataBean.AlphaListBean alphaListBean : consignmentContentBean.getData().getAlphaList()) {
            FirstTabBean firstTabBean = new FirstTabBean();
            firstTabBean.setTitle(alphaListBean.getAlpha());
            firstTabBean.setSelect(false);
            firstTabBeanList.add(firstTabBean);
        }
        firstTabAdapter.notifyDataSetChanged();

        // The new entries go into listBeanList, the list those handlers pointed the adapter at
        // before they sent the request.
        listBeanList.addAll(consignmentContentBean.getData().getAllList());
        consignmentContentAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search:
                // Same reset as a category click, but the current gameCompanyId is kept and the
                // query is taken from the search box; an empty box searches with an empty query.
                listBeanList.clear();
                firstTabBeanList.clear();
                query = searchEdit.getText().toString();
                mPresenter.getConsignmentContent(alpha, query, gameCompanyId, type);
                consignmentContentAdapter.update(listBeanList);
                consignmentContentAdapter.notifyDataSetChanged();
                firstTabAdapter.notifyDataSetChanged();
                break;
        }
    }
}
