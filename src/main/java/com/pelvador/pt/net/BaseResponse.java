package com.pelvador.pt.net;

/**
 * Response that carries only a code and a message.
 */
public class BaseResponse {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
