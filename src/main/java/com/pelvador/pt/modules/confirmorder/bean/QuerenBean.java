/*
 * Carries the status code and message of the confirm-order reply, read through getters only.
 */
package com.pelvador.pt.modules.confirmorder.bean;

/**
 * Reply of confirmOrder (buyer.do).
 */
public class QuerenBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
