/*
 * Shows a topic row of the fish pond: onBind fills the shared header through bindHeader, then puts
 * the message's plain text into the single TextView, with no emoji conversion and no click
 * handling; a null text shows as an empty line.
 */
package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * 话题: a line with the topic text of the chat, under the time header.
 */
public class TopicFishViewHolder<MESSAGE extends IMessage> extends FishRowViewHolder<MESSAGE> {

    private final TextView tv_content;

    public TopicFishViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
        tv_content = itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void onBind(Context context, MESSAGE message) {
        bindHeader(message);
        tv_content.setText(message.getText());
    }
}
