/*
 * Collects an avatar, nickname, phone number and SMS code and submits them as a membership
 * application. Tapping the avatar opens PhotoDialog, whose photo and cream callbacks check
 * permissions and launch PictureSelector with request code 909. onActivityResult passes the picked
 * image to newUpload, which stores the returned URL in avatar and shows it. tv_send requests a
 * code, and a success starts a 120-second countdown in mHandler that blocks further sends until it
 * reaches zero. tv_submit validates every field, including that avatar is non-empty, before
 * applyVipInfo posts them and opens JiHuoVipActivity on success.
 */
package com.pelvador.pt.model.vipperson.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvador.pt.R;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.personcenter.bean.FileUplaodBean;
import com.pelvador.pt.model.personcenter.dialog.PhotoDialog;
import com.pelvador.pt.model.vipperson.bean.VipInfoTxzBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.utils.UiLiveUtils;
import com.pelvador.pt.utils.VipCheckUtils;
import com.pelvador.pt.weight.NormalOneButtomNewDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EnterVipActivity extends BaseActivity implements PhotoDialog.SetOnClick {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ifv_avatar)
    ImageView ifv_avatar;
    @BindView(R.id.et_nikename)
    EditText et_nikename;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_verity_number)
    EditText et_verity_number;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * Launches the screen with a plain intent carrying no extras, so the form always starts empty.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, EnterVipActivity.class);
        context.startActivity(starter);
    }

    //剩余的秒数
    private int seconds = 0;
    /**
     * Each message lowers seconds by one, shows it on tv_send and posts the next tick one second
     * later. Starting from 120, the labels run from "119s" down to "0s", and the tick after that
     * restores "发送". Once the UI is no longer live, no further message is posted and the chain
     * stops.
     */
    public Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (UiLiveUtils.isUiLive(EnterVipActivity.this.mActivity)) {
                //接收处理消息并更新UI
                if (seconds > 0) {
                    seconds--;
                    tv_send.setText(seconds + "s");
                    sendEmptyMessageDelayed(0, 1000);
                } else {
                    tv_send.setText("发送");
                }
            }
        }
    };

    private PhotoDialog photoDialog;
    private List<LocalMedia> selectList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_enter_vip);
        setStatusBarImmerse();
        // Resets the countdown and the uploaded avatar URL, so submit is refused until an upload
        // succeeds.
        seconds = 0;
        avatar = "";
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Fills tv_desc only when the returned equity text is non-empty and the activity is still
        // alive; otherwise the layout's own text stays.
        VipCheckUtils.getVipInfo(new VipCheckUtils.ICallBack() {
            @Override
            public void onCallBack(VipInfoTxzBean.DataBean data) {
                if (isAlive()) {
                    String vipEquity = data.getVipEquity();
                    if (!TextUtils.isEmpty(vipEquity)) {
                        if (tv_desc != null) {
                            tv_desc.setText(vipEquity + "");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setListener() {
        // All four views route to onClick below, with the activity as the listener.
        ifv_avatar.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ifv_avatar:
                // A new dialog is built on each tap, and this activity receives its callbacks.
                // photo and cream dismiss it through this field, so it must be set before either
                // runs.
                photoDialog = new PhotoDialog(this, R.style.dialog, this);
                photoDialog.show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                // While a countdown is running, seconds is above zero and taps are ignored without
                // any message.
                if (seconds == 0) {
                    String phone = et_phone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showToast("请输入手机号");
                        return;
                    }
                    // Requires exactly 11 characters that PhoneNumberUtils accepts as a global
                    // number, so a 10-digit entry is rejected here.
                    if (!PhoneNumberUtils.isGlobalPhoneNumber(phone) ||
                            phone.length() != 11) {
                        ToastUtil.showToast("请输入正确的手机号");
                        return;
                    }
                    // Drops any pending tick before requesting, so a restart on success does not
                    // leave two tick chains running at once.
                    mHandler.removeMessages(0);
                    sendAuthCode4ApplyVipInfo(phone);
                }
                break;
            case R.id.tv_submit:
                String nikeName = et_nikename.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String verifyCode = et_verity_number.getText().toString().trim();
                // avatar holds the server URL from newUpload, not a local path, so the check
                // passes only after an upload has succeeded.
                if (TextUtils.isEmpty(avatar)) {
                    ToastUtil.showToast("请选择头像");
                    return;
                }
                if (TextUtils.isEmpty(nikeName)) {
                    ToastUtil.showToast("请输入昵称");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (!PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.showToast("请填写短信验证码");
                    return;
                }
                applyVipInfo(nikeName, phone, verifyCode);
                break;
        }
    }

    //发送成为会员的验证码
    private void sendAuthCode4ApplyVipInfo(String phone) {
        // The request carries the stored token, the phone and a fixed fromType value.
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("token", TokenUtils.getToken());
        mapParam.put("phone", phone);
        mapParam.put("fromType", "TANXINZHU");
        Api.getApiService()
                .sendAuthCode4ApplyVipInfo(mapParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<BaseHttpBean>(mActivity) {
                    @Override
                    public void onSuccess(BaseHttpBean data) {
                        if (UiLiveUtils.isUiLive(EnterVipActivity.this.mActivity)) {
                            if (data != null) {
                                // Only code 200 starts the 120-second lock. Any other code, or a
                                // null body, leaves seconds at 0 so the user can retry at once.
                                if (data.getCode() == 200) {
                                    seconds = 120;
                                    // The first tick fires one second later and changes the label
                                    // to "119s".
                                    mHandler.sendEmptyMessageDelayed(0, 1000);
                                    ToastUtil.showToast("验证吗获取成功，请注意查收");
                                } else {
                                    ToastUtil.showToast("获取手机验证码失败");
                                }
                            } else {
                                ToastUtil.showToast("获取手机验证码失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // The failure toast is shown without the liveness check that onSuccess
                        // applies.
                        ToastUtil.showToast("获取手机验证码失败");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    private String avatar;

    //申请入会信息
    private void applyVipInfo(String nikeName, String phone, String verityCode) {
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("token", TokenUtils.getToken());
        mapParam.put("nickName", nikeName);
        mapParam.put("phone", phone);
        // onClick has already required a non-empty avatar, and the ternary still sends "" rather
        // than null.
        mapParam.put("avatar", TextUtils.isEmpty(avatar) ? "" : avatar);
        mapParam.put("authCode", verityCode);
        mapParam.put("fromType", "TANXINZHU");
        Api.getApiService()
                .applyVipInfo(mapParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<BaseHttpBean>(mActivity) {
                    @Override
                    public void onSuccess(BaseHttpBean data) {
                        if (UiLiveUtils.isUiLive(EnterVipActivity.this.mActivity)) {
                            if (data != null) {
                                // On success it opens JiHuoVipActivity with false and finishes, so
                                // back does not return to this form. A non-200 reply shows the
                                // server's msg, and the + "" turns a null msg into the text
                                // "null".
                                if (data.getCode() == 200) {
                                    ToastUtil.showToast("申请成功");
                                    JiHuoVipActivity.start(EnterVipActivity.this, false);
                                    finish();
                                } else {
                                    ToastUtil.showToast(data.getMsg() + "");
                                }
                            } else {
                                ToastUtil.showToast("申请失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtil.showToast("申请失败");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void photo() {
        photoDialog.dismiss();
        // This path opens the camera, so it needs storage read and camera permissions. If either
        // is missing, a dialog explains why, and its button requests both with request code 0. The
        // method then returns without opening the picker, so the user must tap again after
        // granting.
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        int permission = ContextCompat.checkSelfPermission(this,
                PERMISSIONS_STORAGE[0]);
        int permission2 = ContextCompat.checkSelfPermission(this,
                PERMISSIONS_STORAGE[1]);
        if (permission != PackageManager.PERMISSION_GRANTED
                || permission2 != PackageManager.PERMISSION_GRANTED) {
            NormalOneButtomNewDialog normalOneButtomNewDialog = new NormalOneButtomNewDialog(this, false);
            normalOneButtomNewDialog.setData("相机功能会需要访问手机的图片文件功能和拍照功能，需要开启手机相机权限和读写权限", "去开启");
            normalOneButtomNewDialog.setCallBack(new NormalOneButtomNewDialog.ICallBack() {
                @Override
                public void callback() {
                    //申请权限
                    ActivityCompat.requestPermissions(EnterVipActivity.this, PERMISSIONS_STORAGE, 0);
                }
            });
            normalOneButtomNewDialog.showDialog();
            return;
        }
        // Captures one photo, cropped at a 1:1 starting ratio with free-style cropping allowed.
        // The result returns to onActivityResult under code 909.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .enableCrop(true)// 是否裁剪
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .freeStyleCropEnabled(true)
                .isDragFrame(true)
                .withAspectRatio(1, 1)
                .forResult(909);
    }

    @Override
    public void cream() {
        photoDialog.dismiss();
        // The gallery path checks storage read and write rather than camera, using the same
        // dialog-and-request flow with request code 0.
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int permission = ContextCompat.checkSelfPermission(this,
                PERMISSIONS_STORAGE[0]);
        int permission2 = ContextCompat.checkSelfPermission(this,
                PERMISSIONS_STORAGE[1]);
        if (permission != PackageManager.PERMISSION_GRANTED
                || permission2 != PackageManager.PERMISSION_GRANTED) {
            NormalOneButtomNewDialog normalOneButtomNewDialog = new NormalOneButtomNewDialog(this, false);
            normalOneButtomNewDialog.setData("更换头像信息需要手机存储权限以用于访问手机的图片文件", "去开启");
            normalOneButtomNewDialog.setCallBack(new NormalOneButtomNewDialog.ICallBack() {
                @Override
                public void callback() {
                    //申请权限
                    ActivityCompat.requestPermissions(EnterVipActivity.this, PERMISSIONS_STORAGE, 0);
                }
            });
            normalOneButtomNewDialog.showDialog();
            return;
        }
        // Picks exactly one gallery image (minimum and maximum both 1) with the same crop settings
        // and request code as the camera path.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .enableCrop(true)// 是否裁剪
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .freeStyleCropEnabled(true)
                .isDragFrame(true)
                .withAspectRatio(1, 1)
                .forResult(909);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and any other request code fall through with no effect.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        for (LocalMedia media : selectList) {
                            // Prefers the cropped file when cropping produced a path, else the
                            // original. Each non-null path starts its own upload.
                            String path = media.isCut() && media.getCutPath() != null
                                    ? media.getCutPath() : media.getPath();
                            if (path != null) {
                                //上传图片
                                newUpload(this, new File(path));
                            }
                        }
                    }
                    break;
            }
        }
    }

    //上传文件
    public void newUpload(Activity activity, File file) {
        // This request sends a different fromType from the other two requests, plus msgType 3.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("fromType", "XUNBAOMALL");
        paramsMap.put("msgType", 3);
        //1.构建文件
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //2.包装（必须和服务器的key保持一致）上传使用formData格式
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        Api.getApiService()
                .fileUpload(body, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<FileUplaodBean>(activity) {
                    @Override
                    public void onSuccess(FileUplaodBean data) {
                        if (EnterVipActivity.this.isAlive()) {
                            // Only code 200 replaces avatar with the returned URL and loads it
                            // into ifv_avatar. Any other code keeps the previous avatar and shows
                            // no message.
                            if (data != null && data.getCode() == 200) {
                                avatar = data.getData().getFileUrl();
                                GlideImageLoader.loadImage(EnterVipActivity.this, avatar, ifv_avatar);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // error + "" shows the text "null" when no error message is given.
                        ToastUtil.showToast(error + "");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
