/*
 * Binds a received order card with two tap targets: the shared header (time row, sender name and
 * avatar from the message's ChatBackUpBean) and an order body filled from the bean's complex
 * content. The body includes a top summary line, a price derived from a value in hundredths, and a
 * product image. The constructor resolves every view once, and onBind rewrites all of them on each
 * bind because the holder is reused. The card root and the button both report to the same order
 * click listener and are told apart only by the boolean they pass.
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

public class ReceiveOrderInfoHolderBD<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {


    private final ImageView iv_img;
    private final TextView tv_title;
    private final TextView tv_content;
    private final TextView tv_money;
    private final TextView tv_user_name;
    private final TextView tv_phone;
    private final LinearLayout ll_root;
    private final TextView tv_btn;
    private final TextView tv_top_content;

    private boolean mIsSender;


    private final ImageView mAvatarIv;
    private final TextView mDisplayNameTv;
    private final TextView mDateTv;
    private final RelativeLayout rl_top_time;

    public ReceiveOrderInfoHolderBD(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        iv_img = itemView.findViewById(R.id.iv_img);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_content = itemView.findViewById(R.id.tv_content);
        tv_money = itemView.findViewById(R.id.tv_money);
        tv_user_name = itemView.findViewById(R.id.tv_user_name);
        tv_phone = itemView.findViewById(R.id.tv_phone);
        tv_btn = itemView.findViewById(R.id.tv_btn);
        tv_top_content = itemView.findViewById(R.id.tv_top_content);
        ll_root = itemView.findViewById(R.id.ll_root);
        mDateTv = itemView.findViewById(R.id.tv_top_time);
        mAvatarIv = itemView.findViewById(R.id.riv_avatar);

        rl_top_time = itemView.findViewById(R.id.rl_top_time);
        mDisplayNameTv = itemView.findViewById(R.id.tv_display_name);
    }


    @Override
    public void onBind(Context context, final MESSAGE message) {
        ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
        // Both time views are shown first to undo a GONE from an earlier bind; only a null or
        // empty time hides the row again.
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


        // A fixed display string replaces an empty or null name.
        mDisplayNameTv.setText(TextUtils.isEmpty(wxName) ? "贪心猪" : wxName);

        // No avatar work happens without the holder's context. An empty URL loads the default head
        // icon, so the old avatar is replaced.
        if (mContext != null) {
            if (!TextUtils.isEmpty(wxAvatar)) {
                Glide.with(mContext).load(wxAvatar).into(mAvatarIv);
            } else {
                Glide.with(mContext).load(R.drawable.aurora_headicon_default).into(mAvatarIv);
            }
        }


        ChatBackUpBean.ContentBean chatBackUpContent = chatBackUpBean.getComplexContent();
        // Clearing every body view and both listeners keeps a reused view from showing, or acting
        // on, the previous order. The return also skips the image load below.
        if (chatBackUpContent == null) {
            tv_title.setText("");
            tv_top_content.setText("");
            tv_content.setText("");
            tv_money.setText("");
            tv_user_name.setText("");
            tv_phone.setText("");
            iv_img.setImageDrawable(null);
            ll_root.setOnClickListener(null);
            tv_btn.setOnClickListener(null);
            return;
        }
        // A null title clears the title text.
        if (null != chatBackUpContent.getTitle()) {
            tv_title.setText(chatBackUpContent.getTitle());
        } else {
            tv_title.setText("");
        }

        tv_top_content.setText(chatBackUpContent.getContent());
        tv_content.setText(chatBackUpContent.getAidName() + chatBackUpContent.getZoneName());
        // The price value is divided by 100.0 and printed as a double. For example, 1990 gives
        // ￥19.9, and 2000 gives ￥20.0 because the double keeps its trailing .0.
        tv_money.setText("￥" + (chatBackUpContent.getPlsPrice() / 100.0));
        tv_user_name.setText("用户名:" + chatBackUpContent.getNickName());
        tv_phone.setText("手机:" + chatBackUpContent.getPhone());

        Glide.with(mContext).load(chatBackUpContent.getCommImg()).into(iv_img);

        // A tap on the root passes true together with this bind's bean.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTxzOrderViewClickListener != null) {
                    mTxzOrderViewClickListener.clickOderImgOrRoot(true, chatBackUpBean);
                }
            }
        });
        // The button passes false, so the listener tells the two targets apart by that flag alone.
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTxzOrderViewClickListener != null) {
                    mTxzOrderViewClickListener.clickOderImgOrRoot(false, chatBackUpBean);
                }
            }
        });
    }


    @Override
    public void applyStyle(MessageListStyle style) {

    }


}
