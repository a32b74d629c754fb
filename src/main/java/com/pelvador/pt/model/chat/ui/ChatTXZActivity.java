/*
 * Runs a single chat screen that polls a server for messages, shows them in a message list, and
 * sends text, images, video and voice. Polling is driven by myuiHandler: onStart or onResume post
 * GET_NEW_MSG, the handler calls getNewMsg with the newest-message cursor, getNewMsgDataSucdess
 * turns the reply into MyMessage items, and the onFinish callback calls getFish, which queues the
 * next poll five seconds later. Pull-to-refresh asks for older messages with the oldest-message
 * cursor, and isLoadData pauses polling while that request is open. Picked or recorded media is
 * uploaded first, and then each uploaded file is sent as its own chat message. A proximity sensor,
 * a headset broadcast and a wake lock switch voice playback between speaker and earpiece.
 */
package com.pelvador.pt.model.chat.ui;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.pelvador.pt.model.chat.bean.MyMessage;
import com.pelvador.pt.model.chat.bean.NumBean;
import com.pelvador.pt.model.chat.bean.SendBean;
import com.pelvador.pt.model.chat.bean.SendMessageModel;
import com.pelvador.pt.model.chat.bean.UpFriendCircleBean;
import com.pelvador.pt.model.chat.weight.ChatInputXBLayout;
import com.pelvador.pt.model.personcenter.fragment.bean.UserCenterBean;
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

/**
 * Serves as the permission callback target, the listener for the input bar's buttons and recorder,
 * and the proximity sensor listener, all registered on this same instance.
 */
public class ChatTXZActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, ChatInputXBLayout.OnInputLayoutListener, SensorEventListener {

