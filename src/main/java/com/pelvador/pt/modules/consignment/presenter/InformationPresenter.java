/*
 * Sends the requests behind InformationActivity: loading detail entries, uploading an image either
 * as a base64 string or as a multipart file, requesting a code, loading the first-step data and
 * submitting the filled-in form. Every request reads short_token from the application shared
 * preferences, falling back to an empty string, and adds a fromType field before passing a
 * parameter map to apiService through addSubscription. Results return through the activity's
 * callback methods. For responses carrying a code, 200 counts as success, and other codes or
 * transport failures are reported through onError.
 */
package com.pelvador.pt.modules.consignment.presenter;

import android.app.Activity;
import android.util.Log;

import com.pelvador.pt.base.BaseApplication;
import com.pelvador.pt.base.BasePresenter;
import com.pelvador.pt.base.config.SpConfig;
import com.pelvador.pt.core.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.modules.consignment.activity.InformationActivity;
import com.pelvador.pt.model.zhjs.bean.InformationDetailBean;
import com.pelvador.pt.modules.consignment.bean.InformationFirstBean;
import com.pelvador.pt.modules.consignment.bean.SubmitBean;
import com.pelvador.pt.modules.consignment.bean.UploadImageBean;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class InformationPresenter extends BasePresenter<InformationActivity> {
    public InformationPresenter(InformationActivity view) {
        super(view);
        attachView(view);
    }

    /**
     * id is sent as typeId, and the returned list goes to getDetail without any code check.
     */
    public void getInformationDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        String shortToken = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        map.put("token", shortToken);
        map.put("isAPP", true);
        map.put("fromType", "tanxinzhu");
        map.put("typeId", id);
        addSubscription(apiService.getInformationDetail(map), new ApiCallbackWithProgress<List<InformationDetailBean>>() {
            @Override
            public void onSuccess(List<InformationDetailBean> list) {
                ((InformationActivity) mView).getDetail(list);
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

    /**
     * Reads the file at path as base64 through the activity's encodeBase64File and sends the
     * string together with its length, then the name, type and identity fields.
     */
    public void upload(String path, String name, long fileSize, String type) {
        Map<String, Object> map = new HashMap<>();
        // If encoding throws, the error is reported and no request is sent.
        try {
            map.put("base64", mView.encodeBase64File(path));
            // length is the character count of the encoded string, not the byte size of the file.
            map.put("length", mView.encodeBase64File(path).length());
            Log.e("InformationPresenter", mView.encodeBase64File(path));
        } catch (Exception e) {
            e.printStackTrace();
            mView.onError(String.valueOf(e.getMessage()));
            return;
        }
        Log.e("InformationPresenter", type);
        map.put("act", "html5");
        map.put("name", name);
        Log.e("InformationPresenter", name);
        map.put("type", type);
        map.put("fromType", "tanxinzhu");
        map.put("isAPP", true);
        map.put("token", (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", ""));
        addSubscription(apiService.uploadImage(map), new ApiCallbackWithProgress<UploadImageBean>() {
            @Override
            public void onSuccess(UploadImageBean model) {
                if (model != null && model.getCode() == 200) {
                    mView.getImage(model);
                } else {
                    // A null body and a non-200 code both end here; the fixed fallback text is
                    // used only when the body is null.
                    mView.onError(model != null ? model.getMsg() : "请求失败");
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

    /**
     * Sends the file itself as a multipart part named files, using the file's own name as the
     * filename, alongside the same act, name, token and identity fields as upload. Its callback is
     * built with activity, which upload's is not.
     */
    public void newUpload(Activity activity, File file, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "html5");
        map.put("name", name);
        map.put("fromType", "tanxinzhu");
        map.put("isAPP", true);
        map.put("token", (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", ""));
        // The whole file becomes the request body with the multipart/form-data media type; OkHttp
        // reads it when the request is written, so the file must still exist then.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("files", file.getName(), requestBody);
        addSubscription(apiService.newUploadImage(body, map), new ApiCallbackWithProgress<UploadImageBean>(activity) {
            @Override
            public void onSuccess(UploadImageBean model) {
                if (model != null && model.getCode() == 200) {
                    mView.getImage(model);
                } else {
                    mView.onError(model != null ? model.getMsg() : "请求失败");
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

    /**
     * Requests a code for the current token with type fixed at 15. The response body is read only
     * for logging.
     */
    public void sendCode() {
        Map<String, Object> map = new HashMap<>();
        String shortToken = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        map.put("token", shortToken);
        map.put("fromType", "tanxinzhu");
        map.put("type", "15");

        addSubscription(apiService.sendCode(map), new ApiCallbackWithProgress<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody model) {
                try {
                    // ResponseBody.string() consumes the body and can throw IOException; a read
                    // failure is only printed, and onSendSuccess still runs.
                    Log.e("InformationPresenter", "sendCode:" + model.string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mView.onSendSuccess();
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

    /**
     * type, type2 and type3 are sent as topGroup, secondGroup and thirdGroup. The category
     * argument is sent under the aid key, and the category key always carries a fixed value.
     */
    public void informationFirst(String type, String type2, String category, String type3) {
        String shortToken = (String) SpUtils.get(BaseApplication.getInstance(), SpConfig.SP_APPLICATION, "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("isAPP", true);
        map.put("topGroup", type);
        map.put("secondGroup", type2);
        map.put("thirdGroup", type3);
        map.put("category", "otherGame");
        map.put("aid", category);
        map.put("token", shortToken);
        map.put("fromType", "tanxinzhu");
        Log.e("InformationPresenter", type);
        Log.e("InformationPresenter", type2);
        Log.e("InformationPresenter", category);

        addSubscription(apiService.informationFirst(map), new ApiCallbackWithProgress<InformationFirstBean>() {
            @Override
            public void onSuccess(InformationFirstBean model) {
                if (model != null && model.getCode() == 200) {
                    // The whole bean, including its nested DataBean and PostIdsBean, goes to
                    // getInformationFirst.
                    mView.getInformationFirst(model);
                } else {
                    mView.onError(model != null ? model.getMsg() : "请求失败");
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
     * Submits the consignment form. Most string arguments are copied into the map under their
     * request keys, and fixed values fill the remaining fields. On a 200 response a fixed toast is
     * shown before onSuccessConsign.
     */
    public void commentInformation(Activity activity,String price, String account, String password, String gameName,
                                   String about, String otherInfoPhone, String otherInfoQq, String bzhid,
                                   String postPeriod, String bindTigerCode, String props, String yajin,
                                   String topTimePeriods, String homePageTopAnnounce, String imagePath,
                                   String postType, String aid, String accountFromType, String otherInfoSignContract, String extra) {
        String mToken = (String) SpUtils.get(BaseApplication.getInstance(),
                SpConfig.SP_APPLICATION, "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("price", price);
        map.put("account", account);
        map.put("password", password);
        // gameName goes under name and about under desc; what the server receives is keyed by
        // these map keys, not by the parameter names.
        map.put("name", gameName);
        map.put("desc", about);
        map.put("otherInfo_phone", otherInfoPhone);
        map.put("otherInfo_qq", otherInfoQq);
        map.put("bzhid", bzhid);
        map.put("postPeriod", postPeriod);
        map.put("bindTigerCode", bindTigerCode);
        map.put("props", props);
        // kucunNum is fixed at 1, startHour and endHour at 0 and 24, tradeType at 1 and the three
        // service keys at 0, all as strings rather than numbers.
        map.put("kucunNum", "1");
        map.put("yajin", yajin);
        map.put("startHour", "0");
        map.put("endHour", "24");
        map.put("tradeType", "1");
        map.put("oneKeyPostService", "0");
        map.put("topService", "0");
        map.put("topTimePeriods", topTimePeriods);
        map.put("homePageTopService", "0");
        map.put("homePageTopAnnounce", homePageTopAnnounce);
        map.put("imagePath", imagePath);
        map.put("postType", postType);
        map.put("aid", aid);
        map.put("isAPP", true);
        // accountFromType and otherInfoSignContract are sent under snake-case keys that differ
        // from their parameter names.
        map.put("account_from_type", accountFromType);
        map.put("otherInfo_signContract", otherInfoSignContract);
        map.put("token", mToken);
        map.put("fromType", "tanxinzhu");
        // As in newUpload, the callback is built with activity; the detail, base64 upload, code
        // and first-step requests use the no-argument callback.
        addSubscription(apiService.commentInformation(map), new ApiCallbackWithProgress<SubmitBean>(activity) {
            @Override
            public void onSuccess(SubmitBean model) {
                if (model != null && model.getCode() == 200) {
                    ToastUtil.showToast("寄售成功");
                    mView.onSuccessConsign();
                } else {
                    mView.onError(model != null ? model.getMsg() : "请求失败");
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
