/*
 * Binds a card-style message row: the sender's name and avatar, an optional time header, and a
 * card built from the complex content with a title, an image, an optional button and a tappable
 * body. The button hands the message to the inherited message-click listener, while tapping the
 * card root hands the content's share URL to the web-view listener. The listeners capture the
 * message and its content at bind time, so each rebind replaces them.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

public class Type481000Holder<MESSAGE extends IMessage>
        extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private final TextView mDateTv;
    private final ImageView mAvatarIv;
    private final TextView mDisplayNameTv;
    private final RelativeLayout rl_top_time;
    private final ImageView ifv_img;
    private final TextView tv_title;
    private final TextView tv_btn;
    private final TextView second_content;
    private final LinearLayout ll_root;
    private boolean mIsSender;

    public Type481000Holder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        second_content = itemView.findViewById(R.id.second_content);
        mDateTv = itemView.findViewById(R.id.tv_top_time);
        mAvatarIv = itemView.findViewById(R.id.riv_avatar);
        mDisplayNameTv = itemView.findViewById(R.id.tv_display_name);
        rl_top_time = itemView.findViewById(R.id.rl_top_time);
        ll_root = itemView.findViewById(R.id.ll_root);
        ifv_img = itemView.findViewById(R.id.ifv_img);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_btn = itemView.findViewById(R.id.tv_btn);
    }

    @Override
    public void onBind(Context context, final MESSAGE message) {

        ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
        // getComplexContent() is dereferenced here and again below without a null check, so each
        // message routed to this holder must carry complex content.
        Log.e("XileHelpHolder",chatBackUpBean.getComplexContent().getTitle()+"---");
        String wxName = chatBackUpBean.getWxName();
        String wxAvatar = chatBackUpBean.getWxAvatar();
        // A null or empty name falls back to a fixed literal label.
        mDisplayNameTv.setText(TextUtils.isEmpty(wxName)?"贪心猪":wxName);
        if (mContext != null) {
            if (TextUtils.isEmpty(wxAvatar)) {
                // 默认头像，加载本地图片
                Glide.with(mContext)
                        .load(R.drawable.aurora_headicon_default)
                        .into(mAvatarIv);
            } else {
                Glide.with(mContext)
                        .applyDefaultRequestOptions(new RequestOptions().error(R.drawable.icon_head_img_base))
                        .load(wxAvatar)
                        .into(mAvatarIv);
            }
        }

        mDateTv.setVisibility(View.VISIBLE);
        String timeString = message.getTimeString();
        // The header row's visibility is set in both branches, so a recycled row is reset on every
        // bind.
        if (timeString ==null || TextUtils.isEmpty(timeString)){
            rl_top_time.setVisibility(View.GONE);
        }else {
            rl_top_time.setVisibility(View.VISIBLE);
            mDateTv.setText(timeString);
        }

        // Declared final because the card click listener reads the share URL from it later, at tap
        // time.
        final ChatBackUpBean.ContentBean complexContent = chatBackUpBean.getComplexContent();
        String content = complexContent.getContent();
        String imageUrl = complexContent.getImageUrl();
        String btnContent = complexContent.getBtnContent();
        tv_title.setText(content == null ? "" : content);
        // The card image is loaded with no placeholder or error drawable of its own.
        Glide.with(mContext).load(imageUrl).into(ifv_img);
        // The button is shown and wired only when its text is non-empty; otherwise it is hidden,
        // so a recycled row does not keep an earlier button.
        if (!TextUtils.isEmpty(btnContent)){
            tv_btn.setVisibility(View.VISIBLE);
            tv_btn.setText(btnContent);
            tv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMsgClickListener != null){
                        mMsgClickListener.onMessageClick(message);
                    }
                }
            });
        } else {
            tv_btn.setVisibility(View.GONE);
        }
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //webview
                if (mGoWebViewClickListener != null){
                    // The URL is read when the card is tapped; a null or empty URL, or a missing
                    // listener, makes the tap do nothing.
                    String shareUrl = complexContent.getShareUrl();
                    if (!TextUtils.isEmpty(shareUrl)){
                        mGoWebViewClickListener.onGoWebView(shareUrl);
                    }
                }
            }
        });

    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }

}
