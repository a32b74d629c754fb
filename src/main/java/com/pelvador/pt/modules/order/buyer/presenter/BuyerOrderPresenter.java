/*
 * Fetches the buyer's order pages and cancels orders through the shared api service, reporting
 * results back to BuyerOrderAllFragment. Both requests read the short token from shared
 * preferences and send it with fixed client-source fields. The order list reply is read as raw
 * text and sorted by a few literal codes before being parsed as JSON.
 */
package com.pelvador.pt.modules.order.buyer.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.config.SpConfig;
import com.pelvador.pt.core.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.modules.order.buyer.bean.OrderListBean;
import com.pelvador.pt.modules.order.buyer.fragment.BuyerOrderAllFragment;
import com.pelvador.pt.utils.SpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class BuyerOrderPresenter extends BasePresenter<BuyerOrderAllFragment> {

    /**
     * Only created here and never filled, so it stands for an empty result page.
     */
    private List<OrderListBean.DataBean> dataBeanList;

    private String result;

    public BuyerOrderPresenter(BuyerOrderAllFragment mView) {
        super(mView);
        attachView(mView);
        dataBeanList = new ArrayList<>();
    }

    public void getOrderList(int pageNum,String method){
        String shortToken = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");

        Map<String,Object> map = new HashMap<>();

        map.put("isPhone",true);
        map.put("pageNum",pageNum);
        // Fixed at 10, the same size the fragment compares against to stop paging.
        map.put("pageSize",10);
        map.put("queryFrom","appclient");
        map.put("token",shortToken);
        map.put("fromType","appclient");
        map.put("method",method);

        addSubscription(apiService.getBuyerOrderList(map), new ApiCallbackWithProgress<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody model) {
                // A null body leads to no view callback at all.
                if(model != null){
                    try{
                        result = model.string();
                        Log.e("SellerOrderPresenter",result);
                        // Checked in order: "-8201" yields an empty page, so 0 < 10 sets no-more;
                        // "-8105" becomes a fixed error message; anything over five characters is
                        // parsed as JSON; a shorter body, such as a two-character code, is shown
                        // as the error text itself.
                        if(result.equals("-8201")){
                            mView.addAllOrderList(dataBeanList);
                        }else if(result.equals("-8105")){
                            mView.onError("请求频繁");
                        }else if(result.length() > 5){
                            OrderListBean orderListBean = new Gson().fromJson(result, OrderListBean.class);
                            mView.addAllOrderList(orderListBean.getData());
                        }else{
                            mView.onError(result);
                        }

                    }catch (IOException e){
                        // Reading the body can throw IOException; it is passed on as an error so
                        // the fragment rolls back its page.
                        e.printStackTrace();
                        mView.onError(e.toString());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void cancelOrder(int orderNum,int commId){
        String shortToken = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");

        Map<String,Object> map = new HashMap<>();

        map.put("orderNum", orderNum);
        map.put("commId", commId);
        map.put("queryFrom","appclient");
        map.put("token",shortToken);
        map.put("fromType","appclient");

        addSubscription(apiService.cancelOrder(map), new ApiCallbackWithProgress<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody model) {
                // Any successful reply counts as cancelled without reading the body, and the
                // fragment then reloads from page 1.
                mView.onCancelSuccess();
            }

            @Override
            public void onFailure(String msg) {
                mView.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
