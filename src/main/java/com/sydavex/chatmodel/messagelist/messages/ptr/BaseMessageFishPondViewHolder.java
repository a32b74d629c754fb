/*
 * Holds the state that fish-pond row holders read while binding: click and long-click callbacks,
 * an image loader, a density, a position, a data list and two flags. The constructor only hands
 * itemView to ViewHolder and assigns none of these fields. Each one therefore stays null, 0 or
 * false until code in this package or a subclass sets it. Subclasses such as
 * ZhuanZhanFishViewHolder null-check the loader and listeners before using them.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.ImageLoader;
import com.sydavex.chatmodel.messagelist.commons.ViewHolder;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

import java.util.List;

public abstract class BaseMessageFishPondViewHolder<MESSAGE extends IMessage>
        extends ViewHolder<MESSAGE> {

    protected Context mContext;
    protected MediaPlayer mMediaPlayer;
    protected MsgListFishPondAdapter.OnMsgClickListener<MESSAGE> mMsgClickListener;
    protected MsgListFishPondAdapter.OnMsgLongClickListener<MESSAGE> mMsgLongClickListener;
    protected MsgListFishPondAdapter.OnMsgStatusViewClickListener<MESSAGE> mMsgStatusViewClickListener;
    /**
     * Receives avatar taps from subclasses together with the bound message and a sender flag.
     */
    protected MsgListFishPondAdapter.OnAvatarClickListener<MESSAGE> mAvatarClickListener;
    protected MsgListFishPondAdapter.OnVideoClickListener<MESSAGE> mVideoClickListener;
    protected MsgListFishPondAdapter.OnPhotoClickListener<MESSAGE> mPhotoClickListener;

    protected MsgListFishPondAdapter.OnAnswerViewClickListener<MESSAGE> mAnswerClickListener;
    protected MsgListFishPondAdapter.OnMoreMessageClickListener<MESSAGE> mMoreMessageClickListener;

    protected MsgListFishPondAdapter.OnMsgClickOpenListener<MESSAGE> mMsgClickOpenListener;
    protected MsgListFishPondAdapter.OnMsgClickHttpStrListener<MESSAGE> mMsgClickHttpStrListener;

    protected float mDensity;
    /**
     * When null, ZhuanZhanFishViewHolder skips avatar loading altogether.
     */
    protected ImageLoader mImageLoader;
    protected int mPosition;

    protected MsgListFishPondAdapter.OnDeleteViewClickListener<MESSAGE> mDeleteClickListener;
    protected MsgListFishPondAdapter.OnImgPhotoClickListener<MESSAGE> mOnImgPhotoClickListener;

    protected MsgListFishPondAdapter.OnXileHelpViewClickListener<MESSAGE> mXileHelpViewClickListener;
    protected MsgListFishPondAdapter.OnYouxiViewClickListener<MESSAGE> mYouxiViewClickListener;
    protected MsgListFishPondAdapter.OnYinYonViewClickListener<MESSAGE> mYinYonViewClickListener;

    protected MsgListFishPondAdapter.OnGoChatGroupListener<MESSAGE> mOnGoChatGroupListener;

    protected List<MsgListFishPondAdapter.Wrapper> mData;
    protected boolean mScroll;
    protected boolean mIsSelected;


    /**
     * Leaves every protected field at its default value.
     */
    public BaseMessageFishPondViewHolder(View itemView) {
        super(itemView);

    }
}
