/*
 * Shows a paged, filterable list of listings for one game, driven by a set of query fields that
 * every list request sends. initView binds the tag row, the paged list and two drop-down popups.
 * refreshData then loads the tag row, the filter options and the server list for the chosen game.
 * Each user action (a tag tap, a server or sort pick, a price toggle, a filter dialog result, a
 * keyword search) changes those fields and calls quickPage.reload, which in turn calls getList
 * with a page number. Replies for the tag row and the server list are dropped if the game changed
 * while they were in flight.
 */
package com.pelvador.pt.model.transbuy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.transbuy.adapter.GameListNewAdapter;
import com.pelvador.pt.model.transbuy.adapter.GameServiceNewAdapter;
import com.pelvador.pt.model.transbuy.adapter.PopWindowMallAdapter;
import com.pelvador.pt.model.transbuy.adapter.QuanZhongTagAdapter;
import com.pelvador.pt.model.transbuy.bean.GameListNewBean;
import com.pelvador.pt.model.transbuy.bean.ListCommTypeV2Bean;
import com.pelvador.pt.model.transbuy.bean.ListSearchParamkeywordBean;
import com.pelvador.pt.model.transbuy.bean.ListSelectionV2Bean;
import com.pelvador.pt.model.transbuy.bean.MallBean;
import com.pelvador.pt.model.transbuy.dialog.ShaiXuanSFSYDialog;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.model.transbuy.weight.GameConfigDraweiLayout;
import com.pelvador.pt.utils.JsonUtils;
import com.pelvador.pt.utils.PriceModelUtil;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.qiuickpage.QuickPage2;
import com.pelvador.pt.weight.quickAdapter.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so the four header sections share one onClick switch; the
 * private query fields below are the shared state that getList reads on every page load.
 */
