/*
 * Lists games related to the current one, page by page, under a header row of tag labels. initView
 * reads the game name and GameDetailBean from the arguments and creates the shared dataBeanList
 * with its GameListAdapter. It then installs the load-more listener, requests page 1, and adds a
 * header that shows the detail's tags in a FloorView or hides them when there are none. Each
 * successful page is appended to dataBeanList. The page field is advanced by onLoadMore and
 * stepped back by the request's failure callback, so those two must stay in step.
 */
package com.pelvador.pt.modules.game.fragment;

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
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.MvpFragment2;
import com.pelvador.pt.base.config.SpConfig;
import com.pelvador.pt.core.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.core.retrofit.ApiClient;
import com.pelvador.pt.core.retrofit.ApiService;
import com.pelvador.pt.modules.game.adapter.GameListAdapter;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.model.transbuy.bean.GameListBean;
import com.pelvador.pt.weight.FloorView;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDetailRecommendFragment extends MvpFragment2 {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Backing list shared by reference with gameListAdapter; pages are appended and never
     * replaced, so notifyDataSetChanged is enough to show new rows.
     */
    private List<GameListBean.DataBean> dataBeanList;

    private GameListAdapter gameListAdapter;

    private String gamename;

    /**
     * Current page, starting at 1; size is both the page size sent and the count below which a
     * page is treated as the last one.
     */
    private int page = 1;
    private int size = 10;

    private GameDetailBean gameDetailBean;

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_game_detail_image;
    }

    @Override
    protected void initView() {

        Bundle bundle = getArguments();
        gamename = bundle.getString("gamename");
        gameDetailBean = bundle.getParcelable("gameDetailBean");
        dataBeanList = new ArrayList<>();
        gameListAdapter = new GameListAdapter(getContext(), dataBeanList);
        gameListAdapter.setGameName(gamename);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setAdapter(gameListAdapter);

        gameListAdapter.setClick(false);

        setListener();

        getRecommendList(page,size);

        View headView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_head_game_tag,null);
        LinearLayout floorView_layout = headView.findViewById(R.id.floorView_layout);
        FloorView floorView = headView.findViewById(R.id.floorView);
        // The header row is shown only for a non-null, non-empty tag list; an empty list hides the
        // whole floorView_layout rather than leaving a blank row.
        if (gameDetailBean.getData().getTagList() != null && gameDetailBean.getData().getTagList().size() > 0){
            floorView_layout.setVisibility(View.VISIBLE);
            floorView.addDisplayItem(gameDetailBean.getData().getTagList(),false);
        }else {
            floorView_layout.setVisibility(View.GONE);
        }

        recyclerView.addHeaderView(headView);

    }

    private void setListener(){
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Pull-to-refresh is disabled in initView, so this callback is left empty.
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // page moves on before the request is sent and is moved back when the request
                // fails.
                page = page + 1;
                getRecommendList(page, size);
            }
        });
    }

    /**
     * The page and size parameters shadow the fields of the same name; the token is the stored
     * short_token, or an empty string when none is saved.
     */
    public void getRecommendList(int page,int size){
        String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("gamename",gamename);
        map.put("sort","0");
        map.put("pageNo",page);
        map.put("pageSize",size);

        addSubscription(ApiClient.retrofit().create(ApiService.class).getGameList(map), new ApiCallbackWithProgress<GameListBean>() {
            @Override
            public void onSuccess(GameListBean gameListBean) {

                // Load-more is marked complete first, whatever the payload holds, so the loading
                // footer is reset even when no rows are added.
                recyclerView.loadMoreComplete();

                if (gameListBean != null && gameListBean.getCode() == 200){
                    if (gameListBean.getData() != null){
                        dataBeanList.addAll(gameListBean.getData());

                        gameListAdapter.notifyDataSetChanged();
                        // A short page ends paging: with size 10, a page of 7 items sets no-more,
                        // while a full page of 10 leaves load-more enabled.
                        if (gameListBean.getData().size() < GameDetailRecommendFragment.this.size){
                            recyclerView.setNoMore(true);
                        }
                    }
                }else {
                    Log.e("GameDetailRecommendFrag",gameListBean.getMsg());
                    ToastUtil.showToast(gameListBean.getMsg());
                }


            }

            @Override
            public void onFailure(String message) {
                recyclerView.loadMoreComplete();
                // Uses the page argument captured by this request: if page 3 fails, the field goes
                // back to 2, so the next load-more asks for 3 again; page 1 is never stepped below
                // 1.
                if (page > 1) {
                    GameDetailRecommendFragment.this.page = page - 1;
                }
                Log.e("GameDetailRecommendFrag",message);
                ToastUtil.showToast(message);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
