/*
 * Shows a paged, searchable list of game listings for one chosen game, fetched from the game-list
 * service and fed into a QuickPage2 pager that drives a RecyclerView, a pull-to-refresh layout and
 * an empty-state view. initView builds the pager in initAdapter before setListener runs, so the
 * pager exists before any listener can fire. The game selector, the search box, the adapter
 * callback and the public refreshData all lead to quickPage.reload(). In this class the pager's
 * OnLoadingListener is the only caller of getList, which reads the shared currentGameName and
 * keyWord fields. getList sends one request with personalFlag 3 and hands the rows to the pager,
 * or ends the page on a bad code or a failure.
 */
package com.pelvador.pt.model.vip.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.transbuy.bean.GameListNewBean;
import com.pelvador.pt.model.vip.adapter.GameListVipSJAdapter;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.utils.JsonUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.LoadingTip2;
import com.pelvador.pt.weight.game.SelectGameLayout;
import com.pelvador.pt.weight.qiuickpage.QuickPage2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipSJFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.game_view_sj)
    SelectGameLayout game_view_sj;

    @BindView(R.id.recycle)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.empty_view)
    LoadingTip2 emptyView;

    @BindView(R.id.fl_root)
    FrameLayout fl_root;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Shared with the pager. After each page, getList checks its getData() to tell whether the
     * list has ended up with no rows at all.
     */
    private GameListVipSJAdapter gameListVipAdapter;

    /**
     * Only the game selector callback sets this. It stays null until a game is picked and is then
     * sent in the request as it stands.
     */
    private String currentGameName;

    /**
     * Starts as null. A game change clears it to "", and the search action overwrites it with the
     * trimmed text.
     */
    private String keyWord;

    /**
     * Stays null until initAdapter runs, which is why most callers check it before calling
     * reload().
     */
    private QuickPage2 quickPage;

    @Override
    protected void initView() {
        tv_title.setText("代售");
        fl_root.setBackgroundColor(Color.parseColor("#f2f2f2"));
        initAdapter();
        setListener();
    }

    private void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        game_view_sj.setCallBack(new SelectGameLayout.CallBack() {
            @Override
            public void refreshData(String gameName) {
                currentGameName = gameName;
                // The term and the box are cleared before the reload so a new game starts
                // unfiltered. Without this, the old search term would be sent along with the new
                // game name.
                keyWord = "";
                et_search.setText("");
                et_search.clearFocus();
                if (quickPage != null) {
                    quickPage.reload();
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key. Other actions
                // return false and are left to the editor's default handling.
                if (actionId == 3) {
                    // The field is assigned before the empty check. A blank search therefore also
                    // clears the term that any later reload sends, even though it triggers no
                    // reload itself.
                    keyWord = et_search.getText().toString().trim();
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtil.showToast("请输入搜索内容");
                    } else {

                        quickPage.reload();
                    }
                    // Returning true marks the search action as consumed.
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initAdapter() {
        gameListVipAdapter = new GameListVipSJAdapter();
        emptyView.setEmptyLogRs(R.drawable.no_data_new1);
        emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1);
        emptyView.setEmptyText("暂无数据~");
        // Pages of 10 rows, with pull-up loading of further pages and auto-load turned off. Every
        // page request goes through getList with the page number the pager supplies.
        quickPage = QuickPage2.with(getActivity())
                .bindRecyclerView(recyclerView)
                .setPageSize(10)
                .bindRefreshView(refreshLayout)
                .setLoadTip(emptyView)
                .setPullLoadMore(true)
                .setPageUnusual(true)
                .setAdapter(gameListVipAdapter)
                .setAutoLoad(false)
                .setOnLoadingListener(new QuickPage2.OnLoadingListener() {
                    @Override
                    public void load(int currentPage) {
                        getList(currentPage);
                    }
                })
                .build();
        recyclerView.setNestedScrollingEnabled(true);
        // Lets the adapter ask for a full reload through the same pager.
        gameListVipAdapter.setCallBack(new GameListVipSJAdapter.CallBack() {
            @Override
            public void callRefreshData() {
                if (quickPage != null) {
                    quickPage.reload();
                }
            }
        });
    }

    /**
     * Entry point for outside code. It does nothing until initView has built the pager.
     */
    public void refreshData() {
        if (quickPage != null) {
            quickPage.reload();
        }
    }

    /**
     * Builds one page request from the current game and keyword and applies the response to the
     * pager on the main thread.
     */
    public void getList(int currentPage) {
        // The token is read from the named preferences file under the key "short_token".
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        // May be null before any game is chosen; HashMap accepts null values.
        map.put("gamename", currentGameName);
        map.put("typeId", 0);
        map.put("commType", "全部");
        map.put("sort", "0");
        // pageNo goes in as a number, while pageSize goes in as the string "10". That string
        // matches setPageSize(10) in initAdapter, but the two are set separately.
        map.put("pageNo", currentPage);
        map.put("pageSize", "10");
        map.put("keySearch", keyWord);
        map.put("platformType", "");
        map.put("startPrice", "");
        map.put("endPrice", "");
        map.put("pushType", 0);
        map.put("searchParam", "");
        map.put("zuhaoFlag", 0);
        map.put("commPropertyType", 0);
        // In this map, personalFlag is the only field whose value differs from the request in
        // VipZJFragment.getList, which sends 2.
        map.put("personalFlag", 3);
        // keep the token out of the log
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.e("GameDetailPresenter", JsonUtils.getString(logMap));
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // pager and the toasts touch views on the UI thread.
        Api.getApiService().getGameListNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GameListNewBean>() {
                    @Override
                    public void onSuccess(GameListNewBean gameListNewBean) {
                        // isAlive() skips a response that arrives after the fragment has gone. A
                        // null body is ignored without ending the page.
                        if (isAlive() && gameListNewBean != null) {
                            if (gameListNewBean.getCode() == 200) {
                                List<GameListNewBean.DataBean> listResource = gameListNewBean.getData();
                                quickPage.addData(listResource);
                                // After the add, an adapter that still holds no rows means nothing
                                // was returned at all. Only then is finish(4) called, the same
                                // call used for non-200 codes.
                                if (gameListVipAdapter.getData().isEmpty())
                                    quickPage.finish(4);
                            } else {
                                quickPage.finish(4);
                                ToastUtil.showToast(gameListNewBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Any exception from finish is printed and swallowed, so the failure
                        // callback itself does not throw.
                        ToastUtil.showToast(msg);
                        try {
                            quickPage.finish(4);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Nothing to do here, because the pager is settled in onSuccess and onFailure.
                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_sj_list;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }
}
