/*
 * Shows a screen for reporting another user, identified by the id, avatar and name passed in as
 * intent extras, and sends the report to the server. The user toggles any of six tag rows and
 * writes text whose length is shown against 200. The user can also add images through a grid
 * adapter that shares the selectList field. On submit, the listed images are first uploaded as
 * multipart parts, and the file URLs the server returns are then sent by submitData together with
 * the checked tags, the trimmed text and a stored token. A successful report sets submitSuccess
 * and swaps the form for a done view, after which the same button closes the screen.
 */
package com.pelvador.pt.model.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.chat.adapter.PostDynamicImageAdapter;
import com.pelvador.pt.model.chat.bean.UpFriendCircleBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.BaseResponse;
import com.pelvador.pt.net.RxSchedulers;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GlideImageLoader;
import com.pelvador.pt.utils.LogUtis;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.FullyGridLayoutManager;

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

/**
 * 举报用户
 **/

public class JuBaoActivity extends BaseActivity {

    /**
     * Id of the user being reported. It is read from the "userId" extra, defaults to 0 when that
     * extra is absent, and is sent as reportUserId.
     */
    private int userId;
    private String userAvatar;
    private String userName;
    /**
     * Works in parallel with selectTags by index: selectStates[i] being true means tag i is
     * checked. The six rows toggle it in onClick and submitData reads it, so both arrays must keep
     * the same length of six.
     */
    private boolean[ ] selectStates = { false,false,false,false,false,false};
    /**
     * Labels sent as-is inside the JSON tags field. Their order matches rows ll_1 to ll_6.
     */
    private String[ ] selectTags = { "色情低俗","广告骚扰","虚假欺骗","侵权","违禁内容","其他"};

