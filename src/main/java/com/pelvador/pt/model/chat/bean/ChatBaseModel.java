package com.pelvador.pt.model.chat.bean;

/**
 * Common head of the chat replies: code (200 when the call worked) and msg.
 */
public class ChatBaseModel {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
