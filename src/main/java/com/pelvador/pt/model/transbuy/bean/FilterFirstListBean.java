package com.pelvador.pt.model.transbuy.bean;

/**
 * One entry of the first column of the filter panel.
 */
public class FilterFirstListBean {

    private boolean select;
    private String content;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
