/*
 * Sends the requests of UpdatePriceActivity: loading an item's editable details, saving a new
 * price with description, image path and name, and uploading an image file. Each request reads the
 * short token from shared preferences and passes the activity to its callback. Results reach the
 * activity through getUpdateDetail, update, getImage or onError.
 */
package com.pelvador.pt.modules.order.seller.presenter;

import android.app.Activity;
import android.util.Log;

import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.config.SpConfig;
import com.pelvador.pt.core.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.model.msg.bean.SuccessBean;
import com.pelvador.pt.modules.consignment.bean.UploadImageBean;
import com.pelvador.pt.modules.order.buyer.bean.UpdateDetailBean;
import com.pelvador.pt.modules.order.seller.activity.UpdatePriceActivity;
import com.pelvador.pt.utils.JsonUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdatePricePresenter extends BasePresenter<UpdatePriceActivity> {


    public UpdatePricePresenter(UpdatePriceActivity mView) {
        super(mView);
        attachView(mView);
    }


    public void getUpdateDetail(Activity activity, String id) {
        String token =  (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String, Object> map = new HashMap<String ,Object>();
        map.put("commId",id);
        map.put("queryFrom","tanxinzhu");
        map.put("token",token);
        map.put("isPhone",true);
        map.put("fromType", "tanxinzhu");


        // A null reply is ignored; failures are only logged and toasted, and the activity is not
        // told.
        addSubscription(apiService.updateDetail(map), new ApiCallbackWithProgress<UpdateDetailBean>(activity) {

            @Override
            public void onSuccess(UpdateDetailBean model) {
                if (model != null) {
                    mView.getUpdateDetail(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.e("UpdatePricePresenter", msg);
                ToastUtil.showToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void updatePrice(Activity activity, String id,String price, String desc,String imagePath, String name) {
        String token =  (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String, Object> map = new HashMap<String ,Object>();
        map.put("commId",id);
        map.put("price",price);
        map.put("desc",desc);
        map.put("imagePath",imagePath);
        map.put("name",name);
        map.put("queryFrom","tanxinzhu");
        map.put("token",token);
        map.put("fromType", "tanxinzhu");
        // log the request without the token
        Map<String, Object> logMap = new HashMap<String ,Object>(map);
        logMap.remove("token");
        Log.e("UpdatePricePresenter", JsonUtils.getString(logMap));
        addSubscription(apiService.updatePrice(map), new ApiCallbackWithProgress<SuccessBean>(activity) {

            @Override
            public void onSuccess(SuccessBean model) {
                // Only code 200 counts as success; any other code passes the server message to
                // onError, and a null reply passes the fixed "Empty response" text.
                if (model != null && model.getCode() == 200) {
                    mView.update();
                } else {
                    mView.onError(model != null ? model.getMsg() : "Empty response");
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
     * The item id is sent as the "name" option next to the file.
     */
    public void newUpload(Activity activity, File file ,String id) {
        Map<String, Object> option = new HashMap<>();
        option.put("act", "html5");
        option.put("name", id);
        option.put("fromType", "tanxinzhu");
        option.put("isAPP", true);
        String token =  (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        option.put("token", token);
        // The file goes in a multipart part named "files" and keeps its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        addSubscription(apiService.newUploadImage(body, option), new ApiCallbackWithProgress<UploadImageBean>(activity) {
            @Override
            public void onSuccess(UploadImageBean model) {
                // Same rule as updatePrice: code 200 hands the bean to getImage, and anything else
                // reaches onError.
                if (model != null && model.getCode() == 200) {
                    mView.getImage(model);
                } else {
                    mView.onError(model != null ? model.getMsg() : "Empty response");
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.onError(msg);
                Log.e("InformationPresenter", msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
