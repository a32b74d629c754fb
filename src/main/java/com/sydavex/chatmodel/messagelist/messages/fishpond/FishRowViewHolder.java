/*
 * Subclasses call bindHeader at the start of onBind, then setMessageClick for their tappable view.
 * The image loader and both click listeners are inherited fields that may be null and are checked
 * at each use. applyStyle is empty, so MessageListStyle settings leave these rows unchanged.
 */
package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.FishItemBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.messages.ptr.BaseMessageFishPondViewHolder;
import com.sydavex.chatmodel.messagelist.messages.ptr.MessageListStyle;
import com.sydavex.chatmodel.messagelist.messages.ptr.MsgListFishPondAdapter;

/**
 * Common part of the fish pond rows: the time header and the sender's avatar and name (remark
 * before wxName) from the message's FishItemBean. A layout without avatar or name views (a topic
 * line) shows only the time.
 */
public abstract class FishRowViewHolder<MESSAGE extends IMessage>
        extends BaseMessageFishPondViewHolder<MESSAGE>
        implements MsgListFishPondAdapter.DefaultMessageViewHolder {

    /**
     * Passed to the avatar listener along with the message, so the listener can tell sent rows
     * from received ones.
     */
    protected boolean mIsSender;
    private final RelativeLayout rl_top_time;
    private final TextView tv_top_time;
    private final ImageView riv_avatar;
    private final TextView tv_display_name;

    public FishRowViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        rl_top_time = itemView.findViewById(R.id.rl_top_time);
        tv_top_time = itemView.findViewById(R.id.tv_top_time);
        // findViewById gives null when the layout lacks the view. bindHeader tests riv_avatar, so
        // any layout that has riv_avatar must also have tv_display_name.
        riv_avatar = itemView.findViewById(R.id.riv_avatar);
        tv_display_name = itemView.findViewById(R.id.tv_display_name);
    }

    protected void bindHeader(final MESSAGE message) {
        String timeString = message.getTimeString();
        // Shown first because a recycled row may have hidden it.
        rl_top_time.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(timeString)) {
            rl_top_time.setVisibility(View.GONE);
        } else {
            tv_top_time.setText(timeString);
        }
        FishItemBean fishItemBean = message.getFishItemBean();
        // Stops after the time for layouts without an avatar or for messages without a bean.
        if (riv_avatar == null || fishItemBean == null) {
            return;
        }
        String wxAvatar = fishItemBean.getWxAvatar();
        if (TextUtils.isEmpty(wxAvatar) || mImageLoader == null) {
            // The default icon is set so a recycled row never keeps another sender's avatar.
            riv_avatar.setImageResource(R.drawable.aurora_headicon_default);
        } else {
            mImageLoader.loadAvatarImage(riv_avatar, wxAvatar);
        }
        String remark = fishItemBean.getRemark();
        String wxName = fishItemBean.getWxName();
        // Example: remark "R1" with wxName "W1" shows "R1"; remark "" with wxName null shows an
        // empty name.
        tv_display_name.setText(!TextUtils.isEmpty(remark) ? remark : (wxName == null ? "" : wxName));
        // message is final so the anonymous listener can capture it. The listener field is read at
        // click time, so a listener set later still fires.
        riv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarClickListener != null) {
                    mAvatarClickListener.onAvatarClick(message, mIsSender);
                }
            }
        });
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

    }
}
