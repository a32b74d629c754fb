/*
 * Holds the look of the chat rows, read once from resources in the constructor: bubble width
 * fraction, line spacing, text colors, paddings and whether names show on each side. Each list
 * creates one and hands it to its adapter, which passes it to every new holder's applyStyle; only
 * the bubble drawables are built anew on each call.
 */
package com.sydavex.chatmodel.messagelist.messages.ptr;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.sydavex.chatmodel.R;

/**
 * Look of the message rows, handed by the message lists to their adapter and applied by each holder
 * right after it is created. Values come from the chat_* resources.
 */
public class MessageListStyle {

    /**
     * Kept only to build the bubble drawables on demand.
     */
    private Context mContext;
    private int windowWidth;
    private float bubbleMaxWidth;
    private float lineSpacingExtra;
    private float lineSpacingMultiplier;
    private int sendBubbleTextColor;
    private int receiveBubbleTextColor;
    private int bubblePaddingHorizontal;
    private int bubblePaddingVertical;
    private boolean showSenderDisplayName;
    private boolean showReceiverDisplayName;

    public MessageListStyle(Context context) {
        mContext = context;
        // Screen width in pixels at construction; a later rotation or resize is not reflected.
        windowWidth = context.getResources().getDisplayMetrics().widthPixels;
        // With base and parent base both 1 the resource value comes back as a plain fraction, so
        // 80% reads as 0.8.
        bubbleMaxWidth = context.getResources().getFraction(R.fraction.chat_bubble_max_width, 1, 1);
        lineSpacingExtra = context.getResources().getDimension(R.dimen.chat_line_spacing_extra);
        // Fixed at 1, so only the extra spacing from resources changes line height.
        lineSpacingMultiplier = 1.0f;
        sendBubbleTextColor = ContextCompat.getColor(context, R.color.chat_send_bubble_text_color);
        receiveBubbleTextColor = ContextCompat.getColor(context, R.color.chat_receive_bubble_text_color);
        // One horizontal and one vertical padding serve both bubble sides: the left and right
        // getters return the same value, as do top and bottom.
        bubblePaddingHorizontal = context.getResources().getDimensionPixelSize(R.dimen.chat_bubble_padding_horizontal);
        bubblePaddingVertical = context.getResources().getDimensionPixelSize(R.dimen.chat_bubble_padding_vertical);
        // Each flag is read by MediaViewHolder.applyStyle to show or hide the display name of rows
        // on that side.
        showSenderDisplayName = context.getResources().getBoolean(R.bool.chat_show_sender_display_name);
        showReceiverDisplayName = context.getResources().getBoolean(R.bool.chat_show_receiver_display_name);
    }

    public int getWindowWidth() {
        return windowWidth;
    }

    /**
     * Fraction of the window width a bubble may take.
     */
    public float getBubbleMaxWidth() {
        // Multiply by getWindowWidth for pixels, e.g. 0.8 of a 1080-pixel window is 864.
        return bubbleMaxWidth;
    }

    public float getLineSpacingExtra() {
        return lineSpacingExtra;
    }

    public float getLineSpacingMultiplier() {
        return lineSpacingMultiplier;
    }

    /**
     * A new drawable on each call, since one drawable cannot be the background of several rows.
     */
    public Drawable getSendBubbleDrawable() {
        return ContextCompat.getDrawable(mContext, R.drawable.chat_bubble_send);
    }

    public Drawable getReceiveBubbleDrawable() {
        return ContextCompat.getDrawable(mContext, R.drawable.chat_bubble_receive);
    }

    public int getSendBubbleTextColor() {
        return sendBubbleTextColor;
    }

    public int getReceiveBubbleTextColor() {
        return receiveBubbleTextColor;
    }

    public int getSendBubblePaddingLeft() {
        return bubblePaddingHorizontal;
    }

    public int getSendBubblePaddingTop() {
        return bubblePaddingVertical;
    }

    public int getSendBubblePaddingRight() {
        return bubblePaddingHorizontal;
    }

    public int getSendBubblePaddingBottom() {
        return bubblePaddingVertical;
    }

    public int getReceiveBubblePaddingLeft() {
        return bubblePaddingHorizontal;
    }

    public int getReceiveBubblePaddingTop() {
        return bubblePaddingVertical;
    }

    public int getReceiveBubblePaddingRight() {
        return bubblePaddingHorizontal;
    }

    public int getReceiveBubblePaddingBottom() {
        return bubblePaddingVertical;
    }

    /**
     * Null: the rows keep the progress drawables of their layout.
     */
    public Drawable getSendingProgressDrawable() {
        return null;
    }

    /**
     * Null as well, so rows keep their layout's indeterminate drawable.
     */
    public Drawable getSendingIndeterminateDrawable() {
        return null;
    }

    public boolean getShowSenderDisplayName() {
        return showSenderDisplayName;
    }

    public boolean getShowReceiverDisplayName() {
        return showReceiverDisplayName;
    }
}
