/*
 * Base of the MsgListAdapter media rows: the constructor finds the header views, subclasses call
 * bindHeader from onBind to fill time, name and avatar, and setMessageClick to forward taps.
 * applyStyle runs once after creation to show or hide the name by side. bindHeader depends on
 * mContext, which the adapter sets on every bind before onBind.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * Common part of the picture, voice and video rows of MsgListAdapter: the time header and the
 * sender's name and avatar, taken from the message's ChatBackUpBean as in TxtViewHolder.
 */
public abstract class MediaViewHolder<MESSAGE extends IMessage>
        extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    /**
     * Side given by HoldersConfig at creation; it picks which display-name flag of the style
     * applies.
     */
    protected boolean mIsSender;
    private final RelativeLayout rl_top_time;
    private final TextView mDateTv;
    private final ImageView mAvatarIv;
    private final TextView mDisplayNameTv;

    public MediaViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        rl_top_time = itemView.findViewById(R.id.rl_top_time);
        mDateTv = itemView.findViewById(R.id.tv_top_time);
        mAvatarIv = itemView.findViewById(R.id.riv_avatar);
        mDisplayNameTv = itemView.findViewById(R.id.tv_display_name);
    }

    protected void bindHeader(MESSAGE message) {
        String timeString = message.getTimeString();
        // Reset to visible before the check because holders are reused: a row hidden for an
        // earlier message with no time must show again.
        rl_top_time.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(timeString)) {
            rl_top_time.setVisibility(View.GONE);
        } else {
            mDateTv.setText(timeString);
        }
        ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
        String wxName = chatBackUpBean == null ? null : chatBackUpBean.getWxName();
        String wxAvatar = chatBackUpBean == null ? null : chatBackUpBean.getWxAvatar();
        // A missing or empty name shows a fixed default name instead.
        mDisplayNameTv.setText(TextUtils.isEmpty(wxName) ? "贪心猪" : wxName);
        // Without a context no Glide request is made and the avatar keeps whatever the view last
        // showed.
        if (mContext != null) {
            if (TextUtils.isEmpty(wxAvatar)) {
                Glide.with(mContext).load(R.drawable.aurora_headicon_default).into(mAvatarIv);
            } else {
                // The error drawable replaces the avatar when the URL fails to load.
                Glide.with(mContext)
                        .applyDefaultRequestOptions(new RequestOptions().error(R.drawable.icon_head_img_base))
                        .load(wxAvatar)
                        .into(mAvatarIv);
            }
        }
    }

    /**
     * Reports a tap on view as a click on message.
     */
    protected void setMessageClick(View view, final MESSAGE message) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message);
                }
            }
        });
    }

    @Override
    public void applyStyle(MessageListStyle style) {
        // Sender rows follow the sender flag and receiver rows the receiver flag of the style.
        boolean show = mIsSender ? style.getShowSenderDisplayName() : style.getShowReceiverDisplayName();
        mDisplayNameTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
