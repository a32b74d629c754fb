package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * 心情打卡: a card with the check-in's title, text and picture.
 */
public class MoodDakaFishViewHolder<MESSAGE extends IMessage> extends FishCardViewHolder<MESSAGE> {

    public MoodDakaFishViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
    }
}
