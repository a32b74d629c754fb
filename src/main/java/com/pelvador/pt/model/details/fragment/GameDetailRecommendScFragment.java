/*
 * Shows a paged list of listings for one game in an XRecyclerView, with the game's tags in a
 * header row above it. initView reads the game name and detail bean from the arguments and
 * connects the adapter to dataBeanList. It then installs the load-more listener and requests page
 * 1. Each later load-more raises page and requests again. getRecommendList sends the query on an
 * IO thread and handles the reply on the main thread, appending items to dataBeanList and ending
 * paging when a page comes back short. The listener and the callbacks share the page field.
 */
package com.pelvador.pt.model.details.fragment;

import android.graphics.Color;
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
import com.pelvador.pt.model.details.adapter.LeaseNumberDetailAdapter;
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

public class GameDetailRecommendScFragment extends BaseFragment{
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private String gamename;
    /**
     * Current page number, starting at 1; onLoadMore raises it before each request and onFailure
     * lowers it again.
     */
    private int page=1;
    /**
     * Sent as pageSize and also used in onSuccess as the threshold that detects the last page.
     */
    private int size=10;
    /**
     * List handed to the adapter; onSuccess appends each page to it and never clears it, so pages
     * pile up in request order.
     */
    private List<GameListBean.DataBean> dataBeanList;
    private LeaseNumberDetailAdapter leaseNumberDetailAdapter;
    private GameDetailBean gameDetailBean;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_game_detail_image;
    }

    @Override
    protected void initView() {
        //透传参数
        Bundle bundle = getArguments();
        gamename=bundle.getString("gamename");
        // gameDetailBean and its getData() must be non-null, because the tag check below reads
        // them without a null check.
        gameDetailBean=bundle.getParcelable("gameDetailBean");

        dataBeanList=new ArrayList<>();
        leaseNumberDetailAdapter = new LeaseNumberDetailAdapter(getContext(), dataBeanList);
        leaseNumberDetailAdapter.setGameName(gamename);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull-to-refresh is turned off, so onRefresh stays empty and only load-more changes the
        // page.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setAdapter(leaseNumberDetailAdapter);
        leaseNumberDetailAdapter.setClick(false);
        setListener();
        // The first request goes out before the header is built, and the header is attached below
        // whatever the reply contains.
        getRecommendList(page,size);

        // Inflated with no parent; addHeaderView at the end of initView places it above the list
        // rows.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_head_game_tag, null);
        LinearLayout floorViewLayout = headView.findViewById(R.id.floorView_layout);
        FloorView floorView = headView.findViewById(R.id.floorView);
        //设置标签
        if (gameDetailBean.getData().getTagList() != null && gameDetailBean.getData().getTagList().size() > 0) {
            floorViewLayout.setVisibility(View.VISIBLE);
            floorView.addDisplayItem(gameDetailBean.getData().getTagList(), false);
        } else {
            // A null or empty tag list hides the whole tag row, not just the FloorView inside it.
            floorViewLayout.setVisibility(View.GONE);
        }


        recyclerView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        recyclerView.addHeaderView(headView);
    }

    private void setListener() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. A failed request rolls it back, so the
                // next load-more asks for the same page again.
                page++;
                getRecommendList(page,size);
            }
        });
    }
    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }
    /**
     * Builds the query from the token, game name and the given page and size. For example, the
     * second load-more sends pageNo 3 with pageSize 10.
     */
    public void getRecommendList(int page, int size) {
        // If no token is stored, the empty-string default is sent and the request still goes out.
        String shortToken = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", shortToken);
        map.put("fromType", "tanxinzhu");
        map.put("gamename", gamename);
        map.put("sort", "0");
        map.put("pageNo", page);
        map.put("pageSize", size);
        map.put("commPropertyType", "6");
        Api.getApiService().getGameList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<GameListBean>(getActivity()) {
                    @Override
                    public void onSuccess(GameListBean bean) {
                        // Runs first on every reply, so the load-more footer resets even when the
                        // code is not 200 or the data is null.
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                        }
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                if (bean.getData() != null) {
                                    dataBeanList.addAll(bean.getData());
                                    leaseNumberDetailAdapter.notifyDataSetChanged();
                                    // A short page ends paging. With size 10, a reply of 7 items
                                    // calls setNoMore(true), so no further load-more is offered. A
                                    // reply of exactly 10 items leaves paging open.
                                    if (recyclerView != null && bean.getData().size() < GameDetailRecommendScFragment.this.size) {
                                        recyclerView.setNoMore(true);
                                    }
                                }
                            } else {
                                // A non-200 reply only logs and toasts. Unlike onFailure, it
                                // leaves page at the value it was raised to.
                                Log.e("GameDetailRecommendFrag", bean.getMsg());
                                ToastUtil.showToast(bean.getMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(String msg) {
                        // Uses the method parameter, not the field, so the field becomes the
                        // requested page minus one. A failed request for page 3 sets it back to 2.
                        GameDetailRecommendScFragment.this.page = page - 1;
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                        }
                        Log.e("GameBoosterGoodsDetailA", msg);
                        ToastUtil.showToast(msg);
                    }
                    @Override
                    public void onFinish() {

                    }
                });
    }

}
