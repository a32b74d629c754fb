package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.messages.fishpond.FishCardViewHolder;

/**
 * 站内消息 (480002), either side: a card with title, text and picture; a tap lets the screen open its share link.
 */
public class TypeTXZ480002Holder<MESSAGE extends IMessage> extends FishCardViewHolder<MESSAGE> {

    public TypeTXZ480002Holder(View itemView, boolean isSender) {
        super(itemView, isSender);
    }
}
