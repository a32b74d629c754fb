/*
 * Adds nothing to TxtWebFishViewHolder: its HTML content, text fallback and first-link tap all
 * come from the parent's onBind.
 */
package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * 网商消息: HTML content shown as in TxtWebFishViewHolder.
 */
public class TxtWebFishViewHolder2<MESSAGE extends IMessage> extends TxtWebFishViewHolder<MESSAGE> {

    public TxtWebFishViewHolder2(View itemView, boolean isSender) {
        super(itemView, isSender);
    }
}
