/*
 * Shows a fish-pond row whose text is HTML: onBind takes the markup from the FishItemBean's
 * content, falls back to the message text, and renders it as a Spanned. A tap anywhere in the
 * TextView looks up the links in that same Spanned and hands only the first URL to the link
 * listener.
 */
package com.sydavex.chatmodel.messagelist.messages.fishpond;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.FishItemBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

/**
 * 网页富文本: the message content is HTML. A tap reports the first link in it to the link listener.
 */
public class TxtWebFishViewHolder<MESSAGE extends IMessage> extends FishRowViewHolder<MESSAGE> {

    private final TextView tv_content;

    public TxtWebFishViewHolder(View itemView, boolean isSender) {
        super(itemView, isSender);
        tv_content = itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void onBind(Context context, MESSAGE message) {
        bindHeader(message);
        FishItemBean fishItemBean = message.getFishItemBean();
        String html = fishItemBean == null ? null : fishItemBean.getMsgContent();
        if (TextUtils.isEmpty(html)) {
            // Null text becomes an empty string so fromHtml always gets a value; an empty message
            // shows as a blank row.
            html = message.getText() == null ? "" : message.getText();
        }
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists from API level 24.
        final Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        tv_content.setText(spanned);
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URLSpan[] urls = spanned.getSpans(0, spanned.length(), URLSpan.class);
                // With no link in the markup, or no listener set, the tap does nothing.
                if (urls.length > 0 && mMsgClickHttpStrListener != null) {
                    mMsgClickHttpStrListener.onMessageHttpClick(urls[0].getURL());
                }
            }
        });
    }
}
