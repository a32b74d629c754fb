/*
 * Runs a one-to-one chat screen for the peer given by the chatId extra. It polls the server for
 * new messages and loads older pages on pull-to-refresh. processLogic builds the adapter,
 * registers a headset receiver and a proximity sensor, then asks for chat info; getChatInfoSuccess
 * starts polling by posting GET_NEW_MSG to myuiHandler, and every fetch outcome schedules the next
 * one through getFish. Fetched records are mapped by msgType into MyMessage rows, while
 * mLastReqTimeBottem and mLastReqTimeTop keep createTime cursors for the two paging directions.
 * Text goes straight to sendSiMessage, while pictures, videos and voice clips are uploaded first
 * and then sent; a successful send triggers an immediate poll.
 */
package com.pelvador.pt.model.chat.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import com.pelvador.pt.model.chat.OpContactUtils;
import com.pelvador.pt.model.chat.bean.ChatInfoBean;
import com.pelvador.pt.model.chat.bean.ISKfBean;
import com.pelvador.pt.model.chat.bean.MyMessage;
import com.pelvador.pt.model.chat.bean.SendMessageModel;
import com.pelvador.pt.model.chat.bean.UpFriendCircleBean;
import com.pelvador.pt.model.details.GameDetailActivity;
import com.pelvador.pt.model.msg.bean.FishPondMsgBean;
import com.pelvador.pt.model.transbuy.ui.SFSYGameConsignmentActivity;
import com.pelvador.pt.model.web.AgentWebActivity;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.net.RxSchedulers;
import com.pelvador.pt.net.bean.BaseHttpBean;
import com.pelvador.pt.net.retrofit.ApiCallback;
import com.pelvador.pt.net.retrofit.ApiCallbackWithProgress;
import com.pelvador.pt.utils.BitmapUtil;
import com.pelvador.pt.utils.DisplayUtil;
import com.pelvador.pt.utils.DynamicTimeFormat;
import com.pelvador.pt.utils.DynamicTimeFormat3;
import com.pelvador.pt.utils.FileHelper;
import com.pelvador.pt.utils.GoHomeUtils;
import com.pelvador.pt.utils.LogUtis;
import com.pelvador.pt.utils.SpUtils;
import com.pelvador.pt.utils.ToastUtil;
import com.sydavex.chatmodel.messagelist.bean.CommShopBean;
import com.sydavex.chatmodel.messagelist.commons.ImageLoader;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.bean.FishItemBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.messages.ptr.MessageFishPondList;
import com.sydavex.chatmodel.messagelist.messages.ptr.MsgListFishPondAdapter;
import com.sydavex.chatmodel.messagelist.messages.ptr.ViewHolderController;
import com.sydavex.chatmodel.messagelist.widget.ChatPromptViewManager;
import com.sydavex.chatmodel.messagelist.widget.PromptViewHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that also receives the chat input bar's callbacks, the storage-permission results and
 * the proximity sensor readings. All of them drive the same adapter, handler and wake-lock fields
 * declared below.
 */
public class ChatPrivateAcitivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, ChatInputLayoutNew.OnInputLayoutListener, SensorEventListener {
    /**
     * Used both as the log tag and as the tag of the proximity wake lock.
     */
    private static final String TAG = ChatPrivateAcitivity.class.getSimpleName();

    /**
     * Handler message that scrolls the adapter to its bottom, but only while isScroll is true when
     * the message is handled.
     */
    private static final int SCROTO_BOTTOM = 0;
    /**
     * Handler message that triggers one fetch of newer messages through requestListData.
     */
    private static final int GET_NEW_MSG = 1;

