package com.pelvador.pt.model.zhjs.bean;

/**
 * Reply of getBzjPrice (post.gsp): the deposit in cents.
 */
public class BZJBean {

    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
