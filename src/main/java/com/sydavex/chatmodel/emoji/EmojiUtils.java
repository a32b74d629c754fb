package com.sydavex.chatmodel.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat's emoji: in message text an emoji is its name in brackets, e.g. "[微笑]"; text2Emoji
 * covers each known name with an image of its emoji, leaving the name itself in the text.
 */
public class EmojiUtils {

    private static final Pattern EMOJI_NAME = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static final Map<String, String> EMOJIS = new LinkedHashMap<>();

    static {
        EMOJIS.put("[微笑]", "\uD83D\uDE0A");
        EMOJIS.put("[大笑]", "\uD83D\uDE04");
        EMOJIS.put("[呲牙]", "\uD83D\uDE01");
        EMOJIS.put("[偷笑]", "\uD83E\uDD2D");
        EMOJIS.put("[害羞]", "\uD83D\uDE33");
        EMOJIS.put("[得意]", "\uD83D\uDE0E");
        EMOJIS.put("[调皮]", "\uD83D\uDE1C");
        EMOJIS.put("[惊讶]", "\uD83D\uDE2E");
        EMOJIS.put("[尴尬]", "\uD83D\uDE05");
        EMOJIS.put("[疑问]", "\uD83E\uDD14");
        EMOJIS.put("[流泪]", "\uD83D\uDE22");
        EMOJIS.put("[大哭]", "\uD83D\uDE2D");
        EMOJIS.put("[发怒]", "\uD83D\uDE21");
        EMOJIS.put("[睡]", "\uD83D\uDE34");
        EMOJIS.put("[晕]", "\uD83D\uDE35");
        EMOJIS.put("[再见]", "\uD83D\uDC4B");
        EMOJIS.put("[强]", "\uD83D\uDC4D");
        EMOJIS.put("[弱]", "\uD83D\uDC4E");
        EMOJIS.put("[握手]", "\uD83E\uDD1D");
        EMOJIS.put("[胜利]", "\u270C");
        EMOJIS.put("[抱拳]", "\uD83D\uDE4F");
        EMOJIS.put("[爱心]", "\u2764");
        EMOJIS.put("[心碎]", "\uD83D\uDC94");
        EMOJIS.put("[玫瑰]", "\uD83C\uDF39");
        EMOJIS.put("[礼物]", "\uD83C\uDF81");
        EMOJIS.put("[红包]", "\uD83E\uDDE7");
        EMOJIS.put("[太阳]", "\u2600");
        EMOJIS.put("[月亮]", "\uD83C\uDF19");
    }

    /**
     * The emoji names in panel order.
     */
    public static String[] getEmojiNames() {
        return EMOJIS.keySet().toArray(new String[0]);
    }

    /**
     * The emoji character of a name, or null for an unknown name.
     */
    public static String getEmoji(String emojiName) {
        return EMOJIS.get(emojiName);
    }

    /**
     * @param size emoji size in pixels
     */
    public static SpannableString text2Emoji(Context context, String source, int size) {
        return text2Emoji(context, source, size, size);
    }

    /**
     * @param textSize size of the surrounding text in pixels
     * @param size     emoji size in pixels, or -1 for the text size
     */
    public static SpannableString text2Emoji(Context context, String source, float textSize, int size) {
        SpannableString spannable = new SpannableString(source == null ? "" : source);
        int emojiSize = size > 0 ? size : Math.round(textSize);
        Matcher matcher = EMOJI_NAME.matcher(spannable);
        while (matcher.find()) {
            String emoji = EMOJIS.get(matcher.group());
            if (emoji != null) {
                spannable.setSpan(new ImageSpan(new EmojiDrawable(emoji, emojiSize), ImageSpan.ALIGN_BOTTOM),
                        matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * Draws one emoji character in a square of the given size.
     */
    private static class EmojiDrawable extends Drawable {

        private final String mEmoji;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        EmojiDrawable(String emoji, int size) {
            mEmoji = emoji;
            mPaint.setTextSize(size * 0.85f);
            mPaint.setTextAlign(Paint.Align.CENTER);
            setBounds(0, 0, size, size);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float y = bounds.exactCenterY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mEmoji, bounds.exactCenterX(), y, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
