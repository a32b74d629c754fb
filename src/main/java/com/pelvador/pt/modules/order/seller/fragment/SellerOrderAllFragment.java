/*
 * Lists seller orders or listed items in a pull-to-refresh list, choosing the server query from
 * the "type" argument and paging ten rows at a time through SellerOrderPresenter, which answers
 * through addOrderList and onError. Stock changes run in two steps: canModifyKucun, then on
 * success isShelf sends modifyKucun with the commId and kucunNum saved here. Ending a consignment
 * runs abolish. Both paths finish in shelfSuccess, which dismisses any confirm dialog and reloads
 * from page one.
 */
package com.pelvador.pt.modules.order.seller.fragment;

import android.util.Log;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelvador.pt.R;
import com.pelvador.pt.base.MvpFragment2;
import com.pelvador.pt.modules.order.buyer.adapter.BuyerOrderListAdapter;
import com.pelvador.pt.modules.order.buyer.bean.OrderListBean;
import com.pelvador.pt.modules.order.seller.dialog.ConfirmDialog;
import com.pelvador.pt.modules.order.seller.presenter.SellerOrderPresenter;
import com.pelvador.pt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SellerOrderAllFragment extends MvpFragment2<SellerOrderPresenter> {


    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;


    /**
     * One-based page number sent to the server; advanced on load-more and rolled back by onError.
     */
    private int page = 1;
    private int type;
    private String method ="";

    private List<OrderListBean.DataBean> dataBeanList;
    private BuyerOrderListAdapter buyerOrderListAdapter;

    /**
     * Matches the page size of 10 the presenter sends; a shorter page marks the end of the list.
     */
    private int size = 10;

    /**
     * True only while a load-more request is in flight, so onError knows whether to undo the page
     * increment.
     */
    private boolean loadingMore;

    /**
     * Saved by onShelfClick so isShelf can send them after the canModifyKucun check succeeds.
     */
    private String commId;
    private String kucunNum;

    /**
     * Kept so shelfSuccess can dismiss whichever confirm dialog was shown last.
     */
    private ConfirmDialog confirmDialog;


    @Override
    protected SellerOrderPresenter createPresenter() {
        return new SellerOrderPresenter(this);
    }


    @Override
    protected int getResLayout() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected ViewGroup getRootLayout() {
        return null;
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("type");
        dataBeanList = new ArrayList<>();

        buyerOrderListAdapter = new BuyerOrderListAdapter(dataBeanList, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Type 2 loads the "allComm" list, the only one shown in consign mode.
        if (type ==2){
            buyerOrderListAdapter.setConsign(true);
        }
        buyerOrderListAdapter.setType("1");
        buyerOrderListAdapter.setOnClick(new BuyerOrderListAdapter.onClick() {
            @Override
            public void onCancelOrder(int position, int status) {

            }

            //上下架；
            @Override
            public void onShelfClick(String commId, String kucunNum, String aid, String price) {

                SellerOrderAllFragment.this.commId = commId;
                SellerOrderAllFragment.this.kucunNum = kucunNum;
                // A stock of "0" asks for confirmation first; any other value goes straight to the
                // check.
                if (kucunNum.equals("0")){
                    confirmDialog = new ConfirmDialog(getContext(),R.style.dialog);
                    confirmDialog.setTitle("您确认下架此商品");
                    confirmDialog.show();

                    confirmDialog.setOnClick(new ConfirmDialog.onClick() {
                        @Override
                        public void onConfirmClick() {
                            mPresenter.canModifyKucun(aid,commId,price,kucunNum);
                        }
                    });

                } else {
                    mPresenter.canModifyKucun(aid,commId,price,kucunNum);
                }

            }

            @Override
            public void onFinishConsign(String commId) {
                confirmDialog = new ConfirmDialog(getContext(),R.style.dialog);
                confirmDialog.setTitle("您确认取消寄售此商品");
                confirmDialog.show();

                confirmDialog.setOnClick(new ConfirmDialog.onClick() {
                    @Override
                    public void onConfirmClick() {
                        mPresenter.abolish(commId);
                    }
                });
            }
        });
        recyclerView.setAdapter(buyerOrderListAdapter);
        loadDate();
        setRefresh();

        // Any "price" message on the "update" channel reloads from page one; the observer is bound
        // to this fragment's lifecycle.
        LiveEventBus.get("update", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.equals("price")){
                    refresh();
                }
            }
        });
    }


    /**
     * For a type outside 1 to 6 the method keeps its previous value, which starts empty.
     */
    public void loadDate() {

        switch (type){
            case 1:
                method = "allOrder";
                break;
            case 2:
                method = "allComm";
                break;
            case 3:
                method = "preSendForSeller";
                break;
            case 4:
                method = "confirmSendedForSeller";
                break;
            case 5:
                method = "succOrder";
                break;
            case 6:
                method = "refundingAndAppealing";
                break;
        }


        mPresenter.getSellerOrderList(page, method);
    }


    public void setRefresh() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; onError takes it back if the request
                // fails.
                page++;
                loadingMore = true;
                loadDate();
            }
        });
    }

    public void addOrderList(List<OrderListBean.DataBean> dataBeans) {
        loadingMore = false;
        dataBeanList.addAll(dataBeans);
        buyerOrderListAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // For example, a page of 7 rows is under size 10, so load-more is turned off; refresh
        // turns it back on.
        if (dataBeans.size() < size) {
            recyclerView.setNoMore(true);
        }
    }

    //修改库存；
    public void isShelf(){
        mPresenter.modifyKucun(commId,kucunNum);
    }

    public void shelfSuccess(){
        if (confirmDialog != null){
            confirmDialog.dismiss();
        }
        refresh();
    }

    public void refresh() {
        page = 1;
        loadingMore = false;
        // The list is cleared and the adapter notified at once, so old rows vanish before the
        // first page arrives.
        dataBeanList.clear();
        recyclerView.setNoMore(false);
        loadDate();
        buyerOrderListAdapter.notifyDataSetChanged();
    }

    public void onError(String msg) {
        ToastUtil.showToast(msg);
        Log.e("BuyerOrderAllFragment", msg);
        // Only a failed load-more rolls the page back; a failed refresh or first load keeps page
        // at 1.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }
}
