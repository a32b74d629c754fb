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
import com.sydavex.chatmodel.messagelist.utils.DoubleUF;

public class OrderRebateViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private TextView mDateTv;
    private ImageView mAvatarIv;
    private TextView mDisplayNameTv;

    private boolean mIsSender;
    private ProgressBar mSendingPb;
    private ImageButton mResendIb;
    private BubbleLayout bubbleLayout;

    private TextView tv_share_des;
    private ImageView iv_shop_type;
    private TextView tv_shop_name;
    private TextView tv_haopin;
    private TextView tv_fans;
    private TextView tv_paimin;
    private TextView tv_tuijian;
    private TextView tv_miaoshu;
    private TextView tv_open_time;
    private TextView tv_gouwufan;
    private TextView tv_xilebu;
    private TextView tv_ledoudi;
    private TextView tv_pay;
    private TextView tv_pay_price;
    private TextView tv_preferential;
    private TextView tv_text3;
    private TextView tv_xianjinfan;
    private ImageView iv_shop_icon;
    private ImageView mDisplaySharePic;
    private RelativeLayout rl_top_time;

    public OrderRebateViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        rl_top_time = itemView.findViewById(R.id.rl_top_time);
        mDateTv = itemView.findViewById(R.id.tv_top_time);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        bubbleLayout = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        tv_share_des = itemView.findViewById(R.id.tv_share_des);

        tv_pay = itemView.findViewById(R.id.tv_pay);
        tv_pay_price = itemView.findViewById(R.id.tv_pay_price);
        tv_preferential = itemView.findViewById(R.id.tv_preferential);
        tv_text3 = itemView.findViewById(R.id.tv_text3);
        tv_xianjinfan = itemView.findViewById(R.id.tv_xianjinfan);
        tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
        iv_shop_type = itemView.findViewById(R.id.iv_shop_type);
        iv_shop_icon = itemView.findViewById(R.id.iv_shop_icon);
        tv_haopin = itemView.findViewById(R.id.tv_haopin);
        tv_fans = itemView.findViewById(R.id.tv_fans);
        tv_paimin = itemView.findViewById(R.id.tv_paimin);
        tv_tuijian = itemView.findViewById(R.id.tv_tuijian);
        tv_miaoshu = itemView.findViewById(R.id.tv_miaoshu);
        tv_open_time = itemView.findViewById(R.id.tv_open_time);
        tv_gouwufan = itemView.findViewById(R.id.tv_gouwufan);
        tv_xilebu = itemView.findViewById(R.id.tv_xilebu);
        tv_ledoudi = itemView.findViewById(R.id.tv_ledoudi);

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
        // With no mContext the whole bind is skipped, so a recycled holder keeps showing the
        // previous row.
        if (mContext == null) {
            return;
        }

        String set_text = message.getTimeString();
        // The header is reset to visible because a recycled holder may still have it hidden. A
        // null or empty time string hides it again.
        rl_top_time.setVisibility(View.VISIBLE);
        mDateTv.setVisibility(View.VISIBLE);
        if (set_text != null && !TextUtils.isEmpty(set_text)) {
            mDateTv.setText(set_text);
        } else {
            rl_top_time.setVisibility(View.GONE);
        }

        boolean isAvatarExists = message.getFromUser().getAvatarFilePath() != null
                && !message.getFromUser().getAvatarFilePath().isEmpty();

        // If the avatar path is empty but a loader exists, the avatar is cleared. Only a
        // missing loader hides it.
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, (message.getFromUser().getAvatarFilePath()));
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageDrawable(null);
        }
        // The name is written only while applyStyle has left it visible.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getFromUser().getDisplayName());
        }

        ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
        // Without a bean or content, every order view keeps the values from the previous bind. The
        // listeners below are still installed.
        if (chatBackUpBean != null) {
            ChatBackUpBean.ContentBean content = chatBackUpBean.getContent();
            if (content != null) {
                String url = content.getCommImg();
                // The picture is loaded only when there is a non-empty url and a loader. Otherwise
                // the view keeps its earlier image.
                if (!TextUtils.isEmpty(url) && mImageLoader != null) {
                    mImageLoader.loadAvatarImage(mDisplaySharePic, url);
                }

                tv_share_des.setText(content.getTitle() == null ? "" : content.getTitle());

                // String concatenation turns a null description into the text "null", so a null
                // description shows as "null:". The price is written through "" + value, so any
                // type prints its string form.
                tv_pay.setText(content.getPayPriceDesc() + ":");
                tv_pay_price.setText("" + content.getPayPrice());

                double preferentialPrice = content.getPreferentialPrice();
                // The preferential line is shown only for a price above zero. For example, 3.5
                // prints the description, then ¥, then 3.5 in Java's default double form. Zero or
                // a negative value hides the line.
                if (preferentialPrice > 0) {
                    tv_preferential.setVisibility(View.VISIBLE);
                    tv_preferential.setText(content.getPreferentialPriceDesc() + "¥" + preferentialPrice);
                } else {
                    tv_preferential.setVisibility(View.GONE);
                }

                // An empty or null bean value prints 0, so "" becomes "0" followed by the 豆
                // suffix.
                boolean isXileBeanNull = TextUtils.isEmpty(content.getSendXileBean());
                String xileBean = "" + (isXileBeanNull ? 0 : content.getSendXileBean());
                tv_text3.setText(xileBean + "豆");

                // Each label is concatenated as it is, so a null label appears as "null" in front
                // of the amount.
                tv_xianjinfan.setText(content.getTruthCommissionDesc() + "¥" + DoubleUF.getTwoDeci(content.getTruthCommission()));

                String gouwufProfitTitle = content.getCommissionDesc();
                double gouwufProfit = content.getCommission();
                String xilebuProfitTitle = content.getSubsidyPriceDesc();
                double xilebuProfitasd = content.getSubsidyPrice();
                String ledoudiProfitTitle = content.getMaxXileBeanDesc();
                String ledoudiProfit = content.getMaxXileBean();

                tv_gouwufan.setText(gouwufProfitTitle + ": ¥" + DoubleUF.getTwoDeci(gouwufProfit));
                tv_xilebu.setText(xilebuProfitTitle + ": ¥" + DoubleUF.getTwoDeci(xilebuProfitasd));
                // The max-bean value is a String and is printed directly after the label, without
                // going through DoubleUF.getTwoDeci like the two doubles above.
                tv_ledoudi.setText(ledoudiProfitTitle + ": ¥" + ledoudiProfit);

                // The shop name and the statistics below are written only when non-empty. An empty
                // field leaves a recycled holder showing the previous row's text.
                if (!TextUtils.isEmpty(content.getShopName())) {
                    tv_shop_name.setText(content.getShopName());
                }

                // Link types 0, 1, 2 and 4 each pick a badge drawable. Any other value, 3
                // included, leaves the badge image from the previous bind.
                if (content.getLinkType() == 0) {
                    iv_shop_type.setImageResource(R.drawable.jd_bg);
                } else if (content.getLinkType() == 1) {
                    iv_shop_type.setImageResource(R.drawable.tb_bg);
                } else if (content.getLinkType() == 2) {
                    iv_shop_type.setImageResource(R.drawable.pdd_bg);
                } else if (content.getLinkType() == 4) {
                    iv_shop_type.setImageResource(R.drawable.vip_bg);
                }

                if (!TextUtils.isEmpty(content.getGoodRatePercentage())) {
                    tv_haopin.setText("好评率：" + content.getGoodRatePercentage());
                }
                if (!TextUtils.isEmpty(content.getFunsNum())) {
                    tv_fans.setText("粉丝：" + content.getFunsNum());
                }
                if (!TextUtils.isEmpty(content.getPraise())) {
                    tv_paimin.setText(content.getPraise());
                }

                // This line is always rewritten, unlike its neighbours. Each point value is
                // inserted by concatenation, so a null one appears as "null".
                tv_miaoshu.setText("描述:" + content.getDescPoints() + " | 服务:" + content.getServicePoints() + " | 物流:" + content.getLogisticsPoints());
                if (!TextUtils.isEmpty(content.getOpeningTime())) {
                    tv_open_time.setText("开店时间：" + content.getOpeningTime());
                }
            }


        }

        // The listeners capture this bind's message and are replaced on every bind. A click does
        // nothing while its listener field is null.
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
        // receiver holder uses only the receiver-name flag. A null drawable keeps the progress
        // bar's current one.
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
