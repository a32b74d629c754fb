/*
 * Collects a role level, a role nickname and grouped images for a listing, then posts them
 * together with the listing fields passed in from the previous screen. On creation it reads the
 * RequestTxBean extra and starts two requests: getBZJ fills the price label and shopPrice, and
 * requestPzlist loads the image groups and builds the list adapter. Tapping a group's upload
 * button stores that row's index, checks storage permissions and opens a picture picker.
 * onActivityResult passes the chosen pictures to upLoadFile, which recompresses them into
 * multipart parts, and upLoadFiles appends the returned URLs to that row's image list. Submit
 * validates the form, copies each group's name and URLs into imgList and sends one combined map;
 * on success it posts an event, opens the payment page and finishes.
 */
package com.pelvador.pt.model.zhjs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.chat.bean.UpFriendCircleBean;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.model.zhjs.adapter.SelectImageAdapter;
import com.pelvador.pt.model.zhjs.adapter.UploadPGImg2Adapter;
import com.pelvador.pt.model.zhjs.bean.BZJBean;
import com.pelvador.pt.model.zhjs.bean.ImgBean;
import com.pelvador.pt.model.zhjs.bean.RequestTxBean;
import com.pelvador.pt.model.zhjs.bean.SubmitBean;
import com.pelvador.pt.model.zhjs.bean.TxBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.BitmapUtil;
import com.pelvador.pt.utils.MonkeyUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * submit reads image URLs through imgTypeList, while upLoadFiles writes them through the adapter's
 * getData(). Both are set from the same list in requestPzlist and initAdapter.
 */
public class Information3Activity extends BaseActivity {

