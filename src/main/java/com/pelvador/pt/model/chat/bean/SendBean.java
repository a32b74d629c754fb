package com.pelvador.pt.model.chat.bean;

/**
 * Body of a type-480000 text message, parsed from its msgContent JSON.
 */
public class SendBean {

    private String content;

    public String getContent() {
        return content;
    }
}
