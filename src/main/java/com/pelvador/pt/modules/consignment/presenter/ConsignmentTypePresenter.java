/*
 * Fetches the type list for ConsignmentTypeActivity. The five arguments go into a parameter map
 * for apiService.getConsignType; a response with code 200 is passed whole to onGetTypeList, while
 * any other code or a failure goes to onError.
 */
package com.pelvador.pt.modules.consignment.presenter;

import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.core.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.modules.consignment.activity.ConsignmentTypeActivity;
import com.pelvador.pt.model.transsale.bean.ConsignmentTypeBean;

import java.util.HashMap;
import java.util.Map;

public class ConsignmentTypePresenter extends BasePresenter<ConsignmentTypeActivity> {
    public ConsignmentTypePresenter(ConsignmentTypeActivity view) {
        super(view);
        attachView(view);
    }

    public void getConsignmentTabList(String query, int level, int companyId,String category,String type) {
        Map<String, Object> map = new HashMap<>();
        // The map stores each value as given; HashMap accepts null, so a null argument is put as a
        // null value.
        map.put("query", query);
        map.put("aid", level);
        map.put("level", companyId);
        map.put("topGroup", category);
        map.put("secondGroup", type);
        addSubscription(apiService.getConsignType(map), new ApiCallbackWithProgress<ConsignmentTypeBean>() {
            @Override
            public void onSuccess(ConsignmentTypeBean model) {
                if (model != null && model.getCode() == 200) {
                    mView.onGetTypeList(model);
                } else {
                    mView.onError(model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onError(msg);
            }

            // No work is done here; success and error handling live entirely in onSuccess and
            // onFailure.
            @Override
            public void onFinish() {

            }
        });
    }
}
