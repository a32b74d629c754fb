package com.pelvador.pt.model.chat.bean;

/**
 * Reply of isKf: data is true when the logged-in user is customer-service staff.
 */
public class ISKfBean {

    private int code;
    private boolean data;

    public int getCode() {
        return code;
    }

    public boolean isData() {
        return data;
    }
}
