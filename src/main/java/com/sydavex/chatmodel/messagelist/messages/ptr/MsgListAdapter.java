/*
 * Binds a newest-first list of messages to rows chosen by message type. getItemViewType maps each
 * message's getType() to a key of HoldersConfig, falling back to received text; onCreateViewHolder
 * inflates that layout, builds the holder by reflection through its (View, boolean) constructor
 * and applies the style; onBindViewHolder copies context, loader, player, position and listeners
 * into the holder before its onBind. setStyle and setLayoutManager, called by
 * MessageList.setAdapter, must come before rows are created or scrolled, and the add methods keep
 * index 0 as the newest message.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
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
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the consult and help-desk chats (MessageList). The message type decides the row:
 * HoldersConfig pairs each MessageType the screens create with a layout, a holder class and its
 * side. Index 0 is the newest message; the list is laid out reversed, so it shows at the bottom.
 */
public class MsgListAdapter<MESSAGE extends IMessage>
        extends RecyclerView.Adapter<ViewHolder> {

    /**
     * One player for all voice rows, handed to every bound holder.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();

    private ImageLoader mImageLoader;
    /**
     * Row table read by both getItemViewType and onCreateViewHolder; its keys are MessageType
     * ordinals.
     */
    private HoldersConfig mHolders;
    private OnMsgClickListener<MESSAGE> mMsgClickListener;
    private OnMsgLongClickListener<MESSAGE> mMsgLongClickListener;
    private OnXileHelpViewClickListener<MESSAGE> mOnXileHelpViewClickListener;
    private onOrderViewClickListener<MESSAGE> mTxzOrderViewClickListener;
    private OnGoWebViewClickListener mGoWebViewClickListener;
    /**
     * Set by setStyle and handed to each new row's applyStyle, so setStyle must run before the
     * first row is created.
     */
    private MessageListStyle mStyle;
    private LinearLayoutManager mLayoutManager;
    private Context mContext;
    /**
     * Newest first: index 0 is the latest message and, in the reversed layout, the bottom row.
     */
    private List<MESSAGE> mItems;

    /**
     * The side of each row comes from HoldersConfig, so senderId is not kept.
     */
    public MsgListAdapter(String senderId, HoldersConfig holders, ImageLoader imageLoader) {
        this.mHolders = holders;
        this.mImageLoader = imageLoader;
        // Starts empty; rows come from addToStart and addToEndChronologically.
        mItems = new ArrayList<>();
    }

    /**
     * 切换播放模式
     * @param type 0 speaker; 1 speaker off; otherwise earpiece in communication mode
     */
    public void setAudioPlayByEarPhone(int type) {
        // Reads the context set by setStyle, so this works only after the adapter is attached
        // through MessageList.setAdapter.
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Type 0 puts the audio mode back to normal with the speaker on; type 1 only turns the
        // speaker off and leaves the mode as it was.
        if (type == 0) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        } else if (type == 1) {
            audioManager.setSpeakerphoneOn(false);
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            // Sets the voice-call stream to its own current volume with no flags, so the level
            // stays the same and no volume panel shows.
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), 0);
        }
    }

    public MediaPlayer getMediaPlayer() {
        // The same player every bound holder receives as mMediaPlayer.
        return mMediaPlayer;
    }

    @Override
    public int getItemViewType(int position) {
        int type = mItems.get(position).getType();
        // Keys are MessageType ordinals, so getType() must return an ordinal to get a row of its
        // own; e.g. the ordinal of SEND_IMAGE picks the send photo layout, while a value not in
        // the table shows as received text.
        if (mHolders.mHolders.get(type) != null) {
            return type;
        }
        // A type without a row of its own shows as received text.
        return IMessage.MessageType.RECEIVE_TEXT.ordinal();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Never null for types from getItemViewType, since that only returns keys present in the
        // table.
        HoldersConfig.Holder config = mHolders.mHolders.get(viewType);
        try {
            View view = LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false);
            // getConstructor finds only a public (View, boolean) constructor; a missing one, or an
            // exception thrown inside it, ends in the IllegalStateException below.
            Constructor<? extends BaseMessageViewHolder> constructor =
                    config.holder.getConstructor(View.class, boolean.class);
            ViewHolder holder = constructor.newInstance(view, config.isSender);
            // Style goes in once here rather than on each bind, since only new holders pass
            // through this method.
            if (holder instanceof DefaultMessageViewHolder) {
                ((DefaultMessageViewHolder) holder).applyStyle(mStyle);
            }
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can not create the row of view type " + viewType, e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MESSAGE message = mItems.get(position);
        // Every class in HoldersConfig extends BaseMessageViewHolder, as put requires, so this
        // cast holds for every row this adapter creates.
        BaseMessageViewHolder<MESSAGE> commonHolder = (BaseMessageViewHolder<MESSAGE>) holder;
        // Refreshed on each bind because a recycled holder may have served another position; all
        // of these must be set before onBind reads them.
        commonHolder.mPosition = position;
        commonHolder.mContext = mContext;
        commonHolder.mImageLoader = mImageLoader;
        commonHolder.mMediaPlayer = mMediaPlayer;
        commonHolder.mMsgClickListener = mMsgClickListener;
        commonHolder.mMsgLongClickListener = mMsgLongClickListener;
        commonHolder.mXileHelpViewClickListener = mOnXileHelpViewClickListener;
        commonHolder.mTxzOrderViewClickListener = mTxzOrderViewClickListener;
        commonHolder.mGoWebViewClickListener = mGoWebViewClickListener;
        holder.onBind(mContext, message);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Adds a newer message at index 0, the bottom of the list.
     */
    public void addToStart(MESSAGE message, boolean scroll) {
        mItems.add(0, message);
        // Reports one row inserted at 0, which the reversed layout shows at the bottom.
        notifyItemRangeInserted(0, 1);
        // Scrolls only when asked and only once setAdapter has given a layout manager.
        if (mLayoutManager != null && scroll) {
            mLayoutManager.scrollToPosition(0);
        }
    }

    /**
     * Adds older messages, given oldest first, above the ones shown.
     */
    public void addToEndChronologically(List<MESSAGE> messages) {
        int from = mItems.size();
        // Walks the batch from its newest end so higher indexes hold older messages; e.g. with 5
        // shown and [a, b, c] oldest first, c, b and a land at 5, 6 and 7, and a shows topmost.
        for (int i = messages.size() - 1; i >= 0; i--) {
            mItems.add(messages.get(i));
        }
        // One range notice for the whole batch; an empty batch reports zero rows.
        notifyItemRangeInserted(from, mItems.size() - from);
    }

    public void scroToBottom() {
        if (mLayoutManager != null) {
            // Position 0 is the newest message, the bottom of the reversed list.
            mLayoutManager.scrollToPosition(0);
        }
    }

    public void clear() {
        mItems.clear();
        // Reports a whole-set change, since every position is gone.
        notifyDataSetChanged();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    /**
     * Set by MessageList.setAdapter, before the first row is created.
     */
    public void setStyle(Context context, MessageListStyle style) {
        this.mContext = context;
        this.mStyle = style;
    }

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> listener) {
        this.mMsgClickListener = listener;
    }

    public void setMsgLongClickListener(OnMsgLongClickListener<MESSAGE> listener) {
        this.mMsgLongClickListener = listener;
    }

    public void setmOnXileHelpViewClickListener(OnXileHelpViewClickListener<MESSAGE> listener) {
        this.mOnXileHelpViewClickListener = listener;
    }

    public void setmTxzOrderViewClickListener(onOrderViewClickListener<MESSAGE> listener) {
        this.mTxzOrderViewClickListener = listener;
    }

    public void setOnGoWebViewClickListener(OnGoWebViewClickListener listener) {
        this.mGoWebViewClickListener = listener;
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Passes the detached row's adapter position to remove on the shared ViewHolderController,
        // which voice rows bind their position to.
        ViewHolderController.getInstance().remove(holder.getAdapterPosition());
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Calls release on the shared controller when the adapter leaves its RecyclerView.
        ViewHolderController.getInstance().release();
    }

    /**
     * The row of each message type: layout, holder class (with a (View, boolean) constructor) and
     * whether it is the sender's side.
     */
    public static class HoldersConfig {

        /**
         * Keyed by MessageType ordinal; a second put for the same type replaces the earlier row.
         */
        private SparseArray<Holder> mHolders = new SparseArray<>();

        public HoldersConfig() {
            put(IMessage.MessageType.SEND_TEXT, R.layout.item_chat_send_txt, TxtViewHolder.class, true);
            put(IMessage.MessageType.RECEIVE_TEXT, R.layout.item_chat_receive_txt, TxtViewHolder.class, false);
            put(IMessage.MessageType.SEND_IMAGE, R.layout.item_chat_send_photo, PhotoViewHolder.class, true);
            put(IMessage.MessageType.RECEIVE_IMAGE, R.layout.item_chat_receive_photo, PhotoViewHolder.class, false);
            put(IMessage.MessageType.SEND_VOICE, R.layout.item_chat_send_voice, VoiceViewHolder.class, true);
            put(IMessage.MessageType.RECEIVE_VOICE, R.layout.item_chat_receive_voice, VoiceViewHolder.class, false);
            put(IMessage.MessageType.SEND_VIDEO, R.layout.item_chat_send_video, VideoViewHolder.class, true);
            put(IMessage.MessageType.RECEIVE_VIDEO, R.layout.item_chat_receive_video, VideoViewHolder.class, false);
            put(IMessage.MessageType.RECEIVE_TYPE_10000, R.layout.item_chat_type_10000, Type10000Holder.class, false);
            put(IMessage.MessageType.RECEIVE_TYPE_XILE_HELP, R.layout.item_xile_help, XileHelpHolder.class, false);
            // Both help types use XileHelpHolder on the receiver side; only the layout differs.
            put(IMessage.MessageType.RECEIVE_TYPE_XILE_HELP_SEND, R.layout.item_xile_help_send, XileHelpHolder.class, false);
            put(IMessage.MessageType.RECEIVE_ODER_590000, R.layout.item_chat_order_590000, ReceiveOrderInfoHolder590000.class, false);
            put(IMessage.MessageType.RECEIVE_ODER_491011, R.layout.item_chat_order_491011, ReceiveOrderInfoHolder.class, false);
            put(IMessage.MessageType.RECEIVE_ODER_491012, R.layout.item_chat_order_491012, ReceiveOrderInfoHolderBD.class, false);
            put(IMessage.MessageType.RECEIVE_ODER_491013, R.layout.item_chat_order_491013, ReceiveOrderInfoHolderQW.class, false);
            put(IMessage.MessageType.RECEIVE_ODER_491014, R.layout.item_chat_order_491014, ReceiveOrderInfoHolderTY.class, false);
            // Type481000Holder serves both sides; the flag given here is the side each instance is
            // built with.
            put(IMessage.MessageType.SEND_TYPE_481000, R.layout.item_chat_send_481000, Type481000Holder.class, true);
            put(IMessage.MessageType.RECEIVE_TYPE_481000, R.layout.item_chat_receive_481000, Type481000Holder.class, false);
        }

        private void put(IMessage.MessageType type, @LayoutRes int layout,
                         Class<? extends BaseMessageViewHolder> holder, boolean isSender) {
            // Stored under the ordinal, the same number getItemViewType returns and
            // onCreateViewHolder looks up.
            mHolders.put(type.ordinal(), new Holder(layout, holder, isSender));
        }

        private static class Holder {
            private int layout;
            private Class<? extends BaseMessageViewHolder> holder;
            private boolean isSender;

            Holder(int layout, Class<? extends BaseMessageViewHolder> holder, boolean isSender) {
                this.layout = layout;
                this.holder = holder;
                this.isSender = isSender;
            }
        }
    }

    /**
     * Opens a link of a card in the web page. Screens implement onClick; rows call onGoWebView.
     */
    public interface OnGoWebViewClickListener {

        void onClick(String url);

        /**
         * Forwards to onClick, so screens implement one method and rows may call either.
         */
        default void onGoWebView(String url) {
            onClick(url);
        }
    }

    public interface OnMsgClickListener<MESSAGE extends IMessage> {

        void onMessageClick(MESSAGE message);
    }

    public interface OnMsgLongClickListener<MESSAGE extends IMessage> {

        void onMessageLongClick(View view, MESSAGE message);
    }

    /**
     * 帮助消息的点击回调
     */
    public interface OnXileHelpViewClickListener<MESSAGE extends IMessage> {

        void goShopDetail(CommShopBean bean);

        void onClickGD(String value);

        void onClickHelp(ChatBackUpBean.ContentBean.KnowsBean bean, String title, String content);
    }

    /**
     * 订单消息的点击回调
     */
    public interface onOrderViewClickListener<MESSAGE extends IMessage> {

        void clickOder(ChatBackUpBean chatBackUpBean);

        void clickOderImgOrRoot(boolean isRoot, ChatBackUpBean chatBackUpBean);

        void clickQW(ChatBackUpBean chatBackUpBean);

        void clickTY(ChatBackUpBean chatBackUpBean);
    }

    public interface OnAvatarClickListener<MESSAGE extends IMessage> {

        void onAvatarClick(MESSAGE message, boolean isSender);
    }

    public interface OnTopClickListener<MESSAGE extends IMessage> {

        void onTopClick(MESSAGE message, boolean isSender);
    }

    public interface OnMsgWithPositionClickListener<MESSAGE extends IMessage> {

        void OnMsgWithPositionClickListener(MESSAGE message, int position);
    }

    /**
     * Called once on each new holder with the list's style.
     */
    public interface DefaultMessageViewHolder {

        /**
         * Called from onCreateViewHolder right after the holder is built, with the style from
         * setStyle.
         */
        void applyStyle(MessageListStyle style);
    }
}
