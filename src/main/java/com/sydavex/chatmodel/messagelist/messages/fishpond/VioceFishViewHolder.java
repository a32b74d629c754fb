package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.messages.ptr.ViewHolderController;

/**
 * Voice row of the fish pond for either side: the length in seconds; a tap plays the voice at the
 * message's file URL on the adapter's player, a second tap stops it.
 */
public class VioceFishViewHolder<MESSAGE extends IMessage> extends FishRowViewHolder<MESSAGE> {

    private final View ll_voice;
    private final ImageView iv_voice;
    private final TextView tv_voice_length;

    public VioceFishViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
        ll_voice = itemView.findViewById(R.id.ll_voice);
        iv_voice = itemView.findViewById(R.id.iv_voice);
        tv_voice_length = itemView.findViewById(R.id.tv_voice_length);
    }

    @Override
    public void onBind(Context context, final MESSAGE message) {
        bindHeader(message);
        tv_voice_length.setText(message.getDuration() + "''");
        ViewHolderController.getInstance().bindVoiceView(message.getFileUrl(), mPosition, iv_voice);
        ll_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHolderController.getInstance().playVoice(mMediaPlayer, message.getFileUrl(), iv_voice);
            }
        });
    }
}
