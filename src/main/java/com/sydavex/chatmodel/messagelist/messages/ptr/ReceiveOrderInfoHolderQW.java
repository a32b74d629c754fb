/*
 * Binds a received notice with the shared header (time row, sender name and avatar from the
 * message's ChatBackUpBean), one content line from the bean's complex content, and a button. The
 * constructor resolves the views once, and onBind refreshes them for the current message. A button
 * tap hands the bean to the order click listener's QW callback.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

public class ReceiveOrderInfoHolderQW<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {


    private final TextView tv_content;
    private final TextView tv_btn;
    private boolean mIsSender;


    private final TextView mDateTv;
    private final ImageView mAvatarIv;
    private final TextView mDisplayNameTv;
    private final RelativeLayout rl_top_time;

    public ReceiveOrderInfoHolderQW(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        tv_content = itemView.findViewById(R.id.tv_content);
        tv_btn = itemView.findViewById(R.id.tv_btn);
        mDateTv = itemView.findViewById(R.id.tv_top_time);
        mAvatarIv = itemView.findViewById(R.id.riv_avatar);

        rl_top_time = itemView.findViewById(R.id.rl_top_time);
        mDisplayNameTv = itemView.findViewById(R.id.tv_display_name);
    }


    @Override
    public void onBind(Context context, final MESSAGE message) {
        ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
        mDateTv.setVisibility(View.VISIBLE);
        // The time row is shown only when a non-empty time string exists and is hidden otherwise,
        // so either outcome overwrites whatever state a reused view held.
        String timeString = message.getTimeString();
        if (timeString != null && !TextUtils.isEmpty(timeString)) {
            mDateTv.setText(timeString);
            rl_top_time.setVisibility(View.VISIBLE);
        } else {
            rl_top_time.setVisibility(View.GONE);
        }


        String wxName = chatBackUpBean.getWxName();
        String wxAvatar = chatBackUpBean.getWxAvatar();


        // A fixed display string stands in for an empty or null name.
        mDisplayNameTv.setText(TextUtils.isEmpty(wxName) ? "贪心猪" : wxName);

        // Avatar loading is skipped when there is no context; an empty URL loads the default head
        // icon so the previous avatar is replaced.
        if (mContext != null) {
            if (!TextUtils.isEmpty(wxAvatar)) {
                Glide.with(mContext).load(wxAvatar).into(mAvatarIv);
            } else {
                Glide.with(mContext).load(R.drawable.aurora_headicon_default).into(mAvatarIv);
            }
        }
        ChatBackUpBean.ContentBean chatBackUpContent = chatBackUpBean.getComplexContent();
        // Without complex content the text is cleared, but the button is still wired below.
        if (chatBackUpContent != null) {
            tv_content.setText(chatBackUpContent.getContent());
        } else {
            tv_content.setText("");
        }

        // The bean is captured on each bind, and the listener's presence is checked only at tap
        // time, so a listener set after binding still receives taps.
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTxzOrderViewClickListener != null) {
                    mTxzOrderViewClickListener.clickQW(chatBackUpBean);
                }
            }
        });
    }



    @Override
    public void applyStyle(MessageListStyle style) {

    }


}
