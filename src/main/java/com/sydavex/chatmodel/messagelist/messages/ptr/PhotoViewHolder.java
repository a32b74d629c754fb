package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * Picture message row for either side. The picture is the message's file URL; a tap reports the
 * message to the click listener, which opens the picture.
 */
public class PhotoViewHolder<MESSAGE extends IMessage> extends MediaViewHolder<MESSAGE> {

    private final ImageView mPhotoIv;

    public PhotoViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
        mPhotoIv = itemView.findViewById(R.id.iv_photo);
    }

    @Override
    public void onBind(Context context, MESSAGE message) {
        bindHeader(message);
        mPhotoIv.setImageResource(R.drawable.aurora_picture_not_found);
        if (mImageLoader != null && !TextUtils.isEmpty(message.getFileUrl())) {
            mImageLoader.loadImage(mPhotoIv, message.getFileUrl());
        }
        setMessageClick(mPhotoIv, message);
    }
}
