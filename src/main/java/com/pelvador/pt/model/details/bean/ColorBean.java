package com.pelvador.pt.model.details.bean;

/**
 * One tag of a rental row: its text, text colour and background type (1 activity, 2 deposit, 3
 * short lease).
 */
public class ColorBean {

    private String color;
    private String tag;
    private String textColor;
    private String isJump;
    private int type;

    public ColorBean(String color, String tag, String textColor) {
        this.color = color;
        this.tag = tag;
        this.textColor = textColor;
    }

    public String getTag() {
        return tag;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
