/*
 * Holds one tab as a name, an int status and a select flag, each with its own setter. Setting one
 * field never changes another, and nothing here ties status to name.
 */
package com.pelvador.pt.model.shop.bean;

/**
 * A status tab of the shop screens, built locally.
 */
public class TabBean {

    private String name;
    private int status;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
