/*
 * Requests consignment data for ConsignmentActivity through the shared apiService and hands the
 * parsed responses back to that activity. One method fetches the tab list; the other sends alpha,
 * query, type and a company id as a parameter map and returns the content bean. In both, a
 * response code of 200 counts as success. Any other code, and any failure reported to onFailure,
 * becomes a call to the view's onError with the message.
 */
package com.pelvador.pt.modules.consignment.presenter;

import android.util.Log;

import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.core.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.modules.consignment.activity.ConsignmentActivity;
import com.pelvador.pt.modules.consignment.bean.ConsignmentContentBean;
import com.pelvador.pt.modules.consignment.bean.ConsignmentTabListBean;

import java.util.HashMap;
import java.util.Map;

public class ConsignmentPresenter extends BasePresenter<ConsignmentActivity> {
    public ConsignmentPresenter(ConsignmentActivity view) {
        super(view);
        attachView(view);
    }

    public void getConsignmentTabList() {
        addSubscription(apiService.getConsignmentTab(), new ApiCallbackWithProgress<ConsignmentTabListBean>() {
            @Override
            public void onSuccess(ConsignmentTabListBean model) {
                // On success only the tab data, not the whole bean, is passed to the activity.
                if (model != null && model.getCode() == 200) {
                    ((ConsignmentActivity) mView).addConsignTabList(model.getData());
                } else {
                    mView.onError(model.getMsg());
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

    /**
     * id is sent under the key gameCompanyId; the other three arguments go under their own names,
     * and HashMap stores null strings as they are.
     */
    public void getConsignmentContent(String alpha,String query, int id,int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("alpha", alpha);
        map.put("query", query);
        map.put("type", type);
        map.put("gameCompanyId", id);
        addSubscription(apiService.getConsignmentContent(map), new ApiCallbackWithProgress<ConsignmentContentBean>() {
            @Override
            public void onSuccess(ConsignmentContentBean model) {
                // Here, unlike the tab list, the whole bean goes to the view on success.
                if (model != null && model.getCode() == 200) {
                    mView.addConsignmentContent(model);
                } else {
                    mView.onError(model.getMsg());
                    Log.e("ConsignmentPresenter", "msg" + model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onError(msg);
                Log.e("ConsignmentPresenter", "msg1" + msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
