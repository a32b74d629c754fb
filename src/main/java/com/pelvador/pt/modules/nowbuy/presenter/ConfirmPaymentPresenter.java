/*
 * Presenter that sends three requests through apiService and reports their results to mView. Each
 * method registers its request with addSubscription together with an anonymous callback, and the
 * callback decides what reaches the view. The two submit methods deliver through the same view
 * method, getReceRoleSubmit, so the view gets one kind of result whichever endpoint was called.
 */
package com.pelvador.pt.modules.nowbuy.presenter;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.core.retrofit.ApiCallback;
import com.pelvador.pt.core.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.modules.nowbuy.bean.NowBuySelfBean;
import com.pelvador.pt.modules.nowbuy.bean.ReceRoleSubmitBean;
import com.pelvador.pt.modules.nowbuy.view.ConfirmPaymentView;

import java.util.Map;

public class ConfirmPaymentPresenter extends BasePresenter<ConfirmPaymentView> {


    public ConfirmPaymentPresenter(ConfirmPaymentView view) {
        super(view);
        attachView(view);
    }

    /**
     * Only a response whose code is 200 reaches the view. Any other code, and any failure, is only
     * logged, so the screen gets no message in those cases.
     */
    public void getNowBuySelf(String gid, String zhid, String secretKey) {
        addSubscription(apiService.nowBuySelf(gid, zhid, secretKey), new ApiCallback<NowBuySelfBean>() {
            @Override
            public void onSuccess(NowBuySelfBean model) {
                Log.d("asdws", "onSuccess: " + model.getMsg());
                if (model.getCode() == 200) {
                    mView.getNowBuySelf(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.d("asdws", "onFailure: " + msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * activity is final so the anonymous callback can capture it for the toast; the same activity
     * is also passed to the callback's constructor.
     */
    public void getReceRoleSubmit(final Activity activity, Map<String, Object> params) {
        // The result reaches the view whatever its code; the view must check code itself. Failures
        // are logged and shown to the user as a toast.
        addSubscription(apiService.getReceRoleSubmit(params), new ApiCallbackWithProgress<ReceRoleSubmitBean>(activity) {
            @Override
            public void onSuccess(ReceRoleSubmitBean receRoleSubmitBean) {
                Log.d("asdws", "onSuccess: ");
                mView.getReceRoleSubmit(receRoleSubmitBean);
            }

            @Override
            public void onFailure(String msg) {
                Log.d("asdws", "onFailure: " + msg);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Same handling as getReceRoleSubmit, but against a different endpoint and without the success
     * log. Both feed mView.getReceRoleSubmit, so the view cannot tell which request produced a
     * result.
     */
    public void getKaiWanBaSubmit(final Activity activity, Map<String, Object> params) {
        addSubscription(apiService.getKaiWanBaSubmit(params), new ApiCallbackWithProgress<ReceRoleSubmitBean>(activity) {
            @Override
            public void onSuccess( ReceRoleSubmitBean receRoleSubmitBean) {
                mView.getReceRoleSubmit(receRoleSubmitBean);
            }

            @Override
            public void onFailure(String msg) {
                Log.d("asdws", "onFailure: " + msg);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
