package com.pelvador.pt.model.msg.bean;

/**
 * Plain reply of the calls that only report success: code (200) and msg.
 */
public class SuccessBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
