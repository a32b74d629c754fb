package com.pelvador.pt.model.transbuy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.transbuy.adapter.FilterPoPFirstAdapter;
import com.pelvador.pt.modules.game.adapter.FilterPoPSecondAdapter;
import com.pelvador.pt.model.transbuy.adapter.GameListNewAdapter;
import com.pelvador.pt.model.transbuy.adapter.GameNewTagAdapter;
import com.pelvador.pt.model.transbuy.adapter.GamePriceTagAdapter;
import com.pelvador.pt.model.transbuy.adapter.GameServiceNewAdapter;
import com.pelvador.pt.model.transbuy.adapter.PopWindowAdapter;
import com.pelvador.pt.model.transbuy.bean.FilterFirstListBean;
import com.pelvador.pt.model.transbuy.bean.GameFilterListBean;
import com.pelvador.pt.model.transbuy.bean.GameListNewBean;
import com.pelvador.pt.model.transbuy.bean.ListCommTypeV2Bean;
import com.pelvador.pt.model.transbuy.bean.ListKeywordBean;
import com.pelvador.pt.model.transbuy.bean.MallBean;
import com.pelvador.pt.model.transbuy.bean.PriceBean;
import com.pelvador.pt.model.transbuy.bean.SFGameConfigBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.JsonUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.qiuickpage.QuickPage2;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;
import com.pelvador.pt.utils.DisplayUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves the header tabs and the filter panel's reset and confirm buttons, told apart
 * by view id in a switch.
 */
