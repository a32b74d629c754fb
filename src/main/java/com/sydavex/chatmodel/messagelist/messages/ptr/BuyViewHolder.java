/*
 * Shows one chat message as a row with a time header, an avatar, a display name, and a title,
 * subtitle and text taken from the message's ChatBackUpBean content. The constructor caches the
 * views and picks the sender or receiver name view by isSender. applyStyle sets that name view's
 * visibility and, for senders, the sending progress drawables. onBind writes the name only while
 * the view is visible, so the style must be applied before the bind for the name to appear. Taps
 * on the avatar and on the message body go to the inherited listeners.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.pelvador.pt.utils.MonkeyUtils;

public class BuyViewHolder<MESSAGE extends IMessage>
        extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {
    /**
     * Chooses the name view, picks the applyStyle branch, and is passed to the avatar listener.
     */
    private boolean mIsSender;
    private ImageView mAvatarIv;
    private TextView mDateTv;
    private TextView mDisplayNameTv;
    private ImageButton mResendIb;
    private ProgressBar mSendingPb;
    private RelativeLayout rl_top_time;
    private TextView mDisplayRedBagTitle;
    private RelativeLayout aurora_tv_msgitem_message;
    private TextView tv_sub;
    private TextView tv_des;


    public BuyViewHolder(View itemView, boolean isSender) {
        super(itemView);
        this.mIsSender = isSender;

        rl_top_time = (RelativeLayout) itemView.findViewById(R.id.rl_top_time);
        mDateTv = (TextView) itemView.findViewById(R.id.tv_top_time);
        mAvatarIv = (ImageView) itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        tv_des = (TextView) itemView.findViewById(R.id.tv_des);
        tv_sub = (TextView) itemView.findViewById(R.id.tv_sub);
        aurora_tv_msgitem_message = (RelativeLayout) itemView.findViewById(R.id.aurora_tv_msgitem_message);
        mDisplayRedBagTitle = (TextView) itemView.findViewById(R.id.tv_red_bag_amount);


        // Sender and receiver layouts use different ids for the name view.
        if (mIsSender) {
            mDisplayNameTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);

        } else {
            mDisplayNameTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }

        mResendIb = (ImageButton) itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = (ProgressBar) itemView.findViewById(R.id.aurora_pb_msgitem_sending);
    }

    //item数据
    @Override
    public void onBind(Context context, MESSAGE message) {

        String timeString = message.getTimeString();
        // The date and header are both made visible first so that an earlier bind's hidden state
        // does not carry over; a missing time then hides only the header.
        mDateTv.setVisibility(View.VISIBLE);
        rl_top_time.setVisibility(View.VISIBLE);
        if (timeString != null && !TextUtils.isEmpty(timeString)) {
            mDateTv.setText(timeString);
        } else {
            rl_top_time.setVisibility(View.GONE);
        }
        boolean isAvatarExists = false;
        if (message.getFromUser().getAvatarFilePath() != null && !message.getFromUser().getAvatarFilePath().isEmpty()) {
            isAvatarExists = true;
        }
        // Only a missing loader hides the avatar. With a loader but no path, the image is
        // cleared.
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getFromUser().getAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageDrawable(null);
        }
        // The visibility of the name view comes from applyStyle, so a hidden name view keeps
        // whatever text it held before.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getFromUser().getDisplayName());
        }


        ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
        // Without a ChatBackUpBean, the subtitle, title and text keep their values from the
        // previous bind.
        if (chatBackUpBean != null) {
            //获取当前item消息类型
            chatBackUpBean.getMsgType();
            // getContent is used without a null check, so the bean must carry content.
            ChatBackUpBean.ContentBean content = chatBackUpBean.getContent();
            int wdingCash = content.getWdingCash();
            String avail = "";
            // 负数余额表示欠款，单位为分
            if (wdingCash < 0) {
                // A balance of -12345 becomes 12345, then 123.45 before formatting; a zero or
                // positive balance leaves the suffix empty.
                double v = (double) Math.abs(wdingCash);
                v = v / 100;
                String format = MonkeyUtils.format(v);
                avail = ": 当前欠款" + format + "元";
            }

            String subTitle = content.getSubTitle();
            String title = content.getTitle();
            String text = content.getText();

            // An empty subtitle falls back to the fixed label, and the debt suffix is still
            // appended.
            if (!TextUtils.isEmpty(subTitle)){
                tv_sub.setText(subTitle+avail);
            }else{
                tv_sub.setText("喜乐排行"+avail);
            }
            // Empty title and text set "" explicitly so that text from a previous bind is cleared.
            if (TextUtils.isEmpty(title)){
                mDisplayRedBagTitle.setText("");
            }else{
                mDisplayRedBagTitle.setText(title);
            }
            if (TextUtils.isEmpty(text)){
                tv_des.setText("");
            }else{
                tv_des.setText(text);
            }

        }

        // Listeners are replaced on each bind so that they capture the message currently shown.
        mAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarClickListener != null) {
                    mAvatarClickListener.onAvatarClick(message, mIsSender);
                }
            }
        });


        // A tap anywhere on the message body reports the bound message to the click listener.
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
        // Progress drawables are replaced only when the style supplies them; receivers never touch
        // the progress bar.
        if (mIsSender) {
            if (style.getSendingProgressDrawable() != null) {
                mSendingPb.setProgressDrawable(style.getSendingProgressDrawable());
            }
            if (style.getSendingIndeterminateDrawable() != null) {
                mSendingPb.setIndeterminateDrawable(style.getSendingIndeterminateDrawable());
            }
            if (style.getShowSenderDisplayName()) {
                mDisplayNameTv.setVisibility(View.VISIBLE);
            } else {
                mDisplayNameTv.setVisibility(View.GONE);
            }
        } else {
            if (style.getShowReceiverDisplayName()) {
                mDisplayNameTv.setVisibility(View.VISIBLE);
            } else {
                mDisplayNameTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Exposes the avatar view to callers outside the holder.
     */
    public ImageView getAvatar() {
        return mAvatarIv;
    }
}
