/*
 * Shows and edits the signed-in user's personal settings. Each time the screen resumes, it fetches
 * the settings with the stored token and fills the labels for nickname, phone binding, real-name
 * verification, payment password and filing text, keeping the phone, ID card and true name in
 * fields for the click handlers. Taps open web pages through AgentWebActivity, open a confirm
 * dialog for sign-out, or open a camera or gallery picker for the avatar. A picked image comes
 * back under request code 909 and is uploaded as a multipart file; the returned file URL is then
 * posted as the new avatar, saved to preferences and shown. Sign-out clears the token, WebView
 * storage, cookies and the cache directory before returning to MainActivity.
 */
package com.pelvador.pt.model.personcenter.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvador.pt.R;
import com.pelvador.pt.manager.UserManager;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.home.ui.MainActivity;
import com.pelvador.pt.model.msg.bean.SuccessBean;
import com.pelvador.pt.model.personcenter.bean.FileUplaodBean;
import com.pelvador.pt.model.personcenter.bean.SettingBean;
import com.pelvador.pt.modules.order.seller.dialog.ConfirmDialog;
import com.pelvador.pt.model.personcenter.dialog.PhotoDialog;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人设置
 */

public class SettingActivity extends BaseActivity {

    /**
     * The view fields below are filled by SettingActivity_ViewBinding from the ids in their
     * annotations, so each id must exist in activity_setting or binding fails.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name_root)
    LinearLayout llNameRoot;
    @BindView(R.id.tv_bindding_phone)
    TextView tvBinddingPhone;
    @BindView(R.id.ll_phone_root)
    LinearLayout llPhoneRoot;
    @BindView(R.id.verified_state)
    TextView verifiedState;
    @BindView(R.id.ll_verified)
    LinearLayout llVerified;
    @BindView(R.id.tv_password_update)
    TextView tvPasswordUpdate;
    @BindView(R.id.ll_payment_password)
    LinearLayout llPaymentPassword;
    @BindView(R.id.tv_curent_version)
    TextView tvCurentVersion;
    @BindView(R.id.ll_item_1)
    LinearLayout llItem1;
    @BindView(R.id.ll_quit_login)
    LinearLayout llQuitLogin;
    @BindView(R.id.tv_bind_phone_state)
    TextView tvBindPhoneState;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share_image)
    ImageView shareImage;
    @BindView(R.id.sell_image)
    ImageView sellImage;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.tv_appfiling)
    TextView tv_appfiling;

    /**
     * Phone number from the last settings response; it is appended to the phone-change page query
     * and stays null until the first successful response.
     */
    private String phone;
    /**
     * ID card and true name from the last response; onClick passes both to the verified page only
     * when both are non-empty.
     */
    private String identCard;
    private String trueName;
    /**
     * Payment-password status copied from the response, where 0 is shown as not set and any other
     * value as set.
     */
    private int zhifuStatus;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before title and rlTitleBar are touched below, since those fields
        // point at views inside it.
        setContentView(R.layout.activity_setting);
        setStatusTextDark();
        title.setText("个人设置");
        setHasBar(rlTitleBar);
    }

    /**
     * Launches the screen with no extras, because all displayed data is fetched in onResume.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context,SettingActivity.class));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The version text comes from a fixed literal rather than package info, so it has to be
        // edited by hand when the app version changes.
        tvCurentVersion.setText("1.0.9");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the settings on every resume, including return from the web pages and pickers
        // opened by onClick, so the labels and the cached phone, ID card and name reflect changes
        // made there.
        getLogin();
    }

    /**
     * Each listed id is wired to this method by SettingActivity_ViewBinding, and the switch picks
     * the action by the clicked view's id.
     */
    @OnClick({R.id.iv_back,R.id.iv_head, R.id.ll_name_root, R.id.ll_phone_root, R.id.ll_verified, R.id.ll_payment_password,
            R.id.ll_quit_login, R.id.ll_yhxy})
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_yhxy:
                AgentWebActivity.loadUrlAddToken("http://www.shop-host.example/zl/index.html#/help2");
                break;
            case R.id.ll_quit_login:
                // Sign-out is not immediate: only the dialog's confirm callback reaches signOut,
                // and it dismisses the dialog first.
                final ConfirmDialog confirmDialog1 = new ConfirmDialog(SettingActivity.this, R.style.dialog);
                confirmDialog1.setOnClick(new ConfirmDialog.onClick() {
                    @Override
                    public void onConfirmClick() {
                        confirmDialog1.dismiss();
                        signOut();
                    }
                });
                confirmDialog1.show();
                break;
            case R.id.iv_head:
                // Both picker paths use request code 909, which onActivityResult matches to start
                // the avatar upload; the dialog is dismissed after the picker is launched.
                final PhotoDialog photoDialog = new PhotoDialog(this, R.style.dialog);
                photoDialog.setSetOnClick(new PhotoDialog.SetOnClick() {
                    @Override
                    public void photo() {
                        // Camera capture is followed by a 1:1 crop with a circular dimmed overlay
                        // and a draggable frame, matching the round avatar display.
                        PictureSelector.create(SettingActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .circleDimmedLayer(true)// 是否圆形裁剪
                                .showCropFrame(false)// 是否显示裁剪矩形边框
                                .showCropGrid(false)// 是否显示裁剪矩形网格
                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                .isDragFrame(true)
                                .withAspectRatio(1, 1)// X,Y 比例
                                .forResult(909);
                        photoDialog.dismiss();
                    }

                    @Override
                    public void cream() {
                        // The gallery pick is limited to exactly one image (min and max 1) and
                        // uses the same square crop settings as the camera path.
                        PictureSelector.create(SettingActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .circleDimmedLayer(true)// 是否圆形裁剪
                                .showCropFrame(false)// 是否显示裁剪矩形边框
                                .showCropGrid(false)// 是否显示裁剪矩形网格
                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                .isDragFrame(true)
                                .withAspectRatio(1, 1)// X,Y 比例
                                .forResult(909);
                        photoDialog.dismiss();
                    }
                });
                photoDialog.show();
                break;
            case R.id.ll_payment_password:
                AgentWebActivity.loadUrlAddToken("http://www.shop-host.example/login.gsp?method=zhifuRedirect&type=zhifuconfig");


                break;
            case R.id.ll_phone_root:

                //进入更换手机号界面
                AgentWebActivity.loadUrlAddToken("http://www.shop-host.example/zl/index.html#/shopsetphone?phone=" + phone );
                break;
            case R.id.ll_verified:
                // The page is chosen by whether both identity fields from the last response are
                // non-empty. For example, identCard set but trueName empty opens the bare
                // verification page, while both set pass them as identCard and trueName query
                // parameters.
                if(!TextUtils.isEmpty(identCard)&!TextUtils.isEmpty(trueName)) {
                    //跳转到已认证界面
                    AgentWebActivity.loadUrlAddToken("http://www.shop-host.example/zl/index.html#/shopsetid?identCard="+identCard+"&trueName="+trueName);
                }else {
                    //跳转到认证界面
                    AgentWebActivity.loadUrlAddToken("http://www.shop-host.example/zl/index.html#/shopsetid");
                }
                break;
        }
    }

    /**
     * Order matters: the token is cleared and web data wiped before MainActivity is started, so
     * the next screen and any web page begin without the old session's token, cookies or storage.
     */
    public void signOut() {
        UserManager.clearToken();
        clearWebView();
        Intent intent1 = new Intent(this, MainActivity.class);
        intent1.putExtra("changeTab", 0);
        intent1.putExtra("needChange", true);
        // FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing MainActivity in the
        // task, this screen included, instead of stacking a new copy on top.
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent1);
    }

    /**
     * Posts the token plus fixed flags and a fromType value to the settings endpoint on the io
     * scheduler and delivers the result on the main thread, since the callback writes to views.
     */
    private void getLogin() {
        String token = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("isApp", true);
        map.put("isPhone", true);

        map.put("fromType", "tanxinzhu");
        Api.getApiService().getSetting(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<SettingBean>(this) {
                    @Override
                    public void onSuccess(final SettingBean bean) {
                        // Drops the response if the activity is no longer alive, so a late reply
                        // does not write into a finished screen; a code other than 200 or a null
                        // data block leaves the labels as they were.
                        if (SettingActivity.this.isAlive()) {
                            if (bean != null && bean.getCode() == 200) {
                                SettingBean.DataBean dataBean = bean.getData();
                                if (dataBean != null) {

                                    String appFiling = dataBean.getAppFiling();
                                    // A null filing text becomes an empty string, while an empty
                                    // nickname below keeps whatever name was shown before.
                                    tv_appfiling.setText(appFiling == null ? "" : appFiling);
                                    if (!TextUtils.isEmpty(dataBean.getNickName())) {
                                        tvName.setText(dataBean.getNickName());
                                    }

                                    // Any non-empty phone counts as bound, but the raw value is
                                    // stored in phone even when it is empty or null.
                                    if (!TextUtils.isEmpty(dataBean.getPhone())) {
                                        tvBindPhoneState.setText("已绑定");
                                    } else {
                                        tvBindPhoneState.setText("未绑定");
                                    }
                                    phone = dataBean.getPhone();
                                    //认证状态
                                    if (dataBean.getShiming() == 0) {
                                        verifiedState.setText("未认证");
                                    } else {
                                        verifiedState.setText("已认证");
                                    }
                                    //支付状态
                                    if (dataBean.getZhifuStatus() == 0) {
                                        tvPasswordUpdate.setText("未设置");
                                    } else {
                                        tvPasswordUpdate.setText("已设置");
                                    }
                                    zhifuStatus = dataBean.getZhifuStatus();
                                    identCard = dataBean.getIdentCard();
                                    trueName = dataBean.getTrueName();
                                    // The avatar is reloaded on every refresh, so a URL saved by
                                    // uploadAvatar also shows after the next resume.
                                    GlideImageLoader.displayRoundImage(SettingActivity.this, dataBean.getAvatar(), ivHead);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures only show a toast with the message; the labels keep their
                        // previous values.
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    /**
     * Result list from the latest picker return, replaced on each 909 result.
     */
    private List<LocalMedia> selectList;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a result code other than RESULT_OK and are ignored, as are
        // request codes other than 909.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909://头像上传
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each picked item with a path starts its own upload; both pickers are set to
                    // one image, so this loop is expected to see a single item.
                    if (selectList != null && selectList.size() > 0) {
                        for (LocalMedia media : selectList) {
                            if (media.getPath() != null) {
                                newUpload(SettingActivity.this, new File(media.getPath()));
                            }

                        }
                    }
                    break;
            }
        }
    }


    /**
     * This is the first of two requests for an avatar change: it uploads the file as a multipart
     * part named file under its own file name, and on code 200 it hands the returned file URL to
     * uploadAvatar. Errors go to showError, which skips empty messages.
     */
    public void newUpload(final Activity lifeCycleEvent, File mFile) {
        Map<String, Object> map = new HashMap<>();
        map.put("fromType", "XUNBAOMALL");
        map.put("msgType", 3);
        // The whole file is sent with media type multipart/form-data, and the map travels beside
        // it as separate parameters.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), mFile);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", mFile.getName(), requestFile);
        Api.getApiService().fileUpload(body, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<FileUplaodBean>(lifeCycleEvent) {
                    @Override
                    public void onSuccess(FileUplaodBean bean) {
                        // A dead activity, a null bean or a non-200 code all end in showError,
                        // with the server message when a bean exists.
                        if (SettingActivity.this.isAlive() && bean != null && bean.getCode() == 200) {
                            uploadAvatar(bean.getData().getFileUrl());
                        } else {
                            SettingActivity.this.showError(bean != null ? bean.getMsg() : null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        SettingActivity.this.showError(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }



    /**
     * This is the second request: it stores fileUrl as the profile avatar, using the same token
     * and flags as getLogin. Only after a 200 reply is the URL written to preferences and drawn,
     * so a rejected change leaves the old avatar in place.
     */
    private void uploadAvatar(final String fileUrl) {
        String token = TokenUtils.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("isApp", true);
        map.put("isPhone", true);
        map.put("fromType", "tanxinzhu");
        map.put("avatar", fileUrl);
        Api.getApiService().uploadAvatar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<SuccessBean>(this) {
                    @Override
                    public void onSuccess(final SuccessBean bean) {
                        if (SettingActivity.this.isAlive()) {
                            if (bean != null && bean.getCode() == 200) {
                                // Keeps the new URL under user_avatar in the named preference
                                // file, so code reading that key later gets the new avatar without
                                // a fetch.
                                SpUtils.put(SettingActivity.this, "com.xunbao.txzlink_prefs", "user_avatar", fileUrl);
                                GlideImageLoader.displayRoundImage(SettingActivity.this, fileUrl, ivHead);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Empty or null messages are dropped, so a failed upload with no server message shows nothing.
     */
    private void showError(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtil.showToast(msg);
    }

    /**
     * 清除WebView缓存
     */
    private void clearWebView() {
        // Deletes all Web Storage data that WebViews in this app keep for their origins.
        WebStorage.getInstance().deleteAllData();
        /*删除webview 缓存数据*/

        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();


        // From API 21 the cookie removal is persisted with flush; older releases need
        // CookieSyncManager.sync, which is why createInstance runs first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }


        // Deletes the WebView database files by name; any exception is only printed, so sign-out
        // continues.
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        clearWebViewCache();

    }

    /**
     * 清除WebView缓存
     */
    public void clearWebViewCache() {
        //删除应用缓存目录
        deleteFile(getApplicationContext().getCacheDir().getAbsoluteFile());
    }


    /**
     * 递归删除 文件/文件夹
     *
     */
    public void deleteFile(File file) {
        Log.i("TAG", "delete file path=" + file.getAbsolutePath());

        // Recursion empties a directory before the final delete removes it, since File.delete
        // fails on a non-empty directory. For example, cache holding a/b.txt deletes b.txt, then
        // a, then cache itself. The delete results are ignored, and for a plain file the final
        // delete simply runs a second time.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        } else {
            Log.e("TAG", "delete file no exists " + file.getAbsolutePath());
        }
    }
}