    /**
     * Message list; its adapter is mAdapter, and its scroll listener updates maxDy and isScroll.
     */
    @BindView(R.id.rcv_msg_fishpond_list)
    MessageFishPondList messageList;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.rl_more)
    RelativeLayout rl_more;
    @BindView(R.id.tv_title_tv)
    TextView tv_title_tv;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_lahei_type)
    TextView tv_lahei_type;
    @BindView(R.id.iv_lahei_type)
    ImageView iv_lahei_type;
    /**
     * Pull-down on this layout loads an older page through loadPageData; load-more is switched off
     * in initView.
     */
    @BindView(R.id.pull_to_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_jubao)
    LinearLayout ll_jubao;
    /**
     * Chat input bar; its button and recording callbacks arrive in the OnInputLayoutListener
     * methods of this activity.
     */
    @BindView(R.id.input_layout)
    ChatInputLayoutNew mInputLayout;
    /**
     * Menu panel shown and hidden by rl_more, and hidden again by a touch on the list or a click
     * on rl_top.
     */
    @BindView(R.id.add_popup)
    LinearLayout add_popup;
    /**
     * Panel shown only while chatType is 6; tv_lahei inside it holds one of two texts chosen by
     * startFrom.
     */
    @BindView(R.id.rl_lahei_view)
    RelativeLayout rl_lahei_view;
    @BindView(R.id.tv_lahei)
    TextView tv_lahei;
    @BindView(R.id.ll_lahei)
    LinearLayout ll_lahei;

    /**
     * Adapter that holds the rendered messages and the voice MediaPlayer; it is created in
     * initMsgAdapter, so it is null before processLogic runs.
     */
    private MsgListFishPondAdapter<MyMessage> mAdapter;
    /**
     * Rebuilt on each successful fetch; it collects the rows mapped from that response only.
     */
    private List<MyMessage> mReMessageList;
    /**
     * Peer details copied from the chat info response; avatar and name are passed to the report
     * screen.
     */
    private String talkRemark, talkUserAvatar, talkUserName, titleName;
    /**
     * startFrom selects which text the panel shows while chatType is 6, and talkUserId is the id
     * sent with the add or remove list calls.
     */
    private int startFrom, talkUserId;
    /**
     * Peer id: it is sent as userid to the message APIs and as chatId to the chat info API, and it
     * is parsed as an int for the report screen.
     */
    private String chatId = ""; //聊天ID
    private String groupId = ""; //进群Id

    /**
     * Clipboard used by the long-press copy action; it is assigned in processLogic.
     */
    public ClipboardManager cm;  //复制文字
    /**
     * At most one image dialog is kept; a new image click dismisses and replaces the previous one.
     */
    private ShareGroupDialog shareGroupDialog;//分享群聊dialog

    public MsgListFishPondAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Upper bound on pictures per pick, checked against selectList plus the new picks in
     * onActivityResult.
     */
    private int maxSelectNum = 9;
    /**
     * Media picked for the next upload; photoBtnClick and cameraBtnClick clear it before opening
     * the picker.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    public boolean needGetBalance = false;

    /**
     * True means the menu panel is hidden, so the next rl_more click shows it.
     */
    private boolean isAddPop = true;
    /**
     * Set once a picked video is queued; upLoadFile then sends only the first entry of selectList.
     */
    private boolean hasVideo;

    /**
     * Running sum of scroll deltas, starting at 0; the scroll listener compares it with a
     * threshold to set isScroll.
     */
    private int maxDy;
    /**
     * Chat state from getChatInfoSuccess; the value 6 selects the blocked panel and the remove
     * action of ll_lahei.
     */
    private int chatType;//聊天类型  6 为拉黑

    /**
     * Opens the chat with only the title and chatId extras, so mCommId is read as null in
     * initView.
     */
    public static void startActivity(Context mContext, String titleName, String chatId) {
        Intent intent = new Intent(mContext, ChatPrivateAcitivity.class);
        intent.putExtra("titleName", titleName);
        intent.putExtra("chatId", chatId);
        mContext.startActivity(intent);
    }
    /**
     * Same as the two-argument launcher, but it also passes commId, which initView stores in
     * mCommId.
     */
    public static void startActivity(Context mContext, String titleName, String chatId, String commId) {
        Intent intent = new Intent(mContext, ChatPrivateAcitivity.class);
        intent.putExtra("titleName", titleName);
        intent.putExtra("chatId", chatId);
        intent.putExtra("commId", commId);
        mContext.startActivity(intent);
    }
    private int type = 0;

    /**
     * In-flight message fetch; while it is non-null, getPrivateMsgTwo ignores new requests, so at
     * most one fetch runs at a time.
     */
    private Call mCall;

    /**
     * Sets isFirst so that the first bottom page also seeds the top cursor, reads the launch
     * extras and configures the refresh header. The input bar is then bound to the refresh layout;
     * the adapter and the polling are set up later, in processLogic.
     */
    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    @Override
    protected void initView(Bundle savedInstanceState) {
        isFirst = true;
        setContentView(R.layout.activity_chat_private);
        setStatusBarImmerse();
        Intent intent = getIntent();
        titleName = intent.getStringExtra("titleName");
        chatId = intent.getStringExtra("chatId");
        mCommId = intent.getStringExtra("commId");
        // Appending an empty string turns a missing title into the text "null" instead of passing
        // null to setText.
        tv_title_tv.setText(titleName + "");

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        mClassicsHeader = (ClassicsHeader) smartRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis()));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.values[1]);
        smartRefreshLayout.setPrimaryColorsId(R.color.gray_color, R.color.black_color);
        mInputLayout.initMoudle();
        mInputLayout.bindInputLayout(this, smartRefreshLayout);

    }

    @Override
    protected void setListener() {
        //设置监听者为this
        mInputLayout.setLayoutListener(this);
        initListener();
    }

    /**
     * The clicks of all five views are handled by the onClick switch further down.
     */
    private void initListener() {

        messageList.setOnTouchListener(new MyTouchListener());
        rl_back.setOnClickListener(this);
        rl_more.setOnClickListener(this);
        rl_top.setOnClickListener(this);
        ll_jubao.setOnClickListener(this);
        ll_lahei.setOnClickListener(this);
    }

    /**
     * Collapses the input bar's extra panel and the menu popup as soon as the list is touched or
     * dragged. It returns false so the list still gets the event and scrolls.
     */
    private class MyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (mInputLayout != null) {
                    mInputLayout.hideOverView();
                }
                isAddPop = true;
                add_popup.setVisibility(View.GONE);
            }
            return false;
        }
    }

    /**
     * Order matters here: the adapter must exist before the headset receiver and the sensor can
     * call into it. getChatInfo comes last; its success handler posts the first GET_NEW_MSG, which
     * starts the polling loop.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initMsgAdapter();
        // Static field set to 180000 ms before now, which is 3 minutes, the same span as
        // THREE_MINUTE.
        lastMessageTime = System.currentTimeMillis() - 180000;
        //监听耳机
        mReceiver = new HeadsetDetectReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // Registered here and unregistered in onDestroy; each headset plug broadcast passes its
        // state extra to the adapter.
        registerReceiver(mReceiver, intentFilter);

        //初始化距离感应器构造 静音取消音频播放
        registerProximitySensorListener();

        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Asks for storage access up front; if it is refused permanently, onPermissionsDenied
        // offers the settings dialog.
        requestPermission(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"}, "此功能需要读写手机存储权限", SELECT_PHOTO);

        // Type 0 is passed here and in both list callbacks of onClick; the reply sets the title
        // and the blocked panel, and starts polling.
        getChatInfo(this, chatId, 0);
        isKefu();
    }

    /**
     * Restarts polling 2 seconds after the screen becomes visible again; removing first keeps only
     * one pending poll.
     */
    @Override
    protected void onStart() {
        super.onStart();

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
     * Drops the pending poll and scroll messages, so no new poll is posted by the handler while
     * the screen is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (myuiHandler != null) {
            myuiHandler.removeMessages(GET_NEW_MSG);
            myuiHandler.removeMessages(SCROTO_BOTTOM);
        }
    }

    /**
     * Only permanent denials open the system settings dialog; other denials are left for the next
     * request.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限设置")
                    .setPositiveButton("设置")
                    .setNegativeButton("取消")
                    .build()
                    .show();
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    /**
     * While true, a GET_NEW_MSG only reschedules itself 3 seconds later and does not fetch.
     */
    private volatile boolean isStop = false;

    /**
     * Fetches records after the bottom cursor (pageDir 0) unless an older-page load is pending;
     * the argument is not read.
     */
    private void requestListData(final boolean isToScroBottom) {

        if (!isLoadData) {
            getPrivateMsgTwo(mLastReqTimeBottem, chatId, 0);
        }

    }

    //下拉刷新时加载更早的消息
    private void loadPageData() {
        isLoadData = true;
        getPrivateMsgTwo(mLastReqTimeTop, chatId, 1);
    }

    /**
     * True until the first non-empty bottom page has set mLastReqTimeTop.
     */
    private Boolean isFirst = false;
    /**
     * Cursor for older pages: the createTime of the first record of the last page loaded by a
     * bottom poll on first load, or by a pull-down.
     */
    private String mLastReqTimeTop = "0";
    /**
     * Cursor for polling: the createTime of the last record of the most recent bottom page; "0"
     * before any page arrives.
     */
    private String mLastReqTimeBottem = "0";
    private boolean isLoadData = false;

    /**
     * Builds the image loader, the adapter and its click, long-press and help callbacks, the
     * pull-down handler and the scroll listener, then attaches the adapter to the list.
     */
    private void initMsgAdapter() {
        // Bounds in pixels: 150 dp for the largest side and 60 dp for the smallest. At density 2
        // this gives MAX 300 px and MIN 120 px.
        final float density = getResources().getDisplayMetrics().density;
        final float MAX_WIDTH = 150 * density;
        final float MAX_HEIGHT = 150 * density;
        final float MIN_HEIGHT = 60 * density;
        ImageLoader imageLoader = new ImageLoader() {

            @Override
            public void loadAvatarImage(ImageView avatarImageView, String string) {

                // Avatars given as "R.drawable.name" are resolved by name to a local drawable; any
                // other string is loaded as a URL through Glide.
                if (string.contains("R.drawable")) {
                    int resId = getResources().getIdentifier(string.replace("R.drawable.", ""), "drawable",
                            getPackageName());
                    avatarImageView.setImageResource(resId);
                } else {
                    Glide.with(MyApplication.instance)
                            .load(string)
                            .apply(new RequestOptions().placeholder(R.drawable.aurora_headicon_default))
                            .into(avatarImageView);
                }
            }

            // Decodes the picture, picks a display size within the dp bounds while keeping the
            // aspect ratio at no more than 3:1, resizes the view to it, and then sets a bitmap
            // scaled to exactly that size.
            @Override
            public void loadImage(final ImageView imageView, String string) {
                Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(string)
                        .apply(new RequestOptions()
                                .fitCenter()
                                .placeholder(R.drawable.aurora_picture_not_found))
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                int imageWidth = resource.getWidth();
                                int imageHeight = resource.getHeight();

                                Log.d(TAG, "Image width " + imageWidth + " height: " + imageHeight);

                                // 裁剪bitmap
                                float width, height;
                                // Wide case at density 2: 1200x600 is over MAX, so extra is 4 and
                                // the size becomes 300x150. For 240x80, which is inside the
                                // bounds, the ratio 3 gives a height of 240/3 = 80. For 100x40,
                                // which is under MIN, less is 1.2 and the size becomes 120x48.
                                if (imageWidth > imageHeight) {
                                    // 横图
                                    if (imageWidth > MAX_WIDTH) {
                                        float extra = imageWidth / MAX_WIDTH;
                                        width = MAX_WIDTH;
                                        height = imageHeight / extra;
                                        if (height < MIN_HEIGHT) {
                                            height = MIN_HEIGHT;
                                        }
                                    } else if (imageWidth < MIN_HEIGHT) {
                                        float less = MIN_HEIGHT / imageWidth;
                                        width = MIN_HEIGHT;
                                        height = imageHeight * less;
                                        if (height > MAX_HEIGHT) {
                                            height = MAX_HEIGHT;
                                        }
                                    } else {
                                        width = imageWidth;
                                        height = imageHeight;
                                        float extra = (float) imageWidth / imageHeight;
                                        if (extra > 3) {
                                            extra = 3;
                                        }
                                        height = width / extra;
                                    }

                                } else if (imageHeight > imageWidth) {
                                    // 竖图
                                    if (imageHeight > MAX_HEIGHT) {
                                        float extra = imageHeight / MAX_HEIGHT;
                                        width = imageWidth / extra;
                                        height = MAX_HEIGHT;
                                        if (width < MIN_HEIGHT) {
                                            width = MIN_HEIGHT;
                                        }
                                    } else if (imageHeight < MIN_HEIGHT) {
                                        float less = MIN_HEIGHT / imageHeight;
                                        width = imageWidth * less;
                                        height = MIN_HEIGHT;
                                        if (width > MAX_WIDTH) {
                                            width = MAX_WIDTH;
                                        }
                                    } else {
                                        width = imageWidth;
                                        height = imageHeight;
                                        float extra = (float) imageHeight / imageWidth;
                                        if (extra > 3) {
                                            extra = 3;
                                        }
                                        width = height / extra;
                                    }
                                } else {
                                    // 正方形图
                                    width = MAX_WIDTH * 2 / 3;
                                    height = MAX_HEIGHT * 2 / 3;
                                }

                                ViewGroup.LayoutParams para = imageView.getLayoutParams();
                                para.height = (int) height;
                                para.width = (int) width;
                                imageView.setLayoutParams(para);

                                // Scales the source to exactly the chosen size, so the bitmap
                                // matches the view's new layout params pixel for pixel.
                                float scaleWidth = width / imageWidth;
                                float scaleHeight = height / imageHeight;
                                Matrix matrix = new Matrix();
                                matrix.postScale(scaleWidth, scaleHeight);
                                Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, imageWidth, imageHeight, matrix, true);
                                imageView.setImageBitmap(bitmap);
                            }
                        });
            }

            // Shows the frame at 5 seconds (Glide takes frame times in microseconds) as the video
            // cover, decoded at 200x400. Load exceptions are printed and the cover is left as it
            // was.
            @Override
            public void loadVideo(ImageView imageCover, String uri) {

                try {
                    Glide.with(ChatPrivateAcitivity.this)
                            .asBitmap()
                            .load(uri)
                            .apply(new RequestOptions().frame((long) (5 * 1e6)).override(200, 400))
                            .into(imageCover);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        MsgListFishPondAdapter.HoldersConfig holdersConfig = new MsgListFishPondAdapter.HoldersConfig();
        mAdapter = new MsgListFishPondAdapter<MyMessage>("0", holdersConfig, imageLoader);
        mAdapter.setOnMsgClickListener(new MsgListFishPondAdapter.OnMsgClickListener<MyMessage>() {
            // Video rows open the player, image rows open the share dialog with the big image URL,
            // and 495002_P rows open a link (type 0) or a game (type 2). 480002 received rows open
            // their share URL, while 493006 rows ignore clicks.
            @Override
            public void onMessageClick(MyMessage message) {
                if (message.getType() == IMessage.MessageType.RECEIVE_VIDEO.ordinal() ||
                        message.getType() == IMessage.MessageType.SEND_VIDEO.ordinal()) {
                    String fileUrl = message.getFishItemBean().getMsgContent();
                    if (!TextUtils.isEmpty(fileUrl)) {
                        ViedoPlayActivity.start(ChatPrivateAcitivity.this, fileUrl);
                    }

                } else if (message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal() ||
                        message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal()) {
                    String jpath = message.getFishItemBean().getBigImgUrl();
                    if (TextUtils.isEmpty(jpath)) {
                        ToastUtil.showToast("图片链接丢失");
                        return;
                    }

                    if (shareGroupDialog != null) {
                        if (shareGroupDialog.isShowing()) {
                            shareGroupDialog.dismiss();
                        }
                        shareGroupDialog = null;
                    }
                    shareGroupDialog = new ShareGroupDialog(ChatPrivateAcitivity.this, jpath);
                    shareGroupDialog.show();
                } else if (message.getType() == IMessage.MessageType.RECEIVE_PEIWANG_493006.ordinal() ||
                        message.getType() == IMessage.MessageType.SEND_PEIWANG_493006.ordinal()) {
                    // 493006 消息点击不做处理

                } else if (message.getType() == IMessage.MessageType.RECEIVE_TYPE_495002_P.ordinal() ||
                        message.getType() == IMessage.MessageType.SEND_TYPE_495002_P.ordinal()) {
                    FishItemBean fishItemBean = message.getFishItemBean();
                    if (fishItemBean != null) {
                        FishItemBean.ComplexContentBean complexContent = fishItemBean.getComplexContentBean();

                        if (complexContent != null) {
                            int type = complexContent.getType();
                            FishItemBean.ComplexContentBean.TypeExtraObjBean typeExtraObj = complexContent.getTypeExtraObj();
                            if (type == 0) {
                                String linkUrl = complexContent.getLinkUrl();
                                AgentWebActivity.loadUrlAddToken(linkUrl);
                            } else if (type == 2) {
                                if (typeExtraObj != null) {
                                    String gameName = typeExtraObj.getGameName();
                                    GoHomeUtils.getGame(ChatPrivateAcitivity.this, gameName);
                                }
                            }
                        }
                    }
                } else if (message.getType() == IMessage.MessageType.RECEIVE_TYPE_480002.ordinal()) {
                    FishItemBean fishItemBean = message.getFishItemBean();
                    if (fishItemBean != null) {
                        FishItemBean.ComplexContentBean complexContent = fishItemBean.getComplexContentBean();
                        if (complexContent != null) {
                            String linkUrl = complexContent.getShareUrl();
                            if (!TextUtils.isEmpty(linkUrl)) {
                                AgentWebActivity.loadUrlAddToken(linkUrl);
                            }
                        }
                    }
                }


            }

            @Override
            public void onMessageClickByType(MyMessage message, String string) {

            }
        });
        mAdapter.setMsgLongClickListener(new MsgListFishPondAdapter.OnMsgLongClickListener<MyMessage>() {
            @Override
            public void onMessageLongClick(View view, final MyMessage message) {
                // Builds a prompt menu over the pressed row; only item 0 acts, and it copies the
                // message text to the clipboard.
                PromptViewHelper helper = new PromptViewHelper(ChatPrivateAcitivity.this);
                ChatPromptViewManager manager = new ChatPromptViewManager(ChatPrivateAcitivity.this);
                helper.setPromptViewManager(manager);
                helper.addPrompt(view);
                helper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        if (which == 0) {
                            String content = message.getText();
                            ClipData clipData = ClipData.newPlainText(null, content);
                            cm.setPrimaryClip(clipData);
                            ToastUtil.showToast(ChatPrivateAcitivity.this, "已复制到剪切板");
                        }
                    }
                });
            }
        });

        mAdapter.setmOnXileHelpViewClickListener(new MsgListFishPondAdapter.OnXileHelpViewClickListener<MyMessage>() {
            @Override
            public void onClickHelp(ChatBackUpBean.ContentBean.KnowsBean knowsBean, String jpath, String Exjson) {

                if (knowsBean != null) {
                    int type = knowsBean.getType();
                    if (type == 2) {
                        sendSiMessage(chatId, knowsBean.getTitle(), 1, "0");
                    } else if (type == 3) {
                        String url = knowsBean.getTargetValue();
                        String data = knowsBean.getContent();
                        if (!TextUtils.isEmpty(data)) {
                            if ("我要选号".equals(data)) {
                                SubYiXiangActivity.startActivity(ChatPrivateAcitivity.this);
                            } else if ("我要租号".equals(data)) {
                                SFSYGameConsignmentActivity.startActivity(ChatPrivateAcitivity.this, "6");
                            } else {
                                if (TextUtils.isEmpty(url)) {
                                    return;
                                }
                                AgentWebActivity.loadUrlAddToken(url);
                            }
                        }
                    }

                }
            }

            @Override
            public void goShopDetail(CommShopBean commId2) {
                String shopId = commId2.getCommId();
                String gamename = commId2.getGameName();
                String gametype = commId2.getType();
                if (!TextUtils.isEmpty(shopId)) {
                    GameDetailActivity.startActivity(ChatPrivateAcitivity.this, shopId, gametype, gamename);
                }
            }

            @Override
            public void onClickGD(String jpath) {

            }
        });
        // Pull-down loads the page of messages before mLastReqTimeTop.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新调用此方法
                loadPageData();
            }
        });
        messageList.setAdapter(mAdapter);
        // Moves the list to position 0 before any data arrives; exLayoutShow does the same when
        // the input panel opens.
        mAdapter.getLayoutManager().scrollToPosition(0);
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Positive dy lowers maxDy and negative dy raises it. With a 2000 px screen and 250 dp
            // = 750 px, the threshold is 1250, so after a net dy of -1300 isScroll turns false and
            // new messages stop pulling the list to the bottom.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 离底部超过一屏减去 250dp 后不再自动滚到底部
                if (dy > 0) {
                    maxDy = maxDy - Math.abs(dy);
                } else {
                    maxDy = maxDy + Math.abs(dy);
                }
                if (maxDy > DisplayUtil.getScreenHeight() - DisplayUtil.dp2px(250.0F)) {
                    isScroll = false;
                } else {
                    isScroll = true;
                }
            }
        });

    }

    /**
     * createTime of the previous mapped message, kept across responses; a gap of more than
     * THREE_MINUTE from it gives the next row a time label.
     */
    private Long tag_time = 0L;
    /**
     * Set from the commId launch extra; it stays "" until initView runs.
     */
    private String mCommId = "";

    /**
     * Runs on the looper of the thread that builds the activity. It serves both the delayed scroll
     * and the poll loop, and unknown message codes just schedule a poll 3 seconds later.
     */
    @SuppressLint("HandlerLeak")
    private Handler myuiHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SCROTO_BOTTOM:
                    if (mAdapter != null && isScroll)
                        mAdapter.scroToBottom();
                    break;
                case GET_NEW_MSG:
                    if (!isStop) {
                        requestListData(false);
                    } else {
                        myuiHandler.sendEmptyMessageDelayed(GET_NEW_MSG, 3000);
                    }

                    break;
                default:
                    myuiHandler.sendEmptyMessageDelayed(GET_NEW_MSG, 3 * 1000);
                    break;
            }

        }
    };

    private boolean canPlay = true;

    private HeadsetDetectReceiver mReceiver;

    /**
     * Passes the headset state extra to the adapter on each plug or unplug broadcast; broadcasts
     * without that extra are ignored.
     */
    private class HeadsetDetectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                if (intent.hasExtra("state")) {
                    int state = intent.getIntExtra("state", 0);
                    mAdapter.setAudioPlayByEarPhone(state);
                }
            }
        }
    }

    /**
     * Request code shared by both storage permission requests.
     */
    private static final int SELECT_PHOTO = 0x6001;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private PowerManager mPowerManager;
    /**
     * Proximity screen-off lock; it is released and set to null by setScreenOn, and created again
     * on demand by setScreenOff.
     */
    private PowerManager.WakeLock mWakeLock;


    /**
     * Gets the power and sensor services, creates the wake lock and listens to the proximity
     * sensor. Exceptions are printed so that a device without the sensor can still open the chat.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void registerProximitySensorListener() {
        try {
            mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            mWakeLock = mPowerManager.newWakeLock(
                    PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            mSensor = mSensorManager
                    .getDefaultSensor(Sensor.TYPE_PROXIMITY);
            mSensorManager.registerListener(this, mSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * With a headset or Bluetooth audio, readings are ignored. While a voice clip plays, a reading
     * at the sensor's maximum range switches to the speaker and wakes the screen, and a nearer
     * reading switches to the earpiece, replays the clip and turns the screen off. When nothing
     * plays, any held lock is released.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        //音频管理器  判断手机是否在使用蓝牙或者有线耳机
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        try {
            if (audioManager.isBluetoothA2dpOn() || audioManager.isWiredHeadsetOn()) {
                //蓝牙或者有线耳机
            } else {
                //扬声器
                if (mAdapter.getMediaPlayer().isPlaying()) {
                    if (event.values[0] >= mSensor.getMaximumRange()) {
                        //使用扬声器播放
                        mAdapter.setAudioPlayByEarPhone(0);
                        setScreenOn();
                    } else {
                        //使用听筒播放
                        mAdapter.setAudioPlayByEarPhone(2);
                        ViewHolderController.getInstance().replayVoice();
                        setScreenOff();
                    }
                } else {
                    if (mWakeLock != null) {
                        if (mWakeLock.isHeld()) {
                            mWakeLock.release();
                            mWakeLock = null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops voice playback when the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter.getMediaPlayer() != null && mAdapter.getMediaPlayer().isPlaying()) {
            mAdapter.getMediaPlayer().stop();
        }
    }

    /*
     * 启用屏幕
     */
    private void setScreenOn() {
        if (mWakeLock != null) {
            mWakeLock.setReferenceCounted(false);
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /*
     * 锁定屏幕
     */
    private void setScreenOff() {

        if (mWakeLock == null) {
            mWakeLock = mPowerManager.newWakeLock(
                    PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        }
        mWakeLock.acquire();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void clickJinhao() {

    }

    /**
     * Rejects the whole pick if it would push selectList past maxSelectNum, for example 7 held
     * plus 3 new is 10, over 9. Per the messages, mime type 1 is a picture, 2 a video and 3 audio;
     * mixed media, audio and a second video are refused. The first pick's type then chooses a
     * video upload (msgType 43, first item only) or a picture upload (msgType 3, all items).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: //图片选择结果回调
                    List<LocalMedia> photoSelectList = PictureSelector.obtainMultipleResult(data);
                    if (photoSelectList.size() + selectList.size() > maxSelectNum) {
                        ToastUtil.showToast("最多只能选择" + maxSelectNum + "张图片");
                        return;
                    }
                    for (int i = 0; i < photoSelectList.size(); i++) {
                        int mimeType = photoSelectList.get(i).getMimeType();
                        if (mimeType == 1 && hasVideo || !hasVideo && selectList.size() > 0 && mimeType == 2) {
                            ToastUtil.showToast("不能同时存在视频和图片");
                            return;
                        }
                        if (mimeType == 3) {
                            ToastUtil.showToast("不支持音频分享,请重新选择");
                            return;
                        }
                        if (hasVideo && mimeType == 2) {
                            ToastUtil.showToast("只能选择一个视频");
                            return;
                        }
                    }
                    if (photoSelectList.size() > 0) {
                        if (photoSelectList.get(0).getMimeType() == 2) {
                            hasVideo = true;
                            selectList.add(photoSelectList.get(0));
                            upLoadFile(43);
                        } else {
                            selectList.addAll(photoSelectList);
                            upLoadFile(3);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Returns true when every permission is already held; otherwise it starts the request and
     * returns false, so the caller must wait for the user and try again.
     */
    private boolean requestPermission(String[] permissions, String tips, int requestCode) {
        boolean have = EasyPermissions.hasPermissions(this, permissions);
        if (!have) {
            EasyPermissions.requestPermissions(this, tips, requestCode, permissions);
            return false;
        }
        return true;
    }

    //点击系统图库视频和图片
    @Override
    public void photoBtnClick() {
        boolean canRead = requestPermission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}, "此功能需要读写手机存储权限", SELECT_PHOTO);
        if (canRead) {
            selectList.clear();
            hasVideo = false;
            MyApplication.service.execute(new Runnable() {
                @Override
                public void run() {
                    PictureSelector.create(ChatPrivateAcitivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)
                            .maxSelectNum(maxSelectNum)
                            .minSelectNum(1)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            });
        }
    }

    //    调用相机
    @Override
    public void cameraBtnClick() {
        selectList.clear();
        PictureSelector.create(ChatPrivateAcitivity.this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Uploads the recorded file as one multipart part named "files" with msgType 34, the type that
     * onGetDataSuccess maps to voice rows; the duration is not sent.
     */
    @Override
    public void audioRecordFinish(String mediapath, long duration) {
        File file = new File(mediapath);
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();//builder模式
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        multipartBodyBuilder.addFormDataPart("files", file.getName(), photoRequestBody);
        upLoadFiles(multipartBodyBuilder.build().parts(), 34);
    }

    /**
     * Empty text is dropped; otherwise it is sent as msgType 1 with an empty thumbnail URL.
     */
    @Override
    public void sendBtnClick(String content) {
        if (content.length() == 0) {
            return;
        }
        sendSiMessage(chatId, content, 1, "");
    }

    @Override
    public void audioRecordError(String code) {
        LogUtis.e(code);
    }

    /**
     * Moves the list to position 0 when the input panel opens.
     */
    @Override
    public void exLayoutShow() {
        LogUtis.e("hahhah");
        mAdapter.getLayoutManager().scrollToPosition(0);
    }

    @Override
    public void showGift() {
        LogUtis.e("hahhah");
    }

    @Override
    public void yaoqing() {
    }

    /**
     * Handles a fetch reply. pageDir 0 (polling) moves the bottom cursor to the last record and
     * inserts each row with addToStart. pageDir 1 (older page) moves the top cursor to the first
     * record and appends all rows at once with addToEndChronologically. Replies that arrive after
     * the activity is gone are ignored.
     */
    public void onGetDataSuccess(FishPondMsgBean result, int pageDir) {
        if (!isAlive()) {
            return;
        }
        isLoadData = false;
        finishRefresh();
        List<FishPondMsgBean.DataBean> data = result.getData();
        LogUtis.e("data size() : " + data.size());
        if (data.size() > 0) {
            if (pageDir == 0) {
                mLastReqTimeBottem = String.valueOf(data.get(data.size() - 1).getCreateTime());
                // The first bottom page also sets the top cursor, so the first pull-down asks for
                // records older than that page.
                if (isFirst) {
                    mLastReqTimeTop = String.valueOf(data.get(0).getCreateTime());
                    isFirst = false;
                }
            } else {
                mLastReqTimeTop = String.valueOf(data.get(0).getCreateTime());
            }

            mReMessageList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                FishPondMsgBean.DataBean msgBean = data.get(i);
                int type = msgBean.getMsgType();
                long time = msgBean.getCreateTime();
                int isSend = msgBean.getIsCurRobotSend();
                MyMessage msg = null;
                // isSend 0 makes a received row and any other value a sent row. Types not listed
                // here leave msg null and are skipped, but their createTime still moves the
                // cursors.
                switch (type) {
                    case -1:
                        msg = new MyMessage(msgBean.getMsgContent(), IMessage.MessageType.RECEIVE_TOPIC.ordinal());
                        break;
                    case 1:
                        if (isSend == 0) {
                            msg = new MyMessage(msgBean.getMsgContent(), IMessage.MessageType.RECEIVE_TEXT.ordinal());
                        } else {
                            msg = new MyMessage(msgBean.getMsgContent(), IMessage.MessageType.SEND_TEXT.ordinal());
                        }
                        break;
                    case 480002:
                        if (isSend == 0) {
                            msg = new MyMessage("", IMessage.MessageType.RECEIVE_TYPE_480002.ordinal());
                        } else {
                            msg = new MyMessage("", IMessage.MessageType.SEND_TYPE_480002.ordinal());
                        }
                        break;
                    case 3:
                        if (isSend == 0) {
                            msg = new MyMessage("", IMessage.MessageType.RECEIVE_IMAGE.ordinal());
                        } else {
                            msg = new MyMessage("", IMessage.MessageType.SEND_IMAGE.ordinal());
                        }
                        break;


                    case 43:
                        if (isSend == 0) {
                            msg = new MyMessage("", IMessage.MessageType.RECEIVE_VIDEO.ordinal());
                        } else {
                            msg = new MyMessage("", IMessage.MessageType.SEND_VIDEO.ordinal());
                        }
                        break;

                    case 34:
                        if (isSend == 0) {
                            msg = new MyMessage("", IMessage.MessageType.RECEIVE_VOICE.ordinal());
                        } else {
                            msg = new MyMessage("", IMessage.MessageType.SEND_VOICE.ordinal());
                        }
                        // Voice rows carry the message content as the audio URL and the server's
                        // voiceTime as the duration.
                        msg.setFileUrl(msgBean.getMsgContent());
                        msg.setDuration(msgBean.getVoiceTime());
                        break;

                    case 493003:
                        if (isSend == 0) {
                            msg = new MyMessage("", IMessage.MessageType.RECEIVE_GIFT_493003.ordinal());
                        } else {
                            msg = new MyMessage("", IMessage.MessageType.SEND_GIFT_493003.ordinal());
                        }
                        break;
                    case 493006:
                        if (isSend == 0) {
                            msg = new MyMessage("", IMessage.MessageType.RECEIVE_PEIWANG_493006.ordinal());
                        } else {
                            msg = new MyMessage("", IMessage.MessageType.SEND_PEIWANG_493006.ordinal());
                        }
                        break;

                    case 495002:
                        if (isSend == 0) {
                            msg = new MyMessage("", IMessage.MessageType.RECEIVE_TYPE_495002_P.ordinal());
                        } else {
                            msg = new MyMessage("", IMessage.MessageType.SEND_TYPE_495002_P.ordinal());
                        }
                        break;
                    case 480001:
                        if (isSend == 0) {
                            msg = new MyMessage("", IMessage.MessageType.RECEIVE_TYPE_XILE_HELP.ordinal());
                        } else {
                            msg = new MyMessage("", IMessage.MessageType.RECEIVE_TYPE_XILE_HELP_SEND.ordinal());
                        }
                        break;
                }
                if (msg != null) {

                    // For example, a previous message at 10:00:00 and this one at 10:04:00 give a
                    // gap of 240000 ms, which is over 180000, so this row gets a time label.
                    long i2 = msgBean.getCreateTime() - tag_time;
                    tag_time = msgBean.getCreateTime();
                    if (i2 > THREE_MINUTE) {
                        String timeText = new DynamicTimeFormat3("%s").format(new Date(time));
                        msg.setTimeString(timeText);
                    }


                    // Copies the raw record into a FishItemBean through a JSON round trip, so
                    // fields with the same JSON names carry over; the click handlers read links
                    // and URLs from it.
                    String jpath = new Gson().toJson(msgBean);
                    FishItemBean fishItemBean = new Gson().fromJson(jpath, FishItemBean.class);
                    msg.setFishItemBean(fishItemBean);
                    mReMessageList.add(msg);
                    if (pageDir == 0) {
                        if (isScroll) {
                            mAdapter.addToStart(msg, true);
                        } else {
                            mAdapter.addToStart(msg, false);
                        }
                    }
                }
            }
            // Older rows go in as one batch in server order after the loop, so one page is added
            // in a single adapter call.
            if (mReMessageList.size() > 0 && pageDir == 1) {
                mLastReqTimeTop = String.valueOf(data.get(0).getCreateTime());
                mAdapter.addToEndChronologically(mReMessageList);
            }
            // Scrolls to the new rows after 500 ms, giving the adapter time to lay them out, and
            // only while the user is near the bottom.
            if (mReMessageList.size() > 0 && pageDir == 0 && isScroll) {
                myuiHandler.sendEmptyMessageDelayed(SCROTO_BOTTOM, 500);
            }

        }
    }

    /**
     * Clears the loading flag and stops the refresh spinner, so the next poll or pull-down can
     * run.
     */
    public void onGetDataFailed(int pageDir) {
        isLoadData = false;
        finishRefresh();
    }

    public void showSendMsgFail(String jpath) {
        LogUtis.e("发送失败");
        ToastUtil.showToast(jpath);
    }

    /**
     * Sends one chat message per uploaded file, with the msgType the server returned for it. Only
     * video uploads (msgType 43) pass the thumbnail URL; the others pass "".
     */
    public void successUpLoadFile(List<UpFriendCircleBean> jpath, int msgType) {

        if (jpath != null && jpath.size() > 0) {
            for (int i = 0; i < jpath.size(); i++) {

                //获取消息类型
                int type = jpath.get(i).getMsgType();
                //获取返回的文件路径，可能是图片，视频，音频
                String filePath = jpath.get(i).getFileName();
                //可能有缩略图
                String videoImg = "";
                if (msgType == 43) {
                    videoImg = jpath.get(i).getThumbnailImageFileUrl();
                }
                //发送消息
                sendSiMessage(chatId, filePath, type, videoImg);
            }
        }
    }

    //成功发送消息之后更新
    public void showSendMsgDataSuccess(int msgType) {
        isScroll = true;
        myuiHandler.removeMessages(GET_NEW_MSG);
        myuiHandler.sendEmptyMessage(GET_NEW_MSG);
    }

    /**
     * Stops both the refresh and load-more spinners; it is safe to call before the views are
     * bound.
     */
    public void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * startFrom 1 gives the text for having blocked the peer; any other value gives the text for
     * having been blocked.
     */
    private void toastLaheiText() {
        if (startFrom == 1) {
            ToastUtil.showToast("您已拉黑该用户，如需交流请先解除拉黑");
        } else {
            ToastUtil.showToast("您已被对方拉黑,暂时无法交流");
        }
    }


    private static long lastMessageTime = 0;
    /**
     * 3 × 60 × 1000 = 180000 ms, the gap that starts a new time label.
     */
    private static final long THREE_MINUTE = (long) 3 * 60 * 1000;

    /**
     * Result of the isKf call, forwarded to the input bar.
     */
    private boolean isKefu;

    /**
     * Fetches one page of messages. pageDir 0 asks for records after lastReqTime and 1 for records
     * before it. The call is skipped while another is in flight; every reply, failure or empty
     * body, received while the activity is alive ends in getFish, which keeps the poll loop going.
     */
    public void getPrivateMsgTwo(String lastReqTime, String otherUserId, final int pageDir) {

        if(mCall == null){
            String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("fromType", "tanxinzhu");
            map.put("lastReqTime", lastReqTime);
            map.put("userid", otherUserId);
            map.put("queryPage", 2);
            map.put("pageDir", pageDir);

            mCall = Api.getApiService().getMsgInfosFromFriend(map);
            mCall.enqueue(new Callback<FishPondMsgBean>() {
                @Override
                public void onResponse(Call<FishPondMsgBean> call, Response<FishPondMsgBean> response) {
                    if (isAlive()) {
                        if (response.body() == null) {
                            // An empty body counts as a failure; mCall is cleared first so that
                            // the next poll can start.
                            mCall = null;
                            onGetDataFailed(pageDir);
                            getFish();
                            return;
                        }

                        if (response.body().getCode() == 200) {
                            onGetDataSuccess(response.body(), pageDir);
                        } else {
                            onGetDataFailed(pageDir);
                        }
                        getFish();
                    }
                    // Cleared even when the activity has gone, so a late reply never leaves the
                    // guard set.
                    mCall = null;
                }

                @Override
                public void onFailure(Call<FishPondMsgBean> call, Throwable t) {
                    mCall = null;
                    if (isAlive()) {
                        onGetDataFailed(pageDir);
                        getFish();
                    }
                }
            });
        }


    }

    /**
     * Posts one chat message with the token from preferences. Code 200 triggers an immediate poll,
     * and code 400 shows the server's text. Other codes are ignored, and transport errors show the
     * error text.
     */
    public void sendSiMessage(String chatId, String content, int msgType, String videoImg) {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("videoImgUrl", videoImg);
        map.put("userid", chatId);
        map.put("fromType", "tanxinzhu");
        map.put("queryType", "tanxinzhu");
        map.put("content", content);
        map.put("msgType", msgType);
        Api.getApiService().sendSiMessage(map).compose(RxSchedulers.io2Main())
                .subscribeWith(new ApiCallback<SendMessageModel>() {

                    @Override
                    public void onSuccess(SendMessageModel sendMessageModel) {
                        if (isAlive()) {
                            if (sendMessageModel.getCode() == 200) {
                                showSendMsgDataSuccess(msgType);
                            } else if (sendMessageModel.getCode() == 400) {
                                ToastUtil.showToast("" + sendMessageModel.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        try {
                            ToastUtil.showToast(errorMsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Replaces any pending poll with one 5 seconds from now; the fetch callbacks call it to keep
     * the loop running.
     */
    public void getFish() {
        myuiHandler.removeMessages(GET_NEW_MSG);
        myuiHandler.sendEmptyMessageDelayed(GET_NEW_MSG, 5 * 1000);
    }

    /**
     * Uploads the parts under the given msgType and shows a progress dialog meanwhile. ec 200
     * passes the returned file list to successUpLoadFile; other codes show the server message or a
     * fixed upload-failed text.
     */
    public void upLoadFiles(List<MultipartBody.Part> list, final int msgType) {
        Api.getApiService().requestUploadFrientCircle(list, msgType).compose(RxSchedulers.<BaseHttpBean<List<UpFriendCircleBean>>>io2Main())
                .subscribeWith(new ApiCallbackWithProgress<BaseHttpBean<List<UpFriendCircleBean>>>(this, true) {

                    @Override
                    public void onSuccess(BaseHttpBean<List<UpFriendCircleBean>> listBaseHttpBean) {
                        if (isAlive()) {
                            if (listBaseHttpBean != null) {
                                if (listBaseHttpBean.getEc() == 200) {
                                    List<UpFriendCircleBean> jpath = listBaseHttpBean.getData();
                                    successUpLoadFile(jpath, msgType);
                                } else {
                                    ToastUtil.showToast(TextUtils.isEmpty(listBaseHttpBean.getEm()) ? "上传失败" : listBaseHttpBean.getEm());
                                }
                            }
                        }
                    }


                    @Override
                    public void onFailure(String errorMsg) {
                        try {
                            ToastUtil.showToast(errorMsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Builds the multipart body from selectList. For a video, only the first pick is sent as is.
     * For pictures, a compressed copy is sent when available, or else the original file.
     */
    public void upLoadFile(final int type) {
        if (hasVideo) {
            String jpath = selectList.get(0).getPath();
            if (jpath != null) {
                File file = new File(jpath);
                try {
                    FileHelper.getFileSizeByKb(file);
                    MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();//builder模式
                    RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    multipartBodyBuilder.addFormDataPart("files", file.getName(), photoRequestBody);

                    upLoadFiles(multipartBodyBuilder.build().parts(), type);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else {
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();//builder模式
            for (LocalMedia lm : selectList) {
                File file;
                // Pictures already compressed by the picker are compressed again in place, at
                // their compress path.
                if (lm.isCompressed()) {
                    BitmapUtil.saveBitmap(BitmapUtil.compressImage(lm.getCompressPath()), lm.getCompressPath());
                    file = new File(lm.getCompressPath());
                } else {
                    Bitmap bitmap = BitmapUtil.compressImage(lm.getPath());
                    file = new File(lm.getPath());
                    if (bitmap != null) {
                        // Each picture gets its own cache subfolder named with its index, so two
                        // picks with the same file name don't overwrite each other.
                        File dir = new File(getCacheDir(), "chat_upload" + selectList.indexOf(lm));
                        dir.mkdirs();
                        file = new File(dir, file.getName());
                        BitmapUtil.saveBitmap(bitmap, file.getPath());
                    }
                }

                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                multipartBodyBuilder.addFormDataPart("files", file.getName(), photoRequestBody);
            }
            upLoadFiles(multipartBodyBuilder.build().parts(), type);

        }


    }

    private ClassicsHeader mClassicsHeader;

    /**
     * Loads the chat state with a progress dialog; only code 200 with non-null data reaches
     * getChatInfoSuccess, and errors are shown as a toast.
     */
    public void getChatInfo(Activity activity, String chatId, int type) {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        map.put("chatId", chatId);
        map.put("type", type);
        Api.getApiService().getChatInfo(map).compose(RxSchedulers.io2Main())
                .subscribeWith(new ApiCallbackWithProgress<ChatInfoBean>(activity, true) {

                    @Override
                    public void onSuccess(ChatInfoBean chatInfoBean) {
                        if (isAlive()) {
                            if (chatInfoBean.getCode() == 200 && chatInfoBean.getData() != null) {
                                getChatInfoSuccess(chatInfoBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        try {
                            ToastUtil.showToast(errorMsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Sets the blocked panel and the list action from the type, stores the peer details, and
     * prefers the server's user name over the launch title. It then fires an immediate poll; this
     * is where polling first starts.
     */
    public void getChatInfoSuccess(ChatInfoBean chatInfoBean) {
        ChatInfoBean.DataBean dataBean = chatInfoBean.getData();

        // type 为 6 时处于拉黑状态
        chatType = dataBean.getType();

        if (chatType==6) {
            iv_lahei_type.setImageResource(R.drawable.la_hei_no);
            rl_lahei_view.setVisibility(View.VISIBLE);
            startFrom = dataBean.getStartFrom();
            if (startFrom == 1) {
                tv_lahei_type.setText("取消拉黑");
                tv_lahei.setText("您已拉黑该用户，如需交流请先解除拉黑");
            } else {
                tv_lahei_type.setText("拉黑");
                tv_lahei.setText("您已被对方拉黑,暂时无法交流");

            }

        } else {
            iv_lahei_type.setImageResource(R.drawable.la_hei);
            tv_lahei_type.setText("拉黑");
            rl_lahei_view.setVisibility(View.GONE);
        }

        talkUserAvatar = dataBean.getAvatar();
        talkUserName = dataBean.getUsername();
        talkRemark = dataBean.getRemark();
        talkUserId = dataBean.getUserid();
        if (!TextUtils.isEmpty(dataBean.getUsername())) {
            tv_title_tv.setText(dataBean.getUsername());
        } else {
            tv_title_tv.setText(titleName);
        }

        myuiHandler.removeMessages(GET_NEW_MSG);
        myuiHandler.sendEmptyMessage(GET_NEW_MSG);
    }

    /**
     * Asks the server to send the auto-reply with this id; on code 200, it cancels the pending
     * poll and fetches at once so the reply appears. Failures are ignored.
     */
    public void sendAutoReplyMsg(final int msgReplyId) {
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "TANXINZHU");
        map.put("userid", chatId);
        map.put("msgReplyId", msgReplyId);
        Api.getApiService().sendAutoReplyMsg(map).compose(RxSchedulers.io2Main())
                .subscribeWith(new ApiCallback<SendMessageModel>() {

                    @Override
                    public void onSuccess(SendMessageModel model) {
                        if (isAlive()) {
                            if (model != null && model.getCode() == 200) {

                                if (myuiHandler != null) {
                                    myuiHandler.removeMessages(GET_NEW_MSG);
                                    requestListData(true);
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

    /**
     * Set by the scroll listener and forced true after a send; it decides whether new rows scroll
     * the list to the bottom.
     */
    private volatile boolean isScroll = true;  //是否随之滚动

    /**
     * rl_more toggles the menu, rl_top closes it, and ll_lahei adds or removes the peer from the
     * list depending on chatType, then reloads the chat info. ll_jubao opens the report screen and
     * needs chatId to parse as an int.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_top:  //头布局
                isAddPop = true;
                add_popup.setVisibility(View.GONE);
                break;
            case R.id.rl_more:  //更多btn

                if (isAddPop == true) {
                    isAddPop = false;
                    add_popup.setVisibility(View.VISIBLE);
                } else {
                    isAddPop = true;
                    add_popup.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_back:
                finish();
                break;

            case R.id.ll_lahei:
                if (chatType==6) {
                    OpContactUtils.deleteBlacklist(ChatPrivateAcitivity.this, talkUserId, new OpContactUtils.IContactListener() {
                        @Override
                        public void call() {
                            ToastUtil.showToast("已取消拉黑");
                            getChatInfo(ChatPrivateAcitivity.this, chatId, 0);
                        }
                    });
                } else {
                    OpContactUtils.addBlacklist(ChatPrivateAcitivity.this, talkUserId, new OpContactUtils.IContactListener() {
                        @Override
                        public void call() {
                            ToastUtil.showToast("已拉黑");
                            getChatInfo(ChatPrivateAcitivity.this, chatId, 0);
                        }
                    });

                }
                break;
            case R.id.ll_jubao:
                JuBaoActivity.startActivity(ChatPrivateAcitivity.this, Integer.parseInt(chatId), talkUserAvatar, talkUserName);
                add_popup.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Undoes what processLogic registered, releases any screen-off lock and clears pending handler
     * messages.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        setScreenOn();

        if (myuiHandler != null) {
            myuiHandler.removeMessages(GET_NEW_MSG);
            myuiHandler.removeMessages(SCROTO_BOTTOM);
        }
    }


    /**
     * Asks whether the current account has the isKf flag and passes the result to the input bar;
     * non-200 replies and failures leave it false.
     */
    @SuppressLint("CheckResult")
    private void isKefu() {
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "tanxinzhu");
        Api.getApiService().isKf(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ISKfBean>() {
                    @Override
                    public void onSuccess(ISKfBean bean) {
                        if (isAlive()) {
                            if (bean != null && bean.getCode() == 200) {
                                isKefu = bean.isData();
                                mInputLayout.setIsKefu(isKefu);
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
}
