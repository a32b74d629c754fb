/*
 * Shows a paged list of listings for one game name, with the game's tags in a header above it.
 * initView sets up an XRecyclerView with a GameListAdapter over dataBeanList, registers load-more,
 * requests page 1 and adds the tag header. Each load-more raises page and calls getRecommendList.
 * Its callback appends the results, ends the loading state and turns load-more off once a page
 * comes back short, and on failure it steps page back. page and dataBeanList are shared between
 * the listener and the callback.
 */
package com.pelvador.pt.model.details.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.details.adapter.GameListAdapter;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.model.transbuy.bean.GameListBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.FloorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDetailRecommendFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private String gamename;
    /**
     * One-based page counter; onLoadMore raises it before each request.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and also the threshold used to detect the last page.
     */
    private int size = 10;
    private GameDetailBean gameDetailBean;
    private ArrayList<String> hightList;
    private GameListAdapter gameListAdapter;
    /**
     * Owned here and handed to the adapter; results are appended to it in place, and
     * notifyDataSetChanged then shows them.
     */
    private List<GameListBean.DataBean> dataBeanList;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_game_detail_image;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        gamename = bundle.getString("gamename");
        gameDetailBean = bundle.getParcelable("gameDetailBean");
        hightList = bundle.getStringArrayList("hightList");
        dataBeanList = new ArrayList<>();
        gameListAdapter = new GameListAdapter(getContext(), dataBeanList);
        gameListAdapter.setSearchKeyList(hightList);
        gameListAdapter.setGameName(gamename);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setAdapter(gameListAdapter);
        gameListAdapter.setClick(false);
        setListener();
        // The request is asynchronous and its callback is delivered on the main thread, so the
        // header added below is in place before any results arrive.
        getRecommendList(page, size);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_head_game_tag, null);


        LinearLayout floorView_layout = view.findViewById(R.id.floorView_layout);
        FloorView floorView = view.findViewById(R.id.floorView);
        // The header view is always added; only its tag section is hidden when the tag list is
        // null or empty.
        if (gameDetailBean.getData().getTagList() != null && gameDetailBean.getData().getTagList().size() > 0) {
            floorView_layout.setVisibility(View.VISIBLE);
            floorView.addDisplayItem(gameDetailBean.getData().getTagList(), false);
        }else {
            floorView_layout.setVisibility(View.GONE);
        }

        recyclerView.addHeaderView(view);
    }

    private void setListener() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The field is raised, not a local, so paging continues from here: after page 1,
                // the first load-more asks for page 2.
                page++;
                getRecommendList(page, size);
            }
        });
    }

    /**
     * The parameters shadow the fields, and the failure callback uses the parameter page when
     * stepping back.
     */
    public void getRecommendList(int page, int size) {
        // The token is read from shared preferences under "short_token", with an empty string when
        // nothing is stored.
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("gamename", gamename);
        // sort and commPropertyType are fixed for every request; only pageNo changes between
        // calls.
        map.put("sort", "0");
        map.put("pageNo", page);
        map.put("pageSize", size);
        map.put("commPropertyType", "-1");
        // Runs on the io scheduler and delivers the result on the main thread, so the callback can
        // update views directly.
        Api.getApiService().getGameList(map).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<GameListBean>(getActivity()) {
                    @Override
                    public void onSuccess(GameListBean gameListBean) {
                        // Responses are ignored when isAlive() is false or the body is null, and
                        // the loading footer is then left as it is.
                        if (isAlive() && gameListBean != null) {
                            if (gameListBean.getCode() == 200) {
                                if (recyclerView != null) {
                                    // Ends the load-more spinner before the new items are
                                    // appended.
                                    recyclerView.loadMoreComplete();
                                }
                                if (gameListBean.getData() != null) {
                                    dataBeanList.addAll(gameListBean.getData());
                                    gameListAdapter.notifyDataSetChanged();
                                    // Compared with the field size of 10. A page of 7 items is
                                    // treated as the last one and turns load-more off. Exactly 10
                                    // leaves it on, so one more request is made, and an empty
                                    // reply then turns it off.
                                    if (gameListBean.getData().size() < GameDetailRecommendFragment.this.size) {
                                        recyclerView.setNoMore(true);
                                    }
                                }
                            } else {
                                // Other codes only log the message; nothing is appended.
                                Log.e("GameDetailRecommendFrag", gameListBean.getMsg());
                                if (recyclerView != null) {
                                    recyclerView.loadMoreComplete();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("GameBoosterGoodsDetailA", msg);
                        // The failure message is also shown to the user as a toast.
                        ToastUtil.showToast(msg);
                        // Steps the counter back so the failed page is asked for again on the next load-more.
                        GameDetailRecommendFragment.this.page = page - 1;
                        // For example, a failed request for page 3 sets the field to 2, so the
                        // next onLoadMore raises it back to 3.
                        if (isAlive() && recyclerView != null) {
                            recyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
