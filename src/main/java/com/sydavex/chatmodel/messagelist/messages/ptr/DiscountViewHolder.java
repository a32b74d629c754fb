/*
 * Shows a coupon message as a row with a time header, an avatar, a display name, and the coupon's
 * price, type, name, description, send time and validity period from the message's ChatBackUpBean
 * content. The constructor caches each view once. applyStyle decides whether the name view is
 * visible, and onBind writes the name only in that case. The price's font size depends on how long
 * its text is. Taps on the avatar and on the coupon bubble go to the inherited listeners with the
 * bound message.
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
import com.sydavex.chatmodel.messagelist.happybubble.BubbleLayout;

public class DiscountViewHolder<MESSAGE extends IMessage>
        extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {
    private boolean mIsSender;
    private ImageView mAvatarIv;
    private TextView mDateTv;
    private TextView mDisplayNameTv;
    private ImageButton mResendIb;
    private ProgressBar mSendingPb;
    private RelativeLayout rl_top_time;

    /**
     * The message bubble, looked up by the message id, is the click target for the whole coupon.
     */
    private BubbleLayout bubbleLayout;
    private TextView tv_discount_money;
    private TextView tv_shop_coupon;
    private TextView tv_shop_title;
    private TextView tv_shop_des;
    private TextView tv_putout_time;
    private TextView tv_use_time;
    private TextView tv_yuan;


    /**
     * isSender also picks the applyStyle branch and is the flag passed to the avatar listener.
     */
    public DiscountViewHolder(View itemView, boolean isSender) {
        super(itemView);
        this.mIsSender = isSender;
        rl_top_time = (RelativeLayout) itemView.findViewById(R.id.rl_top_time);
        mDateTv = (TextView) itemView.findViewById(R.id.tv_top_time);
        mAvatarIv = (ImageView) itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        bubbleLayout = (BubbleLayout) itemView.findViewById(R.id.aurora_tv_msgitem_message);

        tv_discount_money = (TextView) itemView.findViewById(R.id.tv_discount_money);
        tv_shop_coupon = (TextView) itemView.findViewById(R.id.tv_shop_coupon);
        tv_shop_title = (TextView) itemView.findViewById(R.id.tv_shop_title);
        tv_shop_des = (TextView) itemView.findViewById(R.id.tv_shop_des);
        tv_putout_time = (TextView) itemView.findViewById(R.id.tv_putout_time);
        tv_use_time = (TextView) itemView.findViewById(R.id.tv_use_time);
        tv_yuan = (TextView) itemView.findViewById(R.id.tv_yuan);

        // Both branches look up the receiver's name id, so one view is used either way; only the
        // style flag that controls it differs.
        if (mIsSender) {
            mDisplayNameTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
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
        // Both views are made visible again before the check, so a header hidden by an earlier
        // bind can reappear.
        mDateTv.setVisibility(View.VISIBLE);
        rl_top_time.setVisibility(View.VISIBLE);
        if (timeString != null && !TextUtils.isEmpty(timeString)) {
            mDateTv.setText(timeString);
        } else {
            rl_top_time.setVisibility(View.GONE);
        }

        // A null or empty avatar path counts as no avatar.
        boolean isAvatarExists = false;
        if (message.getFromUser().getAvatarFilePath() != null && !message.getFromUser().getAvatarFilePath().isEmpty()) {
            isAvatarExists = true;
        }
        // Only a missing loader hides the avatar. A missing path clears the previous image.
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getFromUser().getAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageDrawable(null);
        }
        // The name is written only when applyStyle left the view visible.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getFromUser().getDisplayName());
        }

        ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
        // The bean and its content are both null-checked; if either is missing, the coupon views
        // keep their text from an earlier bind.
        if (chatBackUpBean != null) {
            ChatBackUpBean.ContentBean content = chatBackUpBean.getContent();
            if (content != null) {

                String effectiveStartTime = content.getEffectiveStartTime();
                String effectiveEndTime = content.getEffectiveEndTime();
                double price = content.getPrice();//优惠券价格
                String typeName = content.getTypeName();//优惠券类别名称
                String name = content.getName();//优惠券名称
                content.getType();
                content.getTargetUrl();
                String desc = content.getDesc();
                String sendTime = content.getSendTime();
                //价格文本超过4个字符时缩小字号
                if (String.valueOf(price).length() > 4) {
                    tv_yuan.setTextSize(14);
                    tv_discount_money.setTextSize(22);

                } else {
                    tv_yuan.setTextSize(17);
                    tv_discount_money.setTextSize(30);
                }

                // The price prints in Java's double form, such as "10.0", and any null string
                // field shows as "null".
                tv_discount_money.setText("" + price);
                tv_shop_coupon.setText("" + typeName);
                tv_shop_title.setText("" + name);
                tv_shop_des.setText("" + desc);
                tv_putout_time.setText("发放时间： " + sendTime);
                // Start and end are joined with a hyphen as given, so a null end reads as "null".
                tv_use_time.setText("有效期： " + effectiveStartTime + "-" + effectiveEndTime);

            }
        }

        // The listener is reset on each bind to capture the current message and the mIsSender
        // flag.
        mAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarClickListener != null) {
                    mAvatarClickListener.onAvatarClick(message, mIsSender);
                }
            }
        });

        //单击优惠卷
        bubbleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the bubble reports the bound message only when a click
                // listener is set.
                if (mMsgClickListener != null) {

                    mMsgClickListener.onMessageClick(message);

                }
            }
        });


    }


    @Override
    public void applyStyle(MessageListStyle style) {
        // The drawables are applied only for senders and only when the style provides them.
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
