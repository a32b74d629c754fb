/*
 * Binds one chat message whose ChatBackUpBean content supplies a title, an HTML description and an
 * HTML footer line, and also fills the time header, avatar and display name used across the list.
 * The constructor looks up every view once. applyStyle sets the name view's visibility, and onBind
 * reads that visibility, so the style has to be applied before binding for the name text to be
 * filled. Each bind also installs a new bubble click listener that passes the bound message and
 * the sender flag to mOnTopClickListener.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.happybubble.BubbleLayout;

public class ItemNoViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private final TextView mDateTv;
    private final ImageView mAvatarIv;
    private final TextView mDisplayNameTv;
    /**
     * Set only in the constructor. It decides whether applyStyle touches the name view, and it is
     * passed to the top-click listener.
     */
    private boolean mIsSender;
    private final BubbleLayout bubbleLayout;
    private final TextView tv_title;
    private final TextView tv_content;
    private final ImageView iv_image;
    private final TextView tv_bottom_content;
    private final RelativeLayout rl_top_time;
    private final RelativeLayout rl_top;

    public ItemNoViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        rl_top_time = itemView.findViewById(R.id.rl_top_time);
        mDateTv = itemView.findViewById(R.id.tv_top_time);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        bubbleLayout = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        iv_image = itemView.findViewById(R.id.iv_image);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_content = itemView.findViewById(R.id.tv_content);
        tv_bottom_content = itemView.findViewById(R.id.tv_bottom_content);
        rl_top = itemView.findViewById(R.id.rl_top);
        if (mIsSender) {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }
    }

    @Override
    public void onBind(Context context, MESSAGE message) {
        // When mContext is null the whole bind is skipped, so a recycled holder keeps the previous
        // row's content on screen.
        if (mContext == null) {
            return;
        }
        // The name is written only while applyStyle has left the view visible. A hidden name view
        // keeps whatever text it already had.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getFromUser().getDisplayName());
        }
        String set_text = message.getTimeString();
        // Both time views are made visible first because a recycled holder may have had the header
        // hidden. The header is hidden again only for a null or empty time string; for example, ""
        // hides rl_top_time.
        rl_top_time.setVisibility(View.VISIBLE);
        mDateTv.setVisibility(View.VISIBLE);
        if (set_text != null && !TextUtils.isEmpty(set_text)) {
            mDateTv.setText(set_text);
        } else {
            rl_top_time.setVisibility(View.GONE);
        }

        boolean isAvatarExists = message.getFromUser().getAvatarFilePath() != null
                && !message.getFromUser().getAvatarFilePath().isEmpty();

        // If the avatar path is empty but a loader exists, the avatar view is cleared. Only
        // a missing loader hides it.
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, (message.getFromUser().getAvatarFilePath()));
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageDrawable(null);
        }

        ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
        // With no bean or no content, all three text views keep the text from the previous bind.
        if (chatBackUpBean != null) {
            ChatBackUpBean.ContentBean content = chatBackUpBean.getContent();
            if (content != null) {
                // An empty field clears its view.
                if (!TextUtils.isEmpty(content.getTitle())) {
                    tv_title.setText(content.getTitle());
                } else {
                    tv_title.setText("");
                }
                if (!TextUtils.isEmpty(content.getDesc())) {
                    // Html.fromHtml renders the markup in the description as styled text instead
                    // of showing raw tags.
                    tv_content.setText(Html.fromHtml(content.getDesc()));
                } else {
                    tv_content.setText("");
                }
                if (!TextUtils.isEmpty(content.getSubDesc())) {
                    tv_bottom_content.setText(Html.fromHtml(content.getSubDesc()));
                } else {
                    tv_bottom_content.setText("");
                }
            }
        }

        // The listener captures this bind's message, so each rebind replaces it. A click does
        // nothing while mOnTopClickListener is null.
        bubbleLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnTopClickListener != null) {
                    mOnTopClickListener.onTopClick(message, mIsSender);
                }

            }
        });
    }

    public ImageView getAvatar() {
        return mAvatarIv;
    }

    @Override
    public void applyStyle(MessageListStyle style) {

        // Only a receiver holder changes the name's visibility. A sender holder keeps the layout's
        // default, so onBind fills the name only if that layout shows it.
        if (!mIsSender) {
            if (style.getShowReceiverDisplayName()) {
                mDisplayNameTv.setVisibility(View.VISIBLE);
            } else {
                mDisplayNameTv.setVisibility(View.GONE);
            }
        }
    }
}
