package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * 结帐单: a card with the bill's title, text and picture.
 */
public class JieZhuangFishViewHolder<MESSAGE extends IMessage> extends FishCardViewHolder<MESSAGE> {

    public JieZhuangFishViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
    }
}
