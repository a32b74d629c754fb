package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of listCommTypeV2: the goods types of a game.
 */
public class ListCommTypeV2Bean {

    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