public class HomeSFSYFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.recycle_tag)
    RecyclerView recycle_tag;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LoadingTip2 emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.first_text)
    TextView firstText;
    @BindView(R.id.second_text)
    TextView secondText;
    @BindView(R.id.four_text)
    TextView four_text;
    @BindView(R.id.fifth_text)
    TextView fifthText;
    @BindView(R.id.first_image)
    ImageView firstImage;
    @BindView(R.id.second_image)
    ImageView secondImage;
    @BindView(R.id.fifth_image)
    ImageView fifthImage;
    @BindView(R.id.first_relayout)
    LinearLayout firstRelayout;
    @BindView(R.id.second_relayout)
    LinearLayout secondRelayout;
    @BindView(R.id.third_relayout)
    LinearLayout thirdRelayout;
    @BindView(R.id.fifth_relayout)
    LinearLayout fifthRelayout;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.img_price_down)
    ImageView img_price_down;
    @BindView(R.id.img_price_up)
    ImageView img_price_up;


    private boolean priceUp = false;  //是否点击查询金额升序

    /**
     * Default game, used when the fragment arguments carry none; initView replaces it from the
     * "gameName" argument when present.
     */
    private String gameName = "王者荣耀";
    private GameListNewAdapter gameListAdapter;
    private QuickPage2 quickPage;

    private List<String> searchKeyList;
    private List<String> serviceList;
    private GameServiceNewAdapter gameServiceNewAdapter;
    private PopupWindow servicePopupWindow;
    private PopupWindow sortPopupWindow;

    /**
     * Sent as commSellerType; taken from the selected tag and reset to 0 when the tag is
     * deselected.
     */
    private int commSellerType = 0;
    /**
     * Sent as commType; replaced by the first entry getServiceList returns or by the entry picked
     * in the server popup.
     */
    private String commType = "全部";
    /**
     * Sort code sent to the list call: "1" and "2" come only from the price toggle, the other
     * codes from the values in getSortList.
     */
    private String sort = "0";
    /**
     * Keyword set by GoSearch and emptied by clearSearch; an empty string is sent when no search
     * is active.
     */
    private String keySearch = "";
    /**
     * Price range, set only by the filter dialog callback; both stay empty until then.
     */
    private String startPrice = "";
    private String endPrice = "";
    /**
     * JSON array of the active search params, or empty when none are active.
     */
    private String searchParam = "";
    /**
     * Fixed values sent with every list request; nothing in this class changes them.
     */
    private String pushType = "0";
    private String commPropertyType="-1";
    private String pendingGameName;//game chosen before the view existed

    @Override
    protected int getResLayout() {
        return R.layout.fragment_home_sfsy;
    }


    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    private ListSearchParamkeywordBean.DataBean selectBean;//选中的数据
    /**
     * Backing list of the horizontal tag row; the adapter holds this same list, so it is cleared
     * and refilled in place rather than reassigned.
     */
    private List<ListSearchParamkeywordBean.DataBean> quanZhongTagList = new ArrayList<>();
    private QuanZhongTagAdapter quanZhongTagAdapter;
    /**
     * Filter dialog options, empty until getListSelectionV2 succeeds; whether it is empty decides
     * if a filter tap fetches first or opens the dialog at once.
     */
    private List<ListSelectionV2Bean.DataBean.GameSearchParamListBean> shaiXuanListBean = new ArrayList<>();


    /**
     * Reads the game, wires the tag row, list pager, header clicks and both popups, then loads any
     * game refreshData received earlier. The order matters: refreshData and its callbacks use
     * gameListAdapter, quanZhongTagAdapter, quickPage and serviceList, so all of them must exist
     * before it runs.
     */
    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to the same default game when the key is absent.
            String gameNameStr = bundle.getString("gameName", "王者荣耀");
            gameName = gameNameStr;
        }
        priceUp = false;
        quanZhongTagAdapter = new QuanZhongTagAdapter(quanZhongTagList);
        recycle_tag.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recycle_tag.setAdapter(quanZhongTagAdapter);
        quanZhongTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps on positions past the current list, for example after
                // getListSearchParamKeyword has just cleared it.
                if (quanZhongTagList != null && quanZhongTagList.size() > position) {
                    // Toggles the tapped tag and clears every other one, so at most one tag is
                    // selected; tapping the selected tag again deselects it.
                    boolean isSelect = quanZhongTagList.get(position).isSelect();
                    quanZhongTagList.get(position).setSelect(!isSelect);
                    for (int i = 0; i < quanZhongTagList.size(); i++) {
                        if (i != position) {
                            quanZhongTagList.get(i).setSelect(false);
                        }
                    }
                    if (quanZhongTagList.get(position).isSelect()) {
                        // selectBean comes from the list deepCopy returns, not from
                        // quanZhongTagList itself. So later setSearchParamArr calls from the
                        // filter dialog act on that returned object.
                        List<ListSearchParamkeywordBean.DataBean> temp = GameConfigDraweiLayout.deepCopy(quanZhongTagList);
                        selectBean = temp.get(position);
                        // The tag's seller type and its params both feed the next list request.
                        commSellerType = selectBean.getCommSellerType();
                        String id = selectBean.getId();
                        if (!TextUtils.isEmpty(id)) {
                            // Reports the tap to the server by id; the reply is not used.
                            clickSearchParamKeyword(id);
                        }
                        List<ListSearchParamkeywordBean.DataBean.SearchParamArrBean> searchParamArrBeans = selectBean.getSearchParamArr();
                        if (searchParamArrBeans != null && searchParamArrBeans.size() > 0) {
                            Gson gson = new Gson();
                            // Example: a tag with two params yields a two-element JSON array, sent
                            // as searchParam with every later page.
                            searchParam = gson.toJson(searchParamArrBeans);
                        } else {
                            searchParam = "";
                        }
                    } else {
                        // Deselecting drops all tag-driven filters at once, including params set
                        // for that tag through the filter dialog.
                        commSellerType = 0;
                        selectBean = null;
                        searchParam = "";
                    }
                    quanZhongTagAdapter.notifyDataSetChanged();
                    // The badge is recounted from the new selection before the list reloads.
                    setCountView();
                    quickPage.reload();
                }
            }
        });
        initAdapter();
        setListener();
        initServicePopupWindow();
        initSortPopupWindow();
        if (pendingGameName != null) {
            refreshData(pendingGameName);
        }
    }

    /**
     * Builds the sort popup options; each value is the sort code sent to the list call, and the
     * first entry starts selected. The price-only codes "1" and "2" are not among them.
     */
    public List<MallBean> getSortList() {
        List<MallBean> list = new ArrayList<>();
        MallBean mallBean = new MallBean();
        mallBean.setName("全部");
        mallBean.setValue("0");
        mallBean.setSelect(true);
        list.add(mallBean);
        MallBean mallBean3 = new MallBean();
        mallBean3.setName("时间↑");
        mallBean3.setValue("3");
        mallBean3.setSelect(false);
        list.add(mallBean3);
        MallBean bean2 = new MallBean();
        bean2.setName("时间↓");
        bean2.setValue("4");
        bean2.setSelect(false);
        list.add(bean2);
        MallBean bean5 = new MallBean();
        bean5.setName("浏览↑");
        bean5.setValue("7");
        bean5.setSelect(false);
        list.add(bean5);
        MallBean bean6 = new MallBean();
        bean6.setName("浏览↓");
        bean6.setValue("8");
        bean6.setSelect(false);
        list.add(bean6);

        return list;
    }

    /**
     * Creates the list adapter and the pager, which calls getList with each page number; auto-load
     * is off, so nothing is fetched until a reload.
     */
    private void initAdapter() {
        gameListAdapter = new GameListNewAdapter();
        // Returns before building the pager when the empty view is not bound; quickPage then stays
        // null.
        if (emptyView == null) return;
        emptyView.setEmptyLogRs(R.drawable.no_data_new1);
        emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1);
        emptyView.setEmptyText("暂无数据~");
        // The pager's page size of 10 matches the pageSize that getList sends.
        quickPage = QuickPage2.with(getActivity()).bindRecyclerView(recyclerView).setPageSize(10).bindRefreshView(refreshLayout).setLoadTip(emptyView).setPullLoadMore(true).setPageUnusual(true).setAdapter(gameListAdapter).setAutoLoad(false).setOnLoadingListener(new QuickPage2.OnLoadingListener() {
            @Override
            public void load(int pageNo) {
                getList(pageNo);
            }

        }).build();

        recyclerView.setNestedScrollingEnabled(true);
    }

    private void setListener() {
        firstRelayout.setOnClickListener(this);
        secondRelayout.setOnClickListener(this);
        thirdRelayout.setOnClickListener(this);
        fifthRelayout.setOnClickListener(this);
    }

    /**
     * Each header section highlights itself and dims the others; the filter section instead
     * fetches its options first when none are cached.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fifth_relayout:
                // Opens the dialog from cached options; otherwise fetches them with isShow true,
                // so the dialog opens once they arrive.
                if (shaiXuanListBean != null && shaiXuanListBean.size() > 0) {
                    showShaiXuanDialog();
                } else {
                    getListSelectionV2(true);
                }
                break;
            case R.id.first_relayout:
                showServerPopupWindow();
                setSelect(firstText, firstImage, true);
                setSelect(secondText, secondImage, false);
                setSelect(four_text, null, false);
                break;
            case R.id.second_relayout:
                showSortPopupWindow();
                setSelect(firstText, firstImage, false);
                setSelect(secondText, secondImage, true);
                setSelect(four_text, null, false);
                break;
            case R.id.third_relayout:
                // priceUp is read before it is flipped: starting from false, the first tap sends
                // "2", the second "1", the third "2" again, and the arrow images follow each step.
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
                setSelect(firstText, firstImage, false);
                setSelect(secondText, secondImage, false);
                setSelect(four_text, null, true);
                // The price sort replaces any sort chosen in the sort popup, while that popup's
                // label and selected item stay as they were.
                quickPage.reload();
                break;
        }
    }

    /**
     * Only empties the keyword; the list is not reloaded until another action calls reload.
     */
    public void clearSearch() {
        keySearch = "";
    }

    /**
     * Only the selected tag and its params are reset here. Price range, sort, keyword, commType
     * and commSellerType carry over until the new responses arrive. It does nothing before
     * initView has built the adapter; initView then loads the game that came before it.
     */
    public void refreshData(String gameName) {
        if (gameListAdapter == null) {
            pendingGameName = gameName;
            return;
        }
        // The adapter is told the game as well, alongside the field that getList sends.
        this.gameName = gameName;
        gameListAdapter.setGameName(gameName);

        selectBean = null;
        searchParam = "";

        // Clears the badge, since selectBean is now null.
        setCountView();
        // Three independent requests go out here. The list itself is not reloaded here;
        // getServiceList reloads it when a server list arrives with code 200.
        getListSearchParamKeyword();
        getListSelectionV2(false);
        getServiceList();
    }

    /**
     * Stores the keyword and reloads when the pager exists; before that, the keyword is kept and
     * used by the first load.
     */
    public void GoSearch(String keySearch) {
        this.keySearch = keySearch;
        if (quickPage != null) {
            quickPage.reload();
        }
    }

    /**
     * Colors a header label as active or inactive and swaps its arrow image; pass null for
     * sections that have no arrow.
     */
    public void setSelect(TextView textView, ImageView up, boolean select) {
        if (select) {
            textView.setTextColor(Color.parseColor("#ff7601"));
            if (up != null) {
                up.setImageResource(R.drawable.yellow_sanjiao_up);
            }
        } else {
            textView.setTextColor(Color.parseColor("#292929"));
            if (up != null) {
                up.setImageResource(R.drawable.gray_sanjiao_down);
            }
        }
    }

    /**
     * Builds the full query from the shared fields and appends the returned rows to the pager.
     * pageSize is sent as the string "10", matching the pager's page size.
     */
    public void getList(int pageNo) {
        String Token = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", Token);
        map.put("fromType", "tanxinzhu");
        map.put("gamename", gameName);
        map.put("typeId", 0);
        map.put("commType", commType);
        map.put("sort", sort);
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        map.put("keySearch", keySearch);
        map.put("platformType", "");
        map.put("startPrice", startPrice);
        map.put("endPrice", endPrice);
        map.put("pushType", pushType);
        map.put("searchParam", searchParam);
        map.put("commSellerType", commSellerType);
        map.put("zuhaoFlag", 0);
        map.put("commPropertyType", commPropertyType);
        // the token is kept out of the log
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.e("GameDetailPresenter", JsonUtils.getString(logMap));
        Api.getApiService().getGameListNew(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<GameListNewBean>() {
            @Override
            public void onSuccess(GameListNewBean gameListNewBean) {
                // Skips the reply when isAlive reports false or the body is null.
                if (isAlive() && gameListNewBean != null) {
                    if (gameListNewBean.getCode() == 200) {
                        List<GameListNewBean.DataBean> list = gameListNewBean.getData();
                        // The reply's search keys are handed to the adapter along with the rows.
                        searchKeyList = gameListNewBean.getSearchKeyList();
                        gameListAdapter.setSearchKeyList(searchKeyList);
                        quickPage.addData(list);
                        // Finishes the pager with state 4 only when the adapter holds no rows at
                        // all after this page is added, so a short later page does not trigger it.
                        if (gameListAdapter.getData().isEmpty()) {
                            quickPage.finish(4);
                        }
                    } else {
                        // A non-200 code ends the pager with the same state 4 and shows the server
                        // message.
                        quickPage.finish(4);
                        ToastUtil.showToast(gameListNewBean.getMsg());

                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(msg);
                // Unlike onSuccess, this path has no isAlive check; any exception from finish is
                // caught and printed.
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


    //===================服务器筛选============
    public void getServiceList() {
        // Captures the game at request time; the reply is applied only if gameName still matches,
        // so a late reply for an earlier game cannot overwrite the current one.
        final String requestGame = gameName;
        // Reads its token from shared preferences, while the other requests here use TokenUtils.
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("gamename", gameName);
        Api.getApiService().getListCommTypeV2(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<ListCommTypeV2Bean>() {
            @Override
            public void onSuccess(ListCommTypeV2Bean bean) {
                if (isAlive() && bean != null && TextUtils.equals(requestGame, gameName)) {
                    if (bean.getCode() == 200) {
                        List<String> list = bean.getData();
                        if (list != null && list.size() > 0) {
                            // The first entry becomes the default commType and header label; for
                            // example, a reply of [A, B] sets commType to A.
                            commType = list.get(0);
                            firstText.setText(commType + "");
                        }
                        // serviceList is the same list the popup adapter holds, so it is refilled
                        // in place; the popup's selected position is not reset here.
                        serviceList.clear();
                        if (list != null) {
                            serviceList.addAll(list);
                        }
                        gameServiceNewAdapter.notifyDataSetChanged();
                        quickPage.reload();
                    } else {
                        ToastUtil.showToast(bean.getMsg());
                    }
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
     * Builds the server drop-down as a three-column grid over serviceList. serviceList is created
     * here, so it exists only after this method runs.
     */
    public void initServicePopupWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.third_popupwindow, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        servicePopupWindow = new PopupWindow(contentView, width, height);
        // A background together with focusable and outside-touchable lets a tap outside close the
        // popup.
        servicePopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        servicePopupWindow.setFocusable(true);
        servicePopupWindow.setOutsideTouchable(true);
        servicePopupWindow.setAnimationStyle(R.style.popmenu_animation);

        View back = contentView.findViewById(R.id.back);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        serviceList = new ArrayList<>();
        gameServiceNewAdapter = new GameServiceNewAdapter(getActivity(), serviceList);
        // Starts at position -1, which lies outside the list, until the user picks an entry.
        gameServiceNewAdapter.setSelectPostion(-1);
        recyclerView.setAdapter(gameServiceNewAdapter);
        // However the popup is closed, the server label returns to its inactive look.
        servicePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSelect(firstText, firstImage, false);
            }
        });
        gameServiceNewAdapter.setOnClick(new GameServiceNewAdapter.onClick() {
            @Override
            public void onItemClick(int pos) {
                // A position past the list only closes the popup.
                if (serviceList != null && serviceList.size() > pos) {
                    commType = serviceList.get(pos);
                    firstText.setText(commType + "");
                    gameServiceNewAdapter.setSelectPostion(pos);
                    gameServiceNewAdapter.notifyDataSetChanged();
                    quickPage.reload();
                }
                servicePopupWindow.dismiss();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                servicePopupWindow.dismiss();
            }
        });
    }


    /**
     * Shows the popup below the server section with a 2-pixel vertical offset, unless it is
     * already showing.
     */
    public void showServerPopupWindow() {
        if (!servicePopupWindow.isShowing()) {
            servicePopupWindow.showAsDropDown(firstRelayout, 0, 2);
        }
    }

    /**
     * Anchored under thirdRelayout, the price section, with the same 2-pixel offset.
     */
    public void showSortPopupWindow() {
        if (!sortPopupWindow.isShowing()) {
            sortPopupWindow.showAsDropDown(thirdRelayout, 0, 2);
        }
    }

    /**
     * Same popup setup as the server one, over getSortList's options; the adapter is local, so its
     * selection lives only inside this popup.
     */
    public void initSortPopupWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.third_popupwindow, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        sortPopupWindow = new PopupWindow(contentView, width, height);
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
        View back = contentView.findViewById(R.id.back);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        PopWindowMallAdapter popWindowAdapter = new PopWindowMallAdapter(getSortList(), 1);
        recyclerView.setAdapter(popWindowAdapter);
        popWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every entry, then marks the tapped one, which keeps exactly one entry
                // selected.
                for (int i = 0; i < popWindowAdapter.getData().size(); i++) {
                    popWindowAdapter.getData().get(i).setSelect(false);
                }
                // The entry named "全部" shows as "默认排序" on the header; any other entry shows its
                // own name.
                secondText.setText(popWindowAdapter.getData().get(position).getName().equals("全部") ? "默认排序" : popWindowAdapter.getData().get(position).getName());
                popWindowAdapter.getData().get(position).setSelect(true);
                popWindowAdapter.notifyDataSetChanged();
                // The entry's value becomes the sort code and overrides any price toggle; for
                // example, the third entry sends "4".
                sort = popWindowAdapter.getData().get(position).getValue();
                quickPage.reload();
                sortPopupWindow.dismiss();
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
     * All three callbacks are empty, so neither the result nor a failure has any effect here.
     */
    private void clickSearchParamKeyword(String id) {
        String Token = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", Token);
        map.put("fromType", "tanxinzhu");
        map.put("id", id);
        Api.getApiService().clickSearchParamKeyword(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean bean) {
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Clears the tag row at once, then refills it from the server for the current game, using the
     * same stale-game check as getServiceList.
     */
    private void getListSearchParamKeyword() {
        quanZhongTagList.clear();
        quanZhongTagAdapter.notifyDataSetChanged();
        final String requestGame = gameName;
        String Token = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", Token);
        map.put("fromType", "tanxinzhu");
        map.put("gameName", gameName);
        Api.getApiService().getListSearchParamKeyword(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<ListSearchParamkeywordBean>() {
            @Override
            public void onSuccess(ListSearchParamkeywordBean bean) {
                if (isAlive() && bean != null && TextUtils.equals(requestGame, gameName)) {
                    if (bean.getCode() == 200) {
                        List<ListSearchParamkeywordBean.DataBean> list = bean.getData();
                        // An empty or null list hides the row; a non-200 code or a failure leaves
                        // it empty with its previous visibility.
                        if (list != null && list.size() > 0) {
                            recycle_tag.setVisibility(View.VISIBLE);
                            quanZhongTagList.clear();
                            quanZhongTagList.addAll(list);
                            quanZhongTagAdapter.notifyDataSetChanged();
                        } else {
                            recycle_tag.setVisibility(View.GONE);
                        }
                    }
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

    /**
     * Fetches the filter options. isShow true opens the dialog when they arrive and shows error
     * toasts; false only caches them without any message.
     */
    private void getListSelectionV2(boolean isShow) {
        String Token = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", Token);
        map.put("fromType", "tanxinzhu");
        map.put("gameName", gameName);

        Api.getApiService().getListSelectionV2(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<ListSelectionV2Bean>() {
            @Override
            public void onSuccess(ListSelectionV2Bean bean) {
                if (isAlive() && bean != null) {
                    if (bean.getCode() == 200) {
                        ListSelectionV2Bean.DataBean data = bean.getData();
                        if (data != null) {
                            List<ListSelectionV2Bean.DataBean.GameSearchParamListBean> gameSearchParamListBeans = data.getGameSearchParamList();
                            if (gameSearchParamListBeans != null) {
                                initShaiXuanData(gameSearchParamListBeans, isShow);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isShow) {
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Rebuilds the cache as a "全部" entry of type 0, then the price entry from PriceModelUtil, then
     * the server's entries; for example, three server entries give five options.
     */
    private void initShaiXuanData(List<ListSelectionV2Bean.DataBean.GameSearchParamListBean> list, boolean isShow) {
        ListSelectionV2Bean.DataBean.GameSearchParamListBean all = new ListSelectionV2Bean.DataBean.GameSearchParamListBean();
        all.setCname("全部");
        all.setType(0);
        ListSelectionV2Bean.DataBean.GameSearchParamListBean price = PriceModelUtil.getPriceModel();
        shaiXuanListBean.clear();
        shaiXuanListBean.add(all);
        shaiXuanListBean.add(price);
        shaiXuanListBean.addAll(list);
        if (isShow) {
            showShaiXuanDialog();
        }
    }

    /**
     * Builds a new dialog on each call from the cached options and the current game; the selected
     * tag, if any, is passed in through setQuanZHongData.
     */
    private void showShaiXuanDialog() {
        ShaiXuanSFSYDialog shaiXuanSFSYDialog = new ShaiXuanSFSYDialog(getActivity(), shaiXuanListBean, gameName);
        if (selectBean != null) {
            shaiXuanSFSYDialog.setQuanZHongData(selectBean);
        }
        shaiXuanSFSYDialog.setCallBack(new ShaiXuanSFSYDialog.CallBack() {
            @Override
            public void refreshData(String newStartPrice, String newEndPrice, List<ListSearchParamkeywordBean.DataBean.SearchParamArrBean> list) {
                startPrice = newStartPrice;
                endPrice = newEndPrice;
                if (selectBean != null) {
                    // Storing the params on selectBean is what lets setCountView count them.
                    selectBean.setSearchParamArr(list);
                }
                Gson gson = new Gson();
                // searchParam is set even when no tag is selected, so dialog params apply on their
                // own.
                searchParam = gson.toJson(list);
                Log.e("chsh", "searchParam : " + searchParam);
                setCountView();
                quickPage.reload();
            }

            @Override
            public void getNewParam() {
                // The dialog can ask for the tag row to be fetched again.
                getListSearchParamKeyword();
            }
        });
        shaiXuanSFSYDialog.show();

    }

    /**
     * Counts only the values of params whose type is 3, 4, 5 or 33, and a value holding ";" counts
     * once per part. Example: "a;b;c" of type 3 plus "d" of type 4 gives 3 + 1 = 4. A trailing ";"
     * adds nothing, since split drops empty trailing parts.
     */
    private void setCountView() {
        int count = 0;
        if (selectBean != null) {
            List<ListSearchParamkeywordBean.DataBean.SearchParamArrBean> searchParamArrBeans = selectBean.getSearchParamArr();
            if (searchParamArrBeans != null && searchParamArrBeans.size() > 0) {
                for (int i = 0; i < searchParamArrBeans.size(); i++) {
                    String v = searchParamArrBeans.get(i).getValue();
                    int type = searchParamArrBeans.get(i).getType();
                    if (type == 3 || type == 4 || type == 5 || type == 33) {
                        if (v.contains(";")) {
                            String[] array = v.split(";");
                            int length = array.length;
                            count += length;
                        } else {
                            count += 1;
                        }
                    }
                }
            }
        }
        // Returns without updating anything when the badge view is not bound.
        if (tv_count == null) return;
        tv_count.setText("" + count + "");
        // A count of zero hides the badge.
        if (count > 0) {
            tv_count.setVisibility(View.VISIBLE);
        } else {
            tv_count.setVisibility(View.GONE);
        }
    }


}
