package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.messages.fishpond.FishCardViewHolder;

/**
 * 鱼塘系统关注 (495003): a card with the followed post's title, text and picture.
 */
public class Type495003Holder<MESSAGE extends IMessage> extends FishCardViewHolder<MESSAGE> {

    public Type495003Holder(View itemView, boolean isSender) {
        super(itemView, isSender);
    }
}
