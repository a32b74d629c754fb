/*
 * Binds a compact received order notice: the shared header (time row, sender name and avatar from
 * the message's ChatBackUpBean) plus a single title line and a "go see" action from the bean's
 * complex content. The constructor resolves the views once, and onBind refreshes them for
 * whichever message the reused holder now shows. Unlike the other order cards, a tap on the action
 * goes through the generic message click listener and carries the full MESSAGE rather than the
 * bean.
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

public class ReceiveOrderInfoHolder590000<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {


    private final TextView tv_tile;
    private final TextView tv_go_see;
    private boolean mIsSender;


    private final TextView mDateTv;
    private final ImageView mAvatarIv;
    private final TextView mDisplayNameTv;
    private final RelativeLayout rl_top_time;

    public ReceiveOrderInfoHolder590000(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        tv_tile = itemView.findViewById(R.id.tv_tile);
        tv_go_see = itemView.findViewById(R.id.tv_go_see);
        mDateTv = itemView.findViewById(R.id.tv_top_time);
        mAvatarIv = itemView.findViewById(R.id.riv_avatar);
        rl_top_time = itemView.findViewById(R.id.rl_top_time);
        mDisplayNameTv = itemView.findViewById(R.id.tv_display_name);
    }


    @Override
    public void onBind(Context context, final MESSAGE message) {
        ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
        // Both time views are reset to VISIBLE first, so a row hidden by an earlier bind reappears
        // when this message has a time; a null or empty time hides the row again.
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

        // Avatar loading needs the holder's context. Without an avatar URL the default head icon
        // is loaded, so the previous avatar does not linger.
        if (mContext != null) {
            if (!TextUtils.isEmpty(wxAvatar)) {
                Glide.with(mContext).load(wxAvatar).into(mAvatarIv);
            } else {
                Glide.with(mContext).load(R.drawable.aurora_headicon_default).into(mAvatarIv);
            }
        }


        ChatBackUpBean.ContentBean chatBackUpContent = chatBackUpBean.getComplexContent();
        // Without complex content, the title and the action are cleared.
        if (chatBackUpContent == null) {
            tv_tile.setText("");
            tv_go_see.setOnClickListener(null);
            return;
        }

        String title = chatBackUpContent.getTitle();
        // A null title shows as empty text rather than keeping an earlier message's title.
        tv_tile.setText(title == null ? "" : title);
        // The listener is replaced on every bind so it always carries the current message, and it
        // checks for a listener only when tapped.
        tv_go_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mMsgClickListener) {
                    mMsgClickListener.onMessageClick(message);
                }
            }
        });
    }



    @Override
    public void applyStyle(MessageListStyle style) {

    }


}
