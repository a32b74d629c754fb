/*
 * Builds the seller order requests for SellerOrderAllFragment. Each one reads the short token from
 * shared preferences, adds fixed origin fields, and subscribes with a callback that reports back
 * to the fragment. The list call parses the raw body itself, telling short status codes apart from
 * JSON. canModifyKucun and modifyKucun run as a chain through the fragment's isShelf, and both
 * modifyKucun and abolish end in the fragment's shelfSuccess.
 */
package com.pelvador.pt.modules.order.seller.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.config.SpConfig;
import com.pelvador.pt.core.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.modules.order.buyer.bean.OrderListBean;
import com.pelvador.pt.modules.order.seller.fragment.SellerOrderAllFragment;
import com.pelvador.pt.utils.SpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class SellerOrderPresenter extends BasePresenter<SellerOrderAllFragment> {


    /**
     * Never filled here, so it stays empty; passing it for a -8201 reply appends no rows but still
     * stops the loading indicators and, being under ten rows, turns off load-more.
     */
    private List<OrderListBean.DataBean> dataBeanList;

    private String result;


    public SellerOrderPresenter(SellerOrderAllFragment mView) {
        super(mView);
        attachView(mView);
        dataBeanList = new ArrayList<>();
    }

    public void getSellerOrderList(int page, String method) {
        // Falls back to an empty token when none is stored.
        String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("isPhone",true);
        map.put("pageNum",page);
        // Fixed at 10 to match the fragment's size field, which decides where the list ends.
        map.put("pageSize",10);
        map.put("queryFrom","tanxinzhu");
        map.put("token",token);
        map.put("fromType", "tanxinzhu");
        map.put("method", method);

        addSubscription(apiService.getSellerOrderList(map), new ApiCallbackWithProgress<ResponseBody>() {

            @Override
            public void onSuccess(ResponseBody model) {
                if (model != null) {
                    try {
                        // The body can be read only once, so the text is kept in result for the
                        // checks below.
                        result = model.string();
                        Log.e("SellerOrderPresenter", result);
                        // -8201 is handled as an empty page, and -8105 is shown as too many
                        // requests.
                        if (result.equals("-8201")){
                            mView.addOrderList(dataBeanList);
                        } else if (result.equals("-8105")){
                            mView.onError("请求频繁");
                        } else if (result.length() > 5){
                            OrderListBean orderListBean = new Gson().fromJson(result,OrderListBean.class);
                            mView.addOrderList(orderListBean.getData());
                        } else {
                            mView.onError(result);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The read failure goes to onError so the fragment can stop its indicators
                        // and undo a load-more page.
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

    //判断是否可以修改库存
    public void canModifyKucun(String aid,String commId,String price, String kucunNum) {
        String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("aid",aid);
        map.put("commId",commId);
        map.put("kucunNum",kucunNum);
        map.put("price",price);
        map.put("queryFrom","tanxinzhu");
        map.put("token",token);
        map.put("fromType", "tanxinzhu");
        addSubscription(apiService.canModifyKucun(map), new ApiCallbackWithProgress<ResponseBody>() {

            @Override
            public void onSuccess(ResponseBody model) {
                // The reply is only logged; any successful response moves on to isShelf, which
                // sends modifyKucun with the values the fragment saved.
                try {
                    Log.e("SellerOrderPresenter","是否上架" + model.string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mView.isShelf();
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

    //修改库存
    public void modifyKucun(String commId, String kucunNum) {
        String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("commId",commId);
        map.put("kucunNum",kucunNum);
        map.put("queryFrom","tanxinzhu");
        map.put("token",token);
        map.put("fromType", "tanxinzhu");
        addSubscription(apiService.modifyKucun(map), new ApiCallbackWithProgress<ResponseBody>() {

            @Override
            public void onSuccess(ResponseBody model) {
                try {
                    Log.e("SellerOrderPresenter","上架" + model.string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // After a successful change the fragment dismisses its dialog and reloads from
                // page one.
                mView.shelfSuccess();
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

    /**
     * Ends the consignment of an item; on success it reuses shelfSuccess, so the dialog closes and
     * the list reloads just as after a stock change.
     */
    public void abolish(String commId) {
        String token = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("commId",commId);
        map.put("queryFrom","tanxinzhu");
        map.put("token",token);
        map.put("fromType", "tanxinzhu");
        addSubscription(apiService.abolish(map), new ApiCallbackWithProgress<ResponseBody>() {

            @Override
            public void onSuccess(ResponseBody model) {
                try {
                    Log.e("SellerOrderPresenter","取消寄售" + model.string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mView.shelfSuccess();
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
