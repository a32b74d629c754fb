package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.messages.fishpond.FishCardViewHolder;

/**
 * 鱼塘视频帖子介绍 (495001), either side: a card with the post's title, text and picture.
 */
public class Type495001Holder<MESSAGE extends IMessage> extends FishCardViewHolder<MESSAGE> {

    public Type495001Holder(View itemView, boolean isSender) {
        super(itemView, isSender);
    }
}