    /**
     * The view fields below are assigned by Information3Activity_ViewBinding and set back to null
     * by its unbind, so they are only usable between those two calls.
     */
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
    @BindView(R.id.character_level_xing)
    TextView characterLevelXing;
    @BindView(R.id.character_level_text)
    TextView characterLevelText;
    @BindView(R.id.character_level_edit)
    EditText characterLevelEdit;
    @BindView(R.id.character_level_relayout)
    RelativeLayout characterLevelRelayout;
    @BindView(R.id.character_nickname_xing)
    TextView characterNicknameXing;
    @BindView(R.id.character_nickname_text)
    TextView characterNicknameText;
    @BindView(R.id.character_nickname_edit)
    EditText characterNicknameEdit;
    @BindView(R.id.character_nickname_relayout)
    RelativeLayout characterNicknameRelayout;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.checkbox_tongyi)
    CheckBox checkbox_tongyi;
    @BindView(R.id.protocol_text)
    TextView protocolText;
    @BindView(R.id.submit)
    TextView submit;
    private SelectImageAdapter mSelectImageAdapter;

    /**
     * Read from the intent in initView. requestPzlist and submit dereference it without a null
     * check, so the starting screen must supply it.
     */
    private RequestTxBean jsonData;

    /**
     * Empty until getBZJ succeeds. It is then passed to the payment page when a submit succeeds.
     */
    private String shopPrice = "";

    private PopupWindow pop;
    //判断是否同意
    private boolean isTongYi;

    /**
     * Null until requestPzlist succeeds. While it is null, submit skips the image grouping and the
     * check that at least one image exists.
     */
    private List<TxBean.DataBean.ImgTypeListBean> imgTypeList;

    /**
     * Rebuilt on each submit from imgTypeList. Each entry pairs a group name with its URL list,
     * and the whole list is sent as JSON in the imgList parameter.
     */
    private List<ImgBean> imgList;

    /**
     * 上传逻辑相关的邏輯
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Used as the EasyPermissions request code. The picker itself uses request code 188.
     */
    private static final int SELECT_PHOTO = 0X6001;
    /**
     * Index into the adapter data, set when a row's upload button is tapped. Each upload reads it
     * when it starts, and its result is appended to that row.
     */
    private int currentUpPosition;
    /**
     * Stays null until the image groups load; upLoadFiles checks for null before using it.
     */
    private UploadPGImg2Adapter uploadPGImg2Adapter;

    private MultipartBody.Builder builder;

    /**
     * Stores jsonData under the key "jsonData". initView reads it back with getSerializableExtra,
     * so both sides must use the same key.
     */
    public static void start(Activity context, RequestTxBean jsonData){
        Intent intent = new Intent(context,Information3Activity.class);
        intent.putExtra("jsonData",jsonData);
        context.startActivity(intent);
    }

    /**
     * jsonData must be read before requestPzlist runs, because that method dereferences it. The
     * two requests run concurrently, and neither depends on the other's result.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_information3);
        setStatusTextColorBlack();
        title.setText("填写信息");
        jsonData = (RequestTxBean) getIntent().getSerializableExtra("jsonData");
        //得到保证金
        getBZJ();
        //得到图片模板
        requestPzlist();

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Submit checks, in order: the agreement checkbox, the role level, the nickname, and then,
     * only if the image groups are loaded, that at least one group has an image. For example, with
     * groups holding 0 and 2 URLs, isCan becomes true at the second group and submit proceeds. If
     * every group is empty, it stops with a toast.
     */
    @OnClick({R.id.iv_back, R.id.submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit:
                // Re-read from the checkbox on every tap, so unticking the box after an earlier
                // tap blocks the submit again.
                isTongYi = checkbox_tongyi.isChecked();
                if (!isTongYi){
                    ToastUtil.showToast("请仔细阅读用户协议并勾选");
                    return;
                }
                if (characterLevelEdit.getText().length() > 0){
                    if (characterNicknameEdit.getText().length() > 0){
                        if (imgTypeList != null){
                            imgList = new ArrayList<>();
                            boolean isCan = false;
                            for (int i = 0; i < imgTypeList.size(); i++) {
                                ImgBean imgBean = new ImgBean();
                                imgBean.setName(imgTypeList.get(i).getName());
                                imgBean.setList(imgTypeList.get(i).getImageList());
                                imgList.add(imgBean);
                               // initAdapter gave every group an empty list, so getImageList() is
                               // non-null here.
                               if (imgTypeList.get(i).getImageList().size() > 0){
                                   isCan = true;
                               }
                            }
                            if (!isCan){
                                ToastUtil.showToast("请上传图片");
                                return;
                            }
                            Log.e("imglist---->",new Gson().toJson(imgTypeList));
                        }
                        submit();
                    }else {
                        ToastUtil.showToast("请输入角色昵称");
                    }
                }else {
                    ToastUtil.showToast("请输入角色等级");
                }
                break;
        }
    }

    /**
     * Builds the form map from three sources: fixed defaults, fields copied from jsonData, and the
     * two EditText values, plus imgList as JSON. The real-name fields are added only when
     * getTxIdCard() is 1. modifyRealNameTime is added only when isCheckbox() is true, after
     * DateUtils converts the stored date string to a long.
     */
    public void submit() {
        // Defaults to an empty string when no token is stored. getBZJ and requestPzlist repeat the
        // same lookup.
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map map = new HashMap();
        map.put("kucunNum", "1");
        map.put("startHour", "0");
        map.put("endHour", "24");
        map.put("tradeType", "1");
        map.put("oneKeyPostService", "0");
        map.put("topService", "0");
        map.put("homePageTopService", "0");
        map.put("yajin", "0");
        map.put("topTimePeriods", "");
        map.put("homePageTopAnnounce", "");
        map.put("account", "");
        map.put("password", "");
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("aid", jsonData.getAid());
        map.put("isAPP", true);
        map.put("imgUploadType", 1);
        map.put("price", jsonData.getRbPrice());
        map.put("name", jsonData.getRbTitle());
        map.put("desc", jsonData.getRbDesc());
        map.put("otherInfo_phone", jsonData.getOtherInfo_phone());
        map.put("otherInfo_qq", jsonData.getOtherInfo_qq());
        map.put("postPeriod", jsonData.getPostPeriod());
        // When getRbPros() is null, the props key is left out of the map instead of being sent as
        // null.
        if (jsonData.getRbPros() != null) {
            map.put("props", jsonData.getRbPros());
        }
        map.put("postType", jsonData.getPostType());
        map.put("account_from_type",jsonData.getAccountFromType());
        map.put("accountbinding", jsonData.getAccountbinding());
        map.put("preventAddiction", jsonData.getPreventAddiction());
        map.put("roleLevel", characterLevelEdit.getText().toString());
        map.put("roleName", characterNicknameEdit.getText().toString());
        map.put("changeBindStartHour",jsonData.getXzStartTime());
        map.put("changeBindEndHour",jsonData.getXzEndTime());
        map.put("imgList",new Gson().toJson(imgList));
        if (jsonData.getTxIdCard() == 1) {
            map.put("realName", jsonData.getRealName());
            map.put("idCard", jsonData.getIdCardNum());

            if (jsonData.isCheckbox()) {
                long time = DateUtils.getLongTimeFromYMD(jsonData.getModifyRealNameTime());
                map.put("modifyRealName", 1);
                map.put("modifyRealNameTime", time);
            } else {
                map.put("modifyRealName", 0);
            }
        }
        // The request runs on the io scheduler and its callbacks run on the main thread, so
        // onSuccess can touch views and call finish().
        Api.getApiService().commentInformationV2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<SubmitBean>(this) {
                    @Override
                    public void onSuccess(SubmitBean submitBean) {
                        // Ignores responses that arrive after the activity has gone.
                        if (isAlive()) {
                            if (submitBean != null) {
                                if (submitBean.getCode() == 200) {
                                    ToastUtil.showToast("寄售成功");
                                    // Screens observing this LiveEventBus key are notified before
                                    // this activity finishes.
                                    LiveEventBus.get("寄售").post("寄售成功");
                                    AgentWebActivity.loadUrlAddTokenXBpay(submitBean.getData().getPayBzjUrl(),"保证金",shopPrice,true);
                                    finish();
                                } else {
                                    // Non-200 codes go through onFailure, so the server's message
                                    // is shown as a toast.
                                    onFailure(submitBean.getMsg());
                                }
                            } else {
                                onFailure("寄售失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Failures and non-200 codes are ignored, which leaves the label as it was and shopPrice
     * empty.
     */
    public void getBZJ() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map map = new HashMap();
        map.put("isAPP", true);
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        Api.getApiService().getBZJ(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BZJBean>(this) {
                    @Override
                    public void onSuccess(BZJBean bzjBean) {
                        if (isAlive()) {
                            if (bzjBean != null) {
                                if (bzjBean.getCode() == 200) {
                                    // The server value is divided by 100.0 before formatting; for
                                    // example, 5000 becomes 50.0. shopPrice and the label share
                                    // that value, and only the label adds the currency sign and
                                    // unit.
                                    shopPrice = "" + MonkeyUtils.format(bzjBean.getData()/100.0);
                                    tvPrice.setText("￥"+ MonkeyUtils.format(bzjBean.getData()/100.0)+"元");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Requests the image groups for this listing's category, using aid, topGroup, secondGroup and
     * typeId from jsonData, with the method postExtV2. aid is turned into a string by
     * concatenation with an empty string.
     */
    public void requestPzlist() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map map = new HashMap();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("method", "postExtV2");
        map.put("aid", jsonData.getAid() + "");
        map.put("topGroup", jsonData.getTopGroup());
        map.put("secondGroup", jsonData.getSecondGroup());
        map.put("typeId", jsonData.getTypeId());
        Api.getApiService().getJspz(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<TxBean>(this) {
                    @Override
                    public void onSuccess(TxBean txBean) {
                        if (isAlive()) {
                            if (txBean != null) {
                                if (txBean.getCode() == 200) {
                                    if (txBean.getData() != null) {
                                        TxBean.DataBean data = txBean.getData();
                                        // The field and the new adapter receive the same list,
                                        // which submit later walks.
                                        imgTypeList = data.getImgTypeList();
                                        initAdapter(imgTypeList);
                                    }
                                } else {
                                    ToastUtil.showToast("加载失败");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Replaces every group's image list with a new empty list, then hands the list to a freshly
     * created adapter, so URLs from an earlier response are dropped. Nested scrolling is turned
     * off so the list scrolls together with its parent.
     */
    private void initAdapter(List<TxBean.DataBean.ImgTypeListBean> imgTypeList) {
        for (int i = 0; i < imgTypeList.size(); i++) {
            List<String> imgList = new ArrayList<>();
            imgTypeList.get(i).setImageList(imgList);
        }
        uploadPGImg2Adapter = new UploadPGImg2Adapter();
        recycle.setNestedScrollingEnabled(false);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(uploadPGImg2Adapter);
        uploadPGImg2Adapter.setNewData(imgTypeList);
        uploadPGImg2Adapter.setCallBack(new UploadPGImg2Adapter.CallBack() {
            @Override
            public void upImgCallBack(int position, int maxCount) {
                // The index is stored even when permission is missing and the picker does not
                // open. The next tap overwrites it.
                currentUpPosition = position;
                String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                String tips = "此功能需要读写手机存储权限";
                // requestPermission returns false while it is asking for permission, so the picker
                // opens only if both permissions are already granted.
                if (requestPermission(perms, tips, SELECT_PHOTO)) {
                    // Cleared before each pick because onActivityResult appends to it. Without the
                    // clear, pictures from an earlier pick would be uploaded again.
                    selectList.clear();
                    MyApplication.getService().execute(new Runnable() {
                        @Override
                        public void run() {
                            // The picker is limited to maxCount images from the adapter and needs
                            // at least one. Request code 188 is the one that onActivityResult
                            // matches.
                            PictureSelector.create(Information3Activity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(maxCount)
                                    .minSelectNum(1)
                                    .forResult(188);
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns true when every permission is already held. Otherwise it starts the system request,
     * showing tips, and returns false.
     */
    private boolean requestPermission(String[] perms, String tips, int code) {
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, tips, code, perms);
            return false;
        }
        return true;
    }


    /**
     * Only successful results with code 188 are handled. An empty selection starts no upload, and
     * type 3 is passed unchanged to the upload endpoint.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    //选择图片返回
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list.size() > 0) {
                        selectList.addAll(list);
                        upLoadFile(3);
                    }
                    break;
            }
        }
    }

    /**
     * 上传图片组合图片
     */
    public void upLoadFile(int type) {
        // This local builder is created fresh on each call, so parts never carry over between
        // uploads.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (LocalMedia localMedia : selectList) {
            File imgFile;
            // The compressed path is preferred. The bitmap is recompressed before upload, on the
            // calling thread; a compressed copy is overwritten, an original is saved to the cache.
            if (localMedia.isCompressed()) {
                Bitmap bitmap2 = BitmapUtil.compressImage(localMedia.getCompressPath());
                BitmapUtil.saveBitmap(bitmap2, localMedia.getCompressPath());
                imgFile = new File(localMedia.getCompressPath());

            } else {
                Bitmap bitmap2 = BitmapUtil.compressImage(localMedia.getPath());
                File source = new File(localMedia.getPath());
                // Cache names are prefixed with the picture's index in selectList so that pictures
                // sharing a name do not overwrite each other. For example, two picks both named
                // a.jpg become 0_a.jpg and 1_a.jpg.
                imgFile = new File(getCacheDir(), selectList.indexOf(localMedia) + "_" + source.getName());
                BitmapUtil.saveBitmap(bitmap2, imgFile.getPath());
            }
            // Every file is added under the same part name, "files". The parts are then pulled
            // from the built body and sent as a list.
            RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
            builder.addFormDataPart("files", imgFile.getName(), photo);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        upLoadFiles(parts, type);

    }

    /**
     * 上传图片
     */
    public void upLoadFiles(List<MultipartBody.Part> parts, int type) {
        // Copied into a final local so the callback can use it after this method returns.
        final int upPosition = currentUpPosition;
        Api.getApiService().requestUploadFrientCircle(parts, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new ApiCallbackWithProgress<BaseHttpBean<List<UpFriendCircleBean>>>(this) {
                    @Override
                    public void onSuccess(BaseHttpBean<List<UpFriendCircleBean>> result) {
                        if (isAlive()) {
                            if (result.getCode() == 200) {
                                List<UpFriendCircleBean> str = result.getData();
                                if (uploadPGImg2Adapter != null) {
                                    List<TxBean.DataBean.ImgTypeListBean> lists = uploadPGImg2Adapter.getData();
                                    // Drops the result if the adapter now has fewer rows than the
                                    // stored index; for example, index 3 with 2 rows.
                                    if (lists.size() > upPosition) {
                                        List<String> listimg = lists.get(upPosition).getImageList();
                                        if (str != null) {
                                            if (str.size() > 0) {
                                                for (int i = 0; i < str.size(); i++) {
                                                    UpFriendCircleBean item = str.get(i);
                                                    if (item != null) {
                                                        // Null items are skipped. URLs are appended in the
                                                        // server's order after any URLs the row already has.
                                                        listimg.add(item.getFileUrl());
                                                    }
                                                }
                                            }

                                        }
                                        // Refreshes the whole list instead of one row.
                                        uploadPGImg2Adapter.notifyDataSetChanged();
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (isAlive()) {
                            // Shows a fixed message and ignores the server's msg.
                            ToastUtil.showToast("上传图片失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
