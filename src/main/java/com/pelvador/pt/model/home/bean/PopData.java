package com.pelvador.pt.model.home.bean;

/**
 * Reply of userType: the user type data kept by the main screen.
 */
public class PopData {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
