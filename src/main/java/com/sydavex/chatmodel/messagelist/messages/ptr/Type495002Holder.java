package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.messages.fishpond.FishCardViewHolder;

/**
 * 鱼塘系统推荐 (495002): a card with the recommended post's title, text and picture.
 */
public class Type495002Holder<MESSAGE extends IMessage> extends FishCardViewHolder<MESSAGE> {

    public Type495002Holder(View itemView, boolean isSender) {
        super(itemView, isSender);
    }
}
