package com.pelvador.pt.model.transbuy.bean;

/**
 * One entry of a two-line grid: icon resource, name and description.
 */
public class NormalViewBean {

    private int resId;
    private String name;
    private String desc;

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
