package com.pelvador.pt.model.transsale.bean;

/**
 * An alphabet index tab of the game lists, built locally ("全部" plus one per alpha).
 */
public class FirstTabBean {

    private String title;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
