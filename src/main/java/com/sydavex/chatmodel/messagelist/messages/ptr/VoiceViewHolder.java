package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * Voice message row for either side: the length in seconds; a tap plays the voice at the message's
 * file URL on the adapter's player, a second tap stops it.
 */
public class VoiceViewHolder<MESSAGE extends IMessage> extends MediaViewHolder<MESSAGE> {

    private final View mVoiceLayout;
    private final ImageView mVoiceIv;
    private final TextView mLengthTv;

    public VoiceViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
        mVoiceLayout = itemView.findViewById(R.id.ll_voice);
        mVoiceIv = itemView.findViewById(R.id.iv_voice);
        mLengthTv = itemView.findViewById(R.id.tv_voice_length);
    }

    @Override
    public void onBind(Context context, final MESSAGE message) {
        bindHeader(message);
        mLengthTv.setText(message.getDuration() + "''");
        ViewHolderController.getInstance().bindVoiceView(message.getFileUrl(), mPosition, mVoiceIv);
        mVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHolderController.getInstance().playVoice(mMediaPlayer, message.getFileUrl(), mVoiceIv);
            }
        });
    }
}
