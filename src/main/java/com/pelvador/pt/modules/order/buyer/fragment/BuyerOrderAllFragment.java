/*
 * Shows one buyer order list as a paged, pull-to-refresh list and lets the user cancel an unpaid
 * order. The integer "type" argument picks the query method string, and loadData hands that string
 * with the current page to BuyerOrderPresenter. The presenter calls back addAllOrderList to append
 * a page, onError to report a failure, and onCancelSuccess after a cancel. The load-more listener,
 * addAllOrderList, refresh and onError all share the page counter and the loadingMore flag, so a
 * failed load-more leaves the page number where it was.
 */
package com.pelvador.pt.modules.order.buyer.fragment;

import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelvador.pt.R;
import com.pelvador.pt.base.MvpFragment2;
import com.pelvador.pt.modules.order.buyer.adapter.BuyerOrderListAdapter;
import com.pelvador.pt.modules.order.buyer.bean.OrderListBean;
import com.pelvador.pt.modules.order.buyer.presenter.BuyerOrderPresenter;
import com.pelvador.pt.modules.order.seller.dialog.ConfirmDialog;
import com.pelvador.pt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BuyerOrderAllFragment extends MvpFragment2<BuyerOrderPresenter> {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Backing list handed to the adapter; it is appended to and cleared in place, never replaced,
     * so the adapter keeps seeing the same instance.
     */
    private List<OrderListBean.DataBean> dataBeanList;

    private BuyerOrderListAdapter buyerOrderListAdapter;

    /**
     * 1-based page number; load-more increments it before the request and onError steps it back.
     */
    private int page = 1;

    /**
     * Must match the pageSize of 10 that the presenter sends, because a page shorter than this
     * ends paging.
     */
    private int size = 10;

    /**
     * True only while a load-more request is in flight, so onError knows whether to undo the page
     * increment.
     */
    private boolean loadingMore;

    private String method = "";

    private int type;

    private ConfirmDialog confirmDialog;

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BuyerOrderPresenter createPresenter() {
        return new BuyerOrderPresenter(this);
    }

    @Override
    protected void initView() {
        // The arguments bundle must carry "type" (1 to 5); without an arguments bundle this line
        // throws.
        type = getArguments().getInt("type");
        dataBeanList = new ArrayList<>();
        buyerOrderListAdapter = new BuyerOrderListAdapter(dataBeanList,getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        buyerOrderListAdapter.setType("0");
        recyclerView.setAdapter(buyerOrderListAdapter);
        loadData();
        setOnClick();
    }

    public void loadData() {

        // A type outside 1 to 5 leaves method unchanged, so the first request would go out with
        // the empty string.
        switch (type) {
            case 1:
                method = "buyerForAll";
                break;
            case 2:
                method = "buyerNoPay";
                break;
            case 3:
                method = "buyerForHasPay";
                break;
            case 4:
                method = "buyerForSucc";
                break;
            case 5:
                method = "buyerForRefundingAndAppealing";
                break;
        }

        mPresenter.getOrderList(page, method);
    }

    public void setOnClick() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // Advance first so the request asks for the next page; onError undoes this if the
                // request fails.
                page++;
                loadingMore = true;
                loadData();
            }
        });

        buyerOrderListAdapter.setOnClick(new BuyerOrderListAdapter.onClick() {
            @Override
            public void onFinishConsign(String method) {
            }

            @Override
            public void onShelfClick(String aid, String type, String method, String id) {

            }

            @Override
            public void onCancelOrder(int orderNum,int commId) {
                // A new dialog is built per click and kept in the field so onCancelSuccess can
                // dismiss it.
                confirmDialog = new ConfirmDialog(getContext(),R.style.dialog);
                confirmDialog.setTitle("您确定要取消支付吗");
                confirmDialog.show();
                confirmDialog.setOnClick(new ConfirmDialog.onClick() {
                    @Override
                    public void onConfirmClick() {
                        mPresenter.cancelOrder(orderNum,commId);
                    }
                });
            }
        });
    }

    public void addAllOrderList(List<OrderListBean.DataBean> orderList) {
        loadingMore = false;
        dataBeanList.addAll(orderList);
        buyerOrderListAdapter.notifyDataSetChanged();

        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Fewer than size rows means the server ran out: 7 rows turns the load-more footer off,
        // while exactly 10 leaves it on and the next, empty page turns it off.
        if (orderList.size() < size) {
            recyclerView.setNoMore(true);
        }
    }

    /**
     * Resets to page 1, empties the list and re-enables load-more before requesting; the notify
     * after loadData clears the old rows from screen, and addAllOrderList appends the reply later.
     */
    public void refresh() {
        page = 1;
        loadingMore = false;
        dataBeanList.clear();
        recyclerView.setNoMore(false);
        loadData();

        buyerOrderListAdapter.notifyDataSetChanged();
    }

    public void onCancelSuccess(){
        refresh();
        if(confirmDialog != null){
            confirmDialog.dismiss();
        }
    }

    public void onError(String errMessage) {
        ToastUtil.showToast(errMessage);
        Log.e("BuyerOrderAllFragment", errMessage);
        // Only a failed load-more moves the page back, e.g. page 3 failing returns to 2 so the
        // next scroll retries page 3; a failed refresh stays at 1.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        // Both indicators are stopped because this path serves refresh and load-more alike.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }
}
