/*
 * Runs one chat conversation with the user id passed in the launch intent. It polls the server for
 * messages, shows them through MsgListAdapter, and sends text, images, video and recorded voice.
 * Polling is a loop on myuiHandler: each getNewMsg request schedules the next GET_NEW_MSG when it
 * finishes, onStart starts the loop, and onStop and onDestroy cancel it. Server messages are
 * mapped by numeric msgType to adapter view types. The startTime and endTime cursors choose which
 * page the next request asks for. A proximity sensor and a headset receiver switch voice playback
 * between speaker and earpiece.
 */
package com.pelvador.pt.model.chat.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvador.pt.R;
import com.pelvador.pt.app.MyApplication;
import com.pelvador.pt.dialog.ShareGroupDialog;
import com.pelvador.pt.model.base.BaseActivity;
import com.pelvador.pt.model.chat.bean.DefaultUser;
import com.pelvador.pt.model.chat.bean.GetNewMsgModel;
import com.pelvador.pt.model.chat.bean.ISKfBean;
import com.pelvador.pt.model.chat.bean.MyMessage;
import com.pelvador.pt.model.chat.bean.SendBean;
import com.pelvador.pt.model.chat.bean.SendMessageModel;
import com.pelvador.pt.model.chat.bean.ShopConfigBean;
import com.pelvador.pt.model.chat.bean.StaffListBean;
import com.pelvador.pt.model.chat.bean.UpFriendCircleBean;
import com.pelvador.pt.model.chat.dialog.BaoJiaDialog;
import com.pelvador.pt.model.chat.dialog.ShowIDDialog;
import com.pelvador.pt.model.chat.dialog.ZhuangChuDialog;
import com.pelvador.pt.model.chat.weight.ChatInputXBLayout;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.msg.bean.GFMsgListBean;
import com.pelvador.pt.model.msg.bean.MessageNumBean;
import com.pelvador.pt.model.personcenter.fragment.bean.UserCenterBean;
import com.pelvador.pt.model.transbuy.ui.SFSYGameConsignmentActivity;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.RxSchedulers;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.DynamicTimeFormat;
import com.pelvador.pt.utils.DynamicTimeFormat3;
import com.pelvador.pt.utils.FileHelper;
import com.pelvador.pt.utils.LogUtils;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.NormalOneButtomNewDialog;
import com.sydavex.chatmodel.messagelist.bean.CommShopBean;
import com.sydavex.chatmodel.messagelist.commons.ImageLoader;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.messages.ptr.MessageList;
import com.sydavex.chatmodel.messagelist.messages.ptr.MsgListAdapter;
import com.sydavex.chatmodel.messagelist.messages.ptr.ViewHolderController;
import com.pelvador.pt.utils.DisplayUtil;
import com.sydavex.chatmodel.messagelist.widget.ChatPromptViewManager;
import com.sydavex.chatmodel.messagelist.widget.PromptViewHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own permission callback, input panel listener (the button callbacks further down)
 * and proximity sensor listener.
 */
public class ChatZXActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, ChatInputXBLayout.OnInputLayoutListener, SensorEventListener {

