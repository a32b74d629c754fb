/*
 * Shows a polled message feed for one group, picked from a horizontal group strip, and loads older
 * pages through pull-down refresh. The start intent carries the group list, and the selected entry
 * sets groupId. Tapping another group clears the feed and fetches again. A Handler drives the
 * polling: onStart queues GET_NEW_MSG after 2 s, each poll calls getFishMsgDataTwo with the
 * newer-side cursor, and each live reply or failure queues the next poll 5 s later through getFish
 * while the screen is started. Only one request runs at a time, held in mCall, and
 * onGetDataSuccess turns replies into MyMessage items for MsgListFishPondAdapter.
 */
package com.pelvador.pt.model.vip.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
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
import com.pelvador.pt.model.chat.bean.MyMessage;
import com.pelvador.pt.model.chat.ui.ViedoPlayActivity;
import com.pelvador.pt.model.msg.bean.FishPondMsgBean;
import com.pelvador.pt.model.vip.adapter.GroupGameListAdapter;
import com.pelvador.pt.model.vip.bean.GroupsBean;
import com.pelvador.pt.net.Api;
import com.pelvador.pt.utils.DynamicTimeFormat;
import com.pelvador.pt.utils.LogUtis;
import com.pelvador.pt.utils.ToastUtil;
import com.pelvador.pt.utils.TokenUtils;
import com.pelvador.pt.weight.UToolBar;
import com.sydavex.chatmodel.messagelist.commons.ImageLoader;
import com.sydavex.chatmodel.messagelist.commons.bean.FishItemBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.messages.ptr.MessageFishPondList;
import com.sydavex.chatmodel.messagelist.messages.ptr.MsgListFishPondAdapter;
import com.pelvador.pt.utils.DisplayUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps two time cursors: one for newer messages (requests with pageDir 0) and one for older
 * history (requests with pageDir 1). Both go back to "0" when the group changes.
 */
public class YouYiDongtaiAcitivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    UToolBar tool_bar;

    @BindView(R.id.rcv_msg_fishpond_list)
    MessageFishPondList messageList;

    @BindView(R.id.pull_to_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private static final String TAG = YouYiDongtaiAcitivity.class.getSimpleName();
    @BindView(R.id.recycle_game)
    RecyclerView recycle_game;
    private GroupGameListAdapter groupGameListAdapter;
    @BindView(R.id.tv_no_msg)
    TextView tv_no_msg;
    private MsgListFishPondAdapter<MyMessage> mAdapter;

    /**
     * Holds the messages built from the latest reply. It is rebuilt for each reply and used to
     * append a history page in one batch.
     */
    private List<MyMessage> mReMessageList;
    /**
     * Cursor sent with history pages. It is set from the first item of the first poll page after a
     * reset, and from the first item of each history page.
     */
    private String mLastReqTimeTop = "0";
    /**
     * Cursor sent with polls. It is set from the last item of each non-empty poll page.
     */
    private String mLastReqTimeBottem = "0";
    private String groupId = "";
    /**
     * True after start or a group switch, until the first non-empty poll page sets the history
     * cursor.
     */
    private Boolean isFirst = false;

    private Long tag_time = 0L;
    /**
     * The single in-flight request. getFishMsgDataTwo sets it and its callbacks clear it, so a
     * non-null value blocks any new request.
     */
    private Call mCall;
    /**
     * True while a history pull is in flight. Polls are skipped while it is set.
     */
    private boolean isLoadData = false;

    private ShareGroupDialog shareGroupDialog;
    /**
     * Net scroll distance: positive dy lowers it and negative dy raises it. It is compared with a
     * screen-height threshold to decide whether the list follows new messages.
     */
    private int maxDy;

    public MsgListFishPondAdapter getAdapter() {
        return mAdapter;
    }

    private ClassicsHeader mClassicsHeader;

    /**
     * Set in onStop and cleared in onStart. getFish and the handler read it so that polls are not
     * rescheduled while stopped.
     */
    private volatile boolean isStop = false;
    /**
     * True while the list follows new messages. New items are then added with scrolling, and a
     * scroll-to-bottom is queued.
     */
    private volatile boolean isScroll = true;

    /**
     * Must also be true for auto-follow. The scroll listener turns isScroll back on only while
     * this is set.
     */
    private volatile boolean isShowMsg = true;

    private static final int GET_NEW_MSG_OPEN = 4;

    private static final int GET_NEW_MSG = 2;

    private static final int GET_NEW_MSG_LOADING = 6;
    /**
     * Raw count of items received since start or the last group switch, including types that are
     * not shown. Zero makes the empty hint visible.
     */
    private int msgCount;

    // 轮询拉取比上次请求更新的消息
    private void requestListData() {
        // Skipped while a history pull runs. That pull's reply calls getFish, so the poll loop
        // keeps going.
        if (!isLoadData) {
            getFishMsgDataTwo(mLastReqTimeBottem, groupId, "", 20, 0);
        }
    }

    /**
     * 加载数据
     */
    private void loadPageData() {
        // Older history comes through pull-down refresh (pageDir 1) because load-more is disabled.
        // While a poll is in flight the pull ends at once; the poll goes on.
        if (mCall != null) {
            finishRefresh();
            return;
        }
        isLoadData = true;
        getFishMsgDataTwo(mLastReqTimeTop, groupId, "", 20, 1);
    }

    private List<GroupsBean.DataBean.ListBean> listBeans = new ArrayList<>();

    /**
     * Passes the list as a Serializable extra. The runtime list must be Serializable (an ArrayList
     * is), or the cast throws.
     */
    public static void startActivity(Context context, List<GroupsBean.DataBean.ListBean> listBeans) {
        Intent intent = new Intent(context, YouYiDongtaiAcitivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("listBeans", (Serializable) listBeans);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_youyidongtai);
        setStatusBarImmerse();
        msgCount = 0;
        listBeans = (List<GroupsBean.DataBean.ListBean>) this.getIntent().getExtras().getSerializable("listBeans");
        // groupId comes from the first entry marked selected. If no entry is selected, it stays
        // empty and requests go out with an empty groupId.
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).isSelect()) {
                groupId = listBeans.get(i).getId();
                break;
            }
        }
        tool_bar.setTitle("人工选号预报");
        tool_bar.setTitleSize(18f);
        tool_bar.setNavigationIcon(R.drawable.back_black, view -> finish());
        isFirst = true;
        smartRefreshLayout.setEnableRefresh(true);
        // Load-more is off, so older pages come only through pull-down refresh.
        smartRefreshLayout.setEnableLoadMore(false);
        mClassicsHeader = (ClassicsHeader) smartRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis()));

        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // Replaces the SimpleDateFormat set just above, so the header shows the DynamicTimeFormat
        // text.
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.values[1]);

        smartRefreshLayout.setPrimaryColorsId(R.color.transparent, R.color.white_color);

        groupGameListAdapter = new GroupGameListAdapter(listBeans);
        recycle_game.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycle_game.setAdapter(groupGameListAdapter);
    }

    @Override
    protected void setListener() {
        groupGameListAdapter.setCallBack(new GroupGameListAdapter.CallBack() {
            @Override
            public void callBack(GroupsBean.DataBean.ListBean bean) {
                String id = bean.getId();
                // msgCount is reset so the empty hint reflects only the new group.
                msgCount = 0;
                groupId = id;
                // isFirst is set again so the first poll page of the new group also sets the
                // history cursor.
                isFirst = true;
                // Switching group clears the list, the cursors and the count, then fetches the
                // newest page right away (while a poll of the old group is in flight, its reply is
                // dropped and the next poll fetches it).
                mAdapter.clear();
                mLastReqTimeTop = "0";
                mLastReqTimeBottem = "0";
                requestListData();
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            default: {
                break;
            }
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initMsgAdapter();
    }


    /**
     * Queues the next poll 5 s out and removes any poll already queued, so only one stays pending.
     * Does nothing once stopped.
     */
    public void getFish() {
        if (myuiHandler != null && !isStop) {
            myuiHandler.removeMessages(GET_NEW_MSG);
            myuiHandler.sendEmptyMessageDelayed(GET_NEW_MSG, 5 * 1000);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears the stop flag and queues a poll after 2 s. This starts the loop on first show and
        // resumes it after onStop.
        isStop = false;
        if (myuiHandler != null) {
            myuiHandler.removeMessages(GET_NEW_MSG);
            myuiHandler.sendEmptyMessageDelayed(GET_NEW_MSG, 2 * 1000);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops pending polls and scroll-to-bottom. A reply already in flight still runs, but
        // getFish will not reschedule while stopped.
        isStop = true;
        if (myuiHandler != null) {
            myuiHandler.removeMessages(GET_NEW_MSG);
            myuiHandler.removeMessages(SCROTO_BOTTOM);
        }

    }

    // 初始化消息列表
    private void initMsgAdapter() {
        // Picture bounds in pixels are 60 to 150 dp times density. For example, at density 2 they
        // are 120 and 300 px.
        final float density = getResources().getDisplayMetrics().density;
        final float MAX_WIDTH = 150 * density;
        final float MAX_HEIGHT = 150 * density;
        final float MIN_WIDTH = 60 * density;
        final float MIN_HEIGHT = 60 * density;
        /***
         * 创建ImageLoader
         */
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void loadAvatarImage(ImageView avatarImageView, String string) {
                // Avatar strings containing "R.drawable" name a local drawable: "R.drawable.xyz"
                // resolves to the drawable named xyz in this package. Any other string loads as a
                // URL through Glide, with a default head icon as placeholder.
                if (string.contains("R.drawable")) {
                    avatarImageView.setImageResource(Integer.valueOf(getResources().getIdentifier(string.replace("R.drawable.", ""), "drawable", getPackageName())));
                } else {
                    Glide.with(MyApplication.instance)
                            .load(string)
                            .apply(new RequestOptions().placeholder(R.drawable.aurora_headicon_default))
                            .into(avatarImageView);
                }
            }

            @Override
            public void loadImage(final ImageView imageView, String string) {
                // 具体图片加载代码
                Glide.with(getApplicationContext()).asBitmap().load(string).apply(new RequestOptions().fitCenter()
                        .placeholder(R.drawable.aurora_picture_not_found)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The long side is clamped into the bounds and the other side follows the
                        // aspect ratio. For example, at density 2 an 800x400 bitmap gets width 300
                        // and height 300/800*400 = 150, which is above 120, so it stays.
                        int dw = resource.getWidth();
                        int dh = resource.getHeight();
                        float width, height;
                        Log.d(TAG, "Image width " + dw + " height: " + dh);
                        if (dw > dh) {
                            width = dw;
                            if (width > MAX_WIDTH) {
                                width = MAX_WIDTH;
                                height = width / dw * dh;
                                if (height > MIN_HEIGHT) {
                                } else {
                                    height = MIN_HEIGHT;
                                }
                            } else if (width < MIN_WIDTH) {
                                width = MIN_WIDTH;
                                height = width / dw * dh;
                                if (height < MAX_HEIGHT) {
                                } else {
                                    height = MAX_HEIGHT;
                                }
                            } else {
                                // When the long side is in range, the short side is the long side
                                // divided by the aspect ratio capped at 3. For example, 200x50 has
                                // ratio 4, capped to 3, giving height of about 66.7.
                                float ratio = (float) dw / dh;
                                if (ratio > 3) {
                                    ratio = 3;
                                }
                                height = width / ratio;
                            }
                        } else if (dh > dw) {
                            height = dh;
                            if (height > MAX_HEIGHT) {
                                height = MAX_HEIGHT;
                                width = height / dh * dw;
                                if (width > MIN_WIDTH) {
                                } else {
                                    width = MIN_WIDTH;
                                }
                            } else if (height < MIN_HEIGHT) {
                                height = MIN_HEIGHT;
                                width = height / dh * dw;
                                if (width < MAX_WIDTH) {
                                } else {
                                    width = MAX_WIDTH;
                                }
                            } else {
                                float ratio = (float) dh / dw;
                                if (ratio > 3) {
                                    ratio = 3;
                                }
                                width = height / ratio;
                            }
                        } else {
                            // A square image takes two thirds of the maximum on both sides, e.g.
                            // 200x200 at density 2.
                            width = MAX_WIDTH * 2 / 3;
                            height = MAX_HEIGHT * 2 / 3;
                        }
                        // The view is sized to the computed box, and the bitmap is scaled by
                        // width/dw and height/dh so it fills that box exactly.
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();

                        params.width = (int) width;
                        params.height = (int) height;
                        imageView.setLayoutParams(params);
                        Matrix matrix = new Matrix();
                        float scaleWidth = width / dw;
                        float scaleHeight = height / dh;
                        matrix.postScale(scaleWidth, scaleHeight);
                        imageView.setImageBitmap(Bitmap.createBitmap(resource, 0, 0, dw, dh, matrix, true));
                    }
                });
            }

            @Override
            public void loadVideo(ImageView imageCover, String uri) {
                // 具体视频文件缩略图加载代码
                try {
                    // Glide's frame option takes microseconds, so the cover is the frame at 5 s,
                    // decoded at no more than 200x400.
                    Glide.with(YouYiDongtaiAcitivity.this).asBitmap().load(uri).apply(new RequestOptions()
                            .frame(5000000)
                            .override(200, 400)
                    ).into(imageCover);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        MsgListFishPondAdapter.HoldersConfig holdersConfig = new MsgListFishPondAdapter.HoldersConfig();
        mAdapter = new MsgListFishPondAdapter<>("0", holdersConfig, imageLoader);
        mAdapter.setOnImgPhotoClickListener(new MsgListFishPondAdapter.OnImgPhotoClickListener<MyMessage>() {
            @Override
            public void onPhotoCLick(String url) {

                // Any earlier tracked dialog is dismissed first, so the field holds only one photo
                // dialog.
                if (shareGroupDialog != null) {
                    if (shareGroupDialog.isShowing()) {
                        shareGroupDialog.dismiss();
                    }
                    shareGroupDialog = null;
                }
                shareGroupDialog = new ShareGroupDialog(YouYiDongtaiAcitivity.this, url);
                shareGroupDialog.show();
            }
        });
        mAdapter.setOnVideoClickListener(new MsgListFishPondAdapter.OnVideoClickListener<MyMessage>() {
            @Override
            public void onVideoCLick(String url) {

                ViedoPlayActivity.start(YouYiDongtaiAcitivity.this, url);
            }
        });
        mAdapter.setOnYouxiViewClickListener(new MsgListFishPondAdapter.OnYouxiViewClickListener<MyMessage>() {
            @Override
            public void onYouxiViewCLick(MyMessage msg, int pos) {

                // Opens the first non-empty image of the complex content; each null step ends
                // quietly. This dialog is not stored in shareGroupDialog.
                FishItemBean bean = msg.getFishItemBean();
                if (bean != null) {
                    FishItemBean.ComplexContentBean complexContentBean = bean.getComplexContentBean();
                    if (complexContentBean != null) {
                        List<String> images = complexContentBean.getImages();
                        if (images != null && images.size() > 0) {
                            String url = images.get(0);
                            if (!TextUtils.isEmpty(url)) {
                                new ShareGroupDialog(YouYiDongtaiAcitivity.this, url).show();
                            }
                        }
                    }
                }
            }
        });
        mAdapter.setOnMsgClickListener(new MsgListFishPondAdapter.OnMsgClickListener<MyMessage>() {
            @Override
            public void onMessageClick(MyMessage message) {

                // Video messages play the URL in msgContent. Image messages show bigImgUrl in the
                // share dialog, or a toast when it is empty. Other types do nothing.
                if (message.getType() == IMessage.MessageType.RECEIVE_VIDEO.ordinal()
                        || message.getType() == IMessage.MessageType.SEND_VIDEO.ordinal()) {
                    String url = message.getFishItemBean().getMsgContent();
                    if (!TextUtils.isEmpty(url)) {
                        ViedoPlayActivity.start(YouYiDongtaiAcitivity.this, url);
                    }
                } else if (message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal()
                        || message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal()) {
                    String url = message.getFishItemBean().getBigImgUrl();
                    if (TextUtils.isEmpty(url)) {
                        ToastUtil.showToast("图片链接丢失");
                        return;
                    }

                    if (shareGroupDialog != null) {
                        if (shareGroupDialog.isShowing()) {
                            shareGroupDialog.dismiss();
                        }
                        shareGroupDialog = null;
                    }
                    shareGroupDialog = new ShareGroupDialog(YouYiDongtaiAcitivity.this, url);
                    shareGroupDialog.show();
                }
            }

            @Override
            public void onMessageClickByType(MyMessage message, String type) {

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPageData();
            }
        });
        messageList.setAdapter(mAdapter);
        mAdapter.getLayoutManager().scrollToPosition(0);

        ConcurrentHashMap<String, Integer> concurrentHashMap = new ConcurrentHashMap<>();

        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                if (i2 > 0) {
                    maxDy = maxDy - Math.abs(i2);

                } else {
                    maxDy = maxDy + Math.abs(i2);
                }

                // The threshold is screen height minus 250 dp. If the screen is 2000 px and 250 dp
                // gives 750 px, it is 1250. Past it, auto-follow turns off; coming back under
                // turns it on again only while isShowMsg holds.
                if (maxDy > DisplayUtil.getScreenHeight(MyApplication.instance) - DisplayUtil.dp2px(MyApplication.instance, 250)) {
                    isScroll = false;
                } else {
                    if (isShowMsg) {
                        isScroll = true;
                    }
                }
            }
        });
    }


    /**
     * Handler message that asks the adapter to scroll to the bottom while auto-follow is on.
     */
    private static final int SCROTO_BOTTOM = 0;//滚动到底

    /**
     * Bound to the looper of the thread that creates the activity, which is the main thread, so
     * polls and UI changes run there.
     */
    private Handler myuiHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SCROTO_BOTTOM:
                    // Checked when the message runs, so scrolling away during the 500 ms delay
                    // cancels the jump.
                    if (mAdapter != null && isScroll) {
                        mAdapter.scroToBottom();
                    }
                    break;
                case GET_NEW_MSG:
                    if (!isStop) {
                        requestListData();
                    } else {
                        // While stopped, a GET_NEW_MSG that still arrives is deferred by 3 s
                        // instead of polling.
                        myuiHandler.sendEmptyMessageDelayed(GET_NEW_MSG, 3 * 1000);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Called from the Retrofit callback on the main thread. It ends any pull, advances the
     * cursors, builds the messages and updates the empty hint.
     */
    public void onGetDataSuccess(FishPondMsgBean body, int pageDir) {
        isLoadData = false;
        finishRefresh();
        List<FishPondMsgBean.DataBean> data = body.getData();
        LogUtis.e("data size() : " + data.size());
        if (data.size() > 0) {
            msgCount += data.size();
            // For a poll page with createTimes 100, 200, 300, the poll cursor becomes "300"; right
            // after a reset, the history cursor becomes "100". A history page sets only the
            // history cursor, from its first item.
            if (pageDir == 0) {
                mLastReqTimeBottem = String.valueOf(data.get(data.size() - 1).getCreateTime());
                if (isFirst) {
                    mLastReqTimeTop = String.valueOf(data.get(0).getCreateTime());
                    isFirst = false;
                }
            } else {
                mLastReqTimeTop = String.valueOf(data.get(0).getCreateTime());
            }
            mReMessageList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                FishPondMsgBean.DataBean dataBean = data.get(i);
                String content = "";
                int msgType = dataBean.getMsgType();
                long creatTime = dataBean.getCreateTime();
                String wxName = dataBean.getWxName();
                String wxAvatar = dataBean.getWxAvatar();
                int isCurRobotSend = dataBean.getIsCurRobotSend();
                String msgId = dataBean.getMsgId();
                MyMessage message = null;
                // Only types 1 and 3 become messages; other types are counted in msgCount but
                // skipped. Text direction follows isCurRobotSend: 0 means received, and any other
                // value means sent.
                if (msgType == 1) {//1为文本类型
                    content = dataBean.getMsgContent();
                    if (isCurRobotSend == 0) {
                        message = new MyMessage(content, IMessage.MessageType.RECEIVE_TEXT.ordinal());

                    } else {
                        message = new MyMessage(content, IMessage.MessageType.SEND_TEXT.ordinal());
                    }
                } else if (msgType == 3) {//3图片类型
                    // Images are always shown as received, with the content used as the file URL.
                    message = new MyMessage("", IMessage.MessageType.RECEIVE_IMAGE.ordinal());
                    message.setFileUrl(dataBean.getMsgContent());
                }
                if (message != null) {
                    message.setUnfoldState(0);
                    message.setUserInfo(new DefaultUser("1", wxName, wxAvatar));
                    message.set_msgId(msgId);
                    // The raw bean is copied into FishItemBean by serialising it with fastjson and
                    // parsing with Gson. The NERTC token is then set directly, which requires the
                    // converted entity to have complex content and an extra object whenever the
                    // source does.
                    String jsonString = JSON.toJSONString(dataBean);
                    FishItemBean entity = new Gson().fromJson(jsonString, FishItemBean.class);
                    FishPondMsgBean.DataBean.ComplexContentBean complexContent = dataBean.getComplexContent();
                    if (complexContent != null) {
                        FishPondMsgBean.DataBean.ComplexContentBean.TypeExtraObjBean typeExtraObj = complexContent.getTypeExtraObj();
                        if (typeExtraObj != null) {
                            String nertCtoken = typeExtraObj.getNERTCtoken();
                            entity.getComplexContentBean().getTypeExtraObj().setNERTCtoken(nertCtoken);
                        }
                    }
                    message.setFishItemBean(entity);
                    mReMessageList.add(message);
                    // Poll items are added one at a time at the adapter start, scrolling only when
                    // auto-follow is on. History items wait for the batch below.
                    if (pageDir == 0) {
                        if (isScroll && isShowMsg) {
                            mAdapter.addToStart(message, true);
                        } else {
                            mAdapter.addToStart(message, false);
                        }
                    }
                }
            }

            // A history page is appended as one chronological batch at the adapter's end.
            if (mReMessageList.size() > 0 && pageDir == 1) {
                mLastReqTimeTop = String.valueOf(data.get(0).getCreateTime());
                mAdapter.addToEndChronologically(mReMessageList);
            }

            // The jump to the bottom is queued 500 ms after the new items are added, and only
            // while following.
            if (mReMessageList.size() > 0 && pageDir == 0) {
                if (isScroll && isShowMsg) {
                    myuiHandler.sendEmptyMessageDelayed(SCROTO_BOTTOM, 500);
                }
            }
        }
        // The empty hint depends on msgCount, so a reply with only unshown types still hides it.
        if (msgCount == 0) {
            tv_no_msg.setVisibility(View.VISIBLE);
        } else {
            tv_no_msg.setVisibility(View.GONE);
        }
    }

    /**
     * A failure only clears the pull flag and ends the refresh. The cursors stay, so the next poll
     * asks for the same range again.
     */
    public void onGetDataFailed(int pageDir) {
        isLoadData = false;
        finishRefresh();
    }

    /**
     * Returns true when every permission is already granted. Otherwise it asks through
     * EasyPermissions with the rationale and code, and returns false.
     */
    private boolean requestPermission(String[] perms, String rationale, int code) {
        if (!EasyPermissions.hasPermissions(getApplicationContext(), perms)) {
            EasyPermissions.requestPermissions(this, rationale, code, perms);
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every handler message kind, so nothing queued runs after destruction.
        if (myuiHandler != null) {
            myuiHandler.removeMessages(GET_NEW_MSG);
            myuiHandler.removeMessages(GET_NEW_MSG_OPEN);
            myuiHandler.removeMessages(GET_NEW_MSG_LOADING);
            myuiHandler.removeMessages(SCROTO_BOTTOM);
        }
    }

    /**
     * Ends both the refresh and the load-more indicators. It runs after every reply and when a
     * pull is refused.
     */
    public void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Sends one page request. While another request is in flight it returns at once and no
     * callback follows. time is the cursor; pageDir 0 asks for newer messages and 1 for older;
     * channelId and direction are always 0.
     */
    public void getFishMsgDataTwo(String time, String groupId, String lastMsgId, int pageSize, int pageDir) {
        if (mCall != null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", TokenUtils.getToken());
        params.put("fromType", "tanxinzhu");
        params.put("lastMsgId", lastMsgId);
        params.put("lastReqTime", time);
        params.put("groupId", groupId);
        params.put("channelId", 0);
        params.put("direction", 0);
        params.put("pageSize", pageSize);
        params.put("pageDir", pageDir);
        mCall = Api.getApiService().getTopicGroupMsg2(params);
        mCall.enqueue(new retrofit2.Callback<FishPondMsgBean>() {
            @Override
            public void onResponse(Call<FishPondMsgBean> call, Response<FishPondMsgBean> response) {

                // All UI work is gated on isAlive(), so a reply that arrives after the screen is
                // gone changes nothing.
                if (isAlive()) {
                    // A reply asked for another group (before a switch) is not shown.
                    if (response != null && groupId.equals(YouYiDongtaiAcitivity.this.groupId)) {
                        if (response.body() != null && response.body().getCode() == 200) {
                            onGetDataSuccess(response.body(), pageDir);
                        } else {
                            onGetDataFailed(pageDir);
                        }
                    } else {
                        onGetDataFailed(pageDir);
                    }

                    // Schedules the next poll on every live response while started, success or
                    // not, which keeps the loop running.
                    getFish();
                }

                // Cleared after getFish runs. The queued poll waits 5 s, so mCall is null by the
                // time it sends.
                mCall = null;
            }

            @Override
            public void onFailure(Call<FishPondMsgBean> call, Throwable t) {
                // On network failure the next poll is still scheduled while the screen is alive.
                mCall = null;
                // Clearing mCall first lets the next scheduled poll send even if the screen-state
                // check below skips the UI work.
                if (isAlive()) {
                    onGetDataFailed(pageDir);
                    getFish();
                }
            }
        });
    }


}