    /**
     * Fills the three extras that initView reads, so the keys here must match the ones used there.
     */
    public static void startActivity(Context context,int userId, String userAvatar, String userName) {
        Intent intent = new Intent(context, JuBaoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userAvatar", userAvatar);
        intent.putExtra("userName", userName);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;//返回按钮；

    @BindView(R.id.title)
    TextView title;//标题

    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title_bar;//标题栏容器

    @BindView(R.id.civ_user_avatar)
    ImageView civ_user_avatar;//用户头像

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;//用户昵称

    @BindView(R.id.ll_1)
    LinearLayout ll_1;//举报标签1

    @BindView(R.id.ll_2)
    LinearLayout ll_2;//举报标签2

    @BindView(R.id.ll_3)
    LinearLayout ll_3;//举报标签3

    @BindView(R.id.ll_4)
    LinearLayout ll_4;//举报标签4

    @BindView(R.id.ll_5)
    LinearLayout ll_5;//举报标签5

    @BindView(R.id.ll_6)
    LinearLayout ll_6;//举报标签6

    @BindView(R.id.iv_select_1)
    ImageView iv_select_1;//选择

    @BindView(R.id.iv_select_2)
    ImageView iv_select_2;//选择

    @BindView(R.id.iv_select_3)
    ImageView iv_select_3;//选择

    @BindView(R.id.iv_select_4)
    ImageView iv_select_4;//选择

    @BindView(R.id.iv_select_5)
    ImageView iv_select_5;//选择

    @BindView(R.id.iv_select_6)
    ImageView iv_select_6;//选择

    @BindView(R.id.et_content)
    EditText et_content;//输入内容框

    @BindView(R.id.tv_content_num)
    TextView tv_content_num;//内容数目


    @BindView(R.id.tv_submit)
    TextView tv_submit;//提交

    @BindView(R.id.ll_jubao_view)
    NestedScrollView ll_jubao_view;//举报容器

    @BindView(R.id.ll_wangcheng_view)
    LinearLayout ll_wangcheng_view;//完成容器

    @BindView(R.id.recycler_img)
    RecyclerView recycler_img;//内容添加图片

    private PopupWindow pop;
    private PostDynamicImageAdapter adapter;
    /**
     * Caps both the gallery pick count and the adapter's slot count. onActivityResult also stops
     * appending once the list reaches this size.
     */
    private int maxSelectNum = 9;//最大上传文件数量
    /**
     * Shared list of picked media. The adapter is given this same list, onActivityResult appends
     * to it, and the submit branch builds the upload parts from it.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();
    /**
     * Set only by submitSuccess(). Once it is true, the submit button finishes the activity
     * instead of sending the report again.
     */
    private boolean submitSuccess =false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_jubao);//设置界面xml

        setStatusBarImmerse();//设置和状态栏融为一体
        // Missing extras leave userId at 0 and userAvatar and userName as null.
        userId = getIntent().getIntExtra("userId",0);
        userAvatar = getIntent().getStringExtra("userAvatar");
        userName = getIntent().getStringExtra("userName");

        setHasBar(rl_title_bar);//设置用户停靠到了状态栏
        title.setText("举报详情");//标题


        tv_user_name.setText(userName);
        GlideImageLoader.displayRoundImage(this,userAvatar,civ_user_avatar);
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(this);
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        ll_5.setOnClickListener(this);
        ll_6.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Shows the raw length, spaces included, so typing "hello " gives "6/200".
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.length();
                tv_content_num.setText(len+"/200");
            }
        });
        // Creates the adapter that the submit branch in onClick reads, so it must run before any
        // submit tap.
        initWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Each tag row from ll_1 to ll_6 flips its entry in selectStates and repaints its
        // checkbox: the checked drawable when true, the gray stroke when false.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_1:
                // Tapping ll_1 twice goes false, then true, then false, and ends with the stroke
                // background again.
                selectStates[0] = !selectStates[0];
                if(selectStates[0]){
                    iv_select_1.setBackgroundResource(R.drawable.yixuan_check);
                }else{
                    iv_select_1.setBackgroundResource(R.drawable.shape_stroke_999999_1);
                }

                break;
            case R.id.ll_2:
                selectStates[1] = !selectStates[1];
                if(selectStates[1]){
                    iv_select_2.setBackgroundResource(R.drawable.yixuan_check);
                }else{
                    iv_select_2.setBackgroundResource(R.drawable.shape_stroke_999999_1);
                }
                break;
            case R.id.ll_3:
                selectStates[2] = !selectStates[2];
                if(selectStates[2]){
                    iv_select_3.setBackgroundResource(R.drawable.yixuan_check);
                }else{
                    iv_select_3.setBackgroundResource(R.drawable.shape_stroke_999999_1);
                }

                break;
            case R.id.ll_4:
                selectStates[3] = !selectStates[3];
                if(selectStates[3]){
                    iv_select_4.setBackgroundResource(R.drawable.yixuan_check);
                }else{
                    iv_select_4.setBackgroundResource(R.drawable.shape_stroke_999999_1);
                }

                break;
            case R.id.ll_5:
                selectStates[4] = !selectStates[4];
                if(selectStates[4]){
                    iv_select_5.setBackgroundResource(R.drawable.yixuan_check);
                }else{
                    iv_select_5.setBackgroundResource(R.drawable.shape_stroke_999999_1);
                }

                break;
            case R.id.ll_6:
                selectStates[5] = !selectStates[5];
                if(selectStates[5]){
                    iv_select_6.setBackgroundResource(R.drawable.yixuan_check);
                }else{
                    iv_select_6.setBackgroundResource(R.drawable.shape_stroke_999999_1);
                    iv_select_6.setBackgroundResource(R.drawable.shape_stroke_999999_1);
                }
                break;
            // Before success, this branch requires non-blank text and uploads any images first.
            // After success, the same button only closes the screen.
            case R.id.tv_submit: //提交按钮
                if(!submitSuccess){
                    // Text made only of spaces counts as empty, so a report with only tags or
                    // images is rejected with a toast.
                    if( TextUtils.isEmpty(et_content.getText().toString().trim())){
                        ToastUtil.showToast("请输入举报内容");
                        return;
                    }
                    //开始上传图片
                    if(adapter.getList().size() >0){
                        // Each picked file with a non-empty path becomes one "files" part, and
                        // empty paths are skipped: three picks with one empty path yield two
                        // parts.
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia media = selectList.get(i);
                            if (TextUtils.isEmpty(media.getPath())) continue;
                            File file = new File(media.getPath());
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("files", file.getName(), fileBody);
                        }
                        // submitData does not run here. It is called later from successUpLoadFile,
                        // once the server returns the file URLs.
                        upLoadFiles(builder.build().parts());
                    }else{//没有图片则直接提交
                        // With no images, the report is sent with an empty URL list, which Gson
                        // serializes as "[]".
                        submitData(new ArrayList<>());
                    }
                }else{
                    finish();
                }


                break;
        }
    }

    /**
     * 上传举报图片
     *
     * @param partsList 图片文件
     */
    public void upLoadFiles(List<MultipartBody.Part> partsList) {
        // Uploads the parts with type argument 3. A 200 ec hands the returned items on, and any
        // other result or an error shows a failure toast. The isAlive checks stop callbacks from
        // touching a screen that has already finished.
        Api.getApiService().requestUploadFrientCircle(partsList, 3)
                .compose(RxSchedulers.<BaseHttpBean<List<UpFriendCircleBean>>>io2Main())
                .subscribeWith(new ApiCallbackWithProgress<BaseHttpBean<List<UpFriendCircleBean>>>(this, true) {
                    @Override
                    public void onSuccess(BaseHttpBean<List<UpFriendCircleBean>> baseBean) {
                        // The else belongs to the inner if, so it fires only when the activity is
                        // alive and the response is null or its ec is not 200.
                        if (isAlive())
                            if (baseBean != null && baseBean.getEc() == 200)
                                 successUpLoadFile(baseBean.getData());
                            else ToastUtil.showToast("发布失败");
                    }
                    @Override
                    public void onFailure(String msg) {
                        if (isAlive())
                            ToastUtil.showToast("发布失败");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /***
     * 上传后的文件
     *
     * @param data 返回的地址
     */
    public void successUpLoadFile(List<UpFriendCircleBean> data) {
        LogUtis.i("上传文件成功");
        List<String> imgUrls = new ArrayList<>();
        // A null or empty data list stops here, so submitData is not called and no report is sent.
        if (data != null && data.size() > 0) {
            StringBuffer s = new StringBuffer();
            for (int i = 0; i < data.size(); i++) {
                int msgType = data.get(i).getMsgType();
                String fileName = data.get(i).getFileName();
                // Only the file URL of each item is kept, in the order the server returned them,
                // and the list becomes imgUrlList.
                imgUrls.add(data.get(i).getFileUrl());
                LogUtis.i("开始发送上传文件消息");
            }
            submitData(imgUrls);

        }
    }
    private void initWidget() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler_img.setLayoutManager(manager);
        adapter = new PostDynamicImageAdapter(this);
        // The adapter holds the same selectList instance, so appends made in onActivityResult
        // appear after notifyDataSetChanged.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler_img.setAdapter(adapter);
        adapter.setmOnAddPicClickListener(new PostDynamicImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The picker is started from a task on the application's shared executor. Its
                // result comes back to onActivityResult under CHOOSE_REQUEST.
                MyApplication.service.execute(new Runnable() {
                    @Override
                    public void run() {
                        PictureSelector.create(JuBaoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .maxSelectNum(maxSelectNum)
                                .minSelectNum(1)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new PostDynamicImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The preview is chosen by mime type: 1 previews images with the whole list passed
                // for swiping, 2 plays video, 3 plays audio, and any other value does nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mimeType = media.getMimeType();
                    switch (mimeType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(JuBaoActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(JuBaoActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(JuBaoActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }

            @Override
            public void onItemDelete(int position) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, leaves selectList unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // New picks are appended to what was already chosen, not swapped in, up to
                    // maxSelectNum and skipping paths already in the list.
                    for (LocalMedia media : localMedias) {
                        // With 7 items already chosen and 4 new distinct picks, two are added and
                        // the loop stops at 9. Paths already in the list are skipped without using
                        // up a slot.
                        if (selectList.size() >= maxSelectNum) break;
                        boolean exists = false;
                        for (LocalMedia old : selectList) {
                            if (TextUtils.equals(old.getPath(), media.getPath())) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) selectList.add(media);
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }

        }
    }

    /**
     * Builds and sends the report body. It holds the checked tag labels in row order, the stored
     * token (an empty string if none is stored), a fixed source label, the reported id, the URL
     * and tag lists, and the trimmed text.
     */
    private void submitData(List<String> imgUrls) {
        //举报标签
        List<String> selectTagsNames = new ArrayList<>();
        // If rows 2 and 6 are checked, selectTagsNames becomes [selectTags[1], selectTags[5]].
        for(int i = 0; i<selectStates.length; i++){
            if(selectStates[i]){
                selectTagsNames.add(selectTags[i]);
            }
        }


        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> paramsJsonMap = new HashMap<>();
        paramsJsonMap.put("token",token);
        paramsJsonMap.put("fromType","tanxinzhu");
        paramsJsonMap.put("reportUserId",userId);
        // Both lists go into the map as JSON text strings, not as nested arrays.
        paramsJsonMap.put("imgUrlList",new Gson().toJson(imgUrls));
        paramsJsonMap.put("tags",new Gson().toJson(selectTagsNames));
        paramsJsonMap.put("content",et_content.getText().toString().trim());



        Api.getApiService()
                .reportUser(paramsJsonMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        if (isAlive()) {
                            // Only code 200 counts as success. Any other code leaves the form in
                            // place with no message.
                            if(bean != null && bean.getCode() ==200){
                                //上传成功
                                submitSuccess();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Unlike the upload path, this failure shows the server's own message and
                        // is not guarded by isAlive.
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Hides the form, shows the done view and relabels the button. Setting the flag makes the next
     * tap on tv_submit call finish().
     */
    private void submitSuccess() {
        submitSuccess =true;
        ll_jubao_view.setVisibility(View.GONE);
        ll_wangcheng_view.setVisibility(View.VISIBLE);
        tv_submit.setText("完成");
    }


}