    @BindView(R.id.input_layout)
    ChatInputXBLayout mInputLayout;
    /**
     * The RecyclerView-based list that receives mAdapter in initMsgAdapter, plus the touch and
     * scroll listeners added in setListener.
     */
    @BindView(R.id.rcv_msg_list)
    MessageList messageList;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_more)
    RelativeLayout rl_more;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.pull_to_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Made visible only for the fixed toUserid checked in initView; the count shown in tv_xt_num
     * is written by requestNum or getMessageNum.
     */
    @BindView(R.id.ll_top_view)
    LinearLayout ll_top_view;
    @BindView(R.id.tv_xt_num)
    TextView tv_xt_num;
    /**
     * Holds at most one image dialog at a time; each image click dismisses and drops the previous
     * instance before creating a new one.
     */
    private ShareGroupDialog shareGroupDialog;

    private boolean isAddPop = true;
    /**
     * Upper bound passed to PictureSelector and checked again in onActivityResult against the
     * combined size of the kept and newly picked lists.
     */
    private int maxSelectNum = 9;
    /**
     * Files waiting for upload. photoBtnClick and cameraBtnClick clear it before the picker opens,
     * onActivityResult fills it, and upLoadFile reads it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Written by the scroll listener; while false, polled messages are inserted without moving the
     * list to the newest item.
     */
    private boolean isScroll = true;
    private MsgListAdapter<MyMessage> mAdapter;
    private boolean canGetMsg = false;
    /**
     * Creation time of the last message converted in getNewMsgDataSucdess, compared with the next
     * message's time to decide whether that one gets a time label.
     */
    private Long tag_time = 0L;
    private String chatName = "";
    /**
     * Overwritten from the intent in initView; the API calls below send it as userid or toUserid.
     */
    private String toUserid = "7964548";
    private String user_nickname = "我";
    private String user_avatar = "";

    /**
     * Rebuilt for each server response; holds the converted messages so a history page can be
     * inserted as one batch.
     */
    private List<MyMessage> mReMessageList;
    private ClassicsHeader mClassicsHeader;//刷新头部
    /**
     * True while a history page request is in flight. requestListData skips polling during that
     * time, and the success and failure paths both reset it.
     */
    private boolean isLoadData = false;
    public ClipboardManager cm;

    /**
     * Request code for the storage permission request made from initView; the picker and camera
     * use request code 188 instead.
     */
    private static final int SELECT_PHOTO = 24577;
    /**
     * Message codes for myuiHandler. SEND_SHERE_LIN has no case of its own and is handled by the
     * default branch.
     */
    private static final int SCROTO_BOTTOM = 0;
    private static final int GET_NEW_MSG = 2;
    private static final int SEND_SHERE_LIN = 3;

    /**
     * True once a video was accepted from the picker; upLoadFile then uploads only the first entry
     * of selectList.
     */
    private boolean hasVideo;

    /**
     * Set in onDestroy so a response arriving late is ignored by getNewMsgDataSucdess.
     */
    private boolean isDestroy = false;

    /**
     * Running sum of vertical scroll deltas, where positive dy subtracts and negative dy adds;
     * compared with a screen-based threshold to set isScroll.
     */
    private int maxDy;

    /**
     * Paging cursors. endTime is the creation time of the newest message from the last poll, and
     * startTime is that of the oldest loaded message; getNewMsg sends one of them as lastReqTime.
     */
    private long endTime;
    private long startTime;

    private String NAME_TYPE_XB = "xunbao";
    /**
     * Lets the first non-empty response post SEND_SHERE_LIN exactly once.
     */
    private boolean isFirstGetDate = true;

    /**
     * The two extras are read back under the same keys in initView; both are null there if a
     * caller starts the activity another way.
     */
    public static void startActivity(Context context, String chatName, String toUserid) {
        Intent intent = new Intent(context, ChatZXActivity.class);
        intent.putExtra("chatName", chatName);
        intent.putExtra("toUserid", toUserid);
        context.startActivity(intent);
    }

    //延迟API操作，
    private Handler myuiHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            // The polling loop does not repeat by itself: GET_NEW_MSG sends one request, and that
            // request's onFinish calls getFish, which schedules the next GET_NEW_MSG.
            switch (msg.what) {
                case SCROTO_BOTTOM:
                    if (mAdapter!=null){
                        mAdapter.scroToBottom();
                    }
                    break;
                case GET_NEW_MSG:
                    requestListData(false);
                    break;
                default:
                    // Any other code, such as SEND_SHERE_LIN from the first response, ends up here
                    // and schedules one extra poll after 3000 ms.
                    myuiHandler.sendEmptyMessageDelayed(GET_NEW_MSG, 3000);
                    break;
            }
        }
    };

    /**
     * Polling is skipped while a history page loads. The poll loop still resumes, because the page
     * request's own onFinish calls getFish.
     */
    private void requestListData(boolean canScroll) {
        if (!isLoadData) {//没有下拉刷新才可以加载数据
            getNewMsg(0, canScroll);
        }
    }

    //下拉加载以前的历史数据
    private void loadPageData() {
        // The flag is set before the request so that polls wait until the page response or failure
        // clears it; what=1 makes getNewMsg ask for older messages from startTime.
        isLoadData = true;
        getNewMsg(1, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views bound by annotation are used right after setContentView, so the base class is
        // expected to bind them before initView runs.
        setContentView(R.layout.activity_chat_zx);
        setStatusBarImmerse();

        //在每次进入聊天界面重置标记
        isDestroy = false;
        // Reset on each entry so state from an earlier instance of the screen does not leak into
        // this one.
        canGetMsg = false;
        hasVideo = false;

        // Both extras come from startActivity; a null chatName shows as the text "null" because it
        // is concatenated into the title.
        chatName = getIntent().getStringExtra("chatName");
        toUserid = getIntent().getStringExtra("toUserid");

        tv_title.setText("" + chatName);

        // The top bar with the count and self-service entries is shown only for this one fixed
        // conversation id and is hidden for all others.
        if ("7964548".equals(toUserid)) {
            ll_top_view.setVisibility(View.VISIBLE);
        } else {
            ll_top_view.setVisibility(View.GONE);
        }

        //拷贝用
        cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);

        //设置刷新，加载参数
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        // Casting the header assumes the layout declares a ClassicsHeader; the second
        // setTimeFormat call replaces the first, so the dynamic format is the one in effect.
        mClassicsHeader = (ClassicsHeader) smartRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis()));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // Picks the second entry of SpinnerStyle.values instead of a named constant, so the style
        // depends on that array's order.
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.values[1]);
        smartRefreshLayout.setPrimaryColorsId(R.color.gray_color, R.color.black_color);//设置主题颜色
        // The input panel needs the refresh layout so it can coordinate with the list when the
        // keyboard or extension panel opens.
        mInputLayout.initMoudle();
        mInputLayout.bindInputLayout(this, smartRefreshLayout);

        // The headset receiver and the proximity listener registered here are released in
        // onDestroy; both feed the adapter's earpiece or speaker setting.
        mReceiver = new HeadsetDetectReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(mReceiver, intentFilter);
        registerProximitySensorListener();

        // Both requests run asynchronously and update the count text and the input panel mode when
        // they return.
        requestNum();
        isKefu();

        // The adapter must exist before onPause, the sensor callback or any poll response touches
        // mAdapter.
        initMsgAdapter();

        //下拉时加载历史消息
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPageData();
            }
        });

        // Asked once at startup; the boolean result is ignored because the gallery button checks
        // permissions again itself.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //获取图库权限
        this.requestPermission(permissions, "此功能读写手机存储权限", SELECT_PHOTO);
    }

    @Override
    protected void setListener() {
        mInputLayout.setLayoutListener(this);
        // The touch listener closes the input panel on any press in the list; the scroll listener
        // keeps isScroll up to date.
        messageList.setOnTouchListener(new MyTouchListener());
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //计算滚动距离判断是否自动滚到底部
                if (dy > 0) {
                    // Accumulates the net scroll offset since the screen opened, so scrolling back
                    // the other way brings maxDy toward zero again.
                    maxDy -= Math.abs(dy);
                } else {
                    maxDy += Math.abs(dy);
                }
                // Threshold is screen height minus 250 dp. Example: a 2000 px screen at density 3
                // gives 2000 - 750 = 1250 px, so once maxDy passes 1250 auto-scroll on new
                // messages turns off.
                int screen = DisplayUtil.getScreenHeight(getApplicationContext()) - DisplayUtil.dp2px(250.0F, getApplicationContext());
                if (maxDy > screen) {
                    isScroll = false;
                } else {
                    isScroll = true;
                }
            }
        });

    }

    @OnClick({R.id.rl_back, R.id.ll_zzfw, R.id.ll_lt_num, R.id.rl_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_zzfw:
                requestZzfw();
                break;
            case R.id.ll_lt_num:
                // Opens a fixed web page without appending the user token.
                AgentWebActivity.loadUrlNoToken("http://www.shop-portal.example/txz/index.html#/msgReset?t=1");
                break;
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //用户头像
        String user_avatar_json = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "user_avatar", "");
        String user_nickname_json = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "user_nickname", "");
        if (TextUtils.isEmpty(user_avatar_json) && TextUtils.isEmpty(user_nickname_json)) {
            userCenterForPhoneV2();
        } else {
            //开始重新拿值
            if (!TextUtils.isEmpty(user_avatar_json)) {
                user_avatar = user_avatar_json;
            } else {
                // A resource name string rather than a URL; loadAvatarImage detects the R.drawable
                // prefix and resolves it with getIdentifier.
                user_avatar = "R.drawable.app_logo_main";
            }
            if (!TextUtils.isEmpty(user_nickname_json)) {
                user_nickname = user_nickname_json;
            } else {
                user_nickname = "我";
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Removing any pending poll first keeps only one GET_NEW_MSG queued; the first poll runs
        // 2000 ms after the screen becomes visible.
        if (myuiHandler != null) {
            myuiHandler.removeMessages(GET_NEW_MSG);
            myuiHandler.sendEmptyMessageDelayed(GET_NEW_MSG, 2000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Used after a successful send so the newly sent message appears almost at once instead of
     * waiting for the regular 5000 ms poll.
     */
    private void getNewMsgMethod() {
        if (myuiHandler != null) {
            myuiHandler.removeMessages(GET_NEW_MSG);
            myuiHandler.sendEmptyMessageDelayed(GET_NEW_MSG, 1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any voice message still playing when the screen leaves the foreground.
        if (mAdapter.getMediaPlayer() != null && mAdapter.getMediaPlayer().isPlaying()) {
            mAdapter.getMediaPlayer().stop();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling both codes stops polling and pending scrolls while the screen is hidden;
        // onStart restarts the polling.
        if (myuiHandler != null) {
            myuiHandler.removeMessages(GET_NEW_MSG);
            myuiHandler.removeMessages(SCROTO_BOTTOM);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isDestroy guards late poll responses; setScreenOn releases any proximity wake lock still
        // held.
        isDestroy = true;
        unregisterReceiver(mReceiver);
        mSensorManager.unregisterListener(this);//注销传感器监听者
        setScreenOn();

        if (myuiHandler != null) {
            myuiHandler.removeMessages(GET_NEW_MSG);
            myuiHandler.removeMessages(SCROTO_BOTTOM);
        }
    }

    private class MyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the event to the list, so scrolling keeps working after the
            // input panel is hidden.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //收起输入面板
                mInputLayout.hideOverView();
            }
            return false;
        }
    }

    private void initMsgAdapter() {
        // Bubble limits in pixels: with density 3, MAX_WIDTH and MAX_HEIGHT are 600 px and
        // MIN_HEIGHT is 180 px; MIN_HEIGHT also serves as the minimum width.
        final float density = getResources().getDisplayMetrics().density;
        final float MAX_WIDTH = 200 * density;
        final float MAX_HEIGHT = 200 * density;
        final float MIN_HEIGHT = 60 * density;
        //Min height is 60dp , equal image's min height.
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void loadAvatarImage(ImageView avatarImageView, String string) {
                // Strings such as R.drawable.app_logo_main are turned into a resource id by name;
                // anything else is loaded by Glide as a URL or path.
                if (string.contains("R.drawable")) {
                    int resId = getResources().getIdentifier(string.replace("R.drawable.", ""),
                            "drawable", getPackageName());
                    avatarImageView.setImageResource(resId);
                } else {
                    Glide.with(getApplicationContext()).load(string).apply(new RequestOptions().placeholder(R.drawable.while_bg)).into(avatarImageView);
                }
            }

            @Override
            public void loadImage(final ImageView imageView, String string) {
                // Loaded as a Bitmap so the real pixel size is known before the view is sized and
                // the bitmap is rescaled to fit.
                Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(string)
                        .apply(new RequestOptions().fitCenter().placeholder(R.drawable.aurora_picture_not_found))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                int imageWidth = resource.getWidth();
                                int ImageHeight = resource.getHeight();
                                Log.d(TAG, "Image width " + imageWidth + " height: " + ImageHeight);

                                float width, height;
                                // Landscape images are clamped by width, portrait and square
                                // images by height. Example at density 3: 1200x400 gives ratio 2,
                                // height 200, width 600, so the bubble is 600x200.
                                if (imageWidth > ImageHeight) {
                                    width = imageWidth;
                                    if (width > MAX_WIDTH) {
                                        float ratio = width / MAX_WIDTH;
                                        height = ImageHeight / ratio;
                                        if (height > MIN_HEIGHT) {
                                            height = height;
                                        } else {
                                            height = MIN_HEIGHT;
                                        }
                                        width = MAX_WIDTH;
                                    } else if (width < MIN_HEIGHT) {
                                        float ratio = MIN_HEIGHT / width;
                                        height = ImageHeight * ratio;
                                        if (height < MAX_HEIGHT) {
                                            height = height;
                                        } else {
                                            height = MAX_HEIGHT;
                                        }
                                        width = MIN_HEIGHT;
                                    } else {
                                        // Inside the limits the width stays the same and the
                                        // height becomes width divided by the aspect ratio capped
                                        // at 3. Example: 400x100 gives ratio 4, capped to 3, so
                                        // height is about 133.
                                        float ratio = (float) imageWidth / ImageHeight;
                                        if (ratio > 3) {
                                            ratio = 3;
                                        }
                                        height = imageWidth / ratio;
                                    }
                                } else {
                                    // Mirrors the landscape branch with the axes swapped; equal
                                    // sides also land here. Example at density 3: 300x900 gives
                                    // ratio 2/3, width 200, height 600.
                                    height = ImageHeight;
                                    if (height > MAX_HEIGHT) {
                                        float ratio = MAX_HEIGHT / height;
                                        width = imageWidth * ratio;
                                        if (width > MIN_HEIGHT) {
                                            width = width;
                                        } else {
                                            width = MIN_HEIGHT;
                                        }
                                        height = MAX_HEIGHT;
                                    } else if (height < MIN_HEIGHT) {
                                        float ratio = MIN_HEIGHT / height;
                                        width = imageWidth * ratio;
                                        if (width < MAX_WIDTH) {
                                            width = width;
                                        } else {
                                            width = MAX_WIDTH;
                                        }
                                        height = MIN_HEIGHT;
                                    } else {
                                        float ratio = (float) ImageHeight / imageWidth;
                                        if (ratio > 3) {
                                            ratio = 3;
                                        }
                                        width = ImageHeight / ratio;
                                    }
                                }
                                // The view is resized first, then the matrix scales the bitmap to
                                // exactly width by height, so the drawn image matches the bubble
                                // box.
                                ViewGroup.LayoutParams para = imageView.getLayoutParams();
                                para.width = (int) width;
                                para.height = (int) height;
                                imageView.setLayoutParams(para);
                                Matrix matrix = new Matrix();
                                float scaleWidth = width / imageWidth;
                                float scaleHeight = height / ImageHeight;
                                matrix.postScale(scaleWidth, scaleHeight);
                                Bitmap result = Bitmap.createBitmap(resource, 0, 0, imageWidth, ImageHeight, matrix, true);
                                imageView.setImageBitmap(result);
                            }
                        });
            }

            @Override
            public void loadVideo(ImageView imageCover, String uri) {
                try {
                    // Glide's frame option is in microseconds, so the cover is the frame at 5
                    // seconds, decoded at most 200 by 400; load errors are printed and ignored.
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(uri)
                            .apply(new RequestOptions()
                                    .frame(5000000)
                                    .override(200, 400)).into(imageCover);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        // The first argument is passed straight to the adapter as a fixed string; the holders
        // config keeps the adapter's default view holders.
        mAdapter = new MsgListAdapter<>("0", holdersConfig, imageLoader);

        mAdapter.setOnGoWebViewClickListener(new MsgListAdapter.OnGoWebViewClickListener() {
            @Override
            public void onClick(String url) {
                // An empty URL is ignored; otherwise the page is opened with the token added by
                // AgentWebActivity.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                AgentWebActivity.loadUrlAddToken(url);
            }
        });

        mAdapter.setOnMsgClickListener(new MsgListAdapter.OnMsgClickListener<MyMessage>() {

            @Override
            public void onMessageClick(MyMessage message) {
                // Message types are compared by enum ordinal because MyMessage stores the type as
                // an int; the same ordinals are set in getNewMsgDataSucdess.
                if (message.getType() == IMessage.MessageType.SEND_VIDEO.ordinal() || message.getType() == IMessage.MessageType.RECEIVE_VIDEO.ordinal()) {//视频消息的点击
                    String imagePath = message.getFileUrl();
                    if (!TextUtils.isEmpty(imagePath)) {
                        ViedoPlayActivity.start(ChatZXActivity.this, imagePath);
                    }
                } else if (message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal() || message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal()) {//图片消息的点击

                    String imagePath = message.getFileUrl();
                    if (TextUtils.isEmpty(imagePath)) {
                        return;
                    }
                    // A single dialog reference is reused, so tapping a second image closes the
                    // first dialog instead of stacking two.
                    if (shareGroupDialog != null) {
                        if (shareGroupDialog.isShowing()) {
                            shareGroupDialog.dismiss();
                        }
                        shareGroupDialog = null;
                    }
                    shareGroupDialog = new ShareGroupDialog(ChatZXActivity.this, imagePath);
                    shareGroupDialog.show();

                } else if (message.getType() == IMessage.MessageType.RECEIVE_TEXT.ordinal()) {
                    //文本消息不处理点击
                } else if (message.getType() == IMessage.MessageType.RECEIVE_ODER_590000.ordinal()) {//打开目标网址
                    // Each level of the backup bean is checked for null, because only some server
                    // messages fill the complex content.
                    ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
                    if (chatBackUpBean != null) {
                        ChatBackUpBean.ContentBean complexContent = chatBackUpBean.getComplexContent();
                        if (complexContent != null) {
                            String targetUrl = complexContent.getTargetUrl();
                            if (!TextUtils.isEmpty(targetUrl)) {
                                AgentWebActivity.loadUrlAddToken(targetUrl);
                            }
                        }
                    }
                } else if (message.getType() == IMessage.MessageType.RECEIVE_TYPE_480002.ordinal()) {//打开分享网址
                    ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
                    if (chatBackUpBean != null) {
                        ChatBackUpBean.ContentBean complexContent = chatBackUpBean.getComplexContent();
                        if (complexContent != null) {
                            String shareUrl = complexContent.getShareUrl();
                            if (!TextUtils.isEmpty(shareUrl)) {
                                AgentWebActivity.loadUrlAddToken(shareUrl);
                            }
                        }
                    }
                } else if ((message.getType() == IMessage.MessageType.RECEIVE_TYPE_481000.ordinal()) || (message.getType() == IMessage.MessageType.SEND_TYPE_481000.ordinal())) {
                    // Only messages whose complex content has showBtn 1 open the quote dialog;
                    // btnParm is passed to quotedPrice as the id.
                    ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
                    if (chatBackUpBean != null) {
                        ChatBackUpBean.ContentBean complexContent = chatBackUpBean.getComplexContent();
                        if (complexContent != null) {
                            int showBtn = complexContent.getShowBtn();
                            if (showBtn == 1) {
                                String btnParm = complexContent.getBtnParm();
                                BaoJiaDialog baoJiaDialog = new BaoJiaDialog(ChatZXActivity.this);
                                baoJiaDialog.setCallBack(new BaoJiaDialog.ICallBack() {
                                    @Override
                                    public void callBack(String backPrice, String guideSaleMoney, String guideBuyMoney) {
                                        quotedPrice(backPrice, guideSaleMoney, guideBuyMoney, btnParm);
                                    }
                                });
                                baoJiaDialog.show();
                            }
                        }
                    }
                }
            }
        });

        mAdapter.setmOnXileHelpViewClickListener(new MsgListAdapter.OnXileHelpViewClickListener<MyMessage>() {
            @Override
            public void onClickHelp(ChatBackUpBean.ContentBean.KnowsBean knowsBean, String name_sure_rg, String account) {
                // Help entries come from the backup bean of the 480001 message; the type field
                // selects the action as the existing comment lists.
                if (knowsBean == null) {
                    return;
                }
                //跳转类型：1、只文字 2、调用回复信息接口并回复title 3、跳URL地址
                int linkType = knowsBean.getType();
                switch (linkType) {
                    case 1:

                        break;

                    case 2:
                        int msgReplyId = knowsBean.getMsgReplyId();
                        if (msgReplyId != 0) {
                            // A non-zero reply id asks the server to send the canned answer; a
                            // zero id sends the entry's title as a plain text message (msgType 1,
                            // oriOid "0").
                            sendAutoReplyMsg(msgReplyId);
                        } else {
                            sendMessage(System.currentTimeMillis(), knowsBean.getTitle(), 1, "0", "");
                        }
                        break;

                    case 3:

                        String targetValue = knowsBean.getTargetValue();
                        String content = knowsBean.getContent();
                        if (!TextUtils.isEmpty(content)) {
                            // Two fixed phrases open native screens (the second with the argument
                            // "6"); any other content falls back to the target URL, and an empty
                            // content does nothing.
                            if ("我要选号".equals(content)) {
                                SubYiXiangActivity.startActivity(ChatZXActivity.this);
                            } else if ("我要租号".equals(content)) {
                                SFSYGameConsignmentActivity.startActivity(ChatZXActivity.this, "6");
                            } else {
                                if (!TextUtils.isEmpty(targetValue)) {
                                    AgentWebActivity.loadUrlAddToken(targetValue);
                                }
                            }
                        }
                        break;
                }
            }

            @Override
            public void onClickGD(String account) {

            }

            @Override
            public void goShopDetail(CommShopBean commShopBean) {
                // Only a non-empty commId opens the detail screen; type and gameName are passed
                // along unchanged.
                String commId = commShopBean.getCommId();
                String gameName = commShopBean.getGameName();
                String type = commShopBean.getType();
                if (!TextUtils.isEmpty(commId)) {
                    GameDetailActivity.startActivity(ChatZXActivity.this,commId,type,gameName);
                }
            }
        });

        mAdapter.setmTxzOrderViewClickListener(new MsgListAdapter.onOrderViewClickListener<MyMessage>() {

            @Override
            public void clickOderImgOrRoot(boolean shi_fou_yi_fu, ChatBackUpBean chatBackUpBean) {
                // Reads the short token at click time, so a token refreshed elsewhere is used.
                // Assumes complexContent is present, since it is not null-checked here.
                String token2 = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
                String oriOrderNum = chatBackUpBean.getComplexContent().getOriOrderNum();
                String prePayUrl = chatBackUpBean.getComplexContent().getPrePayUrl();
                String url = "";
                // When shi_fou_yi_fu is false the prepay URL gets the source type, order number
                // and token appended as query parameters; otherwise the order detail page is
                // opened through the login path.
                if (!shi_fou_yi_fu) {
                    url = prePayUrl + "&fromType=TANXINZHU&orderNum=" + oriOrderNum + "&token=" + token2;
                    AgentWebActivity.loadUrlNoToken(url);
                } else {
                    url = "https://www.shop-portal.example/login.gsp?method=doLoginWithPage&token=" + token2 + "&fromType=TANXINZHU&page=/jsp/mobile/buy/orderDetail.jsp?orderNum=" + oriOrderNum;
                    AgentWebActivity.loadUrlNoToken(url);
                }
            }

            @Override
            public void clickOder(ChatBackUpBean chatBackUpBean) {
                String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
                // The order number is followed by a literal "$aid=0" suffix inside the page
                // parameter, not a separate query parameter.
                String oderPath = "https://www.shop-portal.example/login.gsp?method=doLoginWithPage&token=" + token + "&fromType=TANXINZHU&page=/jsp/mobile/buy/orderDetail.jsp?orderNum=" + chatBackUpBean.getComplexContent().getOrderNum() + "$aid=0";
                AgentWebActivity.loadUrlNoToken(oderPath);
            }

            @Override
            public void clickQW(ChatBackUpBean chatBackUpBean) {
                String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
                String url = "https://www.shop-portal.example/login.gsp?method=doLoginWithPage&token=" + token + "&fromType=TANXINZHU&page=/jsp/mobile/personCenter/account_info_contrast.jsp?orderNum=" + chatBackUpBean.getComplexContent().getOrderNum() + "$queryFrom=tanxinzhu";
                AgentWebActivity.loadUrlNoToken(url);

            }

            @Override
            public void clickTY(ChatBackUpBean chatBackUpBean) {
                // The link opens only when showBtn is 1 and btnStatus is 0; a null link shows a
                // toast instead, while an empty string is still opened.
                ChatBackUpBean.ContentBean complexContent = chatBackUpBean.getComplexContent();
                int showBtn = complexContent.getShowBtn();
                int btnStatus = complexContent.getBtnStatus();

                if (showBtn == 1 && btnStatus == 0) {
                    if (complexContent.getBthToUrl() != null) {
                        AgentWebActivity.loadUrlAddToken(complexContent.getBthToUrl());
                    } else {
                        ToastUtils.showLong("跳转路径为空~");
                    }
                }
            }
        });

        mAdapter.setMsgLongClickListener(new MsgListAdapter.OnMsgLongClickListener<MyMessage>() {

            @Override
            public void onMessageLongClick(View view, MyMessage message) {
                // A fresh prompt helper is attached to the pressed view on each long press; item 0
                // copies the message text to the clipboard.
                PromptViewHelper promptViewHelper = new PromptViewHelper(ChatZXActivity.this);
                //A simple prompt view, extends to provide more style
                ChatPromptViewManager myPromptViewManager = new ChatPromptViewManager(ChatZXActivity.this);

                promptViewHelper.setPromptViewManager(myPromptViewManager);
                promptViewHelper.addPrompt(view);
                promptViewHelper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
                    @Override
                    public void onItemClick(int itemId) {
                        if (itemId == 0) {
                            String messageTexting = message.getText();
                            ClipData clipData = ClipData.newPlainText(null, messageTexting);
                            cm.setPrimaryClip(clipData);
                            ToastUtil.showToast(ChatZXActivity.this, "已复制到剪切板");
                        }
                    }
                });
            }
        });

        // Position 0 is treated as the newest message, so the list is laid out with the latest
        // entries at the start.
        messageList.setAdapter(mAdapter);
        mAdapter.getLayoutManager().scrollToPosition(0);//滚动到最新消息
    }

    private class HeadsetDetectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The platform headset broadcast puts 0 for unplugged and 1 for plugged in the state
            // extra, and that value goes straight to the adapter's output routing.
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                if (intent.hasExtra("state")) {
                    int state = intent.getIntExtra("state", 0);
                    mAdapter.setAudioPlayByEarPhone(state);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored; 188 is the
        // request code used by the gallery and the camera.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);//视频的路径在path里面

                // Compares the kept list plus the new picks with maxSelectNum. Example: 0 kept
                // plus 10 picked exceeds 9 and aborts with a toast.
                if ((this.selectList.size() + selectList.size()) > maxSelectNum) {
                    ToastUtil.showToast("最多只能选择9张图片");
                    return;
                }
                for (int i = 0; i < selectList.size(); i++) {//1为图片，2为视频，3为音频
                    int mimeType = selectList.get(i).getMimeType();
                    // An image is rejected once a video was accepted, and a video is rejected once
                    // images were kept; the type codes follow the comment on the loop.
                    if ((mimeType == 1 && hasVideo) || (!hasVideo && this.selectList.size() > 0 && mimeType == 2)) {
                        ToastUtil.showToast("不能同时存在视频和图片");
                        return;
                    }
                    //添加音频类型的逻辑判断
                    if (mimeType == 3) {//没有音频类型的分享功能
                        ToastUtil.showToast("不支持音频分享,请重新选择");
                        return;
                    }
                    // A second video is rejected after one was accepted; any rejection returns
                    // before anything is added to selectList.
                    if (hasVideo && mimeType == 2) {
                        ToastUtil.showToast("只能选择一个视频");
                        return;
                    }
                }

                if (selectList.size() > 0) {
                    //上传所选的文件
                    int mimeType = selectList.get(0).getMimeType();
                    // The first picked item decides the upload: a video keeps only that item and
                    // uploads as type 43, otherwise all items upload as type 3 images.
                    if (mimeType == 2) {//带了视频的话只能分享视频，不能视频和图片混合分享
                        hasVideo = true;
                        this.selectList.add(selectList.get(0));
                        upLoadFile(43);
                    } else {
                        this.selectList.addAll(selectList);
                        upLoadFile(3);
                    }
                }
            }
        }
    }

    /**
     * Builds multipart parts named "files" and hands them to upLoadFiles with the message type,
     * which the server echoes back per file.
     */
    public void upLoadFile(int messageType) {
        if (hasVideo) {
            String path1 = selectList.get(0).getPath();
            if (!TextUtils.isEmpty(path1)) {
                File file1 = new File(path1);
                try {
                    double sizeByKb = FileHelper.getFileSizeByKb(file1);
                    // The size from FileHelper is checked against this fixed threshold before any
                    // upload starts; over it, the user gets a toast and nothing is sent.
                    if (sizeByKb > 1.038336E07) {
                        ToastUtil.showToast("此视频文件大小超过分享限制,请选择小于10M的文件");
                        return;
                    }
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                    builder.addFormDataPart("files", file1.getName(), body);
                    List<MultipartBody.Part> parts = builder.build().parts();
                    upLoadFiles(parts, messageType, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Entries with an empty path are skipped, so an all-empty selection produces an empty
            // part list that is still posted.
            MultipartBody.Builder builder = new MultipartBody.Builder();
            for (LocalMedia model : selectList) {
                if (!TextUtils.isEmpty(model.getPath())) {
                    File file1 = new File(model.getPath());
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                    builder.addFormDataPart("files", file1.getName(), body);
                }
            }
            List<MultipartBody.Part> parts = builder.build().parts();
            upLoadFiles(parts, messageType, this);
        }

    }

    private void sendLinkUrl(String replaceText, int msgType) {
        long time = System.currentTimeMillis();
        if (replaceText != null) {
            String replacedText = replaceText;
            // Removes every occurrence of the literal "xlapp" before sending; the text goes to the
            // server as msgType 1.
            replacedText = replacedText.replaceAll("xlapp","");
            sendMessage(time, replacedText, 1, "0", "");
            // Clears the clipboard text after it has been sent.
            cm.setText(null);
            // Adds a local SEND_TEXT bubble at once, unlike sendBtnClick, which waits for the next
            // poll to show the message.
            final MyMessage message = new MyMessage(replacedText, IMessage.MessageType.SEND_TEXT.ordinal());
            message.setUserInfo(new DefaultUser("1", user_nickname, user_avatar));
            mAdapter.addToStart(message, true);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    private SensorManager mSensorManager;
    private Sensor mSensor;
    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;
    private HeadsetDetectReceiver mReceiver;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Headphones or Bluetooth audio take priority, so the sensor is ignored while either is
        // connected.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        try {
            if (audioManager.isBluetoothA2dpOn() || audioManager.isWiredHeadsetOn()) {
                return;
            } else if (mAdapter.getMediaPlayer().isPlaying()) {
                // A reading at the sensor's maximum range means nothing is near: switch to the
                // speaker and release the screen-off lock.
                if (event.values[0] >= mSensor.getMaximumRange()) {
                    mAdapter.setAudioPlayByEarPhone(0);
                    setScreenOn();
                } else {
                    // Something is near the sensor: route audio to the earpiece (mode 2), replay
                    // the voice clip and turn the screen off with the proximity wake lock.
                    mAdapter.setAudioPlayByEarPhone(2);
                    ViewHolderController.getInstance().replayVoice();
                    setScreenOff();
                }
            } else if (mWakeLock != null && mWakeLock.isHeld()) {
                // Nothing is playing, so a screen-off lock still held from an earlier reading is
                // released.
                mWakeLock.release();
                mWakeLock = null;
            }
        } catch (Exception e) {
            // Any exception here, for example from a null media player, is printed and the sensor
            // event is dropped.
            e.printStackTrace();
        }
    }

    public void successUpLoadFile(List<UpFriendCircleBean> upFriendCircleBeanList, int messageType) {
        // Sends one chat message per uploaded file, using the server's msgType and fileName as the
        // content; an empty or null list sends nothing.
        if (upFriendCircleBeanList != null && upFriendCircleBeanList.size() > 0) {
            for (int i = 0; i < upFriendCircleBeanList.size(); i++) {
                long time = System.currentTimeMillis();
                int msgType = upFriendCircleBeanList.get(i).getMsgType();
                String fileName = upFriendCircleBeanList.get(i).getFileName();
                String fileUrl = upFriendCircleBeanList.get(i).getFileUrl();
                String videoImage = "";
                // Only video uploads (type 43) carry a thumbnail URL; every other type sends an
                // empty videoImgUrl.
                if (messageType == 43) {
                    videoImage = upFriendCircleBeanList.get(i).getThumbnailImageFileUrl();
                }
                sendMessage(time, fileName, msgType, "0", videoImage);
            }
        }
    }

    /**
     * what 0 means a poll for newer messages and what 1 a page of older history; canScroll is
     * passed along but not read here.
     */
    public void getNewMsgDataSucdess(GetNewMsgModel getNewMsgModel, int what, boolean canScroll) {

        // Responses that arrive after onDestroy are dropped before they touch views or the
        // adapter.
        if (isDestroy) {
            return;
        }
        // Resets the paging flag and stops the refresh header again, so this also works when
        // called on its own, not only from getNewMsg.
        isLoadData = false;
        finishRefresh();

        List<GetNewMsgModel.DataBean> dataBeans = getNewMsgModel.getData();

        if (dataBeans != null) {
            LogUtils.e("新消息数量 ： " + dataBeans.size());
        } else {
            LogUtils.e("新消息数量 ： data 为空");
        }

        if (dataBeans != null && dataBeans.size() > 0) {


            int size = dataBeans.size();

            //动态设置最后刷新的时间
            if (what == 0) {
                // Assumes the server returns items oldest first: the last item's time becomes the
                // next poll's cursor.
                endTime = dataBeans.get(size - 1).getCreateTime();
            }
            // startTime is set on every history page, and on the first poll when it is still 0, so
            // the first history request starts from the oldest message already loaded.
            if (what == 1 || startTime == 0) {
                startTime = dataBeans.get(0).getCreateTime();
            }

            mReMessageList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                GetNewMsgModel.DataBean dataBean = dataBeans.get(i);
                int msgType = dataBean.getMsgType();
                MyMessage myMessage = null;
                // isCurRobotSend 0 marks a message from the other side (RECEIVE types); any other
                // value shows it as sent (SEND types).
                int isCurRobotSend = dataBean.getIsCurRobotSend();
                // Each numeric msgType is mapped to one adapter type; types missing from this
                // switch leave myMessage null and are skipped below.
                switch (msgType) {
                    case 1:
                        String msgContent = dataBean.getMsgContent();
                        if (isCurRobotSend == 0) {
                            myMessage = new MyMessage(msgContent, IMessage.MessageType.RECEIVE_TEXT.ordinal());
                        } else {
                            myMessage = new MyMessage(msgContent, IMessage.MessageType.SEND_TEXT.ordinal());
                        }
                        break;
                    case 3:
                        if (isCurRobotSend == 0) {
                            myMessage = new MyMessage("", IMessage.MessageType.RECEIVE_IMAGE.ordinal());
                        } else {
                            myMessage = new MyMessage("", IMessage.MessageType.SEND_IMAGE.ordinal());
                        }
                        myMessage.setFileUrl(dataBean.getMsgContent());
                        break;
                    case 34:
                        if (isCurRobotSend == 0) {
                            myMessage = new MyMessage("", IMessage.MessageType.RECEIVE_VOICE.ordinal());
                        } else {
                            myMessage = new MyMessage("", IMessage.MessageType.SEND_VOICE.ordinal());
                        }
                        // Voice messages keep the audio address in msgContent; the duration is
                        // taken from voiceTime, but only when the content field is not null.
                        if (dataBean != null && dataBean.getMsgContent() != null) {
                            myMessage.setFileUrl(dataBean.getMsgContent());
                        }
                        if (dataBean != null && dataBean.getContent() != null) {
                            myMessage.setDuration(dataBean.getVoiceTime());
                        }
                        break;
                    case 43:
                        if (isCurRobotSend == 0) {
                            myMessage = new MyMessage("", IMessage.MessageType.RECEIVE_VIDEO.ordinal());
                        } else {
                            myMessage = new MyMessage("", IMessage.MessageType.SEND_VIDEO.ordinal());
                        }
                        myMessage.setFileUrl(dataBean.getMsgContent());
                        myMessage.setDuration(dataBean.getVoiceTime());
                        break;
                    case 10000:
                        myMessage = new MyMessage("", IMessage.MessageType.RECEIVE_TYPE_10000.ordinal());
                        break;
                    case 480000:
                        String msgContent480000 = dataBean.getMsgContent();
                        // This type stores a JSON object in msgContent; its content field is shown
                        // as plain text.
                        SendBean sendBean = new Gson().fromJson(msgContent480000, SendBean.class);
                        if (isCurRobotSend == 0) {
                            myMessage = new MyMessage(sendBean.getContent(), IMessage.MessageType.RECEIVE_TEXT.ordinal());
                        } else {
                            myMessage = new MyMessage(sendBean.getContent(), IMessage.MessageType.SEND_TEXT.ordinal());
                        }
                        break;
                    case 480001:
                        if (isCurRobotSend == 0) {
                            myMessage = new MyMessage("", IMessage.MessageType.RECEIVE_TYPE_XILE_HELP.ordinal());
                        } else {
                            myMessage = new MyMessage("", IMessage.MessageType.RECEIVE_TYPE_XILE_HELP_SEND.ordinal());
                        }

                        break;
                    case 490002:
                        myMessage = new MyMessage("", IMessage.MessageType.RECEIVE_RED_BAG_DETAIL.ordinal());
                        break;
                    case 490001:
                        myMessage = new MyMessage("", IMessage.MessageType.RECEIVE_TEXT.ordinal());
                        break;
                    case 590000:
                        myMessage = new MyMessage("", IMessage.MessageType.RECEIVE_ODER_590000.ordinal());
                        break;
                    case 491011:
                        myMessage = new MyMessage("", IMessage.MessageType.RECEIVE_ODER_491011.ordinal());
                        break;
                    case 491012:
                        myMessage = new MyMessage("", IMessage.MessageType.RECEIVE_ODER_491012.ordinal());
                        break;
                    case 491013:
                        myMessage = new MyMessage("", IMessage.MessageType.RECEIVE_ODER_491013.ordinal());
                        break;
                    case 491014:
                        myMessage = new MyMessage("", IMessage.MessageType.RECEIVE_ODER_491014.ordinal());
                        break;
                    case 481000:
                        if (isCurRobotSend == 0) {
                            myMessage = new MyMessage("", IMessage.MessageType.RECEIVE_TYPE_481000.ordinal());
                        } else {
                            myMessage = new MyMessage("", IMessage.MessageType.SEND_TYPE_481000.ordinal());
                        }
                        break;

                }
                // Skipped messages do not update tag_time, so the time gap is measured from the
                // last message that was actually shown.
                if (myMessage == null) {
                    continue;
                } else {
                    Long now = dataBean.getCreateTime();
                    // Gap to the previous shown message in milliseconds. The limit 3 * 60 * 1000
                    // is 180000. Example: 1,000,000 then 1,200,000 gives a gap of 200,000, so a
                    // time label is shown.
                    Long time = now - tag_time;
                    tag_time = now;
                    DynamicTimeFormat3 dynamicTimeFormat = null;
                    if (time > 3 * 60 * 1000) {//当前消息跟上条消息的时间差超过3分钟时就显示当前消息的时间
                        // The label is formatted from the message's own creation time, not from
                        // the gap.
                        dynamicTimeFormat = new DynamicTimeFormat3("%s");
                        myMessage.setTimeString(dynamicTimeFormat.format(new Date(dataBean.getCreateTime())));

                    }
                }
                // Copies the raw server item into a ChatBackUpBean through a JSON round trip, so
                // the rich views and click handlers can read complexContent and the other fields.
                String dataBeanJson = new Gson().toJson(dataBean);
                ChatBackUpBean chatBackUpBean = new Gson().fromJson(dataBeanJson, ChatBackUpBean.class);
                myMessage.setChatBackUpBean(chatBackUpBean);

                mReMessageList.add(myMessage);


                //实时消息直接添加到列表
                if (what == 0) {
                    // During polling each message goes to the start of the list right away;
                    // whether the list jumps there follows the isScroll value from the scroll
                    // listener.
                    if (isScroll) {//自动roll到底部
                        mAdapter.addToStart(myMessage, true);
                    } else {
                        mAdapter.addToStart(myMessage, false);//不自动roll到底部
                    }
                }
            }

            if (mReMessageList.size() > 0) {//把新消息合并到界面
                // History messages are collected first and inserted at the end as one
                // chronological batch.
                if (what == 1) {//如果是翻页就把信息添加到最后面
                    mAdapter.addToEndChronologically(mReMessageList);
                }
            }


            if (mReMessageList.size() > 0) {
                // The delayed scroll lets the inserted items lay out first; this runs only for
                // polls.
                if (what == 0) {//滚动到底部
                    myuiHandler.sendEmptyMessageDelayed(SCROTO_BOTTOM, 500);
                }
            }


            // Runs once per screen instance; the handler's default branch turns SEND_SHERE_LIN
            // into one extra poll.
            if (isFirstGetDate) {
                isFirstGetDate = false;
                myuiHandler.sendEmptyMessageDelayed(SEND_SHERE_LIN, 600);
            }
        }
    }

    /**
     * Finishes both the refresh and load-more states; load-more is disabled in initView, so the
     * second call has no visible effect.
     */
    public void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    public void failedUpLoadFile(String error) {
        ToastUtil.showToast(TextUtils.isEmpty(error) ? "上传失败" : error);
    }

    /**
     * Only resets the paging flag; the refresh header is left spinning, and polling resumes
     * through onFinish.
     */
    public void getDataFail(String error, int what) {
        LogUtils.e("DataFail——调用失败");
        isLoadData = false;
    }

    /**
     * Each finished request schedules the next poll after 5000 ms; removing the pending message
     * first keeps only one poll queued.
     */
    public void getFish() {
        if (myuiHandler != null) {
            myuiHandler.removeMessages(GET_NEW_MSG);
            myuiHandler.sendEmptyMessageDelayed(GET_NEW_MSG, 5000);
        }
    }


    @Override
    public void sendBtnClick(String messageText) {
        // An empty string is ignored. Text is sent as msgType 1 with an empty oriOid and no local
        // bubble; it appears after the follow-up poll.
        if (messageText.length() == 0) {
            return;
        } else {
            sendMessage(System.currentTimeMillis(), messageText, 1, "", "");
        }
    }

    @Override
    public void photoBtnClick() {
        final String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both storage permissions must be granted; otherwise a dialog explains the need, and its
        // button asks for them with request code 0.
        int readP = ContextCompat.checkSelfPermission(this, permissions[0]);
        int writeP = ContextCompat.checkSelfPermission(this, permissions[1]);
        if (readP == PackageManager.PERMISSION_GRANTED && writeP == PackageManager.PERMISSION_GRANTED) {
            // A new pick starts from an empty selection with no video, which the checks in
            // onActivityResult depend on.
            selectList.clear();
            hasVideo = false;

            // The picker is opened from a Runnable passed to the application's service; its result
            // still returns through onActivityResult with code 188.
            MyApplication.getService().execute(new Runnable() {
                @Override
                public void run() {
                    PictureSelector.create(ChatZXActivity.this)
                            .openGallery(PictureMimeType.ofAll())
                            .theme(R.style.picture_default_style)
                            .maxSelectNum(maxSelectNum)
                            .minSelectNum(1)//最小数量
                            .forResult(188);
                }
            });

        } else {
            NormalOneButtomNewDialog oneButtomDialog = new NormalOneButtomNewDialog(this, false);
            oneButtomDialog.setData("更换头像信息需要手机存储权限以用于访问手机的图片文件", "去开启");
            oneButtomDialog.setCallBack(new NormalOneButtomNewDialog.ICallBack() {
                @Override
                public void callback() {
                    ActivityCompat.requestPermissions(ChatZXActivity.this, permissions, 0);
                }
            });
            oneButtomDialog.showDialog();
        }


    }

    @Override
    public void cameraBtnClick() {
        // Clears the selection before the permission check, so a denied request still drops any
        // earlier pick.
        selectList.clear();
        hasVideo = false;

        final String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        int readP = ContextCompat.checkSelfPermission(this, permissions[0]);
        int cameraP = ContextCompat.checkSelfPermission(this, permissions[1]);

        if (readP == PackageManager.PERMISSION_GRANTED && cameraP == PackageManager.PERMISSION_GRANTED) {
            // The camera captures a single image and returns through the same code 188, so it goes
            // through the image upload path.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(188);

            return;
        } else {
            NormalOneButtomNewDialog oneButtomDialog = new NormalOneButtomNewDialog(this, false);
            oneButtomDialog.setData("相机功能会需要访问手机的图片文件功能和拍照功能，需要开启手机相机权限和读写权限", "去开启");
            oneButtomDialog.setCallBack(new NormalOneButtomNewDialog.ICallBack() {
                @Override
                public void callback() {
                    ActivityCompat.requestPermissions(ChatZXActivity.this, permissions, 0);
                }
            });
            oneButtomDialog.showDialog();
        }
    }

    @Override
    public void audioRecordError(String string) {

    }

    @Override
    public void audioRecordFinish(String audio, long time) {
        // The recorded file is uploaded as message type 34, which getNewMsgDataSucdess maps to
        // voice messages; the duration argument is not sent.
        File file=new File(audio);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("files", file.getName(), body);
        List<MultipartBody.Part> parts = builder.build().parts();
        upLoadFiles(parts, 34, this);
    }

    @Override
    public void exLayoutShow() {
        LogUtils.e("hahhah");
        // Scrolls to position 0, the newest message, when the input extension panel opens.
        mAdapter.getLayoutManager().scrollToPosition(0);
    }

    @Override
    public void funktionType(String chooiceFunction) {
        // Maps the button label to an index first; an unknown label leaves -1 and the second
        // switch does nothing.
        int type = -1;
        switch (chooiceFunction) {
            case "转出":
                type = 0;
                break;
            case "选号":
                type = 1;
                break;
            case "转让合同":
                type = 2;
                break;
            case "包赔材料":
                type = 3;
                break;
            case "代理信息":
                type = 4;
                break;
        }
        switch (type) {
            case 0://转出
                getStaffList();
                break;
            case 1:
                getShopConfig();
                break;
            case 2:
                // The entered id goes to transferProtocol as the order number; the same dialog
                // class feeds compensationAuthentication below.
                ShowIDDialog transferIDDialog = new ShowIDDialog(this, "订单ID", "请输入订单ID");
                transferIDDialog.setCallBack(new ShowIDDialog.ICallBack() {
                    @Override
                    public void callBack(String id) {
                    //转让合同
                        transferProtocol(id);
                    }
                });
                transferIDDialog.show();
                break;
            case 3:
                ShowIDDialog compensationDialog = new ShowIDDialog(this, "商品ID", "请输入商品ID");
                compensationDialog.setCallBack(new ShowIDDialog.ICallBack() {
                    @Override
                    public void callBack(String id) {
                        //包赔材料
                        compensationAuthentication(id);
                    }
                });

                compensationDialog.show();
                break;
            case 4:
                sendSelledInfo();
                break;
        }
    }

    public void upLoadFiles(List<MultipartBody.Part> partList, int messageType, Activity activity) {
        // The progress variant shows a loading indicator for this activity while the upload runs;
        // success requires ec 200, and any other result shows the server's em text or a default
        // toast.
        Api.getApiService().requestUploadFrientCircle(partList, messageType).compose(RxSchedulers.io2Main()).subscribeWith(new ApiCallbackWithProgress<BaseHttpBean<List<UpFriendCircleBean>>>(activity, true) {
            @Override
            public void onSuccess(BaseHttpBean<List<UpFriendCircleBean>> httpBean) {
                // isAlive is checked before each UI update, because the response may arrive after
                // the activity has finished.
                if (isAlive() && httpBean != null && httpBean.getEc() == 200) {
                    successUpLoadFile(httpBean.getData(), messageType);
                } else if (isAlive()) {
                    failedUpLoadFile(httpBean != null ? httpBean.getEm() : null);
                }
            }

            @Override
            public void onFailure(String error) {
                if (isAlive()) {
                    failedUpLoadFile(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private boolean requestPermission(String[] permissions, String rationale, int requestCode) {
        // Returns true only when all permissions are already held; otherwise it starts the request
        // and returns false, and the result comes back through the EasyPermissions callbacks.
        Context apiContext = this.getApplicationContext();
        if (!EasyPermissions.hasPermissions(apiContext, permissions)) {
            EasyPermissions.requestPermissions(this, rationale, requestCode, permissions);
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permanently denied permissions open the app settings dialog; a plain denial is
        // ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("设置")
                    .setPositiveButton("设置")
                    .setNegativeButton(getString(R.string.cancel))
                    .build().show();
        }
    }

    /*
     * 注册监听器
     * */
    private void registerProximitySensorListener() {
        try {
            mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The wake lock is created ahead of time but acquired only in setScreenOff; failures
            // are printed, leaving mSensorManager possibly null, which onDestroy uses without a
            // check.
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);

            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setScreenOn() {
        if (mWakeLock != null) {
            // With reference counting off, a single release frees the lock even after several
            // acquire calls from repeated sensor events.
            mWakeLock.setReferenceCounted(false);//取消引用计数，一次release即可释放
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    private void setScreenOff() {
        // Recreated on demand because setScreenOn and the sensor callback set the field to null
        // after releasing it.
        if (mWakeLock == null) {
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        }
        mWakeLock.acquire();//靠近时关闭屏幕
    }

    public void getNewMsg(int what, boolean canScroll) {
        // The short token is read from preferences on every request, so a new login applies to the
        // next poll.
        String short_token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", short_token);
        map.put("fromType", "TANXINZHU");
        map.put("queryType", "TANXINZHU");
        map.put("userid", toUserid);
        // Example: a history request sends startTime with pageDir "1"; a poll sends endTime with
        // pageDir "0", and endTime is 0 before the first non-empty poll.
        map.put("lastReqTime", what == 1 ? startTime : endTime);
        map.put("pageDir", what == 1 ? "1" : "0");

        Api.getApiService().getNewMessageMapZX(map).compose(RxSchedulers.io2Main()).subscribeWith(new ApiCallback<GetNewMsgModel>() {
            @Override
            public void onSuccess(GetNewMsgModel newMsgModel) {
                // A response for a finished activity is dropped; onFinish then also skips
                // rescheduling, which ends the loop.
                if (!isAlive()) {
                    return;
                }
                // Cleared here as well as in getNewMsgDataSucdess, so a non-200 reply also
                // unblocks polling and stops the refresh header.
                isLoadData = false;
                finishRefresh();
                if (newMsgModel != null && newMsgModel.getCode() == 200) {
                    getNewMsgDataSucdess(newMsgModel, what, canScroll);
                } else if (newMsgModel != null && !TextUtils.isEmpty(newMsgModel.getMsg())) {
                    //当errmsg不是空时
                    ToastUtils.showLong(newMsgModel.getMsg());
                } else {
                    ToastUtils.showLong("接口异常");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (!isAlive()) {
                    return;
                }
                getDataFail(errorMsg, what);
            }

            @Override
            public void onFinish() {
                if (isAlive()) {
                    getFish();
                }
            }
        });
    }

    public void sendMessage(Long uuid, String content, int msgType, String oriOid, String videoImgUrl) {
        // uuid is the caller's current time in milliseconds; the other fields describe one message
        // sent as the user, since isRobotSender is fixed to "0".
        String short_token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", short_token);
        map.put("fromType", "TANXINZHU");
        map.put("userid", toUserid);
        map.put("content", content);
        map.put("uuid", uuid);
        map.put("msgType", msgType);
        map.put("isRobotSender", "0");
        map.put("videoImgUrl", videoImgUrl);

        Api.getApiService().sendMessageMapZX(map).compose(RxSchedulers.io2Main()).subscribeWith(new ApiCallback<SendMessageModel>() {
            @Override
            public void onSuccess(SendMessageModel sendMessageModel) {
                if (!isAlive()) {
                    return;
                }
                // A successful send triggers an almost immediate poll; failures are silent and the
                // text is not kept for a retry.
                if (sendMessageModel != null && sendMessageModel.getCode() == 200) {
                    getNewMsgMethod();
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        });


    }

    public void sendAutoReplyMsg(int msgReplyId) {
        // The server sends the canned answer for msgReplyId, so nothing is added locally.
        String short_token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", short_token);
        map.put("fromType", "TANXINZHU");
        map.put("userid", toUserid);
        map.put("msgReplyId", msgReplyId);

        Api.getApiService().sendAutoReplyMsg(map).compose(RxSchedulers.io2Main()).subscribeWith(new ApiCallback<SendMessageModel>() {
            @Override
            public void onSuccess(SendMessageModel sendMessageModel) {
                if (!isAlive()) {
                    return;
                }
                if (sendMessageModel != null && sendMessageModel.getCode() == 200) {
                    if (myuiHandler != null) {
                        // The queued poll is dropped and a request is made at once, unless a
                        // history page is loading.
                        myuiHandler.removeMessages(GET_NEW_MSG);
                        requestListData(true);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    public void requestZzfw() {
        // Unlike the chat endpoints, this call sends the peer as toUserid; a 200 code shows a
        // success toast, and otherwise the server message or a default toast is shown.
        String short_token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", short_token);
        map.put("fromType", "TANXINZHU");
        map.put("toUserid", toUserid);

        Api.getApiService().requestZzfwZX(map).compose(RxSchedulers.io2Main()).subscribeWith(new ApiCallbackWithProgress<BaseHttpBean>(this) {
            @Override
            public void onSuccess(BaseHttpBean baseHttpBean) {
                if (isAlive() && baseHttpBean != null && baseHttpBean.getCode() == 200) {
                    ToastUtil.showToast("自助服务请求成功");
                } else if (!TextUtils.isEmpty(baseHttpBean.getMsg())) {
                    ToastUtils.showLong(baseHttpBean.getMsg());
                } else {
                    ToastUtils.showLong("网络错误");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (!isAlive()) {
                    return;
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    private void requestNum() {
        // Uses TokenUtils rather than the preference read used elsewhere; the lowercase fromType
        // matches the other non-chat endpoints.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", TokenUtils.getToken());
        map.put("fromType", "tanxinzhu");
        map.put("queryType", "tanxinzhu");
        Api.getApiService().getGFLastMsgList(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ApiCallback<GFMsgListBean>() {
            @Override
            public void onSuccess(GFMsgListBean gfMsgListBean) {

                if (!isAlive()) {
                    return;
                }
                if (gfMsgListBean != null && gfMsgListBean.getCode() == 200) {
                    List<GFMsgListBean.DataBean> data = gfMsgListBean.getData();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            String tag = data.get(i).getTag();
                            // Looks for the entry whose tag equals the fixed label and shows its
                            // red dot count; if several match, the last one wins.
                            if ("系统通知".equals(tag)) {
                                String redDotCount = data.get(i).getRedDotCount();
                                tv_xt_num.setText("" + redDotCount);
                            }

                        }

                    }

                }

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    private void userCenterForPhoneV2() {
        // Saves avatar and nickname to preferences only when they are non-empty, so processLogic
        // can skip this request next time.
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("isApp", true);
        map.put("fromType", "TANXINZHU");
        Api.getApiService().userCenterForPhoneV2(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallbackWithProgress<UserCenterBean>(this) {
            @Override
            public void onSuccess(UserCenterBean userCenterBean) {

                if (!isAlive()) {
                    return;
                }
                if (userCenterBean != null && userCenterBean.getCode() == 200) {
                    UserCenterBean.DataBean data = userCenterBean.getData();
                    if (data != null) {
                        String avatar = data.getAvatar();
                        if (!TextUtils.isEmpty(avatar)) {
                            SpUtils.put(ChatZXActivity.this, "com.xunbao.txzlink_prefs", "user_avatar", data.getAvatar());
                        }
                        String nickname = data.getNickname();
                        if (!TextUtils.isEmpty(nickname)) {
                            SpUtils.put(ChatZXActivity.this, "com.xunbao.txzlink_prefs", "user_nickname", data.getNickname());
                        }

                        //开始重新拿值
                        if (!TextUtils.isEmpty(data.getAvatar())) {
                            user_avatar = data.getAvatar();
                        } else {
                            user_avatar = "R.drawable.app_logo_main";
                        }
                        if (!TextUtils.isEmpty(data.getNickname())) {
                            user_nickname = data.getNickname();
                        } else {
                            user_nickname = "我";
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showLong(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getMessageNum() {
        // Writes the total unread count into the same text view that requestNum fills, so
        // whichever response arrives last is shown.
        Map<String, Object> map = new HashMap<>();
        map.put("token", (String) SpUtils.get(this, "com.xunbao.txzlink_prefs", "short_token", ""));
        map.put("fromType", "tanxinzhu");
        Api.getApiService().getMessageNum(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<MessageNumBean>() {
            @Override
            public void onSuccess(MessageNumBean listBean) {
                if (!isAlive()) {
                    return;
                }
                if (listBean != null && listBean.getCode() == 200) {
                    MessageNumBean.DataBean numBeanData = listBean.getData();
                    if (numBeanData != null) {
                        int totalUnreadMsg = numBeanData.getTotalUnreadMsg();
                        tv_xt_num.setText("" + totalUnreadMsg);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Cached result of the isKf request, also pushed into the input panel to choose which function
     * buttons it offers.
     */
    private boolean isKefu;

    private void isKefu() {
        // The field stays false until a 200 response arrives; failures leave the input panel in
        // its default mode.
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        Api.getApiService().isKf(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<ISKfBean>() {
            @Override
            public void onSuccess(ISKfBean isKfBean) {
                if (!isAlive()) {
                    return;
                }
                if (isKfBean != null && isKfBean.getCode() == 200) {
                    isKefu = isKfBean.isData();
                    mInputLayout.setIsKefu(isKefu);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 报价
     */
    final void quotedPrice(String backPrice, String guideSaleMoney, String guideBuyMoney, String id) {
        // Maps the dialog's three prices to the server fields evaluatePrice, shouhaoPrice and
        // recommendPrice; id is the btnParm taken from the clicked message.
        String short_token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", short_token);
        map.put("fromType", "tanxinzhu");
        map.put("evaluatePrice", backPrice);
        map.put("shouhaoPrice", guideSaleMoney);
        map.put("recommendPrice", guideBuyMoney);
        map.put("id", id);
        map.put("toUserid", toUserid);
        Api.getApiService().quotedPrice(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallbackWithProgress<BaseHttpBean>(this) {
            @Override
            public void onSuccess(BaseHttpBean baseHttpBean) {
                if (!isAlive()) {
                    return;
                }
                if (baseHttpBean != null && baseHttpBean.getCode() == 200) {
                    ToastUtil.showToast("提交成功");
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 转出
     */
    private void getStaffList() {
        // A non-empty staff list opens the selection dialog; the chosen id is passed to
        // transferChat.
        String token2 = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token2);
        map.put("fromType", "tanxinzhu");

        Api.getApiService().getStaffList(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallbackWithProgress<StaffListBean>(this) {
            @Override
            public void onSuccess(StaffListBean baseHttpBean) {
                if (!isAlive()) {
                    return;
                }
                if (baseHttpBean != null && baseHttpBean.getCode() == 200) {
                    List<StaffListBean.DataBean> data = baseHttpBean.getData();
                    if (data != null && data.size() > 0) {
                        // The callback is set after show, which still works because it is read
                        // only when the user picks an entry.
                        ZhuangChuDialog zhuangChuDialog = new ZhuangChuDialog(ChatZXActivity.this, data);
                        zhuangChuDialog.show();
                        zhuangChuDialog.setCallBack(new ZhuangChuDialog.CallBack() {
                            @Override
                            public void callBack(String id) {
                                //转出接口
                                transferChat(id);
                            }
                        });
                    } else {
                        ToastUtil.showToast("暂无可转出运营");
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 转出
     *
     * @param id
     */
    private void transferChat(String id) {
        // Moves this conversation (userid) to the chosen staff member (targetStaff); both failure
        // paths show the same toast.
        String short_token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", short_token);
        map.put("fromType", "tanxinzhu");
        map.put("targetStaff", id);
        map.put("userid", toUserid);

        Api.getApiService().transferChat(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallbackWithProgress<BaseHttpBean>(this) {
            @Override
            public void onSuccess(BaseHttpBean baseHttpBean) {
                if (isAlive() && baseHttpBean != null && baseHttpBean.getCode() == 200) {
                    ToastUtil.showToast("转移成功");
                }else {
                    ToastUtil.showToast("转移失败");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showToast("转移失败");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 发送代理信息
     */
    private void sendSelledInfo() {
        // Asks the server to send the agent information into this conversation; the message shows
        // up through the normal poll.
        String short_token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", short_token);
        map.put("fromType", "tanxinzhu");
        map.put("toUserid", toUserid);


        Api.getApiService().sendSelledInfo(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallbackWithProgress<BaseHttpBean>(this) {
            @Override
            public void onSuccess(BaseHttpBean baseHttpBean) {
                if (isAlive() && baseHttpBean != null && baseHttpBean.getCode() == 200) {
                    ToastUtil.showToast("发送成功");
                }else {
                    ToastUtil.showToast("发送失败");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showToast("发送失败");
            }

            @Override
            public void onFinish() {

            }
        });


    }
    /**
     * 转让合同
     *
     * @param orderNum
     */
    private void transferProtocol(String orderNum) {
        // The order id entered in ShowIDDialog is sent as orderNum together with the peer id.
        String short_token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", short_token);
        map.put("fromType", "tanxinzhu");
        map.put("toUserid", toUserid);
        map.put("orderNum", orderNum);


        Api.getApiService().transferProtocol(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallbackWithProgress<BaseHttpBean>(this) {
            @Override
            public void onSuccess(BaseHttpBean baseHttpBean) {
                if (isAlive() && baseHttpBean != null && baseHttpBean.getCode() == 200) {
                    ToastUtil.showToast("提交成功");
                }else {
                    ToastUtil.showToast("提交失败");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showToast("提交失败");
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * 包赔材料
     */
    private void compensationAuthentication(String id) {
        // The id from the product dialog is sent as commid.
        String short_token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", short_token);
        map.put("fromType", "tanxinzhu");
        map.put("toUserid", toUserid);
        map.put("commid", id);

        Api.getApiService().compensationAuthentication(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallbackWithProgress<BaseHttpBean>(this) {
            @Override
            public void onSuccess(BaseHttpBean baseHttpBean) {
                if (isAlive() && baseHttpBean != null && baseHttpBean.getCode() == 200) {
                    ToastUtil.showToast("提交成功");
                }else {
                    ToastUtil.showToast("提交失败");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showToast("提交失败");
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * 选号
     */
    private void getShopConfig() {

        // Needs a 200 response to get shopAccountId before the preview page can be built.
        String short_token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", short_token);
        map.put("fromType", "tanxinzhu");

        Api.getApiService().getShopConfig(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallbackWithProgress<ShopConfigBean>(this) {
            @Override
            public void onSuccess(ShopConfigBean baseHttpBean) {
                if (!isAlive()) {
                    return;
                }
                if (baseHttpBean != null && baseHttpBean.getCode() == 200) {

                    // The preview page gets the shop account id and the peer user id as query
                    // parameters and is opened without the token.
                    AgentWebActivity.loadUrlNoToken("http://www.shop-portal.example/txz/index.html#/shopPreview?shopAccountId="+baseHttpBean.getShopAccountId()+"&userId="+toUserid);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showToast("提交失败");
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
