/*
 * Binds a discount message row: an optional time header, the sender's avatar and display name from
 * getFromUser(), and a title and content pair from the message's ChatBackUpBean. Taps on the
 * avatar and on the message body go to the inherited mAvatarClickListener and mMsgClickListener,
 * each checked at tap time. getAvatar exposes the avatar view, and applyStyle leaves the row
 * unchanged.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * 折扣消息 MsgItemHolder
 */


public class ZheKouViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder{

    /**
     * Passed to onAvatarClick along with the tapped message.
     */
    private boolean mIsSender;
    private final TextView tv_title, tv_content;
    private final TextView mDateTv;
    private final ImageView mAvatarIv;
    private final TextView mDisplayNameTv;
    private final TextView mDisplayRedBagTitle;
    private final RelativeLayout rl_top_time, aurora_tv_msgitem_message;

    public ZheKouViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_content = itemView.findViewById(R.id.tv_content);
        mDateTv = itemView.findViewById(R.id.tv_top_time);


        mAvatarIv = (ImageView) itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        aurora_tv_msgitem_message = (RelativeLayout) itemView.findViewById(R.id.aurora_tv_msgitem_message);
        mDisplayRedBagTitle = (TextView) itemView.findViewById(R.id.tv_red_bag_amount);
        mDisplayNameTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);

        rl_top_time = itemView.findViewById(R.id.rl_top_time);
    }

    @Override
    public void onBind(Context context, MESSAGE message) {

        String timeString = message.getTimeString();
        // Both are shown first, and only the container is hidden for a null or empty time string,
        // so a recycled row never keeps an earlier hidden state.
        mDateTv.setVisibility(View.VISIBLE);
        rl_top_time.setVisibility(View.VISIBLE);
        if (timeString != null && !TextUtils.isEmpty(timeString)) {
            mDateTv.setText(timeString);
        } else { //如果时间戳是null或者""，就把时间隐藏起来
            rl_top_time.setVisibility(View.GONE);
        }

        boolean flag = (message.getFromUser().getAvatarFilePath() != null && !message.getFromUser().getAvatarFilePath().isEmpty());
        // With a loader and a path the avatar is loaded, and with no loader it is hidden. With a
        // loader but no path, the view is left as it was.
        if (flag && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getFromUser().getAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        }
        // The name is set only when the view is already visible; this method never changes that
        // view's visibility.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getFromUser().getDisplayName());
        }


        ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
        // Without a ChatBackUpBean the title and content views are not touched. With one,
        // getContent() must be non-null.
        if (chatBackUpBean != null) {
            chatBackUpBean.getMsgType();

            ChatBackUpBean.ContentBean content = chatBackUpBean.getContent();
            String title = content.getTitle();
            String contents = content.getContent();

            // Appending an empty string turns a null title or content into the text null.
            tv_title.setText(title + "");
            tv_content.setText(contents + "");


        }


        // Listeners are reattached on every bind so they capture the message the row now shows.
        mAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarClickListener != null) {
                    mAvatarClickListener.onAvatarClick(message, mIsSender);
                }
            }
        });

        aurora_tv_msgitem_message.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Returns the avatar view found in the constructor.
     */
    public ImageView getAvatar() {
        return mAvatarIv;
    }


}
