/*
 * Binds a received share card: the shared header (time row, sender name and avatar from the
 * message's ChatBackUpBean) and a body from the bean's complex content. The body has an image, a
 * title, optional content and bottom-tag lines, and an optional button. Unlike the other order
 * cards, optional lines here are hidden with GONE instead of blanked, and the button's presence,
 * text, color and frame all come from the content. The constructor resolves the views once, onBind
 * sets each piece for the reused holder, and a button tap passes the bean to the order click
 * listener's TY callback.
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

public class ReceiveOrderInfoHolderTY<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {


    private final ImageView iv_img;
    private final TextView tv_tile;
    private final TextView tv_content;
    private final TextView tv_bottom_content;
    private final TextView tv_btn;

    private boolean mIsSender;


    private final TextView mDateTv;
    private final TextView mDisplayNameTv;
    private final ImageView mAvatarIv;
    private final RelativeLayout rl_top_time;

    public ReceiveOrderInfoHolderTY(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        iv_img = itemView.findViewById(R.id.iv_img);
        tv_tile = itemView.findViewById(R.id.tv_tile);
        tv_content = itemView.findViewById(R.id.tv_content);
        tv_bottom_content = itemView.findViewById(R.id.tv_bottom_content);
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
        // The row is made visible only inside the non-empty branch, so each branch sets its own
        // final state on a reused view.
        String timeString = message.getTimeString();
        if (timeString != null && !TextUtils.isEmpty(timeString)) {
            rl_top_time.setVisibility(View.VISIBLE);
            mDateTv.setText(timeString);
        } else {
            rl_top_time.setVisibility(View.GONE);
        }


        String wxName = chatBackUpBean.getWxName();
        String wxAvatar = chatBackUpBean.getWxAvatar();


        // An empty or null name is replaced by a fixed display string.
        mDisplayNameTv.setText(TextUtils.isEmpty(wxName) ? "贪心猪" : wxName);

        // Without a context no avatar is loaded; an empty URL loads the default head icon.
        if (mContext != null) {
            if (!TextUtils.isEmpty(wxAvatar)) {
                Glide.with(mContext).load(wxAvatar).into(mAvatarIv);
            } else {
                Glide.with(mContext).load(R.drawable.aurora_headicon_default).into(mAvatarIv);
            }
        }


        ChatBackUpBean.ContentBean chatBackUpContent = chatBackUpBean.getComplexContent();
        // With no complex content, the optional lines and the button are hidden and the title and
        // image are cleared. The return then skips all body work.
        if (chatBackUpContent == null) {
            tv_bottom_content.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            tv_tile.setText("");
            iv_img.setImageDrawable(null);
            tv_btn.setVisibility(View.GONE);
            return;
        }
        // The bottom-tag and content lines are each shown only when their value is non-null, so an
        // empty string still makes its line visible.
        if (null != chatBackUpContent.getBottomTag()) {
            tv_bottom_content.setVisibility(View.VISIBLE);
            tv_bottom_content.setText(chatBackUpContent.getBottomTag());
        } else {
            tv_bottom_content.setVisibility(View.GONE);
        }

        if (null != chatBackUpContent.getShareContent()) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(chatBackUpContent.getShareContent());
        } else {
            tv_content.setVisibility(View.GONE);
        }

        // The image changes only when present. A null value keeps the previous image; a null
        // title clears the title.
        if (null != chatBackUpContent.getShareImgUrl()) {
            Glide.with(mContext).load(chatBackUpContent.getShareImgUrl()).into(iv_img);
        }
        if (null != chatBackUpContent.getShareTitle()) {
            tv_tile.setText(chatBackUpContent.getShareTitle());
        } else {
            tv_tile.setText("");
        }

        // Only a showBtn value of 1 shows the button; 0 or any other value hides it.
        if (chatBackUpContent.getShowBtn() == 1) {
            tv_btn.setVisibility(View.VISIBLE);
            // A null button text keeps whatever text the reused view already had from an earlier
            // bind.
            if (null != chatBackUpContent.getBtnContent()) {
                tv_btn.setText(chatBackUpContent.getBtnContent());
            }
            // A status of 0 selects the ffb64d color and frame; any other status selects the other
            // color and frame pair.
            if (chatBackUpContent.getBtnStatus() == 0) {
                tv_btn.setTextColor(mContext.getResources().getColor(R.color.color_ffb64d));
                tv_btn.setBackground(mContext.getResources().getDrawable(R.drawable.my_cricle_frame_10_a1_ffb64d));
            } else {
                tv_btn.setTextColor(mContext.getResources().getColor(R.color.aurora_video_message_duration_text_color));
                tv_btn.setBackground(mContext.getResources().getDrawable(R.drawable.my_cricle_frame_10_a1_99999));
            }

            // The listener is attached only when the button is shown, and it checks for a listener
            // at tap time.
            tv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mTxzOrderViewClickListener != null) {
                        mTxzOrderViewClickListener.clickTY(chatBackUpBean);
                    }
                }
            });
        } else {
            tv_btn.setVisibility(View.GONE);
        }
    }


    @Override
    public void applyStyle(MessageListStyle style) {

    }


}
