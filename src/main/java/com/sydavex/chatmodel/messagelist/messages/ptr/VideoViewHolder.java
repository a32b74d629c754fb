package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

import java.util.Locale;

/**
 * Video message row for either side: a frame of the video at the message's file URL as cover and
 * the length in seconds. A tap reports the message to the click listener, which plays the video.
 */
public class VideoViewHolder<MESSAGE extends IMessage> extends MediaViewHolder<MESSAGE> {

    private final View mVideoLayout;
    private final ImageView mCoverIv;
    private final TextView mDurationTv;

    public VideoViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
        mVideoLayout = itemView.findViewById(R.id.fl_video);
        mCoverIv = itemView.findViewById(R.id.iv_video_cover);
        mDurationTv = itemView.findViewById(R.id.tv_video_duration);
    }

    @Override
    public void onBind(Context context, MESSAGE message) {
        bindHeader(message);
        mCoverIv.setImageDrawable(null);
        if (mImageLoader != null && !TextUtils.isEmpty(message.getFileUrl())) {
            mImageLoader.loadVideo(mCoverIv, message.getFileUrl());
        }
        long duration = message.getDuration();
        if (duration > 0) {
            mDurationTv.setVisibility(View.VISIBLE);
            mDurationTv.setText(String.format(Locale.CHINA, "%02d:%02d", duration / 60, duration % 60));
        } else {
            mDurationTv.setVisibility(View.GONE);
        }
        setMessageClick(mVideoLayout, message);
    }
}
