/*
 * Carries the status code and message of the submit reply, read through getters only.
 */
package com.pelvador.pt.modules.consignment.bean;

/**
 * Reply of submit (post.do).
 */
public class SubmitBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
