/*
 * Binds a fish-pond notice row: an optional time header, a content text with one highlighted
 * phrase, and a bottom time formatted from the item's creation time. The text fields are cleared
 * at the start of each bind, so a row with missing data shows blanks rather than another message's
 * text. The bean, its complex content and the content string are each checked before use.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.FishItemBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.pelvador.pt.utils.DynamicTimeFormat3;

import java.util.Date;

public class Type495000Holder<MESSAGE extends IMessage>
        extends BaseMessageFishPondViewHolder<MESSAGE>
        implements MsgListFishPondAdapter.DefaultMessageViewHolder {

    private final TextView tv_top_time;
    private final RelativeLayout rl_top_time;
    private final TextView tv_content;
    private final TextView tv_bottom_time;

    public Type495000Holder(View itemView, boolean isSender) {
        super(itemView);
        tv_top_time = itemView.findViewById(R.id.tv_top_time);
        rl_top_time = itemView.findViewById(R.id.rl_top_time);
        tv_content = itemView.findViewById(R.id.tv_content);
        tv_bottom_time = itemView.findViewById(R.id.tv_bottom_time);

    }

    @Override
    public void onBind(Context context, MESSAGE message) {
        FishItemBean fishItemBean = message.getFishItemBean();

        // Both header views are made visible first; the row is hidden again below when there is no
        // time string.
        tv_top_time.setVisibility(View.VISIBLE);
        rl_top_time.setVisibility(View.VISIBLE);
        tv_content.setText("");
        tv_bottom_time.setText("");
        String timeString = message.getTimeString();
        if (timeString ==null || TextUtils.isEmpty(timeString)){
            rl_top_time.setVisibility(View.GONE);
        }else {
            tv_top_time.setText(timeString);
        }
        if (fishItemBean != null){
            FishItemBean.ComplexContentBean complexContentBean = fishItemBean.getComplexContentBean();
            long createTime = fishItemBean.getCreateTime();
            if (complexContentBean !=null){
                String content = complexContentBean.getContent();
                if (TextUtils.isEmpty(content)){
                    // Empty content returns early, leaving the content and the bottom time as the
                    // empty strings set above.
                    return;
                }
                //是否高亮
                String highlightContent = complexContentBean.getHighlightContent();
                SpannableString spannableString = new SpannableString(content);
                if (!TextUtils.isEmpty(highlightContent)){
                    // Only the first occurrence is highlighted; for example, content "ab xyz xyz"
                    // with highlight "xyz" gives start 3 and end 6.
                    if (content.contains(highlightContent)){
                        int start = content.indexOf(highlightContent);
                        // Color.parseColor reads the eight-digit form with alpha first, so the
                        // background is translucent while the six-digit foreground color is
                        // opaque.
                        spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#1a6038f2")),start,start+highlightContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6038f2")),start,start+highlightContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                // LinkMovementMethod lets clickable spans in the text receive taps; the spans set
                // here are color spans only.
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_content.setText(spannableString);
                // The bottom time is set only when the complex content exists and its content is
                // non-empty.
                String timeStringAutoShort3 = new DynamicTimeFormat3("%s").format(new Date(createTime));
                tv_bottom_time.setText(""+timeStringAutoShort3);
            }
        }


    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }

}
