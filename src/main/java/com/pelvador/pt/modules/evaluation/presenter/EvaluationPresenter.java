/*
 * Builds the request parameters for one page of evaluations and sends them through the shared API
 * service. addSubscription registers the call with the presenter. The activity is attached as the
 * view during construction.
 */
package com.pelvador.pt.modules.evaluation.presenter;

import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.core.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.modules.evaluation.activity.EvaluationActivity;
import com.pelvador.pt.modules.evaluation.bean.EvaluationListBean;

import java.util.HashMap;
import java.util.Map;

public class EvaluationPresenter extends BasePresenter<EvaluationActivity> {

    public EvaluationPresenter(EvaluationActivity attachView) {
        super(attachView);
        // Attaches the activity as the view right after the base constructor runs.
        attachView(attachView);
    }

    /**
     * The second argument is the activity's page number, and it is sent under the key pageType.
     */
    public void getEvaluationList(int pageSize, int pageType) {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("queryType", 8);
        jsonMap.put("mid", 9);
        jsonMap.put("pageSize", pageSize);
        jsonMap.put("pageType", pageType);
        jsonMap.put("fromType", "tanxinzhu");
        jsonMap.put("tagids", "200000278,200000279,200000330,200000331");
        // addSubscription ties this request to the presenter, and the anonymous callback receives
        // the parsed EvaluationListBean.
        addSubscription(apiService.getEvaluation(jsonMap), new ApiCallbackWithProgress<EvaluationListBean>() {
            @Override
            public void onFailure(String msg) {

            }
            @Override
            public void onSuccess(EvaluationListBean model) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
