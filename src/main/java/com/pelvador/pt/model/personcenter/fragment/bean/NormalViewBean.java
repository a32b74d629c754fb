package com.pelvador.pt.model.personcenter.fragment.bean;

/**
 * One entry of a person-centre grid: icon resource and name.
 */
public class NormalViewBean {

    private int resId;
    private String name;

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }
}
