/*
 * Shows one topic in full, keyed by tid: it fetches the topic body, fills the header, media,
 * counters and tags, and pages its comments into a list. processLogic sets up the QuickPage pager
 * and calls getTopBodyData. Its success handler feeds setTopData, which stores the owner uid,
 * service type and counts, then reloads the comments through loadPage. The like, comment and
 * delete actions change local state only after a 200 response. Back and delete hand tid, like
 * state and like count to the caller through setResult. The first focus on the comment box runs a
 * nickname/avatar check that may open a dialog, and a picked image is uploaded with its URL passed
 * into that dialog.
 */
package com.pelvador.pt.model.dynamic.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.dialog.ShareGroupDialog;
import com.pelvador.pt.dialog.TwoButtomNewDialog;
import com.pelvador.pt.manager.UserManager;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.chat.bean.UpFriendCircleBean;
import com.pelvador.pt.model.chat.weight.MyJZVideoPlayerStandard2;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.dynamic.adapter.DynamicDetailImg1ListAdapter;
import com.pelvador.pt.model.dynamic.adapter.DynamicDetailImg2ListAdapter;
import com.pelvador.pt.model.dynamic.adapter.DynamicPinLingListAdapter;
import com.pelvador.pt.model.dynamic.bean.CheckNickNameAvatarBean;
import com.pelvador.pt.model.dynamic.bean.DynamicDetailBean;
import com.pelvador.pt.model.dynamic.bean.DynamicPinlungListBean;
import com.pelvador.pt.model.dynamic.bean.HomeTopicIndexNewList;
import com.pelvador.pt.model.dynamic.dialog.UpdateAvatarNickDialog;
import com.pelvador.pt.model.dynamic.weight.CenterAlignImageSpan;
import com.pelvador.pt.model.transbuy.bean.GameDetailBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.BaseResponse;
import com.pelvador.pt.net.RxSchedulers;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.GoHomeUtils;
import com.pelvador.pt.utils.HandleBackUtil;
import com.pelvador.pt.utils.InputUtils;
import com.pelvador.pt.utils.LogUtis;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.weight.CircleImageView;
import com.pelvador.pt.weight.LoadingTip;
import com.pelvador.pt.weight.Spanny;
import com.pelvador.pt.weight.qiuickpage.QuickPage;
import com.pelvador.pt.weight.roundimg.RoundImageView;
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

/**
 * Screen state lives in the fields below and is filled mostly by setTopData. Each request runs on
 * the io scheduler and delivers on the main thread, and the success handlers that check isAlive
 * return before touching views once the activity is gone.
 */
public class DynamicDetailActivity extends BaseActivity {

