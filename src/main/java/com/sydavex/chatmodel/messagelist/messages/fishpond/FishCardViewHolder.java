/*
 * Binds in three steps: the shared header from the base class, then title, text and image chosen
 * from the message bean, then the click handler on ll_root. The text prefers the complex content
 * and falls back to msgContent.
 */
package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.FishItemBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

import java.util.List;

/**
 * A card row of the fish pond: title, text and first image of the message's complex content; a
 * tap on the card reports the message to the click listener, which acts on the card's type.
 */
public class FishCardViewHolder<MESSAGE extends IMessage> extends FishRowViewHolder<MESSAGE> {

    private final View ll_root;
    private final TextView tv_title;
    private final TextView tv_content;
    private final ImageView iv_img;

    public FishCardViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
        ll_root = itemView.findViewById(R.id.ll_root);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_content = itemView.findViewById(R.id.tv_content);
        iv_img = itemView.findViewById(R.id.iv_img);
    }

    @Override
    public void onBind(Context context, MESSAGE message) {
        bindHeader(message);
        // All three start as null, so a message without a bean or complex content hides each view.
        String title = null;
        String content = null;
        String image = null;
        FishItemBean fishItemBean = message.getFishItemBean();
        if (fishItemBean != null) {
            content = fishItemBean.getMsgContent();
            FishItemBean.ComplexContentBean complexContentBean = fishItemBean.getComplexContentBean();
            if (complexContentBean != null) {
                title = complexContentBean.getTitle();
                // Example: msgContent "hi" with complex content "" shows "hi"; with complex
                // content "sale" it shows "sale".
                if (!TextUtils.isEmpty(complexContentBean.getContent())) {
                    content = complexContentBean.getContent();
                }
                List<String> images = complexContentBean.getImages();
                if (images != null && images.size() > 0) {
                    image = images.get(0);
                }
            }
        }
        // Visibility and text are set on every bind because recycled holders keep the previous
        // row's state.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_title.setText(title);
        tv_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tv_content.setText(content);
        // Without a loader the image view is hidden rather than left showing another row's
        // picture.
        if (TextUtils.isEmpty(image) || mImageLoader == null) {
            iv_img.setVisibility(View.GONE);
        } else {
            iv_img.setVisibility(View.VISIBLE);
            mImageLoader.loadImage(iv_img, image);
        }
        // Rebound on every bind so the listener holds this message, not one from an earlier bind.
        setMessageClick(ll_root, message);
    }
}
