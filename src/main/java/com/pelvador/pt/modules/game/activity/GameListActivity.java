/*
 * Shows a paged, filterable list of items for one game and lets the user narrow it by system,
 * channel, server, sort order, a two-column filter panel, preset tabs and a keyword. The query
 * state lives in fields (gamename, gameos, commType, gameserver, sort, keySearch, startPrice,
 * endPrice, searchParam), and refresh() sends all of it with page 1 to the presenter's getList,
 * while the load-more listener sends it with the next page. Results come in through the public
 * methods getGameList, getTitle, getFilter, getChannel, getServiceList and getShareUrl, and
 * onError rolls back a failed page step. getFilter builds allGameSearchParamListBeanList, whose
 * last entry is a synthetic price-range item holding the min and max price. The filter panel's
 * options, the tab presets and the removable tags in flexboxLayout all read and write that list.
 * flagList mirrors the tag texts, and tapping a tag removes its filter and rebuilds searchParam.
 */
package com.pelvador.pt.modules.game.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.config.HttpConfig;
import com.pelvador.pt.base.other.MvpActivity;
import com.pelvador.pt.modules.consignment.activity.ConsignmentActivity;
import com.pelvador.pt.modules.game.adapter.FilterPoPFirstAdapter;
import com.pelvador.pt.modules.game.adapter.FilterPoPSecondAdapter;
import com.pelvador.pt.modules.game.adapter.GameChannelAdapter;
import com.pelvador.pt.modules.game.adapter.GameListAdapter;
import com.pelvador.pt.modules.game.adapter.GameServiceAdapter;
import com.pelvador.pt.modules.game.adapter.GameSystemAdapter;
import com.pelvador.pt.model.transbuy.bean.FilterFirstListBean;
import com.pelvador.pt.modules.game.bean.GameChannelListBean;
import com.pelvador.pt.model.transbuy.bean.GameFilterListBean;
import com.pelvador.pt.model.transbuy.bean.GameListBean;
import com.pelvador.pt.modules.game.bean.GameServiceListBean;
import com.pelvador.pt.modules.game.bean.GameTitleBean;
import com.pelvador.pt.model.transbuy.bean.ShareUrlBean;
import com.pelvador.pt.modules.game.presenter.GameListPresenter;
import com.pelvador.pt.utils.DisplayUtil;
import com.pelvador.pt.utils.ToastUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameListActivity extends MvpActivity<GameListPresenter> {
    /**
     * Views bound from the layout by id. The five header cells, first to fifth, open the system,
     * channel, server and sort menus and toggle the in-page filter panel, as onClick shows.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.share_image)
    ImageView shareImage;

    @BindView(R.id.sell_image)
    ImageView sellImage;

    @BindView(R.id.first_relayout)
    LinearLayout firstRelayout;

    @BindView(R.id.first_text)
    TextView firstText;

    @BindView(R.id.first_image)
    ImageView firstImage;

    @BindView(R.id.second_relayout)
    LinearLayout secondRelayout;

    @BindView(R.id.second_text)
    TextView secondText;

    @BindView(R.id.second_image)
    ImageView secondImage;

    @BindView(R.id.third_relayout)
    LinearLayout thirdRelayout;

    @BindView(R.id.third_text)
    TextView thirdText;

    @BindView(R.id.third_image)
    ImageView thirdImage;

    @BindView(R.id.four_relayout)
    LinearLayout fourRelayout;

    @BindView(R.id.four_text)
    TextView fourText;

    @BindView(R.id.four_image)
    ImageView fourImage;

    @BindView(R.id.four_image1)
    ImageView fourImage1;

    @BindView(R.id.fifth_relayout)
    LinearLayout fifthRelayout;

    @BindView(R.id.fifth_text)
    TextView fifthText;

    @BindView(R.id.fifth_image)
    ImageView fifthImage;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.search_image)
    ImageView searchImage;

    @BindView(R.id.filter_popup_relayout)
    RelativeLayout filterPopupRelayout;

    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;

    @BindView(R.id.first_recyclerView)
    RecyclerView firstRecyclerView;

    @BindView(R.id.second_recyclerView)
    RecyclerView secondRecyclerView;

    @BindView(R.id.filter_confirm)
    TextView filterConfirm;

    @BindView(R.id.filter_reset)
    TextView filterReset;

    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;

    @BindView(R.id.search_relayout)
    RelativeLayout searchRelayout;

    @BindView(R.id.search_edit)
    EditText searchEdit;

    @BindView(R.id.search)
    TextView search;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Backing rows for the main list. They are handed to gameListAdapter, and this class only ever
     * clears and appends to this same list object, then calls notifyDataSetChanged.
     */
    private List<GameListBean.DataBean> dataBeanList;
    /**
     * Page number sent to getList. It starts at 1, refresh() resets it to 1, load-more increments
     * it before requesting, and onError decrements it again when the failed request was a
     * load-more.
     */
    private int page = 1;
    /**
     * Page size passed to getList. getGameList also compares each page's item count with it to
     * decide when there is nothing more to load.
     */
    private int size = 1;
    /**
     * True only while a load-more request is outstanding. It tells onError whether page must be
     * stepped back.
     */
    private boolean loadingMore;
    /**
     * Scratch flag for the merge loops in the confirm handler. It is set to true when an entry
     * with the same cname already exists.
     */
    private boolean isContain = false;

    private GameListAdapter gameListAdapter;

    /**
     * Channel filter. It holds "全部" (all) until the channel popup picks another name, and it is
     * sent both to getList and to getServiceList.
     */
    private String commType = "全部";
    /**
     * System filter chosen in the system popup. It starts as "全部" and is also used to re-request
     * the server list.
     */
    private String gameos = "全部";
    /**
     * Id of the chosen server. The synthetic "全部" server entry has an empty id, so choosing it
     * sets this back to an empty string.
     */
    private String gameserver = "";
    private String keySearch = "";
    /**
     * The default is replaced in initView by the "gamename" intent extra. The name drives every
     * presenter request and the share link.
     */
    private String gamename = "原神";
    /**
     * Sort code sent to getList: "0" for the default order, "1" for price with the down icon, "2"
     * for price with the up icon, as set in the sort popup.
     */
    private String sort = "0";
    /**
     * JSON array, produced by Gson, of the active multi-level filter entries. It is rebuilt by the
     * confirm and reset handlers, by refreshTag, and copied from a tab preset.
     */
    private String searchParam = "";
    private List<String> tagList = new ArrayList<>();
    /**
     * Empty string means no lower price bound. The tag code calls equals on this and endPrice, so
     * both are expected to be non-null.
     */
    private String startPrice = "";
    private String endPrice = "";
    /**
     * Scratch list of the ";"-separated values from one preset entry, used to mark matching
     * options as selected.
     */
    private List<String> secondList = new ArrayList<>();
    /**
     * Holds the last tag text built for a single-value parameter in the confirm handler.
     */
    private String tagContent = "";

    private PopupWindow channelPopupWindow;
    private PopupWindow areaPopupWindow;
    private PopupWindow systemPoPuPWindow;
    private PopupWindow sortPopupWindow;
    /**
     * Items of the channel popup. The list is created in initChannelPopupWindow and filled by
     * getChannel, with a leading "全部" entry.
     */
    private List<FilterFirstListBean> channelList;
    private List<FilterFirstListBean> systemList;
    /**
     * Server entries shown in the area popup. areaSecondList holds the subset that matches the
     * popup's search text.
     */
    private List<GameServiceListBean.DataBean> areaList;
    private List<GameServiceListBean.DataBean> areaSecondList;
    private GameChannelAdapter gameChannelAdapter;
    private GameSystemAdapter gameSystemAdapter;
    private GameServiceAdapter gameServiceAdapter;
    private ClipboardManager cm;
    private ClipData mClipData;
    /**
     * Tab data. Index 0 is a synthetic "全部" entry with no param, and index i matches tab position
     * i because tabs are added in list order.
     */
    private List<GameTitleBean.DataBean> titleList;
    private FilterPoPFirstAdapter filterPoPFirstAdapter;
    private FilterPoPSecondAdapter filterPoPSecondAdapter;
    /**
     * Left column of the filter panel: "全部", one entry per parameter whose type is not 0, then
     * "价格范围" (price range).
     */
    private List<FilterFirstListBean> filterFirstListBeanList;
    private FilterFirstListBean filterFirstListBean;
    /**
     * Parameters shown in the right column after a left-column category other than "全部" is picked.
     */
    private List<GameFilterListBean.DataBean.GameSearchParamListBean> gameSearchParamListBeanList;
    private List<GameFilterListBean.DataBean.ValueBean> valueBeanList;
    /**
     * Every filterable parameter with its parsed option list, edit text and selection state, plus
     * a final price-range entry. The code reads startPrice and endPrice from that last element, so
     * getFilter must have filled the list first.
     */
    private List<GameFilterListBean.DataBean.GameSearchParamListBean> allGameSearchParamListBeanList;
    /**
     * Entries built by the confirm handler for the chosen filters. It stays null until confirm
     * runs, which is why the tab and reset handlers check it before clearing.
     */
    private List<GameFilterListBean.DataBean.GameSearchParamListBean> newDataList;
    private StringBuffer stringBuffer;
    /**
     * Texts of the tags shown in flexboxLayout, each ending in " X". The keyword tag, when
     * present, is expected at index 0 by the search button.
     */
    private List<String> flagList;

    @Override
    protected GameListPresenter createPresenter() {
        return new GameListPresenter(this);
    }

    /**
     * Starts the screen from the application context. Android requires FLAG_ACTIVITY_NEW_TASK when
     * an activity is launched from a context that is not an activity.
     */
    public static void startActivity(String gamename){
        Intent intent = new Intent(BaseApplication.getInstance(), GameListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("gamename",gamename);
        BaseApplication.getInstance().startActivity(intent);
    }

    /**
     * Builds the list, the filter panel adapters and the four popups. All of these create the
     * lists that the data callbacks later append to.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_list);
        setStatusTextDark();
        gamename = getIntent().getStringExtra("gamename");
        title.setText(gamename);
        sellImage.setVisibility(View.VISIBLE);
        shareImage.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        dataBeanList = new ArrayList<>();
        // The adapter also gets the game name and, later, the keyword through setKeySearch.
        gameListAdapter = new GameListAdapter(this, dataBeanList);
        gameListAdapter.setGameName(gamename);
        recyclerView.setAdapter(gameListAdapter);

        // Created before the adapters below, because they receive these list objects and the data
        // callbacks fill the same lists.
        filterFirstListBeanList = new ArrayList<>();
        gameSearchParamListBeanList = new ArrayList<>();
        allGameSearchParamListBeanList = new ArrayList<>();
        areaSecondList = new ArrayList<>();
        flagList = new ArrayList<>();

        // These calls create channelList, areaList, systemList and their adapters. getChannel and
        // getServiceList add to those lists, so the popups must be set up before any data arrives.
        initChannelPopupWindow();
        initAreaPopupWindow();
        initSystemPopupWindow();
        initSortPopupWindow();

        //初始化二级菜单数据
        filterPoPFirstAdapter = new FilterPoPFirstAdapter(GameListActivity.this, filterFirstListBeanList);
        // Two vertical lists inside the filter panel: categories on the left and the parameters of
        // the chosen category on the right.
        firstRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        firstRecyclerView.setAdapter(filterPoPFirstAdapter);
        filterPoPSecondAdapter = new FilterPoPSecondAdapter(GameListActivity.this, allGameSearchParamListBeanList);
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(GameListActivity.this));
        secondRecyclerView.setAdapter(filterPoPSecondAdapter);

        // Tapping a category marks only that one selected and narrows the right column to the
        // parameters whose cname equals it. "全部" shows the whole list again.
        filterPoPFirstAdapter.setOnClick(new FilterPoPFirstAdapter.onClick() {
            @Override
            public void onItemClick(int position, String content) {
                for (FilterFirstListBean filterFirstListBean : filterFirstListBeanList) {
                    filterFirstListBean.setSelect(false);
                }
                filterFirstListBeanList.get(position).setSelect(true);
                filterPoPFirstAdapter.notifyDataSetChanged();
                // Cleared on every click so results from an earlier category do not build up.
                gameSearchParamListBeanList.clear();
                if (content.equals("全部")) {
                    filterPoPSecondAdapter.update(allGameSearchParamListBeanList);
                    filterPoPSecondAdapter.notifyDataSetChanged();
                } else {
                    // The price-range entry has cname "价格范围", the same text as the last
                    // left-column item, so picking that item shows only the price inputs.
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
    protected void setListener() {
        // Pull-to-refresh restarts from page 1. Load-more asks for the next page with the same
        // filters.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. If it fails, onError sees loadingMore
                // and steps back, so page 2 that fails returns to 1 and the next attempt asks for
                // page 2 again.
                page++;
                loadingMore = true;
                // Identical to the request in refresh() except for the page number, so both paths
                // must be changed together.
                mPresenter.getList(GameListActivity.this, gamename, gameos, commType, gameserver, sort, page, size, keySearch, "", startPrice, endPrice, "", searchParam);
            }
        });

        // Selecting a tab applies that tab's preset query, reloads the list and rebuilds the tags
        // and the filter panel state to match.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A preset copies its search param and both prices. The keyword is copied only
                // when it is non-null, otherwise the current keySearch stays. A tab without a
                // param leaves searchParam and the prices as they were.
                if (titleList.get(tab.getPosition()).getParam() != null) {
                    if (titleList.get(tab.getPosition()).getParam().getKeyword() != null) {
                        keySearch = titleList.get(tab.getPosition()).getParam().getKeyword();
                        searchEdit.setText(titleList.get(tab.getPosition()).getParam().getKeyword());
                        gameListAdapter.setKeySearch(keySearch);
                    }
                    searchParam = titleList.get(tab.getPosition()).getParam().getSearchParam();
                    startPrice = titleList.get(tab.getPosition()).getParam().getStartPrice();
                    endPrice = titleList.get(tab.getPosition()).getParam().getEndPrice();
                } else {
                    gameListAdapter.setKeySearch(keySearch);
                }
                // The list reloads before the tags are rebuilt, because the tags only affect the
                // display. newDataList is emptied so the next confirm starts from nothing.
                refresh();
                if (newDataList != null) {
                    newDataList.clear();
                }
                // Tab 0, or a tab with no param, only redraws the current tags. Any other tab
                // rebuilds flagList from its preset: keyword first, then each search param, then
                // the price.
                if (tab.getPosition() == 0 || titleList.get(tab.getPosition()).getParam() == null) {
                    // 更新flagLIst
                    addTag(flagList);
                } else {
                    //将二级筛选恢复最初值
                    flagList.clear();
                    // A null or empty keyword adds no tag.
                    if (titleList.get(tab.getPosition()).getParam().getKeyword() != null && titleList.get(tab.getPosition()).getParam().getKeyword().length() > 0) {
                        flagList.add(titleList.get(tab.getPosition()).getParam().getKeyword() + " X");
                    }
                    // Every option and edit box is cleared first, so that only the preset's values
                    // end up selected.
                    for (GameFilterListBean.DataBean.GameSearchParamListBean itemGameSearchParamListBean : allGameSearchParamListBeanList) {
                        itemGameSearchParamListBean.setEditContent("");
                        if (itemGameSearchParamListBean.getValueBeanList() != null) {
                            for (GameFilterListBean.DataBean.ValueBean valueBean : itemGameSearchParamListBean.getValueBeanList()) {
                                valueBean.setSelect(false);
                            }
                        }
                    }
                    // 将筛选中的数值赋值给allGameSearchParamListBeanList
                    JSONArray searchParamArray = null;
                    // The preset's searchParam must be a JSON array of objects with "cname" and
                    // "value". A parse error skips all parameter tags, but the price tag below is
                    // still added.
                    try {
                        searchParamArray = new JSONArray(titleList.get(tab.getPosition()).getParam().getSearchParam());
                        // The preset prices are written into the last entry, the price-range item
                        // appended by getFilter, so the panel shows them.
                        allGameSearchParamListBeanList.get(allGameSearchParamListBeanList.size() - 1).setMaxPrice(titleList.get(tab.getPosition()).getParam().getEndPrice());
                        allGameSearchParamListBeanList.get(allGameSearchParamListBeanList.size() - 1).setMinPrice(titleList.get(tab.getPosition()).getParam().getStartPrice());
                        filterPoPSecondAdapter.notifyDataSetChanged();
                        for (int i = 0; i < searchParamArray.length(); i++) {
                            // 判断是否包含此键
                            JSONObject jsonObject = (JSONObject) searchParamArray.get(i);
                            for (int j = 0; j < allGameSearchParamListBeanList.size(); j++) {
                                // Entries are matched by cname, and only entries that have an
                                // option list are handled.
                                if (allGameSearchParamListBeanList.get(j).getCname().equals(jsonObject.getString("cname")) && allGameSearchParamListBeanList.get(j).getValueBeanList() != null) {
                                    // With more than one option, the preset value names options to
                                    // select. With a single option, the raw value goes into the
                                    // edit box instead.
                                    if (allGameSearchParamListBeanList.get(j).getValueBeanList().size() > 1) {
                                        // ";"长度不是-1
                                        if (jsonObject.getString("value").indexOf(";") != -1) {
                                            secondList.clear();
                                            for (String s : jsonObject.getString("value").split(";")) {
                                                secondList.add(s);
                                            }
                                        } else {
                                            secondList.clear();
                                            secondList.add(jsonObject.getString("value"));
                                        }
                                        // Each option is compared by its rvalue with the wanted
                                        // values, and the inner loop stops at the first match.
                                        for (GameFilterListBean.DataBean.ValueBean valueBean : allGameSearchParamListBeanList.get(j).getValueBeanList()) {
                                            valueBean.setSelect(false);
                                            for (String s : secondList) {
                                                if (valueBean.getRvalue().equals(s)) {
                                                    valueBean.setSelect(true);
                                                    break;
                                                } else {
                                                    valueBean.setSelect(false);
                                                }
                                            }
                                        }
                                        filterPoPSecondAdapter.notifyDataSetChanged();
                                    } else {
                                        // For a single-option parameter the whole value, for
                                        // example "30;1", becomes the edit content.
                                        allGameSearchParamListBeanList.get(j).setEditContent(jsonObject.getString("value"));
                                        filterPoPSecondAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            // 将tag数据添加到flagList
                            if (jsonObject.getString("value").indexOf(";") != -1) {
                                String[] split = jsonObject.getString("value").split(";");
                                switch (split[1]) {
                                    case "1":
                                        //添加以上
                                        flagList.add(jsonObject.getString("cname") + split[0] + "以上 X");
                                        break;
                                    case "0":
                                        //添加等于
                                        flagList.add(jsonObject.getString("cname") + split[0] + "等于 X");
                                        break;
                                    case "-1":
                                        //添加以下
                                        flagList.add(jsonObject.getString("cname") + split[0] + "以下 X");
                                        break;
                                    default:
                                        flagList.add(jsonObject.getString("value") + " X");
                                        break;
                                }
                            } else {
                                flagList.add(jsonObject.getString("value") + " X");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // 添加价格范围
                    if (!titleList.get(tab.getPosition()).getParam().getEndPrice().equals("") && !titleList.get(tab.getPosition()).getParam().getStartPrice().equals("")) {
                        flagList.add("价格范围" + titleList.get(tab.getPosition()).getParam().getStartPrice() + "-" + titleList.get(tab.getPosition()).getParam().getEndPrice() + " X");
                    } else if (!titleList.get(tab.getPosition()).getParam().getEndPrice().equals("")) {
                        flagList.add("最高价" + titleList.get(tab.getPosition()).getParam().getEndPrice() + " X");
                    } else if (!titleList.get(tab.getPosition()).getParam().getStartPrice().equals("")) {
                        flagList.add("最低价" + titleList.get(tab.getPosition()).getParam().getStartPrice() + " X");
                    }
                    addTag(flagList);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Confirm turns the panel's choices into searchParam and prices, reloads, and rebuilds
        // flagList in the order keyword, option tags, price.
        filterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterPopupRelayout.getVisibility() == View.VISIBLE) {
                    filterPopupRelayout.setVisibility(View.GONE);
                    setSelect(fifthText, fifthImage, false);
                } else {
                    filterPopupRelayout.setVisibility(View.VISIBLE);
                    setSelect(fifthText, fifthImage, true);
                }
                // newDataList is taken from the second adapter and cleared, then refilled below.
                newDataList = filterPoPSecondAdapter.getNewDataList();
                newDataList.clear();
                for (GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean : allGameSearchParamListBeanList) {
                    // For a multi-option parameter the selected rnames are joined with ";".
                    // Selecting A and C gives "A;C;", and the trailing ";" is cut to "A;C".
                    if (gameSearchParamListBean.getValueBeanList() != null && gameSearchParamListBean.getValueBeanList().size() > 1) {
                        stringBuffer = new StringBuffer();
                        for (GameFilterListBean.DataBean.ValueBean valueBean : gameSearchParamListBean.getValueBeanList()) {
                            if (valueBean.isSelect()) {
                                stringBuffer.append(valueBean.getRname() + ";");
                            }
                        }
                        // A buffer holding only ";" (one selected option with an empty rname)
                        // trims to nothing and adds no entry.
                        if (stringBuffer.length() > 0 && stringBuffer.substring(0, stringBuffer.length() - 1).length() > 0) {
                            // An existing entry with the same cname is updated in place. Otherwise
                            // a new entry copies cname, ename and type from the source parameter.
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
                                GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean1 = new GameFilterListBean.DataBean.GameSearchParamListBean();
                                gameSearchParamListBean1.setCname(gameSearchParamListBean.getCname());
                                gameSearchParamListBean1.setEname(gameSearchParamListBean.getEname());
                                gameSearchParamListBean1.setType(gameSearchParamListBean.getType());
                                gameSearchParamListBean1.setValue(stringBuffer.substring(0, stringBuffer.length() - 1));
                                newDataList.add(gameSearchParamListBean1);
                            }
                        }
                    }
                    // Any parameter with typed text also gets its own entry. This relies on
                    // getEditContent returning a non-null string for every entry, including the
                    // price item.
                    if (gameSearchParamListBean.getEditContent().length() > 0) {
                        GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean1 = new GameFilterListBean.DataBean.GameSearchParamListBean();
                        gameSearchParamListBean1.setCname(gameSearchParamListBean.getCname());
                        gameSearchParamListBean1.setValue(gameSearchParamListBean.getEditContent());
                        gameSearchParamListBean1.setType(gameSearchParamListBean.getType());
                        gameSearchParamListBean1.setEname(gameSearchParamListBean.getEname());
                        newDataList.add(gameSearchParamListBean1);
                    }
                }
                Gson gson = new Gson();
                // The serialised list becomes the searchParam sent with every getList call until
                // it is next rebuilt.
                searchParam = gson.toJson(newDataList);
                Log.e("GameDetailActivity", searchParam);
                // The prices are read from the price-range entry, the last element, where the
                // panel stores them.
                startPrice = allGameSearchParamListBeanList.get(allGameSearchParamListBeanList.size() - 1).getMinPrice();
                endPrice = allGameSearchParamListBeanList.get(allGameSearchParamListBeanList.size() - 1).getMaxPrice();
                refresh();
                // 设置多级筛选
                tagList.clear();
                // tagList collects the option tags, and flagList is rebuilt from scratch.
                flagList.clear();
                for (GameFilterListBean.DataBean.GameSearchParamListBean itemGameSearchParamListBean : allGameSearchParamListBeanList) {
                    // Every selected option adds "rname X". Single-option parameters then build an
                    // operator tag from the matching newDataList entry.
                    if (itemGameSearchParamListBean.getValueBeanList() != null && itemGameSearchParamListBean.getValueBeanList().size() > 0) {
                        for (GameFilterListBean.DataBean.ValueBean valueBean : itemGameSearchParamListBean.getValueBeanList()) {
                            if (valueBean.isSelect()) {
                                tagList.add(valueBean.getRname() + " X");
                            }
                        }
                        // The single-option value has the form "number;code". For example "30;-1"
                        // on cname L gives "L30以下 X", with the same operator codes as the tab
                        // presets.
                        if (itemGameSearchParamListBean.getValueBeanList().size() == 1) {
                            for (GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean : newDataList) {
                                if (gameSearchParamListBean.getValue() != null && gameSearchParamListBean.getValue().length() > 0) {
                                    if (itemGameSearchParamListBean.getCname().equals(gameSearchParamListBean.getCname())) {
                                        String[] split = gameSearchParamListBean.getValue().split(";");
                                        switch (split[1]) {
                                            case "1":
                                                tagContent = gameSearchParamListBean.getCname() + split[0] + "以上 X";
                                                break;
                                            case "0":
                                                tagContent = gameSearchParamListBean.getCname() + split[0] + "等于 X";
                                                break;
                                            case "-1":
                                                tagContent = gameSearchParamListBean.getCname() + split[0] + "以下 X";
                                                break;
                                            default:
                                                break;
                                        }
                                        // Any existing flagList tag whose text contains the cname
                                        // is replaced by the new tag text.
                                        for (int i = 0; i < flagList.size(); i++) {
                                            if (flagList.get(i).indexOf(gameSearchParamListBean.getCname()) != -1) {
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
                }
                // 更新多级筛选
                if (keySearch.length() > 0) {
                    // The keyword tag goes first so that the search button's flagList.set(0)
                    // replaces it.
                    flagList.add(keySearch + " X");
                }
                flagList.addAll(tagList);
                if (!startPrice.equals("") && !endPrice.equals("")) {
                    flagList.add("价格范围" + startPrice + "-" + endPrice + " X");
                } else if (!endPrice.equals("")) {
                    flagList.add("最高价" + endPrice + " X");
                } else if (!startPrice.equals("")) {
                    flagList.add("最低价" + startPrice + " X");
                }
                // removeDuplicate keeps the first copy of each text, because the same tag can
                // reach flagList both directly and through tagList.
                addTag(removeDuplicate(flagList));
            }
        });

        // Reset clears every option, edit box and price, empties searchParam (Gson gives "[]" for
        // an empty list, "" when newDataList was never built) and reloads.
        filterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterPopupRelayout.getVisibility() == View.VISIBLE) {
                    filterPopupRelayout.setVisibility(View.GONE);
                    setSelect(fifthText, fifthImage, false);
                } else {
                    filterPopupRelayout.setVisibility(View.VISIBLE);
                    setSelect(fifthText, fifthImage, true);
                }
                for (GameFilterListBean.DataBean.GameSearchParamListBean itemGameSearchParamListBean : allGameSearchParamListBeanList) {
                    if (itemGameSearchParamListBean.getValueBeanList() != null) {
                        for (GameFilterListBean.DataBean.ValueBean valueBean : itemGameSearchParamListBean.getValueBeanList()) {
                            valueBean.setSelect(false);
                        }
                    }
                    // The price fields are cleared on every entry, which also covers the trailing
                    // price-range item.
                    itemGameSearchParamListBean.setMaxPrice("");
                    itemGameSearchParamListBean.setMinPrice("");
                    itemGameSearchParamListBean.setEditContent("");
                }
                if (newDataList != null) {
                    newDataList.clear();
                }
                Gson gson = new Gson();
                searchParam = newDataList != null ? gson.toJson(newDataList) : "";
                filterPoPSecondAdapter.notifyDataSetChanged();
                startPrice = "";
                endPrice = "";
                refresh();
                // 更新多级筛选
                flagList.clear();
                // keySearch is not cleared here. The tag row is left with exactly one tag, built
                // from the search box text, even when that text is empty.
                flagList.add(searchEdit.getText().toString() + " X");
                addTag(flagList);
            }
        });
    }

    /**
     * Uses a LinkedHashSet to drop repeated texts while keeping the first-seen order. It changes
     * the list in place and returns the same list, so [a, b, a] becomes [a, b].
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set<String> set = new LinkedHashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * Redraws every tag from the given texts, each one removable by tapping it. An empty list only
     * hides the layout.
     */
    public void addTag(List<String> arrays) {
        if (arrays.size() > 0) {
            flexboxLayout.setVisibility(View.VISIBLE);
            flexboxLayout.removeAllViews();
            for (String array : arrays) {
                final TextView textView = new TextView(this);
                textView.setBackground(getResources().getDrawable(R.drawable.shape_filter_tag));
                textView.setText(array);
                textView.setTextSize(13);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(DisplayUtil.dp2px(6), DisplayUtil.dp2px(3), DisplayUtil.dp2px(6), DisplayUtil.dp2px(3));
                textView.setTextColor(Color.parseColor("#f6000f"));
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = DisplayUtil.dp2px(5);
                layoutParams.leftMargin = DisplayUtil.dp2px(1);
                layoutParams.topMargin = DisplayUtil.dp2px(5);
                textView.setLayoutParams(layoutParams);
                // A final copy is needed so the anonymous listener can capture it and pass it to
                // refreshTag.
                final TextView finalTextView = textView;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshTag(finalTextView);
                    }
                });
                flexboxLayout.addView(textView);
            }
        } else {
            flexboxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Removes one tag, undoes the filter it stands for, then rebuilds searchParam and the prices
     * from the panel state and reloads. flagList loses the entry by exact text.
     */
    public void refreshTag(TextView textView) {
        flexboxLayout.removeView(textView);
        flagList.remove(textView.getText().toString());
        // 关键词
        if (textView.getText().toString().indexOf(keySearch) != -1) {
            keySearch = "";
            searchEdit.setText("");
        }
        //更新allGameSearchParamListBeanList
        for (GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean : allGameSearchParamListBeanList) {
            // Options whose rname appears anywhere in the tag text are deselected, so tag "AB X"
            // would also deselect an option named "A". Single-option parameters clear their edit
            // text when the tag contains their cname.
            if (gameSearchParamListBean.getValueBeanList() != null) {
                if (gameSearchParamListBean.getValueBeanList().size() > 1) {
                    for (GameFilterListBean.DataBean.ValueBean valueBean : gameSearchParamListBean.getValueBeanList()) {
                        if (textView.getText().toString().indexOf(valueBean.getRname()) != -1) {
                            valueBean.setSelect(false);
                        }
                    }
                    filterPoPSecondAdapter.notifyDataSetChanged();
                } else {
                    if (textView.getText().toString().indexOf(gameSearchParamListBean.getCname()) != -1) {
                        gameSearchParamListBean.setEditContent("");
                        filterPoPSecondAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Entries without an option list, such as the price-range item, are cleared by the
                // tag prefix: a range clears both bounds, and a max or min clears just that one.
                if (textView.getText().toString().indexOf("价格范围") != -1) {
                    gameSearchParamListBean.setMaxPrice("");
                    gameSearchParamListBean.setMinPrice("");
                } else if (textView.getText().toString().indexOf("最高价") != -1) {
                    gameSearchParamListBean.setMaxPrice("");
                } else if (textView.getText().toString().indexOf("最低价") != -1) {
                    gameSearchParamListBean.setMinPrice("");
                }
                filterPoPSecondAdapter.notifyDataSetChanged();
            }
        }

        //更新newGameSearchParamListBeanList
        List<GameFilterListBean.DataBean.GameSearchParamListBean> newGameSearchParamListBeanList = new ArrayList<>();
        // The same encoding as confirm, but into a new list. The price entry, found by its null
        // option list, sets startPrice and endPrice, so removing "最高价500 X" leaves endPrice "".
        for (GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean : allGameSearchParamListBeanList) {
            if (gameSearchParamListBean.getValueBeanList() != null) {
                if (gameSearchParamListBean.getValueBeanList().size() > 1) {
                    stringBuffer = new StringBuffer();
                    for (GameFilterListBean.DataBean.ValueBean valueBean : gameSearchParamListBean.getValueBeanList()) {
                        if (valueBean.isSelect()) {
                            stringBuffer.append(valueBean.getRname() + ";");
                        }
                    }
                    if (stringBuffer.length() > 0) {
                        GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean1 = new GameFilterListBean.DataBean.GameSearchParamListBean();
                        gameSearchParamListBean1.setCname(gameSearchParamListBean.getCname());
                        gameSearchParamListBean1.setEname(gameSearchParamListBean.getEname());
                        gameSearchParamListBean1.setType(gameSearchParamListBean.getType());
                        gameSearchParamListBean1.setValue(stringBuffer.substring(0, stringBuffer.length() - 1));
                        newGameSearchParamListBeanList.add(gameSearchParamListBean1);
                    }
                } else {
                    if (gameSearchParamListBean.getEditContent().length() > 0) {
                        GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean1 = new GameFilterListBean.DataBean.GameSearchParamListBean();
                        gameSearchParamListBean1.setCname(gameSearchParamListBean.getCname());
                        gameSearchParamListBean1.setValue(gameSearchParamListBean.getEditContent());
                        gameSearchParamListBean1.setType(gameSearchParamListBean.getType());
                        gameSearchParamListBean1.setEname(gameSearchParamListBean.getEname());
                        newGameSearchParamListBeanList.add(gameSearchParamListBean1);
                    }
                }
            } else {
                startPrice = gameSearchParamListBean.getMinPrice();
                endPrice = gameSearchParamListBean.getMaxPrice();
            }
        }
        Gson gson = new Gson();
        searchParam = gson.toJson(newGameSearchParamListBeanList);
        refresh();
    }

    /**
     * Starts over at page 1. The rows are cleared and the adapter notified right away, so the old
     * results vanish while the request is in flight, and the no-more state is reset so load-more
     * works again.
     */
    public void refresh() {
        page = 1;
        loadingMore = false;
        dataBeanList.clear();
        recyclerView.setNoMore(false);
        mPresenter.getList(this, gamename, gameos, commType, gameserver, sort, page, size, keySearch, "", startPrice, endPrice, "", searchParam);
        gameListAdapter.notifyDataSetChanged();
    }

    /**
     * Issues the four initial requests for this game. The server list is also filtered by the
     * current channel and system.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPresenter.getTitle(gamename);
        mPresenter.getFilter(gamename);
        mPresenter.getChannel(gamename);
        mPresenter.getServiceList(gamename, commType, gameos);
    }

    /**
     * Ends both the refresh and the load-more indicators. Rows are appended, and getData must be
     * non-null. A page with at most size items (with size 1, zero or one row) marks the list as
     * having no more.
     */
    public void getGameList(GameListBean gameListBean) {
        loadingMore = false;
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (gameListBean != null) {
            dataBeanList.addAll(gameListBean.getData());
            gameListAdapter.notifyDataSetChanged();
            if (gameListBean.getData().size() <= size) {
                recyclerView.setNoMore(true);
            }
        }
    }

    /**
     * Adds the synthetic "全部" tab first, then the server tabs. titleList is filled before any tab
     * is added, so a selection event raised while adding finds the entry for its position.
     */
    public void getTitle(GameTitleBean gameTitleBean) {
        titleList = new ArrayList<>();
        GameTitleBean.DataBean dataBean = new GameTitleBean.DataBean();
        dataBean.setAccountType("全部");
        titleList.add(dataBean);
        titleList.addAll(gameTitleBean.getData());
        for (int i = 0; i < titleList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
            TabLayout.Tab at = tabLayout.getTabAt(i);
            if (at != null) {
                at.setCustomView(R.layout.tab_layout);
                // getCustomView is non-null here, since the custom view was set on the line above.
                TextView textView = at.getCustomView().findViewById(R.id.tv_txt);
                textView.setText(titleList.get(i).getAccountType());
            }
        }
    }

    /**
     * Only parameters whose type is not 0 go into both columns. Each parameter's value string is
     * parsed as a JSON array of option objects, and the price-range entry is appended last.
     */
    public void getFilter(GameFilterListBean gameFilterListBean) {
        if (gameFilterListBean.getData().getGameSearchParamList() != null) {
            filterFirstListBean = new FilterFirstListBean();
            filterFirstListBean.setContent("全部");
            filterFirstListBean.setSelect(true);
            filterFirstListBeanList.add(filterFirstListBean);
            for (GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean : gameFilterListBean.getData().getGameSearchParamList()) {
                if (gameSearchParamListBean.getType() != 0) {
                    filterFirstListBean = new FilterFirstListBean();
                    filterFirstListBean.setContent(gameSearchParamListBean.getCname());
                    filterFirstListBeanList.add(filterFirstListBean);
                    // 将数据全部存至allGameSearchParamListBeanList
                    allGameSearchParamListBeanList.add(gameSearchParamListBean);
                }
            }
            //添加价格范围
            filterFirstListBean = new FilterFirstListBean();
            filterFirstListBean.setContent("价格范围");
            filterFirstListBeanList.add(filterFirstListBean);
            filterPoPFirstAdapter.notifyDataSetChanged();
            //整理数据
            for (int i = 0; i < allGameSearchParamListBeanList.size(); i++) {
                String value = allGameSearchParamListBeanList.get(i).getValue();
                try {
                    // A new list is made for each parameter so entries never share one. If parsing
                    // fails, that entry's option list is not set.
                    valueBeanList = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(value);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(j);
                        GameFilterListBean.DataBean.ValueBean valueBean = new Gson().fromJson(jsonObject.toString(), GameFilterListBean.DataBean.ValueBean.class);
                        // 将Value数组添加至valueBeanList
                        valueBeanList.add(valueBean);
                    }
                    // 将valueBeanList设置给对应的筛选项
                    allGameSearchParamListBeanList.get(i).setValueBeanList(valueBeanList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //添加价格范围位置
            GameFilterListBean.DataBean.GameSearchParamListBean gameSearchParamListBean = new GameFilterListBean.DataBean.GameSearchParamListBean();
            // The price entry gets no option list. refreshTag and the reset loop rely on that, and
            // on its last position, to tell it apart from real parameters.
            gameSearchParamListBean.setCname("价格范围");
            gameSearchParamListBean.setEname("");
            gameSearchParamListBean.setType(1);
            gameSearchParamListBean.setValue("");
            allGameSearchParamListBeanList.add(gameSearchParamListBean);
            filterPoPSecondAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Seeds both the channel and system lists with a selected "全部" entry, then adds the names from
     * the response.
     */
    public void getChannel(GameChannelListBean gameChannelListBean) {
        //一级菜单
        filterFirstListBean = new FilterFirstListBean();
        filterFirstListBean.setSelect(true);
        filterFirstListBean.setContent("全部");
        channelList.add(filterFirstListBean);
        filterFirstListBean = new FilterFirstListBean();
        filterFirstListBean.setSelect(true);
        filterFirstListBean.setContent("全部");
        systemList.add(filterFirstListBean);

        // Channel names come only from the first commType entry, so the commType list must not be
        // empty when it is non-null. getData must also be non-null.
        if (gameChannelListBean.getData().getCommTypeList() != null && gameChannelListBean.getData().getCommTypeList().get(0).getTypeList() != null) {
            for (String typeList : gameChannelListBean.getData().getCommTypeList().get(0).getTypeList()) {
                filterFirstListBean = new FilterFirstListBean();
                filterFirstListBean.setSelect(false);
                filterFirstListBean.setContent(typeList);
                channelList.add(filterFirstListBean);
            }
            gameChannelAdapter.notifyDataSetChanged();
        }

        if (gameChannelListBean.getData().getGameOSList() != null) {
            for (String osList : gameChannelListBean.getData().getGameOSList()) {
                filterFirstListBean = new FilterFirstListBean();
                filterFirstListBean.setSelect(false);
                filterFirstListBean.setContent(osList);
                systemList.add(filterFirstListBean);
            }
            gameSystemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Prepends an unselected "全部" server with an empty id, then appends the response. Callers that
     * change channel or system clear areaList before re-requesting, so entries do not pile up.
     */
    public void getServiceList(GameServiceListBean gameServiceListBean) {
        GameServiceListBean.DataBean dataBeanFirst = new GameServiceListBean.DataBean();
        dataBeanFirst.setSelect(false);
        dataBeanFirst.setId("");
        dataBeanFirst.setParentGameServer("全部");
        areaList.add(dataBeanFirst);
        if (gameServiceListBean.getData() != null) {
            areaList.addAll(gameServiceListBean.getData());
            gameServiceAdapter.notifyDataSetChanged();
        }
    }

    /*
     * utf-8编码
     * */
    public static String toURLEncoded(String paramString) {
        // Null or empty input gives "". URLEncoder uses form encoding, so "a b" becomes "a+b". Any
        // exception also yields "".
        if (paramString == null || paramString.equals("")) {
            return "";
        }
        try {
            String str = new String(paramString.getBytes(), "UTF-8");
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception localException) {
        }
        return "";
    }


    /*
     * 复制分享链接
     * */
    public void getShareUrl(ShareUrlBean shareUrlBean) {
        // Copies the returned URL, followed by fixed promotional text, to the system clipboard as
        // plain text and confirms with a toast.
        Log.e("GameDetailActivity", shareUrlBean.getUrl());
        String msg = shareUrlBean.getUrl() + "示例网合作安全交易平台——示例平台！精品账号推荐，在售账号分析，买号安全评估，为您交易保驾护航";
        //获取剪贴板管理器：
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        mClipData = ClipData.newPlainText("Label", msg);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtil.showToast("复制成功");
    }


    /**
     * Shows the message and, for a failed load-more, steps page back so a retry asks for the same
     * page. Both list indicators are stopped either way.
     */
    public void onError(String msg) {
        Log.e("GameDetailActivity", msg);
        ToastUtil.showToast(msg);
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    /**
     * Each menu cell opens its popup and greys out the other four. Its own highlight is set only
     * if the popup is showing after the call, and dismissing the popup removes the highlight
     * again.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.first_relayout, R.id.second_relayout, R.id.third_relayout, R.id.four_relayout, R.id.fifth_relayout, R.id.share_image, R.id.search, R.id.sell_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.third_relayout:
                showAreaPopupWindow();
                if (areaPopupWindow.isShowing()) {
                    setSelect(thirdText, thirdImage, true);
                }
                setSelect(firstText, firstImage, false);
                setSelect(secondText, secondImage, false);
                setSelect(fourText, fourImage, false);
                setSelect(fifthText, fifthImage, false);
                break;
            case R.id.first_relayout:
                showSystemPopupWindow();
                if (systemPoPuPWindow.isShowing()) {
                    setSelect(firstText, firstImage, true);
                }
                setSelect(secondText, secondImage, false);
                setSelect(thirdText, thirdImage, false);
                setSelect(fourText, fourImage, false);
                setSelect(fifthText, fifthImage, false);
                break;
            case R.id.second_relayout:
                showChannelPopupWindow();
                if (channelPopupWindow.isShowing()) {
                    setSelect(secondText, secondImage, true);
                }
                setSelect(firstText, firstImage, false);
                setSelect(thirdText, thirdImage, false);
                setSelect(fourText, fourImage, false);
                setSelect(fifthText, fifthImage, false);
                break;
            case R.id.four_relayout:
                showSortPopupWindow();
                if (sortPopupWindow.isShowing()) {
                    setSelect(fourText, fourImage, true);
                }
                setSelect(firstText, firstImage, false);
                setSelect(secondText, secondImage, false);
                setSelect(thirdText, thirdImage, false);
                setSelect(fifthText, fifthImage, false);
                break;
            // The fifth cell toggles the in-page filter panel rather than a popup.
            case R.id.fifth_relayout:
                setSelect(firstText, firstImage, false);
                setSelect(secondText, secondImage, false);
                setSelect(thirdText, thirdImage, false);
                setSelect(fourText, fourImage, false);
                if (filterPopupRelayout.getVisibility() == View.VISIBLE) {
                    filterPopupRelayout.setVisibility(View.GONE);
                    setSelect(fifthText, fifthImage, false);
                } else {
                    filterPopupRelayout.setVisibility(View.VISIBLE);
                    setSelect(fifthText, fifthImage, true);
                }
                break;
            // Back closes the open filter panel first and only leaves the screen when the panel is
            // already hidden.
            case R.id.iv_back:
                if (filterPopupRelayout.getVisibility() == View.VISIBLE) {
                    filterPopupRelayout.setVisibility(View.GONE);
                    setSelect(fifthText, fifthImage, false);
                } else {
                    finish();
                }
                break;
            case R.id.share_image:
                // The game name is URL-encoded into the link passed to the presenter. The rest of
                // the query and the fragment are fixed.
                mPresenter.getShareUrl(HttpConfig.INDEX_URL + "?&appType=tanxinzhu&fromType=tanxinzhu&type=1#/pigResList?name=" + toURLEncoded(gamename));
                break;
            case R.id.search:
                //点击搜索获取新的数据
                if (keySearch.length() > 0) {
                    // When a keyword is already active, its tag at index 0 is replaced. Otherwise
                    // the new tag is inserted at the front, so typing "abc" adds "abc X" before
                    // the other tags. The list then reloads with the new keyword.
                    keySearch = searchEdit.getText().toString();
                    gameListAdapter.setKeySearch(keySearch);
                    flagList.set(0, keySearch + " X");
                } else {
                    keySearch = searchEdit.getText().toString();
                    gameListAdapter.setKeySearch(keySearch);
                    flagList.add(0, keySearch + " X");
                }
                addTag(flagList);
                refresh();
                break;
            case R.id.sell_image:
                ConsignmentActivity.startActivity("我要卖");
                break;
            default:
                break;
        }
    }

    /**
     * Highlights a header cell with blue text and a blue arrow, or resets it to dark text and a
     * grey arrow.
     */
    public void setSelect(TextView textView, ImageView imageView, boolean isChecked) {
        if (isChecked) {
            textView.setTextColor(Color.parseColor("#4191ea"));
            imageView.setImageResource(R.drawable.icon_blue_sanjiao);
        } else {
            textView.setTextColor(Color.parseColor("#343434"));
            imageView.setImageResource(R.drawable.icon_gray_sanjiao);
        }
    }

    /**
     * The sort popup offers three orders. Each sets sort before refresh() so the reload uses it,
     * then updates the header text and arrow. The transparent background with focus and
     * outside-touch lets a tap outside close it.
     */
    public void initSortPopupWindow() {
        View sortPopupView = LayoutInflater.from(this).inflate(R.layout.first_popupwindow, null);
        sortPopupWindow = new PopupWindow(sortPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow背景颜色透明，即不设置背景，这里 android.R.color.transparent 表示透明色
        sortPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        sortPopupWindow.setFocusable(true);
        sortPopupWindow.setOutsideTouchable(true);   //设置点击PopupWindow外部区域是否可以使其消失
        sortPopupWindow.setAnimationStyle(R.style.popmenu_animation);
        //添加popMenu消失事件，恢复选项未选中状态
        sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSelect(fourText, fourImage, false);
            }
        });
        View back = sortPopupView.findViewById(R.id.back);
        RelativeLayout firstRelayout = sortPopupView.findViewById(R.id.firstRelayout);
        TextView firstText = sortPopupView.findViewById(R.id.firstText);
        ImageView firstImage = sortPopupView.findViewById(R.id.first_check);
        RelativeLayout secondRelayout = sortPopupView.findViewById(R.id.secondRelayout);
        TextView secondText = sortPopupView.findViewById(R.id.secondText);
        ImageView secondImage = sortPopupView.findViewById(R.id.second_check);
        RelativeLayout thirdRelayout = sortPopupView.findViewById(R.id.thirdRelayout);
        TextView thirdText = sortPopupView.findViewById(R.id.thirdText);
        ImageView thirdImage = sortPopupView.findViewById(R.id.third_check);

        // 排序
        firstRelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sort "0" restores the default order, shows "默认排序" and hides the price arrow.
                sort = "0";
                setSortSelect(firstText, firstImage, true);
                setSortSelect(secondText, secondImage, false);
                setSortSelect(thirdText, thirdImage, false);
                refresh();
                sortPopupWindow.dismiss();
                fourText.setText("默认排序");
                fourImage1.setVisibility(View.GONE);
            }
        });
        secondRelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sort "1" labels the header "价格" (price) with the down arrow, and sort "2" below
                // uses the up arrow.
                sort = "1";
                setSortSelect(firstText, firstImage, false);
                setSortSelect(secondText, secondImage, true);
                setSortSelect(thirdText, thirdImage, false);
                refresh();
                sortPopupWindow.dismiss();
                fourText.setText("价格");
                fourImage1.setVisibility(View.VISIBLE);
                fourImage1.setImageResource(R.drawable.icon_price_down);
            }
        });
        thirdRelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = "2";
                setSortSelect(firstText, firstImage, false);
                setSortSelect(secondText, secondImage, false);
                setSortSelect(thirdText, thirdImage, true);
                refresh();
                sortPopupWindow.dismiss();
                fourText.setText("价格");
                fourImage1.setVisibility(View.VISIBLE);
                fourImage1.setImageResource(R.drawable.icon_price_up);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopupWindow.dismiss();
            }
        });
    }

    /**
     * Changes only the text colour of a sort option.
     */
    public void setSortSelect(TextView textView, ImageView imageView, boolean isChecked) {
        if (isChecked) {
            textView.setTextColor(Color.parseColor("#4191ea"));
        } else {
            textView.setTextColor(Color.parseColor("#292929"));
        }
    }

    /**
     * Every popup drops down 2 pixels under fourRelayout, so all menus appear at the same place.
     * The guard avoids showing a window that is already open.
     */
    public void showSortPopupWindow() {
        if (!sortPopupWindow.isShowing()) {
            //以下拉方式显示popupwindow
            sortPopupWindow.showAsDropDown(fourRelayout, 0, 2);
        }
    }

    // 初始化渠道弹窗
    public void initChannelPopupWindow() {
        // The channel popup is a 3-column grid with its search box hidden. The list and adapter
        // created here are filled later by getChannel.
        View channelPopupView = LayoutInflater.from(this).inflate(R.layout.second_popupwindow, null);
        channelPopupWindow = new PopupWindow(channelPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow背景颜色透明，即不设置背景，这里 android.R.color.transparent 表示透明色
        channelPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        channelPopupWindow.setFocusable(true);
        channelPopupWindow.setOutsideTouchable(true);   //设置点击PopupWindow外部区域是否可以使其消失
        channelPopupWindow.setAnimationStyle(R.style.popmenu_animation);
        //添加popMenu消失事件，恢复选项未选中状态
        channelPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSelect(secondText, secondImage, false);
            }
        });
        View back = channelPopupView.findViewById(R.id.back);
        RecyclerView recyclerView = channelPopupView.findViewById(R.id.recyclerView);
        EditText search = channelPopupView.findViewById(R.id.search);
        search.setVisibility(View.GONE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        channelList = new ArrayList<>();
        gameChannelAdapter = new GameChannelAdapter(this, channelList);
        recyclerView.setAdapter(gameChannelAdapter);

        // A new channel closes the popup, clears the server list and re-requests it for the new
        // channel and system, then reloads. "全部" resets the header to "渠道".
        gameChannelAdapter.setOnClick(new GameChannelAdapter.onClick() {
            @Override
            public void onItemClick(String commTypeName) {
                if (channelPopupWindow != null && channelPopupWindow.isShowing()) {
                    channelPopupWindow.dismiss();
                }
                commType = commTypeName;
                areaList.clear();
                mPresenter.getServiceList(gamename, commType, gameos);
                gameServiceAdapter.notifyDataSetChanged();
                refresh();
                if (commTypeName.equals("全部")) {
                    secondText.setText("渠道");
                } else {
                    secondText.setText(commTypeName);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                channelPopupWindow.dismiss();
            }
        });
    }

    public void showChannelPopupWindow() {
        if (!channelPopupWindow.isShowing()) {
            //以下拉方式显示popupwindow
            channelPopupWindow.showAsDropDown(fourRelayout, 0, 2);
        }
    }

    /**
     * The server popup is a 2-column grid whose search box filters by name. areaList and its
     * adapter created here are filled by getServiceList.
     */
    public void initAreaPopupWindow() {
        View areaPopupView = LayoutInflater.from(this).inflate(R.layout.second_popupwindow, null);
        areaPopupWindow = new PopupWindow(areaPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow背景颜色透明，即不设置背景，这里 android.R.color.transparent 表示透明色
        areaPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        areaPopupWindow.setFocusable(true);
        areaPopupWindow.setOutsideTouchable(true);   //设置点击PopupWindow外部区域是否可以使其消失
        areaPopupWindow.setAnimationStyle(R.style.popmenu_animation);
        //添加popMenu消失事件，恢复选项未选中状态
        areaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSelect(thirdText, thirdImage, false);
            }
        });
        View back = areaPopupView.findViewById(R.id.back);
        RecyclerView recyclerView = areaPopupView.findViewById(R.id.recyclerView);
        EditText search = areaPopupView.findViewById(R.id.search);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        areaList = new ArrayList<>();
        gameServiceAdapter = new GameServiceAdapter(this, areaList);
        recyclerView.setAdapter(gameServiceAdapter);

        gameServiceAdapter.setOnClick(new GameServiceAdapter.onClick() {
            @Override
            public void onItemClick(String id, String parentGameServer) {
                if (areaPopupWindow != null && areaPopupWindow.isShowing()) {
                    areaPopupWindow.dismiss();
                }
                // The server id is sent as gameserver. The "全部" entry carries an empty id, and the
                // header text "区服" is restored for it.
                gameserver = id;
                refresh();
                if (parentGameServer.equals("全部")) {
                    thirdText.setText("区服");
                } else {
                    thirdText.setText(parentGameServer);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPopupWindow.dismiss();
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows only servers whose parentGameServer contains it, so "1"
                // keeps every name with a 1. Clearing the box shows the full areaList again.
                if (s.length() > 0) {
                    areaSecondList.clear();
                    for (GameServiceListBean.DataBean dataBean : areaList) {
                        if (dataBean.getParentGameServer().indexOf(s.toString()) != -1) {
                            areaSecondList.add(dataBean);
                        }
                    }
                    gameServiceAdapter.update(areaSecondList);
                    gameServiceAdapter.notifyDataSetChanged();
                } else {
                    gameServiceAdapter.update(areaList);
                    gameServiceAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void showAreaPopupWindow() {
        if (!areaPopupWindow.isShowing()) {
            //以下拉方式显示popupwindow
            areaPopupWindow.showAsDropDown(fourRelayout, 0, 2);
        }
    }

    /**
     * The system popup is a vertical list of OS names. A choice re-requests servers for that
     * system and reloads, and "全部" restores the header "系统".
     */
    public void initSystemPopupWindow() {
        View systemPopupView = LayoutInflater.from(this).inflate(R.layout.third_popupwindow, null);
        systemPoPuPWindow = new PopupWindow(systemPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow背景颜色透明，即不设置背景，这里 android.R.color.transparent 表示透明色
        systemPoPuPWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        systemPoPuPWindow.setFocusable(true);
        systemPoPuPWindow.setOutsideTouchable(true);   //设置点击PopupWindow外部区域是否可以使其消失
        systemPoPuPWindow.setAnimationStyle(R.style.popmenu_animation);
        //添加popMenu消失事件，恢复选项未选中状态
        systemPoPuPWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSelect(firstText, firstImage, false);
            }
        });
        View back = systemPopupView.findViewById(R.id.back);
        RecyclerView recyclerView = systemPopupView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        systemList = new ArrayList<>();
        gameSystemAdapter = new GameSystemAdapter(this, systemList);
        recyclerView.setAdapter(gameSystemAdapter);

        gameSystemAdapter.setOnClick(new GameSystemAdapter.onClick() {
            @Override
            public void onItemClick(String gameOs) {
                if (systemPoPuPWindow != null && systemPoPuPWindow.isShowing()) {
                    systemPoPuPWindow.dismiss();
                }
                // gameos changes before getServiceList and refresh() so both requests use it.
                gameos = gameOs;
                // 更新区服
                areaList.clear();
                mPresenter.getServiceList(gamename, commType, gameos);
                gameServiceAdapter.notifyDataSetChanged();
                refresh();
                if (gameOs.equals("全部")) {
                    firstText.setText("系统");
                } else {
                    firstText.setText(gameOs);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                systemPoPuPWindow.dismiss();
            }
        });
    }

    public void showSystemPopupWindow() {
        if (!systemPoPuPWindow.isShowing()) {
            //以下拉方式显示popupwindow
            systemPoPuPWindow.showAsDropDown(fourRelayout, 0, 2);
        }
    }

    /**
     * Hardware back mirrors the title-bar back button: it hides the filter panel if it is shown,
     * otherwise it finishes. The event is consumed in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (filterPopupRelayout.getVisibility() == View.VISIBLE) {
                filterPopupRelayout.setVisibility(View.GONE);
                setSelect(fifthText, fifthImage, false);
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