    /**
     * Handler code that starts a poll for newer messages. getFish and the handler's default branch
     * use the literal 2, which is this same value.
     */
    private static final int GET_NEW_MSG = 2;
    /**
     * Handler code that scrolls the list to the newest message. getNewMsgDataSucdess posts it 500
     * ms after new messages arrive.
     */
    private static final int SCROTO_BOTTOM = 0;
    /**
     * Handler code that sends shareLink as a chat message. It is posted once, after the first
     * non-empty reply.
     */
    private static final int SEND_SHERE_LIN = 3;
    /**
     * Used only as the request code for the storage permission request made in initView.
     */
    private static final int SELECT_PHOTO = 24577;
    private static final int START_CAMERA = 24578;
    @BindView(R.id.input_layout)
    ChatInputXBLayout mInputLayout;
    @BindView(R.id.rcv_msg_list)
    MessageList messageList;
    @BindView(R.id.pull_to_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * Shows the help count returned by requestNum.
     */
    @BindView(R.id.tv_lt_num)
    TextView tv_lt_num;

    private String chatId;
    private String chatName;
    private String sendTexts;
    /**
     * Caps both the gallery picker and the combined size check in onActivityResult.
     */
    private int maxSelectNum = 9;
    /**
     * Media waiting to be uploaded. cameraBtnClick and photoBtnClick clear it before opening a
     * picker, and upLoadFile reads from it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Id of the newest message known here. It is sent as lastMsgId on every poll and moves forward
     * from poll replies and from send replies. "0" starts a fresh load.
     */
    private String LAST_MSG_ID_BOTTOM = "0";
    /**
     * Id of the oldest loaded message, used as lastMsgId when pull-to-refresh asks for an older
     * page. It is "-1" until the first poll reply or the first older page sets it.
     */
    private String LAST_MSG_ID_TOP = "-1";
    /**
     * True while the list is within roughly a screen of the newest message. Only then does a newly
     * polled message scroll the list along with it.
     */
    private boolean isScroll = true;
    /**
     * False until the first onStart. From then on, onResume, not onStart, is the one that restarts
     * polling.
     */
    private boolean canGetMsg = false;
    /**
     * Creation time of the last message turned into a list item. It is compared with the next one
     * to decide whether a time label is shown.
     */
    private Long tag_time = 0L;
    /**
     * Link passed in the intent. It is posted once as a text message after the first load.
     */
    private String shareLink = "";
    private String shopUrl = "";
    private MsgListAdapter<MyMessage> mAdapter;
    private String user_id = "";
    /**
     * Display name used on locally added messages. processLogic or userCenterForPhoneV2 replace
     * it.
     */
    private String user_nickname = "我";
    private String user_avatar = "";
    private String robotName = "热门手游";
    /**
     * Strings that contain "R.drawable." are resolved as local drawables by loadAvatarImage
     * instead of being loaded as URLs.
     */
    private String robotAvatar = "R.drawable.txz_kf_icon";
    /**
     * Set in initView so that only the first newest-direction reply also fixes LAST_MSG_ID_TOP.
     */
    private Boolean isFirst = false;
    /**
     * True from the start of an older-page request until its reply or failure. While it is set,
     * requestListData skips polling, so the two directions do not run at once.
     */
    private boolean isLoadData = false;
    private long currentVioceTime = 0;
    public ClipboardManager cm;
    private String NAME_TYPE_XB = "xunbao";


    /**
     * Created on the looper of the thread that builds the activity, so every queued poll and
     * scroll runs on the UI thread.
     */
    private Handler myuiHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_NEW_MSG:
                    requestListData(false);
                    break;

                case SCROTO_BOTTOM:
                    if (mAdapter != null)
                        mAdapter.scroToBottom();
                    break;

                case SEND_SHERE_LIN:
                    if (!TextUtils.isEmpty(shareLink)) {
                        sendLinkUrl(shareLink, 50);
                    }
                    break;
                default:
                    // Any other message code falls back to scheduling a poll (what = 2) three
                    // seconds later.
                    myuiHandler.sendEmptyMessageDelayed(2, 3000);
                    break;
            }
        }
    };
    /**
     * At most one image dialog exists at a time. The click handler dismisses and drops the old one
     * before it creates a new one.
     */
    private ShareGroupDialog shareGroupDialog;
    /**
     * Creation time of the newest received message, sent as lastReqTime. onResume resets it to 0
     * together with the cursors.
     */
    private long endTime;

    /**
     * Polls for messages newer than LAST_MSG_ID_BOTTOM with pageDir "0". It does nothing while an
     * older page is loading, and that poll is not queued again until getFish or another trigger
     * posts GET_NEW_MSG.
     */
    private void requestListData(boolean canScroll) {
        if (!isLoadData) {
            getNewMsg(LAST_MSG_ID_BOTTOM, 0, canScroll);
        }
    }

    /**
     * Sets isLoadData before the request, which blocks polling. Success, a non-200 reply and
     * getDataFail each clear it again.
     */
    private void loadPageData() {
        isLoadData = true;
        getNewMsg(LAST_MSG_ID_TOP, 1, false);
    }

    /**
     * Starts the screen without extras, so chatName, shareLink and chatId are null and no link
     * gets posted.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ChatTXZActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_chat_new_rmsy);
        setStatusBarImmerse();
        // These flags are reset on each creation because onStart, onResume and onDestroy read
        // them.
        isFirst = true;
        isDestroy = false;
        canGetMsg = false;
        hasVideo = false;
        cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);

        // The pull gesture loads older messages. Load-more stays off because newer messages arrive
        // only through polling.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        mClassicsHeader = (ClassicsHeader) smartRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis()));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.values[1]);
        smartRefreshLayout.setPrimaryColorsId(R.color.gray_color, R.color.black_color);

        // The input bar is given the refresh layout as well as this listener, so it can work with
        // the list area when its panels open.
        mInputLayout.initMoudle();
        mInputLayout.bindInputLayout(this, smartRefreshLayout);
        // Registered here and unregistered in onDestroy. The two calls must stay paired, or the
        // receiver leaks or unregistering throws.
        mReceiver = new HeadsetDetectReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");
        registerReceiver(mReceiver, intentFilter);

        registerProximitySensorListener();
        requestNum();
        // The adapter must exist before onStart and onResume run, because onResume calls
        // mAdapter.clear() and polling adds to it.
        initMsgAdapter();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPageData();
            }
        });

        // Asks for storage access at launch under SELECT_PHOTO. Granting does nothing further, and
        // a permanent denial leads to the settings dialog in onPermissionsDenied.
        String[] PERMISSION = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermission(PERMISSION, "此功能读写手机存储权限", SELECT_PHOTO);
    }

    @Override
    protected void setListener() {
        mInputLayout.setLayoutListener(this);
        // Any touch on the list closes the input bar's open panels.
        messageList.setOnTouchListener(new MyTouchListener());
        // Keeps a running offset from the newest message in maxDy. Both branches amount to maxDy
        // -= dy. Past the screen height minus 250 dp, auto-scroll stops. Example: with a 2000 px
        // screen at density 3 the limit is 2000 - 750 = 1250 px.
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    maxDy -= Math.abs(dy);
                } else {
                    maxDy += Math.abs(dy);
                }
                if (maxDy > (DisplayUtil.getScreenHeight(getApplicationContext()) - DisplayUtil.dp2px(250f, getApplicationContext()))) {
                    isScroll = false;
                } else {
                    isScroll = true;
                }
            }
        });
    }

    /**
     * Accumulated scroll distance, only read by the scroll listener above.
     */
    private int maxDy;

    @OnClick({R.id.rl_back, R.id.ll_zzfw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_zzfw:
                // Asks the server for service type "1". Only a failing reply gives visible
                // feedback, as a toast.
                requestZzfw("1");
                break;
            default:
                break;
        }
    }

    /**
     * Takes the cached avatar and nickname from preferences. Only when both are empty does it call
     * userCenterForPhoneV2, and until that reply arrives the field defaults stay in place. A
     * missing avatar falls back to a drawable name that loadAvatarImage resolves locally.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        String avatar = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "user_avatar", "");
        String nickname = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "user_nickname", "");
        if (TextUtils.isEmpty(avatar) && TextUtils.isEmpty(nickname)) {
            userCenterForPhoneV2();
        } else {

            if (!TextUtils.isEmpty(avatar)) {
                user_avatar = avatar;
            } else {
                user_avatar = "R.drawable.app_logo_main";
            }
            if (!TextUtils.isEmpty(nickname)) {
                user_nickname = nickname;
            } else {
                user_nickname = "我";
            }
        }
        user_id = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "user_id", "");
        // Extras come from the caller. startActivity(Context) passes none.
        Intent intent = getIntent();
        if (intent != null) {
            chatName = intent.getStringExtra("chatName");
            shareLink = intent.getStringExtra("shareLink");
            chatId = intent.getStringExtra("chatId");

        }
    }

    /**
     * Only the first start schedules a poll here (1 ms delay). On later starts onResume restarts
     * polling after clearing the list.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!canGetMsg) {
            myuiHandler.removeMessages(GET_NEW_MSG);
            myuiHandler.sendEmptyMessageDelayed(GET_NEW_MSG, 1);
        }
        canGetMsg = true;
    }

    /**
     * Rebuilds the list from scratch on every resume once canGetMsg is set. On first launch
     * onStart has just set it, so this also runs, and removeMessages keeps only one pending poll.
     * isFirst and tag_time are not reset here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sendTexts = "";
        if (canGetMsg) {
            mAdapter.clear();
            LAST_MSG_ID_BOTTOM = "0";
            LAST_MSG_ID_TOP = "-1";
            endTime = 0;
            myuiHandler.removeMessages(GET_NEW_MSG);
            myuiHandler.sendEmptyMessageDelayed(GET_NEW_MSG, 1);
        }
    }

    /**
     * Drops any pending poll and polls almost at once. Used after a successful send so the new
     * message shows up.
     */
    private void getNewMsgMethod() {
        if (myuiHandler != null) {
            myuiHandler.removeMessages(GET_NEW_MSG);
            myuiHandler.sendEmptyMessageDelayed(GET_NEW_MSG, 1);
        }
    }

    /**
     * Stops voice playback when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAdapter.getMediaPlayer() != null && mAdapter.getMediaPlayer().isPlaying()) {
            mAdapter.getMediaPlayer().stop();
        }
    }

    /**
     * Stops the polling loop and pending scrolls while the screen is hidden. onStart or onResume
     * restart polling.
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
     * Builds the list adapter, its image loader and all click handlers, then attaches it to the
     * list.
     */
    private void initMsgAdapter() {
        // Size limits in pixels derived from dp. At density 3, MIN_HEIGHT is 180 px and MAX_HEIGHT
        // and MAX_WIDTH are 600 px.
        final float density = getResources().getDisplayMetrics().density;
        final float MIN_HEIGHT = 60 * density;
        final float MAX_HEIGHT = 200 * density;
        final float MAX_WIDTH = 200 * density;
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void loadAvatarImage(ImageView avatarImageView, String url) {
                // A value such as "R.drawable.app_logo_main" is cut to "app_logo_main" and looked
                // up as a drawable of this package. Anything else goes to Glide.
                if (url.contains("R.drawable")) {
                    avatarImageView.setImageResource(getResources().getIdentifier(url.replace("R.drawable.", ""), "drawable", getPackageName()));
                } else {
                    Glide.with(getApplicationContext()).load(url).apply(new RequestOptions().placeholder(R.drawable.while_bg)).into(avatarImageView);
                }

            }

            @Override
            public void loadImage(final ImageView imageView, String url) {
                //使用Glide SDK提供的方法得到图片
                Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(url)
                        .apply(new RequestOptions().fitCenter().placeholder(R.drawable.aurora_picture_not_found))
                        .into(new SimpleTarget<Bitmap>() {
                            // Fits a message image into 60–200 dp on its longer side. A square
                            // image takes the portrait branch. Example at density 3: 1200x400 is
                            // wider than 600, so the ratio is 0.5, the size becomes 600x200, and
                            // 200 stays above the 180 minimum. A 500x100 image in range has an
                            // aspect of 5, capped to 3, so the height becomes 500/3 ≈ 166.
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                int imageWidth = resource.getWidth();
                                int imageHeight = resource.getHeight();
                                Log.d(TAG, "Image width " + imageWidth + " height: " + imageHeight);
                                float width, height;
                                if (imageWidth > imageHeight) {
                                    width = imageWidth;
                                    if (width > MAX_WIDTH) {
                                        float ratio = MAX_WIDTH / width;
                                        width = MAX_WIDTH;
                                        height = imageHeight * ratio;
                                        if (height < MIN_HEIGHT) {
                                            height = MIN_HEIGHT;
                                        }
                                    } else if (width < MIN_HEIGHT) {
                                        float ratio = MIN_HEIGHT / width;
                                        width = MIN_HEIGHT;
                                        height = imageHeight * ratio;
                                        if (height > MAX_HEIGHT) {
                                            height = MAX_HEIGHT;
                                        }
                                    } else {
                                        float ratio = (float) imageWidth / imageHeight;
                                        if (ratio > 3) {
                                            ratio = 3;
                                        }
                                        height = imageWidth / ratio;
                                        width = imageWidth;
                                    }
                                } else {
                                    height = imageHeight;
                                    if (height > MAX_HEIGHT) {
                                        float ratio = MAX_HEIGHT / height;
                                        height = MAX_HEIGHT;
                                        width = imageWidth * ratio;
                                        if (width < MIN_HEIGHT) {
                                            width = MIN_HEIGHT;
                                        }
                                    } else if (height < MIN_HEIGHT) {
                                        float ratio = MIN_HEIGHT / height;
                                        height = MIN_HEIGHT;
                                        width = imageWidth * ratio;
                                        if (width > MAX_WIDTH) {
                                            width = MAX_WIDTH;
                                        }
                                    } else {
                                        float ratio = (float) imageHeight / imageWidth;
                                        if (ratio > 3) {
                                            ratio = 3;
                                        }
                                        width = imageHeight / ratio;
                                        height = imageHeight;
                                    }
                                }
                                // The view is resized to the computed box before the scaled bitmap
                                // is set, so the layout matches the bitmap.
                                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                params.width = (int) width;
                                params.height = (int) height;
                                imageView.setLayoutParams(params);
                                // Scales the original bitmap to the box. Example: 1200x400 into
                                // 600x200 gives scale 0.5 on both axes. createBitmap with filter
                                // true returns a new smoothed bitmap.
                                Matrix matrix = new Matrix();
                                float scaleW = width / imageWidth;
                                float scaleH = height / imageHeight;
                                matrix.postScale(scaleW, scaleH);
                                Bitmap bmp = Bitmap.createBitmap(resource, 0, 0, imageWidth, imageHeight, matrix, true);
                                imageView.setImageBitmap(bmp);
                            }
                        });

            }

            @Override
            public void loadVideo(ImageView imageCover, String uri) {
                try {
                    // Glide's frame option is in microseconds, so this shows the video frame at 5
                    // seconds, decoded at no more than 200x400.
                    Glide.with(getApplicationContext()).asBitmap().load(uri).apply(new RequestOptions().frame(5000000).override(200, 400)).into(imageCover);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        };
        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        mAdapter = new MsgListAdapter<MyMessage>("0", holdersConfig, imageLoader);
        // Web links in messages open in the in-app browser with the token added. Empty links are
        // ignored.
        mAdapter.setOnGoWebViewClickListener(url -> {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            AgentWebActivity.loadUrlAddToken(url);
        });

        // Routes a tapped message by type: videos open the player, images open the share dialog,
        // and 590000 order cards open their target URL. Received text and other types do nothing.
        mAdapter.setOnMsgClickListener(message -> {
            if (message.getType() == IMessage.MessageType.SEND_VIDEO.ordinal() || message.getType() == IMessage.MessageType.RECEIVE_VIDEO.ordinal()) {
                String fileUrl = message.getFileUrl();
                if (!TextUtils.isEmpty(fileUrl)) {
                    ViedoPlayActivity.start(this, fileUrl);
                }
            } else if (message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal() || message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal()) {
                String fileUrl = message.getFileUrl();
                if (TextUtils.isEmpty(fileUrl)) {
                    return;
                }
                if (shareGroupDialog != null) {
                    if (shareGroupDialog.isShowing()) {
                        shareGroupDialog.dismiss();
                    }
                    shareGroupDialog = null;
                }
                shareGroupDialog = new ShareGroupDialog(ChatTXZActivity.this, fileUrl);
                shareGroupDialog.show();
            } else if (message.getType() != IMessage.MessageType.RECEIVE_TEXT.ordinal()) {
                if (message.getType() == IMessage.MessageType.RECEIVE_ODER_590000.ordinal()) {
                    ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
                    if (chatBackUpBean != null) {
                        ChatBackUpBean.ContentBean complexContent = chatBackUpBean.getComplexContent();
                        if (complexContent != null) {
                            String url = complexContent.getTargetUrl();
                            if (!TextUtils.isEmpty(url))
                                AgentWebActivity.loadUrlAddToken(url);
                        }
                    }
                }
            }
        });

        // Help cards: type 3 opens its target in the browser. Otherwise a non-zero reply id asks
        // the server for the automatic reply, and a zero id sends the card title as a text message
        // (type 1).
        mAdapter.setmOnXileHelpViewClickListener(new MsgListAdapter.OnXileHelpViewClickListener<MyMessage>() {
            @Override
            public void onClickGD(String targetUrl) {
            }

            @Override
            public void onClickHelp(ChatBackUpBean.ContentBean.KnowsBean bean, String content, String didBack) {
                if (bean != null) {
                    if (bean.getType() == 3) {
                        AgentWebActivity.loadUrlAddToken(bean.getTargetValue());
                    } else {
                        int msgReplyId = bean.getMsgReplyId();
                        if (msgReplyId != 0) {
                            sendAutoReplyMsg(msgReplyId);
                        } else {
                            sendMessage(System.currentTimeMillis(), bean.getTitle(), 1, "0", "");
                        }
                    }
                }
            }

            @Override
            public void goShopDetail(CommShopBean bean) {


            }
        });
        mAdapter.setmTxzOrderViewClickListener(new MsgListAdapter.onOrderViewClickListener<MyMessage>() {
            @Override
            public void clickOder(ChatBackUpBean chatBackUpBean) {
                // The token is already inside the query string, so the variant that adds no token
                // is used.
                String name = "https://www.shop-portal.example/login.gsp?method=doLoginWithPage&token=" + (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "") + "&fromType=TANXINZHU&page=/jsp/mobile/buy/orderDetail.jsp?orderNum=" + chatBackUpBean.getComplexContent().getOrderNum() + "$aid=0";
                AgentWebActivity.loadUrlNoToken(name);
            }


            @Override
            public void clickTY(ChatBackUpBean chatBackUpBean) {

                ChatBackUpBean.ContentBean complexContent = chatBackUpBean.getComplexContent();
                // The button only acts when it is shown (1) and its status is 0. Otherwise the tap
                // is ignored.
                if (complexContent.getShowBtn() != 1) {
                    return;
                }
                if (complexContent.getBtnStatus() != 0) {
                    return;
                }
                if (complexContent.getBthToUrl() != null) {
                    AgentWebActivity.loadUrlAddToken(complexContent.getBthToUrl());
                } else {
                    ToastUtils.showLong("跳转路径为空~");
                }
            }

            @Override
            public void clickQW(ChatBackUpBean chatBackUpBean) {
                String name = "https://www.shop-portal.example/login.gsp?method=doLoginWithPage&token=" + (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "") + "&fromType=TANXINZHU&page=/jsp/mobile/personCenter/account_info_contrast.jsp?orderNum=" + chatBackUpBean.getComplexContent().getOrderNum() + "$queryFrom=tanxinzhu";
                AgentWebActivity.loadUrlNoToken(name);
            }

            // A tap on the card body opens the card's pre-pay URL with the order number and token
            // appended. A tap on the image opens the order detail page instead.
            @Override
            public void clickOderImgOrRoot(boolean isClickImg, ChatBackUpBean chatBackUpBean) {
                String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
                String orderNum = chatBackUpBean.getComplexContent().getOriOrderNum();
                String url = chatBackUpBean.getComplexContent().getPrePayUrl();
                String name;
                if (!isClickImg) {
                    name = url + "&fromType=TANXINZHU&orderNum=" + orderNum + "&token=" + token;
                    AgentWebActivity.loadUrlNoToken(name);
                } else {
                    name = "https://www.shop-portal.example/login.gsp?method=doLoginWithPage&token=" + token + "&fromType=TANXINZHU&page=/jsp/mobile/buy/orderDetail.jsp?orderNum=" + orderNum;
                    AgentWebActivity.loadUrlNoToken(name);
                }
            }
        });

        // A long press shows a prompt menu. Only entry 0 is handled, and it copies the message
        // text to the clipboard with a toast.
        mAdapter.setMsgLongClickListener((view, message) -> {
            PromptViewHelper helper = new PromptViewHelper(ChatTXZActivity.this);
            helper.setPromptViewManager(new ChatPromptViewManager(ChatTXZActivity.this));
            helper.addPrompt(view);
            helper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    if (index == 0) {
                        String data = message.getText();
                        cm.setPrimaryClip(ClipData.newPlainText(null, data));
                        ToastUtil.showToast(ChatTXZActivity.this, "已复制到剪切板");
                    }
                }
            });
        });

        messageList.setAdapter(mAdapter);
        // Starts at position 0, the same position exLayoutShow returns to when the input panel
        // opens.
        mAdapter.getLayoutManager().scrollToPosition(0);
    }


    /**
     * Messages built from the latest reply. An older page is handed to the adapter in one batch
     * from this list.
     */
    private ArrayList<MyMessage> mReMessageList;
    /**
     * Makes the share link go out only after the first non-empty reply in this activity's
     * lifetime. onResume does not reset it.
     */
    private boolean isFirstGetDate = true;

    /**
     * Returns false so the list still handles the touch and scrolls after the panels close.
     */
    private class MyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mInputLayout.hideOverView();
            }
            return false;
        }
    }


    /**
     * Request code 188 is used by both the camera and the gallery picker. The whole batch is
     * rejected on the first rule it breaks, and nothing is uploaded then.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // Because the pickers clear selectList first, this normally checks only the new batch.
            // Example: 7 already held plus 3 new makes 10, which is over 9 and rejected.
            if (selectList.size() + list.size() > maxSelectNum) {
                ToastUtil.showToast("最多只能选择9张图片");
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                int mimeType = list.get(i).getMimeType();
                // By the toasts, mime type 2 is video and 3 is audio. The check rejects an image
                // after a video was taken, or a video after images are already selected.
                if ((mimeType == 1 && hasVideo) || (!hasVideo && selectList.size() > 0 && mimeType == 2)) {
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

            // Only the first item decides the kind. A video adds just that one item and uploads as
            // type 43, while images add the whole list and upload as type 3. These match the video
            // and image codes in getNewMsgDataSucdess.
            if (list.size() > 0) {
                if (list.get(0).getMimeType() == 2) {
                    hasVideo = true;
                    selectList.add(list.get(0));
                    upLoadFile(43);
                } else {
                    selectList.addAll(list);//选择图片
                    upLoadFile(3);
                }
            }
        }
    }

    private boolean hasVideo;

    /**
     * Builds multipart "files" parts from selectList and uploads them. A video sends a single file
     * after a size check through FileHelper. Images send every item with a non-empty path in one
     * request.
     */
    public void upLoadFile(int msgType) {
        if (hasVideo) {
            String path = selectList.get(0).getPath();
            if (TextUtils.isEmpty(path)) {
                return;
            }

            File img_file = new File(path);
            try {
                // Files over this limit are refused with a toast and never uploaded.
                if (FileHelper.getFileSizeByKb(img_file) > 1.038336E7) {
                    ToastUtil.showToast("此视频文件大小超过分享限制,请选择小于10M的文件");
                    return;
                }

                MultipartBody.Builder builder = new MultipartBody.Builder();
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), img_file);
                builder.addFormDataPart("files", img_file.getName(), photoRequestBody);
                // Passing this activity lets the callback show its progress dialog.
                upLoadFiles(builder.build().parts(), msgType, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //创建请求的类
            MultipartBody.Builder builder = new MultipartBody.Builder();
            for (LocalMedia localMedia : selectList) {
                if (!TextUtils.isEmpty(localMedia.getPath())) {
                    File img_file = new File(localMedia.getPath());
                    RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), img_file);
                    builder.addFormDataPart("files", img_file.getName(), photoRequestBody);
                }
            }
            upLoadFiles(builder.build().parts(), msgType, this);
        }
    }


    /**
     * Posts url as a text message (type 1) after removing every "xlapp" from it, clears the
     * clipboard, and shows the message at once. The local copy uses user id "1" and the current
     * name and avatar.
     */
    private void sendLinkUrl(String url, int msgType) {

        long time = System.currentTimeMillis();
        if (url != null) {
            url = url.replaceAll("xlapp", "");
            sendMessage(time, url, 1, "0", "");
            cm.setText(null);
            MyMessage myMessage = new MyMessage(url, IMessage.MessageType.SEND_TEXT.ordinal());
            myMessage.setUserInfo(new DefaultUser("1", user_nickname, user_avatar));
            mAdapter.addToStart(myMessage, true);
        }
    }

    /**
     * Wake lock created at registration, released and nulled by setScreenOn, and created again on
     * demand by setScreenOff.
     */
    private PowerManager.WakeLock mWakeLock;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private PowerManager mPowerManager;
    private HeadsetDetectReceiver mReceiver;
    private boolean isDestroy = false;

    //听筒和扬声器监听
    @Override
    public void onSensorChanged(SensorEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        try {
            if (audioManager.isBluetoothA2dpOn() || audioManager.isWiredHeadsetOn()) {
                return;
            }
            if (mAdapter.getMediaPlayer().isPlaying()) {
                // A reading at the sensor's maximum range means nothing is near, so playback goes
                // to mode 0 and the screen stays on. A closer reading switches to mode 2, replays
                // the voice and lets the proximity wake lock blank the screen.
                if (event.values[0] >= mSensor.getMaximumRange()) {
                    mAdapter.setAudioPlayByEarPhone(0);
                    setScreenOn();
                } else {
                    mAdapter.setAudioPlayByEarPhone(2);
                    ViewHolderController.getInstance().replayVoice();
                    setScreenOff();
                }
            } else {
                // When nothing is playing, any held lock is released so the screen is not blanked
                // by proximity.
                if (mWakeLock != null && mWakeLock.isHeld()) {

                    mWakeLock.release();
                    mWakeLock = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Only a permanent denial leads anywhere, to a dialog that opens the app's system settings.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle("设置").setPositiveButton("设置").setNegativeButton(getString(R.string.cancel)).build().show();
        }
    }


    /**
     * Passes the headset plug state straight to the adapter. Android sends 0 for unplugged and 1
     * for plugged. Broadcasts without the extra are ignored.
     */
    private class HeadsetDetectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                if (intent.hasExtra("state")) {
                    int state = intent.getIntExtra("state", 0);
                    mAdapter.setAudioPlayByEarPhone(state);
                }
            }
        }
    }


    /**
     * 请求权限 true 已拥有权限
     */
    private boolean requestPermission(String[] permissions, String tip, int requestCode) {
        if (!EasyPermissions.hasPermissions(getApplicationContext(), permissions)) {
            EasyPermissions.requestPermissions(this, tip, requestCode, permissions);
            return false;
        }
        return true;
    }

    /**
     * Creates a proximity screen-off wake lock and registers for proximity readings at the normal
     * rate. Any exception is only printed, and the fields set before it stay set.
     */
    private void registerProximitySensorListener() {
        try {
            mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turning off reference counting makes a single release() undo every earlier acquire(). The
     * lock is then dropped so setScreenOff creates a new one.
     */
    private void setScreenOn() {
        if (mWakeLock != null) {
            mWakeLock.setReferenceCounted(false);
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * Acquires the proximity lock with no timeout. It stays held until setScreenOn,
     * onSensorChanged with nothing playing, or onDestroy.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void setScreenOff() {
        if (mWakeLock == null) {
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        }
        mWakeLock.acquire();
    }

    /**
     * Asks for messages after lastMsgId. pageType 1 sends pageDir "1" for older messages, and 0
     * sends "0" for newer ones, with endTime as lastReqTime. A 200 reply goes to
     * getNewMsgDataSucdess. Any other reply clears isLoadData, stops the refresh spinner and shows
     * the server text or a default toast. onFinish calls getFish, which keeps the polling loop
     * going.
     */
    public void getNewMsg(String lastMsgId, final int pageType, final boolean canScroll) {
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("token", token);
        stringObjectMap.put("fromType", "TANXINZHU");
        stringObjectMap.put("queryType", "TANXINZHU");
        stringObjectMap.put("userid", "7042078");
        stringObjectMap.put("lastReqTime", endTime);
        stringObjectMap.put("lastMsgId", lastMsgId);
        stringObjectMap.put("pageDir", pageType == 1 ? "1" : "0");
        Api.getApiService().getNewMessageMapXTZ(stringObjectMap)
                .compose(RxSchedulers.io2Main())
                .subscribeWith(new ApiCallback<GetNewMsgModel>() {
                    @Override
                    public void onSuccess(GetNewMsgModel info) {
                        if (isAlive() && info != null && (info.getCode() == 200)) {
                            getNewMsgDataSucdess(info, pageType, canScroll);
                        } else if (isAlive()) {
                            isLoadData = false;
                            finishRefresh();
                            if (info != null && !TextUtils.isEmpty(info.getMsg())) {
                                ToastUtils.showLong(info.getMsg());
                            } else {
                                ToastUtils.showLong("接口异常");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (isAlive()) {
                            getDataFail(msg, pageType);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (isAlive()) {
                            getFish();
                        }
                    }
                });
    }

    /**
     * Posts one message with uuid as a client timestamp. Only a 200 reply has an effect: the
     * returned id becomes LAST_MSG_ID_BOTTOM, and a poll runs almost at once. Failures are silent,
     * and nothing is added to the list here.
     */
    public void sendMessage(Long uuid, String sendText, int msgType, String chatBackUpBeanJp, String imageUrl) {

        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "TANXINZHU");
        map.put("userid", "7042078");
        map.put("content", sendText);
        map.put("uuid", uuid);
        map.put("msgType", msgType);
        map.put("isRobotSender", "0");
        map.put("videoImgUrl", imageUrl);

        Api.getApiService().sendMessageMapTxz(map)
                .compose(RxSchedulers.io2Main())
                .subscribeWith(new ApiCallback<SendMessageModel>() {
                    @Override
                    public void onSuccess(SendMessageModel info) {
                        if (isAlive()) {
                            if (info != null && (info.getCode() == 200)) {
                                if (info.getData() != null) {
                                    getSendMsgDataSuccess(info.getData().getMsgId());
                                }
                                getNewMsgMethod();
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
     * Asks the server to post the automatic reply with this id. On a 200 reply it moves the bottom
     * cursor, drops any queued poll and polls at once, unless an older page is loading.
     */
    public void sendAutoReplyMsg(int msgId) {
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "TANXINZHU");
        map.put("userid", "7042078");
        map.put("msgReplyId", msgId);

        Api.getApiService().sendAutoReplyMsg(map)
                .compose(RxSchedulers.io2Main())
                .subscribeWith(new ApiCallback<SendMessageModel>() {
                    @Override
                    public void onSuccess(SendMessageModel info) {
                        if (isAlive()) {
                            if (info != null && (info.getCode() == 200)) {
                                if (info.getData() != null) {
                                    getSendMsgDataSuccess(info.getData().getMsgId());
                                }
                                if (myuiHandler != null) {
                                    myuiHandler.removeMessages(GET_NEW_MSG);
                                    requestListData(true);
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
     * Uploads the parts with fileType and shows a progress dialog on activity. An ec of 200 passes
     * the list of uploaded files on to be sent. Otherwise, or on failure, the error text is shown.
     */
    public void upLoadFiles(List<MultipartBody.Part> msg, int fileType, Activity activity) {
        Api.getApiService().requestUploadFrientCircle(msg, fileType)
                .compose(RxSchedulers.io2Main())
                .subscribeWith(new ApiCallbackWithProgress<BaseHttpBean<List<UpFriendCircleBean>>>(activity, true) {
                    @Override
                    public void onSuccess(BaseHttpBean<List<UpFriendCircleBean>> info) {
                        if (isAlive()) {
                            if (info != null && (info.getEc() == 200)) {
                                successUpLoadFile(info.getData(), fileType);
                            } else {
                                failedUpLoadFile(info.getEm());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                        if (isAlive()) {
                            failedUpLoadFile(msg);
                        }

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Shows the server's message, or a generic failure text when it is empty.
     */
    public void failedUpLoadFile(String bb) {
        if (!TextUtils.isEmpty(bb)) {
            ToastUtil.showToast(bb);
        } else {
            ToastUtil.showToast("上传失败");
        }
    }

    /**
     * Sends one chat message for each uploaded file, using the file type and file name the server
     * returned. Only a video upload (43) also passes the thumbnail URL.
     */
    public void successUpLoadFile(List<UpFriendCircleBean> list, int msgType) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                int msgType2 = list.get(i).getMsgType();
                String fileName = list.get(i).getFileName();
                String fileUrl = list.get(i).getFileUrl();
                String videoImgUrl = "";
                if (msgType == 43) {
                    videoImgUrl = list.get(i).getThumbnailImageFileUrl();
                }
                sendMessage(System.currentTimeMillis(), fileName, msgType2, "0", videoImgUrl);
            }
        }
    }


    /**
     * Requests a service of the given type. A successful reply changes nothing on screen, and
     * non-200 replies show the server text or a network-error toast.
     */
    public void requestZzfw(String type) {
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("serviceType", type);
        map.put("fromType", "TANXINZHU");
        Api.getApiService().requestZzfwTxz(map)
                .compose(RxSchedulers.io2Main())
                .subscribeWith(new ApiCallbackWithProgress<GetNewMsgModel>(this, true) {
                    @Override
                    public void onSuccess(GetNewMsgModel info) {
                        if (!isAlive() || info == null || info.getCode() != 200) {
                            if (!TextUtils.isEmpty(info.getMsg())) {
                                ToastUtils.showLong(info.getMsg());
                            } else {
                                ToastUtils.showLong("网络错误");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                        if (isAlive()) {

                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Fetches the help count once at creation and writes it into tv_lt_num on a 200 reply.
     */
    public void requestNum() {
        String token = (String) SpUtils.get(getApplicationContext(), "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fromType", "TANXINZHU");
        map.put("userid", "7042078");
        Api.getApiService().requestNumTxz(map)
                .compose(RxSchedulers.io2Main())
                .subscribeWith(new ApiCallbackWithProgress<NumBean>(this, true) {
                    @Override
                    public void onSuccess(NumBean info) {
                        if (isAlive()) {
                            if (info != null && (info.getCode() == 200)) {
                                if (info.getData() != null) {
                                    int helpNum = info.getData().getHelpNum();
                                    tv_lt_num.setText(helpNum + "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                        if (isAlive()) {

                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Moving the bottom cursor to the sent message means the next poll asks only for messages
     * after it.
     */
    public void getSendMsgDataSuccess(String msgId) {
        LAST_MSG_ID_BOTTOM = msgId;
    }


    /**
     * Undoes everything initView registered: the receiver, the sensor listener, the wake lock and
     * the queued handler work. isDestroy makes late poll replies be dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
        unregisterReceiver(mReceiver);
        mSensorManager.unregisterListener(this);
        setScreenOn();
        if (myuiHandler != null) {
            myuiHandler.removeMessages(GET_NEW_MSG);
            myuiHandler.removeMessages(SCROTO_BOTTOM);
        }
    }

    private ClassicsHeader mClassicsHeader;

    /**
     * 更新消息列表
     */
    public void getNewMsgDataSucdess(GetNewMsgModel model, int pageType, boolean canScroll) {
        if (isDestroy) {
            return;
        }
        // Clearing the flag and the spinner first lets polling resume even when the reply is
        // empty.
        isLoadData = false;
        finishRefresh();
        List<GetNewMsgModel.DataBean> content = model.getData();
        if (content != null) {
            LogUtils.e("新消息数量 ： " + content.size());
        } else {
            LogUtils.e("新消息数量 ： data 为空");
        }
        if (content != null && content.size() > 0) {
            if (pageType == 0) {
                endTime = content.get(content.size() - 1).getCreateTime();
                LAST_MSG_ID_BOTTOM = content.get(content.size() - 1).getMsgId();
                if (isFirst) {
                    LAST_MSG_ID_TOP = content.get(0).getMsgId();
                    isFirst = false;
                }
            } else {
                LAST_MSG_ID_TOP = content.get(0).getMsgId();
            }


            mReMessageList = new ArrayList<>();
            for (int i = 0; i < content.size(); i++) {
                MyMessage message = null;
                GetNewMsgModel.DataBean dataBean = content.get(i);
                int msgType = dataBean.getMsgType();
                int isCurRobotSend = dataBean.getIsCurRobotSend();
                // isCurRobotSend 0 makes a received item, and any other value a sent one. Types
                // without a case leave message null.
                switch (msgType) {
                    case 1://   文本类型
                        String msgContent = dataBean.getMsgContent();
                        if (isCurRobotSend == 0) {
                            message = new MyMessage(msgContent, IMessage.MessageType.RECEIVE_TEXT.ordinal());
                        } else {
                            message = new MyMessage(msgContent, IMessage.MessageType.SEND_TEXT.ordinal());
                        }
                        break;

                    case 480000://   文本类型
                        String msgContent2 = dataBean.getMsgContent();

                        // Type 480000 carries JSON in msgContent, and only its content field is
                        // shown as text.
                        SendBean sendBean = new Gson().fromJson(msgContent2, SendBean.class);
                        if (isCurRobotSend == 0) {
                            message = new MyMessage(sendBean.getContent(), IMessage.MessageType.RECEIVE_TEXT.ordinal());
                        } else {
                            message = new MyMessage(sendBean.getContent(), IMessage.MessageType.SEND_TEXT.ordinal());
                        }
                        break;

                    case 3: //  图片类型
                        if (isCurRobotSend == 0) {
                            message = new MyMessage("", IMessage.MessageType.RECEIVE_IMAGE.ordinal());
                        } else {
                            message = new MyMessage("", IMessage.MessageType.SEND_IMAGE.ordinal());
                        }
                        message.setFileUrl(dataBean.getMsgContent());
                        break;

                    case 43: //  视频类型
                        if (isCurRobotSend == 0) {
                            message = new MyMessage("", IMessage.MessageType.RECEIVE_VIDEO.ordinal());
                        } else {
                            message = new MyMessage("", IMessage.MessageType.SEND_VIDEO.ordinal());
                        }
                        message.setFileUrl(dataBean.getMsgContent());
                        message.setDuration(dataBean.getVoiceTime());
                        break;

                    case 34:  // 语音类型
                        if (isCurRobotSend == 0) {
                            message = new MyMessage("", IMessage.MessageType.RECEIVE_VOICE.ordinal());
                        } else {
                            message = new MyMessage("", IMessage.MessageType.SEND_VOICE.ordinal());
                        }
                        if (dataBean != null && dataBean.getMsgContent() != null) {
                            message.setFileUrl(dataBean.getMsgContent());
                        }
                        // The duration is copied only when the content field is set.
                        if (dataBean != null && dataBean.getContent() != null) {
                            message.setDuration(dataBean.getVoiceTime());
                        }

                        break;

                    // Order, red-packet and help types start with empty text. Their views read the
                    // details from the ChatBackUpBean attached below.
                    case 590000:
                        message = new MyMessage("", IMessage.MessageType.RECEIVE_ODER_590000.ordinal());
                        break;

                    case 491011:
                        message = new MyMessage("", IMessage.MessageType.RECEIVE_ODER_491011.ordinal());
                        break;
                    case 491012:
                        message = new MyMessage("", IMessage.MessageType.RECEIVE_ODER_491012.ordinal());
                        break;
                    case 491013:
                        message = new MyMessage("", IMessage.MessageType.RECEIVE_ODER_491013.ordinal());
                        break;
                    case 491014:
                        message = new MyMessage("", IMessage.MessageType.RECEIVE_ODER_491014.ordinal());
                        break;

                    case 490001:
                        message = new MyMessage("", IMessage.MessageType.RECEIVE_TEXT.ordinal());
                        break;

                    case 490002:  // 红包领取信息
                        message = new MyMessage("", IMessage.MessageType.RECEIVE_RED_BAG_DETAIL.ordinal());
                        break;
                    case 480001:
                    case 491010:  // 寻宝互助
                        message = new MyMessage("", IMessage.MessageType.RECEIVE_TYPE_XILE_HELP.ordinal());
                        break;

                }
                // Unknown types are skipped entirely. They neither get a time label nor move
                // tag_time.
                if (message == null) {
                    continue;
                }
                // A time label appears when more than 180000 ms (3 minutes) passed since the
                // previous item. Example: items at 10:00:00 and 10:03:01 differ by 181000 ms, so
                // the second is labelled. The very first item is compared with 0, so it is always
                // labelled.
                long dTime = dataBean.getCreateTime() - tag_time;
                tag_time = dataBean.getCreateTime();
                //先判断间隔时间
                if (dTime > 180000) {
                    DynamicTimeFormat3 dateFormat = new DynamicTimeFormat3("%s");
                    String data = dateFormat.format(new Date(dataBean.getCreateTime()));
                    message.setTimeString(data);
                }
                // Copies the whole record into ChatBackUpBean by JSON field names. That is how
                // order and help views get their fields.
                Gson gson = new Gson();
                String json = gson.toJson(dataBean);
                message.setChatBackUpBean(new Gson().fromJson(json, ChatBackUpBean.class));
                mReMessageList.add(message);
                // Newer messages are added one by one right away, and they scroll the list only
                // when the user is near the newest message.
                if (pageType == 0) {
                    if (isScroll) {
                        mAdapter.addToStart(message, true);
                    } else {
                        mAdapter.addToStart(message, false);
                    }
                }
            }
            // An older page is added in one batch, after all of its items are built.
            if (mReMessageList.size() > 0 && pageType == 1) {
                LAST_MSG_ID_TOP = content.get(0).getMsgId();
                mAdapter.addToEndChronologically(mReMessageList);
            }
            if (mReMessageList.size() > 0 && pageType == 0) {
                myuiHandler.sendEmptyMessageDelayed(SCROTO_BOTTOM, 500);
            }
            // Runs only on a non-empty reply, so the share link waits until some history is shown.
            if (isFirstGetDate) {
                isFirstGetDate = false;
                myuiHandler.sendEmptyMessageDelayed(SEND_SHERE_LIN, 600);

            }
        }

    }

    /**
     * Ends both the refresh and the load-more animations.
     */
    public void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 数据加载失败
     */
    public void getDataFail(String str, int pageType) {
        LogUtils.e("DataFail——调用失败");
        isLoadData = false;
    }

    /**
     * Replaces any pending poll with one five seconds out. Called after each poll's onFinish, it
     * is what keeps polling running.
     */
    public void getFish() {
        if (myuiHandler != null) {
            myuiHandler.removeMessages(2);
            myuiHandler.sendEmptyMessageDelayed(GET_NEW_MSG, 1000 * 5);
        }
    }

    /**
     * Fetches the profile when nothing is cached. Only non-empty avatar and nickname values are
     * written back to preferences. The fields fall back to the app logo drawable and "我" when the
     * values are missing.
     */
    private void userCenterForPhoneV2() {
        String token = (String) SpUtils.get(MyApplication.instance, "com.xunbao.txzlink_prefs", "short_token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("isApp", true);
        map.put("fromType", "TANXINZHU");
        Api.getApiService().userCenterForPhoneV2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallbackWithProgress<UserCenterBean>(this) {
                    @Override
                    public void onSuccess(UserCenterBean bean) {
                        if (isAlive()) {
                            if (bean != null && (bean.getCode() == 200)) {
                                final UserCenterBean.DataBean data = bean.getData();
                                if (data != null) {

                                    if (!TextUtils.isEmpty(data.getAvatar())) {
                                        SpUtils.put(ChatTXZActivity.this, "com.xunbao.txzlink_prefs", "user_avatar", data.getAvatar());
                                    }

                                    if (!TextUtils.isEmpty(data.getNickname())) {
                                        SpUtils.put(ChatTXZActivity.this, "com.xunbao.txzlink_prefs", "user_nickname", data.getNickname());
                                    }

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

    @Override
    public void funktionType(String key) {

    }

    /**
     * Starts a new selection. With storage-read and camera access it opens the camera for images
     * under code 188. Otherwise it explains why in a dialog and requests both, and the user must
     * tap again afterwards.
     */
    @Override
    public void cameraBtnClick() {
        selectList.clear();
        hasVideo = false;
        String[] PERMISSION = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        int writePower = ContextCompat.checkSelfPermission(this, PERMISSION[0]);
        int cameraPower = ContextCompat.checkSelfPermission(this, PERMISSION[1]);
        if (writePower == PackageManager.PERMISSION_GRANTED && cameraPower == PackageManager.PERMISSION_GRANTED) {
            PictureSelector.create(ChatTXZActivity.this).openCamera(PictureMimeType.ofImage()).forResult(188);
            return;
        }
        //动态申请存储空间权限
        NormalOneButtomNewDialog dialog = new NormalOneButtomNewDialog(this, false);
        dialog.setData("相机功能会需要访问手机的图片文件功能和拍照功能，需要开启手机相机权限和读写权限", "去开启");
        dialog.setCallBack(new NormalOneButtomNewDialog.ICallBack() {
            @Override
            public void callback() {
                ActivityCompat.requestPermissions(ChatTXZActivity.this, PERMISSION, 0);
            }
        });
        dialog.showDialog();
    }

    /**
     * Uploads the recorded file as type 34, the voice code in getNewMsgDataSucdess. The duration
     * is only kept in currentVioceTime.
     */
    @Override
    public void audioRecordFinish(String fileName, long duration) {
        currentVioceTime = duration;
        File img_file = new File(fileName);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), img_file);
        builder.addFormDataPart("files", img_file.getName(), photoRequestBody);
        upLoadFiles(builder.build().parts(), 34, this);
    }

    @Override
    public void audioRecordError(String fileName) {

    }


    /**
     * With both storage permissions it resets the selection and opens the gallery through the
     * application's executor. The gallery allows 1 to maxSelectNum items of any kind, returned
     * under code 188. Without them it explains in a dialog and requests them.
     */
    @Override
    public void photoBtnClick() {
        String[] PERMISSION = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int writePower = ContextCompat.checkSelfPermission(this, PERMISSION[0]);
        int readPower = ContextCompat.checkSelfPermission(this, PERMISSION[1]);
        if (writePower == PackageManager.PERMISSION_GRANTED && readPower == PackageManager.PERMISSION_GRANTED) {
            selectList.clear();
            hasVideo = false;
            MyApplication.getService().execute(new Runnable() {
                @Override
                public void run() {
                    PictureSelector.create(ChatTXZActivity.this).openGallery(PictureMimeType.ofAll())
                            .theme(R.style.picture_default_style)
                            .maxSelectNum(maxSelectNum)
                            .minSelectNum(1)
                            .forResult(188);
                }
            });
            return;
        }
        //动态申请存储空间权限
        NormalOneButtomNewDialog dialog = new NormalOneButtomNewDialog(this, false);
        dialog.setData("更换头像信息需要手机存储权限以用于访问手机的图片文件", "去开启");
        dialog.setCallBack(new NormalOneButtomNewDialog.ICallBack() {
            @Override
            public void callback() {
                ActivityCompat.requestPermissions(ChatTXZActivity.this, PERMISSION, 0);
            }
        });
        dialog.showDialog();
    }

    /**
     * Empty text is ignored. The sent text appears in the list only through the poll that follows
     * a successful send.
     */
    @Override
    public void sendBtnClick(String sendText) {
        if (sendText.length() == 0) {
            return;
        }
        sendMessage(System.currentTimeMillis(), sendText, 1, "", "");
    }

    /**
     * Brings the list back to position 0 when the input bar opens its expanded panel.
     */
    @Override
    public void exLayoutShow() {
        LogUtils.e("hahhah");
        mAdapter.getLayoutManager().scrollToPosition(0);
    }
}
