package com.pelvador.pt.model.transbuy.bean;

/**
 * Reply of getLuckDrawTurntableInfo; data is null when there is only a message to show.
 */
public class GetLuckDrawTurnBean {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
