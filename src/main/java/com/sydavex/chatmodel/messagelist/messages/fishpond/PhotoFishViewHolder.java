package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.FishItemBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * Picture row of the fish pond for either side. The picture URL is the message content; a tap
 * reports the message to the click listener, which opens the big picture.
 */
public class PhotoFishViewHolder<MESSAGE extends IMessage> extends FishRowViewHolder<MESSAGE> {

    private final ImageView iv_photo;

    public PhotoFishViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
        iv_photo = itemView.findViewById(R.id.iv_photo);
    }

    @Override
    public void onBind(Context context, MESSAGE message) {
        bindHeader(message);
        FishItemBean fishItemBean = message.getFishItemBean();
        String url = fishItemBean == null ? null : fishItemBean.getMsgContent();
        iv_photo.setImageResource(R.drawable.aurora_picture_not_found);
        if (mImageLoader != null && !TextUtils.isEmpty(url)) {
            mImageLoader.loadImage(iv_photo, url);
        }
        setMessageClick(iv_photo, message);
    }
}
