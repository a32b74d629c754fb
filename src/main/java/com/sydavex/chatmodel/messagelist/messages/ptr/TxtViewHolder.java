/*
 * Binds a plain text chat message into a bubble row that serves either the sending or the
 * receiving side, chosen once at construction. onBind fills in the emoji-converted text, an
 * optional time header, the display name and an avatar loaded with Glide. It then installs touch,
 * long-click and avatar listeners that capture the bound message. The touch listener maps a touch
 * to a character offset and, when it lands on an image or color span, sets a go-type string on the
 * message before passing it to the inherited click listener. applyStyle sizes, colors and pads the
 * bubble from a MessageListStyle and shows or hides the display name for this side.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sydavex.chatmodel.R;
import com.sydavex.chatmodel.emoji.EmojiUtils;
import com.sydavex.chatmodel.messagelist.commons.bean.ChatBackUpBean;
import com.sydavex.chatmodel.messagelist.commons.models.IMessage;
import com.pelvador.pt.weight.roundimg.RoundImageView;

public class TxtViewHolder<MESSAGE extends IMessage>
        extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    // Default view
    private ImageButton mResendIb;
    /**
     * Styled only in applyStyle for the sender side; onBind does not touch it.
     */
    private ProgressBar mSendingPb;
    private TextView mMsgTv;
    private TextView mDateTv;
    private RoundImageView mAvatarIv;
    private TextView mDisplayNameTv;
    private RelativeLayout rl_top_time;
    /**
     * Fixed for the life of the holder; it picks which display-name view is looked up and which
     * half of the style applies.
     */
    private boolean mIsSender;

    public TxtViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mMsgTv = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        rl_top_time = itemView.findViewById(R.id.rl_top_time);
        mDateTv = itemView.findViewById(R.id.tv_top_time);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        // Sender and receiver layouts use different ids for the name view, so the id must match
        // the layout inflated for this side, or findViewById returns null.
        if (mIsSender){
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
        }else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }
        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
    }

    @Override
    public void onBind(Context context, final MESSAGE message) {
        mMsgTv.setText(EmojiUtils.text2Emoji(context, message.getText(), 50));

        String timeString = message.getTimeString();
        // Both time views are made visible first because a recycled holder may still hold GONE
        // from an earlier message that had no time.
        rl_top_time.setVisibility(View.VISIBLE);
        mDateTv.setVisibility(View.VISIBLE);
        // A null or empty time string hides the whole header row; otherwise the text is set and
        // the row stays visible.
        if (timeString ==null || TextUtils.isEmpty(timeString)){
            rl_top_time.setVisibility(View.GONE);
        }else {
            mDateTv.setText(timeString);
        }

        // getChatBackUpBean() is dereferenced without a null check, so each message bound here
        // must carry one.
        ChatBackUpBean chatBackUpBean = message.getChatBackUpBean();
        String wxName = chatBackUpBean.getWxName();
        String wxAvatar = chatBackUpBean.getWxAvatar();
        // A null or empty name falls back to a fixed literal label.
        mDisplayNameTv.setText(TextUtils.isEmpty(wxName)?"贪心猪":wxName);

        // mContext comes from the base class; when it is null no avatar load starts and the view
        // keeps its previous image.
        if (mContext != null) {
            if (TextUtils.isEmpty(wxAvatar)) {
                // 默认头像，加载本地图片
                Glide.with(mContext)
                        .load(R.drawable.aurora_headicon_default)
                        .into(mAvatarIv);
            } else {
                // A failed remote load shows the error drawable, which differs from the default
                // head icon used for an empty URL.
                Glide.with(mContext)
                        .applyDefaultRequestOptions(new RequestOptions().error(R.drawable.icon_head_img_base))
                        .load(wxAvatar)
                        .into(mAvatarIv);
            }
        }

        mMsgTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView widget = (TextView) v;
                CharSequence text = widget.getText();
                // Wrapping the text in a Spannable lets getSpans run even when the TextView holds
                // a plain string; in that case no spans are found.
                Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                int action = event.getAction();
                // Only DOWN and UP are inspected; MOVE and CANCEL fall through to the final return
                // false, so the TextView handles them itself.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    // 将触摸坐标换算为文本内的字符偏移
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Removing the total padding and adding the scroll turns view coordinates into
                    // layout coordinates; for example, a touch at x=120 with 20 px of left padding
                    // and no scroll gives x=100 inside the text layout.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    // This collects spans overlapping the range 0..off, so any image span at or
                    // before the touched character counts, not only the one under it.
                    ImageSpan[] imageSpans = stext.getSpans(0, off, ImageSpan.class);
                    if (imageSpans.length != 0) {
                        if (action == MotionEvent.ACTION_UP){
                            for (int i = 0; i < imageSpans.length; i++) {
                                // The inner check looks for an image span exactly at off, but the
                                // loop index chooses the go type. With one span in 0..off it ends
                                // as xunbao_tblink; with two or more, the write at i=1 leaves
                                // xunbao_tbshoplink.
                                if (stext.getSpans(off, off, ImageSpan.class).length != 0){
                                    if (i == 0){
                                        message.setGoType("xunbao_tblink");
                                    }else if (i == 1){
                                        //店铺
                                        message.setGoType("xunbao_tbshoplink");
                                    }
                                }
                            }
                            // On UP the callback fires whenever image spans were found, even if no
                            // go type was set in this pass.
                            mMsgClickListener.onMessageClick(message);
                        }
                        // Returning true for DOWN as well as UP claims the gesture, so this
                        // listener receives the matching UP.
                        return true;
                    }else {
                        // With no image spans, a foreground-color span exactly at the touched
                        // offset is treated as a tap target, but only on UP.
                        ForegroundColorSpan[] clickStrings = stext.getSpans(off, off,
                                ForegroundColorSpan.class);
                        if (clickStrings.length != 0 && action == MotionEvent.ACTION_UP) {
                            //查看店铺
                            message.setGoType("xunbao_dianpu");
                            mMsgClickListener.onMessageClick(message);
                            return true;
                        }
                    }
                }
                // For touches outside the handled spans, returning false leaves the event to the
                // TextView's own handling, including long-press detection.
                return false;
            }
        });
        mMsgTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message);
                }
                // Returning true consumes the long press even when no listener is set, so no click
                // follows it.
                return true;
            }
        });
        // Avatar click listener
        mAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarClickListener != null) {
                    // Passing mIsSender tells the callee which side's avatar was tapped.
                    mAvatarClickListener.onAvatarClick(message, mIsSender);
                }
            }
        });
    }

    /**
     * The maximum bubble width is the window width times the style's bubble factor, truncated to
     * int; for example, 1080 × 0.8 gives 864 px.
     */
    @Override
    public void applyStyle(MessageListStyle messageListStyle) {
        // Message bubble
        mMsgTv.setMaxWidth((int) (messageListStyle.getWindowWidth()
                * messageListStyle.getBubbleMaxWidth()));
        mMsgTv.setLineSpacing(messageListStyle.getLineSpacingExtra(),
                messageListStyle.getLineSpacingMultiplier());

        if (mIsSender) {
            // Sender bubble
            mMsgTv.setBackground(messageListStyle.getSendBubbleDrawable());
            mMsgTv.setTextColor(messageListStyle.getSendBubbleTextColor());
            mMsgTv.setPadding(messageListStyle.getSendBubblePaddingLeft(),
                    messageListStyle.getSendBubblePaddingTop(),
                    messageListStyle.getSendBubblePaddingRight(),
                    messageListStyle.getSendBubblePaddingBottom());

            // Sending progress bar
            if (messageListStyle.getSendingProgressDrawable() != null) {
                // Reached only when the style supplies a drawable, so the layout's own progress
                // drawable stays in place when it supplies none.
                mSendingPb.setProgressDrawable(messageListStyle.getSendingProgressDrawable());
            }
            if (messageListStyle.getSendingIndeterminateDrawable() != null) {
                mSendingPb.setIndeterminateDrawable(messageListStyle.getSendingIndeterminateDrawable());
            }

            // Name visibility follows a per-side style flag, separate for sender and receiver.
            if (messageListStyle.getShowSenderDisplayName()) {
                mDisplayNameTv.setVisibility(View.VISIBLE);
            } else {
                mDisplayNameTv.setVisibility(View.GONE);
            }
        } else {
            // Receiver bubble
            mMsgTv.setBackground(messageListStyle.getReceiveBubbleDrawable());
            mMsgTv.setTextColor(messageListStyle.getReceiveBubbleTextColor());
            mMsgTv.setPadding(messageListStyle.getReceiveBubblePaddingLeft(),
                    messageListStyle.getReceiveBubblePaddingTop(),
                    messageListStyle.getReceiveBubblePaddingRight(),
                    messageListStyle.getReceiveBubblePaddingBottom());

            if (messageListStyle.getShowReceiverDisplayName()) {
                mDisplayNameTv.setVisibility(View.VISIBLE);
            } else {
                mDisplayNameTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Exposes the avatar view to callers outside the holder.
     */
    public ImageView getAvatar() {
        return mAvatarIv;
    }
}
