/*
 * Binds a message row that shows only a title, taken from the complex content of the message's
 * backup bean; it applies no style and sets no listeners.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;

public class Type10000Holder<MESSAGE extends IMessage>
        extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private final TextView tv_title;

    public Type10000Holder(View itemView, boolean isSender) {
        super(itemView);
        tv_title = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void onBind(Context context, MESSAGE message) {
        ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
        ChatBackUpBean.ContentBean contentBean = chatBackUpBean.getComplexContent();
        // When the complex content is absent, the title view is left as it was; a null content
        // string is shown as empty text.
        if (contentBean != null){
            String title = contentBean.getContent();
            tv_title.setText(title == null ? "" : title);
        }

    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }

}
