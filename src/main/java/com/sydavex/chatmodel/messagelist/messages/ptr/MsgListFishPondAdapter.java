/*
 * Shows a list of chat messages in a RecyclerView. Each message sits in a Wrapper together with a
 * selection flag. getItemViewType turns a message's getType() into a view-type id.
 * onCreateViewHolder uses that id to pick a layout and a holder class, taken from HoldersConfig or
 * from the custom table, and getHolder builds the holder by reflection. onBindViewHolder copies
 * shared state into each BaseMessageFishPondViewHolder before the holder's onBind runs: the
 * context, the image loader, every listener, one MediaPlayer and the live item list. Each add,
 * update and delete method changes mItems and then sends the matching notify call. setStyle must
 * run before the first bind and before setAudioPlayByEarPhone, since both read the Context it
 * stores.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.bean.CommShopBean;
import com.sydavex.chatmodel.messagelist.commons.ImageLoader;
import com.sydavex.chatmodel.messagelist.commons.ViewHolder;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.bean.FishItemBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.messages.fishpond.GengwoChangFishViewHolder;
import com.sydavex.chatmodel.messagelist.messages.fishpond.GuoShuMsgFishViewHolder;
import com.sydavex.chatmodel.messagelist.messages.fishpond.HtmlMsgFishViewHolder;
import com.sydavex.chatmodel.messagelist.messages.fishpond.JieZhuangFishViewHolder;
import com.sydavex.chatmodel.messagelist.messages.fishpond.KangfuMsgFishViewHolder;
import com.sydavex.chatmodel.messagelist.messages.fishpond.KuaibaoMsgFishViewHolder;
import com.sydavex.chatmodel.messagelist.messages.fishpond.MoodDakaFishViewHolder;
import com.sydavex.chatmodel.messagelist.messages.fishpond.PhotoFishViewHolder;
import com.sydavex.chatmodel.messagelist.messages.fishpond.TieZi2MsgFishViewHolder;
import com.sydavex.chatmodel.messagelist.messages.fishpond.TieZiMsgFishViewHolder;
import com.sydavex.chatmodel.messagelist.messages.fishpond.TopicFishViewHolder;
import com.sydavex.chatmodel.messagelist.messages.fishpond.TxtFishViewHolder;
import com.sydavex.chatmodel.messagelist.messages.fishpond.TxtWebFishViewHolder;
import com.sydavex.chatmodel.messagelist.messages.fishpond.TxtWebFishViewHolder2;
import com.sydavex.chatmodel.messagelist.messages.fishpond.VideoFishViewHolder;
import com.sydavex.chatmodel.messagelist.messages.fishpond.VioceFishViewHolder;
import com.sydavex.chatmodel.messagelist.messages.fishpond.ZhuanZhanFishViewHolder;
import com.sydavex.chatmodel.messagelist.widget.CircleProgressBar;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Generic over MESSAGE so listeners get the caller's own IMessage subtype. It also implements
 * ScrollMoreListener.OnLoadMoreListener and passes those events on to the nested
 * OnLoadMoreListener set through setOnLoadMoreListener.
 */
