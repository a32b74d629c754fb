/*
 * Binds a received order card in the message list: a header with an optional time row, the sender
 * name and avatar taken from the message's ChatBackUpBean, and an order body (title, place, price,
 * user name, phone, product image) taken from the bean's complex content. The constructor looks up
 * every view once. onBind fills them on each bind, and because the same holder is reused for other
 * messages, it resets every field it touches. Tapping the card root hands the whole ChatBackUpBean
 * to the order click listener inherited from BaseMessageViewHolder, if one is set.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

public class ReceiveOrderInfoHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {


    private final ImageView iv_img;
    private final TextView tv_title;
    private final TextView tv_content;
    private final TextView tv_money;
    private final TextView tv_user_name;
    private final TextView tv_phone;
    private final LinearLayout ll_root;

    private boolean mIsSender;


    private final ImageView mAvatarIv;
    private final TextView mDisplayNameTv;
    private final TextView mDateTv;
    private final RelativeLayout rl_top_time;

    public ReceiveOrderInfoHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        iv_img = itemView.findViewById(R.id.iv_img);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_content = itemView.findViewById(R.id.tv_content);
        tv_money = itemView.findViewById(R.id.tv_money);
        tv_user_name = itemView.findViewById(R.id.tv_user_name);
        tv_phone = itemView.findViewById(R.id.tv_phone);
        ll_root = itemView.findViewById(R.id.ll_root);
        mDateTv = itemView.findViewById(R.id.tv_top_time);
        mAvatarIv = itemView.findViewById(R.id.riv_avatar);

        rl_top_time = itemView.findViewById(R.id.rl_top_time);
        mDisplayNameTv = itemView.findViewById(R.id.tv_display_name);
    }


    @Override
    public void onBind(Context context, final MESSAGE message) {
        ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
        // Both time views are made visible before the check so that a GONE left by an earlier bind
        // is undone; only a null or empty time string hides the whole row again.
        mDateTv.setVisibility(View.VISIBLE);
        rl_top_time.setVisibility(View.VISIBLE);
        String timeString = message.getTimeString();
        if (timeString != null && !TextUtils.isEmpty(timeString)) {
            mDateTv.setText(timeString);
        } else {
            rl_top_time.setVisibility(View.GONE);
        }


        String wxName = chatBackUpBean.getWxName();
        String wxAvatar = chatBackUpBean.getWxAvatar();


        // An empty or null name falls back to a fixed display string.
        mDisplayNameTv.setText(TextUtils.isEmpty(wxName) ? "贪心猪" : wxName);

        // The avatar is loaded only when the holder's context is set. An empty URL loads the
        // bundled default head icon, so the previous message's avatar is not left in place.
        if (mContext != null) {
            if (!TextUtils.isEmpty(wxAvatar)) {
                Glide.with(mContext).load(wxAvatar).into(mAvatarIv);
            } else {
                Glide.with(mContext).load(R.drawable.aurora_headicon_default).into(mAvatarIv);
            }
        }


        ChatBackUpBean.ContentBean chatBackUpContent = chatBackUpBean.getComplexContent();
        // With no complex content, every body field is blanked and the root's click listener is
        // removed, so a reused view shows no stale order and a tap does nothing. The early return
        // also skips the image load and listener setup below.
        if (chatBackUpContent == null) {
            tv_title.setText("");
            tv_content.setText("");
            tv_money.setText("");
            tv_user_name.setText("");
            tv_phone.setText("");
            iv_img.setImageDrawable(null);
            ll_root.setOnClickListener(null);
            return;
        }
        // A null title clears the title text.
        if (null != chatBackUpContent.getTitle()){
            tv_title.setText(chatBackUpContent.getTitle());
        } else {
            tv_title.setText("");
        }
        // The place text is the aid name followed directly by the zone name, with no separator.
        tv_content.setText(chatBackUpContent.getAidName()+chatBackUpContent.getZoneName());
        // The price is shown as returned after a yuan sign, with no scaling.
        tv_money.setText("￥"+chatBackUpContent.getPrice());
        tv_user_name.setText("用户名:"+chatBackUpContent.getNickName());
        tv_phone.setText("手机:"+chatBackUpContent.getPhone());

        Glide.with(mContext).load(chatBackUpContent.getCommImg()).into(iv_img);

        // The listener captures this bind's bean and checks for a listener at tap time rather than
        // bind time, so a listener set after binding still receives taps.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTxzOrderViewClickListener!=null){
                    mTxzOrderViewClickListener.clickOder(chatBackUpBean);
                }
            }
        });
    }




    @Override
    public void applyStyle(MessageListStyle style) {

    }


}
