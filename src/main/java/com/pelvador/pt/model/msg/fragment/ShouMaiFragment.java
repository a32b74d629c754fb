/*
 * Shows a four-column grid of recommended games above a paged, pull-to-refresh list of sell
 * messages. onResume reloads both each time the fragment resumes: getTopData feeds the grid
 * adapter, and quickPage calls sellMsgList with a page number, which returns the rows through
 * quickPage.addData. The grid adapter's refresh callback and the "more" link are the other entry
 * points, and the link opens GameGuanZhuActivity.
 */
package com.pelvador.pt.model.msg.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseFragment;
import com.pelvador.pt.model.msg.adapter.ShouMaiItemAdapter;
import com.pelvador.pt.model.msg.adapter.ShouMaiTopAdapter;
import com.pelvador.pt.model.msg.bean.RecommendGameLikeListBean;
import com.pelvador.pt.model.msg.bean.SellMsgListBean;
import com.pelvador.pt.model.msg.ui.GameGuanZhuActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.CircleImageView;
import com.pelvador.pt.weight.LoadingTip;
import com.pelvador.pt.weight.qiuickpage.QuickPage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShouMaiFragment extends BaseFragment {




    @BindView(R.id.recycle1)
    RecyclerView recycle_top;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle)
    RecyclerView recycle_bottom;
    @BindView(R.id.empty_view)
    LoadingTip emptyView;
    @BindView(R.id.iv_go_top)
    CircleImageView iv_go_top;
    @BindView(R.id.tv_more)
    TextView tv_more;

    private ShouMaiItemAdapter shouMaiItemAdapter;
    private ShouMaiTopAdapter shouMaiTopAdapter;
    /**
     * Built in initBottomRecyclerView, which initView calls, so it is non-null by the time
     * onResume or the grid's doRefresh callback uses it.
     */
    QuickPage quickPage;
    /**
     * Handed to the grid adapter at construction; later data reaches the grid through replaceData,
     * not through this field.
     */
    private List<RecommendGameLikeListBean.DataBean> list=new ArrayList<>();

    @Override
    protected int getResLayout() {
        return R.layout.fragment_shoumaixinxi;
    }

    @Override
    protected void initView() {
       // The grid is set up first, but both lists are ready before initView returns.
       initTopRecyclerView();
       initBottomRecyclerView();
       tv_more.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               GameGuanZhuActivity.startActivity("游戏列表");
           }
       });


    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests go out on every resume, so coming back to the fragment refreshes the grid
        // and restarts the paged list.
        getTopData();
        quickPage.reload();
    }

    private void initTopRecyclerView(){
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        shouMaiTopAdapter = new ShouMaiTopAdapter(getActivity(),list);
        recycle_top.setLayoutManager(manager);
        recycle_top.setAdapter(shouMaiTopAdapter);
        // When the grid adapter asks for a refresh, only the sell list is reloaded, not the grid
        // itself.
        shouMaiTopAdapter.setOnCallBack(new ShouMaiTopAdapter.ICallBack() {
            @Override
            public void doRefresh() {
                quickPage.reload();
            }
        });

    }

    private void initBottomRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        shouMaiItemAdapter =new ShouMaiItemAdapter(getActivity());
        // The page size of 10 here matches the "pageSize" value that sellMsgList sends; the
        // listener passes quickPage's current page number straight to the request.
        quickPage = QuickPage.with(getActivity())
                .bindRecyclerView(recycle_bottom)
                .bindRefreshView(refreshLayout)
                .setLayoutManager(manager)
                .setLoadTip(emptyView)
                .setPullLoadMore(true)
                .setPageSize(10)
                .setRefresh(true)
                .setAdapter(shouMaiItemAdapter)
                .setOnLoadingListener(page -> sellMsgList(page)).build();

    }


    private void getTopData(){
        String token = TokenUtils.getToken();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("fromType", "tanxinzhu");
        Api.getApiService()
                .recommendGameLikeList(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<RecommendGameLikeListBean>() {
                    @Override
                    public void onSuccess(RecommendGameLikeListBean recommendGameLikeListBean) {
                        // isAlive guards against updating views after the fragment is gone,
                        // because the response arrives later on the main thread.
                        if (isAlive() && recommendGameLikeListBean != null && recommendGameLikeListBean.getCode() == 200) {
                            List<RecommendGameLikeListBean.DataBean> data = recommendGameLikeListBean.getData();
                            // An empty or missing list keeps the grid's previous contents instead
                            // of clearing it.
                            if (data != null && data.size() > 0) {
                                shouMaiTopAdapter.replaceData(data);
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


    private void sellMsgList(final int page) {

        String token = TokenUtils.getToken();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("fromType", "tanxinzhu");
        // The page number is sent as an int, while pageSize is sent as the string "10".
        paramsMap.put("pageNo",page);
        paramsMap.put("pageSize","10");
        Api.getApiService()
                .sellMsgList(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<SellMsgListBean>(getActivity()) {
                    @Override
                    public void onSuccess(SellMsgListBean sellMsgListBean) {
                        // An empty or missing page is still reported to quickPage as null. A null
                        // data object reports nothing; a null body or a non-200 code ends the page
                        // as failed.
                        if (isAlive() && sellMsgListBean != null && sellMsgListBean.getCode() == 200) {
                            SellMsgListBean.DataBean data = sellMsgListBean.getData();
                            if (data != null) {
                                List<SellMsgListBean.DataBean.ListBean> list = data.getList();
                                if (list != null && list.size() > 0) {
                                    quickPage.addData(list);
                                } else {
                                    quickPage.addData(null);
                                }
                            }


                        } else if (isAlive()) {
                            ToastUtils.showLong("加载失败");
                            quickPage.finish(3);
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
}
