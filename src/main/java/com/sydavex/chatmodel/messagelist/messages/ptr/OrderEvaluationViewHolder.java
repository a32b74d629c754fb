package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.sydavex.chatmodel.messagelist.happybubble.BubbleLayout;

public class OrderEvaluationViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private TextView mDateTv;
    private ImageView mAvatarIv;
    private TextView mDisplayNameTv;

    private boolean mIsSender;
    private ProgressBar mSendingPb;
    private ImageButton mResendIb;
    private BubbleLayout bubbleLayout;

    private TextView mDisplayTitle;
    private TextView mDisplayDes;
    private ImageView mDisplaySharePic;

    private RelativeLayout rl_top_time;

    public OrderEvaluationViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        rl_top_time = itemView.findViewById(R.id.rl_top_time);
        mDateTv = itemView.findViewById(R.id.tv_top_time);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        bubbleLayout = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        mDisplayTitle = itemView.findViewById(R.id.tv_share_title);
        mDisplayDes = itemView.findViewById(R.id.tv_share_des);
        mDisplaySharePic = itemView.findViewById(R.id.iv_share_pic);
        if (mIsSender) {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }

        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
    }

    @Override
    public void onBind(Context context, MESSAGE message) {

        String set_text = message.getTimeString();
        // The header is reset to visible because recycled holders may carry a hidden header from
        // an earlier row. It is hidden again only when the time string is null or empty.
        rl_top_time.setVisibility(View.VISIBLE);
        mDateTv.setVisibility(View.VISIBLE);
        if (set_text != null && !TextUtils.isEmpty(set_text)) {
            mDateTv.setText(set_text);
        } else {
            rl_top_time.setVisibility(View.GONE);
        }

        boolean isAvatarExists = message.getFromUser().getAvatarFilePath() != null
                && !message.getFromUser().getAvatarFilePath().isEmpty();

        // If the avatar path is empty but a loader exists, the avatar is cleared.
        // Only a missing loader hides the view.
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, (message.getFromUser().getAvatarFilePath()));
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageDrawable(null);
        }
        // The name is written only if applyStyle made it visible. Otherwise the view keeps its
        // previous text.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getFromUser().getDisplayName());
        }

        ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
        // A missing bean or missing content leaves the title, description and picture exactly as
        // the previous bind set them.
        if (chatBackUpBean!=null){
            ChatBackUpBean.ContentBean content = chatBackUpBean.getContent();
            if (content != null) {
                // A null title is turned into "" so that a recycled title view is cleared instead
                // of keeping old text.
                mDisplayTitle.setText(content.getTitle() == null ? "" : content.getTitle());
                String text=content.getText();//第一部分文本
                String linkDesc=content.getLinkDesc();//第二部分文本
                // An empty first part skips the description entirely, so the view keeps its
                // earlier text even when linkDesc is present.
                if (!TextUtils.isEmpty(text)){
                    String str="";
                    // linkDesc is appended only when it is non-empty and not the literal string
                    // "null". For example, text "Rate " with linkDesc "now" gives "Rate now".
                    if (!TextUtils.isEmpty(linkDesc)&&!"null".equals(linkDesc)){
                        str=""+linkDesc;
                    }
                    String text_all=text+str;
                    SpannableString spannableStr = new SpannableString(text_all);
                    //设置颜色
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#414141"));
                    // The span runs from text.length() to the end, so only the appended part is
                    // coloured. In the example the range is 5 to 8, which covers "now". With no
                    // linkDesc, start equals end and no characters are coloured.
                    spannableStr.setSpan(colorSpan, text.length(), text_all.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    mDisplayDes.setText(spannableStr);
                }
                String url=content.getUrl();
                // The picture is loaded only when a url and a loader are given. Otherwise the view
                // keeps its previous image.
                if (!TextUtils.isEmpty(url) && mImageLoader != null){
                    // The avatar-loading method is reused to load the share picture into its own
                    // view.
                    mImageLoader.loadAvatarImage(mDisplaySharePic, (url));
                }
            }
        }

        // Both listeners capture this bind's message and are replaced on every bind. Each click
        // does nothing while its listener field is null.
        mAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarClickListener != null) {
                    mAvatarClickListener.onAvatarClick(message, mIsSender);
                }
            }
        });
        bubbleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message);
                }
            }
        });
    }

    @Override
    public void applyStyle(MessageListStyle messageListStyle) {
        // A sender holder takes the sending-progress drawables and the sender-name flag. A
        // receiver holder uses only the receiver-name flag. A null drawable leaves the progress
        // bar's current drawable in place.
        if (mIsSender) {
            if (messageListStyle.getSendingProgressDrawable() != null) {
                mSendingPb.setProgressDrawable(messageListStyle.getSendingProgressDrawable());
            }
            if (messageListStyle.getSendingIndeterminateDrawable() != null) {
                mSendingPb.setIndeterminateDrawable(messageListStyle.getSendingIndeterminateDrawable());
            }
            if (messageListStyle.getShowSenderDisplayName()) {
                mDisplayNameTv.setVisibility(View.VISIBLE);
            } else {
                mDisplayNameTv.setVisibility(View.GONE);
            }
        } else {
            if (messageListStyle.getShowReceiverDisplayName()) {
                mDisplayNameTv.setVisibility(View.VISIBLE);
            } else {
                mDisplayNameTv.setVisibility(View.GONE);
            }
        }
    }

    public ImageView getAvatar() {
        return mAvatarIv;
    }
}
