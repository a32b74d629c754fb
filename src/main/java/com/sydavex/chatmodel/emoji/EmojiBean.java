package com.sydavex.chatmodel.emoji;

/**
 * One emoji of the picker: its image resource and the text that stands for it.
 */
public class EmojiBean {

    private int imgById;
    private String emojiName;

    public EmojiBean(int imgById, String emojiName) {
        this.imgById = imgById;
        this.emojiName = emojiName;
    }

    public int getImgById() {
        return imgById;
    }

    public String getEmojiName() {
        return emojiName;
    }

    public void setEmojiName(String emojiName) {
        this.emojiName = emojiName;
    }
}
