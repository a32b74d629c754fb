/*
 * Shows a paged, searchable list of game listings for one chosen game, the same way VipSJFragment
 * does, but with its own title, layout, selector view and adapter. initAdapter creates the
 * QuickPage2 pager before setListener wires the back button, the game selector and the search box.
 * Reloads come from the selector, the search action and the public refreshData; unlike
 * VipSJFragment, no adapter callback is wired. Each reload reaches getList through the pager's
 * listener. getList sends personalFlag 2, and the response either fills the pager or ends the
 * page.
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
import com.pelvador.pt.model.vip.adapter.GameListVipZJAdapter;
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

public class VipZJFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.game_view_zj)
    SelectGameLayout game_view_zj;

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
     * After each page, getList checks this adapter's data to tell whether the list has no rows at
     * all.
     */
    private GameListVipZJAdapter gameListVipAdapter;

    /**
     * Set only when a game is chosen; it stays null and is sent as null before that.
     */
    private String currentGameName;

    /**
     * Null at first, cleared on a game change and overwritten by every search action.
     */
    private String keyWord;

    /**
     * Null until initAdapter runs; the selector callback and refreshData check for that.
     */
    private QuickPage2 quickPage;

    @Override
    protected void initView() {
        tv_title.setText("在售");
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

        game_view_zj.setCallBack(new SelectGameLayout.CallBack() {
            @Override
            public void refreshData(String gameName) {
                currentGameName = gameName;
                // Dropping the old term keeps the newly chosen game's list from being filtered by
                // a search made for the previous game.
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
                // 3 is EditorInfo.IME_ACTION_SEARCH. For any other action the method returns false
                // and the editor's default behaviour applies.
                if (actionId == 3) {
                    // The field is written even when the text is blank, so the blank search shows
                    // a toast but still clears the term for any later reload.
                    keyWord = et_search.getText().toString().trim();
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtil.showToast("请输入搜索内容");
                    } else {

                        quickPage.reload();
                    }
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
        gameListVipAdapter = new GameListVipZJAdapter();
        emptyView.setEmptyLogRs(R.drawable.no_data_new1);
        emptyView.setLoadingImgGfRs(R.drawable.icon_loading_1);
        emptyView.setEmptyText("暂无数据~");
        // Ten rows per page, pull-up paging enabled and auto-load off. The pager passes each page
        // number to getList.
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
    }

    /**
     * Lets outside code force a reload from the first load onward. It has no effect before
     * initView has run.
     */
    public void refreshData() {
        if (quickPage != null) {
            quickPage.reload();
        }
    }

    /**
     * Sends one page request for the current game and keyword and updates the pager with the
     * result.
     */
    public void getList(int currentPage) {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        // Null until the selector has reported a game.
        map.put("gamename", currentGameName);
        map.put("typeId", 0);
        map.put("commType", "全部");
        map.put("sort", "0");
        map.put("pageNo", currentPage);
        // The string "10" matches setPageSize(10) in initAdapter, but the two are set separately.
        map.put("pageSize", "10");
        map.put("keySearch", keyWord);
        map.put("platformType", "");
        map.put("startPrice", "");
        map.put("endPrice", "");
        map.put("pushType", 0);
        map.put("searchParam", "");
        map.put("zuhaoFlag", 0);
        map.put("commPropertyType", 0);
        // This value, 2, is what distinguishes this request from VipSJFragment's, which sends 3
        // with otherwise the same fields.
        map.put("personalFlag", 2);
        // keep the token out of the log
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.e("GameDetailPresenter", JsonUtils.getString(logMap));
        // The network call runs off the main thread, and the results come back on it for the view
        // updates.
        Api.getApiService().getGameListNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GameListNewBean>() {
                    @Override
                    public void onSuccess(GameListNewBean gameListNewBean) {
                        // Skips responses that arrive once the fragment is no longer alive, and
                        // null bodies.
                        if (isAlive() && gameListNewBean != null) {
                            if (gameListNewBean.getCode() == 200) {
                                List<GameListNewBean.DataBean> listResource = gameListNewBean.getData();
                                quickPage.addData(listResource);
                                // finish(4) is reached here only when the adapter is still empty
                                // after the add, and in the branch below for any code other than
                                // 200.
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
                        // The message is shown first. Any exception thrown by finish is printed
                        // and not rethrown.
                        ToastUtil.showToast(msg);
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

    @Override
    protected int getResLayout() {
        return R.layout.fragment_zj_list;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }
}
