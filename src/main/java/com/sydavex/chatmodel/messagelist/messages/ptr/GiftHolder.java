package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.messages.fishpond.FishCardViewHolder;

/**
 * 送礼物 (493003), either side: a card with the gift's title, text and picture.
 */
public class GiftHolder<MESSAGE extends IMessage> extends FishCardViewHolder<MESSAGE> {

    public GiftHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
    }
}
