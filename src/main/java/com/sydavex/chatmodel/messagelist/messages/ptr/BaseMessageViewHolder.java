package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.ImageLoader;
import com.sydavex.chatmodel.messagelist.commons.ViewHolder;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * Base of the MsgListAdapter rows. The adapter fills these fields on every bind, before onBind;
 * a listener the screen did not set stays null, so the rows check before calling.
 */
public abstract class BaseMessageViewHolder<MESSAGE extends IMessage>
        extends ViewHolder<MESSAGE> {

    protected Context mContext;
    protected MediaPlayer mMediaPlayer;
    protected ImageLoader mImageLoader;
    protected int mPosition;
    protected MsgListAdapter.OnMsgClickListener<MESSAGE> mMsgClickListener;
    protected MsgListAdapter.OnMsgLongClickListener<MESSAGE> mMsgLongClickListener;
    protected MsgListAdapter.OnAvatarClickListener<MESSAGE> mAvatarClickListener;
    protected MsgListAdapter.OnXileHelpViewClickListener<MESSAGE> mXileHelpViewClickListener;
    protected MsgListAdapter.onOrderViewClickListener<MESSAGE> mTxzOrderViewClickListener;
    protected MsgListAdapter.OnGoWebViewClickListener mGoWebViewClickListener;
    protected MsgListAdapter.OnTopClickListener<MESSAGE> mOnTopClickListener;
    protected MsgListAdapter.OnMsgWithPositionClickListener<MESSAGE> mMsgWithPositionClickListener;

    public BaseMessageViewHolder(View itemView) {
        super(itemView);
    }
}
