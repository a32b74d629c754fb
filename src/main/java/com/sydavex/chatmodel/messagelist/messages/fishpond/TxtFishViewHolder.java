package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.emoji.EmojiUtils;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * Text message row of the fish pond for either side; emoji names in the text show as emoji. A long
 * press reports the message to the long-click listener (copy).
 */
public class TxtFishViewHolder<MESSAGE extends IMessage> extends FishRowViewHolder<MESSAGE> {

    private final TextView tv_content;

    public TxtFishViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
        tv_content = itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void onBind(Context context, final MESSAGE message) {
        bindHeader(message);
        tv_content.setText(EmojiUtils.text2Emoji(context, message.getText(), 50));
        tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message);
                }
                return true;
            }
        });
    }
}