public class GameAllListSFSYFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Pager that drives paging, refresh and the empty view; it is null until initAdapter runs,
     * which is why most reload calls check it first.
     */
    private QuickPage2 quickPage;
    private GameListNewAdapter gameListAdapter;
    /**
     * Direction for the next tap on the price-sort tab: false makes that tap send sort "2", true
     * makes it send "1", and each tap flips it.
     */
    private boolean priceUp = false;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //商品类型list
    private List<String> serviceList;
    private List<String> secondList = new ArrayList<>();
    //筛选的list
    private List<FilterFirstListBean> filterFirstListBeanList;
    /**
     * Scratch list for the right pane while a single left-pane category is chosen; it is cleared
     * and refilled with the params whose cname equals that category.
     */
    private List<GameFilterListBean.DataBean.GameSearchParamListBean> gameSearchParamListBeanList;
    /**
     * Store of all filter params and of the user's picks in them (option select flags, edit text,
     * min and max price); the right-pane adapter is built on this same list, and confirm, reset
     * and refreshTag all read or change it. Outside segmented mode its first entry is the
     * price-range entry added in getFilter(bean).
     */
    private List<GameFilterListBean.DataBean.GameSearchParamListBean> allGameSearchParamListBeanList;
    /**
     * Reused holder for each left-pane entry while getFilter(bean) builds the category list.
     */
    private FilterFirstListBean filterFirstListBean;
    private FilterPoPSecondAdapter filterPoPSecondAdapter;
    /**
     * Texts of the chips shown in flexboxLayout; confirm rebuilds it, reset empties it and
     * refreshTag drops the tapped chip's text.
     */
    private List<String> flagList;
    private List<String> searchKeyList;
    private GameServiceNewAdapter gameServiceNewAdapter;
    /**
     * servicePopupWindow is built in initView, while sortPopupWindow is built only in
     * setGameTagView, so the tag tab must not open it before that has run.
     */
    private PopupWindow servicePopupWindow, sortPopupWindow;

    private FilterPoPFirstAdapter filterPoPFirstAdapter;

    @BindView(R.id.first_recyclerView)
    RecyclerView firstRecyclerView;
    /**
     * Reassigned for every param while getFilter(bean) parses values, so each param ends up owning
     * a separate list.
     */
    private List<GameFilterListBean.DataBean.ValueBean> valueBeanList;
    /**
     * Taken from the right-pane adapter on confirm and cleared there before rebuilding; it stays
     * null until the first confirm, hence the null check in reset.
     */
    private List<GameFilterListBean.DataBean.GameSearchParamListBean> newDataList;
    @BindView(R.id.second_recyclerView)
    RecyclerView secondRecyclerView;
    //第一个筛选
    @BindView(R.id.first_relayout)
    LinearLayout firstRelayout;

    @BindView(R.id.first_image)
    ImageView firstImage;

    @BindView(R.id.first_text)
    TextView firstText;

    //第二个筛选
    @BindView(R.id.second_relayout)
    LinearLayout secondRelayout;

    @BindView(R.id.second_image)
    ImageView secondImage;

    @BindView(R.id.second_text)
    TextView secondText;

    //第三个筛选
    @BindView(R.id.third_relayout)
    LinearLayout thirdRelayout;


    //第五个筛选
    @BindView(R.id.fifth_relayout)
    LinearLayout fifthRelayout;

    @BindView(R.id.fifth_image)
    ImageView fifthImage;

    @BindView(R.id.fifth_text)
    TextView fifthText;
    @BindView(R.id.iv_status)
    ImageView iv_status;


    //筛选的弹窗
    @BindView(R.id.filter_popup_relayout)
    RelativeLayout filterPopupRelayout;

    /**
     * Container of the filter panel's two panes and buttons.
     */
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    //重置按钮
    @BindView(R.id.filter_reset)
    TextView filterReset;

    //确定按钮
    @BindView(R.id.filter_confirm)
    TextView filterConfirm;
    @BindView(R.id.empty_view)
    LoadingTip2 emptyView;
    /**
     * Row of removable chips naming the active filters, filled by addTag.
     */
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.img_price_up)
    ImageView img_price_up;
    @BindView(R.id.img_price_down)
    ImageView img_price_down;
    /**
     * Game named in the launch arguments and sent with each request this fragment makes.
     */
    private String gameName;
    private String tagContent = "";
    private List<String> tagList = new ArrayList<>();
    /**
     * Flag shared by the loops in confirm that look for an entry or chip with the same cname; the
     * loops set it, and the add step reads it afterwards.
     */
    private boolean isContain = false;
    /**
     * Scratch buffer reused to join the selected option names of one param with ";".
     */
    private StringBuffer stringBuffer;
    /**
     * Product type sent as commType; it starts as "全部" and becomes the item picked in the
     * product-type popup.
     */
    private String commType = "全部"; //商品类型
    private String gameos = "全部"; //平台
    private String gameserver = "";  //区服
    /**
     * Sort code sent with each page request; "0" until the price tab is tapped, and the price tab
     * only ever sets "1" or "2".
     */
    private String sort = "0";   //1价格从高到低 2价格从低到高
    /**
     * Free-text search set by goSearch and cleared by clearSearch or by removing a chip whose text
     * contains it.
     */
    private String keySearch = ""; //搜索关键字

    /**
     * Selected keyword chips joined with "," including a trailing comma, or empty when none is
     * selected.
     */
    private String keywordSearch = ""; //搜索关键字

    /**
     * An empty bound is sent as empty, meaning no limit; segmented mode starts these at "0" and
     * "500" to match the first preselected band.
     */
    private String startPrice = ""; //最低价
    private String endPrice = ""; //最高价
    /**
     * JSON array of the chosen filter params, written by confirm, reset and refreshTag with Gson.
     */
    private String searchParam = "";
    private String pushType = "";
    /**
     * Tag value sent as commPropertyType; "-1" goes with the "全部" fallback tag and whenever no tag
     * matches selectText.
     */
    private String commPropertyType = "-1";
    /**
     * Tags shown in the tag popup; the popup adapter works on this list, so select flags set on
     * its items here are the same objects it draws.
     */
    private List<SFGameConfigBean.GameTagBean> gameTagList = new ArrayList<>();
    /**
     * Strip shared by two uses: price bands in segmented mode, keyword chips otherwise.
     */
    @BindView(R.id.recycle_tag)
    RecyclerView recycle_tag;
    /**
     * Label of the price-sort tab; it is highlighted by colour only, with no arrow image.
     */
    @BindView(R.id.four_text)
    TextView four_text;
    private GameNewTagAdapter gameNewTagAdapter;
    /**
     * Keyword chips with their select flags; every call to seListKeyWordView appends to it.
     */
    private List<ListKeywordBean.DataBean> keySearchListBean = new ArrayList<>();
    private GamePriceTagAdapter gamePriceTagAdapter;
    /**
     * Fixed price bands used only in segmented mode, exactly one of them selected at a time.
     */
    private List<PriceBean> gamePriceTagList = new ArrayList<>();
    /**
     * Launch flag choosing segmented mode: a price-band strip in place of keyword chips, no config
     * request, and no price-range entry in the filter panel.
     */
    private boolean isFenDuan;
    /**
     * Launch value compared with each tag's dataType in setGameTagView to preselect that tag.
     */
    private String selectText = "";


    /**
     * Current tag value, "-1" until a tag is picked or preselected through selectText.
     */
    public String getCommPropertyType() {
        return commPropertyType;
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_game_list_all_remen;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected void initView() {
        // The fragment expects its arguments to be set; the string values come back null when a
        // key is missing, and isFenDuan falls back to false.
        Bundle arguments = getArguments();
        gameName = arguments.getString("gameName");
        pushType = arguments.getString("pushType");
        isFenDuan = arguments.getBoolean("isFenDuan",false);
        selectText = arguments.getString("selectText");
        priceUp = false;
        // The lists are created before their adapters so that adapters and later callbacks share
        // the same instances, and a notifyDataSetChanged is enough to show new data.
        filterFirstListBeanList = new ArrayList<>();
        gameSearchParamListBeanList = new ArrayList<>();
        allGameSearchParamListBeanList = new ArrayList<>();
        flagList = new ArrayList<>();
        filterPoPFirstAdapter = new FilterPoPFirstAdapter(getActivity(), filterFirstListBeanList);
        firstRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        firstRecyclerView.setAdapter(filterPoPFirstAdapter);
        filterPoPSecondAdapter = new FilterPoPSecondAdapter(getActivity(), allGameSearchParamListBeanList);
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        secondRecyclerView.setAdapter(filterPoPSecondAdapter);

        // This branch decides when the pager is built: segmented mode builds it at once inside
        // initPriceTag, otherwise it is built in setGameTagView once the config request answers,
        // whether it succeeds or fails.
        if (isFenDuan){
            initPriceTag();
        }else {
            getSFGameConfig();
        }


        // setListener needs filterPoPFirstAdapter from above, and initServicePopupWindow must run
        // before getServiceList because it creates serviceList and the adapter that the request's
        // callback appends to and refreshes.
        setListener();
        initServicePopupWindow();  //初始化商品类型弹窗
        getServiceList();
        getFilter();
        getListKeyword();
    }

    private void initGameTag() {

    }

    /**
     * Builds five fixed sort options with values "0", "3", "4", "7" and "8"; only the first starts
     * selected, and a new list is returned on each call.
     */
    public List<MallBean> getSortList() {
        List<MallBean> sortList = new ArrayList<>();
        MallBean mallBean = new MallBean();
        mallBean.setName("全部");
        mallBean.setValue("0");
        mallBean.setSelect(true);
        sortList.add(mallBean);
        MallBean mallBean1 = new MallBean();
        mallBean1.setName("时间↑");
        mallBean1.setValue("3");
        mallBean1.setSelect(false);
        sortList.add(mallBean1);
        MallBean mallBean2 = new MallBean();
        mallBean2.setName("时间↓");
        mallBean2.setValue("4");
        mallBean2.setSelect(false);
        sortList.add(mallBean2);
        MallBean mallBean3 = new MallBean();
        mallBean3.setName("浏览↑");
        mallBean3.setValue("7");
        mallBean3.setSelect(false);
        sortList.add(mallBean3);
        MallBean mallBean4 = new MallBean();
        mallBean4.setName("浏览↓");
        mallBean4.setValue("8");
        mallBean4.setSelect(false);
        sortList.add(mallBean4);
        return sortList;
    }

    /**
     * The page size of 10 set here matches the "pageSize" sent by getList; auto-load is off, so
     * nothing loads until the explicit reload at the end.
     */
    private void initAdapter() {
        gameListAdapter = new GameListNewAdapter();
        gameListAdapter.setGameName(gameName);
        emptyView.setEmptyLogRs(R.drawable.no_data_new1);
        emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1);
        emptyView.setEmptyText("暂无数据~");
        quickPage = QuickPage2.with(getActivity()).bindRecyclerView(recyclerView).setPageSize(10)
                .bindRefreshView(refreshLayout)
                .setLoadTip(emptyView)
                .setPullLoadMore(true)
                .setPageUnusual(true)
                .setAdapter(gameListAdapter)
                .setAutoLoad(false)
                .setOnLoadingListener(new QuickPage2.OnLoadingListener() {
                    // Every page request from the pager, first load and load-more alike, is sent
                    // to getList with the page number the pager supplies.
                    @Override
                    public void load(int pageNo) {
                        //定义的加载数据方法，pageNo:当前页
                        getList(pageNo);
                    }
                })
                .build();
        quickPage.reload();   //开始刷新列表
    }

    /**
     * Segmented mode: eight bands, each with a min and a max; the last has an empty max, so
     * picking it sends startPrice "15000" with no upper bound.
     */
    private void initPriceTag() {
        gamePriceTagList.add(new PriceBean("0","500",true));
        gamePriceTagList.add(new PriceBean("500","1000",false));
        gamePriceTagList.add(new PriceBean("1000","2000",false));
        gamePriceTagList.add(new PriceBean("2000","3000",false));
        gamePriceTagList.add(new PriceBean("3000","5000",false));
        gamePriceTagList.add(new PriceBean("5000","8000",false));
        gamePriceTagList.add(new PriceBean("8000","15000",false));
        gamePriceTagList.add(new PriceBean("15000","",false));
        // The first band is preselected, so the first load is already limited to 0 to 500.
        startPrice = "0";
        endPrice = "500";

        gamePriceTagAdapter = new GamePriceTagAdapter(gamePriceTagList);
        recycle_tag.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        recycle_tag.setAdapter(gamePriceTagAdapter);
        gamePriceTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single select: the tapped band becomes the only selected one and its bounds are
                // copied into the request fields; for example position 2 sets startPrice "1000"
                // and endPrice "2000".
                if (gamePriceTagList != null && gamePriceTagList.size() > position){
                    for (int i = 0; i < gamePriceTagList.size(); i++) {
                        if (i == position){
                            gamePriceTagList.get(i).setSelect(true);
                            startPrice = gamePriceTagList.get(i).getMinPrice();
                            endPrice = gamePriceTagList.get(i).getMaxPrice();
                        }else {
                            gamePriceTagList.get(i).setSelect(false);
                        }
                    }
                    gamePriceTagAdapter.notifyDataSetChanged();
                    // No null check is needed: initAdapter runs at the end of this method, before
                    // any tap can arrive.
                    quickPage.reload();
                }
            }
        });

        initAdapter();
    }

    public void getSFGameConfig() {
        // The token comes from shared preferences and defaults to an empty string when none is
        // stored.
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("gamename", gameName);
        Api.getApiService().getSFGameConfig(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<SFGameConfigBean>() {

                    @Override
                    public void onSuccess(SFGameConfigBean gameListNewBean) {
                        // Callbacks that arrive after the fragment is gone are dropped here so
                        // they do not touch its views.
                        if (!isAlive() || gameListNewBean == null) return;
                        // Anything other than code 200 with a non-empty list falls back to a
                        // single "全部" tag; each answer that gets past the guard reaches
                        // setGameTagView, which is what builds the pager.
                        if (gameListNewBean.getCode() == 200) {
                            List<SFGameConfigBean.GameTagBean> data = gameListNewBean.getData();
                            if (data != null && data.size() > 0) {
                                setGameTagView(data);
                            } else {
                                setGameTagView(null);
                            }
                        } else {
                            setGameTagView(null);
                        }
                    }

                    // A failure also goes through the fallback tag so that the list still gets a
                    // pager and loads.
                    @Override
                    public void onFailure(String msg) {
                        if (!isAlive()) return;
                        setGameTagView(null);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * With data, the tag whose dataType equals selectText is selected and its value becomes
     * commPropertyType; with no match or no selectText the first tag is selected and "-1" is used
     * whatever that tag's value is. Index 0 is reachable because callers pass either null or a
     * non-empty list. Without data, one "全部" tag with value "-1" is added.
     */
    private void setGameTagView(List<SFGameConfigBean.GameTagBean> data) {
        if (data != null){
            gameTagList.addAll(data);
            boolean isExist = false;
            if (!TextUtils.isEmpty(selectText)){
                for (int i = 0; i < gameTagList.size(); i++) {
                    SFGameConfigBean.GameTagBean gameTagBean = gameTagList.get(i);
                    String dataType = gameTagBean.getDataType();
                    if (!TextUtils.isEmpty(dataType)){
                        if (selectText.equals(dataType)){
                            commPropertyType = gameTagBean.getValue();
                            gameTagBean.setSelect(true);
                            isExist = true;
                            break;
                        }
                    }
                }

                if (!isExist){
                    gameTagList.get(0).setSelect(true);
                    commPropertyType = "-1";
                }
            }else {
                gameTagList.get(0).setSelect(true);
                commPropertyType = "-1";
            }
        }else {
            SFGameConfigBean.GameTagBean tagBean = new SFGameConfigBean.GameTagBean();
            tagBean.setName("全部");
            tagBean.setValue("-1");
            commPropertyType = "-1";
            tagBean.setSelect(true);
            gameTagList.add(tagBean);
        }

        // commPropertyType is settled before initAdapter because its reload sends that value on
        // the first load; the tag popup is built here, over gameTagList, which now has at least
        // one entry.
        initSortPopupWindow();
        initAdapter();
    }

    /**
     * recycle_tag also hosts the price strip in isFenDuan mode, where it is left as it is.
     * Otherwise this call sets a new layout manager and adapter on it. The strip is hidden when
     * no keywords arrive.
     */
    private void seListKeyWordView(List<ListKeywordBean.DataBean> data) {
        if (isFenDuan) {
            return;
        }
        // The strip is shown only when keywords arrived; the adapter is still attached when it is
        // hidden.
        if (data != null && data.size() > 0){
            recycle_tag.setVisibility(View.VISIBLE);

        }else {
            recycle_tag.setVisibility(View.GONE);
        }
        // Appended rather than replaced, so calling this again adds the new keywords after the old
        // ones.
        if (data != null){
            keySearchListBean.addAll(data);
        }
        gameNewTagAdapter = new GameNewTagAdapter(keySearchListBean);
        recycle_tag.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        recycle_tag.setAdapter(gameNewTagAdapter);
        gameNewTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Multi select: a tap toggles one chip, then the query string is rebuilt from all
                // chips; selecting "a" and "c" gives "a,c," and deselecting all gives "".
                if (keySearchListBean != null && keySearchListBean.size() > position){
                    boolean isSelect = keySearchListBean.get(position).isSelect();
                    keySearchListBean.get(position).setSelect(!isSelect);

                    StringBuilder sb = new StringBuilder("");
                    for (int i = 0; i < keySearchListBean.size(); i++) {
                        boolean select = keySearchListBean.get(i).isSelect();
                        String keyword = keySearchListBean.get(i).getKeyword();
                        if (select){
                            sb.append(keyword).append(",");
                        }
                    }

                    keywordSearch = sb.toString();
                    gameNewTagAdapter.notifyDataSetChanged();
                    // The keyword strip can answer before the config request, so the pager may not
                    // exist yet; the selection is then sent with the first load.
                    if (quickPage != null) {
                        quickPage.reload();
                    }
                }



            }
        });
    }

    /**
     * Routes the three tabs, the filter tab and the panel's reset and confirm buttons to onClick.
     */
    private void setListener() {
        firstRelayout.setOnClickListener(this);
        secondRelayout.setOnClickListener(this);
        thirdRelayout.setOnClickListener(this);
        fifthRelayout.setOnClickListener(this);
        filterReset.setOnClickListener(this);
        filterConfirm.setOnClickListener(this);
        filterPoPFirstAdapter.setOnClick(new FilterPoPFirstAdapter.onClick() {
            @Override
            public void onItemClick(int position, String content) {
                // Single select in the left pane: every category is cleared before the tapped one
                // is marked.
                for (FilterFirstListBean filterFirstListBean : filterFirstListBeanList) {
                    filterFirstListBean.setSelect(false);

                }
                filterFirstListBeanList.get(position).setSelect(true);
                filterPoPFirstAdapter.notifyDataSetChanged();
                //清空对应数据
                gameSearchParamListBeanList.clear();
                // "全部" shows every param; any other category shows only the params whose cname
                // equals it, and the list refreshed on the last loop pass holds all such matches.
                if (content.equals("全部")) {
                    filterPoPSecondAdapter.update(allGameSearchParamListBeanList);
                    filterPoPSecondAdapter.notifyDataSetChanged();
                } else {
                    for (GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean : allGameSearchParamListBeanList) {
                        if (gameSearchParamListBean.getCname().equals(content)) {
                            gameSearchParamListBeanList.add(gameSearchParamListBean);
                        }
                        filterPoPSecondAdapter.update(gameSearchParamListBeanList);
                        filterPoPSecondAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Product-type tab: closes the filter panel, opens the product-type popup and
            // highlights this tab alone; the popup's dismiss listener removes the highlight later.
            case R.id.first_relayout:   //点击商品类型
                if (filterPopupRelayout.getVisibility() == View.VISIBLE) {
                    filterPopupRelayout.setVisibility(View.GONE);
                }
                showServerPopupWindow();
                setSelect(firstText, firstImage, true);
                setSelect(secondText, secondImage, false);
                setSelect(four_text, null, false);
                break;

            case R.id.second_relayout:
                // An empty gameTagList means setGameTagView has not run, so the tag popup does not
                // exist yet; in segmented mode the config is never requested and this tab does
                // nothing.
                if (gameTagList == null || gameTagList.size() == 0){
                    return;
                }
                if (filterPopupRelayout.getVisibility() == View.VISIBLE) {
                    filterPopupRelayout.setVisibility(View.GONE);
                }
                showSortPopupWindow();
                setSelect(firstText, firstImage, false);
                setSelect(secondText, secondImage, true);
                setSelect(four_text, null, false);
                break;

            case R.id.third_relayout: //点击价格排序  价格从高到低 价格从低到高
                if (filterPopupRelayout.getVisibility() == View.VISIBLE) {
                    filterPopupRelayout.setVisibility(View.GONE);
                }
                // First tap: priceUp is false, so sort becomes "2" and the up arrow is lit; the
                // next tap sends "1" with the down arrow lit, and so on in turn.
                if (priceUp) {
                    sort = "1";
                    img_price_up.setImageResource(R.drawable.sanjiao_up_n);
                    img_price_down.setImageResource(R.drawable.sanjiao_down_y);
                } else {
                    sort = "2";
                    img_price_up.setImageResource(R.drawable.sanjiao_up_y);
                    img_price_down.setImageResource(R.drawable.sanjiao_down_n);
                }
                priceUp = !priceUp;
                // Only the price tab stays highlighted, and the list reloads at once with the new
                // sort.
                setSelect(firstText, firstImage, false);
                setSelect(secondText, secondImage, false);
                setSelect(four_text, null, true);
                if (quickPage != null) {
                    quickPage.reload();
                }
                break;

            // The filter tab only shows or hides the panel; picks made in it take effect on
            // confirm or reset.
            case R.id.fifth_relayout: //筛选
                if (filterPopupRelayout.getVisibility() == View.VISIBLE) {
                    filterPopupRelayout.setVisibility(View.GONE);
                } else {
                    filterPopupRelayout.setVisibility(View.VISIBLE);
                }
                break;

            // Reset sits inside the visible panel, so this toggle hides it.
            case R.id.filter_reset: //重置
                if (filterPopupRelayout.getVisibility() == View.VISIBLE) {
                    filterPopupRelayout.setVisibility(View.GONE);
                } else {
                    filterPopupRelayout.setVisibility(View.VISIBLE);
                }

                // Clears each option pick, edit text and price bound in the store, so both panes
                // show an empty state after the adapter refresh below.
                for (GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean : allGameSearchParamListBeanList) {
                    if (gameSearchParamListBean.getValueBeanList() != null){
                        for (GameFilterListBean.DataBean.ValueBean valueBean : gameSearchParamListBean.getValueBeanList()) {
                            valueBean.setSelect(false);
                        }
                    }
                    gameSearchParamListBean.setMaxPrice("");
                    gameSearchParamListBean.setMinPrice("");
                    gameSearchParamListBean.setEditContent("");
                }
                if (newDataList != null) {
                    newDataList.clear();
                }
                // Gson writes the emptied list as "[]", or "null" when no confirm has run yet and
                // newDataList is still null.
                searchParam = new Gson().toJson(newDataList);
                filterPoPSecondAdapter.notifyDataSetChanged();
                startPrice = "";
                endPrice = "";
                if (quickPage != null) {
                    quickPage.reload();
                }
                // An empty list makes addTag hide the chip row; the filter tab's text colour goes
                // back to the inactive grey.
                flagList.clear();
                addTag(flagList);
                fifthText.setTextColor(Color.parseColor("#292929"));
                break;

            case R.id.filter_confirm: //确认
                if (filterPopupRelayout.getVisibility() == View.VISIBLE) {
                    filterPopupRelayout.setVisibility(View.GONE);
                } else {
                    filterPopupRelayout.setVisibility(View.VISIBLE);
                }

                // The adapter's own list is emptied and refilled here, so the adapter and
                // searchParam see the same result.
                newDataList = filterPoPSecondAdapter.getNewDataList();
                newDataList.clear();
                for (GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean : allGameSearchParamListBeanList) {
                    // Params with more than one option: the selected option names are joined with
                    // ";", for example picks "A" and "B" give "A;B" once the trailing separator is
                    // cut.
                    if (gameSearchParamListBean.getValueBeanList() != null && gameSearchParamListBean.getValueBeanList().size() > 1) {
                        stringBuffer = new StringBuffer();
                        for (GameFilterListBean.DataBean.ValueBean valueBean : gameSearchParamListBean.getValueBeanList()) {
                            if (valueBean.isSelect()) {
                                stringBuffer.append(valueBean.getRname() + ";");
                            }
                        }
                        // The buffer always ends with ";", so this holds when at least one option
                        // is picked and the joined names are not empty; a single picked option
                        // with an empty name is skipped.
                        if (stringBuffer.length() > 0 && stringBuffer.substring(0, stringBuffer.length() - 1).length() > 0) {
                            //条件只要有选中就筛选
                            for (int i = 0; i < newDataList.size(); i++) {
                                if (newDataList.get(i).getCname().equals(gameSearchParamListBean.getCname())) {
                                    isContain = true;
                                    newDataList.get(i).setValue(stringBuffer.substring(0, stringBuffer.length() - 1));
                                    break;
                                } else {
                                    isContain = false;
                                }
                            }
                            if (!isContain) {
                                GameFilterListBean.DataBean.GameSearchParamListBean gameListBean = new GameFilterListBean.DataBean.GameSearchParamListBean();
                                gameListBean.setCname(gameSearchParamListBean.getCname());
                                gameListBean.setEname(gameSearchParamListBean.getEname());
                                gameListBean.setType(gameSearchParamListBean.getType());
                                gameListBean.setValue(stringBuffer.substring(0, stringBuffer.length() - 1));
                                newDataList.add(gameListBean);
                            }
                        }
                    }

                    // Any param with typed text adds one more entry carrying that text as its
                    // value, in addition to any option entry built above.
                    if (gameSearchParamListBean.getEditContent().length() > 0) {
                        GameFilterListBean.DataBean.GameSearchParamListBean gameListBean = new GameFilterListBean.DataBean.GameSearchParamListBean();
                        gameListBean.setCname(gameSearchParamListBean.getCname());
                        gameListBean.setValue(gameSearchParamListBean.getEditContent());
                        gameListBean.setType(gameSearchParamListBean.getType());
                        gameListBean.setEname(gameSearchParamListBean.getEname());
                        newDataList.add(gameListBean);
                    }

                }
                //搜索筛选数据上传
                searchParam = new Gson().toJson(newDataList);

                //传最大最小价格
                for (int i = 0; i < allGameSearchParamListBeanList.size(); i++) {
                    if ("价格范围".equals(allGameSearchParamListBeanList.get(i).getCname())) {
                        startPrice = allGameSearchParamListBeanList.get(i).getMinPrice();
                        endPrice = allGameSearchParamListBeanList.get(i).getMaxPrice();
                        break;
                    }
                }

                if (quickPage != null) {
                    quickPage.reload();//筛选条件变动，重新刷新列表
                }


                // Chips are rebuilt from scratch: each selected option gives its name followed by
                // " X".
                tagList.clear();
                flagList.clear();
                for (GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean : allGameSearchParamListBeanList) {
                    if (gameSearchParamListBean.getValueBeanList() != null && gameSearchParamListBean.getValueBeanList().size() > 0) {
                        for (GameFilterListBean.DataBean.ValueBean valueBean : gameSearchParamListBean.getValueBeanList()) {
                            if (valueBean.isSelect()) {
                                tagList.add(valueBean.getRname() + " X");
                            }
                        }
                        // Params with exactly one option hold typed text in the form number;code,
                        // and the code picks the wording: "1" adds 以上, "0" adds 等于, "-1" adds 以下,
                        // so a cname "等级" with value "50;1" yields "等级50以上 X".
                        if (gameSearchParamListBean.getValueBeanList().size() == 1) {
                            for (GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean2 : newDataList) {
                                if (gameSearchParamListBean2.getValue() != null && gameSearchParamListBean2.getValue().length() > 0 && gameSearchParamListBean.getCname().equals(gameSearchParamListBean2.getCname())) {
                                    String[] split = gameSearchParamListBean2.getValue().split(";");
                                    switch (split[1]) {
                                        case "1":
                                            tagContent = gameSearchParamListBean2.getCname() + split[0] + "以上 X";
                                            break;
                                        case "0":
                                            tagContent = gameSearchParamListBean2.getCname() + split[0] + "等于 X";
                                            break;
                                        case "-1":
                                            tagContent = gameSearchParamListBean2.getCname() + split[0] + "以下 X";
                                            break;
                                        default:
                                    }

                                    // A chip that already names this cname is replaced in place
                                    // instead of being added twice.
                                    for (int i = 0; i < flagList.size(); i++) {
                                        if (flagList.get(i).contains(gameSearchParamListBean2.getCname())) {
                                            isContain = true;
                                            flagList.set(i, tagContent);
                                            break;
                                        } else {
                                            isContain = false;
                                        }
                                    }
                                    tagList.add(tagContent);
                                }
                            }
                        }
                    }
                }

                // Price chip: both bounds give "价格范围100-500 X", only a max gives "最高价500 X", only
                // a min gives "最低价100 X"; refreshTag looks for these same prefixes to clear the
                // bounds.
                flagList.addAll(tagList);
                if (!startPrice.equals("") && !endPrice.equals("")) {
                    flagList.add("价格范围" + startPrice + "-" + endPrice + " X");
                } else if (!endPrice.equals("")) {
                    flagList.add("最高价" + endPrice + " X");
                } else if (!startPrice.equals("")) {
                    flagList.add("最低价" + startPrice + " X");
                }

                addTag(flagList);
                // The orange text marks the filter tab as active until the next reset.
                fifthText.setTextColor(Color.parseColor("#ff7601"));
                break;


            default:
                break;
        }
    }

    //清空搜索内容
    public void clearSearch() {
        keySearch = "";
    }

    //搜索商品接口
    public void goSearch(String keyWord) {
        keySearch = keyWord;
        if (quickPage != null) {
            quickPage.reload();
        }
    }

    /**
     * The image may be null for tabs without an arrow; selected tabs turn orange with an up arrow,
     * others grey with a down arrow.
     */
    public void setSelect(TextView text, ImageView image, boolean isSelect) {
        if (isSelect) {
            text.setTextColor(Color.parseColor("#ff7601"));
            if (image != null) {
                image.setImageResource(R.drawable.yellow_sanjiao_up);
            }
        } else {
            text.setTextColor(Color.parseColor("#292929"));
            if (image != null) {
                image.setImageResource(R.drawable.gray_sanjiao_down);
            }
        }
    }

    /**
     * Packs every filter field into a single request for one page; typeId and zuhaoFlag are always
     * 0 and platformType is always empty.
     */
    public void getList(int pageNo) {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("gamename", gameName);
        map.put("typeId", 0);
        map.put("commType", commType);
        map.put("sort", sort);
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        map.put("keySearch", keySearch);
        map.put("keywordSearch", keywordSearch);
        map.put("platformType", "");
        map.put("startPrice", startPrice);
        map.put("endPrice", endPrice);
        map.put("pushType", pushType);
        map.put("searchParam", searchParam);  //筛选
        map.put("zuhaoFlag", 0);
        map.put("commPropertyType", commPropertyType);


        //日志中不输出token
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.e("GameDetailPresenter", JsonUtils.getString(logMap));
        Api.getApiService().getGameListNew(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GameListNewBean>() {

                    @Override
                    public void onSuccess(GameListNewBean gameListNewBean) {
                        if (!isAlive() || gameListNewBean == null) return;
                        if (gameListNewBean.getCode() == 200) {
                            List<GameListNewBean.DataBean> data = gameListNewBean.getData();
                            // Search keys are handed to the adapter before the page is added, so
                            // the new rows are drawn with them.
                            searchKeyList = gameListNewBean.getSearchKeyList();
                            gameListAdapter.setSearchKeyList(searchKeyList);
                            // An empty list after adding means nothing was found, and the pager is
                            // closed with the same finish code used for errors and failures.
                            quickPage.addData(data);
                            if ( gameListAdapter.getData().isEmpty()) {
                                quickPage.finish(4);
                            }
                        } else {
                            quickPage.finish(4);
                            ToastUtil.showToast(gameListNewBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                        // Any exception thrown by finish here is caught and only printed.
                        try {
                            quickPage.finish(4);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //获取商品类型
    public void getServiceList() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("gamename", gameName);
        Api.getApiService().getListCommTypeV2(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ListCommTypeV2Bean>() {

                    @Override
                    public void onSuccess(ListCommTypeV2Bean listCommTypeV2Bean) {
                        if (!isAlive() || listCommTypeV2Bean == null) return;
                        if (listCommTypeV2Bean.getCode() == 200) {
                            List<String> data = listCommTypeV2Bean.getData();
                            serviceList.addAll(data);
                            gameServiceNewAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(listCommTypeV2Bean.getMsg());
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

    //获取筛选
    public void getFilter() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("gameName", gameName);
        Api.getApiService().getFilter(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GameFilterListBean>() {

                    @Override
                    public void onSuccess(GameFilterListBean gameFilterListBean) {
                        if (!isAlive() || gameFilterListBean == null) return;
                        if (gameFilterListBean.getCode() == 200) {
                            getFilter(gameFilterListBean);
                        } else {
                            ToastUtil.showToast(gameFilterListBean.getMsg());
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
     * Runs once per fragment: it only appends to the left-pane list and the store, so a second run
     * would list every category twice. The left pane gets "全部", then outside segmented mode a
     * "价格范围" entry that is also added to the store with type 1 and an empty value, then each
     * server param whose type is not 0; params of type 0 are dropped from both.
     */
    public void getFilter(GameFilterListBean gameFilterListBeans) {
        if (gameFilterListBeans.getData().getGameSearchParamList() != null) {
            filterFirstListBean = new FilterFirstListBean();
            filterFirstListBean.setContent("全部");
            filterFirstListBean.setSelect(true);
            filterFirstListBeanList.add(filterFirstListBean);
            if (!isFenDuan){
                filterFirstListBean = new FilterFirstListBean();
                filterFirstListBean.setContent("价格范围");
                filterFirstListBeanList.add(filterFirstListBean);
                GameFilterListBean.DataBean.GameSearchParamListBean allgameSearchParamListBean = new GameFilterListBean.DataBean.GameSearchParamListBean();
                allgameSearchParamListBean.setCname("价格范围");
                allgameSearchParamListBean.setEname("");
                allgameSearchParamListBean.setType(1);
                allgameSearchParamListBean.setValue("");
                allGameSearchParamListBeanList.add(allgameSearchParamListBean);
            }

            for (GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean : gameFilterListBeans.getData().getGameSearchParamList()) {
                if (gameSearchParamListBean.getType() != 0) {
                    filterFirstListBean = new FilterFirstListBean();
                    filterFirstListBean.setContent(gameSearchParamListBean.getCname());
                    filterFirstListBeanList.add(filterFirstListBean);
                    allGameSearchParamListBeanList.add(gameSearchParamListBean);
                }
            }
            filterPoPFirstAdapter.notifyDataSetChanged();
            //解析每一项value中的JSON数组字符串

            for (int i = 0; i < allGameSearchParamListBeanList.size(); i++) {
                String stringValue = allGameSearchParamListBeanList.get(i).getValue();
                //jsonStringValue含有引号，因此要获取Value，把它进行jsonArray.每一个都可以解析进一个实体类中
                try {
                    valueBeanList = new ArrayList<>();
                    JSONArray JsonOption = new JSONArray(stringValue);
                    for (int j = 0; j < JsonOption.length(); j++) {
                        JSONObject jsonObject = (JSONObject) JsonOption.get(j);
                        GameFilterListBean.DataBean.ValueBean valueBean = new Gson().fromJson(jsonObject.toString(), GameFilterListBean.DataBean.ValueBean.class);
                        valueBeanList.add(valueBean);
                    }
                    allGameSearchParamListBeanList.get(i).setValueBeanList(valueBeanList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            filterPoPSecondAdapter.notifyDataSetChanged();
        }
    }

    //第一个筛选
    public void initServicePopupWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.third_popupwindow, null);
        servicePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        servicePopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        servicePopupWindow.setFocusable(true);
        servicePopupWindow.setOutsideTouchable(true);
        servicePopupWindow.setAnimationStyle(R.style.popmenu_animation);
        View back = view.findViewById(R.id.back);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        serviceList = new ArrayList<>();
        gameServiceNewAdapter = new GameServiceNewAdapter(getActivity(), serviceList);
        gameServiceNewAdapter.setSelectPostion(-1);
        recyclerView.setAdapter(gameServiceNewAdapter);
        // Closing the popup in any way removes the product-type tab's highlight.
        servicePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSelect(firstText, firstImage, false);
            }
        });
        gameServiceNewAdapter.setOnClick(new GameServiceNewAdapter.onClick() {
            @Override
            public void onItemClick(int position) {
                // A valid pick stores the type, shows it on the tab, highlights it and reloads;
                // the popup closes either way.
                if (serviceList != null && serviceList.size() > position) {
                    commType = serviceList.get(position);
                    firstText.setText("" + commType);//商品类型
                    gameServiceNewAdapter.setSelectPostion(position);
                    gameServiceNewAdapter.notifyDataSetChanged();
                    if (quickPage != null) {
                        quickPage.reload();
                    }
                }
                servicePopupWindow.dismiss();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                servicePopupWindow.dismiss();
            }
        });
    }

    /**
     * The isShowing check keeps a second tap from showing the popup again; it drops 2 pixels below
     * the product-type tab.
     */
    public void showServerPopupWindow() {
        if (!servicePopupWindow.isShowing()) {
            servicePopupWindow.showAsDropDown(firstRelayout, 0, 2);
        }
    }

    /**
     * Drops the tag popup below thirdRelayout; callers must check that it has been built first.
     */
    public void showSortPopupWindow() {
        if (!sortPopupWindow.isShowing()) {
            sortPopupWindow.showAsDropDown(thirdRelayout, 0, 2);
        }
    }

    //综合
    public void initSortPopupWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.third_popupwindow, null);
        sortPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sortPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        sortPopupWindow.setFocusable(true);
        sortPopupWindow.setOutsideTouchable(true);
        sortPopupWindow.setAnimationStyle(R.style.popmenu_animation);
        sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSelect(secondText, secondImage, false);
            }
        });
        View back = view.findViewById(R.id.back);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        final PopWindowAdapter popWindowAdapter = new PopWindowAdapter(gameTagList, 1);
        recyclerView.setAdapter(popWindowAdapter);
        popWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Single select: every tag is cleared, the tapped one is marked, its name goes on
                // the tag tab and its value becomes commPropertyType.
                for (int i = 0; i < popWindowAdapter.getData().size(); i++) {
                    popWindowAdapter.getData().get(i).setSelect(false);
                }
                secondText.setText(popWindowAdapter.getData().get(position).getName().equals("全部") ? "全部" : popWindowAdapter.getData().get(position).getName());//综合
                popWindowAdapter.getData().get(position).setSelect(true);
                popWindowAdapter.notifyDataSetChanged();
                commPropertyType = popWindowAdapter.getData().get(position).getValue();
                // No null check is needed: this popup is built in setGameTagView right before
                // initAdapter, so the pager exists by the time an item is tapped.
                quickPage.reload();
                sortPopupWindow.dismiss();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortPopupWindow.dismiss();
            }
        });
    }

    //去重
    public static List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    //添加标签
    public void addTag(List<String> title) {
        if (title.size() > 0) {
            flexboxLayout.setVisibility(View.VISIBLE);
            flexboxLayout.removeAllViews();

            for (String s : title) {
                final TextView textView = new TextView(getActivity());
                textView.setBackground(getResources().getDrawable(R.drawable.shape_filter_tag));
                textView.setText(s);
                textView.setTextSize(13);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(DisplayUtil.dp2px(getActivity(), 6), DisplayUtil.dp2px(getActivity(), 3), DisplayUtil.dp2px(getActivity(), 6), DisplayUtil.dp2px(getActivity(), 3));
                textView.setTextColor(Color.parseColor("#f6000f"));
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = DisplayUtil.dp2px(getActivity(), 5);
                layoutParams.leftMargin = DisplayUtil.dp2px(getActivity(), 1);
                layoutParams.topMargin = DisplayUtil.dp2px(getActivity(), 5);
                textView.setLayoutParams(layoutParams);
                // Tapping a chip removes it and undoes the filter it names through refreshTag.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshTag(textView);
                    }
                });
                flexboxLayout.addView(textView);
            }
        } else {
            flexboxLayout.setVisibility(View.GONE);
        }
    }

    //筛选条件刷新
    public void refreshTag(TextView textView) {

        flexboxLayout.removeView(textView);
        flagList.remove(textView.getText().toString());
        if (textView.getText().toString().contains(keySearch)) {
            keySearch = "";
        }
        //获取子布局对应的标签
        for (GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean : allGameSearchParamListBeanList) {
            if (gameSearchParamListBean.getValueBeanList() != null) {
                if (gameSearchParamListBean.getValueBeanList().size() > 1) {
                    for (GameFilterListBean.DataBean.ValueBean valueBean : gameSearchParamListBean.getValueBeanList()) {
                        int i = textView.getText().toString().indexOf(valueBean.getRname());
                        if (i != -1) {
                            valueBean.setSelect(false);
                        }
                    }
                    filterPoPSecondAdapter.notifyDataSetChanged();
                } else {
                    int j = textView.getText().toString().indexOf(gameSearchParamListBean.getCname());
                    if (j != -1) {
                        gameSearchParamListBean.setEditContent("");
                        filterPoPSecondAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Params with no option list are cleared by the chip's prefix: "价格范围" clears both
                // bounds, "最高价" only the max, "最低价" only the min.
                int k = textView.getText().toString().indexOf("价格范围");
                if (k != -1) {
                    gameSearchParamListBean.setMaxPrice("");
                    gameSearchParamListBean.setMinPrice("");
                } else {
                    int k1 = textView.getText().toString().indexOf("最高价");
                    if (k1 != -1) {
                        gameSearchParamListBean.setMaxPrice("");
                    } else {
                        int k2 = textView.getText().toString().indexOf("最低价");
                        if (k2 != -1) {
                            gameSearchParamListBean.setMinPrice("");
                        }
                    }
                }
                filterPoPSecondAdapter.notifyDataSetChanged();
            }
        }

        // searchParam is rebuilt from the picks left in the store, in the same shape as confirm
        // builds it; the local list hides the field tagList.
        List<GameFilterListBean.DataBean.GameSearchParamListBean> tagList = new ArrayList<>();
        for (GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean2 : allGameSearchParamListBeanList) {
            if (gameSearchParamListBean2.getValueBeanList() != null) {
                if (gameSearchParamListBean2.getValueBeanList().size() > 1) {
                    stringBuffer = new StringBuffer();
                    for (GameFilterListBean.DataBean.ValueBean valueBean : gameSearchParamListBean2.getValueBeanList()) {
                        if (valueBean.isSelect()) {
                            stringBuffer.append(valueBean.getRname() + ";");
                        }
                    }
                    if (stringBuffer.length() > 0) {
                        GameFilterListBean.DataBean.GameSearchParamListBean gameListBean2 = new GameFilterListBean.DataBean.GameSearchParamListBean();
                        gameListBean2.setCname(gameSearchParamListBean2.getCname());
                        gameListBean2.setEname(gameSearchParamListBean2.getEname());
                        gameListBean2.setType(gameSearchParamListBean2.getType());
                        gameListBean2.setValue(stringBuffer.substring(0, stringBuffer.length() - 1));
                        tagList.add(gameListBean2);
                    }
                } else {
                    if (gameSearchParamListBean2.getEditContent().length() > 0) {
                        GameFilterListBean.DataBean.GameSearchParamListBean gameListBean2 = new GameFilterListBean.DataBean.GameSearchParamListBean();
                        gameListBean2.setCname(gameSearchParamListBean2.getCname());
                        gameListBean2.setValue(gameSearchParamListBean2.getEditContent());
                        gameListBean2.setType(gameSearchParamListBean2.getType());
                        gameListBean2.setEname(gameSearchParamListBean2.getEname());
                        tagList.add(gameListBean2);
                    }
                }
            } else {
                // Price bounds are copied back from the param with no option list; with no such
                // param, as in segmented mode, they keep their current values.
                startPrice = gameSearchParamListBean2.getMinPrice();
                endPrice = gameSearchParamListBean2.getMaxPrice();
            }
        }

        searchParam = new Gson().toJson(tagList);
        if (quickPage != null) {
            quickPage.reload();//筛选条件变动，重新刷新列表
        }
    }

    /**
     * Fetches keyword chips; each answer, including a failure, reaches seListKeyWordView, so the
     * strip's visibility is set whichever way the request ends.
     */
    public void getListKeyword() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("gameName", gameName);
        Api.getApiService().getListKeyword(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ListKeywordBean>() {

                    @Override
                    public void onSuccess(ListKeywordBean listKeywordBean) {
                        if (!isAlive() || listKeywordBean == null) return;
                        if (listKeywordBean.getCode() == 200) {
                            List<ListKeywordBean.DataBean> data = listKeywordBean.getData();
                            if (data != null && data.size() > 0) {
                                seListKeyWordView(data);
                            } else {
                                seListKeyWordView(null);
                            }

                        } else {
                            seListKeyWordView(null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        seListKeyWordView(null);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