    /**
     * Holds the topic's own images when the topic is neither a video nor a goods banner.
     * setTopData picks its layout manager from the image count.
     */
    @BindView(R.id.recycleimg)
    RecyclerView recycleimg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Comment list, driven by quickPage rather than filled directly.
     */
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title_bar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.civ_avtar)
    CircleImageView civ_avtar;

    @BindView(R.id.tv_nikename)
    TextView tv_nikename;
    @BindView(R.id.tv_posttime)
    TextView tv_posttime;
    @BindView(R.id.ll_like)
    LinearLayout ll_like;
    @BindView(R.id.iv_like_state)
    ImageView iv_like_state;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_liulan_count)
    TextView tv_liulan_count;
    @BindView(R.id.tv_pinlun_count)
    TextView tv_pinlun_count;
    @BindView(R.id.tv_like_count)
    TextView tv_like_count;
    /**
     * Visible only when the topic owner's uid equals the signed-in user's id, as decided in
     * setTopData.
     */
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    /**
     * Goods image carousel, filled only for serviceType 3 topics that have at least one image URL.
     */
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_zonename)
    TextView tv_zonename;
    @BindView(R.id.card_video_view)
    CardView card_video_view;
    /**
     * Video player, set up only when setTopData finds a non-empty video URL outside the
     * serviceType 3 branch.
     */
    @BindView(R.id.jzplayerview)
    MyJZVideoPlayerStandard2 jz_view;

    @BindView(R.id.rl_kan_view)
    RelativeLayout rl_kan_view;
    /**
     * Shown by loadPage when the comment adapter holds no rows after a page is added, and hidden
     * otherwise.
     */
    @BindView(R.id.empty_view)
    LoadingTip emptyView;
    /**
     * Hidden at the start of every setTopData and shown again only when featureObj reports
     * canBargain == 1.
     */
    @BindView(R.id.iv_kangjia)
    ImageView iv_kangjia;
    @BindView(R.id.tv_kan_time)
    TextView tv_kan_time;
    @BindView(R.id.tv_kan_desc)
    TextView tv_kan_desc;
    @BindView(R.id.ifv_kan_avatar)
    ImageFilterView ifv_kan_avatar;
    @BindView(R.id.iv_touxiangk)
    ImageView iv_touxiangk;
    /**
     * Shown only when featureObj carries a non-empty clapNameStr.
     */
    @BindView(R.id.rl_clap_view)
    RelativeLayout rl_clap_view;
    @BindView(R.id.tv_clap_name)
    TextView tv_clap_name;
    @BindView(R.id.tv_tag2)
    TextView tv_tag2;
    @BindView(R.id.tv_tag4)
    TextView tv_tag4;
    @BindView(R.id.tv_tag6)
    TextView tv_tag6;

    /**
     * Pager for the comment list, built in processLogic with a page size of 10; every page request
     * goes through loadPage.
     */
    private QuickPage quickPage;
    private DynamicPinLingListAdapter dynamicPinLingListAdapter;
    /**
     * Topic id from the launching Intent, sent with each topic, comment and delete request and
     * returned in the result Intent.
     */
    private String tid;
    /**
     * Like state from the server: 0 means not liked and any other value means liked. onClick reads
     * it to pick the updateTopic argument, and it flips only after a successful update.
     */
    private int isFav = 0;
    /**
     * Local reply count, parsed from the server string and incremented after each successful
     * comment so the counter updates without refetching.
     */
    private int currentReplyNum = 0;
    /**
     * Local like count, adjusted by one after each successful like or unlike and returned to the
     * caller as favNum.
     */
    private int currentFavNum = 0;
    private int kanStateWMDY = 0;
    /**
     * Set to true once setTopData has run, and returned to the caller so it can tell whether the
     * detail was actually loaded.
     */
    private boolean haveSee = false;
    /**
     * Compared in setTopData with UserManager.getXBUserId() to set isMe and show or hide the
     * delete icon.
     */
    private int uid;//当前动态的用户id
    /**
     * Read from the Intent, but neither startActivity overload puts this extra, so it stays false
     * unless a caller adds it.
     */
    private boolean showPiao = false;
    /**
     * Sent as-is with the detail request; -1 when the launch Intent carries no queryPage.
     */
    private int queryPage = -1;
    private boolean isMe = false;
    private HomeTopicIndexNewList.DataBean.DataListBean.TopicInfoBean.FeatureObjBean featureObj;
    private int serviceType;
    /**
     * Makes the nickname/avatar check run at most once per activity instance; initView resets it.
     */
    private boolean haveCheck = false;
    /**
     * Copied from the owner's userInfo in setTopData; -1 until the detail has loaded.
     */
    private int chatStatus = -1;
    private int dyAid;
    private String gameBrief;
    private int gameType;
    private boolean isVIP;
    private String nickName;
    private int sfPlatform;

    /**
     * Launches without a queryPage extra, so initView falls back to -1 for it.
     */
    public static void startActivity(Context mContext, String tid, boolean isMe) {
        Intent intent = new Intent(mContext, DynamicDetailActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("isMe", isMe);
        mContext.startActivity(intent);
    }

    /**
     * Same as the shorter overload, plus queryPage, which getTopBodyData forwards to the server.
     */
    public static void startActivity(Context mContext, String tid, boolean isMe, int queryPage) {
        Intent intent = new Intent(mContext, DynamicDetailActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("isMe", isMe);
        intent.putExtra("queryPage", queryPage);
        mContext.startActivity(intent);
    }

    /**
     * Reads the launch extras and clears haveCheck and haveSee, so a recreated instance checks the
     * nickname again and reports haveSee only after its own load.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dynamic_detail);
        setStatusBarImmerse();
        setHasBar(rl_title_bar);
        title.setText("动态");
        Intent intent = getIntent();
        tid = intent.getStringExtra("tid");
        queryPage = intent.getIntExtra("queryPage", -1);
        showPiao = intent.getBooleanExtra("showPiao", false);
        haveCheck = false;
        haveSee = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(DynamicDetailActivity.this);
        ll_like.setOnClickListener(DynamicDetailActivity.this);
        tv_send.setOnClickListener(DynamicDetailActivity.this);
        iv_delete.setOnClickListener(DynamicDetailActivity.this);
        iv_kangjia.setOnClickListener(DynamicDetailActivity.this);
        civ_avtar.setOnClickListener(DynamicDetailActivity.this);
        // haveCheck is set before the request goes out, so refocusing the box while the first
        // check is pending does not send a second one.
        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!haveCheck) {
                        haveCheck = true;
                        checkNickNameAvatar();
                    }
                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        dynamicPinLingListAdapter = new DynamicPinLingListAdapter();
        dynamicPinLingListAdapter.setTid(tid);
        quickPage = QuickPage.with(DynamicDetailActivity.this)
                .bindRecyclerView(recycle)
                .setPageSize(10)
                .bindRefreshView(refreshLayout)
                .setLoadTip(emptyView)
                .setPullLoadMore(true)
                .setPageUnusual(true)
                .setAdapter(dynamicPinLingListAdapter)
                .setAutoLoad(false)
                .setOnLoadingListener((page) -> DynamicDetailActivity.this.loadPage(page))
                .build();
        // Only the topic body is requested here; the comments come through quickPage on its own
        // schedule.
        getTopBodyData();
    }

    @Override
    protected void onResume() {
        // Reloads the comments each time the screen resumes, so comments added elsewhere show up
        // on return.
        super.onResume();
        if (quickPage != null) {
            quickPage.reload();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Puts the same extras as onBackPressed, so the caller gets the same tid, isFav,
                // favNum and haveSee whichever way the user leaves.
                Intent intent = new Intent();
                intent.putExtra("tid", tid);
                intent.putExtra("isFav", isFav);
                intent.putExtra("favNum", currentFavNum);
                intent.putExtra("haveSee", haveSee);
                DynamicDetailActivity.this.setResult(RESULT_OK, intent);
                finish();

                break;
            case R.id.iv_delete:
                TwoButtomNewDialog twoButtomNewDialog = new TwoButtomNewDialog(DynamicDetailActivity.this, false);
                twoButtomNewDialog.setData("确定删除这条动态?", "确定", "取消");
                twoButtomNewDialog.setCallBack(new TwoButtomNewDialog.ICallBack() {
                    @Override
                    public void callback() {
                        deleteUserTopic();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                twoButtomNewDialog.showDialog();
                break;
            case R.id.ll_like:
                // Toggles the like: when isFav is 0 it sends updateTopic(1), otherwise
                // updateTopic(0). Nothing on screen changes until the server answers 200.
                if (isFav == 0) {
                    updateTopic(1);
                } else {
                    updateTopic(0);
                }
                break;
            case R.id.tv_send:
                // The text is trimmed first, so input that is only whitespace shows a toast and
                // sends nothing.
                String trim = et_content.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    setPinlun(trim);
                } else {
                    ToastUtil.showToast("请输入评论内容!");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the result and calls super only when HandleBackUtil.handleBackPress returns false.
        // When it returns true, the back press is treated as handled and the screen stays open.
        if (!HandleBackUtil.handleBackPress(this)) {
            LogUtis.e("Test 返回1");
            Intent intent = new Intent();
            intent.putExtra("tid", tid);
            intent.putExtra("isFav", isFav);
            intent.putExtra("favNum", currentFavNum);
            intent.putExtra("haveSee", haveSee);
            DynamicDetailActivity.this.setResult(RESULT_OK, intent);
            super.onBackPressed();
        }
    }

    /**
     * Fetches the topic body. Only a 200 response with non-null data reaches setTopData; any other
     * code is ignored silently and a failure shows a long toast.
     */
    private void getTopBodyData() {
        // The token is read from preferences on every request rather than cached, a pattern each
        // request method here repeats.
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("tid", tid);
        map.put("version", 1);
        map.put("queryPage", queryPage);
        Api.getApiService().getDynamicDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<DynamicDetailBean>(DynamicDetailActivity.this) {
                    @Override
                    public void onSuccess(DynamicDetailBean dynamicDetailBean) {
                        // Stops here if the activity has already been torn down, so a late
                        // response never writes to dead views.
                        if (!DynamicDetailActivity.this.isAlive()) return;
                        if (dynamicDetailBean != null) {
                            int code = dynamicDetailBean.getCode();
                            if (code == 200) {
                                DynamicDetailBean.DataBean data = dynamicDetailBean.getData();
                                if (data != null) {
                                    setTopData(data);
                                }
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
     * Fills the whole header and media area from one detail response and stores the ids and
     * counters that the later actions use. It assumes replyNum and favNum are decimal integer
     * strings. Each view it touches is set to a definite visibility on its branch, so a second
     * call, for example after the avatar dialog's callback, overwrites the first call's output.
     */
    private void setTopData(DynamicDetailBean.DataBean data) {
        // Reset first so the bargain icon never stays visible from an earlier load unless
        // canBargain is 1 this time.
        iv_kangjia.setVisibility(View.GONE);
        haveSee = true;
        DynamicDetailBean.DataBean.UserInfoBean userInfo = data.getUserInfo();
        DynamicDetailBean.DataBean.TopicInfoBean topicInfo = data.getTopicInfo();
        if (userInfo != null) {
            chatStatus = userInfo.getChatStatus();
            uid = userInfo.getUid();
            // Ownership decides both the delete icon and the adapter's isMe flag, which the
            // comment rows use.
            int xbUserId = UserManager.getXBUserId();
            if (uid == xbUserId) {
                isMe = true;
                iv_delete.setVisibility(View.VISIBLE);
                dynamicPinLingListAdapter.setMe(true);
            } else {
                isMe = false;
                dynamicPinLingListAdapter.setMe(false);
                iv_delete.setVisibility(View.GONE);
            }
            // Reloads the comments after the adapter's isMe flag is updated, so the rows are
            // rebuilt with the current ownership.
            if (quickPage != null) {
                quickPage.reload();
            }
            String avatar = userInfo.getAvatar();
            nickName = userInfo.getNickName();
            Glide.with(DynamicDetailActivity.this).load(avatar).into(civ_avtar);
            tv_nikename.setText("" + nickName);


        }

        if (topicInfo != null) {
            String videoUrl = topicInfo.getVideoUrl();
            String videoImgUrl = topicInfo.getVideoImgUrl();
            // Video is chosen only when the URL is non-empty and the topic did not take the
            // serviceType 3 goods branch, so a goods topic never shows the player.
            boolean isSupportVideo = false;
            // 商品图片轮播已展示
            boolean showBanner = false;
            // Kept in a field because the check for serviceType 20 below and the goods branch both
            // depend on it.
            serviceType = topicInfo.getServiceType();
            featureObj = topicInfo.getFeatureObj();
            if (featureObj != null) {
                int canBargain = featureObj.getCanBargain();
                String clapNameStr = featureObj.getClapNameStr();
                int clapCount = featureObj.getClapCount();
                String gameNameV2 = featureObj.getGameNameV2();
                String commId = featureObj.getCommId();
                if (!TextUtils.isEmpty(gameNameV2)) {
                    tv_tag4.setText("#" + gameNameV2);
                    tv_tag4.setVisibility(View.VISIBLE);
                } else {
                    tv_tag4.setVisibility(View.GONE);
                }
                // Copied into a local the click listener can capture. The listener is attached
                // even when the tag is hidden, and then it simply goes unused.
                String finalCommId = commId;
                tv_tag4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getGameDetail(mActivity, finalCommId, gameNameV2);
                    }
                });
                // Builds one spanned line. For clapNameStr "A" and clapCount 3, it shows "A" in
                // blue, then "等3人发了" in grey, then the icon span.
                if (!TextUtils.isEmpty(clapNameStr)) {
                    rl_clap_view.setVisibility(View.VISIBLE);
                    final Drawable drawable = getResources().getDrawable(R.drawable.mobai_icon);
                    // An ImageSpan drawable draws nothing until its bounds are set, so the bounds
                    // are set to the drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    CenterAlignImageSpan centerAlignImageSpan = new CenterAlignImageSpan(drawable);
                    Spanny sp = new Spanny();
                    sp.append(clapNameStr, new ForegroundColorSpan(Color.parseColor("#174197")))
                            .append("等" + clapCount + "人发了", new ForegroundColorSpan(Color.parseColor("#666666")))
                            .append("", centerAlignImageSpan);
                    tv_clap_name.setText(sp);
                } else {
                    rl_clap_view.setVisibility(View.GONE);
                }
                // The second tag opens the game by name through GoHomeUtils, while tv_tag4 goes
                // through getGameDetail with the commodity id.
                tv_tag2.setOnClickListener(v -> GoHomeUtils.getGame(DynamicDetailActivity.this, gameNameV2));
                if (canBargain == 1) {
                    iv_kangjia.setVisibility(View.VISIBLE);
                } else {
                    iv_kangjia.setVisibility(View.GONE);
                }
                // Goods topics store their game fields for later use and render imgUrls as a
                // carousel instead of the image list or video.
                if (serviceType == 3) {
                    gameType = featureObj.getGameType();
                    String commId1 = featureObj.getCommId();
                    String gameId = featureObj.getGameId();
                    gameBrief = featureObj.getGameBrief();
                    dyAid = featureObj.getDyAid();
                    sfPlatform = featureObj.getSfPlatform();
                    List<String> imgUrls = featureObj.getImgUrls();
                    if (imgUrls != null && imgUrls.size() > 0) {
                        rl_banner.setVisibility(View.VISIBLE);
                        showBanner = true;
                        tv_price.setText("￥" + featureObj.getPrice());
                        String zoneName = featureObj.getZoneName();
                        tv_zonename.setText("【游戏：" + gameNameV2 + "】  【区服：" + zoneName + "】");
                        List<View> imgViews = new ArrayList<>();
                        // One RoundImageView per URL, added in list order, so carousel position i
                        // always matches imgUrls index i, which the click delegate relies on.
                        for (int i = 0; i < imgUrls.size(); i++) {
                            RoundImageView roundImageView = new RoundImageView(DynamicDetailActivity.this);
                            roundImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            roundImageView.setBorderRadius(25);
                            roundImageView.setAdjustViewBounds(true);
                            imgViews.add(roundImageView);
                            Glide.with(DynamicDetailActivity.this).load(imgUrls.get(i))
                                    .priority(Priority.IMMEDIATE)
                                    .placeholder(R.drawable.icon_head_normal).into(roundImageView);
                        }
                        banner.setData(imgViews);
                        banner.setDelegate(new BGABanner.Delegate() {
                            @Override
                            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                                // Guards the lookup so a position outside imgUrls opens no dialog.
                                if (imgUrls.size() > position) {
                                    ShareGroupDialog shareGroupDialog = new ShareGroupDialog(DynamicDetailActivity.this, imgUrls.get(position));
                                    shareGroupDialog.show();
                                }
                            }
                        });
                        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    } else {
                        rl_banner.setVisibility(View.GONE);
                    }
                } else if (serviceType == 4 || serviceType == 24 || serviceType == 26 || serviceType == 23
                        || serviceType == 28) {
                    gameType = featureObj.getGameType();
                    if (!TextUtils.isEmpty(videoUrl)) {
                        isSupportVideo = true;
                    }
                } else {
                    if (!TextUtils.isEmpty(videoUrl)) {
                        isSupportVideo = true;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(videoUrl)) {
                    isSupportVideo = true;
                }
            }
            String content = topicInfo.getContent();
            String viewNum = topicInfo.getViewNum();
            String replyNum = topicInfo.getReplyNum();
            String favNum = topicInfo.getFavNum();
            // Integer.parseInt throws NumberFormatException if either count is not a plain integer
            // string, so the server must send digits here.
            currentReplyNum = Integer.parseInt(replyNum);
            currentFavNum = Integer.parseInt(favNum);
            isFav = topicInfo.getIsFav();
            List<DynamicDetailBean.DataBean.TopicInfoBean.ImgVos> imgVos = topicInfo.getImgVOS();
            // The long literal makes the product long, so a seconds value such as 1,700,000,000
            // becomes 1,700,000,000,000 ms without wrapping past Integer.MAX_VALUE.
            tv_posttime.setText("" + DateUtils.getMDHM(topicInfo.getDatetime() * 1000L));
            tv_content.setText("" + content);
            tv_liulan_count.setText("" + viewNum);
            tv_pinlun_count.setText("" + replyNum);
            tv_like_count.setText("" + favNum);
            // For serviceType 20 the like button is disabled and shows a fixed icon, and the count
            // shown is featureObj's syncNum, overwriting the favNum text set just above.
            if (serviceType == 20) {
                iv_like_state.setImageResource(R.drawable.dy_zan);
                ll_like.setClickable(false);
                tv_like_count.setText("" + featureObj.getSyncNum());
            } else {
                if (isFav == 0) {
                    iv_like_state.setImageResource(R.drawable.dz_gc_no);
                } else {
                    iv_like_state.setImageResource(R.drawable.dz_gc_yes);
                }
            }
            // The video path hides both the image list and the carousel, so only the player card
            // is shown.
            if (isSupportVideo) {
                recycleimg.setVisibility(View.GONE);
                rl_banner.setVisibility(View.GONE);
                card_video_view.setVisibility(View.VISIBLE);
                Glide.with(DynamicDetailActivity.this).load(videoImgUrl).into(jz_view.posterImageView);
                // FULLSCREEN_ORIENTATION is a static field, so this portrait setting applies to
                // every Jzvd player in the process, not just this one.
                Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                jz_view.setUp(videoUrl, "", 0);
            } else {
                //不是视频 是图片或者文字
                if (!showBanner) {
                    // Reached only when no carousel was built; a shown carousel leaves the image
                    // list untouched.
                    rl_banner.setVisibility(View.GONE);
                    if (imgVos != null && imgVos.size() > 0) {
                        recycleimg.setVisibility(View.VISIBLE);
                        // A single image gets a full-width vertical list; two or more go into a
                        // 3-column grid, so 5 images lay out as rows of 3 and 2.
                        if (imgVos.size() == 1) {
                            DynamicDetailImg1ListAdapter dynamicDetailImg1ListAdapter = new DynamicDetailImg1ListAdapter(imgVos);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DynamicDetailActivity.this);
                            recycleimg.setLayoutManager(linearLayoutManager);
                            recycleimg.setAdapter(dynamicDetailImg1ListAdapter);
                        } else {
                            DynamicDetailImg2ListAdapter dynamicDetailImgListAdapter = new DynamicDetailImg2ListAdapter(imgVos);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(DynamicDetailActivity.this, 3);
                            recycleimg.setLayoutManager(gridLayoutManager);
                            recycleimg.setAdapter(dynamicDetailImgListAdapter);
                        }

                    } else {
                        recycleimg.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Sends a like (type 1) or an unlike (type 0) as actionType, with the field named type fixed
     * at 1. On a 200 response it sets isFav to match and moves currentFavNum by one: 5 likes with
     * isFav 0 becomes 6 likes with isFav 1. It also raises the static needReload flag on
     * AllUserDynmicListFragment.
     */
    private void updateTopic(int type) {
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("tid", tid);
        map.put("type", 1);
        map.put("actionType", type);
        Api.getApiService().setDynamicUpdate(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseResponse>(DynamicDetailActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse dynamicDetailBean) {
                        if (!DynamicDetailActivity.this.isAlive()) return;
                        if (dynamicDetailBean != null) {
                            int code = dynamicDetailBean.getCode();
                            if (code == 200) {
                                //1.点赞  0取消赞
                                if (type == 0) {
                                    isFav = 0;
                                    currentFavNum = currentFavNum - 1;
                                    iv_like_state.setImageResource(R.drawable.dz_gc_no);
                                } else {
                                    isFav = 1;
                                    currentFavNum = currentFavNum + 1;
                                    iv_like_state.setImageResource(R.drawable.dz_gc_yes);
                                }
                                // Shows the locally adjusted count rather than a server value, so
                                // it stays in step with what is returned to the caller as favNum.
                                tv_like_count.setText("" + currentFavNum);
                                AllUserDynmicListFragment.needReload = true;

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
     * Deletes the topic, sending tid under the key id. Only a 200 response returns a result with
     * delete=true plus tid, isFav and favNum, raises needReload and closes the screen. A failure
     * shows a toast and leaves the screen open.
     */
    private void deleteUserTopic() {
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("id", tid);
        Api.getApiService().deleteUserTopic(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseHttpBean>(DynamicDetailActivity.this) {
                    @Override
                    public void onSuccess(BaseHttpBean dynamicDetailBean) {
                        if (!DynamicDetailActivity.this.isAlive()) return;
                        if (dynamicDetailBean != null) {
                            int code = dynamicDetailBean.getCode();
                            if (code == 200) {
                                Intent intent = new Intent();
                                intent.putExtra("tid", tid);
                                intent.putExtra("isFav", isFav);
                                intent.putExtra("favNum", currentFavNum);
                                intent.putExtra("delete", true);
                                DynamicDetailActivity.this.setResult(RESULT_OK, intent);
                                AllUserDynmicListFragment.needReload = true;
                                DynamicDetailActivity.this.finish();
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
     * Fetches one page of 10 comments; pageNo comes from QuickPage and refid is fixed at 0. The
     * page is handed to quickPage.addData first, and only then is the adapter's whole data
     * checked, so the empty view shows only when there are no comments at all, not merely when the
     * page came back empty.
     */
    private void loadPage(int pageNo) {
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("tid", tid);
        map.put("refid", 0);
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("pageSize", 10);
        map.put("pageNo", pageNo);
        Api.getApiService().getDynamicPinlungList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<DynamicPinlungListBean>(DynamicDetailActivity.this) {
                    @Override
                    public void onSuccess(DynamicPinlungListBean dynamicPinlungListBean) {
                        if (!DynamicDetailActivity.this.isAlive()) return;
                        if (dynamicPinlungListBean != null) {
                            int code = dynamicPinlungListBean.getCode();
                            if (code == 200) {
                                List<DynamicPinlungListBean.DataBean> data = dynamicPinlungListBean.getData();
                                quickPage.addData(data);
                                if (dynamicPinLingListAdapter.getData().isEmpty()) {
                                    // An empty list makes the pager finish with code 4 and shows
                                    // the empty view.
                                    quickPage.finish(4);
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                }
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
     * Posts a top-level comment (refid 0). On a 200 response it clears the input, requests page 1
     * again through loadPage and bumps the reply counter, so 7 becomes 8. On any other outcome the
     * typed text stays in the box.
     */
    private void setPinlun(String pinlunString) {
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("tid", tid);
        map.put("refid", 0);
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("content", pinlunString);
        Api.getApiService().addNewPinlung(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<BaseResponse>(DynamicDetailActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (!DynamicDetailActivity.this.isAlive()) return;
                        if (baseResponse != null) {
                            int code = baseResponse.getCode();
                            if (code == 200) {
                                et_content.setText("");
                                loadPage(1);
                                currentReplyNum = currentReplyNum + 1;
                                tv_pinlun_count.setText("" + currentReplyNum);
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
     * 游戏详情
     */
    public void getGameDetail(Activity activity, String commId, String gameName) {
        // Normalizes the commodity id before asking the server for game details, so the game
        // screen gets a clean id and the right type.
        String finalCommidNew;
        if (!TextUtils.isEmpty(commId)) {
            // Strips a trailing decimal part carried by numeric ids, so "123.0" becomes "123";
            // null or empty ids become an empty string.
            if (commId.contains(".0")) {
                commId = commId.replace(".0", "");
            }
            finalCommidNew = commId;
        } else {
            finalCommidNew = "";
        }
        // The token is read through the application instance rather than the passed activity.
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("commId", finalCommidNew);
        map.put("type", "100");
        map.put("zuhaoFlag", 0);
        // The request always asks for type "100" with zuhaoFlag 0; the real type comes back in the
        // response.
        Api.getApiService().getGameDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<GameDetailBean>(activity) {
                    @Override
                    public void onSuccess(GameDetailBean gameDetailBean) {
                        // The progress dialog belongs to the passed activity, but the liveness
                        // check is on this screen, so a closed detail screen drops the navigation.
                        if (!DynamicDetailActivity.this.isAlive()) return;
                        if (gameDetailBean != null) {
                            int code = gameDetailBean.getCode();
                            if (code == 200) {
                                // On success the game screen opens with the type the server
                                // returned.
                                GameDetailActivity.startActivity(DynamicDetailActivity.this.mActivity, "" + finalCommidNew, "" + gameDetailBean.getData().getType(), gameName);
                            } else {
                                // Without a commId it can only look the game up by name; with one
                                // it opens the game screen directly with type "100" and the extra
                                // "3".
                                if (TextUtils.isEmpty(finalCommidNew)) {
                                    GoHomeUtils.getGame(DynamicDetailActivity.this, gameName);
                                } else {
                                    GameDetailActivity.startActivity(DynamicDetailActivity.this, "" + finalCommidNew, "100", gameName, "3");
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is static and releases every Jzvd player, not just jz_view; it runs
        // only when the player view was bound.
        if (jz_view != null) {
            JzvdStd.releaseAllVideos();
        }
    }

    /**
     * Asks the server whether the user's nickname and avatar need updating, and opens
     * UpdateAvatarNickDialog when the answer is check == 1.
     */
    public void checkNickNameAvatar() {
        // Despite its name, this local holds the stored short token, which is sent as token.
        String phone = (String) SpUtils.get(DynamicDetailActivity.this, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", phone);
        map.put("fromType", "tanxinzhu");
        // Uses ApiCallback, which shows no progress dialog, and ignores failures, so a failed
        // check does nothing visible and haveCheck stays true.
        Api.getApiService().checkNickNameAvatar(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<CheckNickNameAvatarBean>() {
                    @Override
                    public void onSuccess(CheckNickNameAvatarBean detailBean) {
                        if (detailBean != null) {
                            int code = detailBean.getCode();
                            if (code == 200) {
                                CheckNickNameAvatarBean.DataBean data = detailBean.getData();
                                if (data != null) {
                                    if (data.getCheck() == 1) {
                                        // The keyboard is hidden first so the dialog is not
                                        // covered by the soft input.
                                        InputUtils.hideSoftInput(DynamicDetailActivity.this, et_content);
                                        // Stored in a field so an upload finishing later in
                                        // upLoadFiles can pass its URL into this same dialog.
                                        updateAvatarNickDialog = new UpdateAvatarNickDialog(DynamicDetailActivity.this, data);
                                        updateAvatarNickDialog.setCallBack(new UpdateAvatarNickDialog.ICallBack() {
                                            @Override
                                            public void callback() {
                                                // After the dialog reports a change, both the topic
                                                // body and the comments are fetched again so the new
                                                // name and avatar appear.
                                                getTopBodyData();
                                                quickPage.reload();
                                            }
                                        });
                                        updateAvatarNickDialog.showDialog();
                                    }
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
     * Set only by checkNickNameAvatar, so it stays null until that check has opened a dialog.
     */
    private UpdateAvatarNickDialog updateAvatarNickDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        for (LocalMedia media : selectList) {
                            File file = new File(media.getPath());
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("files", file.getName(), requestBody);
                        }
                        // The parts are taken back out of the built body so they can be passed as
                        // a list to upLoadFiles.
                        List<MultipartBody.Part> partList = builder.build().parts();
                        upLoadFiles(partList);
                    }
                    break;
            }
        }
    }


    /**
     * @param files 待上传的文件
     */
    public void upLoadFiles(List<MultipartBody.Part> files) {
        // Uploads with the fixed argument 3 and a progress dialog. Success is judged by getEc() ==
        // 200. Only the first returned file URL is used, and it is passed on only if the dialog
        // still exists and is showing; otherwise it is dropped.
        Api.getApiService().requestUploadFrientCircle(files, 3).compose(RxSchedulers.io2Main()).
                subscribeWith(new ApiCallbackWithProgress<BaseHttpBean<List<UpFriendCircleBean>>>(DynamicDetailActivity.this, true) {
                    @Override
                    public void onSuccess(BaseHttpBean<List<UpFriendCircleBean>> response) {
                        if (!DynamicDetailActivity.this.isAlive()) return;
                        if (response != null) {
                            if (response.getEc() == 200) {
                                List<UpFriendCircleBean> data = response.getData();
                                if (data != null && data.size() > 0) {
                                    UpFriendCircleBean upFriendCircleBean = data.get(0);
                                    String fileUrl = upFriendCircleBean.getFileUrl();
                                    if (!TextUtils.isEmpty(fileUrl)) {
                                        if (updateAvatarNickDialog != null && updateAvatarNickDialog.isShow()) {
                                            updateAvatarNickDialog.setUpImg(fileUrl);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Checks liveness before toasting, so a failure after the screen closes
                        // shows nothing.
                        if (!DynamicDetailActivity.this.isAlive()) return;
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

}
