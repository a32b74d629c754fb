/*
 * Adds no behaviour; its constructor passes both arguments to TxtWebFishViewHolder, so all binding
 * comes from that class or its ancestors.
 */
package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.view.View;

import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * HTML message: content shown as in TxtWebFishViewHolder.
 */
public class HtmlMsgFishViewHolder<MESSAGE extends IMessage> extends TxtWebFishViewHolder<MESSAGE> {

    public HtmlMsgFishViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
    }
}
