package com.pelvador.pt.model.dynamic.bean;

/**
 * A game chip above a feed tab, built locally from the tab's gameNames.
 */
public class GameTagBean {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