public class MsgListFishPondAdapter<MESSAGE extends IMessage>
        extends RecyclerView.Adapter<ViewHolder>
        implements ScrollMoreListener.OnLoadMoreListener {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. They must
     * differ from each other and from any id given to addCustomMsgType, because the switch catches
     * a matching id first and the custom table is never consulted for it. This one is 0, which
     * getItemViewType and getCustomType also return when nothing matches, so unknown messages
     * render with the received-text layout and holder.
     */
    private final int TYPE_RECEIVE_TXT = 0;
    /**
     * 这个是网页富文本
     */
    private final int TYPE_RECEIVE_TXT_WEB = 491002;
    /**
     * Chosen when getType() equals RECEIVE_KUAIBAO's ordinal and mapped to
     * mReceiveKuaiBaoMsgLayout with its holder.
     */
    private final int TYPE_RECEIVE_KUAIBAO = 491003;
    private final int TYPE_RECEIVE_GUOSHU = 491004;
    private final int TYPE_RECEIVE_TIE_ZI = 491001;
    private final int TYPE_RECEIVE_TIE_ZI2 = 491005;
    private final int TYPE_RECEIVE_KAN_FU = 491007;
    /**
     * Returned for RECEIVE_TEXT_WANG_SHANG. Unlike TYPE_RECEIVE_TXT_WEB, it inflates the second
     * web layout with DefaultTxtWebFishViewHolder2.
     */
    private final int TYPE_RECEIVE_WANG_SHANG = 490018;
    private final int TYPE_SEND_ZHUANZHAN = 4921;//转战鱼塘内容cell
    private final int TYPE_RECEIVE_ZHUANZHAN = 4922;//转战鱼塘内容cell
    private final int TYPE_RECEIVE_MOOD_DAKA = 10000;//心情打卡、
    private final int TYPE_RECEIVE_GENG_WO_CHANG = 1000000;//更我唱、
    private final int SEND_GIFT_493003 = 5900031;//送礼物
    private final int RECEIVE_GIFT_493003 = 5900032;//接收礼物
    private final int SEND_PEIWANG_493006 = 4930061;//组队消息
    private final int RECEIVE_PEIWANG_493006 = 4930062;//组队消息
    private final int RECEIVE_TYPE_495000 = 495000;//鱼塘带图的消息
    private final int RECEIVE_TYPE_495002 = 495002;//鱼塘系统推荐
    private final int RECEIVE_TYPE_495003 = 495003;//鱼塘系统关注
    private final int RECEIVE_TYPE_480002 = 480002;//撩帖活动
    private final int RECEIVE_TYPE_491000 = 491000;//鱼塘言论点赞
    private final int RECEIVE_TYPE_495001 = 4950001;//鱼塘视频帖子介绍
    private final int SEND_TYPE_495001 = 4950002;//鱼塘视频帖子介绍
    /**
     * Public static, so other classes can read the help view types without an instance of the
     * adapter.
     */
    public static final int RECEIVE_TYPE_XILE_HELP = 480001;//帮助
    public static final int RECEIVE_TYPE_XILE_HELP_SEND = 4800011;//帮助发送
    /**
     * getItemViewType maps message type RECEIVE_TYPE_480002 to this id, 4800021. It maps
     * SEND_TYPE_480002 to SEND_TYPE_TXZ_480002 on the next line, whose value 480002 equals the
     * constant RECEIVE_TYPE_480002 above.
     */
    private final int RECEIVE_TYPE_TXZ_480002 = 4800021;
    private final int SEND_TYPE_TXZ_480002 = 480002;
    private final int RECEIVE_TYPE_495002_P = 49500201;//鱼塘接收服务消息
    private final int SEND_TYPE_495002_P = 49500202;//鱼塘发送服务消息
    /**每个特殊消息单独一个类型相关*/
    private final int TYPE_SEND_TXT = 1;
    private final int TYPE_SEND_IMAGE = 2;
    private final int TYPE_RECEIVER_IMAGE = 3;
    private final int TYPE_SEND_VOICE = 6;
    /*声音收消息*/
    private final int TYPE_RECEIVER_VOICE = 7;
    private final int TYPE_SEND_VIDEO = 8;//发送视频
    private final int TYPE_RECEIVE_VIDEO = 9;
    private final int TYPE_RECEIVE_JIEZHUANG = 10;//结帐单
    private final int TYPE_RECEIVE_TOPIC = 11;//话题

    /**
     * A single player shared by the whole list. onBindViewHolder hands this same instance to every
     * holder, and pauseVoice and getMediaPlayer act on it, so a pause here stops playback
     * whichever item started it.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();

    /**
     * Custom view types keyed by view-type id. It stays null until the first addCustomMsgType call
     * creates it, which is why getCustomType and onCreateViewHolder both test for null.
     */
    private SparseArray<CustomMsgConfig> mCustomMsgList;
    private String mSenderId;
    private ImageLoader mImageLoader;
    /**
     * Target of onLoadMore. While it is null, load-more events are dropped.
     */
    private OnLoadMoreListener mListener;
    /**
     * Listener fields below are all optional. onBindViewHolder copies each one, null included,
     * into every message holder at bind time, so a listener set later reaches a holder only once
     * that holder is bound again.
     */
    private OnMsgClickListener<MESSAGE> mMsgClickListener;
    private OnMsgClickHttpStrListener<MESSAGE> msgClickHttpStrListener;
    private OnMsgClickOpenListener<MESSAGE> msgClickOpenListener;
    private OnImgPhotoClickListener<MESSAGE> mOnImgPhotoClickListener;
    private OnVideoClickListener<MESSAGE> mOnVideoClickListener;
    private OnGoChatGroupListener<MESSAGE> mOnGoChatGroupListener;
    private OnXileHelpViewClickListener<MESSAGE> mOnXileHelpViewClickListener;
    private OnMsgLongClickListener<MESSAGE> mMsgLongClickListener;
    private OnAvatarClickListener<MESSAGE> mAvatarClickListener;
    private OnMoreMessageClickListener<MESSAGE> mMoreMessageClickListener;
    private OnPhotoClickListener<MESSAGE> mPhotoClickListener;
    private OnMsgStatusViewClickListener<MESSAGE> mMsgStatusViewClickListener;
    private OnAnswerViewClickListener<MESSAGE> mAnswerViewClickListener;
    private OnDeleteViewClickListener<MESSAGE> mDeleteViewClickListener;
    private OnYinYonViewClickListener<MESSAGE> mYinYonViewClickListener;
    private OnYouxiViewClickListener<MESSAGE> mYouxiViewClickListener;
    /**
     * Applied once per holder, at creation in getHolder. A style set afterward affects only
     * holders created after that point.
     */
    private MessageListStyle mStyle;
    /**
     * Selection mode starts with a long click while a SelectionListener is set. It ends when
     * decrementSelectedItemsCount brings the count to 0, or when deselectAllItems resets it.
     */
    private boolean mIsSelectedMode;
    /**
     * Count of wrappers the click handlers have toggled on. It is reported to the
     * SelectionListener after every change and reset to 0 by deselectAllItems.
     */
    private int mSelectedItemCount;
    /**
     * Used to scroll to a position by addToStart, addToStartChronologically, scroToBottom and
     * updateById. It stays null until setLayoutManager is called.
     */
    private LinearLayoutManager mLayoutManager;
    private SelectionListener mSelectionListener;
    /**
     * Read on every onCreateViewHolder call. Changing a layout or holder class through its setters
     * affects only holders created afterward, while holders RecyclerView already pooled keep the
     * old ones.
     */
    private HoldersConfig mHolders;
    /**
     * Set only by setStyle. onBindViewHolder reads display density through it, and
     * setAudioPlayByEarPhone gets AudioManager from it.
     */
    private Context mContext;
    /**
     * Backing list in display order. addToStart inserts at index 0, while the addToEnd methods and
     * both Chronologically methods append after the last index. Holders get this very list
     * reference in mData, not a copy.
     */
    private List<Wrapper> mItems;
    /**
     * Copied into each holder when it binds. Changing it does not rebind any rows, so visible
     * holders keep the old value until their next bind.
     */
    private boolean mScroll;

    /**
     * Uses the default layouts and holder classes of a fresh HoldersConfig.
     */
    public MsgListFishPondAdapter(String senderId, ImageLoader imageLoader) {
        this(senderId, new HoldersConfig(), imageLoader);
    }

    /**
     * mItems starts empty. mContext and mStyle stay null until setStyle, and the layout manager
     * until setLayoutManager.
     */
    public MsgListFishPondAdapter(String senderId, HoldersConfig holders, ImageLoader imageLoader) {
        this.mSenderId = senderId;
        this.mHolders = holders;
        this.mImageLoader = imageLoader;
        mItems = new ArrayList<>();
    }

    /**
     * Only stores the flag. Holders pick it up on their next onBindViewHolder.
     */
    public void setScrolling(boolean isScroll) {
        mScroll = isScroll;
    }

    public boolean getScrolling() {
        return mScroll;
    }


    /**
     * 切换播放模式
     * @param type 播放类型
     */
    public void setAudioPlayByEarPhone(int type) {
        // Routes audio through AudioManager. Type 0 sets normal mode and turns the speaker on.
        // Type 1 only turns the speaker off and leaves the mode as it was. Any other value turns
        // the speaker off, switches to in-communication mode and sets the voice-call volume.
        // mContext must be non-null, so setStyle has to have run first.
        AudioManager audioManager =(AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
        if (type ==0) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        } else if (type ==1){
            audioManager.setSpeakerphoneOn(false);
        } else {
            //使用听筒模式
            audioManager.setSpeakerphoneOn(false);//关闭扬声器
            //把声音设定成Earpiece（听筒）出来，设定为正在通话中
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            // Sets the voice-call stream to its own current level, so the level stays the same.
            // Flag 0 asks for no volume panel and no sound.
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL
                    ,audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
                    , 0);
        }
    }
    /**
     * MediaPlayer.pause throws IllegalStateException in states where pausing is invalid, for
     * example before any data source is set. Catching it lets this be called whether or not
     * anything is playing.
     */
    public void pauseVoice() {
        try {
            mMediaPlayer.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands out the shared player. No method in this adapter releases it.
     */
    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * Builds a holder for a view type by picking a layout and holder class and passing them to
     * getHolder together with an isSender flag. Built-in ids are handled by the switch. Any other
     * id goes to the custom table, or falls back to received text when no custom type is
     * registered. Example: viewType 5900031 hits SEND_GIFT_493003 and inflates mSendGiftLayout
     * with DefaultGiftHolder and isSender true.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        switch (viewType) {
            // Every case returns at once, so no built-in id reaches the custom lookup after the
            // switch.
            case TYPE_RECEIVE_TXT:
                holder = getHolder(parent, mHolders.mReceiveTxtLayout, mHolders.mReceiveTxtHolder, false);
                return holder;
            /**发送文本内容消息*/
            case TYPE_SEND_TXT:
                holder = getHolder(parent, mHolders.mSendTxtLayout, mHolders.mSendTxtHolder, true);
                return holder;
            /**单独收到一条网页言论*/
            case TYPE_RECEIVE_TXT_WEB:
                holder = getHolder(parent, mHolders.mReceiveTxtWebLayout, mHolders.mReceiveTxtWebHolder, false);
                return holder;
            case TYPE_RECEIVE_WANG_SHANG:
                holder = getHolder(parent, mHolders.mReceiveTxtWebLayout2, mHolders.mReceiveTxtWebHolder2, false);
                return holder;
            case TYPE_RECEIVE_KUAIBAO:
                holder = getHolder(parent, mHolders.mReceiveKuaiBaoMsgLayout, mHolders.mReceiveKuaiBaoMsgHolder, false);
                return holder;
            case TYPE_RECEIVE_GUOSHU:
                holder = getHolder(parent, mHolders.mReceiveGuoShuMsgLayout, mHolders.mReceiveGuoShuMsgHolder, false);
                return holder;
            case TYPE_RECEIVE_TIE_ZI:
                holder = getHolder(parent, mHolders.mReceiveTieZiMsgLayout, mHolders.mReceiveTieZiMsgHolder, false);
                return holder;
            case TYPE_RECEIVE_TIE_ZI2:
                holder = getHolder(parent, mHolders.mReceiveTieZi2MsgLayout, mHolders.mReceiveTieZi2MsgHolder, false);
                return holder;
            case TYPE_RECEIVE_KAN_FU:
                holder = getHolder(parent, mHolders.mReceiveKanFuMsgLayout, mHolders.mReceiveKanFuMsgHolder, false);
                return holder;
            /**发送图片消息*/
            case TYPE_SEND_IMAGE:
                holder = getHolder(parent, mHolders.mSendPhotoLayout, mHolders.mSendPhotoHolder, true);
                return holder;
            /**收到一张图片*/
            case TYPE_RECEIVER_IMAGE:
                holder = getHolder(parent, mHolders.mReceivePhotoLayout, mHolders.mReceivePhotoHolder, false);
                return holder;
            case TYPE_SEND_VOICE:
                holder = getHolder(parent, mHolders.mSendVoiceLayout, mHolders.mSendVoiceHolder, true);
                return holder;
            case TYPE_RECEIVER_VOICE:
                holder = getHolder(parent, mHolders.mReceiveVoiceLayout, mHolders.mReceiveVoiceHolder, false);
                return holder;
            /*发送视频*/
            case TYPE_SEND_VIDEO:
                holder = getHolder(parent, mHolders.mSendVideoLayout, mHolders.mSendVideoHolder, true);
                return holder;
            /*收到视频*/
            case TYPE_RECEIVE_VIDEO:
                holder = getHolder(parent, mHolders.mReceiveVideoLayout, mHolders.mReceiveVideoHolder, false);
                return holder;
            case TYPE_RECEIVE_JIEZHUANG:
                holder = getHolder(parent, mHolders.mReceiveJieZhuangLayout, mHolders.mReceiveJieZhuangHolder, false);
                return holder;
            case TYPE_RECEIVE_TOPIC:
                holder = getHolder(parent, mHolders.mReceiveTopicLayout, mHolders.mReceiveTopicHolder, false);
                return holder;
            case TYPE_SEND_ZHUANZHAN:
                holder = getHolder(parent, mHolders.mSendZhuanZhanLayout, mHolders.mSendZhuanZhanHolder, true);
                return holder;
            // This receive type is built with isSender true, as are the mood and GENG_WO_CHANG
            // types after it.
            case TYPE_RECEIVE_ZHUANZHAN:
                holder = getHolder(parent, mHolders.mReceiveZhuanZhanLayout, mHolders.mReceiveZhuanZhanHolder, true);
                return holder;
            case TYPE_RECEIVE_MOOD_DAKA:
                holder = getHolder(parent, mHolders.mReceiveMookDakaLayout, mHolders.mReceiveMoodDakaHolder, true);
                return holder;
            case TYPE_RECEIVE_GENG_WO_CHANG:
                holder = getHolder(parent, mHolders.mReceiveGengWoChangLayout, mHolders.mReceiveGengWoChangHolder, true);
                return holder;
            /**发送礼物*/
            case SEND_GIFT_493003:
                holder = getHolder(parent, mHolders.mSendGiftLayout, mHolders.mSendGiftViewHolder, true);
                return holder;
            /**接收礼物*/
            case RECEIVE_GIFT_493003:
                holder = getHolder(parent, mHolders.mReceiveGiftLayout, mHolders.mReceiveGiftViewHolder, false);
                return holder;
            /**发送组队消息*/
            case SEND_PEIWANG_493006:
                holder = getHolder(parent, mHolders.mSendPeiWanLayout, mHolders.mSendPeiWanViewHolder, true);
                return holder;
            /**接收组队消息*/
            case RECEIVE_PEIWANG_493006:
                holder = getHolder(parent, mHolders.mReceivePeiWanLayout, mHolders.mReceivePeiWanViewHolder, false);
                return holder;

            // The 495002_P pair inflates the same layouts as the PEIWANG pair above but uses its
            // own holder class.
            case SEND_TYPE_495002_P:
                holder = getHolder(parent, mHolders.mSend495002PLayout, mHolders.mSend495002PViewHolder, true);
                return holder;
            case RECEIVE_TYPE_495002_P:
                holder = getHolder(parent, mHolders.mReceive495002PLayout, mHolders.mReceive495002PViewHolder, false);
                return holder;
            case RECEIVE_TYPE_495000:
                holder = getHolder(parent, mHolders.mReceive495000Layout, mHolders.mReceiveType495000Holder, false);
                return holder;
            /**鱼塘系统推荐、关注帖子消息*/
            case RECEIVE_TYPE_495002:
                holder = getHolder(parent, mHolders.mReceive495002Layout, mHolders.mReceiveType495002Holder, false);
                return holder;
            /**鱼塘系统关注*/
            case RECEIVE_TYPE_495003:
                holder = getHolder(parent, mHolders.mReceive495003Layout, mHolders.mReceiveType495003Holder, false);
                return holder;
            case RECEIVE_TYPE_495001:
                holder = getHolder(parent, mHolders.mReceive495001Layout, mHolders.mReceiveType495001Holder, false);
                return holder;
            case SEND_TYPE_495001:
                holder = getHolder(parent, mHolders.mSend495001Layout, mHolders.mSendType495001Holder, false);
                return holder;
            case RECEIVE_TYPE_491000:
                holder = getHolder(parent, mHolders.mReceive491000Layout, mHolders.mReceiveType491000Holder, false);
                return holder;
            /**鱼塘天下站内消息*/
            case RECEIVE_TYPE_TXZ_480002:
                holder = getHolder(parent, mHolders.mReceiveTXZ480002Layout, mHolders.mReceiveTypeTXZ480002ViewHolder, false);
                return holder;
            /**鱼塘天下站内消息*/
            case SEND_TYPE_TXZ_480002:
                holder = getHolder(parent, mHolders.mSendTXZ480002Layout, mHolders.mSendTypeTXZ480002ViewHolder, false);
                return holder;
            /**鱼塘帮助消息*/
            case RECEIVE_TYPE_XILE_HELP:
                holder = getHolder(parent, mHolders.mReceiveXileHelpLayout, mHolders.mReceiveXileHelpViewHolder, false);
                return holder;
            /**鱼塘帮助消息*/
            case RECEIVE_TYPE_XILE_HELP_SEND:
                holder = getHolder(parent, mHolders.mReceiveXileHelpSendLayout, mHolders.mReceiveXileHelpSendViewHolder, false);
                return holder;
        }

        // The id here normally comes from getCustomType, which returns a registered config's
        // getViewType() or 0, and 0 is handled by the switch. The lookup works by the key given to
        // addCustomMsgType, so the config must have been registered under the id its getViewType()
        // returns.
        if (mCustomMsgList != null && mCustomMsgList.size() > 0) {
            holder = getHolder(parent,
                    mCustomMsgList.get(viewType).getResourceId(),
                    mCustomMsgList.get(viewType).getClazz(),
                    mCustomMsgList.get(viewType).getIsSender());
        } else {
            // With no custom table, anything the switch missed renders as received text.
            holder = getHolder(parent, mHolders.mReceiveTxtLayout, mHolders.mReceiveTxtHolder, false);
        }

        return holder;
    }

    /**
     * Registers the config for a view type, or replaces it when the same type is put again.
     * getCustomType matches a message's getType() against the config's getViewType(), while
     * onCreateViewHolder looks the config up by the key passed here, so the key and getViewType()
     * must be equal.
     */
    public void addCustomMsgType(int type, CustomMsgConfig customMsgEntityConfig) {
        if (mCustomMsgList == null) {
            mCustomMsgList = new SparseArray<>();
        }
        mCustomMsgList.put(type, customMsgEntityConfig);
    }

    /**
     * Returns the live array, or null if nothing has been registered yet.
     */
    public SparseArray<CustomMsgConfig> getCustomMsgList() {
        return mCustomMsgList;
    }

    /**
     * Turns a message's getType() into this adapter's view-type id by comparing it with
     * MessageType ordinals. Ordinals are unique, so at most one branch matches. Example: a message
     * whose getType() equals RECEIVE_TYPE_480002.ordinal() yields 4800021, and one matching
     * SEND_TYPE_480002 yields 480002.
     */
    @Override
    public int getItemViewType(int position) {
        MsgListFishPondAdapter.Wrapper wrapper = mItems.get(position);
        if (wrapper.item instanceof IMessage) {
            IMessage message = (IMessage)wrapper.item;
            // The comparison depends on getType() returning the enum ordinal. Reordering or
            // inserting MessageType constants changes which numbers map to which layouts.
            if (message.getType() == IMessage.MessageType.SEND_TEXT.ordinal()) {
                return TYPE_SEND_TXT;
            } else if (message.getType() == IMessage.MessageType.RECEIVE_TEXT.ordinal()) {
                return TYPE_RECEIVE_TXT;
            }  else if (message.getType() == IMessage.MessageType.RECEIVE_TEXT_WEB.ordinal()) {
                return TYPE_RECEIVE_TXT_WEB;
            } else if(message.getType() == IMessage.MessageType.RECEIVE_TEXT_WANG_SHANG.ordinal()){
                return TYPE_RECEIVE_WANG_SHANG;
            }  else if (message.getType() == IMessage.MessageType.RECEIVE_KUAIBAO.ordinal()) {
                return TYPE_RECEIVE_KUAIBAO;
            }else if (message.getType() == IMessage.MessageType.RECEIVE_GUOSHU.ordinal()) {
                return TYPE_RECEIVE_GUOSHU;
            }else if (message.getType() == IMessage.MessageType.RECEIVE_TIE_ZI.ordinal()) {
                return TYPE_RECEIVE_TIE_ZI;
            }else if (message.getType() == IMessage.MessageType.RECEIVE_TIE_ZI_2.ordinal()) {
                return TYPE_RECEIVE_TIE_ZI2;
            }else if (message.getType() == IMessage.MessageType.RECEIVE_KANG_FU.ordinal()) {
                return TYPE_RECEIVE_KAN_FU;
            } else if (message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal()) {
                return TYPE_SEND_IMAGE;
            } else if (message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal()) {
                return TYPE_RECEIVER_IMAGE;
            } else if (message.getType() == IMessage.MessageType.SEND_VOICE.ordinal()) {
                return TYPE_SEND_VOICE;
            } else if (message.getType() == IMessage.MessageType.RECEIVE_VOICE.ordinal()) {
                return TYPE_RECEIVER_VOICE;
            } else if (message.getType() == IMessage.MessageType.SEND_VIDEO.ordinal()) {
                return TYPE_SEND_VIDEO;
            } else if (message.getType() == IMessage.MessageType.RECEIVE_VIDEO.ordinal()) {
                return TYPE_RECEIVE_VIDEO;
            }else if (message.getType() == IMessage.MessageType.SEND_ZHUANZHAN.ordinal()) {
                return TYPE_SEND_ZHUANZHAN;
            }else if (message.getType() == IMessage.MessageType.RECEIVE_ZHUANZHAN.ordinal()) {
                return TYPE_RECEIVE_ZHUANZHAN;
            }else if (message.getType() == IMessage.MessageType.RECEIVE_MOOD_DAKA.ordinal()) {
                return TYPE_RECEIVE_MOOD_DAKA;
            }else if (message.getType() == IMessage.MessageType.RECEIVE_GENG_WO_CHANG.ordinal()) {
                return TYPE_RECEIVE_GENG_WO_CHANG;
            }else if (message.getType() == IMessage.MessageType.RECEIVE_JIEZHUANG.ordinal()) {
                return TYPE_RECEIVE_JIEZHUANG;
            }else if (message.getType() == IMessage.MessageType.RECEIVE_TOPIC.ordinal()) {
                return TYPE_RECEIVE_TOPIC;
            }else if (message.getType() == IMessage.MessageType.SEND_GIFT_493003.ordinal()) {
                return SEND_GIFT_493003;
            }else if (message.getType() == IMessage.MessageType.RECEIVE_GIFT_493003.ordinal()) {
                return RECEIVE_GIFT_493003;
            }else if (message.getType() == IMessage.MessageType.SEND_PEIWANG_493006.ordinal()) {
                return SEND_PEIWANG_493006;
            }else if (message.getType() == IMessage.MessageType.RECEIVE_PEIWANG_493006.ordinal()) {
                return RECEIVE_PEIWANG_493006;
            }else if (message.getType() == IMessage.MessageType.SEND_TYPE_495002_P.ordinal()) {
                return SEND_TYPE_495002_P;
            }else if (message.getType() == IMessage.MessageType.RECEIVE_TYPE_495002_P.ordinal()) {
                return RECEIVE_TYPE_495002_P;
            }else if (message.getType() == IMessage.MessageType.RECEIVE_TYPE_495000.ordinal()) {
                return RECEIVE_TYPE_495000;
            } else if (message.getType() == IMessage.MessageType.RECEIVE_TYPE_495002.ordinal()) {
                return RECEIVE_TYPE_495002;
            }else if (message.getType() == IMessage.MessageType.RECEIVE_TYPE_495003.ordinal()) {
                return RECEIVE_TYPE_495003;
            }else if (message.getType() == IMessage.MessageType.RECEIVE_TYPE_495001.ordinal()) {
                return RECEIVE_TYPE_495001;
            }else if (message.getType() == IMessage.MessageType.SEND_TYPE_495001.ordinal()) {
                return SEND_TYPE_495001;
            }else if(message.getType() == IMessage.MessageType.RECEIVE_TYPE_491000.ordinal()){
                return RECEIVE_TYPE_491000;
            }else if(message.getType() == IMessage.MessageType.RECEIVE_TYPE_480002.ordinal()){
                return RECEIVE_TYPE_TXZ_480002;
            }else if(message.getType() == IMessage.MessageType.SEND_TYPE_480002.ordinal()){
                return SEND_TYPE_TXZ_480002;
            }else if(message.getType() == IMessage.MessageType.RECEIVE_TYPE_XILE_HELP.ordinal()){
                return RECEIVE_TYPE_XILE_HELP;
            }else if(message.getType() == IMessage.MessageType.RECEIVE_TYPE_XILE_HELP_SEND.ordinal()){
                return RECEIVE_TYPE_XILE_HELP_SEND;
            } else {
                // Types with no built-in match are looked up in the custom table. A custom
                // message's getType() must therefore differ from every MessageType ordinal tested
                // above, or a built-in branch claims it first.
                return getCustomType(message);
            }


        }

        // Items that are not IMessage get view type 0 and are built as received text.
        return 0;
    }

    /**
     * Scans the custom table by index and returns the getViewType() of the first config that
     * equals the message's getType(). When none matches, or the table is null, it logs and returns
     * 0, which onCreateViewHolder renders as received text.
     */
    private int getCustomType(IMessage item) {
        for (int i = 0; mCustomMsgList != null && i < mCustomMsgList.size(); i++) {
            CustomMsgConfig customMsgEntityConfig = mCustomMsgList.valueAt(i);

            if (item.getType() == customMsgEntityConfig.getViewType()) {
                return customMsgEntityConfig.getViewType();
            }
        }
        Log.d("MsgListAdapter", "Can not find custom type, maybe you are forget to call setType() in your <? extends IMessage> class");
        return 0;
    }

    /**
     * Inflates the layout without attaching it, since RecyclerView adds item views itself. It then
     * calls the holder class's declared (View, boolean) constructor; setAccessible allows the
     * private static nested holders at the end of this class. Style is applied only to holders
     * that implement DefaultMessageViewHolder. Any exception, such as a missing constructor, a bad
     * layout id or a failure inside the constructor, is printed and null is returned.
     */
    private <HOLDER extends ViewHolder> ViewHolder getHolder(ViewGroup parent, int layout, Class<HOLDER> holderClass, boolean isSender) {
        try {
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            Constructor<HOLDER> constructor = holderClass.getDeclaredConstructor(View.class, boolean.class);
            constructor.setAccessible(true);
            ViewHolder holder = constructor.newInstance(view, isSender);
            if (holder instanceof DefaultMessageViewHolder)
                ((DefaultMessageViewHolder) holder).applyStyle(mStyle);
            return holder;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the item at the holder's current adapter position. For IMessage items it casts the
     * holder to BaseMessageFishPondViewHolder, so every holder class used for messages must extend
     * it. It then copies position, context, density, selection flag, image loader, all listeners,
     * the shared player, the scroll flag and the item list into the holder, and only after that
     * calls onBind, which can rely on these fields.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Wrapper wrapper = mItems.get(holder.getAdapterPosition());
        if (wrapper.item instanceof IMessage) {
            BaseMessageFishPondViewHolder commonHolder = (BaseMessageFishPondViewHolder) holder;
            commonHolder.mPosition = holder.getAdapterPosition();
            commonHolder.mContext = mContext;
            // Density is read through mContext on every bind, so setStyle must have run before the
            // list first binds.
            commonHolder.mDensity = mContext.getResources().getDisplayMetrics().density;
            commonHolder.mIsSelected = wrapper.isSelected;
            commonHolder.mImageLoader = mImageLoader;
            commonHolder.mMsgLongClickListener = mMsgLongClickListener;
            commonHolder.mMsgClickListener = mMsgClickListener;
            commonHolder.mMsgClickHttpStrListener = msgClickHttpStrListener;
            commonHolder.mMsgClickOpenListener = msgClickOpenListener;
            commonHolder.mAvatarClickListener = mAvatarClickListener;
            commonHolder.mMoreMessageClickListener = mMoreMessageClickListener;
            commonHolder.mPhotoClickListener = mPhotoClickListener;
            commonHolder.mMsgStatusViewClickListener = mMsgStatusViewClickListener;
            commonHolder.mAnswerClickListener = mAnswerViewClickListener;
            commonHolder.mDeleteClickListener = mDeleteViewClickListener;
            commonHolder.mYinYonViewClickListener = mYinYonViewClickListener;
            commonHolder.mYouxiViewClickListener = mYouxiViewClickListener;
            commonHolder.mOnImgPhotoClickListener = mOnImgPhotoClickListener;
            commonHolder.mVideoClickListener = mOnVideoClickListener;
            commonHolder.mOnGoChatGroupListener = mOnGoChatGroupListener;
            commonHolder.mXileHelpViewClickListener = mOnXileHelpViewClickListener;
            commonHolder.mMediaPlayer = mMediaPlayer;
            commonHolder.mScroll = mScroll;
            // The holder gets the live list, so it sees later adds and removes made through this
            // adapter.
            commonHolder.mData = mItems;
        }
        // onBind runs for every item, including non-IMessage ones that received none of the fields
        // above.
        holder.onBind(mContext, wrapper.item);
    }


    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Adds message to top of list
     *
     * @param message message to add
     */
    public void addToStart(MESSAGE message, boolean scroll) {
        // Inserts at index 0 and reports one inserted row there. It scrolls to position 0 only
        // when scroll is true and a layout manager is set.
        Wrapper<MESSAGE> element = new Wrapper<>(message);
        mItems.add(0, element);
        notifyItemRangeInserted(0, 1);
        if (mLayoutManager != null && scroll) mLayoutManager.scrollToPosition(0);
    }

    /**
     * 改变自己的昵称
     * @param mineNickName
     */
    public void changeOwnNickName(String mineNickName) {
        // Sets the remark to the given name on every FishItemBean whose getIsCurRobotSend() is 1
        // and refreshes each such row. The bean is changed in place, so items.set puts back the
        // same wrapper. Every item must be an IMessage with a non-null FishItemBean, or the cast
        // or the call throws.
        List<MsgListFishPondAdapter.Wrapper> items = mItems;
        for (int i = 0; i < items.size(); i++) {
            MsgListFishPondAdapter.Wrapper wrapper = items.get(i);
            FishItemBean fishItemBean =  ((IMessage)wrapper.getItem()).getFishItemBean();
            if (fishItemBean.getIsCurRobotSend() == 1) {
                fishItemBean.setRemark(mineNickName);
                items.set(i, wrapper);
                notifyItemChanged(i);
            }
        }
    }


    /**
     * 改变对方的昵称
     * @param nickName
     */
    public void changeOrtherNickName(String nickName) {
        // Mirror of changeOwnNickName for beans whose flag is 0. A flag other than 0 or 1 is
        // changed by neither method.
        List<MsgListFishPondAdapter.Wrapper> items = mItems;
        for (int i = 0; i < items.size(); i++) {
            MsgListFishPondAdapter.Wrapper wrapper = items.get(i);
            FishItemBean fishItemBean =  ((IMessage)wrapper.getItem()).getFishItemBean();
            if (fishItemBean.getIsCurRobotSend() == 0) {
                fishItemBean.setRemark(nickName);
                items.set(i, wrapper);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Appends one comment to the bean of the message with this id, refreshes that row and scrolls
     * to it. The id must be in the list, because for a miss getMessagePositionById returns -1 and
     * items.get(-1) throws IndexOutOfBoundsException. setLayoutManager must also have been called.
     */
    public void updateById(String id, FishItemBean.CommentInfosBean commentInfosBean) {
        List<MsgListFishPondAdapter.Wrapper> items = mItems;
        int position = getMessagePositionById(id);
        MsgListFishPondAdapter.Wrapper wrapper = items.get(position);
        FishItemBean fishItemBean = ((IMessage) wrapper.getItem()).getFishItemBean();
        List<FishItemBean.CommentInfosBean> comments = fishItemBean.getCommentInfos();
        // A bean with no comment list gets a new one attached before the add, so the comment is
        // stored on the bean rather than in a throwaway local list.
        if (comments == null) {
            comments = new ArrayList<>();
            fishItemBean.setCommentInfos(comments);
        }

        comments.add(commentInfosBean);
        items.set(position, wrapper);
        notifyItemChanged(position);
        mLayoutManager.scrollToPosition(position);

    }

    /**
     * Adds messages to top of list chronologically.
     * Note: Use this method only to add messages in chronological order
     * and make sure that all previously added messages are older.
     *
     * @param messages messages to add
     */
    public void addToStartChronologically(List<MESSAGE> messages, boolean scroll) {
        // Appends after all existing rows, walking the input from last to first, which reverses
        // it: input [a, b, c] on list [x] gives [x, c, b, a]. One range notification covers all
        // new rows, and an empty input reports a zero-length range at the old size.
        int from = mItems.size();
        for (int i = messages.size() - 1; i >= 0; i--) {
            MESSAGE message = messages.get(i);
            Wrapper<MESSAGE> element = new Wrapper<>(message);
            mItems.add(element);
        }
        notifyItemRangeInserted(from, mItems.size() - from);
        // The scroll goes to position 0, not to the rows just appended.
        if (mLayoutManager != null && scroll) mLayoutManager.scrollToPosition(0);
    }

    /**
     * Scrolls to position 0, the same target the add methods use. It does nothing without a layout
     * manager.
     */
    public void scroToBottom() {
        if (mLayoutManager != null) mLayoutManager.scrollToPosition(0);
    }

    /**
     * 刷新数据源并且插入消息,
     *
     * @param message
     * @param position
     */
    public void addToPosition(MESSAGE message, int position) {
        // position must lie in 0..size. Later rows shift down by one, which the one-row range
        // notification reports.
        Wrapper<MESSAGE> element = new Wrapper<>(message);
        mItems.add(position, element);
        notifyItemRangeInserted(position, 1);
    }

    /**
     * Removes exactly one row. position must lie in 0..size-1, or List.remove throws.
     */
    public void removeToPosition(int position) {
        mItems.remove(position);
        notifyItemRangeRemoved(position, 1);
    }


    /**
     * Unchecked cast: whatever the wrapper holds is returned as MESSAGE.
     */
    public MESSAGE getMessageByPosition(int position) {
        return (MESSAGE) mItems.get(position).item;
    }

    /**
     * Adds message to end of list
     *
     * @param messages message to add
     */
    public void addToEnd(List<MESSAGE> messages) {
        // Appends in the given order: input [a, b] on [x] gives [x, a, b]. addToEndChronologically
        // differs only by walking the input in reverse.
        int from = mItems.size();
        for (int i = 0; i < messages.size(); i++) {
            MESSAGE message = messages.get(i);
            Wrapper<MESSAGE> element = new Wrapper<>(message);
            mItems.add(element);
        }
        notifyItemRangeInserted(from, mItems.size() - from);
    }

    /**
     * Adds messages to end of list chronologically.
     * Note: Use this method only to add messages in chronological order
     * and make sure that all previously added messages are older.
     *
     * @param messages messages to add
     */
    public void addToEndChronologically(List<MESSAGE> messages) {
        // Appends like addToStartChronologically but never scrolls: [a, b, c] on [x] yields [x, c,
        // b, a].
        int from = mItems.size();
        for (int i = messages.size() - 1; i >= 0; i--) {
            MESSAGE message = messages.get(i);
            Wrapper<MESSAGE> element = new Wrapper<>(message);
            mItems.add(element);
        }
        notifyItemRangeInserted(from, mItems.size() - from);
    }

    /**
     * Find message position in messages list
     *
     * @param id message id
     * @return message position in list or -1 if list doesn't contains message with this id
     */
    private int getMessagePositionById(String id) {
        // Linear search from index 0, so with duplicate ids the first match wins, and its cost
        // grows with the list. Loops that call it, such as delete(List), rescan once per message.
        // Each IMessage item needs a non-null getMsgId(), and a null id argument makes
        // contentEquals throw NullPointerException.
        List<Wrapper> items = mItems;
        for (int i = 0; i < items.size(); i++) {
            Wrapper wrapper = items.get(i);
            if (wrapper.item instanceof IMessage && ((IMessage) wrapper.item).getMsgId().contentEquals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns messages list
     * @return messages list
     */
    public List<MESSAGE> getMessageList() {
        // Builds a new list on every call and skips non-IMessage items. Changing the returned list
        // leaves the adapter unchanged, but it holds the same message objects.
        List<MESSAGE> messages = new ArrayList<>();
        for (MsgListFishPondAdapter.Wrapper wrapper : mItems) {
            if (wrapper.item instanceof IMessage) {
                messages.add((MESSAGE) wrapper.item);
            }
        }
        return messages;
    }

    /**
     * Update message in list and update view in adapter if message exists in list
     *
     * @param message new message data
     */
    public void updateMessage(MESSAGE message) {
        // Looks the row up by the message's own id, so the replacement must carry the id of the
        // row it replaces.
        updateMessage(message.getMsgId(), message);
    }


    /**
     * Sets the open flag on every message whose FishItemBean has a complex content with a comm
     * detail, then refreshes each one through updateMessage. That call runs a fresh id search and
     * puts the same message into a new Wrapper, whose isSelected is false. Every IMessage item
     * needs a non-null FishItemBean.
     */
    public void changeOpenStateMessage(boolean isOpen) {
        List<Wrapper> items = mItems;
        for (int i = 0; i < items.size(); i++) {
            Wrapper wrapper = items.get(i);
            if (wrapper.item instanceof IMessage) {
                MESSAGE message = (MESSAGE) wrapper.item;
                FishItemBean.ComplexContentBean complexContentBean = message.getFishItemBean().getComplexContentBean();
                if (complexContentBean != null) {
                    FishItemBean.ComplexContentBean.CommDetailBean commDetailBean = complexContentBean.getCommDetail();
                    if (commDetailBean != null) {
                        commDetailBean.setOpen(isOpen);
                        updateMessage(message);
                    }
                }
            }
        }
    }

    /**
     * Update message in list and update view in adapter if message exists in list
     *
     * @param id message id
     * @param newMessage new message data
     */
    public void updateMessage(String id, MESSAGE newMessage) {
        // Replaces the wrapper at the first row with this id and refreshes that row. The new
        // wrapper starts with isSelected false whatever the old one held. An id not in the list is
        // ignored, unlike in updateOrAddMessage.
        int position = getMessagePositionById(id);
        if (position>= 0) {
            Wrapper<MESSAGE> element = new Wrapper<>(newMessage);
            mItems.set(position, element);
            notifyItemChanged(position);
        }
    }

    /**
     * @param newMessage new message data
     */
    public void updateOrAddMessage(String id, MESSAGE newMessage, boolean scroll) {
        // Replaces in place when the id is found. Otherwise it inserts at index 0 through
        // addToStart with the given scroll flag.
        int position = getMessagePositionById(id);
        if (position>= 0) {
            Wrapper<MESSAGE> element = new Wrapper<>(newMessage);
            mItems.set(position, element);
            notifyItemChanged(position);
        } else {
            addToStart(newMessage, scroll);
        }
    }

    /**
     * Delete message from list and update view in adapter if message exists in list
     *
     * @param message message to delete
     */
    public void delete(MESSAGE message) {
        // Matches by id, so any message object with the same id removes that row.
        deleteById(message.getMsgId());
    }

    /**
     * Delete message from list and update view in adapter if message exists in list
     *
     * @param id message id
     */
    public void deleteById(String id) {
        // Removes only the first row with that id. A missing id changes nothing.
        int position = getMessagePositionById(id);
        if (position>= 0) {
            mItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Delete message from list and update view in adapter if message exists in list
     *
     * @param messages messages to delete
     */
    public void delete(List<MESSAGE> messages) {
        // Removing a row shifts every later index, so each message's position is searched afresh
        // rather than computed once before the loop. A notifyItemRemoved per row keeps
        // RecyclerView in step, and messages not in the list are skipped.
        for (MESSAGE message : messages) {
            int position = getMessagePositionById(message.getMsgId());
            if (position>= 0) {
                mItems.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Delete message from list and update view in adapter if message exists in list
     *
     * @param ids messages ids
     */
    public void deleteByIds(String[] ids) {
        // Works like delete(List). An id repeated in the array removes that many rows sharing the
        // id, one per occurrence, while rows remain.
        for (String id : ids) {
            int position = getMessagePositionById(id);
            if (position>= 0) {
                mItems.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Returns -1 when no row has the message's id.
     */
    public int getPositionByMsg(MESSAGE message) {
        return  getMessagePositionById(message.getMsgId());
    }

    /**
     * No row ranges are left to report, so the whole data set is reported as changed.
     */
    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Only stores the listener; no row is selected until a long click turns on mIsSelectedMode.
     * Null is rejected because the click handlers treat a null listener as selection being off.
     */
    public void enableSelectionMode(SelectionListener listener) {
        if (listener == null) throw new IllegalArgumentException("SelectionListener must not be null.");
        this.mSelectionListener = listener;
    }

    /**
     * The listener is cleared before deselectAllItems, so its closing report of 0 finds no
     * listener and the old one is not told.
     */
    public void disableSelectionMode() {
        mSelectionListener = null;
        deselectAllItems();
    }

    /**
     * Selected IMessage items in list order, in a new list on each call.
     */
    public ArrayList<MESSAGE> getSelectedMessages() {
        ArrayList<MESSAGE> selectedMessages = new ArrayList<>();
        for (Wrapper wrapper : mItems) {
            if (wrapper.item instanceof IMessage && wrapper.isSelected) {
                selectedMessages.add((MESSAGE) wrapper.item);
            }
        }
        return selectedMessages;
    }

    /**
     * Deletes the selected rows first, then clears the flags on the rest and resets count and
     * mode, reporting 0 to the listener.
     */
    public void deleteSelectedMessages() {
        delete(getSelectedMessages());
        deselectAllItems();
    }

    /**
     * Only rows that were selected get a change notification. Mode and count are reset whatever
     * their values were, and the new count of 0 is reported.
     */
    public void deselectAllItems() {
        for (int i = 0; i < mItems.size(); i++) {
            Wrapper wrapper = mItems.get(i);
            if (wrapper.isSelected) {
                wrapper.isSelected = false;
                notifyItemChanged(i);
            }
        }
        mIsSelectedMode = false;
        mSelectedItemCount = 0;
        notifySelectionChanged();
    }

    /**
     * Does nothing while no SelectionListener is set.
     */
    private void notifySelectionChanged() {
        if (mSelectionListener != null) {
            mSelectionListener.onSelectionChanged(mSelectedItemCount);
        }
    }

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> listener) {
        this.mMsgClickListener = listener;
    }

    /**
     * The holder receives this through mMsgClickHttpStrListener; its callback takes a string, not
     * a message.
     */
    public void setOnMsgClickHttpStrListener(OnMsgClickHttpStrListener<MESSAGE> listener) {
        this.msgClickHttpStrListener = listener;
    }

    public void setOnMsgClickOpenListener(OnMsgClickOpenListener<MESSAGE> listener) {
        this.msgClickOpenListener = listener;
    }

    public void setOnImgPhotoClickListener(OnImgPhotoClickListener<MESSAGE> listener) {
        this.mOnImgPhotoClickListener = listener;
    }

    public void setOnVideoClickListener(OnVideoClickListener<MESSAGE> listener) {
        this.mOnVideoClickListener = listener;
    }

    public void setmOnGoChatGroupListener(OnGoChatGroupListener<MESSAGE> listener) {
        this.mOnGoChatGroupListener = listener;
    }

    public void setmOnXileHelpViewClickListener(OnXileHelpViewClickListener<MESSAGE> listener) {
        this.mOnXileHelpViewClickListener = listener;
    }

    /**
     * Builds a click handler for one wrapper. In selection mode, with a listener set, a click
     * flips the wrapper's flag, adjusts the count and refreshes the row. Otherwise the click goes
     * to mMsgClickListener.
     */
    private View.OnClickListener getMsgClickListener(final Wrapper<MESSAGE> wrapper) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectionListener != null && mIsSelectedMode) {
                    wrapper.isSelected = !wrapper.isSelected;
                    if (wrapper.isSelected) {
                        incrementSelectedItemsCount();
                    } else {
                        decrementSelectedItemsCount();
                    }
                    final MESSAGE message = wrapper.item;
                    // The row is found by id at click time rather than through a captured index,
                    // because rows can shift after the handler is made.
                    notifyItemChanged(getMessagePositionById(message.getMsgId()));
                } else {
                    notifyMessageClicked(wrapper.item);
                }
            }
        };
    }

    /**
     * Does not touch mIsSelectedMode; only the long-click handler turns it on.
     */
    private void incrementSelectedItemsCount() {
        mSelectedItemCount++;
        notifySelectionChanged();
    }

    /**
     * When the last selected row is toggled off, the count reaches 0 and selection mode ends, so
     * the next plain click is handled as a normal message click. Example: count 1 becomes 0, which
     * sets mIsSelectedMode false.
     */
    private void decrementSelectedItemsCount() {
        mSelectedItemCount--;
        mIsSelectedMode = mSelectedItemCount > 0;
        notifySelectionChanged();
    }

    private void notifyMessageClicked(MESSAGE message) {
        if (mMsgClickListener != null) {
            mMsgClickListener.onMessageClick(message);
        }
    }

    public void setMsgLongClickListener(OnMsgLongClickListener<MESSAGE> listener) {
        this.mMsgLongClickListener = listener;
    }

    /**
     * With no SelectionListener, a long click goes to mMsgLongClickListener. With one, it turns on
     * selection mode and replays a click on the same view through callOnClick, which runs the
     * view's OnClickListener with mIsSelectedMode already true. With the getMsgClickListener
     * handler, that toggles the row into the selection. Both paths return true, so the long click
     * counts as consumed.
     */
    private View.OnLongClickListener getMessageLongClickListener(final Wrapper<MESSAGE> wrapper) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mSelectionListener == null) {
                    notifyMessageLongClicked(v, wrapper.item);
                    return true;
                }
                mIsSelectedMode = true;
                v.callOnClick();
                return true;
            }
        };
    }

    private void notifyMessageLongClicked(View view, MESSAGE message) {
        if (mMsgLongClickListener != null) {
            mMsgLongClickListener.onMessageLongClick(view, message);
        }
    }

    public void setOnAvatarClickListener(OnAvatarClickListener<MESSAGE> listener) {
        this.mAvatarClickListener = listener;
    }

    public void setOnMoreMessageClickListener(OnMoreMessageClickListener<MESSAGE> listener){
        this.mMoreMessageClickListener = listener;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener<MESSAGE> listener) {
        this.mPhotoClickListener = listener;
    }

    /**
     * updateById needs this set; the add and scroll methods skip scrolling while it is null.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    /**
     * Stores the Context and the style together. mStyle is applied in getHolder, and mContext
     * feeds binding and audio routing, so call this before the list first binds.
     */
    public void setStyle(Context context, MessageListStyle style) {
        this.mContext = context;
        this.mStyle = style;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mListener = listener;
    }

    /**
     * Called by ScrollMoreListener and passed on only when a listener is set.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        if (mListener != null) mListener.onLoadMore(page, totalItemsCount);
    }

    public void setMsgStatusViewClickListener(OnMsgStatusViewClickListener<MESSAGE> listener) {
        this.mMsgStatusViewClickListener = listener;
    }

    public void setOnAnswerViewClickListener(OnAnswerViewClickListener<MESSAGE> listener) {
        this.mAnswerViewClickListener = listener;
    }

    public void setOnDeleteViewClickListener(OnDeleteViewClickListener<MESSAGE> listener) {
        this.mDeleteViewClickListener = listener;
    }

    public void setOnYinYonViewClickListener(OnYinYonViewClickListener<MESSAGE> listener) {
        this.mYinYonViewClickListener = listener;
    }

    public void setOnYouxiViewClickListener(OnYouxiViewClickListener<MESSAGE> listener) {
        this.mYouxiViewClickListener = listener;
    }

    /**
     * Passes the holder's adapter position to remove on the shared ViewHolderController instance.
     * For a holder whose item was already removed, getAdapterPosition returns
     * RecyclerView.NO_POSITION, which is -1.
     */
    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ViewHolderController.getInstance().remove(holder.getAdapterPosition());
    }

    /**
     * When the adapter leaves its RecyclerView, release is called on the shared
     * ViewHolderController instance. The MediaPlayer is left as it is.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        ViewHolderController.getInstance().release();
    }

    /**
     * Pairs each built-in view type with a layout resource and a holder class. onCreateViewHolder
     * reads these private fields directly, which Java allows from the enclosing class. Only the
     * text, photo, video and received-voice entries have setters; the rest keep their defaults. A
     * replacement holder class must extend BaseMessageFishPondViewHolder and declare a (View,
     * boolean) constructor, because getHolder builds holders through that constructor.
     */
    public static class HoldersConfig {
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mSendTxtLayout = R.layout.item_fish_pond_send_txt;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveTxtLayout = R.layout.item_fish_pond_txt;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveTxtWebLayout = R.layout.item_fish_pond_txt_web;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveTxtWebLayout2 = R.layout.item_fish_pond_txt_web2;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveKuaiBaoMsgLayout = R.layout.item_fish_kuaibao;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveGuoShuMsgLayout = R.layout.item_fish_guoshu;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveTieZiMsgLayout = R.layout.item_fish_tiezi;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveTieZi2MsgLayout = R.layout.item_fish_tiezi2;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveKanFuMsgLayout = R.layout.item_fish_kanfu;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mSendPhotoLayout = R.layout.item_fish_pond_send_photo;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceivePhotoLayout = R.layout.item_fish_pond_photo;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mSendVoiceLayout = R.layout.item_fish_pond_send_voice;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveVoiceLayout = R.layout.item_fish_pond_receive_voice;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mSendZhuanZhanLayout = R.layout.item_fish_pond_send_zhuanzhan;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveZhuanZhanLayout = R.layout.item_fish_pond_recive_zhuanzhan;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveMookDakaLayout = R.layout.item_fish_pond_recive_mood_daka;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveGengWoChangLayout = R.layout.item_fish_gengwochang;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mSendVideoLayout = R.layout.item_fish_pond_send_video;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveVideoLayout = R.layout.item_fish_pond_video;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveJieZhuangLayout = R.layout.item_fish_pond_jiezhuang;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveTopicLayout = R.layout.item_fish_topic;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mSendGiftLayout = R.layout.item_send_gift;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveGiftLayout = R.layout.item_recive_gift;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mSendPeiWanLayout = R.layout.item_send_peiwan;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceivePeiWanLayout = R.layout.item_recive_peiwan;
        /**
         * The 495002_P pair reuses the PEIWANG layouts with its own holder class.
         */
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mSend495002PLayout = R.layout.item_send_peiwan;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceive495002PLayout = R.layout.item_recive_peiwan;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceive495000Layout = R.layout.item_recive_495000;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceive495002Layout = R.layout.item_recive_495002;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceive495003Layout = R.layout.item_recive_495003;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceive495001Layout = R.layout.item_recive_495001;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mSend495001Layout = R.layout.item_send_495001;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mSendTXZ480002Layout = R.layout.item_fish_pond_type_txz480002;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveTXZ480002Layout = R.layout.item_fish_pond_type_txz480002_recive;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceive491000Layout = R.layout.item_recive_491000;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveXileHelpLayout = R.layout.item_xile_help;
        @SuppressLint("SupportAnnotationUsage")
        @LayoutRes
        private int mReceiveXileHelpSendLayout = R.layout.item_xile_help_send;

        /**
         * Holder defaults are the private static nested classes at the end of this class, each
         * binding a generic holder to IMessage. Several send and receive pairs share one class and
         * differ only by the isSender flag onCreateViewHolder passes.
         */
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mSendTxtHolder = DefaultTxtFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveTxtHolder = DefaultTxtFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveTxtWebHolder = DefaultTxtWebFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveTxtWebHolder2 = DefaultTxtWebFishViewHolder2.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveKuaiBaoMsgHolder = DefaultKuaiBaoMsgFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveGuoShuMsgHolder = DefaultGuoShuMsgFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveTieZiMsgHolder = DefaultTieZiMsgFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveTieZi2MsgHolder = DefaultTieZi2MsgFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveKanFuMsgHolder = DefaultKanFuMsgFishViewHolder.class;


        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mSendPhotoHolder = DefaultPhotoFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceivePhotoHolder = DefaultPhotoFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mSendVideoHolder = DefaultVideoFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveVideoHolder = DefaultVideoFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mSendVoiceHolder = DefaultVoiceFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveVoiceHolder = DefaultVoiceFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mSendZhuanZhanHolder = DefaultZhuanZhanFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveZhuanZhanHolder = DefaultZhuanZhanFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveMoodDakaHolder = DefaultMoodDakaFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveGengWoChangHolder = DefaultGengWoChangFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveJieZhuangHolder = DefaultJieZhuangFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveTopicHolder = DefaultTopicFishViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mSendGiftViewHolder = DefaultGiftHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveGiftViewHolder = DefaultGiftHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mSendPeiWanViewHolder = DefaultPeiWanHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceivePeiWanViewHolder = DefaultPeiWanHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mSend495002PViewHolder = Default495002PHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceive495002PViewHolder = Default495002PHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveType495000Holder = DefaultType495000Holder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveType495002Holder = DefaultType495002Holder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveType495003Holder = DefaultType495003Holder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveType495001Holder = DefaultType495001Holder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mSendType495001Holder = DefaultType495001Holder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mSendTypeTXZ480002ViewHolder = DefaultTXZ480002ViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveTypeTXZ480002ViewHolder = DefaultTXZ480002ViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveType491000Holder = DefaultType491000Holder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveXileHelpViewHolder = DefaultXileHelpViewHolder.class;
        private Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mReceiveXileHelpSendViewHolder = DefaultXileHelpViewHolder.class;

        /**
         * Sets holder class and layout together for outgoing text.
         */
        public void setSenderTxtMsg(Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mHolder,
                                    @LayoutRes int Layout) {
            this.mSendTxtHolder = mHolder;
            this.mSendTxtLayout = Layout;
        }

        public void setReceiverTxtMsg(Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mHolder,
                                      @LayoutRes int Layout) {
            this.mReceiveTxtHolder = mHolder;
            this.mReceiveTxtLayout = Layout;
        }

        /**
         * Changes only the received-text layout; the holder class already set is built on it.
         */
        public void setReceiverLayout(@LayoutRes int Layout) {
            this.mReceiveTxtLayout = Layout;
        }


        public void setSendPhotoMsg(Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mHolder,
                                    @LayoutRes int Layout) {
            this.mSendPhotoHolder = mHolder;
            this.mSendPhotoLayout = Layout;
        }

        public void setReceivePhotoMsg(Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mHolder,
                                       @LayoutRes int Layout) {
            this.mReceivePhotoHolder = mHolder;
            this.mReceivePhotoLayout = Layout;
        }

        /**
         * Changes only the received-photo layout and keeps the current holder class.
         */
        public void setReceivePhotoLayout(@LayoutRes int Layout) {
            this.mReceivePhotoLayout = Layout;
        }


        public void setSendVideoMsg(Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mHolder,
                                    @LayoutRes int Layout) {
            this.mSendVideoHolder = mHolder;
            this.mSendVideoLayout = Layout;
        }

        public void setReceiveVoiceMsg(Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mHolder,
                                       @LayoutRes int Layout) {
            this.mReceiveVoiceHolder = mHolder;
            this.mReceiveVoiceLayout = Layout;
        }
        /**
         * Changes only the received-voice layout and keeps the current holder class.
         */
        public void setReceiveVoiceLayout(@LayoutRes int Layout) {
            this.mReceiveVoiceLayout = Layout;
        }


        public void setReceiveVideoMsg(Class<? extends BaseMessageFishPondViewHolder<? extends IMessage>> mHolder,
                                       @LayoutRes int Layout) {
            this.mReceiveVideoHolder = mHolder;
            this.mReceiveVideoLayout = Layout;
        }

        /**
         * Changes only the received-video layout and keeps the current holder class.
         */
        public void setReceiveVideoLayout(@LayoutRes int layout) {
            this.mReceiveVideoLayout = layout;
        }
    }


    /**
     * Marked deprecated, yet onLoadMore still forwards page and total count to the instance set
     * here.
     */
    @Deprecated
    public interface OnLoadMoreListener {

        void onLoadMore(int page, int totalItemsCount);
    }

    /**
     * In this class only onMessageClick is called, from notifyMessageClicked. Holders receive the
     * whole listener at bind time.
     */
    public interface OnMsgClickListener<MESSAGE extends IMessage> {

        void onMessageClick(MESSAGE message);

        void onMessageClickByType(MESSAGE message, String type);
    }

    public interface OnMsgClickHttpStrListener<MESSAGE extends IMessage> {

        void onMessageHttpClick(String message);
    }

    public interface OnMsgClickOpenListener<MESSAGE extends IMessage> {

        void onMessageOpenClick(MESSAGE message);
    }

    public interface OnVideoClickListener<MESSAGE extends IMessage> {

        void onVideoCLick(String message);
    }

    public interface OnImgPhotoClickListener<MESSAGE extends IMessage> {

        void onPhotoCLick(String message);
    }

    /**
     * 帮助消息的点击回调
     * @param <MESSAGE>
     */
    public interface OnXileHelpViewClickListener<MESSAGE extends IMessage> {

        void goShopDetail(CommShopBean bean);

        void onClickGD(String value);

        void onClickHelp(ChatBackUpBean.ContentBean.KnowsBean bean, String title, String content);
    }

    public interface OnGoChatGroupListener<MESSAGE extends IMessage> {

        void onGoGroupChat(String title, long orderId, long projectId);
    }

    public interface OnMsgLongClickListener<MESSAGE extends IMessage> {

        void onMessageLongClick(View view, MESSAGE message);
    }

    public interface OnAvatarClickListener<MESSAGE extends IMessage> {

        void onAvatarClick(MESSAGE message, boolean isOwnRobotId);
    }

    public interface OnMsgStatusViewClickListener<MESSAGE extends IMessage> {

        void onStatusViewClick(MESSAGE message);
    }

    public interface OnAnswerViewClickListener<MESSAGE extends IMessage> {

        void onAnswerViewClick(MESSAGE message);
    }
    public interface OnDeleteViewClickListener<MESSAGE extends IMessage> {

        void onDeleteViewClick(MESSAGE message);
    }

    public interface OnYinYonViewClickListener<MESSAGE extends IMessage> {

        void onYinYonViewCLick(MESSAGE message);
    }

    public interface OnYouxiViewClickListener<MESSAGE extends IMessage> {

        void onYouxiViewCLick(MESSAGE message, int position);
    }

    /**
     * getHolder calls applyStyle right after building a holder that implements this. The style is
     * null if setStyle has not run yet.
     */
    public interface DefaultMessageViewHolder {

        void applyStyle(MessageListStyle style);
    }

    /**
     * Receives the new selected count after each toggle, and 0 after deselectAllItems while a
     * listener is set.
     */
    public interface SelectionListener {

        void onSelectionChanged(int count);
    }

    public interface OnMoreMessageClickListener<MESSAGE extends IMessage> {

        void onMoreMessageClick(MESSAGE message);
    }

    public interface OnPhotoClickListener<MESSAGE extends IMessage> {

        void onPhotoClick(MESSAGE message, CircleProgressBar progressBar);
    }

    /**
     * Inner, not static, so each Wrapper belongs to an adapter instance, and its package-private
     * constructor allows creation only from this package. updateMessage and updateOrAddMessage
     * replace wrappers, which drops the old selection flag.
     */
    public class Wrapper<DATA> {

        private DATA item;
        /**
         * The click handlers and deselectAllItems change this directly. setSelected changes it
         * with no notify call and no change to mSelectedItemCount.
         */
        boolean isSelected;

        Wrapper(DATA item) {
            this.item = item;
        }

        public DATA getItem() {
            return item;
        }

        public boolean getIsSelected() {
            return isSelected;
        }

        /**
         * Swaps the held item with no notify call, so the caller has to refresh the row.
         */
        public void setItem(DATA item) {
            this.item = item;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }


    }

    /**
     * Private static, so getHolder needs setAccessible to reach this constructor. Like every
     * default holder here, it offers the (View, boolean) constructor getHolder looks up.
     */
    private static class DefaultTxtFishViewHolder extends TxtFishViewHolder<IMessage>{

        public DefaultTxtFishViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
            Log.e("chsh","context = " );
        }
    }

    private static class DefaultTxtWebFishViewHolder extends TxtWebFishViewHolder<IMessage>{

        public DefaultTxtWebFishViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
            Log.e("chsh","context = " );
        }
    }

    private static class DefaultTxtWebFishViewHolder2 extends TxtWebFishViewHolder2<IMessage>{

        public DefaultTxtWebFishViewHolder2(View itemView, boolean bm) {
            super(itemView, bm);
            Log.e("chsh","context = " );
        }
    }

    private static class DefaultKuaiBaoMsgFishViewHolder extends KuaibaoMsgFishViewHolder<IMessage>{

        public DefaultKuaiBaoMsgFishViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }

    private static class DefaultGuoShuMsgFishViewHolder extends GuoShuMsgFishViewHolder<IMessage>{

        public DefaultGuoShuMsgFishViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }

    private static class DefaultTieZiMsgFishViewHolder extends TieZiMsgFishViewHolder<IMessage>{

        public DefaultTieZiMsgFishViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }

    private static class DefaultTieZi2MsgFishViewHolder extends TieZi2MsgFishViewHolder<IMessage>{

        public DefaultTieZi2MsgFishViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }

    private static class DefaultKanFuMsgFishViewHolder extends KangfuMsgFishViewHolder<IMessage>{

        public DefaultKanFuMsgFishViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }


    private static class DefaultPhotoFishViewHolder extends PhotoFishViewHolder<IMessage>{

        public DefaultPhotoFishViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }

    private static class DefaultVideoFishViewHolder extends VideoFishViewHolder<IMessage>{

        public DefaultVideoFishViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }

    private static class DefaultVoiceFishViewHolder extends VioceFishViewHolder<IMessage>{

        public DefaultVoiceFishViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }

    private static class DefaultZhuanZhanFishViewHolder extends ZhuanZhanFishViewHolder<IMessage>{

        public DefaultZhuanZhanFishViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
            Log.e("chsh","context = " );
        }
    }

    private static class DefaultMoodDakaFishViewHolder extends MoodDakaFishViewHolder<IMessage>{

        public DefaultMoodDakaFishViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
            Log.e("chsh","context = " );
        }
    }


    private static class DefaultGengWoChangFishViewHolder extends GengwoChangFishViewHolder<IMessage>{

        public DefaultGengWoChangFishViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
            Log.e("chsh","context = " );
        }
    }

    private static class DefaultHtmlMsgFishViewHolder extends HtmlMsgFishViewHolder<IMessage>{

        public DefaultHtmlMsgFishViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
            Log.e("chsh","context = " );
        }
    }

    private static class DefaultJieZhuangFishViewHolder extends JieZhuangFishViewHolder<IMessage>{

        public DefaultJieZhuangFishViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }

    private static class DefaultTopicFishViewHolder extends TopicFishViewHolder<IMessage>{

        public DefaultTopicFishViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }

    private static class DefaultGiftHolder extends GiftHolder<IMessage>{

        public DefaultGiftHolder(View itemView, boolean bm) {
            super(itemView, bm);
            Log.e("chsh","context = " );
        }
    }

    private static class DefaultPeiWanHolder extends PeiWanHolder<IMessage>{

        public DefaultPeiWanHolder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }

    private static class Default495002PHolder extends Type495002PHolder<IMessage>{

        public Default495002PHolder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }

    private static class DefaultType495000Holder extends Type495000Holder<IMessage>{

        public DefaultType495000Holder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }

    private static class DefaultType495002Holder extends Type495002Holder<IMessage>{

        public DefaultType495002Holder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }

    private static class DefaultType495003Holder extends Type495003Holder<IMessage>{

        public DefaultType495003Holder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }

    private static class DefaultType495001Holder extends Type495001Holder<IMessage>{

        public DefaultType495001Holder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }

    private static class DefaultTXZ480002ViewHolder extends TypeTXZ480002Holder<IMessage>{

        public DefaultTXZ480002ViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
            Log.e("chsh","context = " );
        }
    }

    private static class DefaultType491000Holder extends Type491000Holder<IMessage>{

        public DefaultType491000Holder(View itemView, boolean bm) {
            super(itemView, bm);
        }
    }

    /**
     * Used for both help view types; onCreateViewHolder passes isSender false for each.
     */
    private static class DefaultXileHelpViewHolder extends XileHelpFromFishHolder<IMessage>{

        public DefaultXileHelpViewHolder(View itemView, boolean bm) {
            super(itemView, bm);
            Log.e("chsh","context = " );
        }
    }
}
