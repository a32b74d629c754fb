/*
 * Mutable sort option: a name, a value and a select flag, all with setters.
 */
package com.pelvador.pt.model.transbuy.bean;

/**
 * One entry of the sort popup.
 */
public class MallBean {

    private String name;
    private String value;
    /**
     * Nothing here keeps only one entry selected; callers must clear the others.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
