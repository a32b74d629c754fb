package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * 跟我唱: a card with the song's title, text and picture.
 */
public class GengwoChangFishViewHolder<MESSAGE extends IMessage> extends FishCardViewHolder<MESSAGE> {

    public GengwoChangFishViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
    }
}
